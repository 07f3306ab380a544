package com.zalbenex.live.view.user;

import com.zalbenex.live.model.CoinBean;

import java.util.List;

/**
 * The recharge screen as ChargePresenter sees it.
 */
public interface ChargeView {
    void showCoinList(List<CoinBean> coinList);

    void onPayUrlReceived(String url);

    void showError(String msg);
}
