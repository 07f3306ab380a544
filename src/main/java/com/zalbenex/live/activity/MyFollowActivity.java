package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.fragment.FansFragment;
import com.zalbenex.live.fragment.FollowingFragment;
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

/**
 * Two-page screen with a title strip that follows the pager.
 */
public class MyFollowActivity extends BaseActivity {
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFollowActivity.class));
    }

    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from titles and the page count from fragments, so both
                // lists must stay the same length.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.c_99FFFFFF));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setText(titles.get(index));
                titleView.setTextSize(20);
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
                        // A tapped title selects the page at the same index.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }
        });
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setAdapter(new n(a1()) {
            @Override
            public Fragment v(int position) {
                return fragments.get(position);
            }

            @Override
            public int e() {
                return fragments.size();
            }
        });
        indicator.setNavigator(navigator);
        // Binding lets the title strip follow pager scrolls and selections.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void initData() {
        // Titles and fragments are paired by index, so any change to one list's order must be made
        // in the other too.
        titles.add(getString(R.string.user_my_follow));
        titles.add(getString(R.string.my_fans));
        fragments.add(FollowingFragment.newInstance());
        fragments.add(FansFragment.newInstance());
        // The lists are created in initView, so this relies on initView having run before
        // initData.
        initIndicator();
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        indicator = findViewById(R.id.indicator_one);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }
}
