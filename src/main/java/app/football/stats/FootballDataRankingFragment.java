/*
 * Shows season standings in one list under three tabs: all (0), home (1) and away (2). onLazyLoad
 * finds the tab views and the list, and onPostLoad attaches the adapter and loads if a season is
 * already known. After lazyLoadDone is set, setSeasonId loads directly. Each tab tap restyles the
 * tabs and requests the ranking again with the season and the tab index, and onRankingLoaded puts
 * the result into the list.
 */
package app.football.stats;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.FootballRankingAdapter;
import app.base2.LazyFragment;
import app.presenter.sport.MatchRankingPresenter;

import com.zalbenex.live.model.FootballDataRankingBean;
import com.smallnine.live.R;

import views.FootballDataRankingView;

import java.util.ArrayList;
import java.util.List;

public class FootballDataRankingFragment extends LazyFragment<MatchRankingPresenter> implements FootballDataRankingView, View.OnClickListener {

    private TextView tvAll;
    private View lineAll;
    private TextView tvHome;
    private View lineHome;
    private TextView tvAway;
    private View lineAway;
    private RecyclerView rvRanking;
    private FootballRankingAdapter rankingAdapter;
    /**
     * Season id; 0 means none has been set, and onPostLoad only loads when it is nonzero.
     */
    private int matchId;
    /**
     * Tab index passed to loadMatchRanking as it is: 0 for all, 1 for home, 2 for away.
     */
    public int selectedTab;

    public static FootballDataRankingFragment newInstance() {
        FootballDataRankingFragment fragment = new FootballDataRankingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPostLoad() {
        // The list starts empty; rows arrive only through onRankingLoaded.
        rankingAdapter = new FootballRankingAdapter(R.layout.item_football_data_ranking, new ArrayList<>(), this);
        rvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRanking.setAdapter(rankingAdapter);
        if (matchId != 0) {
            presenter.loadMatchRanking(matchId, selectedTab);
        }
    }

    /**
     * The screen hands on the season whose standings to show (kept in matchId, which the request
     * sends as season_id).
     */
    public void setSeasonId(int seasonId) {
        matchId = seasonId;
        // Before the lazy load, the id is only kept, and onPostLoad makes the first request with
        // it.
        if (lazyLoadDone) {
            presenter.loadMatchRanking(matchId, selectedTab);
        }
    }

    @Override
    protected void onLazyLoad() {
        tvAll = (TextView) findView(R.id.tv_all);
        lineAll = findView(R.id.line_all);
        tvHome = (TextView) findView(R.id.tv_home);
        lineHome = findView(R.id.line_home);
        tvAway = (TextView) findView(R.id.tv_away);
        lineAway = findView(R.id.line_away);
        rvRanking = (RecyclerView) findView(R.id.rv_ranking);

        findView(R.id.ll_all).setOnClickListener(this);
        findView(R.id.ll_home).setOnClickListener(this);
        findView(R.id.ll_away).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // A tap on the active tab returns early, so the same ranking is not requested
                // twice.
                if (selectedTab == 0) {
                    return;
                }
                selectedTab = 0;
                updateTabStyle();
                presenter.loadMatchRanking(matchId, selectedTab);
                break;
            case R.id.ll_home:
                if (selectedTab == 1) {
                    return;
                }
                selectedTab = 1;
                updateTabStyle();
                presenter.loadMatchRanking(matchId, selectedTab);
                break;
            case R.id.ll_away:
                if (selectedTab == 2) {
                    return;
                }
                selectedTab = 2;
                updateTabStyle();
                presenter.loadMatchRanking(matchId, selectedTab);
                break;
        }
    }

    /**
     * Exactly one of the three tabs gets colour c_E3AC72 and a visible underline, and the other
     * two get c_666666 with hidden underlines. Any index other than 0 or 1 styles the away tab.
     */
    private void updateTabStyle() {
        if (selectedTab == 0) {
            tvAll.setTextColor(getResources().getColor(R.color.c_E3AC72));
            lineAll.setVisibility(View.VISIBLE);
            tvHome.setTextColor(getResources().getColor(R.color.c_666666));
            lineHome.setVisibility(View.GONE);
            tvAway.setTextColor(getResources().getColor(R.color.c_666666));
            lineAway.setVisibility(View.GONE);
        } else if (selectedTab == 1) {
            tvAll.setTextColor(getResources().getColor(R.color.c_666666));
            lineAll.setVisibility(View.GONE);
            tvHome.setTextColor(getResources().getColor(R.color.c_E3AC72));
            lineHome.setVisibility(View.VISIBLE);
            tvAway.setTextColor(getResources().getColor(R.color.c_666666));
            lineAway.setVisibility(View.GONE);
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.c_666666));
            lineAll.setVisibility(View.GONE);
            tvHome.setTextColor(getResources().getColor(R.color.c_666666));
            lineHome.setVisibility(View.GONE);
            tvAway.setTextColor(getResources().getColor(R.color.c_E3AC72));
            lineAway.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_data_ranking;
    }

    @Override
    protected MatchRankingPresenter createPresenter() {
        return new MatchRankingPresenter(this);
    }

    @Override
    public void onRankingLoaded(List<FootballDataRankingBean> item) {
        // A null result leaves the rows from the previous load in place.
        if (item != null) {
            rankingAdapter.setList(item);
        }
    }
}
