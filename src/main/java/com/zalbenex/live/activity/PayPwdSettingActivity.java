/*
 * Lets the signed-in user set a payment password confirmed by an SMS code sent to the mobile
 * stored in SessionStore. initViews binds the fields and reads enterType. initListeners then
 * builds the resend countdown handler and shows the stored mobile split into a prefix and a masked
 * number, so it relies on initViews having run. Clicks either ask the presenter for a code or,
 * after local checks, submit the password with the code. The presenter answers through
 * onCodeSuccess, which starts the countdown, or onPayPwdSetSuccess, which updates the cached user
 * and closes the screen.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.SessionStore;
import com.zalbenex.live.presenter.user.PayPwdSettingPresenter;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.PathUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.PayPwdSettingView;
import com.smallnine.live.R;

/**
 * 设置支付密码
 */

public class PayPwdSettingActivity extends MvpActivity<PayPwdSettingPresenter> implements PayPwdSettingView, View.OnClickListener {

    /**
     * 1 means the flow continues into WithdrawActivity after success; any other value, including
     * the default 0, just closes the screen.
     */
    private int enterType;
    private EditText pwdEdit;
    private EditText pwdConfirmEdit;
    private TextView phonePrefixView;
    private TextView phoneView;
    private EditText codeEdit;
    private TextView getCodeView;
    private Handler countdownHandler;
    private String getCodeText;
    private String getCodeAgainText;
    /**
     * Seconds left before a new code can be requested; each handler tick decrements it, and it is
     * reset to 60 when it reaches 0.
     */
    private int countdown = 60;

    public static void start(Context context, int enterType) {
        Intent intent = new Intent(context, PayPwdSettingActivity.class);
        intent.putExtra("enterType", enterType);
        context.startActivity(intent);
    }

    @Override
    protected PayPwdSettingPresenter createPresenter( ) {
        return new PayPwdSettingPresenter(this);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initListeners() {
        // Created without a Looper argument, so messages run on the thread that called
        // initListeners, which lets handleMessage update views directly.
        countdownHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                // Trace: onCodeSuccess sends the first message at once, taking 60 to 59 and
                // showing 59s. Each later tick arrives a second after the one before, so the label
                // counts from 59s down to 1s, and the 60th tick, about 59 seconds in, restores the
                // plain text and re-enables the button.
                countdown--;
                if (countdown > 0) {
                    getCodeView.setText(getCodeAgainText + "(" + countdown + "s)");
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    getCodeView.setText(getCodeText);
                    // Resetting here lets the next successful code request start a fresh 60-tick
                    // run.
                    countdown = 60;
                    if (getCodeView != null) {
                        getCodeView.setEnabled(true);
                    }
                }
            }
        };
        if (null != SessionStore.getUserInfo()) {
            String mobileAll = SessionStore.getUserInfo().getMobile();//获取用户对象手机号
            // Only a "prefix-number" value is shown: "86-13800001111" puts 86 in the prefix view
            // and the masked number in the phone view, while a value without "-" leaves both views
            // as laid out.
            if (!TextUtils.isEmpty(mobileAll) && mobileAll.contains("-")) {
                //拆分电话号码
                String[] mobileInfo = mobileAll.split("-");
                phonePrefixView.setText(mobileInfo[0]);//添加手机号前缀
                phoneView.setText(PathUtils.maskPhone(mobileInfo[1]));//添加手机号
            }
        }

    }

    @Override
    protected void initViews() {
        // Read here, before any click can lead to onPayPwdSetSuccess.
        enterType = getIntent().getIntExtra("enterType", 0);
        getCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        getCodeAgainText = ResUtils.getContextString(this, R.string.get_code_again);
        setTitleText(getString(R.string.title_pay_pwd_setting));
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        pwdConfirmEdit = (EditText) findViewById(R.id.et_pwd_two);
        phonePrefixView = (TextView) findViewById(R.id.tv_phone_prefix);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_get_code:
                // Sends the full stored "prefix-number" mobile, not the text shown in the views.
                // Without stored user info there is no mobile to send the code to.
                if (null != SessionStore.getUserInfo()) {
                    presenter.getCode(SessionStore.getUserInfo().getMobile());
                }
                break;
            //提交
            case R.id.tv_confirm:
                // Checks run in this order and stop at the first failure with its own toast: empty
                // password, empty confirmation, mismatch, empty code.
                if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_pwd_hint));
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirmEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.hint_input_pay_pwd_again));
                    return;
                }
                if (!pwdEdit.getText().toString().equals(pwdConfirmEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.tip_input_pay_pwd_error));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
                    return;
                }
                // Only the first password is sent; the confirmation field serves just the local
                // equality check.
                presenter.setPayPwd(pwdEdit.getText().toString(), codeEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onPayPwdSetSuccess( ) {
        // The cached user's flag goes from 0 to 1 and is saved, so later reads from SessionStore
        // see that a payment password now exists; a value that is already non-zero is left alone.
        UserInfo u = SessionStore.getUserInfo();
        if (u.getIs_defray_pass() == 0) {
            u.setIs_defray_pass(1);
            SessionStore.saveUserInfo(u);
        }
        ToastUtils.showShortToast(getString(R.string.tip_set_pay_pwd_success));
        // finish() only schedules closing, so the start call below still runs from this context.
        finish();
        if (enterType == 1) {
            WithdrawActivity.start(this);
        }
    }


    @Override
    public void onCodeSuccess(JsonBean json) {
        // The button stays disabled until the countdown's final tick re-enables it;
        // sendEmptyMessage(0) runs the first tick without delay.
        getCodeView.setEnabled(false);
        countdownHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownHandler != null) {
            // Drops the pending delayed tick, so no countdown message reaches the views after the
            // screen is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_setting;
    }
}
