/*
 * Signs the user in by account and password (login), by mobile and SMS code (loginWithSmsCode) or
 * by mobile and password (loginWithPassword), and requests login codes by mobile or by account.
 * Each login first asks the view for a delayed loading indicator. It then sends the encrypted
 * credentials through LoginHelper or the API, and cancels the indicator in onFinished. On a
 * non-null LoginUserInfo it optionally remembers the email or phone, then saveLoginInfo stores the
 * session in SessionStore. The view learns the outcome through onLockChanged, which is true only
 * when a session was actually saved; code requests report onStateChanged with a retry countdown.
 */
package app.account;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.ToastUtils;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.listener2.ControlStateListener;
import app.login.LoginHelper;
import app.login.SecondsObserver;

/**
 * Presenter responsible for login operations.
 */
public class LoginPresenter extends ValueHolder<ControlStateListener> {

    public LoginPresenter(ControlStateListener viewListener) {
        super(viewListener);
    }

    /**
     * Persist login information obtained from the backend.
     */
    private void saveLoginInfo(LoginUserInfo loginUserInfo) {
        // Both checks must pass before anything is stored: an id of 0 or below, or a null or empty
        // token, is reported as a failed login through onLockChanged(false). Example: id 42 with
        // token "abc" is saved under the key "42" and reports true.
        int uid = loginUserInfo.getId();
        String token = loginUserInfo.getToken();
        if (uid > 0 && !TextUtils.isEmpty(token)) {
            SessionStore.saveLogin(String.valueOf(loginUserInfo.getId()), token, loginUserInfo);
            postShowLoading().onLockChanged(true);
        } else {
            postShowLoading().onLockChanged(false);
        }
    }

    /**
     * Send a login verification code to the specified mobile number.
     */
    public void sendCodeToMobile(String mobile) {
        JSONObject params = new JSONObject();
        // Login codes carry type 3; the number is sent as typed, without a country code, encrypted
        // with CryptoUtils.encrypt.
        params.put("mobile", CryptoUtils.encrypt(mobile));
        params.put("type", 3);
        // Both failures report onStateChanged(false, 0); onRetrySeconds reports true with the
        // server's seconds so the view can count down before another request.
        SecondsObserver observer = new SecondsObserver() {
            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                postShowLoading().onStateChanged(false, 0);
            }

            @Override
            public void onServerError(int code, String error) {
                ToastUtils.showShortToast(error);
                postShowLoading().onStateChanged(false, 0);
            }

            @Override
            public void onRetrySeconds(String msg, int seconds) {
                ToastUtils.showShortToast(msg);
                postShowLoading().onStateChanged(true, seconds);
            }
        };
        subscribeWith2(getApi().sendVerificationCode(buildBodyFromFastjson(params)), observer);
    }

    /**
     * Send a login verification code to the specified account.
     */
    public void sendCodeToAccount(String account) {
        JSONObject params = new JSONObject();
        // The account name is sent unencrypted here, unlike the mobile number in sendCodeToMobile,
        // and goes to the mail-code endpoint.
        params.put("account", account);
        params.put("type", 3);
        SecondsObserver observer = new SecondsObserver() {
            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                postShowLoading().onStateChanged(false, 0);
            }

            @Override
            public void onServerError(int code, String error) {
                ToastUtils.showShortToast(error);
                postShowLoading().onStateChanged(false, 0);
            }

            @Override
            public void onRetrySeconds(String msg, int seconds) {
                ToastUtils.showShortToast(msg);
                postShowLoading().onStateChanged(true, seconds);
            }
        };
        subscribeWith2(getApi().sendMailCode(buildBodyFromFastjson(params)), observer);
    }

    /**
     * Login with account credentials.
     */
    public void login(int type, String account, String password, boolean rememberPwd) {
        // Only type 3 has its password encrypted; for every other type the password string reaches
        // LoginHelper exactly as received.
        String encryptedPassword = type == 3 ? CryptoUtils.encrypt(password) : password;
        // The indicator is requested with a delay of 500 before the call, and onFinished below
        // cancels it.
        postShowLoading().showLoadingDelayed(500);
        LoginHelper.loginByAccount(this,
                getApi(),
                type,
                account,
                encryptedPassword,
                new BaseObserver<LoginUserInfo>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onSuccess(LoginUserInfo money, String msg) {
                        if (money != null) {
                            if (rememberPwd) {
                                LoginHelper.saveRememberedEmail(account);
                            }
                            LoginPresenter.this.saveLoginInfo(money);
                        } else {
                            ToastUtils.showShortToast(msg);
                            postShowLoading().onLockChanged(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Cancelling happens only here, not in the success or error handlers, so
                        // dismissing the indicator depends on this callback being reached.
                        postShowLoading().cancelLoading();
                    }
                });
    }

    /**
     * Fast login leveraging SMS verification codes.
     */
    public void loginWithSmsCode(String countryCode, String account, String code, boolean rememberPwd) {
        postShowLoading().showLoadingDelayed(500);
        // formatFullPhone joins country code and number; this path RSA-encrypts the result,
        // whereas loginWithPassword uses CryptoUtils.encrypt on the same full number.
        String fullPhone = LoginHelper.formatFullPhone(countryCode, account);
        String encryptedPhone = CryptoUtils.encryptRsa(AppManager.getContext(), fullPhone);
        // This body is built with Gson's JsonObject and buildBodyFromGson rather than fastjson,
        // and it adds device_type "android".
        JsonObject params = new JsonObject();
        params.addProperty("mobile", encryptedPhone);
        params.addProperty("code", code);
        params.addProperty("device_type", "android");
        subscribeWith2(getApi().loginWithSmsCode(buildBodyFromGson(params)),
                new BaseObserver<LoginUserInfo>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onSuccess(LoginUserInfo data, String msg) {
                        if (data != null) {
                            if (rememberPwd) {
                                // The phone is remembered as separate country code and number, not
                                // as the formatted full number that was sent.
                                LoginHelper.saveRememberedPhone(countryCode, account);
                            }
                            LoginPresenter.this.saveLoginInfo(data);
                        } else {
                            ToastUtils.showShortToast(msg);
                            postShowLoading().onLockChanged(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        postShowLoading().cancelLoading();
                    }
                });
    }

    /**
     * Login using mobile number and password.
     */
    public void loginWithPassword(String countryCode, String account, String password, boolean rememberPwd) {
        postShowLoading().showLoadingDelayed(500);
        String fullPhone = LoginHelper.formatFullPhone(countryCode, account);
        // Phone and password are both encrypted with CryptoUtils.encrypt before
        // LoginHelper.loginByMobilePassword builds the request.
        String encryptedPhone = CryptoUtils.encrypt(fullPhone);
        String encryptedPassword = CryptoUtils.encrypt(password);
        LoginHelper.loginByMobilePassword(this,
                getApi(),
                encryptedPhone,
                encryptedPassword,
                new BaseObserver<LoginUserInfo>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onLockChanged(false);
                    }

                    @Override
                    public void onSuccess(LoginUserInfo data, String msg) {
                        if (data != null) {
                            if (rememberPwd) {
                                LoginHelper.saveRememberedPhone(countryCode, account);
                            }
                            LoginPresenter.this.saveLoginInfo(data);
                        } else {
                            ToastUtils.showShortToast(msg);
                            postShowLoading().onLockChanged(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        postShowLoading().cancelLoading();
                    }
                });
    }
}
