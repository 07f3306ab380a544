/*
 * Shows the three list pages of one sport (the "matchType" argument) behind a TabLayout, plus a
 * settings icon that opens a per-sport settings screen. Each page is a MatchListFragment2 created
 * with the same matchType and a list type of 1, 2 or 3. Through RecyclerHolderProvider the host
 * hands one RecycledViewPool to its child lists, so their item views can be reused across pages.
 * applyFilter pushes a competition filter to every list page currently held by the child fragment
 * manager. The views are wired on the first resume, after the binding exists.
 */
package app.match3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base2.BaseFragment;
import app.binding.MainMatchHostBinding;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.ui.match.basketball.BasketballMatchSettingActivity;
import com.zalbenex.live.ui.match.football.FootballMatchSettingActivity;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import ui.host.RecyclerHolderProvider;

public class MatchHostFragment extends BaseFragment implements RecyclerHolderProvider {

    private MainMatchHostBinding binding;

    /**
     * Shared by all child pages. A child only uses it if it looks up its parent as a
     * RecyclerHolderProvider, as MatchListFragment2 does on its first resume.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    private MatchPagerAdapter pagerAdapter;

    private void setupViewPager() {
        // Tabs are centred on tablets and left-aligned elsewhere.
        if (DeviceUtils.isTablet()) {
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_START);
        }
        pagerAdapter = new MatchPagerAdapter(this);
        binding.viewpager.setAdapter(pagerAdapter);
        // With a limit of 1 and the start page at position 1, both neighbours (positions 0 and 2)
        // are kept alive alongside it.
        binding.viewpager.setOffscreenPageLimit(1);
        // The adapter must already be set for this to take effect. The pager opens on the middle
        // page, list type 2, rather than the first.
        binding.viewpager.setCurrentItem(1);
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, this::bindTabTitle).attach();
    }

    private void onSettingClick(View view) {
        // Type 1 opens the basketball settings and type 2 the football settings. Any other type
        // has no target, and type 4 hides the icon in onFirstResume.
        if (getMatchType() == 1) {
            BasketballMatchSettingActivity.start(getContext());
        }else if(getMatchType()==2){
            FootballMatchSettingActivity.start(getContext());
        }
    }

    public static MatchHostFragment newInstance(int type) {
        MatchHostFragment fragment = new MatchHostFragment();
        Bundle args = new Bundle();
        args.putInt("matchType", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.ivSetting.setOnClickListener(this::onSettingClick);
        if (getMatchType() == 4) {
            binding.ivSetting.setVisibility(View.GONE);
        }
        setupViewPager();
    }

    private void bindTabTitle(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(pagerAdapter.getTabTitle(position));
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater) {
        binding = MainMatchHostBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public RecyclerView.RecycledViewPool getViewHolder() {
        return recycledViewPool;
    }

    /** Narrows each list page of this sport to the competitions (ids, comma-separated). */
    public void applyFilter(String ids) {
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof MatchListFragment2) {
                ((MatchListFragment2) page).applyFilter(ids);
            }
        }
    }

    public int getMatchType() {
        // Returns 0 when no "matchType" was stored, which matches neither settings branch.
        return ensureArguments().getInt("matchType");
    }

    public class MatchPagerAdapter extends FragmentStateAdapter {
        public MatchPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 maps to list type 1, position 1 to list type 2 and position 2 to list
            // type 3. The host's matchType is passed through unchanged.
            switch (position) {
                case 1:
                    return MatchListFragment2.newInstance(getMatchType(), 2);
                case 2:
                    return MatchListFragment2.newInstance(getMatchType(), 3);
                default:
                    return MatchListFragment2.newInstance(getMatchType(), 1);
            }
        }

        public String getTabTitle(int position) {
            String title;
            // Titles follow the same positions as createFragment: 0 is started, 1 is schedule and
            // 2 is results.
            switch (position) {
                case 1:
                    title = ResUtils.getContextString(AppManager.getAppContext(), R.string.match_schedule);
                    break;
                case 2:
                    title = ResUtils.getContextString(AppManager.getAppContext(), R.string.match_result);
                    break;
                case 3:
                    title = ResUtils.getContextString(AppManager.getAppContext(), R.string.match_collect);
                    break;
                default:
                    title = ResUtils.getContextString(AppManager.getAppContext(), R.string.match_started);
                    break;

            }
            return title;
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }
}
