/*
 * Runs the sign-in screen. It works out which login methods to offer from the configured types and
 * the launch extras, builds one tab per method, and switches between the phone and email rows and
 * between the code and password rows to match the selected tab. On creation the intent fills
 * registerType, secondRegisterType and gotoMainPage; initData then narrows the available types,
 * and initViews wires listeners, tabs and the countdown handler. onNewIntent reruns those two
 * steps. Clicks check the input and pass requests to the presenter after disabling the button, and
 * the listener callbacks re-enable it and either run the code countdown or finish the login.
 */
package com.zalbenex.live.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.LoginPresenter;
import app.live.adapter.CountryCodeAdapter;
import app.binding.LoginBinding;
import app.core.SessionStore;
import app.listener2.ControlStateListener;
import app.login.CountdownHandler;
import app.login.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.ui.main.MainActivity;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import res.DrawableResources;

import java.util.Arrays;

/**
 * loginType is the one piece of state that the tab, click, submit and forgot-password paths all
 * read, so each place that changes it must also call updateViewVisibility to keep the visible
 * fields in step.
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements ControlStateListener, View.OnClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Process-wide preference store; it holds the "is_remember" flag, which initViews reads and
     * the remember toggle writes.
     */
    private static final PrefsStore prefs = PrefsStore.getInstance();

    // 0 手机验证码，1 手机密码，2 邮箱验证码，3 邮箱密码
    private int loginType = 0;
    /**
     * The types actually shown as tabs, in order. A tab's position indexes this array in
     * onTabSelected, so it must not change while tabs exist without initTabs being rerun.
     */
    private Integer[] loginTypes;
    private int registerType;
    private int secondRegisterType;
    /**
     * Countdown handler for the get-code button. It is created at the end of initViews and cleared
     * in onDestroy.
     */
    private Handler handler2;
    private LoginBinding binding;
    private boolean gotoMainPage;
    private int resultCode;

    private void showPhonePrefixPopup(TextView target) {
        // Without a country-code list from the session config there is nothing to pick from, so no
        // popup appears and the prefix stays as it is.
        if (SessionStore.getConfig() == null || SessionStore.getConfig().getCountryCode() == null) return;
        View popView = LayoutInflater.from(this).inflate(R.layout.view_phone_prefix_pop, null);
        // The two -2 values are WRAP_CONTENT. The focusable flag together with outside-touchable
        // lets a tap outside the list dismiss the popup.
        PopupWindow pop = new PopupWindow(popView, -2, -2, true);
        pop.setOutsideTouchable(true);
        RecyclerView rvPrefix = popView.findViewById(R.id.rv_prefix);
        CountryCodeAdapter adapter = new CountryCodeAdapter(R.layout.item_phone_prefix_pop, SessionStore.getConfig().getCountryCode());
        // The item handler writes the chosen code into target and closes this same popup, so each
        // popup instance carries its own target and adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> onPrefixSelected(target, adapter, pop, adapter1, view, position));
        rvPrefix.setLayoutManager(new LinearLayoutManager(this));
        rvPrefix.setAdapter(adapter);
        pop.showAsDropDown(target);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Used for switching to the secondary method. CLEAR_TOP with NEW_TASK clears activities above
     * an existing instance. gotoMainPage is forced true, so a successful login from here always
     * opens the main page.
     */
    public static void startWithRegisterType(Context context, int registerType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("registerType", registerType);
        intent.putExtra("gotoMainPage", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The resultCode extra is returned through setResult on success. gotoMainPage false makes the
     * activity finish back to the caller instead of opening the main page.
     */
    public static void startForResult(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("gotoMainPage", false);
        activity.startActivityForResult(intent, requestCode);
    }

    private int getRegisterType(Intent intent) {
        // -1 in the extra means no type was requested, so the first configured type is used. For
        // example, with configured {2, 1} and no extra, the result is 2.
        Integer[] loginTypes = LoginHelper.getConfiguredLoginTypes();
        int registerType = intent.getIntExtra("registerType", -1);
        if (registerType == -1) {
            registerType = loginTypes[0];
        }
        return registerType;
    }

    /**
     * Returns the first configured type that differs from the primary one, or -1 when only one
     * type is configured. For example, configured {2, 1} with primary 2 gives 1, and configured
     * {2} gives -1, which hides the second-login link.
     */
    private int getSecondRegisterType(Intent intent) {
        Integer[] loginTypes = LoginHelper.getConfiguredLoginTypes();
        int registerType = getRegisterType(intent);
        if (loginTypes.length > 1) {
            if (registerType == -1) {
                return loginTypes[1];
            }
            for (int i = 0; i < loginTypes.length; i++) {
                if (loginTypes[i] != registerType) {
                    return loginTypes[i];
                }
            }
        }
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected View createContentView() {
        return (binding = LoginBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These fields are set before super.onCreate so that any setup the base class runs from it
        // already sees the launch values.
        registerType = getRegisterType(getIntent());
        secondRegisterType = getSecondRegisterType(getIntent());
        gotoMainPage = getIntent().getBooleanExtra("gotoMainPage", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so none are handled after the activity is destroyed.
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets new extras here. initData is given null so saved state is not
        // reapplied, and the current loginType is kept if the new list still contains it.
        registerType = getRegisterType(intent);
        secondRegisterType = getSecondRegisterType(intent);
        gotoMainPage = intent.getBooleanExtra("gotoMainPage", true);
        initData(null);
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key saved here except resultCode is read back in initData. After recreation, the
        // success result still comes from the intent extra.
        outState.putInt("loginType", loginType);
        outState.putInt("registerType", registerType);
        outState.putBoolean("gotoMainPage", gotoMainPage);
        outState.putInt("resultCode", resultCode);
        outState.putInt("secondRegisterType", secondRegisterType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restored values replace the ones taken from the intent in onCreate. gotoMainPage
        // defaults to true if the key is absent.
        if (savedInstanceState != null) {
            loginType = savedInstanceState.getInt("loginType");
            registerType = savedInstanceState.getInt("registerType");
            secondRegisterType = savedInstanceState.getInt("secondRegisterType");
            gotoMainPage = savedInstanceState.getBoolean("gotoMainPage", true);
        }
        // Only the primary register type is passed in; LoginHelper decides which login types that
        // yields.
        loginTypes = LoginHelper.filterLoginTypes(new Integer[]{registerType});
        // 当前登录方式不在可用列表中时，使用第一个
        boolean hasSetDefaultType = Arrays.stream(loginTypes).noneMatch(this::isLoginTypeMatch);
        if (hasSetDefaultType) {
            loginType = loginTypes[0];
        }
    }

    private void initTabs() {
        // Clearing first keeps tabs from piling up when onNewIntent reruns initViews.
        binding.tabLayout.removeAllTabs();
        if (loginTypes.length == 1) {
            // With a single method there is nothing to switch between, so the selection underline
            // is hidden.
            binding.tabLayout.setSelectedTabIndicator(null);
        }
        for (int i = 0; i < loginTypes.length; i++) {
            int loginType = loginTypes[i];
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(LoginHelper.getLoginTypeLabel(loginType));
            binding.tabLayout.addTab(tab);
            // The listener is only attached after this loop, so selectTab does not call back here.
            // onTabSelected is therefore called by hand for the tab matching loginType, which
            // prefills its fields.
            if (this.loginType == loginType) {
                binding.tabLayout.selectTab(tab);
                onTabSelected(tab);
                updateViewVisibility(this.loginType);
            }
        }
        // TabLayout also selects the first tab added. Attaching the listener last keeps these
        // programmatic selections from reaching onTabSelected again.
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    private void updateViewVisibility(int loginType) {
        // Phone or email row comes from whether the type is 0/1 or 2/3, and code or password row
        // from whether it is even or odd. Any other value leaves all four views as they were.
        switch (loginType) {
            case 0:
                binding.phoneGroup.setVisibility(View.VISIBLE);
                binding.emailAccountGroup.setVisibility(View.GONE);
                binding.clCode.setVisibility(View.VISIBLE);
                binding.clPwd.setVisibility(View.GONE);
                break;
            case 1:
                binding.phoneGroup.setVisibility(View.VISIBLE);
                binding.emailAccountGroup.setVisibility(View.GONE);
                binding.clCode.setVisibility(View.GONE);
                binding.clPwd.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.phoneGroup.setVisibility(View.GONE);
                binding.emailAccountGroup.setVisibility(View.VISIBLE);
                binding.clCode.setVisibility(View.VISIBLE);
                binding.clPwd.setVisibility(View.GONE);
                break;
            case 3:
                binding.phoneGroup.setVisibility(View.GONE);
                binding.emailAccountGroup.setVisibility(View.VISIBLE);
                binding.clCode.setVisibility(View.GONE);
                binding.clPwd.setVisibility(View.VISIBLE);
                break;
        }
    }

    public Rect getImageBounds(int drawable) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode only fills outWidth and outHeight and allocates no
        // pixels, so reading the image size stays cheap.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), drawable, bitmapOptions);
        return new Rect(0, 0, bitmapOptions.outWidth, bitmapOptions.outHeight);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        // Every clickable view goes through this activity's onClick, which branches on the view
        // id.
        binding.btnLeft.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.ivToggle.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.tvPhonePrefix.setOnClickListener(this);

        // The agreement box starts unchecked each time views are set up, so the user must tick it
        // again before logging in.
        binding.ivAgree.setSelected(false);
        binding.ivRemember.setOnClickListener(this);
        // The remember choice persists across launches and is passed to the presenter with each
        // login request.
        binding.ivRemember.setSelected(prefs.getBoolean("is_remember"));
        // 设置输入框限制字数
        binding.etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        initTabs();
        // secondRegisterType 1 shows a phone-login link and 2 an email-login link. Any other value
        // except -1 shows the view with no text or icon.
        if (this.secondRegisterType != -1) {
            binding.secondLoginType.setVisibility(View.VISIBLE);
            binding.secondLoginType.setOnClickListener(this);
            switch (this.secondRegisterType) {
                case 1:
                    binding.secondLoginType.setText(R.string.phone_login);
                    Drawable drawable = DrawableResources.getDrawable(this, R.drawable.ic_login_phone);
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds come
                    // from the image's decoded size.
                    drawable.setBounds(getImageBounds(R.drawable.ic_login_phone));
                    binding.secondLoginType.setCompoundDrawables(drawable, null, null, null);
                    break;
                case 2:
                    binding.secondLoginType.setText(R.string.email_login);
                    Drawable drawable1 = DrawableResources.getDrawable(this, R.drawable.ic_login_mail);
                    drawable1.setBounds(getImageBounds(R.drawable.ic_login_mail));
                    binding.secondLoginType.setCompoundDrawables(drawable1, null, null, null);
                    break;
                default:
                    binding.secondLoginType.setText("");
                    binding.secondLoginType.setCompoundDrawables(null, null, null, null);
                    break;
            }
        } else {
            binding.secondLoginType.setVisibility(View.GONE);
        }
        // Created last because onDestroy and onStateChanged use handler2.
        handler2 = new CountdownHandler(binding.tvGetCode);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_login:
                // The agreement check comes before all field checks, so an unchecked box is always
                // reported first.
                if (!binding.ivAgree.isSelected()) {
                    ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_agree_protocol_tip));
                    return;
                }
                // Each type checks its account field and then its secret field. Password login
                // over phone (1) reports a missing number with the generic account message, while
                // code login (0) uses the phone-number message.
                if (loginType == 1) {
                    if (TextUtils.isEmpty(binding.etPhone.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etPwd.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_pwd_hint));
                        return;
                    }
                } else if (loginType == 0) {
                    if (TextUtils.isEmpty(binding.etPhone.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etCode.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                        return;
                    }
                } else if (loginType == 2) {
                    if (TextUtils.isEmpty(binding.etEmail.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etCode.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_verify_code));
                        return;
                    }
                } else if (loginType == 3) {
                    if (TextUtils.isEmpty(binding.etEmail.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etPwd.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_pwd_hint));
                        return;
                    }
                }
                submitLogin();
                break;
            case R.id.btn_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_privacy:
                LinkUtils.openPrivacyPolicy(this);
                break;
            case R.id.tv_get_code:
                if (loginType == 0) {
                    if (TextUtils.isEmpty(binding.etPhone.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_phone_number));
                        return;
                    }
                    // The button stays disabled until onStateChanged re-enables it. Types 1 and 3
                    // have no code field, so their clicks do nothing.
                    binding.tvGetCode.setClickable(false);
                    presenter.sendCodeToMobile(LoginHelper.formatFullPhone(binding.tvPhonePrefix.getText(), binding.etPhone.getText()));
                } else if (loginType == 2) {
                    if (TextUtils.isEmpty(binding.etEmail.getText())) {
                        ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.please_input_account));
                        return;
                    }
                    binding.tvGetCode.setClickable(false);
                    presenter.sendCodeToAccount(binding.etEmail.getText().toString());
                }
                break;
            case R.id.iv_toggle:
                // Selected means visible: plain text input. Deselected restores the password
                // variation. The caret is moved to the end after each change of input type.
                binding.ivToggle.setSelected(!binding.ivToggle.isSelected());
                if (binding.ivToggle.isSelected()) {
                    binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    LoginHelper.moveCursorToEnd(binding.etPwd);
                } else {
                    binding.etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    LoginHelper.moveCursorToEnd(binding.etPwd);
                }
                break;
            case R.id.tv_forget_pwd:
                // The current loginType is mapped by LoginHelper into the type ForgetPwdActivity
                // expects.
                ForgetPwdActivity.start(this, LoginHelper.getLoginTypeForCode(loginType));
                break;
            case R.id.tv_protocol:
                LinkUtils.openUserAgreement(this);
                break;
            case R.id.second_login_type:
                // Reopens this activity through startWithRegisterType, so the other method becomes
                // the primary tab.
                LoginActivity.startWithRegisterType(this, secondRegisterType);
                break;
            case R.id.iv_agree:
                binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
                break;
            case R.id.iv_remember:
                binding.ivRemember.setSelected(!binding.ivRemember.isSelected());
                // Written immediately, so the choice holds even if no login follows.
                prefs.putBoolean("is_remember", binding.ivRemember.isSelected());
                break;
            case R.id.tv_phone_prefix:
                showPhonePrefixPopup(binding.tvPhonePrefix);
                break;
        }
    }

    private void submitLogin() {
        // Phone logins send the prefix and the number as separate strings, while the get-code
        // request combines them. Email types pass loginType itself to the generic login call.
        if (loginType == 0) {
            // Disabled to block repeat submits. onLockChanged re-enables it when the outcome
            // arrives.
            binding.btnLogin.setClickable(false);
            presenter.loginWithSmsCode(binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString(),
                    binding.etCode.getText().toString(), binding.ivRemember.isSelected());
        } else if (loginType == 1) {
            binding.btnLogin.setClickable(false);
            presenter.loginWithPassword(binding.tvPhonePrefix.getText().toString(), binding.etPhone.getText().toString(),
                    binding.etPwd.getText().toString(), binding.ivRemember.isSelected());
        } else if (loginType == 2) {
            binding.btnLogin.setClickable(false);
            presenter.login(loginType, binding.etEmail.getText().toString(),
                    binding.etCode.getText().toString(), binding.ivRemember.isSelected());
        } else if (loginType == 3) {
            binding.btnLogin.setClickable(false);
            presenter.login(loginType, binding.etEmail.getText().toString(),
                    binding.etPwd.getText().toString(), binding.ivRemember.isSelected());
        }
    }

    /**
     * 手机号前缀点击监听
     */
    private static void onPrefixSelected(TextView targetView, CountryCodeAdapter adapter, PopupWindow pop, BaseQuickAdapter adapter1, View view, int position) {
        // Only the item and popup are used; withPlusPrefix formats the chosen code before it
        // replaces the prefix text, and the popup closes after one pick.
        targetView.setText(LoginHelper.withPlusPrefix(adapter.getItem(position).getCode()));
        pop.dismiss();
    }

    private boolean isLoginTypeMatch(Integer type) {
        // Predicate for the stream check in initData. The Integer is unboxed before comparing.
        return loginType == type;
    }

    @Override
    public void onStateChanged(boolean isResumed, int wait) {
        // Re-enables the get-code button whatever the outcome. If isResumed is true, wait is sent
        // as the handler's message code; otherwise -1 is sent.
        binding.tvGetCode.setClickable(true);
        if (isResumed) {
            handler2.sendEmptyMessage(wait);
        } else {
            handler2.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onLockChanged(boolean isVerifySuc) {
        // Re-enabled on both outcomes; a failure changes nothing else on screen.
        binding.btnLogin.setClickable(true);
        if (isVerifySuc) {
            ToastUtils.showShortToast(ResUtils.getContextString(this, R.string.login_success));
            LoginHelper.loadUserInfo(presenter, true, false, null);
            // The extra defaults to -1, which equals Activity.RESULT_OK, so a plain start()
            // reports success to any caller.
            setResult(getIntent().getIntExtra("resultCode", -1));
            // Launches from startWithRegisterType or start() go to the main page and clear the
            // task. startForResult launches just finish back to the caller.
            if (gotoMainPage) {
                MainActivity.startClearTask(this);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions follow loginTypes order, so position 1 in loginTypes {2, 3} gives
        // loginType 3.
        loginType = loginTypes[tab.getPosition()];
        updateViewVisibility(this.loginType);
        // 切换 tab 时拿出存储的保存信息
        if (loginType == 0 || loginType == 1) {
            // The tag marks a tab whose fields are already prefilled. setTag(true) boxes to the
            // cached Boolean.TRUE, so the identity check works, and returning to a tab keeps what
            // the user typed instead of reloading the remembered values.
            if (Boolean.TRUE != tab.getTag()) {
                binding.etPhone.setText(LoginHelper.getRememberedPhone());
                binding.tvPhonePrefix.setText(LoginHelper.getRememberedPhonePrefix());
                tab.setTag(true);
            }
            if (binding.etPhone.isFocused()) {
                // Setting the text would otherwise leave the caret where it was, so a focused
                // field gets its caret moved to the end.
                binding.etPhone.setSelection(binding.etPhone.length());
            }
        } else if (loginType == 2 || loginType == 3) {
            if (Boolean.TRUE != tab.getTag()) {
                binding.etEmail.setText(LoginHelper.getRememberedEmail());
                tab.setTag(true);
            }
            if (binding.etEmail.isFocused()) {
                binding.etEmail.setSelection(binding.etEmail.length());
            }
        }
    }


    /**
     * Nothing to do: the fields already match loginType for the current tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * onTabSelected for the new tab does all the view switching, so leaving a tab needs no
     * cleanup.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

}
