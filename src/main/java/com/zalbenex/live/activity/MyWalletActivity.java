/*
 * Shows the wallet's four record lists as swipeable pages under a tab strip, opening on the tab
 * whose index the caller passed to start. initView reads that index and binds the indicator and
 * pager views. initData then fills the parallel titles and fragments lists and calls
 * setupTabsAndPager, which dereferences those views, so initView must have run first.
 * setupTabsAndPager builds a CommonNavigator whose tabs come from titles and a pager whose pages
 * come from fragments, then binds the two so that swiping moves the tab line and tapping a tab
 * moves the pager.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.fragment.RecordFragmentFactory;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的钱包
 */

public class MyWalletActivity extends BaseActivity {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    /**
     * Tab index read from the "position" extra, or 0 when the extra is absent.
     */
    private int startPosition;
    /**
     * Parallel to fragments: entry i labels page i, so both lists must keep the same length and
     * order.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * The position indexes titles and fragments; for example 3 opens the withdrawal record tab,
     * whose fragment was built with newInstance(4).
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * 添加title和page
     */
    private void setupTabsAndPager() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The adapter reads titles lazily, so titles must be filled before the navigator is
        // attached to the indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_333333));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }

                });
                // index is captured per tab, so each tab's click jumps to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        // Adjust mode splits the strip's width evenly among the four titles instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Pages come straight from the prebuilt fragments list, so page i is fragments.get(i).
        viewPager.setAdapter(new n(getSupportFragmentManager()) {
            @Override
            public int e() {
                return fragments.size();
            }

            @Override
            public Fragment v(int position) {
                return fragments.get(position);
            }

        });

        indicator.setNavigator(commonNavigator);

        //吧indicator和viewpager绑定起来
        ViewPagerHelper.bind(indicator, viewPager);

        // Runs after the adapter and the binding are in place, so both the pager and the tab line
        // start on the requested tab; ViewPager clamps out-of-range values, so position 9 would
        // open the last tab and -1 the first.
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    protected void initData( ) {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add(getString(R.string.recharge_detail));//充值记录
        titles.add(getString(R.string.consumer_detail));//消费记录
        titles.add(getString(R.string.income_detail));//收入记录
        titles.add(getString(R.string.withdraw_record));//提现记录

        // Tab order differs from the factory argument order: tabs 0 to 3 get 3, 1, 2 and 4 in
        // turn, matching the titles above.
        fragments.add(RecordFragmentFactory.newInstance(3));
        fragments.add(RecordFragmentFactory.newInstance(1));
        fragments.add(RecordFragmentFactory.newInstance(2));
        fragments.add(RecordFragmentFactory.newInstance(4));

        // Called last, once both lists are complete.
        setupTabsAndPager();
    }


    @Override
    protected void initView( ) {
        startPosition = getIntent().getIntExtra("position", 0);
        setTitleText(ResUtils.getContextString(this, R.string.title_my_wallet));
        indicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
}
