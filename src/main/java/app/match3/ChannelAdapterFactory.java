/*
 * Picks the list adapter for a sport id and the caller fills it later. Each branch builds a fresh
 * adapter from the presenter, the Glide request manager, a new empty list and the match type. Ids
 * other than 1, 2 and 4 yield null, so callers must check the result before use.
 */
package app.match3;

import app.base.RxPresenter;
import app.match.list.BasketballMatchAdapter;
import app.match.list.EsportsMatchInnerAdapter;
import app.match.list.FootballMatchInnerAdapter;
import app.model.match.MatchInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class ChannelAdapterFactory {

    /**
     * Maps sportId 1 to a BasketballMatchAdapter, 2 to a FootballMatchInnerAdapter and 4 to an
     * EsportsMatchInnerAdapter. For example, sportId 3 falls through every branch and returns
     * null.
     */
    public static BaseQuickAdapter<? extends MatchInfo, BaseViewHolder> createAdapter(RxPresenter presenter,
                                                                         com.bumptech.glide.RequestManager requestManager,
                                                                         int sportId,
                                                                         int matchType) {

        if (sportId == 1) {
            return createChannelAdapter(presenter, requestManager, matchType);
        } else if (sportId == 2) {
            return createMatchAdapter(presenter, requestManager, sportId, matchType);
        } else if (sportId == 4) {
            return createGridAdapter(presenter, requestManager, matchType);
        }

        // Null is the result for every unmapped id, including 0 and negative values.
        return null;
    }


    private static BaseQuickAdapter<? extends MatchInfo, BaseViewHolder> createChannelAdapter(RxPresenter presenter,
                                                                                 com.bumptech.glide.RequestManager requestManager,
                                                                                 int matchType) {
        // Each call passes its own new ArrayList, so adapters built by separate calls start from
        // separate empty lists.
        return new BasketballMatchAdapter(presenter, requestManager,
                new ArrayList<>(), matchType);
    }

    private static BaseQuickAdapter<? extends MatchInfo, BaseViewHolder> createGridAdapter(RxPresenter presenter,
                                                                              com.bumptech.glide.RequestManager requestManager,
                                                                              int matchType) {
        return new EsportsMatchInnerAdapter(presenter, requestManager,
                new ArrayList<>(), matchType);
    }

    private static BaseQuickAdapter<? extends MatchInfo, BaseViewHolder> createMatchAdapter(RxPresenter presenter,
                                                                               com.bumptech.glide.RequestManager requestManager,
                                                                               int sportId,
                                                                               int matchType) {
        return new FootballMatchInnerAdapter(presenter,
                requestManager, new ArrayList<>(), matchType);
    }
}
