package com.zalbenex.live.testing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.smallnine.live.R;

import listener.MatchDataListener;
import livescore.model.MatchInfo;
import stats.StatsPresenter;
import stats.StatsView;

/**
 * Hosts one match page the way the match detail screen does: it holds the match (loaded through
 * StatsPresenter, or handed in with show) as its ActiveListener data and pushes each new match
 * to its resumed pages.
 */
public class MatchPageHost extends FragmentActivity implements StatsView {
    private MatchInfo match;
    public final StatsPresenter presenter = new StatsPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    public MatchPageHost show(Fragment page) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return this;
    }

    @Override
    public void updateMatchInfo(MatchInfo info) {
        match = info;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment instanceof MatchDataListener) {
                ((MatchDataListener) fragment).onMatchDataLoaded(info);
            }
        }
    }

    @Override
    public Object getData() {
        return match;
    }

    @Override
    public void refreshData(Runnable onComplete) {
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void postShowLoading() {
    }

    @Override
    public void showLoadingDelayed(long delayMillis) {
    }
}
