/*
 * Fetches match data for MatchTabsView through the API and subscribeWith2. Each loader reports
 * back through a single callback, onMatchDataLoaded. Exceptions and server errors send null. A
 * successful non-null body is passed on as the match data, and a null body produces no call at
 * all.
 */
package app.match.ui;

import android.util.Pair;

import app.base.RxPresenter;
import app.core.SessionStore;

import com.zalbenex.live.retrofit.BaseObserver;

import livescore.model.MatchDetail;
import livescore.model.MatchListItem;

public class MatchTabsPresenter extends RxPresenter<MatchTabsView>
{
    public MatchTabsPresenter(MatchTabsView view)
    {
        super(view);
    }

    public void loadTechnicalBoard(int id)
    {
        // The basketball request is keyed by match id plus the session's channel code and yields a
        // MatchListItem.
        subscribeWith2(getApi().getBasketballInfo(id, SessionStore.getChannelCode()), new BaseObserver<MatchListItem>() {

            @Override
            public void onException(Pair<Integer, String> pair)
            {
                // The failure detail is dropped, and the view receives null, which ends its
                // refresh.
                getView().onMatchDataLoaded(null);
            }

            @Override
            public void onServerError(int i, String s)
            {
                getView().onMatchDataLoaded(null);
            }

            @Override
            public void onSuccess(MatchListItem info, String s)
            {
               // A null body on success sends nothing to the view.
               if (info != null)
                    getView().onMatchDataLoaded(info);
            }
        });
    }

    public void loadMatchInfo(int matchId)
    {
        // The football request uses the same id and channel-code pattern but yields a MatchDetail.
        subscribeWith2(getApi().getFootballMatchDetail(matchId, SessionStore.getChannelCode()), new BaseObserver<MatchDetail>() {

            @Override
            public void onException(Pair<Integer, String> pair)
            {
                getView().onMatchDataLoaded(null);
            }

            @Override
            public void onServerError(int i, String s)
            {
                getView().onMatchDataLoaded(null);
            }

            @Override
            public void onSuccess(MatchDetail info, String s)
            {
                if (info != null)
                    getView().onMatchDataLoaded(info);
            }
        });
    }
}
