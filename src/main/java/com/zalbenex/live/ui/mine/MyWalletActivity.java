/*
 * A wallet history screen with four tabs, each showing a `WalletListFragment` built with its own
 * type number. A `CommonNavigator` in a `MagicIndicator` draws the tab titles and an underline,
 * and `ViewPagerHelper` binds it to a `ViewPager`. `initViews` reads the starting tab from the
 * "position" extra and finds the views. `initListeners` builds the titles and fragments in
 * matching order and then calls `setupNavigator`. That method wires the navigator and the pager
 * adapter, then opens the starting tab.
 */
package com.zalbenex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import myspace.WalletListFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyWalletActivity extends BaseActivity {
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * These lists run in parallel: index i's title labels fragment i. The navigator counts
     * `titles` and the pager counts `fragments`, so both lists must be the same length.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * The tab selected when the screen opens; it is 0 when no "position" extra is given.
     */
    private int startPosition;

    /** position: the tab to open, 0 recharge, 1 spend, 2 income, 3 withdrawals. */
    public static void start(Context context, int position) {
        context.startActivity(new Intent(context, MyWalletActivity.class).putExtra("position", position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    private void setupNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In `MODE_EXACTLY` the underline keeps the fixed 30dp width set below, whatever
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dpToPxInt(30));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(1));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color.c_E3AC72));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                TabTitleBinder.rebindTabTitle(titleView, titles.get(index));

                titleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            // Tapping a title moves the pager, and the binding below then moves
                            // the indicator to match.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        });
        // Adjust mode spreads the titles across the indicator's width instead of laying them out
        // in a scrolling row.
        commonNavigator.setAdjustMode(true);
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
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // This runs after the adapter and the binding are in place, so both the page and the
        // indicator open on `startPosition`.
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    protected void initListeners() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The title order must match the fragment order below.
        titles.add(getString(R.string.recharge_detail));
        titles.add(getString(R.string.consumer_detail));
        titles.add(getString(R.string.income_detail));
        titles.add(getString(R.string.withdraw_record));

        // The type numbers don't follow the tab order. Tab 0 uses 3, tab 1 uses 1, tab 2 uses 2
        // and tab 3 uses 4; for example, starting at position 0 shows the fragment built with 3.
        fragments.add(WalletListFragment.newInstance(3));
        fragments.add(WalletListFragment.newInstance(1));
        fragments.add(WalletListFragment.newInstance(2));
        fragments.add(WalletListFragment.newInstance(4));

        // This must run after both lists are filled, because the adapters read them.
        setupNavigator();
    }

    @Override
    protected void initViews() {
        startPosition = getIntent().getIntExtra("position", 0);

        setTitleText(ResUtils.getContextString(this, R.string.title_my_wallet));
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }
}
