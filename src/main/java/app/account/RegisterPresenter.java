/*
 * Runs the sign-up screen: it requests registration codes by phone or email, creates the account
 * with registerByEmail or registerByMobile, and can log in afterwards through register. The
 * registration calls RSA-encrypt the password (and the phone), and attach SessionStore's channel
 * code and visitor id. On success they save the account through SavedAccountStore and LoginHelper,
 * then hand the encrypted credentials to the view through onTextSent or onInfoReceived. register
 * reuses LoginHelper's login calls and stores the session only for a positive id and a non-empty
 * token, reporting onLockChanged. Phone-code countdowns go to onStateChanged, email ones to
 * onSeekChanged.
 */
package app.account;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LoginUserInfo;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.ToastUtils;

import app.base.ValueHolder;
import app.core.SessionStore;
import app.listener2.PlayerEventListener;
import app.login.LoginHelper;
import app.login.SecondsObserver;
import app.store.SavedAccountStore;

/**
 * Presenter responsible for registration flow.
 */
public class RegisterPresenter extends ValueHolder<PlayerEventListener> {

    public RegisterPresenter(PlayerEventListener viewListener) {
        super(viewListener);
    }

    /**
     * Persist login information obtained from the backend.
     */
    private void saveLoginInfo(LoginUserInfo loginUserInfo) {
        // The id must be above 0 and the token non-empty; otherwise nothing is stored and the view
        // gets onLockChanged(false).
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
     * Send mobile verification code for registration.
     */
    public void sendCodeToMobile(String countryCode, String account) {
        // Registration codes carry type 1 and the full number built from country code and phone,
        // encrypted with CryptoUtils.encrypt.
        String fullPhone = LoginHelper.formatFullPhone(countryCode, account);
        JSONObject params = new JSONObject();
        params.put("mobile", CryptoUtils.encrypt(fullPhone));
        params.put("type", 1);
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
     * Send email verification code for registration.
     */
    public void sendCodeToEmail(String account, String email) {
        // The account name and the mail address are both sent unencrypted, together with type 1.
        JSONObject params = new JSONObject();
        params.put("account", account);
        params.put("mail", email);
        params.put("type", 1);
        // This observer reports to onSeekChanged instead of onStateChanged, so the email countdown
        // has a callback of its own: false with 0 on failure, true with the server's seconds
        // otherwise.
        SecondsObserver observer = new SecondsObserver() {
            @Override
            public void onException(Pair<Integer, String> error) {
                ToastUtils.showShortToast(error.second);
                postShowLoading().onSeekChanged(false, 0);
            }

            @Override
            public void onServerError(int code, String error) {
                ToastUtils.showShortToast(error);
                postShowLoading().onSeekChanged(false, 0);
            }

            @Override
            public void onRetrySeconds(String msg, int seconds) {
                ToastUtils.showShortToast(msg);
                postShowLoading().onSeekChanged(true, seconds);
            }
        };
        subscribeWith2(getApi().sendMailCode(buildBodyFromFastjson(params)), observer);
    }

    /**
     * Logs in by mobile (type 1) or by account (type 2).
     */
    public void register(int type, String account, String password) {
        // Shared by both login paths: a failed call or a null payload ends in
        // onLockChanged(false), and a payload goes through saveLoginInfo.
        BaseObserver<LoginUserInfo> commonObserver = new BaseObserver<LoginUserInfo>() {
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
                    RegisterPresenter.this.saveLoginInfo(data);
                } else {
                    ToastUtils.showShortToast(msg);
                    postShowLoading().onLockChanged(false);
                }
            }
        };

        // account and password are handed to LoginHelper unchanged, so any encryption has to be
        // done by the caller; registerByEmail and registerByMobile give the view RSA-encrypted
        // values. A type other than 1 or 2 sends nothing and calls no callback.
        if (type == 1) {
            LoginHelper.loginByMobilePassword(this, getApi(), account, password, commonObserver);
        } else if (type == 2) {
            // Type 2 logs in through loginByAccount with the fixed login type 3.
            LoginHelper.loginByAccount(this,
                    getApi(),
                    3,
                    account,
                    password,
                    commonObserver);
        }
    }

    /**
     * Register with email and verification code.
     */
    public void registerByEmail(String account, String email, String code, String password) {
        // The encrypted value is kept in a variable because the success handler passes this value,
        // not the plain password, on to onTextSent.
        String encPassword = CryptoUtils.encryptRsa(AppManager.getContext(), password);
        JSONObject params = new JSONObject();
        params.put("account", account);
        params.put("mail", email);
        params.put("code", code);
        params.put("password", encPassword);
        // Channel code and visitor id are read from SessionStore at the moment of the call and
        // sent with the registration.
        params.put("channel_code", SessionStore.getChannelCode());
        params.put("guest_id", SessionStore.getVisitorUid());
        params.put("device_type", "android");
        subscribeWith2(getApi().registerUserByMail(buildBodyFromFastjson(params)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        // A failure reported through onException shows no toast here, only
                        // onErrorReceived; onServerError does both.
                        postShowLoading().onErrorReceived(error.second);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onErrorReceived(error);
                    }

                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        // On success the account and email are saved together, the account name is
                        // passed to LoginHelper.saveRememberedEmail, and the view gets the account
                        // with the encrypted password.
                        SavedAccountStore.saveAccount(account, email);
                        LoginHelper.saveRememberedEmail(account);
                        postShowLoading().onTextSent(account, encPassword);
                    }
                });
    }

    /**
     * Register with phone number and verification code.
     */
    public void registerByMobile(String countryCode,
                                 String phone,
                                 String code,
                                 String password) {
        String fullPhone = LoginHelper.formatFullPhone(countryCode, phone);
        // Unlike sendCodeToMobile, which uses CryptoUtils.encrypt, this method RSA-encrypts both
        // the full number and the password.
        String encryptedPhone = CryptoUtils.encryptRsa(AppManager.getContext(), fullPhone);
        String encryptedPassword = CryptoUtils.encryptRsa(AppManager.getContext(), password);
        JSONObject params = new JSONObject();
        params.put("mobile", encryptedPhone);
        params.put("code", code);
        params.put("password", encryptedPassword);
        params.put("channel_code", SessionStore.getChannelCode());
        params.put("guest_id", SessionStore.getVisitorUid());
        params.put("device_type", "android");
        subscribeWith2(getApi().registerUser(buildBodyFromFastjson(params)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onErrorReceived(error.second);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onErrorReceived(error);
                    }

                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        // SavedAccountStore keeps the formatted full number while LoginHelper
                        // keeps country code and phone separately; onInfoReceived gives the view
                        // both the raw and the encrypted values.
                        SavedAccountStore.savePhone(LoginHelper.formatFullPhone(countryCode, phone));
                        LoginHelper.saveRememberedPhone(countryCode, phone);
                        postShowLoading().onInfoReceived(
                                countryCode,
                                phone,
                                encryptedPhone,
                                encryptedPassword);
                    }
                });
    }
}
