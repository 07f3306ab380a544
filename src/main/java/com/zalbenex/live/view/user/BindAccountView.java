package com.zalbenex.live.view.user;

import com.zalbenex.live.model.JsonBean;

/**
 * The bank-card binding screen as BindAccountPresenter sees it.
 */
public interface BindAccountView {
    void onCodeSent(JsonBean json);

    void onBindSuccess();

    void showMessage(String message);
}
