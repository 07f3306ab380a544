// Stand-in for JPush (cn.jpush.android), which no registry here serves. It registers nothing and
// receives no pushes.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
