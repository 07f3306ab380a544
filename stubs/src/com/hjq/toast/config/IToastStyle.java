// Stand-in for Toaster (com.hjq.toast), which no registry here serves: only what the app calls.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/** How a toast looks: its view and where it sits on the screen. */
public interface IToastStyle<V extends View> {
    V createView(Context context);

    int getGravity();

    int getXOffset();

    int getYOffset();
}
