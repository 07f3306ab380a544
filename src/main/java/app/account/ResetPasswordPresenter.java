/*
 * Handles forgot-password for accounts registered by account name or by mobile number.
 * sendCodeToAccount and sendCodeToMobile request a code with type 2, and resetPasswordByAccount
 * and resetPasswordByMobile submit that code with a new password. Every encrypted value here goes
 * through CryptoUtils.encrypt, and mobile numbers are first joined with their country code by
 * LoginHelper.formatFullPhone. Code requests report onStateChanged with a countdown in seconds.
 * Reset requests report onMuteChanged: true only from onSuccess, false after an error toast.
 */
package app.account;

import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.ToastUtils;

import app.base.ValueHolder;
import app.listener2.ExtendedStateListener;
import app.login.LoginHelper;
import app.login.SecondsObserver;

/**
 * Presenter responsible for sending verification codes and resetting passwords.
 */
public class ResetPasswordPresenter extends ValueHolder<ExtendedStateListener> {

    public ResetPasswordPresenter(ExtendedStateListener viewListener) {
        super(viewListener);
    }

    /**
     * Reset password for accounts registered by account number.
     */
    public void resetPasswordByAccount(String account, String code, String password) {
        // The password is encrypted but the account name is sent as given, and the request goes to
        // the resetPasswordByMail endpoint.
        String encryptedPassword = CryptoUtils.encrypt(password);
        JSONObject params = new JSONObject();
        params.put("account", account);
        params.put("code", code);
        params.put("password", encryptedPassword);
        subscribeWith2(getApi().resetPasswordByMail(
                        buildBodyFromFastjson(params)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onMuteChanged(false);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onMuteChanged(false);
                    }

                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        // Success shows no toast, only onMuteChanged(true), while both failure
                        // callbacks show the error text first.
                        postShowLoading().onMuteChanged(true);
                    }
                });
    }

    /**
     * Reset password for accounts registered by mobile number.
     */
    public void resetPasswordByMobile(String countryCode, String phone, String code, String password) {
        // The code is sent as entered; the number is combined with its country code before
        // encryption, so the server receives one encrypted full number.
        String fullPhone = LoginHelper.formatFullPhone(countryCode, phone);
        String encryptedPhone = CryptoUtils.encrypt(fullPhone);
        String encryptedPassword = CryptoUtils.encrypt(password);
        JSONObject params = new JSONObject();
        params.put("mobile", encryptedPhone);
        params.put("code", code);
        params.put("password", encryptedPassword);
        // Same sendForgotPassword endpoint as the mobile path of ChangePasswordPresenter, with
        // CryptoUtils.encrypt applied to number and password.
        subscribeWith2(getApi().sendForgotPassword(
                        buildBodyFromFastjson(params)),
                new BaseObserver<JsonElement>() {
                    @Override
                    public void onException(Pair<Integer, String> error) {
                        ToastUtils.showShortToast(error.second);
                        postShowLoading().onMuteChanged(false);
                    }

                    @Override
                    public void onServerError(int code, String error) {
                        ToastUtils.showShortToast(error);
                        postShowLoading().onMuteChanged(false);
                    }

                    @Override
                    public void onSuccess(JsonElement data, String msg) {
                        postShowLoading().onMuteChanged(true);
                    }
                });
    }

    /**
     * Send verification code to mobile number.
     */
    public void sendCodeToMobile(String countryCode, String phone) {
        String fullPhone = LoginHelper.formatFullPhone(countryCode, phone);
        JSONObject params = new JSONObject();
        params.put("mobile", CryptoUtils.encrypt(fullPhone));
        // Reset codes carry type 2 with the encrypted full number.
        params.put("type", 2);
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
     * Send verification code to account.
     */
    public void sendCodeToAccount(String account) {
        JSONObject params = new JSONObject();
        params.put("account", account);
        params.put("type", 2);
        // The account name goes unencrypted to the mail-code endpoint; the observer reports
        // onStateChanged(true, seconds) from onRetrySeconds and (false, 0) from either failure.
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
}
