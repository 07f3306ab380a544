/*
 * DialogX style that customises only the wait tip. overrideWaitTipRes returns a new
 * WaitStyleConfig, which chooses the wait layout, a ProgressView indicator, and white or black
 * text depending on dark mode.
 */
package app.wait;

import android.content.Context;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.interfaces.DialogXStyle;
import com.kongzue.dialogx.interfaces.ProgressViewInterface;
import com.kongzue.dialogx.util.views.ProgressView;

public class WaitStyle extends DialogXStyle {

    public static WaitStyle create() {
        return new WaitStyle();
    }

    @Override
    public DialogXStyle.WaitTipRes overrideWaitTipRes() {
        return new WaitStyle.WaitStyleConfig();
    }

    /**
     * A non-static inner class, so each instance is tied to the WaitStyle that created it; one is
     * made per overrideWaitTipRes call.
     */
    public class WaitStyleConfig extends DialogXStyle.WaitTipRes {

        @Override
        public int overrideBackgroundColorRes(boolean isDark) {
            return 0;
        }

        @Override
        public int overrideRadiusPx() {
            return -1;
        }

        @Override
        public int overrideTextColorRes(boolean isDark) {
            return isDark ? R.color.white : R.color.black;
        }

        @Override
        public int overrideWaitLayout(boolean isDark) {
            return R.layout.layout_dialogx_wait;
        }

        @Override
        public ProgressViewInterface overrideWaitView(Context context, boolean isDark) {
            return new ProgressView(context);
        }
    }
}
