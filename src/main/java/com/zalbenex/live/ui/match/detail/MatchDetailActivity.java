/*
 * Shows one match in a collapsing header (team names, scores, state) above a tabbed ViewPager2 of
 * pages; start launches it for types 0, 1 and 3 with ids and an initial match object as extras.
 * initData reads those values, from saved state when present or else from the intent, and
 * createContentView builds the binding and the inset handling; initViews needs both, since it
 * reads the type and ids and every view goes through the binding. initViews then places the header
 * fragment, picks the header background, fills the header from the initial data and builds the
 * pager. Later data reaches updateMatchInfo, which keeps the latest info in matchDetail and passes
 * it on to listening fragments.
 */
package com.zalbenex.live.ui.match.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.binding.ActivityMatchDetailBinding;
import app.decor2.MatchStatusFormatter;
import app.live.listener.MatchInfoListener;
import app.match.ui.MatchTabsFragment;
import app.ui.match.MatchDetailFragment;
import football.live.MatchRelativeLiveFragment;
import detailchild.MatchDetailChildFragment;
import lineup.LineupFragment;
import livescore.model.MatchInfo;
import stats.StatsPresenter;
import stats.StatsView;

import java.util.ArrayList;

public class MatchDetailActivity extends MvpActivity<StatsPresenter> implements StatsView {
    /**
     * Assigned only in createContentView; initViews, updateMatchInfo and the inset and offset
     * callbacks all read it, so it must exist before any of them run.
     */
    private ActivityMatchDetailBinding binding;
    private int matchId;
    /**
     * Handled values are 0, 1 and 3; start never launches other types, but a missing extra or
     * saved key yields 2, which falls through to the last branch wherever the type is tested.
     */
    private int matchType;
    private int gameId;
    /**
     * Starts as the launch or restored object and is then replaced by every updateMatchInfo call,
     * including with null; it is what onSaveInstanceState writes and getData returns.
     */
    private MatchInfo matchDetail;

    public static void start(Context context, int matchType, int matchId, int gameId, MatchDetailBase matchInfo) {
        // Any other type returns without starting anything and without any error.
        if (0 == matchType || 1 == matchType || 3 == matchType) {
            Intent intent = new Intent(context, MatchDetailActivity.class);
            intent.putExtra("matchId", matchId);
            intent.putExtra("gameId", gameId);
            intent.putExtra("matchType", matchType);
            intent.putExtra("matchDetail", matchInfo);
            context.startActivity(intent);
        }
    }

    /**
     * Each tab is a key string; the same list drives both the page factory and configureTab, so a
     * key must be handled in both places. Example: type 0 gives three keys (status, related live,
     * lineup), any other type gives two.
     */
    private void setupViewPager() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("match_status");
        tabTitles.add("match_relate_live");
        if (0 == matchType) {
            tabTitles.add("football_lineup");
        }
        // Swiping is off, so pages change only when a tab is tapped.
        binding.viewpager.setUserInputEnabled(false);
        // The limit equals the tab count, so every page stays alive once created; for type 0 that
        // is 3, otherwise 2.
        binding.viewpager.setOffscreenPageLimit(tabTitles.size());
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                String name = tabTitles.get(position);
                switch (name) {
                    case "match_status":
                        return MatchTabsFragment.newDetailInstance(matchType, matchId, gameId);
                    case "match_relate_live":
                        return MatchRelativeLiveFragment.newInstance(matchId);
                    case "football_lineup":
                        return LineupFragment.newInstance(matchId);
                    default:
                        // Every key added above has its own case, so this empty page is reached
                        // only if a new key is added without one.
                        return new Fragment();
                }
            }
        });

        // autoRefresh false means the tabs are not rebuilt on adapter changes, which holds because
        // the key list never changes after this point; smooth scroll is on for tab taps.
        new TabLayoutMediator(binding.tabLayout,
                binding.viewpager, false, true, (tab, position) -> configureTab(tabTitles, tab, position)
        ).attach();
    }

    /**
     * The status bar height is applied as top padding to both the expanded header and the
     * collapsed toolbar, so each one clears it when it is the visible layer. The insets are
     * returned through the default handler rather than consumed.
     */
    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.fragmentContainer.setPadding(0, systemBars.top, 0, 0);
        binding.toolbar.setPadding(0, systemBars.top, 0, 0);
        return ViewCompat.onApplyWindowInsets(v, insets);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction of the collapse: 0 when fully expanded, 1 when fully collapsed. Example: a
        // range of 300 and an offset of -150 give 0.5, so both layers are half visible; at -300
        // the header is hidden and the toolbar fully shown.
        float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
        binding.fragmentContainer.setAlpha(1 - alpha);
        binding.toolbar.setAlpha(alpha);
    }

    /**
     * Only the status tab depends on the match type; a type outside 0, 1 and 3 leaves that tab's
     * text empty.
     */
    private void configureTab(ArrayList<String> tabs, TabLayout.Tab tab, int position) {
        String tabText = "";
        switch (tabs.get(position)) {
            case "match_status":
                if (matchType == 1) {
                    tabText = ResUtils.getAppString(R.string.match_status_lineup);
                } else if (matchType == 0) {
                    tabText = ResUtils.getAppString(R.string.match_status);
                } else if (matchType == 3) {
                    tabText = ResUtils.getAppString(R.string.match_status_data_analyses);
                }
                break;
            case "match_relate_live":
                tabText = ResUtils.getAppString(R.string.match_live);
                break;
            case "football_lineup":
                tabText = ResUtils.getAppString(R.string.match_lineup);
                break;
        }
        tab.setText(tabText);
    }

    @Override
    public void updateMatchInfo(MatchInfo info) {
        // Stored before the null check, so a null update also clears what getData returns and what
        // gets saved.
        this.matchDetail = info;
        // A null info skips the header text, but the loop below still runs and hands null to every
        // fragment it reaches.
        if (info != null) {
            binding.homeTeamName.setText(info.getHomeTeamName());
            binding.awayTeamName.setText(info.getAwayTeamName());
            binding.homeTeamScore.setText(String.valueOf(info.getHomeScore()));
            binding.awayTeamScore.setText(String.valueOf(info.getAwayScore()));
            binding.matchState.setText(MatchStatusFormatter.format(matchType, matchDetail.getState()));
        }
        // Only fragments added directly to this activity's manager are checked: the header gets
        // every update, and pages only while resumed and visible.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchInfoListener) {
                ((MatchInfoListener) fragment).showMatchInfo(info);
            } else if (fragment.isResumed() && fragment.isVisible()
                    && fragment instanceof MatchDetailChildFragment) {
                ((MatchDetailChildFragment) fragment).updateMatchInfo(info);
            }
        }
    }

    @Override
    public void refreshData(Runnable onComplete) {
        // Type 0 asks the presenter for rank data and type 1 for match data; other types get no
        // request and instead push a null update through updateMatchInfo.
        if (matchType == 0) {
            presenter.loadRankList(matchId);
        } else if (matchType == 1) {
            presenter.loadMatchList(matchId);
        } else {
            updateMatchInfo(null);
        }
        // Runs directly after the request is issued, not from the path that handles the answer.
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Saved state wins over the intent so values survive recreation; both paths use the same
        // keys and defaults (ids 0, type 2).
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getInt("matchId", 0);
            matchType = savedInstanceState.getInt("matchType", 2);
            gameId = savedInstanceState.getInt("gameId", 0);
            // API 33 added the typed getParcelable overload; older versions use the untyped call,
            // which is deprecated from then on.
            if (Build.VERSION.SDK_INT >= 33) {
                matchDetail = savedInstanceState.getParcelable("matchDetail", MatchDetailBase.class);
            } else {
                matchDetail = savedInstanceState.getParcelable("matchDetail");
            }
        } else {
            matchId = getIntent().getIntExtra("matchId", 0);
            matchType = getIntent().getIntExtra("matchType", 2);
            gameId = getIntent().getIntExtra("gameId", 0);
            if (Build.VERSION.SDK_INT >= 33) {
                matchDetail = getIntent().getParcelableExtra("matchDetail", MatchDetailBase.class);
            } else {
                matchDetail = getIntent().getParcelableExtra("matchDetail");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View createContentView() {
        // Light-status-bar appearance is turned off, so the status bar uses light icons over the
        // header, while the navigation bar is set to dark icons.
        binding = ActivityMatchDetailBinding.inflate(this.getLayoutInflater());
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        // Set on the decor view so the padding is recalculated on each inset dispatch, for example
        // after rotation.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::onApplyWindowInsets);
        // The navigation bar icon appearance needs API 26 or later, so older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        return binding.getRoot();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("matchId", matchId);
        outState.putInt("matchType", matchType);
        outState.putInt("gameId", gameId);
        // Stored as a MatchDetailBase under the same key initData reads; a null matchDetail is
        // saved as null.
        outState.putParcelable("matchDetail", matchDetail != null ? new MatchDetailBase(matchDetail) : null);
    }

    @Override
    protected void initViews() {
        // commit is asynchronous, so this header fragment may not yet be listed when
        // updateMatchInfo runs at the end of this method; it gets its first data from the
        // arguments passed here.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, MatchDetailFragment.create(
                        matchType, matchId, new MatchDetailBase(matchDetail)
                ))
                .commit();

        // The cast picks the listener overload; a bare method reference would be ambiguous
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
        binding.backPress.setOnClickListener(v -> onBackClick(v));
        // Background follows the type; for type 3 the gameId picks one of four images, and unknown
        // gameIds, like every other type, use the basketball image.
        if (matchType == 0) {
            binding.collapsingToolbarLayout.setBackgroundResource(R.mipmap.bg_football_match_head);
        } else if (matchType == 1) {
            binding.collapsingToolbarLayout.setBackgroundResource(R.mipmap.bg_basketball_match_head);
        } else if (matchType == 3) {
            switch (gameId) {
                case 1:
                    binding.collapsingToolbarLayout.setBackgroundResource(R.drawable.lol_head);
                    break;
                case 2:
                    binding.collapsingToolbarLayout.setBackgroundResource(R.drawable.csgo_head);
                    break;
                case 3:
                    binding.collapsingToolbarLayout.setBackgroundResource(R.drawable.honor_king_head);
                    break;
                case 4:
                    binding.collapsingToolbarLayout.setBackgroundResource(R.drawable.dota2_head);
                    break;
                default:
                    binding.collapsingToolbarLayout.setBackgroundResource(R.mipmap.bg_basketball_match_head);
                    break;
            }
        } else {
            binding.collapsingToolbarLayout.setBackgroundResource(R.mipmap.bg_basketball_match_head);
        }
        // Fills the header from the launch or restored data before any presenter answer arrives.
        updateMatchInfo(matchDetail);
        // Runs after the header setup; the pages it creates read the type and ids already loaded
        // by initData.
        setupViewPager();
    }

    private void onBackClick(View view) { this.finish(); }

    @Override
    protected StatsPresenter createPresenter() {
        return new StatsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Returns whatever updateMatchInfo last stored, so it can be null after a null update.
     */
    @Override
    public Object getData() {
        return matchDetail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }
}
