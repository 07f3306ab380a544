/*
 * Hosts a match page made of a header panel and a ViewPager2 of tabs. The tab list comes from
 * MatchPageFactory and is keyed by the arguments set in the two factory methods. The content view
 * must be inflated before onFirstResume, which wires the listeners, builds the pager and starts
 * the first refresh. refreshData picks its data source in a fixed order: first a resumed child's
 * playing data, then an active listener found by DecorHelper, and last this fragment's own
 * presenter. Loaded data comes back through onMatchDataLoaded, which caches it and pushes it to
 * ready child pages.
 */
package app.match.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.BaseFragment;
import app.base2.PresenterFragment;
import app.binding.MatchStatusBinding;
import app.common.media.MatchPageFactory;
import app.decor2.DecorHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.color.MaterialColors;

import app.base.ActiveListener;
import app.base.BaseView;
import detailchild.MatchDetailChildFragment;
import listener.MatchDataListener;

import livescore.model.MatchInfo;

import match.MatchDetailFragment;

import androidx.appcompat.R;

public class MatchTabsFragment extends PresenterFragment<MatchTabsPresenter> implements MatchTabsView, MatchDetailChildFragment
{
	/**
	 * Assigned in createContentView; every method touching the views assumes that call has already
	 * happened.
	 */
	private MatchStatusBinding binding;
    /**
     * The last value passed to onMatchDataLoaded, which may be null after a failed load. getData
     * returns it when no active listener exists.
     */
    private MatchInfo matchInfo;

	public int getGameId()
	{
		return ensureArguments().getInt("gameId", 0);
	}

    @Override
    protected MatchTabsPresenter createPresenter()
    {
        return new MatchTabsPresenter(this);
    }

	public String getSourcePageFrom()
    {
        // Defaults to "detail"; the factories set "detail" or "live", and shouldShowBoard tests
        // for "live".
        return ensureArguments().getString("sourcePageFrom", "detail");
    }

	public int getMatchId()
	{
		return ensureArguments().getInt("matchId", 0);
	}

	public int getMatchType()
	{
		return ensureArguments().getInt("matchType", 0);
	}

	private void setupViewPager()
	{
		// The page flags are computed once and captured by the callback, the adapter and the
		// mediator, so the tab set stays fixed for the life of this view.
		final String[] pages = MatchPageFactory.INSTANCE.getPageFlags(getSourcePageFrom(), getMatchType(), getGameId());
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (pages.length == 0) {
                    return;
                }
                String page = pages[position];
                // Example: matchType 1 on the "standings" page shows only the basketball label,
                // and matchType 0 shows only the football label. Any other type, or any other
                // page, hides both labels.
                if ("standings".equals(page)) {
                    if (getMatchType() == 1){
                        binding.basketballStandingLabel.setVisibility(View.VISIBLE);
                        binding.footballStandingLabel.setVisibility(View.GONE);
                    }else if (getMatchType() == 0){
                        binding.basketballStandingLabel.setVisibility(View.GONE);
                        binding.footballStandingLabel.setVisibility(View.VISIBLE);
                    }else {
                        binding.basketballStandingLabel.setVisibility(View.GONE);
                        binding.footballStandingLabel.setVisibility(View.GONE);
                    }
                } else {
                    binding.basketballStandingLabel.setVisibility(View.GONE);
                    binding.footballStandingLabel.setVisibility(View.GONE);
                }
            }
        });

		binding.viewpager.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

		// ViewPager2 rejects a limit of 0, hence the guard. A limit equal to the page count keeps
		// every created page alive while switching tabs.
		if (pages.length > 0)
			binding.viewpager.setOffscreenPageLimit(pages.length);

		// The tab strip is hidden when there are zero tabs or one tab, so the pager appears
		// without tabs.
		binding.tabLayout.setVisibility(pages.length <= 1 ? View.GONE : View.VISIBLE);

		binding.viewpager.setAdapter(new FragmentStateAdapter(this)
		{
			@Override
			public Fragment createFragment(int position)
			{
				return MatchPageFactory.INSTANCE.createFragment(pages[position], getSourcePageFrom(), getMatchType(), getMatchId(), getGameId());
			}

			@Override
			public int getItemCount()
			{
				return pages.length;
			}
		});

		// attach needs the adapter set first, so it comes after setAdapter. autoRefresh is false
		// because the page list never changes.
		new TabLayoutMediator(binding.tabLayout, binding.viewpager, false, true, (tab, position) -> setTabTitle(pages, tab, position)).attach();
	}

	private void setTabTitle(String[] pages, TabLayout.Tab tab, int position)
	{
		final String page = pages[position];
		tab.setText(MatchPageFactory.INSTANCE.getPageTitle(page, getSourcePageFrom(), getMatchType(), getGameId()));
	}

	private static void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
	{
	}

	private void onAppBarOffsetChanged(AppBarLayout layout, int offset)
	{
        // Pull-to-refresh works only when the app bar is fully expanded. An offset of -120, for
        // example, disables it. The comparison skips redundant setEnabled calls on every scroll
        // tick.
        if (binding.swipeLayout.isEnabled() != (offset == 0))
            binding.swipeLayout.setEnabled(offset == 0);
	}

	/**
	 * The two factories differ only in the sourcePageFrom value they store.
	 */
	public static MatchTabsFragment newDetailInstance(int matchType, int matchId, int gameId)
	{
		final MatchTabsFragment fragment = new MatchTabsFragment();
		final Bundle args = new Bundle();
		args.putInt("matchId", matchId);
		args.putInt("matchType", matchType);
		args.putInt("gameId", gameId);
		args.putString("sourcePageFrom", "detail");
		fragment.setArguments(args);

		return fragment;
	}

	public static MatchTabsFragment newLiveInstance(int matchType, int matchId, int gameId)
	{
		final MatchTabsFragment fragment = new MatchTabsFragment();
		final Bundle args = new Bundle();
		args.putInt("matchId", matchId);
		args.putInt("matchType", matchType);
		args.putInt("gameId", gameId);
		args.putString("sourcePageFrom", "live");
		fragment.setArguments(args);

		return fragment;
	}

    @Override
    public void onMatchDataLoaded(MatchInfo info)
    {
        // info is null when a load failed; the spinner still stops and the children still receive
        // null.
        matchInfo = info;
        binding.swipeLayout.setRefreshing(false);

        for (Fragment fragment : getChildFragmentManager().getFragments())
        {
            // Only children that are resumed, already initialized as a BaseFragment and listening
            // for match data get the update.
            if (fragment.isResumed() && fragment instanceof BaseFragment && ((BaseFragment)fragment).isInitialized()
                    && fragment instanceof MatchDataListener)
                ((MatchDataListener)fragment).onMatchDataLoaded(info);
        }
    }

    @Override
    public void updateMatchInfo(MatchInfo info)
    {
        onMatchDataLoaded(info);
    }

    @Override
    protected View createContentView(LayoutInflater inflater)
    {
        binding = MatchStatusBinding.inflate(inflater);
        return binding.getRoot();
    }

 	@Override
    protected void onResumeFinished()
    {
		final ActiveListener activeListener = DecorHelper.helper.findActiveListener(this);
		final Object data;
		// The reference check stops the same MatchInfo object from being dispatched again on every
		// resume; only a new object triggers a reload.
		if (activeListener != null && (data = activeListener.getData()) instanceof MatchInfo && matchInfo != data)
			onMatchDataLoaded((MatchInfo)data);
    }

	@Override
	public void onFirstResume()
	{
        super.onFirstResume();

        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)(appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        binding.swipeLayout.setOnRefreshListener(() -> refreshData());
        binding.swipeLayout.setColorSchemeColors(MaterialColors.getColor(binding.swipeLayout, R.attr.colorAccent));

        // The header panel holds a MatchDetailFragment, and shouldShowBoard decides whether it
        // shows the board.
        getChildFragmentManager()
                .beginTransaction()
                .replace(com.smallnine.live.R.id.matchTechnicalBoardPanel,
                        MatchDetailFragment.newInstance(getMatchType(), shouldShowBoard()))
                .commit();

        setupViewPager();

        // The spinner is switched on before the first fetch. onMatchDataLoaded or stopRefreshing
        // clears it.
        binding.swipeLayout.setRefreshing(true);
        refreshData();
	}

	public void refreshData()
	{
		// A resumed child's playing data takes priority, and its completion callback stops the
		// spinner. Otherwise the active listener or this fragment fetches, and completion arrives
		// through onMatchDataLoaded.
		final ActiveListener playingData = findPlayingData();
		if (playingData != null)
		{
			playingData.fetchData(() -> stopRefreshing());
			return;
		}

		final ActiveListener activeListener = DecorHelper.helper.findActiveListener(this);
		if (activeListener != null)
			activeListener.fetchData(null);
		else
			fetchData(null);
	}

	@Override
	public Object getData()
	{
		final ActiveListener activeListener = DecorHelper.helper.findActiveListener(this);
		return activeListener != null ? activeListener.getData() : matchInfo;
	}

	@Override
	public void fetchData(Runnable runnable)
	{
		// Type 0 loads football details and type 1 loads the basketball board. Any other type
		// reports null at once, which ends the refresh.
		if(getMatchType() == 0)
			presenter.loadMatchInfo(getMatchId());
		else if(getMatchType() == 1)
			presenter.loadTechnicalBoard(getMatchId());
		else
			onMatchDataLoaded(null);
	}

    @Override
    public ActiveListener findPlayingData()
    {
        for (Fragment fragment : getChildFragmentManager().getFragments())
        {
            // Children are asked in fragment-manager order, and the first resumed BaseView that
            // returns non-null wins.
            if (!fragment.isResumed() || !(fragment instanceof BaseView))
                continue;
            final ActiveListener data = ((BaseView)fragment).findPlayingData();
            if (data != null)
            	return data;
        }
        return null;
    }

	private boolean shouldShowBoard()
	{
		// Example: a "live" source with type 1 returns true, while a "detail" source, or type 3,
		// returns false.
		return "live".equals(getSourcePageFrom()) && getMatchType() != 3;
	}

	private void stopRefreshing()
	{
		binding.swipeLayout.setRefreshing(false);
	}
}
