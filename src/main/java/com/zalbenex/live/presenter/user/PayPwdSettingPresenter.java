/*
 * Requests the wallet SMS code, then sets the pay password together with that code. The password
 * is passed through WithdrawPresenter.encryptPassword before it goes into the body. Server errors
 * of both requests go through showError.
 */
package com.zalbenex.live.presenter.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.user.PayPwdSettingView;

import app.base.ValueHolder;

/**
 * 设置支付密码: the SMS code and the new pay password.
 */
public class PayPwdSettingPresenter extends ValueHolder<PayPwdSettingView> {
    public PayPwdSettingPresenter(PayPwdSettingView view) {
        super(view);
    }

    public void getCode(String mobile) {
        subscribeWith2(WithdrawPresenter.sendWalletCode(getApi(), mobile), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // As on the bank card screen, only the server's message is passed on, wrapped in a
                // JsonBean.
                postShowLoading().onCodeSuccess(new JsonBean(msg));
            }

            @Override
            public void onServerError(int code, String msg) {
                showError(msg);
            }
        });
    }

    public void setPayPwd(String password, String code) {
        JsonObject params = new JsonObject();
        // This is the same encryption the withdrawal applies to its pay_pwd, so the password is
        // sent in one form on both screens.
        params.addProperty("pay_pwd", WithdrawPresenter.encryptPassword(password));
        params.addProperty("code", code);
        subscribeWith2(getApi().setPayPassword(RequestUtils.toGsonBody(params)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                postShowLoading().onPayPwdSetSuccess();
            }

            @Override
            public void onServerError(int code, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * The message appears twice: as a toast and through the view's onError.
     */
    private void showError(String msg) {
        ToastUtils.showShortToast(msg);
        postShowLoading().onError(msg);
    }
}
