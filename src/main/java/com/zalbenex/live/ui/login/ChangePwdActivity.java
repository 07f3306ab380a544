/*
 * Screen for changing the logged-in user's password with a verification code sent to the phone or
 * email remembered for that account. initViews picks the phone or email form from the remembered
 * login type and binds click handlers only for those two types; otherwise it shows an unavailable
 * state with buttons disabled. Clicks go to ChangePasswordPresenter, which reports back through
 * onStateChanged to drive the send-code countdown and through onFlagChanged to finish or re-enable
 * saving.
 */
package com.zalbenex.live.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChangePasswordPresenter;
import app.binding.ChangePwdBinding;
import app.core.SessionStore;
import app.listener2.StateListener;
import app.live.adapter.CountryCodeAdapter;
import app.login.CountdownHandler;
import app.login.LoginHelper;

import com.zalbenex.live.model.CountryCodeBean;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.List;

/**
 * 修改密码页面
 */
public class ChangePwdActivity extends MvpActivity<ChangePasswordPresenter> implements StateListener {

    /**
     * Set in createContentView and used by the view-handling methods, so views are reached only
     * after that call.
     */
    private ChangePwdBinding binding;

    /** 账号注册方式，由当前已登录用户的登录方式决定 */
    private int accountType;

    /**
     * Created on the first prefix click and reused afterwards, so its list adapter is built only
     * once.
     */
    private PopupWindow countryPopup;
    /**
     * Created in initViews before the login check, so onDestroy can clear it even when the screen
     * is unavailable.
     */
    private CountdownHandler countdownHandler;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePwdActivity.class));
    }

    @Override
    protected View createContentView() {
        binding = ChangePwdBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, so no countdown step posts to views after
        // the activity is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews() {
        // Code input is capped at 8 characters and the new password at 18.
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        countdownHandler = new CountdownHandler(binding.tvGetCode);

        setTitleText(getString(R.string.update_password));

        UserInfo user = SessionStore.getUserInfo();
        // No session user: show the unavailable form and return without binding any click handler.
        if (user == null) {
            showUnavailableState();
            return;
        }

        accountType = LoginHelper.getRememberedLoginType(user);
        // 1 shows the remembered phone prefix and number, 2 the remembered email; any other value
        // falls to the unavailable state.
        if (accountType == 1) {
            binding.tvPhonePrefix.setText(LoginHelper.getRememberedPhonePrefix());
            binding.etPhone.setText(LoginHelper.getRememberedPhone());
            binding.phoneGroup.setVisibility(View.VISIBLE);
            binding.etEmail.setVisibility(View.GONE);
            binding.unknownGroup.setVisibility(View.GONE);
            bindClickListeners();
        } else if (accountType == 2) {
            binding.etEmail.setText(LoginHelper.getRememberedEmail());
            binding.phoneGroup.setVisibility(View.GONE);
            binding.etEmail.setVisibility(View.VISIBLE);
            binding.unknownGroup.setVisibility(View.GONE);
            bindClickListeners();
        } else {
            showUnavailableState();
        }
    }

    private void bindClickListeners() {
        // Handlers are attached only here, so no button reacts unless initViews found a known
        // account type.
        binding.tvPhonePrefix.setOnClickListener(this::onCountryPrefixClick);
        binding.tvSave.setOnClickListener(this::onSubmitClick);
        binding.tvGetCode.setOnClickListener(this::onSendCodeClick);
    }

    private void onCountryPicked(CountryCodeAdapter adapter,
                                 com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseAdapter,
                                 View v, int position) {
        // Shows the picked entry's code through LoginHelper.withPlusPrefix, then closes the popup.
        binding.tvPhonePrefix.setText(LoginHelper.withPlusPrefix(adapter.getItem(position).getCode()));
        countryPopup.dismiss();
    }

    private void onCountryPrefixClick(View view) {
        List<CountryCodeBean> codes = SessionStore.getConfig().getCountryCode();
        // Returns early only when the list exists and is empty; a null list still goes on to the
        // popup code.
        if (SessionStore.getConfig().getCountryCode() != null && codes.isEmpty()) {
            return;
        }
        if (countryPopup == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.view_phone_prefix_pop, null);
            // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
            countryPopup = new PopupWindow(content, -2, -2, true);
            countryPopup.setOutsideTouchable(true);
            RecyclerView rv = content.findViewById(R.id.rv_prefix);
            CountryCodeAdapter adapter = new CountryCodeAdapter(R.layout.item_phone_prefix_pop,
                    SessionStore.getConfig().getCountryCode());
            adapter.setOnItemClickListener((baseAdapter, v, i) -> onCountryPicked(adapter, baseAdapter, v, i));
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
        }
        countryPopup.showAsDropDown(binding.tvPhonePrefix);
    }

    private void onSubmitClick(View view) {
        // Per-type checks: phone needs a prefix, number and code; email needs an address and code.
        // A type other than 1 or 2 skips straight to the password check.
        if (accountType == 1) {
            if (TextUtils.isEmpty(binding.tvPhonePrefix.getText().toString())) {
                ToastUtils.showShortToast(getString(R.string.unknow_account_type));
                return;
            }
            if (TextUtils.isEmpty(binding.etPhone.getText())) {
                ToastUtils.showShortToast(
                        ResUtils.getContextString(this, R.string.please_input_phone_number));
                return;
            }
            if (TextUtils.isEmpty(binding.etCode.getText())) {
                ToastUtils.showShortToast(
                        ResUtils.getContextString(this, R.string.please_input_verify_code));
                return;
            }
        } else if (accountType == 2) {
            if (TextUtils.isEmpty(binding.etEmail.getText())) {
                ToastUtils.showShortToast(
                        ResUtils.getContextString(this, R.string.please_input_account));
                return;
            }
            if (TextUtils.isEmpty(binding.etCode.getText())) {
                ToastUtils.showShortToast(
                        ResUtils.getContextString(this, R.string.please_input_verify_code));
                return;
            }
        }
        if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.please_input_pwd_hint));
            return;
        }
        // Disabled before the request to block a second submit; onFlagChanged re-enables it on
        // failure or finishes on success.
        binding.tvSave.setClickable(false);
        if (accountType == 1) {
            // Phone accounts send prefix and number joined by LoginHelper.formatFullPhone; other
            // types send the email text.
            String fullPhone = LoginHelper.formatFullPhone(
                    binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString());
            presenter.changePassword(accountType, fullPhone,
                    binding.etCode.getText().toString(), binding.etPwd.getText().toString());
        } else {
            presenter.changePassword(accountType, binding.etEmail.getText().toString(),
                    binding.etCode.getText().toString(), binding.etPwd.getText().toString());
        }
    }

    private void onSendCodeClick(View view) {
        // No field checks here; the request goes out with whatever text is present, even empty.
        if (accountType == 1) {
            String fullPhone = LoginHelper.formatFullPhone(
                    binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString());
            presenter.sendVerifyCode(accountType, fullPhone);
        } else {
            presenter.sendVerifyCode(accountType, binding.etEmail.getText().toString());
        }
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void onStateChanged(boolean ok, int what) {
        // On success the presenter's value goes to the countdown handler; on failure -1 is sent
        // instead.
        if (ok) {
            countdownHandler.sendEmptyMessage(what);
        } else {
            countdownHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onFlagChanged(boolean ok) {
        // Success closes the screen; failure only makes save clickable again, leaving the inputs
        // for another try.
        if (ok) {
            finish();
        } else {
            binding.tvSave.setClickable(true);
        }
    }

    /**
     * 未登录或无法识别登录方式时的界面状态
     */
    private void showUnavailableState() {
        binding.phoneGroup.setVisibility(View.GONE);
        binding.etEmail.setVisibility(View.GONE);
        binding.unknownGroup.setVisibility(View.VISIBLE);
        // Both buttons stay unclickable here, and since no listeners are bound in this state,
        // nothing submits.
        binding.tvGetCode.setClickable(false);
        binding.tvSave.setClickable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }
}
