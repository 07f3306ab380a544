/*
 * Hosts three ranking pages in a pager, with three tabs whose selected state always follows the
 * visible page. A tap on a tab updates the tab states and moves the pager, and a swipe triggers
 * onPageSelected, which sets them again from the new position. initViews must run before
 * initFragments, since initFragments relies on the bound tabs and pager.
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

public class RichRankingFragment extends Fragment implements View.OnClickListener {

    protected View rootView;

    private TextView weekTab;
    private TextView monthTab;
    private TextView totalTab;
    private ViewPager viewPager;

    /**
     * Prebuilt pages; each one's position in this list is its pager index and the type argument it
     * received.
     */
    private List<Fragment> fragments;

    /**
     * 构建Fragment
     *
     * @return Fragment
     */
    public static RichRankingFragment newInstance() {
        RichRankingFragment fragment = new RichRankingFragment();
        Bundle         args     = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rich_ranking, null);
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
        viewPager = rootView.findViewById(R.id.vp_rich);

        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);
        totalTab.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected returns at once, so the pager is not moved to
        // its current page. Each case's index, from 0 to 2, has to match the list order in
        // initFragments.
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
        // The first tab is marked before any page exists, matching page 0, which the pager shows
        // first.
        weekTab.setSelected(true);

        fragments = new ArrayList<>();
        // Page types follow tab order, so tab, page and type share one index.
        fragments.add(RichRankingItemFragment.newInstance(0));
        fragments.add(RichRankingItemFragment.newInstance(1));
        fragments.add(RichRankingItemFragment.newInstance(2));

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

        // Pages live in the child fragment manager, so they belong to this fragment. The adapter
        // returns the stored instances by index and reports the list size, three, as the page
        // count.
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
