/*
 * Shows a football competition's data screen: a collapsible header with logo, names and a season
 * selector, a follow toggle, and four tab fragments in a ViewPager under a MagicIndicator tab
 * strip. initView reads matchId and binds views. initData then checks the stored followed list,
 * builds the tabs and asks the presenter for the first load. The presenter answers through
 * showMatchData, which fills the header, sets the default season and pushes data into each
 * fragment by list position. Picking a year reloads with that season id, and the follow toggle
 * flips its label and sends a FollowMatchEvent.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.view.a;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.event.FollowMatchEvent;
import com.zalbenex.live.fragment.FootballDataBestFragment;
import com.zalbenex.live.fragment.FootballDataOverviewFragment;
import com.zalbenex.live.fragment.FootballDataRankingFragment;
import com.zalbenex.live.fragment.FootballDataScheduleFragment;
import com.zalbenex.live.mvp.presenter.FootballMatchDataPresenter;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.DataInfoBean;
import com.zalbenex.live.model.DataSeasonBean;
import com.zalbenex.live.model.FootballDataStatusBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.FootballMatchDataView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FootballMatchDataActivity extends MvpActivity<FootballMatchDataPresenter> implements FootballMatchDataView, View
        .OnClickListener {

    /**
     * The first title layout is what shows while the header is expanded; the second fades in as
     * the app bar collapses.
     */
    private ConstraintLayout titleOneLayout, titleTwoLayout;
    private AppBarLayout appBarLayout;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private TextView matchNameOneText, matchEnNameText, matchNameTwoText, yearText;
    private ImageView logoView;
    private SuperTextView followButton;

    /**
     * matchId comes from the "id" extra and is 0 when the extra is absent. seasonId is set from
     * the first season on the first response and later by the year picker, and it is what the
     * schedule, ranking and best tabs are loaded with.
     */
    private int matchId, seasonId;
    /**
     * tabTitles and fragments are parallel lists, so index 0 to 3 pairs a title with its fragment.
     * showMatchData casts fragments by these same indices, so reordering either list means
     * changing the other list and those casts too.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    /**
     * Stays null until the first non-empty season list arrives, and that null is also the sign
     * that no default season has been chosen yet.
     */
    private List<DataSeasonBean> seasons;
    /**
     * Kept as a field so the confirm and cancel buttons in the picker's custom layout can reach
     * the picker, which is built later in onClick.
     */
    private a pickerView;

    @Override
    protected FootballMatchDataPresenter createPresenter() {
        return new FootballMatchDataPresenter(this);
    }

    @Override
    protected void initData() {
        // Uses matchId and followButton, so initView must already have run. If the stored list has
        // any Channel whose sourceid equals matchId, the button is shown as followed; otherwise it
        // keeps its layout text and its unselected state.
        String footballDataSelected = PrefsStore.getInstance().getString("matchDataSelected");
        if (!TextUtils.isEmpty(footballDataSelected)) {
            List<Channel> channels = e.a.a.a.parseArray(footballDataSelected, Channel.class);
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).sourceid == matchId) {
                    followButton.setText("已关注");
                    followButton.setSelected(true);
                    break;
                }
            }
        }

        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("概况");
        tabTitles.add("赛程");
        tabTitles.add("积分");
        tabTitles.add("最佳");

        fragments.add(FootballDataOverviewFragment.newInstance());
        fragments.add(FootballDataScheduleFragment.newInstance());
        fragments.add(FootballDataRankingFragment.newInstance());
        fragments.add(FootballDataBestFragment.newInstance());

        initTabs();
        // The first load passes 0 for the three trailing arguments; the year picker later passes 1
        // and a season id instead.
        presenter.loadMatchData(matchId, 0, 0, 0);
    }

    @Override
    protected void initView() {
        // Read before any other setup, because initData and every presenter call depend on it.
        matchId = getIntent().getIntExtra("id", 0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleOneLayout = findViewById(R.id.cl_title_one);
        titleTwoLayout = findViewById(R.id.cl_title_two);
        yearText = findViewById(R.id.tv_year);
        logoView = findViewById(R.id.iv_logo);
        matchNameOneText = findViewById(R.id.tv_match_name_one);
        matchEnNameText = findViewById(R.id.tv_match_en_name);
        matchNameTwoText = findViewById(R.id.tv_match_name_two);
        followButton = findViewById(R.id.tv_follow);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.tv_year).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);

        // Starts fully transparent, so only the expanded title shows until the bar is scrolled.
        titleTwoLayout.setAlpha(0);
        // Cross-fade the two title bars as the app bar collapses
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.e_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // This is the fraction of the collapse, from 0 when expanded to 1 when fully
                // collapsed. With a scroll range of 300 px and an offset of -150, it is 0.5, so
                // both bars sit at half opacity.
                float offset = (Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange());
                titleOneLayout.setAlpha(1 - offset);
                titleTwoLayout.setAlpha(offset);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_football_match_data;
    }

    private void initTabs() {
        // The adapter reports one tab per title, draws a single white indicator line, and makes a
        // title view per index. Tapping a title moves the ViewPager to that index.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator
                .a.a() {
            @Override
            public int a() {
                return tabTitles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils.dpToPxInt(25));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(5));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color
                        .white));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2 c(Context
                                                                                                                                     context, final int index) {
                CustomPagerTitleView pagerTitleView = new CustomPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color
                        .c_80FFFFFF));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                pagerTitleView.setText(tabTitles.get(index));
                pagerTitleView.setTextSize(14);
                pagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView
                        .OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Guards the tap against a missing pager before switching pages.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return pagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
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

        // With four pages, a limit of 4 keeps every tab fragment attached once it has been
        // created. This matters because showMatchData calls into all four fragments whenever data
        // arrives.
        viewPager.setOffscreenPageLimit(4);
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

        magicIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.c.a(magicIndicator, viewPager);
    }

    /**
     * Called by the presenter with the season list, competition info and status data. After the
     * header is updated, the four fragments always get the status data or seasonId by fixed
     * position, even when all three arguments are null. In that case seasonId is still 0 if no
     * season has arrived yet.
     */
    @Override
    public void showMatchData(List<DataSeasonBean> dataSeasonBeans, DataInfoBean dataInfoBean,
                              FootballDataStatusBean footballDataStatusBean) {
        // A null or empty season list leaves both seasons and seasonId untouched.
        if (dataSeasonBeans != null && dataSeasonBeans.size() > 0) {
            // The first season is taken as the default only for the first non-empty list. Later
            // responses, such as the one after picking a year, keep the seasonId the picker set
            // and just replace the list.
            if (seasons == null) {
                seasonId = dataSeasonBeans.get(0).getId();
                yearText.setText(dataSeasonBeans.get(0).getYear());
            }
            seasons = dataSeasonBeans;
        }

        if (dataInfoBean != null) {
            // Each name field is updated only when its value is non-empty, so a blank name keeps
            // the previous text. The Chinese name fills both the expanded title and the collapsed
            // title.
            GlideUtils.loadImage(context, dataInfoBean.getLogo(), logoView);
            if (!TextUtils.isEmpty(dataInfoBean.getName())) {
                matchNameOneText.setText(dataInfoBean.getName());
            }
            if (!TextUtils.isEmpty(dataInfoBean.getName_en())) {
                matchEnNameText.setText(dataInfoBean.getName_en());
            }
            if (!TextUtils.isEmpty(dataInfoBean.getName())) {
                matchNameTwoText.setText(dataInfoBean.getName());
            }
        }
        ((FootballDataOverviewFragment) fragments.get(0)).setStatusData(footballDataStatusBean);
        ((FootballDataScheduleFragment) fragments.get(1)).loadSchedule(matchId, seasonId);
        ((FootballDataRankingFragment) fragments.get(2)).loadRanking(seasonId);
        ((FootballDataBestFragment) fragments.get(3)).loadBest(seasonId);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_two:
                finish();
                break;
            case R.id.tv_year:
                // With no season list there is nothing to pick, so the tap is ignored.
                if (seasons == null || seasons.size() <= 0) {
                    break;
                }

                // titles and ids are built in the same order, so the picker's selected index
                // options1 maps to both the shown year and its season id. For example, picking the
                // second row shows seasons.get(1)'s year and sets seasonId to that season's id.
                final List<String> titles = new ArrayList<>();
                final List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < seasons.size(); i++) {
                    titles.add(seasons.get(i).getYear());
                    ids.add(seasons.get(i).getId());
                }

                /**
                 * 选择年份
                 */
                com.bigkoo.pickerview.b.a pvOptions = new com.bigkoo.pickerview.b.a(this, new
                        com.bigkoo.pickerview.d.d_2() {
                            @Override
                            public void a(int options1, int options2, int options3, View v) {
                                yearText.setText(titles.get(options1));
                                seasonId = ids.get(options1);
                                // This reload passes 1 and the picked id. Because seasons is no
                                // longer null, the showMatchData that follows keeps this seasonId
                                // instead of resetting it to the first season.
                                presenter.loadMatchData(matchId, 1, ids.get(options1), 0);
                            }
                        });

                // The custom layout supplies the title, cancel and confirm views. Its buttons call
                // the pickerView field, which is assigned further down in this case once the
                // builder is finished.
                pvOptions.c(R.layout.pickerview_choose_language, new com.bigkoo.pickerview.d.a() {
                    @Override
                    public void a(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                        tvTitle.setText("选择年份");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.y();
                                pickerView.f();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.f();
                            }
                        });
                    }
                });

                pvOptions.b(false);
                pvOptions.d(true);

                // A new picker is built on every tap and replaces the field, so the layout's
                // buttons always act on the latest one.
                pickerView = pvOptions.a();
                pickerView.z(titles);
                pickerView.u();
                break;
            case R.id.tv_follow:
                // The selected state is flipped first and the label is then taken from the new
                // state. The event carries matchId and 0 whether the match is being followed or
                // unfollowed.
                followButton.setSelected(!followButton.isSelected());
                if (followButton.isSelected()) {
                    followButton.setText("已关注");
                } else {
                    followButton.setText("关注");
                }
                org.greenrobot.eventbus.c.c().j(new FollowMatchEvent
                        (matchId, 0));
                break;
        }
    }
}
