package app.wait;

import android.content.Context;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.interfaces.h_2;
import com.kongzue.dialogx.interfaces.l_2;
import com.kongzue.dialogx.util.views.ProgressView;

public class WaitStyle extends h_2 {

    public static WaitStyle create() {
        return new WaitStyle();
    }

    @Override
    public h_2.a_2 a() {
        // Returns a new config on every call. As a non-static inner class, the config keeps a
        // reference to this WaitStyle.
        return new WaitStyle.WaitStyleConfig();
    }

    public class WaitStyleConfig extends h_2.a_2 {

        @Override
        public int a(boolean isDark) {
            return 0;
        }

        @Override
        public int b() {
            return -1;
        }

        @Override
        public int c(boolean isDark) {
            return isDark ? R.color.white : R.color.black;
        }

        @Override
        public int d(boolean isDark) {
            // isDark is ignored, so dark and light themes use the same layout.
            return R.layout.layout_dialogx_wait;
        }

        @Override
        public l_2 e(Context context, boolean isDark) {
            // A fresh ProgressView is built on each call.
            return new ProgressView(context);
        }
    }
}
