/*
 * Shows an "all" tab and a "hot" tab over a ViewPager whose pages are MatchFilterListFragment
 * instances. initData reads the "type" argument, looks up the views and registers the tab click
 * handler. afterViewCreated depends on those fields to build the page list and call setupPager.
 * Tab clicks and page swipes both restyle the tabs through updateTabStyles, and each path checks
 * isSelected() first, so the two stay in sync without doing the work twice. When type is 1 only
 * the "all" page exists and the hot tab is hidden.
 */
package app.match5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.smallnine.live.R;

import app.base2.BaseLayoutFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterFragment extends BaseLayoutFragment implements View.OnClickListener {
    private SuperTextView allTab;
    /**
     * Page list for the pager: index 0 is the "all" list, and index 1, present only when type is
     * not 1, is the "hot" list.
     */
    private List<Fragment> fragments;
    private SuperTextView hotTab;
    private int type;
    private ViewPager viewPager;

    private void setupPager() {
        // Keeps the tabs in step with swipes. After a tab click has already restyled and moved the
        // pager, the resulting onPageSelected sees the tab selected and returns early.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (MatchFilterFragment.this.allTab.isSelected()) {
                        return;
                    }
                    MatchFilterFragment matchFilterFragment = MatchFilterFragment.this;
                    matchFilterFragment.updateTabStyles(matchFilterFragment.allTab, matchFilterFragment.hotTab);
                } else if (position == 1) {
                    if (MatchFilterFragment.this.hotTab.isSelected()) {
                        return;
                    }
                    MatchFilterFragment matchFilterFragment2 = MatchFilterFragment.this;
                    matchFilterFragment2.updateTabStyles(matchFilterFragment2.hotTab, matchFilterFragment2.allTab);
                }
            }
        });
        // Pages come straight from the fragments list, so the count is 1 or 2 depending on type.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return MatchFilterFragment.this.fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return MatchFilterFragment.this.fragments.get(position);
            }
        });
    }

    /**
     * The type is stored in the arguments Bundle under "type" and read back in initData.
     */
    public static MatchFilterFragment newInstance(int type) {
        MatchFilterFragment matchFilterFragment = new MatchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        matchFilterFragment.setArguments(bundle);
        return matchFilterFragment;
    }

    /**
     * Besides the colours, the selected flag set here is the state that the click and swipe guards
     * check.
     */
    private void updateTabStyles(SuperTextView selectedTab, SuperTextView unselectedTab) {
        selectedTab.setSelected(true);
        selectedTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        selectedTab.setSolid(ContextCompat.getColor(getContext(), R.color.c_C41D48));
        unselectedTab.setSelected(false);
        unselectedTab.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6612141B));
        unselectedTab.setSolid(ContextCompat.getColor(getContext(), R.color.c_EAECF1));
    }

    @Override
    protected void afterViewCreated() {
        this.fragments = new ArrayList();
        // Marks the "all" tab selected to match the pager's initial page 0.
        this.allTab.setSelected(true);
        // The first argument is the list's filter position: 0 for this page and 1 for the hot
        // page.
        this.fragments.add(MatchFilterListFragment.newInstance(0, this.type));
        if (this.type == 1) {
            // 8 is View.GONE, so with type 1 the pager has a single page and the hot tab takes no
            // space. 0 below is View.VISIBLE.
            this.hotTab.setVisibility(8);
        } else {
            this.hotTab.setVisibility(0);
            this.fragments.add(MatchFilterListFragment.newInstance(1, this.type));
        }
        setupPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_one;
    }

    @Override
    protected void initData() {
        this.type = getArguments().getInt("type");
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.vp_match);
        this.allTab = (SuperTextView) this.rootView.findViewById(R.id.tv_all);
        this.hotTab = (SuperTextView) this.rootView.findViewById(R.id.tv_hot);
        this.allTab.setOnClickListener(this);
        this.hotTab.setOnClickListener(this);
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        // tv_hot selects page 1 and tv_all page 0. Other view ids, and clicks on a tab that is
        // already selected, change nothing.
        int id = view.getId();
        if (id != R.id.tv_all) {
            if (id == R.id.tv_hot) {
                if (this.hotTab.isSelected()) {
                    return;
                }
                updateTabStyles(this.hotTab, this.allTab);
                this.viewPager.setCurrentItem(1);
                return;
            }
            return;
        }
        if (this.allTab.isSelected()) {
            return;
        }
        updateTabStyles(this.allTab, this.hotTab);
        this.viewPager.setCurrentItem(0);
    }
}
