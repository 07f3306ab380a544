/*
 * Login screen with two modes, password and SMS verification code, tracked by isPasswordLogin and
 * switched by the ll_pwd and ll_phone taps. Every control goes through one onClick, dispatched by
 * view id. The login button checks the agreement box, the phone field and the password or code,
 * then doLogin saves the remembered entry to PrefsStore and hands a "prefix-phone" account string
 * to LoginPresenter. The presenter answers through onLoginResult and onRequestFailed. The get-code
 * button starts a countdown on the Handler built in initData, which uses the texts loaded in
 * initView; onDestroy clears that Handler's pending messages.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.SessionStore;
import com.zalbenex.live.adapter.PhonePrefixAdapter;
import com.zalbenex.live.presenter.user.LoginPresenter;
import com.zalbenex.live.model.CountryCodeBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.LoginView;
import com.smallnine.live.R;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    private LayoutInflater mLayoutInflater;
    private TextView tv_phone;
    private View line_one;
    private TextView tv_pwd;
    private View line_two;
    private EditText et_phone;
    private ConstraintLayout cl_code;
    private EditText et_code;
    private TextView tv_get_code;
    private ConstraintLayout cl_pwd;
    private EditText et_pwd;
    private ImageView iv_toggle;
    private TextView tv_phone_prefix;
    private TextView btn_login;
    private ImageView iv_agree;
    private ImageView iv_remember;
    /**
     * Shared preference store, read and written under the keys "is_remember", "remember_phone" and
     * "remember_account".
     */
    private static final PrefsStore spHelper = PrefsStore.getInstance();
    //true表示开启登录密码,false标识开启验证码登陆
    private boolean isPasswordLogin;
    /**
     * Countdown ticker; every message it handles uses what 0.
     */
    private Handler mHandler;
    /**
     * Both texts are loaded in initView and shown by the countdown handler.
     */
    private String getCodeText;
    private String getCodeAgainText;

    /**
     * 显示国家选项popwindow
     */
    @SuppressLint("InflateParams")
    private void showPhonePrefixPopup() {
        // With no config or no country list, the tap does nothing and no popup appears.
        if (SessionStore.getConfig() == null || SessionStore.getConfig().getCountryCode() == null) {
            return;
        }
        View view = mLayoutInflater.inflate(R.layout.view_phone_prefix_pop, null);
        // Focusable and outside-touchable, so a tap outside the list dismisses it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView rv_prefix = view.findViewById(R.id.rv_prefix);
        PhonePrefixAdapter prefixAdapter = new PhonePrefixAdapter(
                R.layout.item_phone_prefix_pop,
                SessionStore.getConfig().getCountryCode()
        );
        prefixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen code becomes the prefix that doLogin and the get-code request put in
                // front of the phone number.
                tv_phone_prefix.setText(((CountryCodeBean) prefixAdapter.getItem(position)).getCode());
                popupWindow.dismiss();
            }
        });
        rv_prefix.setLayoutManager(new LinearLayoutManager(this));
        rv_prefix.setAdapter(prefixAdapter);
        popupWindow.showAsDropDown(tv_phone_prefix);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Builds the account as prefix + "-" + phone; for example, prefix "86" and phone "123" give
     * "86-123".
     */
    private void doLogin() {
        String code = tv_phone_prefix.getText().toString();
        // When remember is unchecked this is "", so the save below overwrites any earlier
        // remembered value; password mode saves under remember_account and code mode under
        // remember_phone.
        String remember = iv_remember.isSelected() ? et_phone.getText().toString() : "";
        if (isPasswordLogin) {
            spHelper.putString("remember_account", remember);
            // Stays disabled until onLoginResult turns it back on.
            btn_login.setEnabled(false);
            mPresenter.loginByPassword(code + "-" + et_phone.getText().toString(), et_pwd.getText().toString());
        } else {
            spHelper.putString("remember_phone", remember);
            btn_login.setEnabled(false);
            mPresenter.loginByCode(code + "-" + et_phone.getText().toString(), et_code.getText().toString());
        }
    }

    @Override
    public void onCountryCodeLoaded(JsonBean model) {

    }

    /**
     * Re-enables the login button on either outcome; on success it shows a toast and restarts
     * MainActivity.
     */
    @Override
    public void onLoginResult(boolean isSuccess) {
        btn_login.setEnabled(true);
        if (isSuccess) {
            ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_success));
            MainActivity.restart(this);
        }
    }

    /**
     * Seconds left on the get-code countdown; reset to 60 on each request and again when the count
     * runs out.
     */
    private int countdown = 60;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * The switch compares against R.id values, hence the suppression.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login: {
                // In both modes the checks run in this order: agreement, then phone, then password
                // or code; the first failure shows a toast and returns, and doLogin is not
                // reached.
                if (isPasswordLogin) {
                    if (!iv_agree.isSelected()) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_agree_protocol_tip));
                        return;
                    }
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_pwd_hint));
                        return;
                    }
                } else {
                    if (!iv_agree.isSelected()) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_agree_protocol_tip));
                        return;
                    }
                    if (TextUtils.isEmpty(et_phone.getText().toString())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                        return;
                    }
                }
                doLogin();
                break;
            }
            case R.id.iv_agree: {
                iv_agree.setSelected(!iv_agree.isSelected());
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_remember: {
                iv_remember.setSelected(!iv_remember.isSelected());
                spHelper.putBoolean("is_remember", iv_remember.isSelected());
                break;
            }
            // Selected shows the password as plain text, and unselected restores the password
            // variation.
            case R.id.iv_toggle: {
                iv_toggle.setSelected(!iv_toggle.isSelected());
                if (iv_toggle.isSelected()) {
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            }
            // Does nothing if already in code mode; otherwise clears the phone, moves the
            // highlight and underline, shows the code row, hides the password row, and refills the
            // remembered phone if remember is checked.
            case R.id.ll_phone: {
                if (!isPasswordLogin) return;
                isPasswordLogin = false;
                tv_phone.setTextColor(getResources().getColor(R.color.c_E3AC72));
                et_phone.setText("");
                line_one.setVisibility(View.VISIBLE);
                tv_pwd.setTextColor(getResources().getColor(R.color.c_b3ffffff));
                line_two.setVisibility(View.INVISIBLE);
                cl_code.setVisibility(View.VISIBLE);
                cl_pwd.setVisibility(View.GONE);
                if (iv_remember.isSelected()) {
                    et_phone.setText(spHelper.getString("remember_phone"));
                    et_phone.setSelection(et_phone.length());
                }
                break;
            }
            // Mirror of ll_phone for password mode, refilling from remember_account.
            case R.id.ll_pwd: {
                if (isPasswordLogin) return;
                isPasswordLogin = true;
                tv_phone.setTextColor(getResources().getColor(R.color.c_b3ffffff));
                et_phone.setText("");
                line_one.setVisibility(View.GONE);
                tv_pwd.setTextColor(getResources().getColor(R.color.c_E3AC72));
                line_two.setVisibility(View.VISIBLE);
                cl_code.setVisibility(View.GONE);
                cl_pwd.setVisibility(View.VISIBLE);
                if (iv_remember.isSelected()) {
                    et_phone.setText(spHelper.getString("remember_account"));
                    et_phone.setSelection(et_phone.length());
                }
                break;
            }
            case R.id.tv_forget_pwd: {
                ForgetPwdActivity.start(this);
                break;
            }
            // Needs a phone number. Pending ticks are removed so a second tap cannot run two
            // chains; the handler decrements first, so after a tap "(59s)" appears at once and the
            // button comes back 59 seconds later.
            case R.id.tv_get_code: {
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                    return;
                }
                mHandler.removeMessages(0);
                countdown = 60;
                mHandler.sendEmptyMessage(0);
                tv_get_code.setEnabled(false);
                mPresenter.sendVerifyCode(tv_phone_prefix.getText().toString() + "-" + et_phone.getText().toString());
                break;
            }
            case R.id.tv_phone_prefix: {
                showPhonePrefixPopup();
                break;
            }
            // Opens the configured path appended to ApiClient.BASE_URL, and does nothing when the
            // path is empty.
            case R.id.tv_privacy: {
                if (!TextUtils.isEmpty(SessionStore.getConfig().getPrivacy_policy()))
                    WebViewActivity.start(this, ApiClient.BASE_URL + SessionStore.getConfig().getPrivacy_policy(), getString(R.string.user_privacy));
                break;
            }
            case R.id.tv_protocol: {
                if (!TextUtils.isEmpty(SessionStore.getConfig().getUser_agreement()))
                    WebViewActivity.start(this, ApiClient.BASE_URL + SessionStore.getConfig().getUser_agreement(), getString(R.string.user_agreement));
                break;
            }
            case R.id.tv_register: {
                RegisterActivity.start(this);
                break;
            }
        }
    }

    /**
     * Re-enables the get-code button and shows the message; the countdown messages already queued
     * keep running.
     */
    @Override
    public void onRequestFailed(String errorMessage) {
        tv_get_code.setEnabled(true);
        ToastUtils.showShortToast(errorMessage);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {
        // Each message decrements countdown. While it is above 0, the retry text shows the seconds
        // left and the next tick is queued 1000 ms later; at 0 the label is restored, the count
        // reset to 60 and the button enabled.
        mHandler = new Handler() {

            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                countdown--;
                if (countdown > 0) {
                    tv_get_code.setText(getCodeAgainText + "(" + countdown + "s)");
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    tv_get_code.setText(getCodeText);
                    countdown = 60;
                    if (tv_get_code != null) {
                        tv_get_code.setEnabled(true);
                    }
                }
            }
        };
    }

    /**
     * Loads the countdown texts and binds views, and routes every tap here to onClick; agreement
     * always starts unchecked, while the remember state comes from prefs.
     */
    @Override
    protected void initView() {
        getCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        getCodeAgainText = ResUtils.getContextString(this, R.string.get_code_again);
        mLayoutInflater = LayoutInflater.from(this);
        tv_phone = findViewById(R.id.tv_phone);
        line_one = findViewById(R.id.line_one);
        tv_pwd = findViewById(R.id.tv_pwd);
        line_two = findViewById(R.id.line_two);
        et_phone = findViewById(R.id.et_phone);
        cl_code = findViewById(R.id.cl_code);
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        cl_pwd = findViewById(R.id.cl_pwd);
        et_pwd = findViewById(R.id.et_pwd);
        iv_toggle = findViewById(R.id.iv_toggle);
        tv_phone_prefix = findViewById(R.id.tv_phone_prefix);
        btn_login = findViewById(R.id.btn_login);
        iv_agree = findViewById(R.id.iv_agree);
        iv_remember = findViewById(R.id.iv_remember);


        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_pwd).setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        iv_toggle.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_phone_prefix.setOnClickListener(this);
        iv_agree.setOnClickListener(this);
        iv_agree.setSelected(false);
        iv_remember.setOnClickListener(this);
        iv_remember.setSelected(spHelper.getBoolean("is_remember"));

        // Refills from remember_phone because the screen starts in code mode.
        if (iv_remember.isSelected()) {
            et_phone.setText(spHelper.getString("remember_phone"));
            et_phone.setSelection(et_phone.length());
        }
    }

    /**
     * Drops queued countdown ticks so the handler stops touching views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
