/*
 * Shows a two-tab screen, a MatchFragment page and a FollowFragment page, inside a ViewPager with
 * a tab strip built by the MagicIndicator CommonNavigator. initViews creates the empty title and
 * fragment lists and finds the views. initListeners fills both lists in step and then builds the
 * navigator and pager adapter, which read from them. Tapping a title moves the pager, and
 * ViewPagerHelper keeps the strip in step with swipes.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import app.home.FollowFragment;
import app.match4.MatchFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveMoreFunctionActivity extends BaseActivity {
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private List<String> tabTitles;
    private List<Fragment> tabFragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveMoreFunctionActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_more_function;
    }

    @Override
    protected void initViews() {
        getWindow().setStatusBarColor(getColor(R.color.c_C41D48));
        // Both lists are filled in initListeners in the same order. Title and fragment positions must
        // line up, since the navigator and the pager both index by position.
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        indicator = findViewById(R.id.indicator_one);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initListeners() {
        // The titles come from two string resources, added in the same order as the fragments
        // below.
        tabTitles.add(getString(R.string.user_my_reserve));
        tabTitles.add(getString(R.string.my_follow_anchor));
        tabFragments.add(MatchFragment.newInstance());
        tabFragments.add(FollowFragment.newInstance());
        initNavigator();
    }

    /**
     * Needs both lists filled and viewPager found, so it is only called after initViews and the
     * list setup in initListeners.
     */
    private void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected tab shows only through its title
                // view.
                return null;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // The same colors and size are used at every position, and only the text varies
                // with the title at that index.
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.c_99FFFFFF));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setText(tabTitles.get(position));
                titleView.setTextSize(17);
                titleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });

                // The position captured here becomes the pager item selected when the title is
                // tapped.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the titles across the strip's full width.
        navigator.setAdjustMode(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fragments are created once in initListeners, and the adapter hands back those same instances
        // for each position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Override
            public int getCount() {
                // Uses the fragment list size, which matches the title count the navigator
                // reports.
                return tabFragments.size();
            }
        });
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the strip follows
        // swipes as well as title taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

}
