/*
 * Lists noble tiers from the NobelBean in the intent, with one tab and one OpenNobleFragment for
 * each tier. A MagicIndicator draws the tabs and is bound to the ViewPager so the two move
 * together. buyNoble sends a tier id and the user's uid to the presenter. The replies arrive
 * through the GiftCallback methods and are shown as toasts.
 */
package com.zalbenex.live.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.presenter.DetailPresenter;

import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.model.LiveUserBean;
import com.zalbenex.live.model.NobelBean;
import com.zalbenex.live.model.NobelListBean;
import com.zalbenex.live.model.JsonBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.match5.OpenNobleFragment;

import live.detail.GiftCallback;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OpenNobleActivity
        extends MvpActivity<DetailPresenter>
        implements GiftCallback, View.OnClickListener {

    /**
     * Null when the intent has no "user" extra; it is passed on to each fragment either way.
     */
    private LiveUserBean user;
    private NobelBean nobelBean;

    private MagicIndicator indicator;

    private List<String> titles;
    private List<Fragment> fragments;

    private ViewPager pager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_noble;
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter(this);
    }

    @Override
    protected void initViews() {
        if (getIntent().getSerializableExtra("user") != null) {
            user = (LiveUserBean) getIntent().getSerializableExtra("user");
        }

        // When this is null, initListeners builds no tabs and no pager adapter.
        nobelBean = (NobelBean) getIntent().getSerializableExtra("bean");

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        setTitleText(getString(R.string.title_open_nobel));

        indicator = findViewById(R.id.magicIndicator);

        pager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initListeners() {
        if (nobelBean != null) {
            if (nobelBean.getGoard() != null) {
                // Titles and fragments are filled in the same loop, so tab i and page i are always
                // the same tier. An empty name becomes "" so both lists stay the same length.
                for (int i = 0; i < nobelBean.getGoard().size(); i++) {
                    NobelListBean nobel = nobelBean.getGoard().get(i);

                    if (!TextUtils.isEmpty(nobel.getName())) {
                        titles.add(nobel.getName());
                    } else {
                        titles.add("");
                    }

                    fragments.add(OpenNobleFragment.newInstance(i, user, nobel));
                }
            }

            // Runs even when getGoard() is null, giving zero tabs and zero pages.
            setupTabs();
        }
    }

    public void buyNoble(int nobelId) {
        // Reads user.getUid() directly, so it needs the "user" extra to have been supplied.
        presenter.update(nobelId, user.getUid());
    }

    private void setupTabs() {
        CommonNavigator navigator = new CommonNavigator(this);

        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from titles, which always matches the fragments count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomPagerTitleView pagerTitleView = new CustomPagerTitleView(context);

                TabTitleBinder.bindTabTitle(pagerTitleView, titles.get(index));

                pagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pager != null) {
                            pager.setCurrentItem(index);
                        }
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator pagerIndicator = new LinePagerIndicator(context);
                pagerIndicator.setMode(2);
                // Indicator line is 25dp wide and 3dp tall, sits 1dp lower and has 2dp rounded
                // ends; each value is converted to pixels by DensityUtils.
                pagerIndicator.setLineWidth(DensityUtils.dpToPxInt(25));
                pagerIndicator.setLineHeight(DensityUtils.dpToPxInt(3));

                pagerIndicator.setXOffset(DensityUtils.dpToPxInt(0));
                pagerIndicator.setYOffset(DensityUtils.dpToPxInt(1));

                pagerIndicator.setRoundRadius(DensityUtils.dpToPxInt(2));

                pagerIndicator.setColors(getResources().getColor(R.color.c_FFDFAB));

                return pagerIndicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of making them
        // scroll.
        navigator.setAdjustMode(true);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // The navigator is attached first. ViewPagerHelper.bind then forwards the pager's scroll
        // and selection to the indicator so the line follows the pages.
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void onDataLoaded(JsonBean data) {
        // Shows the server message from each update reply.
        ToastUtils.showShortToast(data.getMsg());
    }

    @Override
    public void onClick(View v) {

    }
}
