package app.game.ui;

import android.util.Pair;

import app.base.ValueHolder;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dalnedor.GameRounds;

/**
 * Loads the rounds (games) of an esports match for the realtime page's tabs.
 */
public class RoundListPresenter extends ValueHolder<RoundListView> {

    public RoundListPresenter(RoundListView view) {
        super(view);
    }

    /**
     * A 404 shows the developing panel (showRounds(null)), any other failure the empty one; the
     * runnable runs once the request has ended either way.
     */
    public void getScoreList(int gameId, int matchId, Runnable runnable) {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("match_id", matchId);
        addSubscription(getApiService().getEGameRoundInfo(RequestUtils.withChannelCode(params)),
                new BaseObserver<GameRounds>() {
                    @Override
                    public void onSuccess(GameRounds rounds, String msg) {
                        getView().showRounds(rounds == null ? new ArrayList<>() : rounds.getRounds());
                    }

                    @Override
                    public void onException(Pair<Integer, String> error) {
                        getView().showRounds(error.first == 404 ? null : new ArrayList<>());
                    }

                    @Override
                    public void onServerError(int errorNo, String msg) {
                        getView().showRounds(new ArrayList<>());
                    }

                    @Override
                    public void onFinished() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
    }
}
