/*
 * Screen for resetting a forgotten password by phone or by email account, chosen by the
 * register_type extra that start puts on the intent. initViews caps input lengths, fills
 * remembered values and shows the matching field group; onClick handles back, send-code, password
 * visibility and prefix picking, while onSubmitClick checks the inputs before asking
 * ResetPasswordPresenter to reset. The presenter calls onStateChanged after a code request to
 * re-enable the button and run the countdown, and onMuteChanged after a reset.
 */
package com.zalbenex.live.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.account.ResetPasswordPresenter;
import app.binding.ForgetPwdBinding;
import app.listener2.ExtendedStateListener;
import app.login.CountdownHandler;
import app.login.LoginHelper;

import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

public class ForgetPwdActivity extends MvpActivity<ResetPasswordPresenter>
        implements ExtendedStateListener, View.OnClickListener {

    private ForgetPwdBinding binding;
    /**
     * 1 for phone, 2 for email; read once in initViews, with 1 as the default when the extra is
     * missing.
     */
    private int registerType;
    /**
     * Created at the end of initViews; onDestroy clears it.
     */
    private CountdownHandler countdownHandler;

    public static void start(Context context, int registrationType) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        // The key must match the one read in initViews.
        intent.putExtra("register_type", registrationType);
        context.startActivity(intent);
    }

    /**
     * Switching on R.id values triggers this lint warning because those ids may not be
     * compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_get_code:
                // Each type checks its own field, then disables the send-code view before the
                // request; onStateChanged makes it clickable again. Types other than 1 and 2 send
                // nothing.
                if (registerType == 1) {
                    if (TextUtils.isEmpty(binding.etPhone.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    view.setClickable(false);
                    presenter.sendCodeToMobile(
                            binding.tvPhonePrefix.getText().toString(),
                            binding.etPhone.getText().toString());
                } else if (registerType == 2) {
                    if (TextUtils.isEmpty(binding.etEmailAccount.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }
                    view.setClickable(false);
                    presenter.sendCodeToAccount(binding.etEmailAccount.getText().toString());
                }
                break;
            case R.id.iv_toggle:
                // Each toggle flips one password field's visibility, passing along the icon that
                // was clicked.
                LoginHelper.togglePasswordVisibility(view, binding.etPwdOne);
                break;
            case R.id.iv_toggle_two:
                LoginHelper.togglePasswordVisibility(view, binding.etPwdTwo);
                break;
            case R.id.tv_phone_prefix:
                LoginHelper.showPhonePrefixPopup(this, binding.tvPhonePrefix);
                break;
            default:
                break;
        }
    }

    private void onSubmitClick(View view) {
        // Checks run in order: account for the current type, code, both passwords present, then
        // both equal; the first failure shows a toast and stops.
        if (registerType == 1 && TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
            return;
        }
        if (registerType == 2 && TextUtils.isEmpty(binding.etEmailAccount.getText())) {
            ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.please_input_verify_code));
            return;
        }
        if (TextUtils.isEmpty(binding.etPwdOne.getText().toString()) || TextUtils.isEmpty(binding.etPwdTwo.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.please_input_pwd_hint));
            return;
        }
        // Exact string comparison, so a trailing space makes the two entries differ.
        if (!binding.etPwdOne.getText().toString().equals(binding.etPwdTwo.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.register_pwd_error));
            return;
        }
        // Only the first password is sent, as the two were just checked equal; a type other than 1
        // or 2 sends nothing.
        if (registerType == 1) {
            presenter.resetPasswordByMobile(
                    getTextValue(binding.tvPhonePrefix),
                    getTextValue(binding.etPhone),
                    getTextValue(binding.etCode),
                    getTextValue(binding.etPwdOne));
        } else if (registerType == 2) {
            presenter.resetPasswordByAccount(
                    getTextValue(binding.etEmailAccount),
                    getTextValue(binding.etCode),
                    getTextValue(binding.etPwdOne));
        }
    }

    @Override
    protected ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public void onMuteChanged(boolean ok) {
        // Failure does nothing here, leaving the form as it was for another try.
        if (ok) {
            ToastUtils.showShortToast(getString(R.string.tip_change_pwd_success));
            finish();
        }
    }

    @Override
    protected View createContentView() {
        binding = ForgetPwdBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message so no countdown step runs after the activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews() {
        // Caps: code 8, passwords 18, email account 30, phone 15 characters.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.etPwdOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.etPwdTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.etEmailAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        registerType = getIntent().getIntExtra("register_type", 1);
        // Default prefix first; showFieldsByType replaces it with the remembered prefix for phone
        // accounts, so email accounts keep the default.
        binding.tvPhonePrefix.setText(LoginHelper.getDefaultPrefix());
        binding.tvPhonePrefix.setOnClickListener(this);
        binding.ivToggle.setOnClickListener(this);
        binding.ivToggleTwo.setOnClickListener(this);
        binding.btnLeft.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        // Save goes to onSubmitClick, while the other five views bound here route through onClick.
        binding.tvSave.setOnClickListener(this::onSubmitClick);

        showFieldsByType();
        countdownHandler = new CountdownHandler(binding.tvGetCode);
    }

    private String getTextValue(TextView view) {
        return view.getText().toString();
    }

    private void showFieldsByType() {
        // Two separate ifs, not if-else; a type other than 1 or 2 changes no group visibility and
        // fills nothing.
        if (registerType == 1) {
            binding.groupPhone.setVisibility(View.VISIBLE);
            binding.groupEmail.setVisibility(View.GONE);
            binding.etPhone.setText(LoginHelper.getRememberedPhone());
            binding.tvPhonePrefix.setText(LoginHelper.getRememberedPhonePrefix());
        }
        if (registerType == 2) {
            binding.groupPhone.setVisibility(View.GONE);
            binding.groupEmail.setVisibility(View.VISIBLE);
            binding.etEmailAccount.setText(LoginHelper.getRememberedEmail());
        }
    }

    @Override
    public void onStateChanged(boolean ok, int state) {
        // Re-enables send-code on both outcomes, undoing the setClickable(false) done in onClick;
        // success passes the presenter's value to the countdown, failure sends -1.
        binding.tvGetCode.setClickable(true);
        if (ok) {
            countdownHandler.sendEmptyMessage(state);
        } else {
            countdownHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }
}
