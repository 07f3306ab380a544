package com.zalbenex.live.view.user;

import com.zalbenex.live.model.JsonBean;

/**
 * The pay-password screen as PayPwdSettingPresenter sees it.
 */
public interface PayPwdSettingView {
    void onCodeSuccess(JsonBean json);

    void onPayPwdSetSuccess();

    void onError(String msg);
}
