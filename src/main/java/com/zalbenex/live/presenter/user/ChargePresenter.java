/*
 * Loads the recharge packages of the session's channel and, once one is chosen, creates a payment
 * order and hands its URL to the view. The two calls are independent requests: getPayUrl takes the
 * id of a package that getCoinList put on screen, and both report server errors through showError.
 */
package com.zalbenex.live.presenter.user;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.zalbenex.live.model.CoinBean;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;
import com.zalbenex.live.view.user.ChargeView;

import java.util.List;

import app.base.ValueHolder;
import app.core.SessionStore;

/**
 * 充值: the recharge packages, and the payment order whose URL is paid outside the app.
 */
public class ChargePresenter extends ValueHolder<ChargeView> {
    public ChargePresenter(ChargeView view) {
        super(view);
    }

    public void getCoinList() {
        subscribeWith2(getApi().getCoinList(SessionStore.getChannelCode()), new BaseObserver<List<CoinBean>>() {
            @Override
            public void onSuccess(List<CoinBean> data, String msg) {
                postShowLoading().showCoinList(data);
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showError(msg);
            }
        });
    }

    /** payType: 1 Alipay, 0 WeChat. */
    public void getPayUrl(int coinId, int payType) {
        // In the order body, id is the chosen package's id and pay_type the method code given
        // above.
        JsonObject params = new JsonObject();
        params.addProperty("id", coinId);
        params.addProperty("pay_type", payType);
        subscribeWith2(getApi().createPayOrder(RequestUtils.toGsonBody(params)), new BaseObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, String msg) {
                // The answer's data must be an object with a url member; its string value is
                // passed on as is.
                postShowLoading().onPayUrlReceived(data.get("url").getAsString());
            }

            @Override
            public void onServerError(int code, String msg) {
                postShowLoading().showError(msg);
            }

            // Unlike getCoinList, failures that bring no server answer also reach showError here,
            // using the text half of the code-and-message pair.
            @Override
            public void onException(Pair<Integer, String> error) {
                postShowLoading().showError(error.second);
            }
        });
    }
}
