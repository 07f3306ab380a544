/*
 * Runs a password-reset screen in which the user picks a dialing prefix, enters a phone number,
 * requests a verification code, then submits the code with a new password typed twice. The
 * presenter does the network work and reports back through onCodeSent and onPwdChanged. After a
 * code is sent, the get-code button is disabled and counts down through messages the handler posts
 * to itself, sharing countdownSeconds with onCodeSent. Both requests send the phone as the prefix
 * text, a hyphen and the number, so they refer to the same account.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.SessionStore;
import com.zalbenex.live.adapter.PhonePrefixAdapter;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.presenter.account.ForgetPwdPresenter;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.account.ForgetPwdView;
import com.smallnine.live.R;

public class ForgetPwdActivity extends MvpActivity<ForgetPwdPresenter> implements ForgetPwdView, View.OnClickListener {

    private TextView tv_phone_prefix,tv_get_code;
    private EditText et_phone, et_pwd_one,et_pwd_two,et_code;
    /**
     * Seconds left before another code may be requested, and the value shown in the button label.
     * It is reset to 60 both when a countdown ends and when a new code is sent.
     */
    private int countdownSeconds = 60;
    private String getCodeAgainText,getCodeText;

    private ImageView toggleIcon, toggleIconTwo;
    private Handler handler;

    private LayoutInflater inflater;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initData() {
        // The no-argument Handler is bound to the looper of the thread that runs initData. Each
        // message decrements the counter and reposts itself one second later until the counter
        // reaches zero. Example: onCodeSent sets 60 and sends at once, so the label reads "(59s)"
        // immediately. About 59 seconds later the counter hits 0, the plain text returns, the
        // button is enabled and the counter goes back to 60.
        handler = new Handler() {
            @Override
            @SuppressLint("SetTextI18n")
            public void handleMessage(Message msg) {
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    tv_get_code.setText(getCodeAgainText + "(" + countdownSeconds + "s)");
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    tv_get_code.setText(getCodeText);
                    countdownSeconds = 60;
                    if (tv_get_code != null) {
                        tv_get_code.setEnabled(true);
                    }
                }
            }
        };
    }

    @Override
    protected void initView() {
        getCodeText = ResUtils.getContextString(this, R.string.get_verify_code);
        getCodeAgainText = ResUtils.getContextString(this, R.string.get_code_again);

        inflater = LayoutInflater.from(this);
        tv_phone_prefix = (TextView) findViewById(R.id.tv_phone_prefix);
        toggleIcon = findViewById(R.id.iv_toggle);
        toggleIcon.setOnClickListener(this);
        toggleIconTwo = findViewById(R.id.iv_toggle_two);
        toggleIconTwo.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_phone_prefix.setOnClickListener(this);
        et_pwd_one = findViewById(R.id.et_pwd_one);
        et_pwd_two = findViewById(R.id.et_pwd_two);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this::submitChangePwd);
    }

    /**
     * The checks run in order and stop at the first failure with a toast: code present, both
     * passwords present, passwords equal. The phone field is not checked here. With prefix text
     * "86" and number "123" the presenter receives "86-123".
     */
    private void submitChangePwd(View v) {
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
            return;
        }

        if (TextUtils.isEmpty(et_pwd_one.getText().toString())||TextUtils.isEmpty(et_pwd_two.getText().toString())){
            ToastUtils.showShortToast(getString(R.string.please_input_pwd_hint));
            return;
        }
        if (!et_pwd_one.getText().toString().equals(et_pwd_two.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.register_pwd_error));
            return;
        }
        presenter.changePwd(tv_phone_prefix.getText().toString() + "-" + et_phone.getText().toString(), et_code.getText().toString(), et_pwd_one.getText().toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    public void onCodeSent(JsonBean j) {
        // Any pending tick is removed first, so a resend during a running countdown does not start
        // a second chain of messages that would count down twice per second.
        handler.removeMessages(0);
        countdownSeconds = 60;
        handler.sendEmptyMessage(0);
        tv_get_code.setEnabled(false);
    }

    @Override
    public void onPwdChanged(boolean resp) {
        if (resp){
            ToastUtils.showShortToast(getString(R.string.tip_change_pwd_success));
            finish();

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code://验证码
                // Sending a code requires a non-empty number and uses the same
                // prefix-hyphen-number format as submitChangePwd.
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtils.showShortToast(ResUtils.getContextString(this,R.string.please_input_phone_number));
                    return;
                }
                presenter.getVerifyCode(tv_phone_prefix.getText().toString() + "-" + et_phone.getText().toString());
                break;
            case R.id.tv_phone_prefix://区号
                showPhonePrefixPopup();
                break;
            case R.id.iv_toggle:
                // Selected means the password is shown as plain text, and unselected restores the
                // masked password variation. Each eye icon controls only its own field.
                toggleIcon.setSelected(!toggleIcon.isSelected());
                if (toggleIcon.isSelected()) {
                    et_pwd_one.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd_one.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.iv_toggle_two:
                toggleIconTwo.setSelected(!toggleIconTwo.isSelected());
                if (toggleIconTwo.isSelected()) {
                    et_pwd_two.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    et_pwd_two.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    /**
     * 选择区号
     */
    @SuppressLint("InflateParams")
    private void showPhonePrefixPopup() {
        // Without a loaded config or country-code list, the prefix click does nothing.
        if (SessionStore.getConfig() == null || SessionStore.getConfig().getCountryCode() == null) {
            return;
        }

        View contentView = inflater.inflate(R.layout.view_phone_prefix_pop, null);
        // The popup is focusable and accepts outside touches, so tapping outside it dismisses it.
        PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_prefix);
        PhonePrefixAdapter phonePrefixAdapter = new PhonePrefixAdapter(R.layout.item_phone_prefix_pop, SessionStore.getConfig().getCountryCode());
        phonePrefixAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen code becomes the prefix text, and the verification and change
                // requests read it from there.
                tv_phone_prefix.setText(phonePrefixAdapter.getItem(position).getCode());
                popWindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(phonePrefixAdapter);
        popWindow.showAsDropDown(tv_phone_prefix);

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    protected void onDestroy() {
        // Dropping all pending messages stops the countdown from updating views after the activity
        // is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
