/*
 * Fetches competition standings from the API and hands them to a MatchDataReceiver as a list of
 * BasketballStandingWrapper groups. loadStandings picks football or basketball by sport id. The
 * football response is a flat list, so it is wrapped into one untitled group and both sports reach
 * setData in the same shape. Each request is registered through addSubscription, and the optional
 * callback runs from the observer's onFinished hook.
 */
package app.match.standing;

import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.match.model.BasketballStanding;
import com.zalbenex.live.ui.match.model.FootballStanding;
import com.zalbenex.live.util.RequestUtils;

import app.base.ValueHolder;
import livescore.model.BasketballStandingWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StandingPresenter extends ValueHolder<MatchDataReceiver>
{
    /**
     * 加载篮球榜单
     */
    private void loadBasketballStandings(int id, Runnable callback)
    {
        Map<String, Object> params = new HashMap<>();
        // The competition id goes in under "id", and the map passes through
        // RequestUtils.withChannelCode before the call.
        params.put("id", id);
        addSubscription(getApiService().getBasketballMatchRanking(RequestUtils.withChannelCode(params)),
                new BaseObserver<ArrayList<BasketballStandingWrapper<BasketballStanding>>>()
                {
                    @Override
                    public void onFinished()
                    {
                        // The callback is optional; a null callback is skipped.
                        if (callback != null)
                        {
                            callback.run();
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<BasketballStandingWrapper<BasketballStanding>> bean, String msg)
                    {
                        ((MatchDataReceiver) postShowLoading()).setData(bean);
                    }
                });
    }

    /**
     * 加载足球榜单
     */
    public void loadFootballStandings(int id, Runnable callback)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        addSubscription(getApiService().getFootballMatchRanking(RequestUtils.withChannelCode(params)),
                new BaseObserver<ArrayList<FootballStanding>>()
                {
                    @Override
                    public void onSuccess(ArrayList<FootballStanding> bean,
                                          String errorMsg)
                    {
                        // One wrapper with an empty title holds the whole football list, so
                        // setData receives a single-element list.
                        BasketballStandingWrapper<FootballStanding> standingWrapper = new BasketballStandingWrapper<>();
                        standingWrapper.setList(bean);
                        standingWrapper.setTitle("");
                        ArrayList dataSet = new ArrayList<>();
                        dataSet.add(standingWrapper);
                        ((MatchDataReceiver) postShowLoading())
                                .setData(dataSet);
                    }

                    @Override
                    public void onFinished()
                    {
                        if (callback != null)
                        {
                            callback.run();
                        }
                    }
                }
        );
    }


    public void loadStandings(int sportId, int competitionId, Runnable callback)
    {
        // Sport id 0 loads football and 1 loads basketball. Any other id starts no request and
        // never runs the callback.
        if (sportId == 0)
        {
            loadFootballStandings(competitionId, callback);
        } else if (sportId == 1)
        {
            loadBasketballStandings(competitionId, callback);
        }
    }

    public StandingPresenter(MatchDataReceiver view)
    {
        super(view);
    }
}
