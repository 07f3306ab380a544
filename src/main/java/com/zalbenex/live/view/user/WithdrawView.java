package com.zalbenex.live.view.user;

import com.zalbenex.live.model.AccountBean;

/**
 * The withdrawal screen as WithdrawPresenter sees it.
 */
public interface WithdrawView {
    void showAccount(AccountBean account);

    void showWithdrawInfo(int payPwdStatus, String balance, double fee_rate);

    void startCountdown();

    void onWithdrawSuccess();

    void showMessage(String errorMessage);
}
