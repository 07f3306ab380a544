/*
 * Shows basketball player statistics for one match as a home table and an away table, with a
 * status area for the loading, empty and error states. On first resume it builds the two adapters,
 * shows a loading view and asks its MatchDataPresenter to load data. The presenter reports back
 * through the MatchDataView methods. Each report is applied 500 ms later, the same delay used for
 * swapping the status view, so tables and status change after the loading indicator has started
 * hiding. The match type and id come from the arguments set by newInstance.
 */
package matchstats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zalbenex.live.util.ViewAnimUtils;
import com.smallnine.live.R;

import java.util.List;

import live.match.table.DetailedMatchTableRow;
import live.match.table.MatchTableRow;
import live.match.table.PlainMatchTableRow;

import app.base.ActiveListener;

import adapter.StatsAdapter;

import app.binding.TeamStatsBinding;

import app.base2.PresenterFragment;

public class MatchDataFragment extends PresenterFragment<MatchDataPresenter> implements MatchDataView {
    private TeamStatsBinding binding;
    private StatsAdapter homeAdapter;
    private StatsAdapter awayAdapter;
    /**
     * Loaded in onFirstResume and used by showState2 to fade in the status container, so it must
     * exist before any state change arrives.
     */
    Animation fadeAnimation;

    /**
     * Each table gets its own adapter from one shared inflater. Both must exist before the
     * presenter's results arrive, because showHomeStats2 and showAwayStats2 write into them.
     */
    private void initAdapters() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        StatsAdapter statsAdapter = new StatsAdapter(layoutInflater, getRequestManager2());
        this.homeAdapter = statsAdapter;
        this.binding.homeTeamTable.setAdapter(statsAdapter);
        StatsAdapter statsAdapter2 = new StatsAdapter(layoutInflater, getRequestManager2());
        this.awayAdapter = statsAdapter2;
        this.binding.awayTeamTable.setAdapter(statsAdapter2);
    }

    // Pins the container to its measured height so swapping its children does not resize it.
    private void adjustContainerHeight() {
        ViewGroup.LayoutParams layoutParams = this.binding.statusContainer.getLayoutParams();
        layoutParams.height = this.binding.statusContainer.getHeight();
        this.binding.statusContainer.setLayoutParams(layoutParams);
    }

    private void showAwayStats2(List<PlainMatchTableRow> list, List<DetailedMatchTableRow> list2, List<List<MatchTableRow>> list3) {
        // Only the away path makes the divider visible again after showState2 has hidden it for an
        // empty or error state.
        this.binding.divider.setVisibility(View.VISIBLE);
        this.awayAdapter.setTableData(list, list2, list3);
    }

    private void showState2(int i) {
        this.binding.statusContainer.removeAllViews();
        // State 3 (data available) only clears the container, which removes the loading view.
        // States 1 and 2 replace it with the empty or error view. Example: i = 2 hides the
        // container and divider, adds the error view, then fades the container back in.
        if (i != 3) {
            this.binding.statusContainer.setVisibility(View.INVISIBLE);
            this.binding.divider.setVisibility(View.INVISIBLE);
            this.binding.statusContainer.addView(i == 2 ? createErrorView() : createEmptyView());
            ViewAnimUtils.showWithAnimation(this.binding.statusContainer, this.fadeAnimation);
        }
    }

    public static MatchDataFragment newInstance(int matchType, int matchId) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchType", matchType);
        bundle.putInt("matchId", matchId);
        MatchDataFragment matchDataFragment = new MatchDataFragment();
        matchDataFragment.setArguments(bundle);
        return matchDataFragment;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater) {
        TeamStatsBinding viewBinding = TeamStatsBinding.inflate(layoutInflater);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The animation, the adapters and the loading view are set up before refresh starts a
        // request that will call back into them.
        this.fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_enter);
        initAdapters();
        // Posted so it runs after layout, when the container has a real height to pin.
        this.binding.statusContainer.post(new Runnable() {
            @Override
            public final void run() {
                MatchDataFragment.this.adjustContainerHeight();
            }
        });
        this.binding.statusContainer.addView(createLoadingView());
        refresh(null);
    }

    @Override
    public void refresh(Runnable runnable) {
        // Only type 1 starts a load. With no argument the type defaults to 2, so nothing is
        // requested and the loading view stays. The runnable is passed to the presenter, which
        // runs it when the request finishes.
        if (1 == getMatchType()) {
            this.presenter.loadPlayerData(getMatchId(), runnable);
        }
    }

    @Override
    public void showState(final int i) {
        // The indicator is hidden at once while the status view is swapped 500 ms later. Once the
        // loading view has been removed, this lookup returns null and the hide is skipped.
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) this.binding.statusContainer.findViewById(R.id.loading);
        if (circularProgressIndicator != null) {
            circularProgressIndicator.hide();
        }
        this.binding.statusContainer.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MatchDataFragment.this.showState2(i);
            }
        }, 500L);
    }

    private void showHomeStats2(List<PlainMatchTableRow> list, List<DetailedMatchTableRow> list2, List<List<MatchTableRow>> list3) {
        this.homeAdapter.setTableData(list, list2, list3);
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public ActiveListener getActiveFragment() {
        // Counts as active only while both the fragment and its pager page are resumed; otherwise
        // it returns null.
        if (isResumed() && isPageResumed()) {
            return this;
        }
        return null;
    }

    private int getMatchId() {
        // A missing id reads as 0.
        return ensureArguments().getInt("matchId", 0);
    }

    private int getMatchType() {
        return ensureArguments().getInt("matchType", 2);
    }

    @Override
    public void showHomeMessage(String str) {
        this.homeAdapter.setTeamLogo(str);
    }

    @Override
    public void showAwayMessage(String str) {
        this.awayAdapter.setTeamLogo(str);
    }

    @Override
    protected MatchDataPresenter createPresenter() {
        return new MatchDataPresenter(this);
    }

    @Override
    public void showHomeStats(final List<PlainMatchTableRow> list, final List<DetailedMatchTableRow> list2, final List<List<MatchTableRow>> list3) {
        this.binding.homeTeamTable.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MatchDataFragment.this.showHomeStats2(list, list2, list3);
            }
        }, 500L);
    }

    @Override
    public void showAwayStats(final List<PlainMatchTableRow> list, final List<DetailedMatchTableRow> list2, final List<List<MatchTableRow>> list3) {
        this.binding.awayTeamTable.postDelayed(new Runnable() {
            @Override
            public final void run() {
                MatchDataFragment.this.showAwayStats2(list, list2, list3);
            }
        }, 500L);
    }
}
