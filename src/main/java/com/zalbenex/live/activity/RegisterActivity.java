/*
 * Registers a new account from a country prefix, phone number, SMS code and password typed twice,
 * once the user has ticked the agreement icon. Every click goes through onClick, which reads the
 * phone and prefix first. It then validates and calls the presenter, toggles password visibility,
 * opens the prefix popup, or opens an agreement page in WebViewActivity. The presenter reports
 * back through onCodeSuccess, onError, onRegisterSuccess and onRegisterError, which re-enable the
 * buttons disabled on click; a sent code also starts the 60-second resend countdown driven by
 * countdownHandler. On success, preference flags decide whether the registration is reported to
 * one or both report endpoints before the screen closes.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.adapter.PhonePrefixAdapter;
import app.core.SessionStore;
import com.zalbenex.live.presenter.login.RegisterPresenter;
import com.zalbenex.live.model.CountryCodeBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.ApiCallback;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.login.RegisterView;
import com.smallnine.live.R;

import i.a0;
import i.g0;

/**
 * 注册
 */

public class RegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterView, View.OnClickListener {

    private TextView phonePrefixView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeView;
    private EditText pwdEdit;
    private EditText pwdConfirmEdit;
    /**
     * Selected means the password field shows plain text; the confirmation icon below plays the
     * same role for its field.
     */
    private ImageView togglePwdIcon;
    private ImageView toggleConfirmIcon;
    private TextView registerButton;
    /**
     * Selected records agreement to the terms; registration is refused while it is unselected.
     */
    private ImageView agreeIcon;
    /**
     * Set in initView and used by showPhonePrefixPopup, which therefore needs initView to have
     * run.
     */
    private LayoutInflater inflater;
    private Handler countdownHandler;
    private String getCodeText;
    private String getCodeAgainText;
    /**
     * Seconds left in the resend countdown; reset to 60 when a run ends.
     */
    private int countdown = 60;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRegisterError(String msg) {
        // Undoes the disable done on the register click, so the user can retry.
        registerButton.setEnabled(true);
        ToastUtils.showShortToast(msg);
    }


    @Override
    protected RegisterPresenter createPresenter( ) {
        return new RegisterPresenter(this);
    }

    @Override
    public void onCodeSuccess(JsonBean json) {
        // The get-code button was already disabled on click; the countdown keeps it disabled until
        // its last tick.
        countdownHandler.sendEmptyMessage(0);
    }


    /**
     * Serializes the params to JSON text and tags it with the "application/json" media type,
     * giving the body that both report calls post.
     */
    public g0 buildRequestBody(JSONObject params) {
        return g0.create(a0.g("application/json"), params.toString());
    }

    @JavascriptInterface
    public void getData(String formID) {
    }

    @Override
    public void onError(String msg) {
        // Re-enables the get-code button disabled on click, so a failed request can be retried.
        getCodeView.setEnabled(true);
        ToastUtils.showShortToast(msg);
    }


    @Override
    public void onRegisterSuccess(String msg) {
        /***
         * 上报百度搜索注册事件
         */
        if (PrefsStore.getInstance().getString("baidu_code").equals("1")) {
            // Reports run only when their stored flag is exactly "1"; each is sent before finish()
            // and does not wait for a reply.
            reportBaiduRegister();
        }
        /**
         * 上报搜狗注册事件
         */
        if (PrefsStore.getInstance().getString("sougou_code").equals("1")) {
            reportSogouRegister();
        }
        registerButton.setEnabled(true);
        ToastUtils.showShortToast(msg);
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Read on every click, even where a branch ignores them, so they hold the field values at
        // click time.
        String phone = "";
        String phonePrefix = "";
        phone = phoneEdit.getText().toString();
        phonePrefix = phonePrefixView.getText().toString();
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //注册
            case R.id.btn_register:
                // Checks stop at the first failure with its own toast, in this order: agreement,
                // phone, code, password, confirmation, mismatch.
                if (!agreeIcon.isSelected()) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_agree_protocol_tip));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                    return;
                }
                if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_pwd_hint));
                    return;
                }
                if (TextUtils.isEmpty(pwdConfirmEdit.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_confirm_pwd_hint));
                    return;
                }
                if (!pwdEdit.getText().toString().equals(pwdConfirmEdit.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.register_pwd_error));
                    return;
                }
                // Disabled before the call to block duplicate submissions; onRegisterSuccess or
                // onRegisterError enables it again.
                registerButton.setEnabled(false);
                // The phone is sent as prefix, dash and number: prefix 86 and number 13800001111
                // give "86-13800001111", the shape PayPwdSettingActivity splits on "-".
                mvpPresenter.register(phonePrefix + "-" + phone, codeEdit.getText().toString(), pwdEdit.getText().toString());
                break;
            //查看密码
            case R.id.iv_toggle_one:
                // Flipping the selection first lets the new state pick the type: selected sets
                // plain TYPE_CLASS_TEXT so characters show, and unselected adds
                // TYPE_TEXT_VARIATION_PASSWORD to mask them.
                togglePwdIcon.setSelected(!togglePwdIcon.isSelected());
                if (togglePwdIcon.isSelected()) {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_toggle_two:
                // Same toggle for the confirmation field, independent of the first.
                toggleConfirmIcon.setSelected(!toggleConfirmIcon.isSelected());
                if (toggleConfirmIcon.isSelected()) {
                    pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pwdConfirmEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            //获取验证码
            case R.id.tv_get_code:
                // Only the phone is needed for a code; agreement and the other fields are not
                // checked here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                    return;
                }
                // Disabled at once, so repeated taps cannot send several requests while the first
                // is pending.
                getCodeView.setEnabled(false);
                mvpPresenter.getCode(phonePrefix + "-" + phone);
                break;
            // Each tap flips agreement; the register branch reads this state.
            case R.id.iv_agree:
                agreeIcon.setSelected(!agreeIcon.isSelected());
                break;
            //显示前缀
            case R.id.tv_phone_prefix:
                showPhonePrefixPopup();
                break;
            //隐私协议
            case R.id.tv_privacy:
                if (!TextUtils.isEmpty(SessionStore.getConfig().getPrivacy_policy())) {
                    // The config holds a path that is appended to ApiClient.BASE_URL; an empty
                    // path opens nothing.
                    WebViewActivity.start(this, ApiClient.BASE_URL + SessionStore.getConfig().getPrivacy_policy(), getString(R.string.user_privacy));
                }
                break;
            //用户协议
            case R.id.tv_protocol:
                if (!TextUtils.isEmpty(SessionStore.getConfig().getUser_agreement())) {
                    WebViewActivity.start(this, ApiClient.BASE_URL + SessionStore.getConfig().getUser_agreement(), getString(R.string.user_agreement));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts a register event carrying the tracked user id, the device maker and model joined by a
     * space (for example "Acme X1") and the stored channel code; the callbacks are empty, so the
     * result does not affect the registration flow.
     */
    private void reportSogouRegister( ) {
        JSONObject params = new JSONObject();
        params.put("imei", "");
        params.put("user_id", PrefsStore.getInstance().getString("trackUserId"));
        params.put("action", "register");
        params.put("device_info", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("channel_code", PrefsStore.getInstance().getString("channel_code"));
        addSubscription(ApiClient.getRetrofit().create(ApiStores.class).reportSogouEvent(buildRequestBody(params)), new ApiCallback() {
            @Override
            public void onFinish( ) {
            }

            @Override
            public void onSuccess(String data, String msg) {
            }

            @Override
            public void showError(String msg) {
            }

            @Override
            public void showFailure(String msg) {
            }
        });
    }

    /**
     * Same kind of report as reportSogouRegister, but without the user id or device info; its
     * result is likewise ignored.
     */
    private void reportBaiduRegister( ) {
        JSONObject params = new JSONObject();
        params.put("imei", "");
        params.put("action", "register");
        params.put("channel_code", PrefsStore.getInstance().getString("channel_code"));
        addSubscription(ApiClient.getRetrofit().create(ApiStores.class).reportBaiduEvent(buildRequestBody(params)), new ApiCallback() {
            @Override
            public void onFinish( ) {

            }

            @Override
            public void onSuccess(String data, String msg) {

            }

            @Override
            public void showError(String msg) {

            }

            @Override
            public void showFailure(String msg) {

            }
        });
    }


    @SuppressLint("InflateParams")
    private void showPhonePrefixPopup( ) {
        // The popup is shown only when both the config and its country code list are present;
        // otherwise the tap does nothing.
        if (null != SessionStore.getConfig()) {
            if (null != SessionStore.getConfig().getCountryCode()) {
                View v = inflater.inflate(R.layout.view_phone_prefix_pop, null);
                // Focusable true lets the popup take input and be closed with back, and
                // setOutsideTouchable lets a touch outside it dismiss it too.
                PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_prefix);
                PhonePrefixAdapter prefixAdapter = new PhonePrefixAdapter(R.layout.item_phone_prefix_pop, SessionStore.getConfig().getCountryCode());
                prefixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen country's code replaces the prefix text, which onClick later
                        // reads into the prefix-dash-number string.
                        phonePrefixView.setText(((CountryCodeBean) prefixAdapter.getItem(position)).getCode());
                        popupWindow.dismiss();
                    }

                });
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(prefixAdapter);
                // Anchored directly below the prefix view.
                popupWindow.showAsDropDown(phonePrefixView);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData( ) {
        // Same countdown as in PayPwdSettingActivity: the first tick comes from onCodeSuccess, and
        // the label counts from 59s down to 1s before the 60th tick restores the text, resets to
        // 60 and re-enables the button.
        countdownHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                countdown--;
                if (countdown > 0) {
                    getCodeView.setText(getCodeAgainText + "(" + countdown + "s)");
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    //倒计时结束，重置文本
                    getCodeView.setText(getCodeText);
                    countdown = 60;
                    if (getCodeView != null) {
                        getCodeView.setEnabled(true);
                    }
                }
            }
        };
    }

    @Override
    protected void initView( ) {
        getCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        getCodeAgainText = ResUtils.getContextString(this, R.string.get_code_again);
        inflater = LayoutInflater.from(this);
        phonePrefixView = (TextView) findViewById(R.id.tv_phone_prefix);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        pwdEdit = (EditText) findViewById(R.id.et_pwd_one);
        pwdConfirmEdit = (EditText) findViewById(R.id.et_pwd_two);
        togglePwdIcon = (ImageView) findViewById(R.id.iv_toggle_one);
        toggleConfirmIcon = (ImageView) findViewById(R.id.iv_toggle_two);
        registerButton = (TextView) findViewById(R.id.btn_register);
        agreeIcon = (ImageView) findViewById(R.id.iv_agree);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        phonePrefixView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        togglePwdIcon.setOnClickListener(this);
        toggleConfirmIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        // Starts unchecked, so the user must tap the icon before registration passes validation.
        agreeIcon.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before super.onDestroy, so none can run against a destroyed
        // screen.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
