/*
 * Fetches per-team player statistics for one match and hands them to a GameContract view.
 * loadMatchList builds one parameter map, picks one of four API calls by game_id, and subscribes
 * through the inherited addSubscription. The four observers handle results the same way: data goes
 * to setLaneData, a 404 exception sends null, other exceptions and server errors send an empty
 * list, and onFinished runs the caller's optional runnable. Only the element type inside
 * TeamWithPlayers differs between branches.
 */
package app.lane;

import android.util.Pair;

import app.base.ValueHolder;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalnedor.PositionStatsA;
import dalnedor.PositionStatsB;
import dalnedor.PositionStatsC;
import dalnedor.RolePlayer;
import dalnedor.TeamWithPlayers;

/**
 * The view type is fixed to GameContract through ValueHolder, from which getView, getApiService
 * and addSubscription are inherited.
 */
public class MatchListPresenter extends ValueHolder<GameContract> {

    public MatchListPresenter(GameContract gameContract) {
        super(gameContract);
    }

    /**
     * game_id selects the endpoint, and match_id and matchCount are passed through unchanged. A
     * game_id other than 1 to 4 sends no request, so nothing reaches the view and the runnable is
     * never run.
     */
    public void loadMatchList(int game_id, int match_id, int matchCount, final Runnable runnable) {
        Map<String, Object> params = new HashMap<>();
        params.put("game_id", game_id);
        params.put("match_id", match_id);
        // The number of recent matches to count (100 for all) is sent as match_num.
        params.put("match_num", matchCount);
        // Every branch wraps the same params with RequestUtils.withChannelCode before the call;
        // game_id 1 reads TeamWithPlayers of PositionStatsC.
        if (game_id == 1) {
            addSubscription(getApiService().getMarsTeamPlayers(RequestUtils.withChannelCode(params)),
                    new BaseObserver<List<TeamWithPlayers<PositionStatsC>>>() {
                        @Override
                        public void onException(Pair<Integer, String> error) {
                            // A 404 is passed on as null, while every other failure in this
                            // observer passes an empty list, so the view gets two distinct values
                            // for these cases.
                            if (error.first == 404)
                                getView().setLaneData(null);
                            else
                                getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onServerError(int errorNo, String msg) {
                            // Server-reported errors are handled like non-404 exceptions: an empty
                            // list, not null.
                            getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onFinished() {
                            // The runnable may be null, in which case it is skipped.
                            if (runnable != null) {
                                runnable.run();
                            }
                        }

                        @Override
                        public void onSuccess(List<TeamWithPlayers<PositionStatsC>> homeTeamPlayers, String msg) {
                            // The list goes straight to the view, with no filtering here.
                            getView().setLaneData(homeTeamPlayers);
                        }
                    });
        } else if (game_id == 3) {
            // game_id 3 uses getMarsTeamStats with PositionStatsB elements; the handlers match the
            // game_id 1 branch.
            addSubscription(getApiService().getMarsTeamStats(RequestUtils.withChannelCode(params)),
                    new BaseObserver<List<TeamWithPlayers<PositionStatsB>>>() {
                        @Override
                        public void onException(Pair<Integer, String> error) {
                            if (error.first == 404)
                                getView().setLaneData(null);
                            else
                                getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onServerError(int errorNo, String msg) {
                            getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onFinished() {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }

                        @Override
                        public void onSuccess(List<TeamWithPlayers<PositionStatsB>> homeTeamPlayers, String msg) {
                            getView().setLaneData(homeTeamPlayers);
                        }
                    });
        } else if (game_id == 4) {
            // game_id 4 uses getMarsTeamInfo with PositionStatsA elements and the same handling.
            addSubscription(getApiService().getMarsTeamInfo(RequestUtils.withChannelCode(params)),
                    new BaseObserver<List<TeamWithPlayers<PositionStatsA>>>() {
                        @Override
                        public void onException(Pair<Integer, String> error) {
                            if (error.first == 404)
                                getView().setLaneData(null);
                            else
                                getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onServerError(int errorNo, String msg) {
                            getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onFinished() {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }

                        @Override
                        public void onSuccess(List<TeamWithPlayers<PositionStatsA>> homeTeamPlayers, String msg) {
                            getView().setLaneData(homeTeamPlayers);
                        }
                    });
        } else if (game_id == 2) {
            // game_id 2 uses getMarsTeamStandings, whose elements are RolePlayer rather than a
            // PositionStats type; error and finish handling stay the same.
            addSubscription(getApiService().getMarsTeamStandings(RequestUtils.withChannelCode(params)),
                    new BaseObserver<List<TeamWithPlayers<RolePlayer>>>() {
                        @Override
                        public void onException(Pair<Integer, String> error) {
                            if (error.first == 404)
                                getView().setLaneData(null);
                            else
                                getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onServerError(int errorNo, String msg) {
                            getView().setLaneData(new ArrayList<>());
                        }

                        @Override
                        public void onFinished() {
                            if (runnable != null) {
                                runnable.run();
                            }
                        }

                        @Override
                        public void onSuccess(List<TeamWithPlayers<RolePlayer>> homeTeamPlayers, String msg) {
                            getView().setLaneData(homeTeamPlayers);
                        }
                    });

        }
    }
}
