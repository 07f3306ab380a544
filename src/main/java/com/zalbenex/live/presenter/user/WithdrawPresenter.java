/*
 * Drives the withdrawal screen. loadAccount and loadWithdrawInfo fill it with the bound card and
 * the terms, sendVerifyCode asks for the SMS code and starts the countdown, and withdraw sends the
 * amount, the code and the encrypted pay password. The static sendWalletCode and encryptPassword
 * are shared with the bank-card and pay-password presenters, so all three screens send codes of
 * one type and passwords in one form. Server errors of the code and withdrawal requests appear
 * both as a toast and on the view.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.AccountBean;
import com.zalbenex.live.model.BaseResp;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.CryptoUtils;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.user.WithdrawView;

import app.base.ValueHolder;
import app.core.SessionStore;
import io.reactivex.Observable;

/**
 * 提现: the bound card, the withdrawal terms, the SMS code and the withdrawal itself.
 */
public class WithdrawPresenter extends ValueHolder<WithdrawView> {
    /** The purpose of the SMS codes of the wallet: pay password, bank card and withdrawal. */
    private static final int CODE_TYPE_WALLET = 4;

    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    /** Sends the wallet's SMS code to the user's phone. */
    static Observable<BaseResp<JsonElement>> sendWalletCode(ApiStores api, String mobile) {
        // The phone number is sent encrypted, not as typed; the type field picks the wallet kind
        // of code.
        JsonObject params = new JsonObject();
        params.addProperty("mobile", CryptoUtils.encrypt(mobile));
        params.addProperty("type", CODE_TYPE_WALLET);
        return api.sendVerificationCode(RequestUtils.toGsonBody(params));
    }

    /** A password as the server takes it: encrypted with its public key. */
    static String encryptPassword(String password) {
        // CryptoUtils.encryptRsa is given the application context from AppManager along with the
        // password.
        return CryptoUtils.encryptRsa(AppManager.getContext(), password);
    }

    public void loadAccount() {
        subscribeWith2(getApi().getBankAccount(SessionStore.getChannelCode()), new BaseObserver<AccountBean>() {
            @Override
            public void onSuccess(AccountBean data, String msg) {
                postShowLoading().showAccount(data);
            }
        });
    }

    public void loadWithdrawInfo() {
        subscribeWith2(getApi().getWithdrawInfo(SessionStore.getChannelCode()), new BaseObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, String msg) {
                // The three members are read by name and type: is_defray_pass as an int, balance
                // kept as the server's string, and fee_rate as a double. Each of them must be
                // present in the answer.
                postShowLoading().showWithdrawInfo(data.get("is_defray_pass").getAsInt(),
                        data.get("balance").getAsString(), data.get("fee_rate").getAsDouble());
            }
        });
    }

    public void sendVerifyCode(String mobile) {
        subscribeWith2(sendWalletCode(getApi(), mobile), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // Only a successful send starts the countdown, so a refused request does not start
                // it.
                postShowLoading().startCountdown();
            }

            @Override
            public void onServerError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    public void withdraw(int amount, String code, String password) {
        JsonObject params = new JsonObject();
        // amount is an int, so only whole units can be withdrawn through this call.
        params.addProperty("amount", amount);
        params.addProperty("code", code);
        params.addProperty("pay_pwd", encryptPassword(password));
        subscribeWith2(getApi().withdraw(RequestUtils.toGsonBody(params)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                postShowLoading().onWithdrawSuccess();
            }

            @Override
            public void onServerError(int code, String msg) {
                showMessage(msg);
            }

            // Failures that bring no server answer also show their text, unlike loadAccount and
            // loadWithdrawInfo, which show nothing on failure.
            @Override
            public void onException(Pair<Integer, String> error) {
                showMessage(error.second);
            }
        });
    }

    /**
     * Also used by sendVerifyCode; the view's showMessage gets the same text as the toast.
     */
    private void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
        postShowLoading().showMessage(msg);
    }
}
