/*
 * Sends the wallet SMS code, then binds a bank card for withdrawals, and hands each answer to the
 * view. getCode reuses WithdrawPresenter.sendWalletCode, so the code is of the same wallet type
 * that the withdrawal and pay-password screens request, and bindAccount sends it in its code
 * field.
 */
package com.zalbenex.live.presenter.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.view.user.BindAccountView;

import app.base.ValueHolder;

/**
 * 绑定银行卡: the SMS code and the binding of the card for withdrawals.
 */
public class BindAccountPresenter extends ValueHolder<BindAccountView> {
    public BindAccountPresenter(BindAccountView view) {
        super(view);
    }

    public void getCode(String mobile) {
        subscribeWith2(WithdrawPresenter.sendWalletCode(getApi(), mobile), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                // The answer's data is not read. Only the server's message goes on to the view,
                // wrapped in a JsonBean.
                postShowLoading().onCodeSent(new JsonBean(msg));
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showMessage(msg);
            }
        });
    }

    /**
     * All five values go into one JSON body under the server's snake_case keys. None of them is
     * checked or encrypted here, while sendWalletCode does encrypt the mobile.
     */
    public void bindAccount(String bankName, String cardNumber, String name, String idCard, String code) {
        JsonObject params = new JsonObject();
        params.addProperty("bank_name", bankName);
        params.addProperty("card_number", cardNumber);
        params.addProperty("name", name);
        params.addProperty("id_card", idCard);
        params.addProperty("code", code);
        subscribeWith2(getApi().bindBankAccount(RequestUtils.toGsonBody(params)), new BaseObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String msg) {
                postShowLoading().onBindSuccess();
            }

            @Override
            public void onServerError(int code, String msg) {
                // A server error only shows its message; the view gets no separate bind-failed
                // call.
                postShowLoading().showMessage(msg);
            }
        });
    }
}
