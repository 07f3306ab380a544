/*
 * Hosts two ranking pages in a ViewPager under a tab strip. initListeners fills parallel title and
 * fragment lists in the same order, then setupTabs wires a CommonNavigator (tab views and
 * underline indicator) and a FragmentPagerAdapter to those lists. It then binds the indicator to
 * the pager, so swipes and tab taps stay in step. Presenter results arrive through onMessage and
 * onDataLoaded and are shown as toasts.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.presenter.LivePresenter;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import app.match5.PopularRankingFragment;
import app.match5.RichRankingFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import live.detail.ReportCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RankingActivity extends MvpActivity<LivePresenter> implements ReportCallback, View.OnClickListener {
    private MagicIndicator tabIndicator;//指示器
    private List<String> titles;//标题
    /**
     * Kept the same length and order as titles, so index i in both lists is the same tab.
     */
    private List<Fragment> fragments;
    private ViewPager viewPager;

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected void initViews() {
        tabIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initListeners() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.popular_ranking));
        titles.add(getString(R.string.rich_ranking));
        fragments.add(PopularRankingFragment.newInstance());
        fragments.add(RichRankingFragment.newInstance());
        // setupTabs reads both lists, so it must run after they are filled.
        setupTabs();
    }

    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles and the page count comes from fragments, so the
                // two lists must stay equal in size.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context mContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are converted from dp to px so the underline keeps its physical size
                // across screen densities: 66dp wide, 3dp tall, with 2dp rounded corners.
                indicator.setLineWidth(DensityUtils.dpToPxInt(66));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(1));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color.c_87390E));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                // The tab text is taken from titles at the same index this tab has in the pager.
                TabTitleBinder.bindTabTitle(titleView, titles.get(index));
                // Both callbacks are empty, so selecting a tab changes nothing beyond what the
                // title view does on its own.
                titleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int selectedIndex, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int selectedIndex, int totalCount) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            // A tap only moves the pager; the indicator follows through the
                            // ViewPagerHelper binding below.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }
        });
        // This listener does nothing; indicator movement comes from ViewPagerHelper.bind.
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
        // FragmentPagerAdapter keeps the fragments it has added in the fragment manager and calls
        // getItem only for a position that has none yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance from the list rather than creating a new fragment.
                return (Fragment) fragments.get(position);
            }
        });
        // The navigator is set before binding, so the helper's scroll events reach the tab views
        // and indicator.
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onDataLoaded(JsonBean data) {
        // Only the message text of the result is shown.
        ToastUtils.showShortToast(data.getMsg());
    }

    @Override
    public void onClick(View view) {

    }
}
