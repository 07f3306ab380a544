/*
 * Runs a competition data page: a collapsing header with logo and names, a season chooser, a
 * follow toggle and four tabbed fragments. initViews binds the views and cross-fades the two title
 * bars as the header scrolls. loadData restores the follow state from stored preferences, builds
 * the tab titles and fragments, wires them into the pager and sends the first request with season
 * 0. The presenter answers through showMatchData, which fills the header, keeps the season list
 * and pushes status, season and type data into the fragments by position. Choosing a season sends
 * the request again, and its reply flows back through showMatchData.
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
import com.zalbenex.live.event.MatchFollowEvent;
import com.zalbenex.live.fragment.DataRankingState;
import com.zalbenex.live.fragment.MatchOverviewFragment;
import com.zalbenex.live.fragment.MatchRankFragment;
import com.zalbenex.live.fragment.MatchScheduleFragment;
import com.zalbenex.live.presenter.match.BasketballMatchDataPresenter;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.DataInfoBean;
import com.zalbenex.live.model.DataMatchTypeBean;
import com.zalbenex.live.model.DataSeasonBean;
import com.zalbenex.live.model.DataStatusBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.MatchDataView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 篮球比赛数据详情
 */
public class BasketballMatchDataActivity extends MvpActivity<BasketballMatchDataPresenter> implements MatchDataView, View.OnClickListener {

    /**
     * Competition id from the "id" extra, 0 if the extra is absent; it is used in every request,
     * in the follow lookup and in the follow event.
     */
    private int matchId;
    /**
     * Season currently shown. The first non-empty reply sets it from its first season, each picker
     * choice replaces it, and every reply passes it to the schedule, rank and ranking fragments.
     */
    private int seasonId;
    private AppBarLayout appBarLayout;
    private ConstraintLayout titleOneLayout;
    private ConstraintLayout titleTwoLayout;
    private TextView yearText;
    private ImageView logoView;
    private TextView matchNameText;
    private TextView matchEnNameText;
    private TextView matchNameTwoText;
    private SuperTextView followButton;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * tabTitles and fragments are parallel by position: the title at index i labels the page at
     * index i.
     */
    private List<String> tabTitles;      //标题列表
    private List<Fragment> fragments;    //fragment列表
    /**
     * Season list from the latest reply. It stays null until a non-empty list arrives, and
     * showMatchData uses that null to tell the first reply apart from later ones.
     */
    private List<DataSeasonBean> seasons;
    private a seasonPicker;

    @Override
    protected void initViews() {
        matchId = getIntent().getIntExtra("id",0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleOneLayout = findViewById(R.id.cl_title_one);
        titleTwoLayout = findViewById(R.id.cl_title_two);
        yearText = findViewById(R.id.tv_year);
        logoView = findViewById(R.id.iv_logo);
        matchNameText = findViewById(R.id.tv_match_name_one);
        matchEnNameText = findViewById(R.id.tv_match_en_name);
        matchNameTwoText = findViewById(R.id.tv_match_name_two);
        followButton = findViewById(R.id.tv_follow);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.tv_year).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);

        // The second title starts invisible, so only the first title shows while the header is
        // fully expanded.
        titleTwoLayout.setAlpha(0f);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.e_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header scrolled away, from 0 when expanded to 1 when collapsed.
                // With a scroll range of 300 px and an offset of -150 it gives 0.5, so both titles
                // draw at half opacity; at -300 the first title is hidden and the second is
                // opaque.
                float percent = Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange();
                titleOneLayout.setAlpha(1f - percent);
                titleTwoLayout.setAlpha(percent);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_basketball_match_data;
    }

    /**
     * 初始化顶部指示器和ViewPager
     */
    private void initTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.a.a() {

            @Override
            public int a() {
                // The tab count follows tabTitles, so both lists must be filled before initTabs
                // runs.
                return tabTitles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.c b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dpToPxInt(25));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(5));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.a.d_2 c(Context context, int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_80FFFFFF));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                // index picks the title here, and the click handler below moves the pager to that
                // same index; this works only because titles and fragments share their order.
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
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
        // A limit of 4 reaches every other page from any of the four, so all pages stay created
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new n(a1()) {
            @Override
            public int e() {
                // The page count comes from fragments and must equal the tab count in tabTitles.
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

    @Override
    protected BasketballMatchDataPresenter createPresenter() {
        return new BasketballMatchDataPresenter(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_two:
                finish();
                break;
            case R.id.tv_year:
                // The chooser opens only after a reply has supplied seasons; before that, the tap
                // does nothing.
                if (seasons != null && seasons.size() > 0) {
                    // titles and seasonIds are built in the same loop, so one picked index selects
                    // both. With seasons whose ids are 10 and 9, picking index 1 shows the second
                    // year and makes 9 the season id.
                    List<String> titles = new ArrayList<>();
                    List<Integer> seasonIds = new ArrayList<>();
                    for (int i = 0; i < seasons.size(); i++) {
                        titles.add(seasons.get(i).getYear());
                        seasonIds.add(seasons.get(i).getId());
                    }
                    com.bigkoo.pickerview.b.a pvOptions = new com.bigkoo.pickerview.b.a(this, new com.bigkoo.pickerview.d.d_2() {
                        @Override
                        public void a(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            yearText.setText(titles.get(options1));
                            // seasonId is stored before the request, so showMatchData passes the
                            // chosen season to the fragments. Because seasons is no longer null,
                            // the reply does not reset it to the first season.
                            seasonId = seasonIds.get(options1);
                            // Same request as in loadData, but with the chosen season id in place
                            // of 0.
                            mvpPresenter.requestData(matchId, 1, seasonIds.get(options1), 0);
                        }
                    });
                    pvOptions.c(R.layout.pickerview_choose_language, new com.bigkoo.pickerview.d.a() {
                        @Override
                        public void a(View v) {
                            final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                            tvTitle.setText("选择年份");
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    seasonPicker.y();
                                    seasonPicker.f();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    seasonPicker.f();
                                }
                            });
                        }
                    });
                    pvOptions.b(false);
                    pvOptions.d(true);
                    seasonPicker = pvOptions.a();
                    seasonPicker.z(titles);
                    seasonPicker.u();
                }
                break;
            case R.id.tv_follow:
                // The visual state flips on every tap, and the label is set from the new state.
                followButton.setSelected(!followButton.isSelected());
                if (followButton.isSelected()) {
                    followButton.setText("已关注");
                } else {
                    followButton.setText("关注");
                }
                // The event carries only matchId and 1, and it is built on every tap whether the
                // button was just selected or cleared.
                org.greenrobot.eventbus.c.c().j(new MatchFollowEvent(matchId,1));
                break;
        }
    }

    @Override
    protected void loadData() {
        // The stored "matchDataSelected" string is turned into a Channel list. If any entry's
        // sourceid equals matchId, the button starts as followed; the loop stops at the first
        // match. An empty or missing string leaves the button in its layout state.
        String infoStr = PrefsStore.getInstance().getString("matchDataSelected");
        if(!TextUtils.isEmpty(infoStr)){
            List<Channel> infoList = e.a.a.a.parseArray(infoStr,Channel.class);
            for (int i = 0;i<infoList.size();i++){
                if(infoList.get(i).sourceid ==matchId){
                    followButton.setText("已关注");
                    followButton.setSelected(true);
                    break;
                }
            }
        }

        // Fresh lists are built on each load; showMatchData casts their entries by position, so
        // this order must stay as it is.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabTitles.add("概况");
        tabTitles.add("赛程");
        tabTitles.add("排名");
        tabTitles.add("最佳");

        fragments.add(MatchOverviewFragment.newInstance());
        fragments.add(MatchScheduleFragment.newInstance());
        fragments.add(MatchRankFragment.newInstance());
        fragments.add(DataRankingState.newInstance());
        // initTabs runs only after both lists are filled, because its adapters read their sizes
        // and entries.
        initTabs();

        // The first request passes season 0; the season id shown afterwards comes from the first
        // entry of the reply's season list.
        mvpPresenter.requestData(matchId,1,0,0);
    }

    /**
     * Casts fragments 0 to 3 to the overview, schedule, rank and ranking types. Reordering the
     * lists in loadData would break these casts. The fragments receive seasonId as this method
     * leaves it, and statusBean or matchTypeList are passed even when null.
     */
    @Override
    public void showMatchData(List<DataSeasonBean> seasonList, DataInfoBean infoBean, DataStatusBean statusBean, List<DataMatchTypeBean> matchTypeList) {
        if(seasonList!=null&&seasonList.size()>0){
            // Only the first reply sets the default. If the first list's first entry has id 12,
            // seasonId becomes 12 and its year is shown; a later reply after the user picks id 9
            // keeps 9.
            if(seasons==null){
                seasonId = seasonList.get(0).getId();
                yearText.setText(seasonList.get(0).getYear());
            }
            seasons = seasonList;
        }
        // A null info leaves the logo and all three names unchanged, while the season and fragment
        // updates still run.
        if(infoBean!=null){
            GlideUtils.loadImage(context,infoBean.getLogo(),logoView);
            if (!TextUtils.isEmpty(infoBean.getName())){
                matchNameText.setText(infoBean.getName());
            }
            if (!TextUtils.isEmpty(infoBean.getName_en())){
                matchEnNameText.setText(infoBean.getName_en());
            }
            // The same name also fills the collapsed title bar, so both bars show it.
            if (!TextUtils.isEmpty(infoBean.getName())){
                matchNameTwoText.setText(infoBean.getName());
            }
        }

        ((MatchOverviewFragment)fragments.get(0)).setStatus(statusBean);

        ((MatchScheduleFragment)fragments.get(1)).setData(matchId,seasonId,matchTypeList);
        ((MatchRankFragment)fragments.get(2)).setSeasonId(seasonId);
        ((DataRankingState)fragments.get(3)).setSeasonId(seasonId);
    }
}
