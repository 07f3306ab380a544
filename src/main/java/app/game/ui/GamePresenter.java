package app.game.ui;

import android.util.Pair;

import app.base.ValueHolder;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import dalnedor.MapGame;
import dalnedor.TimelineFrameA;
import dalnedor.TimelineFrameB;
import dalnedor.TimelineFrameC;

/**
 * Loads the realtime data of one round. The game decides the shape: 1 (LoL) TimelineFrameC, 2
 * (CS:GO) MapGame, 3 (Honor of Kings) TimelineFrameB, 4 (Dota 2) TimelineFrameA, each handed to
 * the listener method its stats view is bound from.
 */
public class GamePresenter extends ValueHolder<GameEventListener> {

    public GamePresenter(GameEventListener listener) {
        super(listener);
    }

    /**
     * Any other game id sends nothing, and the runnable does not run.
     */
    public void getGameInfo(int gameId, int roundId, Runnable runnable) {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", gameId);
        params.put("round_id", roundId);
        Map<String, Object> query = RequestUtils.withChannelCode(params);
        if (gameId == 1) {
            addSubscription(getApiService().getRealTimeGold(query), new RoundObserver<TimelineFrameC>(runnable) {
                @Override
                public void onSuccess(TimelineFrameC data, String msg) {
                    if (data != null) {
                        getView().onMatchUpdate(data);
                    }
                }
            });
        } else if (gameId == 2) {
            addSubscription(getApiService().getRealTimeOdds(query), new RoundObserver<MapGame>(runnable) {
                @Override
                public void onSuccess(MapGame data, String msg) {
                    if (data != null) {
                        getView().onTurnEvent(data);
                    }
                }
            });
        } else if (gameId == 3) {
            addSubscription(getApiService().getRealTimeEvents(query), new RoundObserver<TimelineFrameB>(runnable) {
                @Override
                public void onSuccess(TimelineFrameB data, String msg) {
                    if (data != null) {
                        getView().onScoreEvent(data);
                    }
                }
            });
        } else if (gameId == 4) {
            addSubscription(getApiService().getRealTimeMarket(query), new RoundObserver<TimelineFrameA>(runnable) {
                @Override
                public void onSuccess(TimelineFrameA data, String msg) {
                    if (data != null) {
                        getView().onRoundEvent(data);
                    }
                }
            });
        }
    }

    /** Failures leave the view as it is; the runnable runs once the request has ended. */
    private abstract static class RoundObserver<T> extends BaseObserver<T> {
        private final Runnable runnable;

        RoundObserver(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onException(Pair<Integer, String> error) {
        }

        @Override
        public void onServerError(int errorNo, String msg) {
        }

        @Override
        public void onFinished() {
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
