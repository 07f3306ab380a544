package app.ads;

import com.zalbenex.live.model.AdsBean;

import java.util.List;

/**
 * The main screen as AdsPresenter sees it: it gets the ad list and shows the one ad chosen from it.
 */
public interface AdsView {

    void onAdsLoaded(List<AdsBean> ads);

    void showAd(AdsBean ad);
}
