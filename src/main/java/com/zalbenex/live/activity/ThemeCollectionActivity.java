/*
 * Two-tab screen for headline and community fragments, opening on the tab given by the "type"
 * extra. The headline fragment gets the session uid parsed as an int. If building the fragments
 * throws, both lists are emptied, so the strip and the pager show no tabs. setupTabs binds the
 * navigator and the pager the same way as the other tab screens, then selects the starting tab.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.SessionStore;
import app.presenter2.RankPresenter;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.match5.CommunityThemeFragment;
import app.match5.HeadlineThemeFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.view.ThemeCollectionView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ThemeCollectionActivity extends MvpActivity<RankPresenter> implements ThemeCollectionView, View.OnClickListener {

    private List<String> titles;//标题
    private List<Fragment> fragments;
    private MagicIndicator tabIndicator;//指示器
    private ViewPager viewPager;
    /**
     * Index of the tab shown first; 0, the headline tab, when the extra is missing.
     */
    private int themeType;

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    protected void initViews() {
        themeType = getIntent().getIntExtra("type", 0);
        tabIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initListeners() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.theme_headline));
        titles.add(getString(R.string.theme_community_two));
        try {
            // Integer.parseInt throws NumberFormatException for a null uid or one that is not a
            // decimal int, which sends control to the catch block.
            fragments.add(HeadlineThemeFragment.newInstance(Integer.parseInt(SessionStore.getUid())));
            fragments.add(CommunityThemeFragment.newInstance());
        } catch (Exception e) {
            // Both lists are replaced, not just fragments, so tab count and page count stay equal;
            // otherwise two titles could sit over one or zero fragments.
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
        }
        setupTabs();
    }

    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context mContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Shorter underline than the ranking screen: 25dp wide and 7dp above the bottom
                // edge.
                indicator.setLineWidth(DensityUtils.dpToPxInt(25));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(7));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color.c_E3AC72));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                TabTitleBinder.bindTabTitle(titleView, titles.get(index));
                titleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int selectedIndex, int totalCount) {
                        // Both callbacks set the same size, 17, so selecting or leaving a tab does
                        // not change its text size.
                        titleView.setTextSize(17);
                    }

                    @Override
                    public void onDeselected(int selectedIndex, int totalCount) {
                        titleView.setTextSize(17);
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            // A tap moves the pager, and the bound indicator follows it.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }
        });
        // The navigator must be set before ViewPagerHelper.bind, so pager scrolling drives these
        // tab views.
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
        // This runs after setAdapter, so the index is applied to real pages; a themeType of 1
        // opens the community tab, and ViewPager clamps values past the last page.
        viewPager.setCurrentItem(themeType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_collection;
    }


    @Override
    public void onClick(View view) {

    }
}
