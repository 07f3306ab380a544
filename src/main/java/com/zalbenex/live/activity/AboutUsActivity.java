/*
 * Shows the about screen with the app name and version, opens the user agreement or privacy policy
 * from their labels, and reveals the channel code after a quick burst of taps on the version
 * label. Each version tap is stamped with uptime into a four-slot history that persists between
 * onClick calls. The toast appears only when the oldest of the last four stamps is no more than a
 * second old.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.core.SessionStore;

import com.zalbenex.live.AppManager;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

/**
 * @description: 关于我们
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Uptime stamps of the last four version-label taps, oldest at index 0; zeros fill slots not
     * yet used.
     */
    private long[] clickTimes = new long[4];

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.about_us));
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    protected void initListeners() {
        ((TextView) findViewById(R.id.tv_name)).setText(getString(com.umeng.umzid.R.string.app_name) + " v" + AppManager.getVersionName());
        ((TextView) findViewById(R.id.tv_version)).setText(AppManager.getVersionName());
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        // All three labels share onClick, which tells them apart by view id.
        findViewById(R.id.tv_version).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy:
                LinkUtils.openPrivacyPolicy(this);
                break;
            case R.id.tv_protocol:
                LinkUtils.openUserAgreement(this);
                break;
            // Example: taps at 100, 400, 700 and 950 ms leave {100, 400, 700, 950}, and on the
            // fourth tap 100 is at least 950 minus 1000, so the code shows. Taps 400 ms apart span
            // 1200 ms over four taps, so no toast appears.
            case R.id.tv_version:
                // 一秒内连续点击版本号时，显示渠道号
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                //实现数组左移操作。
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                //开机到现在的时间，不包括深度睡眠时间
                if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1000)) {
                    // Clearing the history makes the next reveal need a new burst. The new array
                    // has four slots, so after the first reveal it again takes four clicks within a
                    // second.
                    clickTimes = new long[4];
                    ToastUtils.showShortToast(SessionStore.getChannelCode());
                }
                break;
            default:
                break;
        }
    }
}
