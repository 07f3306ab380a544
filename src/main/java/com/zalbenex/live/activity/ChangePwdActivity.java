package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import app.core.SessionStore;
import com.zalbenex.live.retrofit.ApiCallback;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.FileUtil;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Changes the password using a verification code sent to the user's stored mobile.
 */
public class ChangePwdActivity extends BaseActivity {

    private EditText pwdInput, codeInput;

    private TextView getCodeText, phoneText;

    private Handler countdownHandler;

    private int countdown = 60;

    private String defaultCodeText, resendCodeText;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void submitChangePwd(String mobile, String code, String pwd) {
        JSONObject map = new JSONObject();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", pwd);
        map.put("channel_code", PrefsStore.getInstance().getString("channel_code"));
        ApiClient.getRetrofit().create(ApiStores.class).updatePassword(buildRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void showFailure(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void showError(String error) {
                        ToastUtils.showShortToast(error);
                    }

                    @Override
                    public void onSuccess(String msg, String data) {
                        ToastUtils.showShortToast(getString(R.string.tip_change_pwd_success));
                        finish();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void sendVerifyCode(String mobile) {
        JSONObject map = new JSONObject();
        map.put("mobile", mobile);
        // This screen sends type 2, while the phone-change screen sends 9.
        map.put("type", 2);
        map.put("channel_code", PrefsStore.getInstance().getString("channel_code"));
        ApiClient.getRetrofit().create(ApiStores.class).sendVerificationCode(buildRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void showFailure(String error) {
                        getCodeText.setEnabled(true);
                    }

                    @Override
                    public void showError(String error) {
                        getCodeText.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(String msg, String data) {
                        // The countdown starts only after the server accepts the send.
                        countdownHandler.sendEmptyMessage(0);
                    }
                });
    }

    private RequestBody buildRequestBody(JSONObject map) {
        return RequestBody.create(MediaType.parse("application/json"), map.toString());
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {
        // Counts the resend button down once per second
        countdownHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                // The count is decremented before display: 59s first, then the label resets and
                // the count returns to 60 when it hits 0.
                countdown--;
                if (countdown > 0) {
                    getCodeText.setText(resendCodeText + "(" + countdown + "s)");
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    getCodeText.setText(defaultCodeText);
                    countdown = 60;
                    if (getCodeText != null) {
                        getCodeText.setEnabled(true);
                    }
                }
            }
        };
        if (SessionStore.getUserInfo() != null) {
            if (!TextUtils.isEmpty(SessionStore.getUserInfo().getMobile())) {
                String mobile = SessionStore.getUserInfo().getMobile();
                String phone = mobile;
                // For display only, the text after the first dash is kept, e.g. "prefix-123" shows
                // "123". A mobile without a dash is shown whole.
                if (mobile.contains("-")) {
                    phone = mobile.substring(mobile.indexOf("-") + 1);
                }
                String tip = String.format(getString(R.string.confirm_commit_on_phone), FileUtil.formatPhone(phone));
                phoneText.setText(tip);
            }
        }
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        defaultCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        resendCodeText = ResUtils.getContextString(this, R.string.get_code_again);
        setTitleText(getString(R.string.update_password));
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        getCodeText = (TextView) findViewById(R.id.tv_get_code);
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is checked before the password. Only emptiness is checked, with no rule
                // on password length or content.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
                    return;
                }
                if (TextUtils.isEmpty(pwdInput.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.please_input_pwd_hint));
                    return;
                }
                // The mobile is submitted exactly as stored, including any prefix that the display
                // strips.
                submitChangePwd(SessionStore.getUserInfo().getMobile(),codeInput.getText().toString(),pwdInput.getText().toString());
            }
        });
        getCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes to the stored mobile as-is, including any prefix. Without stored
                // user info there is no mobile to send it to.
                if (SessionStore.getUserInfo() != null) {
                    getCodeText.setEnabled(false);
                    sendVerifyCode(SessionStore.getUserInfo().getMobile());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
