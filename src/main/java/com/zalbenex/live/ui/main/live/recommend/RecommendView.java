/*
 * View contract for the recommend screen: the ListView2 list callbacks plus one call that receives
 * banner page items.
 */
package com.zalbenex.live.ui.main.live.recommend;

import com.zalbenex.live.ui.provider.BannerRecommendProvider;

import java.util.List;

import app.mvp.ListView2;

public interface RecommendView extends ListView2 {
    void showBanners(List<BannerRecommendProvider.BannerPageItem> items);
}
