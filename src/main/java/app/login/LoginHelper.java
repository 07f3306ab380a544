/*
 * Shared login logic. It reads the configured register types from SessionStore and maps them to
 * login types and labels. It remembers the last phone, prefix and email in PrefsStore and handles
 * password visibility, cursor position and a country-code popup. It also builds the login and
 * member-info requests that run through an RxPresenter. Register types use 1 for phone and 2 for
 * email. Login types use 0 for phone, 1 and 3 for password and 2 for email, and filterLoginTypes
 * turns the first set into the second. Country codes are stored and shown with a leading plus, and
 * formatFullPhone strips it.
 */
package app.login;

import app.base.RxPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SessionStore;

import app.live.adapter.CountryCodeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.model.CountryCodeBean;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.PrefsStore;
import com.smallnine.live.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 登录统一辅助类
 */
public class LoginHelper {
    /**
     * Read once when the class loads, so AppManager.context must be set before any LoginHelper
     * method runs. It may hold no plus sign, which getDefaultPrefix adds.
     */
    private static final String defaultCountryCode = AppManager.context.getString(R.string.default_country_code);

    /**
     * 根据注册类型返回对应的label: 1手机注册, 2邮箱注册
     */
    public static String getRegisterTypeLabel(int type) {
        switch (type) {
            case 1:
                return ResUtils.getAppString(R.string.phone_register);
            case 2:
                return ResUtils.getAppString(R.string.email_register);
            default:
                // Any other type throws IllegalArgumentException instead of returning a fallback
                // label.
                throw new IllegalArgumentException("not support this phone_register type :" + type);
        }

    }

    /**
     * @return 获取已经设置的登录方式
     */
    public static Integer[] getConfiguredLoginTypes() {
        // Splits the comma list and keeps each entry that parses as an integer. Entries are not
        // trimmed, so "1,2" gives [1, 2] but "1, 2" gives [1]. A list with no valid entry falls
        // back to [1].
        final String register_way_str = SessionStore.getRegisterWay2();
        final ArrayList<Integer> register_ways = new ArrayList<>();
        String[] parts = register_way_str.split(",");
        for (int i = 0; i < parts.length; i++) {
            try {
                register_ways.add(Integer.valueOf(parts[i]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (register_ways.isEmpty()) {
            return getDefaultLoginType();
        }
        return register_ways.toArray(new Integer[0]);
    }

    public static void saveRememberedPhone(@NonNull CharSequence aCode, @NonNull CharSequence phone) {
        // Both values pass through toNonEmptyString, which throws on empty input. The phone is
        // written first, so an empty code throws after the phone has already been saved.
        PrefsStore.getInstance().putString("remember_phone", TextHelper.toNonEmptyString(phone));
        PrefsStore.getInstance().putString("remember_phone_prefix", LoginHelper.withPlusPrefix(TextHelper.toNonEmptyString(aCode)));
    }

    /**
     * 光标移动到何处
     */
    public static void moveCursorTo(EditText editText, int pos) {
        final Editable text = editText.getText();
        // An empty field has no text to place the cursor in.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Positions past the end are clamped: for "abc" and pos 5 the cursor goes to 3.
        if (editText.length() < pos) {
            editText.setSelection(editText.length());
        } else {
            editText.setSelection(pos);
        }
    }

    public static void togglePasswordVisibility(View switchPasswordVisibility, EditText passwordView) {
        // The toggle's selected state decides the mode: selected shows plain text, unselected uses
        // the password variation, and either way the cursor goes back to the end.
        switchPasswordVisibility.setSelected(!switchPasswordVisibility.isSelected());
        if (switchPasswordVisibility.isSelected()) {
            passwordView.setInputType(InputType.TYPE_CLASS_TEXT);
            LoginHelper.moveCursorToEnd(passwordView);
        } else {
            passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            LoginHelper.moveCursorToEnd(passwordView);
        }
    }

    public static void showPhonePrefixPopup(Context context, final TextView textView) {
        // No popup is shown without a loaded config and country-code list.
        if (SessionStore.getConfig() == null || SessionStore.getConfig().getCountryCode() == null) {
            return;
        }
        final View contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_phone_prefix_pop, null);
        // The final true makes the popup focusable, and setOutsideTouchable lets a touch outside
        // it dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_prefix);
        final CountryCodeAdapter adapter = new CountryCodeAdapter(R.layout.item_phone_prefix_pop, SessionStore.getConfig().getCountryCode());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The chosen item's code is shown with a plus, so "86" becomes "+86", and then the
                // popup closes.
                textView.setText(LoginHelper.withPlusPrefix(adapter.getItem(position).getCode()));
                popupWindow.dismiss();
            }

        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        popupWindow.showAsDropDown(textView);
    }

    public static String withPlusPrefix(CharSequence aCode) {
        final String code = TextHelper.toNonEmptyString(aCode);
        // "+86" is returned unchanged and "86" becomes "+86"; empty or null input throws from
        // toNonEmptyString.
        if (code.startsWith("+")) {
            return code;
        }
        return "+" + code;
    }

    public static int getRememberedLoginType(UserInfo userInfo) {

        // Returns -1 when the session stores no user info. Otherwise the passed userInfo decides:
        // an email gives 2 before a mobile number gives 1.
        if (SessionStore.getUserInfo() == null) {
            return -1;
        }

        if (!TextUtils.isEmpty(userInfo.getUserEmail())) {
            return 2;
        }

        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            return 1;
        }
        return -1;
    }

    public static String getRememberedEmail() {
        String email = PrefsStore.getInstance().getString("remember_email");
        // A missing value reads as the empty string.
        return TextUtils.isEmpty(email) ? "" : email;
    }

    /**
     * 获取上次登录的phone, 为空时返回空串
     */
    public static String getRememberedPhone() {
        String phone = PrefsStore.getInstance().getString("remember_phone");
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public static String getRememberedPhonePrefix() {
        String phone_code = PrefsStore.getInstance().getString("remember_phone_prefix");
        // With nothing stored, the default code is returned as configured, with no plus added. A
        // stored value always gets the plus prefix.
        return TextUtils.isEmpty(phone_code) ? defaultCountryCode : withPlusPrefix(phone_code);

    }

    /**
     * Delivers the current user to callback. Visitors get null at once. Cached info is returned
     * unless forceFresh is set. Otherwise the member-info request runs, and a successful result is
     * saved to SessionStore before the callback sees it. Every path ends the callback with
     * onFinished, and a null callback is allowed.
     */
    @SuppressLint("CheckResult")
    public static void loadUserInfo(final RxPresenter presenter,
                                    boolean forceFresh,
                                    boolean useDifferentThread,
                                    final BaseObserver<UserInfo> callback) {
        //访客用户
        if (SessionStore.isNotLoggedIn()) {
            if (callback != null) {
                callback.onSuccess(null, "visitor user");
                callback.onFinished();
            }
            return;
        }
        prepareUserInfoRequest(presenter);

        // The request observable is built on every non-visitor call but is subscribed only when a
        // fresh load is needed.
        Observable<BaseResp<UserInfo>> observable = presenter.getApi()
                .getMemberInfo(RequestUtils.toGsonBody(new JsonObject()));
        BaseObserver<UserInfo> userInfoBaseObserver = new BaseObserver<UserInfo>() {
            @Override
            public void onException(Pair<Integer, String> pair) {
                if (callback != null) {
                    callback.onException(pair);
                    callback.onFinished();
                }
            }

            @Override
            public void onServerError(int error, String msg) {
                if (callback != null) {
                    callback.onServerError(error, msg);
                    callback.onFinished();
                }
            }

            @Override
            public void onSuccess(UserInfo userInfo, String msg) {
                // Saved before notifying, so the callback and later cached reads see the same
                // user.
                SessionStore.saveUserInfo(userInfo);

                if (callback != null) {
                    callback.onSuccess(userInfo, "");
                    callback.onFinished();
                }
            }
        };

        final UserInfo cacheUserInfo = SessionStore.getUserInfo();
        //第一次没有请求或者强制刷新
        if (forceFresh || cacheUserInfo == null) {
            if (useDifferentThread) {
                // subscribeWith2 goes through the presenter. The other branch subscribes directly
                // on the io scheduler and observes on the main thread.
                presenter.subscribeWith2(observable, userInfoBaseObserver);
            } else {
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(userInfoBaseObserver);
            }
        } else {
            //直接走缓存
            if (callback != null) {
                callback.onSuccess(cacheUserInfo, "");
                callback.onFinished();
            }
        }

    }

    @SuppressLint("CheckResult")
    public static void prepareUserInfoRequest(final RxPresenter presenter) {
    }

    /**
     * Throws on empty input, so nothing is stored for a blank email.
     */
    public static void saveRememberedEmail(CharSequence aEmail) {
        PrefsStore.getInstance().putString("remember_email", TextHelper.toNonEmptyString(aEmail));
    }

    /**
     * 移动光标到最后
     */
    public static void moveCursorToEnd(EditText editText) {
        moveCursorTo(editText, editText.length());
    }

    /**
     * Used by filterLoginTypes; isEmailLogin and isPhoneLogin below perform the same tests.
     */
    private static boolean isEmailType(Integer login_type) {
        return 2 == login_type;
    }

    /**
     * Create a complete phone number eg: 86-10000000000
     */
    public static String formatFullPhone(final CharSequence countryCode, CharSequence phone) {
        // For example, "+86" and "10000000000" give "86-10000000000"; an empty country code
        // throws.
        return stripPlus(countryCode) + "-" + phone;
    }

    public static String stripPlus(final CharSequence countryCode) {
        // Removes every plus sign, not only a leading one.
        return TextHelper.toNonEmptyString(countryCode).replace("+", "");
    }

    public static String getDefaultPrefix() {
        return withPlusPrefix(defaultCountryCode);
    }

    public static Integer[] getDefaultLoginTypes() {
        Integer[] defaultLoginType = getDefaultLoginType();
        // Filters the default [1], which yields the phone login types [0, 1].
        return filterLoginTypes(defaultLoginType);
    }

    public static int getLoginTypeForCode(int loginCode) {
        // Login codes 2 and 3 map to register type 2 (email); every other code, including 0 and 1,
        // maps to 1 (phone).
        switch (loginCode) {
            case 2:
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    private static boolean isPhoneType(Integer login_type) {
        return 1 == login_type;
    }

    public static Integer[] getDefaultLoginType() {
        return new Integer[]{
                1
        };
    }

    private static boolean isEmailLogin(Integer login_type) {
        return 2 == login_type;
    }

    private static boolean isPhoneLogin(Integer login_type) {
        return 1 == login_type;
    }

    /**
     * 账号登录
     *
     * @param login_type 2:验证码登录, 3:密码登录
     */
    public static void loginByAccount(RxPresenter presenter,
                                      ApiStores api,
                                      final int login_type,
                                      @NonNull final String account,
                                      @NonNull final String code,
                                      BaseObserver<LoginUserInfo> callback) {
        final JsonObject body = new JsonObject();
        body.addProperty("channel_code", SessionStore.getChannelCode());
        body.addProperty("account", account);
        // Type 2 sends the verification code. Type 3 sends "0" as the code and the input as the
        // password. Any other type sends neither.
        if (2 == login_type) {
            body.addProperty("code", code);
        } else if (3 == login_type) {
            body.addProperty("code", "0");
            body.addProperty("password", code);
        }
        body.addProperty("device_type", "android");

        // Uses RequestUtils.toGsonBody, while loginByMobilePassword builds its body with
        // presenter.buildBodyFromGson.
        presenter.subscribeWith2(api.loginWithNewMail(RequestUtils.toGsonBody(body)), callback);

    }

    /**
     * 手机号密码登录
     */
    public static void loginByMobilePassword(RxPresenter presenter,
                                             ApiStores api,
                                             @NonNull final String mobile,
                                             @NonNull final String password,
                                             BaseObserver<LoginUserInfo> callback) {
        final JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        body.addProperty("device_type", "android");
        presenter.subscribeWith2(api.loginUser(presenter.buildBodyFromGson(body)), callback);
    }

    public static Integer[] filterLoginTypes(Integer[] loginTypes) {
        // Maps register types to login types. Phone plus email gives [0, 1, 2, 3], email alone
        // gives [2, 3] and phone alone gives [0, 1]. Input with neither, such as an empty array,
        // falls through to getDefaultLoginTypes, which filters [1] and so returns [0, 1] without
        // looping again.
        if (Arrays.stream(loginTypes).anyMatch(LoginHelper::isPhoneType) &&
                Arrays.stream(loginTypes).anyMatch(LoginHelper::isEmailType))
            return new Integer[]
                    {
                            0,
                            1,
                            2,
                            3
                    };

        if (Arrays.stream(loginTypes).anyMatch(LoginHelper::isEmailLogin)) {
            return new Integer[]
                    {
                            2,
                            3
                    };
        }

        if (Arrays.stream(loginTypes).anyMatch(LoginHelper::isPhoneLogin)) {
            return new Integer[]
                    {
                            0,
                            1
                    };
        }
        return getDefaultLoginTypes();
    }

    /**
     * 根据登录方式返回label: 0手机登录, 1和3密码登录, 2邮箱登录
     */
    public static String getLoginTypeLabel(int type) {
        switch (type) {
            case 0:
                return ResUtils.getAppString(R.string.phone_login);
            case 1:
            case 3:
                return ResUtils.getAppString(R.string.password_login);
            case 2:
                return ResUtils.getAppString(R.string.email_login);
            default:
                // Unknown types throw instead of returning a default label.
                throw new IllegalArgumentException("not support this login type :" + type);
        }

    }
}
