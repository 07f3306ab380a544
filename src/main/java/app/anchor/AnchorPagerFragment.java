/*
 * Hosts a tabbed ViewPager2 for one anchor, with the anchor id stored in the arguments by
 * newInstance and read back when each page is created. The pager is built only on the first
 * resume, after createContentView has inflated the binding. One fragment per tab key comes from
 * AnchorTabs, and a TabLayoutMediator labels each tab from the same key array, so pages and titles
 * stay in step.
 */
package app.anchor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.base2.BaseFragment;
import app.binding.RankingViewPagerBinding;

public class AnchorPagerFragment  extends BaseFragment {

    private RankingViewPagerBinding binding;

    private void setupPager() {
        // The same array feeds the adapter count, the page factory and the tab titles, so position
        // N always refers to one key.
        String[] tabList = AnchorTabs.Companion.getTabs(null);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        binding.viewpager.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // ViewPager2 rejects an offscreen limit of 0, so an empty tab list keeps the default
        // limit; otherwise every tab stays alive once created.
        if (tabList.length > 0) {
            binding.viewpager.setOffscreenPageLimit(tabList.length);
        }
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return AnchorTabs.Companion.createFragment(tabList[position], getAnchorId());
            }

            @Override
            public int getItemCount() {
                return tabList.length;
            }
        });

        // The two flags are autoRefresh=false and smoothScroll=true, so tabs are built once on
        // attach and are not rebuilt when the adapter's data changes.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, false, true, (tab, position) -> bindTabTitle(tabList, tab, position)).attach();
    }

    public static AnchorPagerFragment newInstance(int anchorId) {
        Bundle bundle = new Bundle();
        bundle.putInt("anchorId", anchorId);
        AnchorPagerFragment fragment = new AnchorPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater) {
        binding = RankingViewPagerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        setupPager();
    }

    private static void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    private static void bindTabTitle(String tabList[], @NonNull TabLayout.Tab tab, int position) {

        tab.setText(AnchorTabs.Companion.getTabTitle(tabList[position]));
    }

    private int getAnchorId() {
        // Falls back to 0 when newInstance was bypassed and no "anchorId" was stored.
        return ensureArguments().getInt("anchorId", 0);
    }
}
