/*
 * Hosts the prediction list: arguments given to newInstance carry the match ids and the logo flag,
 * and a MatchStatsPresenter loads the rows. On first resume it builds the adapter with the
 * presenter as filter listener, resets the filter and starts a load. Results come back through
 * onDataLoaded, which swaps the adapter's list. The presenter reads the game and match ids through
 * getGameId and getMatchId, and reaches the view only through getDataView while the page is
 * active.
 */
package esports.predicate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.PresenterFragment;
import app.binding.FragmentEsportPredicateBinding;
import app.mvp.ListItem;
import app.base.ActiveListener;

import java.util.ArrayList;
import java.util.List;

public class EsportPredicateFragment extends PresenterFragment<MatchStatsPresenter>
        implements EsportPredicateView {
    private FragmentEsportPredicateBinding binding;
    private EsportPredicateAdapter adapter;

    /**
     * Every value goes into the arguments Bundle, so it survives fragment re-creation; the getters
     * below read it back.
     */
    public static EsportPredicateFragment newInstance(boolean showTeamLogo, int matchType, int gameId, int matchId) {
        Bundle args = new Bundle();
        EsportPredicateFragment fragment = new EsportPredicateFragment();
        args.putInt("matchType", matchType);
        args.putInt("gameId", gameId);
        args.putInt("matchId", matchId);
        args.putBoolean("showTeamLogo", showTeamLogo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentEsportPredicateBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The presenter is passed as the MatchFilter2 listener, so spinner, tab and checkbox
        // changes in the control row go straight to it.
        adapter = new EsportPredicateAdapter(isShowTeamLogo(), getRequestManager2(), new ArrayList<>(), presenter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The filter is reset to (0, 0) before the first load, so the initial request starts from
        // that state.
        presenter.setFilter(0, 0);
        this.loadData(null);
    }

    @Override
    public void onDataLoaded(List<ListItem> list) {
        // An empty result clears the adapter's list and shows createEmptyView.
        if (list.isEmpty()) {
            adapter.setList(list);
            adapter.setEmptyView(createEmptyView());
        } else {
            adapter.setList(list);
        }
    }

    @Override
    public int getGameId() {
        // Falls back to 0 when no arguments were set.
        return getArguments() != null ? getArguments().getInt("gameId", 0) : 0;
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
    }

    @Override
    protected MatchStatsPresenter createPresenter() {
        return new MatchStatsPresenter(this);
    }

    public boolean isShowTeamLogo() {
        return ensureArguments().getBoolean("showTeamLogo", false);
    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void loadData(Runnable r) {
        // The callback is handed to the presenter unchanged; the first load passes null.
        presenter.load(r);
    }

    @Override
    public int getMatchId() {
        return getArguments() != null ? getArguments().getInt("matchId", 0) : 0;
    }

    @Override
    public ActiveListener getDataView() {
        // Returns null unless both the fragment and its page are resumed, so callers can skip
        // updating a view that is not active.
        return isResumed() && isPageResumed() ? this : null;
    }
}
