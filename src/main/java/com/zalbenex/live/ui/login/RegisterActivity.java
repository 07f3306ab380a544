/*
 * A sign-up screen that creates an account by phone or by email, each with a verification code and
 * a password typed twice. The allowed modes come from LoginHelper and become tabs; registerType
 * holds the current mode, which picks the visible field groups and the presenter call made on
 * submit. The presenter reports back through the PlayerEventListener methods: two of them drive
 * the phone and email countdown handlers, two call register, and onLockChanged ends the screen.
 * initData must set registerTypes and binding must exist before initViews runs setupTabs.
 */
package com.zalbenex.live.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RegisterBinding;
import app.account.RegisterPresenter;
import app.core.SessionStore;
import app.listener2.PlayerEventListener;
import app.login.CountdownHandler;
import app.login.LoginHelper;
import app.live.adapter.CountryCodeAdapter;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.model.CountryCodeBean;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.listener.ItemClickListener;

import java.util.Arrays;

public class RegisterActivity extends MvpActivity<RegisterPresenter> implements PlayerEventListener, View.OnClickListener {

    /**
     * Created in initViews and bound to the get-code text view. onStateChanged sends it the
     * seconds left, or -1.
     */
    private CountdownHandler phoneCountdownHandler;
    /**
     * The email counterpart of phoneCountdownHandler, bound to the get-email-code view and driven
     * by onSeekChanged.
     */
    private CountdownHandler emailCountdownHandler;
    // 1: register by phone, 2: register by email
    private int registerType = 1;
    private RegisterBinding binding;
    /**
     * The configured registration modes in tab order, so tab position i maps to registerTypes[i].
     */
    private Integer[] registerTypes;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The Integer is unboxed, so this compares values, not references.
     */
    private boolean isCurrentRegisterType(Integer type) {
        return type == registerType;
    }

    /**
     * Used as a predicate over registerTypes. The value 1 means phone mode.
     */
    private static boolean isPhoneRegisterType(Integer type) {
        return type == 1;
    }

    /**
     * Builds one tab per configured mode and selects the tab for the current mode. The tab
     * listener is added only after the loop, so adding and selecting tabs here fires no callback,
     * and the views are updated directly. Example: registerTypes [2, 1] with registerType 1 gives
     * the email tab first and the phone tab selected, showing the phone groups.
     */
    private void setupTabs() {
        // The default dial prefix is shown only when phone mode is offered.
        if (Arrays.stream(registerTypes).anyMatch(RegisterActivity::isPhoneRegisterType)) {
            binding.tvPhonePrefix.setText(LoginHelper.getDefaultPrefix());
        }

        for (Integer registerType : registerTypes) {
            final TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(LoginHelper.getRegisterTypeLabel(registerType));
            tab.setTag(registerType);
            binding.tabLayout.addTab(tab);
            if (this.registerType == registerType) {
                binding.tabLayout.selectTab(tab);
                updateRegisterTypeViews();
            }
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position indexes registerTypes because the tabs were added in that same order.
                registerType = registerTypes[tab.getPosition()];
                updateRegisterTypeViews();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Does nothing unless the session config and its country-code list are both present.
     */
    @SuppressLint("InflateParams")
    private void showPhonePrefixPopup() {
        if (SessionStore.getConfig() != null && SessionStore.getConfig().getCountryCode() != null) {

            View contentView = LayoutInflater.from(this).inflate(R.layout.view_phone_prefix_pop, null);
            // The last argument makes the popup focusable. Together with outside touch, a tap
            // outside it dismisses it.
            PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);

            RecyclerView recyclerView = contentView.findViewById(R.id.rv_prefix);

            CountryCodeAdapter adapter = new CountryCodeAdapter(R.layout.item_phone_prefix_pop, SessionStore.getConfig().getCountryCode());

            adapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                    // Reads the country code by the clicked position, adds a plus sign, writes it
                    // to the prefix view and closes the popup. The phone code request and phone
                    // registration later read this text.
                    final CountryCodeBean codeBean = adapter.getItem(postion);
                    final String prefix = LoginHelper.withPlusPrefix(codeBean.getCode());
                    binding.tvPhonePrefix.setText(prefix);
                    popupWindow.dismiss();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            popupWindow.showAsDropDown(binding.tvPhonePrefix);
        }
    }

    /**
     * Values other than 1 and 2 leave the visibility unchanged.
     */
    private void updateRegisterTypeViews() {
        if (registerType == 1) {
            binding.clEmailAccount.setVisibility(View.GONE);
            binding.phoneGroup.setVisibility(View.VISIBLE);
            binding.emailGroup.setVisibility(View.GONE);
            binding.emailCodeGroup.setVisibility(View.GONE);
            binding.phoneCodeGroup.setVisibility(View.VISIBLE);
        }
        if (registerType == 2) {
            binding.clEmailAccount.setVisibility(View.VISIBLE);
            binding.phoneGroup.setVisibility(View.GONE);
            binding.emailGroup.setVisibility(View.VISIBLE);
            binding.emailCodeGroup.setVisibility(View.VISIBLE);
            binding.phoneCodeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The shared path from both success callbacks to presenter.register. The type tells the
     * presenter which mode produced the credentials.
     */
    private void requestRegister(int registerType, String username, String pwd) {
        presenter.register(registerType, username, pwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onTextSent(String account, String code) {
        // Called after an email registration succeeds. It sends account and code on as username
        // and password with type 2.
        requestRegister(2, account, code);
    }

    @Override
    public void onInfoReceived(String prefix, String phone, String account, String pwd) {
        // The loading indicator shown here is hidden again in onLockChanged.
        postShowLoading();
        requestRegister(1, account, pwd);
    }

    @Override
    public void onStateChanged(boolean needTwoStep, int secondsLeft) {
        // The flag picks the message: secondsLeft starts the phone countdown, otherwise -1 is sent
        // to the handler.
        if (needTwoStep) {
            phoneCountdownHandler.sendEmptyMessage(secondsLeft);
        } else {
            phoneCountdownHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (savedInstanceState != null) {
            registerType = savedInstanceState.getInt("registerType");
        }
        registerTypes = LoginHelper.getConfiguredLoginTypes();
        if (Arrays.stream(registerTypes).noneMatch(this::isCurrentRegisterType)) {
            registerType = registerTypes[0];
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected View createContentView() {
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onSeekChanged(boolean needTwoStep, int secondsLeft) {
        if (needTwoStep) {
            emailCountdownHandler.sendEmptyMessage(secondsLeft);
        } else {
            emailCountdownHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onLockChanged(boolean hasAccount) {
        cancelLoading();
        if (hasAccount) {
            ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_success));
            MainActivity.startClearTask(this);
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for a phone code once a number is entered. The button is made unclickable
            // first, so a second tap cannot send another request.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(binding.etPhone.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                } else {
                    binding.tvGetCode.setClickable(false);
                    presenter.sendCodeToMobile(binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString());
                }
                break;

            // Checks in order the account, a non-empty email and the email format, stopping at the
            // first failure with its own toast.
            case R.id.tv_get_email_code:
                if (TextUtils.isEmpty(binding.etEmailAccount.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                    return;
                }
                if (TextUtils.isEmpty(binding.etEmail.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_email_address));
                    return;
                }
                if (!RegexUtils.isEmail(binding.etEmail.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.hint_email_format_error));
                    return;
                }
                binding.tvGetEmailCode.setClickable(false);
                presenter.sendCodeToEmail(binding.etEmailAccount.getText().toString(), binding.etEmail.getText().toString());
                break;
            // Validation runs in a fixed order and stops at the first failure: agreement ticked,
            // then the current mode's fields, then both passwords non-empty and equal. Only then
            // is the button disabled and the mode's presenter call made. onErrorReceived makes the
            // button clickable again.
            case R.id.btn_register:
                if (!binding.ivAgree.isSelected()) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_agree_protocol_tip));
                    return;
                }
                if (registerType == 1) {
                    if (TextUtils.isEmpty(binding.etPhone.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etCode.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                        return;
                    }
                }
                if (registerType == 2) {
                    if (TextUtils.isEmpty(binding.etEmailAccount.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }

                    if (TextUtils.isEmpty(binding.etEmail.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_email_address));
                        return;
                    }

                    if (!RegexUtils.isEmail(binding.etEmail.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.hint_email_format_error));
                        return;
                    }

                    if (TextUtils.isEmpty(binding.etEmailCode.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                        return;
                    }
                }
                if (TextUtils.isEmpty(binding.etPwdOne.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_pwd_hint));
                    return;
                }
                if (TextUtils.isEmpty(binding.etPwdTwo.getText())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_confirm_pwd_hint));
                    return;
                }
                if (!binding.etPwdOne.getText().toString().equals(binding.etPwdTwo.getText().toString())) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.register_pwd_error));
                    return;
                }
                binding.btnRegister.setClickable(false);
                // The phone call sends the prefix shown in tvPhonePrefix, either the default from
                // setupTabs or the one picked in the popup.
                if (registerType == 1) {
                    presenter.registerByMobile(binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString(), binding.etCode.getText().toString(), binding.etPwdOne.getText().toString());
                } else if (registerType == 2) {
                    presenter.registerByEmail(binding.etEmailAccount.getText().toString(), binding.etEmail.getText().toString(), binding.etEmailCode.getText().toString(), binding.etPwdOne.getText().toString());
                }
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_agree:
                // The selected state is the agreement flag that the register branch checks.
                v.setSelected(!v.isSelected());
                break;
            case R.id.tv_protocol:
                LinkUtils.openUserAgreement(this);
                break;
            case R.id.tv_privacy:
                LinkUtils.openPrivacyPolicy(this);
                break;
            case R.id.tv_phone_prefix:
                showPhonePrefixPopup();
                break;
            case R.id.iv_toggle_one:
                // Selected shows the password as plain text; unselected restores the password
                // type. The cursor is moved to the end after each change of input type.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    binding.etPwdOne.setInputType(InputType.TYPE_CLASS_TEXT);
                    LoginHelper.moveCursorToEnd(binding.etPwdOne);
                } else {
                    binding.etPwdOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    LoginHelper.moveCursorToEnd(binding.etPwdOne);
                }
                break;
            case R.id.iv_toggle_two:
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    binding.etPwdTwo.setInputType(InputType.TYPE_CLASS_TEXT);
                    LoginHelper.moveCursorToEnd(binding.etPwdTwo);
                } else {
                    binding.etPwdTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    LoginHelper.moveCursorToEnd(binding.etPwdTwo);
                }
                break;
            case R.id.info: {
                Snackbar.make(v, getString(R.string.tip_correct_account_form), Snackbar.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public void onErrorReceived(String errorMsg) {
        binding.btnRegister.setClickable(true);
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        this.phoneCountdownHandler.removeCallbacksAndMessages(null);
        this.emailCountdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key initData reads back on recreation.
        outState.putInt("registerType", registerType);
    }

    /**
     * setFilters replaces the whole filter array, so each field keeps only its last length limit:
     * phone 15, codes 8, passwords 18, account and email 30.
     */
    @Override
    protected void initViews() {
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.etEmailCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        // The handlers are created before setupTabs and before any get-code tap can start a
        // request.
        phoneCountdownHandler = new CountdownHandler(binding.tvGetCode);
        emailCountdownHandler = new CountdownHandler(binding.tvGetEmailCode);

        binding.info.setOnClickListener(this);
        binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.etPwdOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.etPwdTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        binding.etEmailAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.etEmailCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.btnLeft.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.tvPhonePrefix.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvGetEmailCode.setOnClickListener(this);
        binding.ivToggleOne.setOnClickListener(this);
        binding.ivToggleTwo.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);

        // The agreement starts unticked, so the user must tap it before registering.
        binding.ivAgree.setSelected(false);

        // Runs last, after the views and listeners are set, because it may call
        // updateRegisterTypeViews on binding.
        setupTabs();
    }
}
