/*
 * Drives a resend-code countdown on a TextView. Each message's what field holds the seconds left,
 * and the handler re-posts itself once a second until it reaches zero, then restores the label.
 */
package app.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

/**
 * 验证码倒计时.
 * msg.what 为剩余秒数, 倒计时中显示 resendLabel(Ns),
 * 结束后显示 verifyCodeLabel.
 */
public final class CountdownHandler extends Handler {
    private static final String verifyCodeLabel = ResUtils.getAppString(R.string.get_verify_code);
    private static final String resendLabel = ResUtils.getAppString(R.string.get_code_again);
    private final TextView textView;

    public CountdownHandler(final TextView textView) {
        // The main looper keeps every TextView update on the UI thread.
        super(Looper.getMainLooper());
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what > 0) {
            textView.setClickable(false);
            textView.setText(resendLabel + "(" + msg.what + "s)");
            // Sends what minus one after 1000 ms. Starting at 3 shows 3s, 2s and 1s, then the
            // get-code label with the view clickable again.
            sendEmptyMessageDelayed(--msg.what, 1000);
        } else {
            textView.setText(verifyCodeLabel);
            textView.setClickable(true);
        }
    }
}
