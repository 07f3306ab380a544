package views;

import com.zalbenex.live.model.BalanceBean;

import java.util.List;

/**
 * A wallet record list as WalletRecordPresenter sees it: a page of records, the first one on refresh.
 */
public interface WalletRecordView {
    void showRecords(boolean isRefresh, List<BalanceBean> records);
}
