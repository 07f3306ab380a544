/*
 * Shows three ranking pages in a swipeable pager under three tabs, keeping exactly one tab
 * selected to match the page in view. Tab clicks set the selection and move the pager; swipes
 * reach onPageSelected, which resyncs the tabs. onActivityCreated must call initViews before
 * initFragments, because initFragments selects the first tab and builds the pager from the bound
 * views.
 */
package app.match5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class PopularRankingFragment extends Fragment implements View.OnClickListener {

    protected View rootView;

    private TextView weekTab;
    private TextView monthTab;
    private TextView totalTab;
    private ViewPager viewPager;

    /**
     * The three page fragments, built once. A page's list index is also its pager position and the
     * type passed to it.
     */
    private List<Fragment> fragments;

    /**
     * 构建Fragment
     *
     * @return Fragment
     */
    public static PopularRankingFragment newInstance() {
        PopularRankingFragment fragment = new PopularRankingFragment();
        Bundle         args     = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_popular_ranking, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initFragments();
    }

    protected void initViews() {
        weekTab = rootView.findViewById(R.id.tv_week_list);
        monthTab = rootView.findViewById(R.id.tv_month_list);
        totalTab = rootView.findViewById(R.id.tv_total_list);
        viewPager = rootView.findViewById(R.id.vp_popular);

        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        totalTab.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected returns early, so the pager is never asked to
        // move to the page it already shows. The page index in each case must match the order of
        // the list built in initFragments.
        switch (v.getId()) {
            case R.id.tv_week_list:
                if (weekTab.isSelected()) {
                    return;
                }
                weekTab.setSelected(true);
                monthTab.setSelected(false);
                totalTab.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_month_list:
                if (monthTab.isSelected()) {
                    return;
                }
                weekTab.setSelected(false);
                monthTab.setSelected(true);
                totalTab.setSelected(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_total_list:
                if (totalTab.isSelected()) {
                    return;
                }
                weekTab.setSelected(false);
                monthTab.setSelected(false);
                totalTab.setSelected(true);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    protected void initFragments() {
        // The first tab starts selected to match page 0, which is the page the pager shows once
        // the adapter is set.
        weekTab.setSelected(true);

        fragments = new ArrayList<>();
        // Types 0, 1 and 2 are added in the same order as the tabs, so tab, page and type share
        // one index.
        fragments.add(PopularRankingItemFragment.newInstance(0));
        fragments.add(PopularRankingItemFragment.newInstance(1));
        fragments.add(PopularRankingItemFragment.newInstance(2));

        initViewPager();
    }

    private void initViewPager() {
        // Only onPageSelected does work: it keeps the tab selection in step with the shown page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                weekTab.setSelected(position == 0);
                monthTab.setSelected(position == 1);
                totalTab.setSelected(position == 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's. getItem hands out the prebuilt instances from the list, and
        // getCount limits the pager to those three pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }
}
