/*
 * Loads match data for a StatsView through the API service and hands it to the view's showData.
 * Each method sends one request keyed by the match id and the session's channel code. The
 * observer's callbacks decide what reaches the view, so the view must accept null as the failure
 * signal. loadMatchList fetches basketball info as a MatchListItem.
 */
package stats;

import app.base.ValueHolder;

import android.util.Pair;

import app.core.SessionStore;

import com.zalbenex.live.retrofit.BaseObserver;

import livescore.model.MatchListItem;
import livescore.model.MatchDetail;

public class StatsPresenter extends ValueHolder<StatsView> {
    public StatsPresenter(StatsView c) {
        super(c);
    }

    public void loadMatchList(int matchId){
        // The channel code is read from SessionStore when the request is built, not when the
        // presenter is created.
        execute(getApiService().getBasketballInfo(matchId, SessionStore.getChannelCode()), new BaseObserver<MatchListItem>() {
            @Override
            public void onException(Pair<Integer, String> p) {
                getView().showData(null);
            }

            @Override
            public void onServerError(int state, String errorMsg) {
                getView().showData(null);
            }

            @Override
            public void onSuccess(MatchListItem md, String describe) {
                // A null body on success leaves the view untouched, whereas the two failure
                // callbacks above pass null.
                if ( md != null ) {
                    getView().showData(md);
                }
            }
        });
    }

    /**
     * Follows the same contract as loadMatchList, for MatchDetail. Failures pass null, and a null
     * success body is dropped.
     */
    public void loadRankList( int matchId ){
        // Requests football match detail, typed as the livescore model's MatchDetail.
        execute(getApiService().getFootballMatchDetail(matchId, SessionStore.getChannelCode()), new BaseObserver<MatchDetail>() {
            @Override
            public void onException(Pair<Integer, String> p) {
                getView().showData(null);
            }

            @Override
            public void onServerError(int state, String errorMsg) {
                getView().showData(null);
            }

            @Override
            public void onSuccess(MatchDetail md, String describe) {
                if ( md != null ) {
                    getView().showData(md);
                }
            }
        });
    }
}
