/*
 * Shows one football competition: a collapsing header with its logo and names, a follow toggle, a
 * season picker and four tabbed pages. initViews reads the competition id and finds the views, and
 * initListeners then needs them: it restores the follow state from stored preferences, builds the
 * tab and page lists, wires the indicator to the pager and asks the presenter for the schedule
 * with zero season and filter values. Each presenter answer goes to showMatchData, which fills the
 * header, keeps the season list and hands the selected season to the schedule, ranking and best
 * pages. Picking a season in the picker stores its id and asks the presenter again with that id.
 */
package com.zalbenex.live.ui.match.football;

import picker.ChoicePickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.DataInfoBean;
import com.zalbenex.live.model.DataScheduleFootballs;
import com.zalbenex.live.model.DataSeasonBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import org.greenrobot.eventbus.EventBus;
import app.football.stats.FootballDataBestFragment;
import app.football.stats.FootballDataRankingFragment;
import app.football.stats.FootballDataScheduleFragment;
import app.football.stats.FootballStatsFragment;
import app.presenter.sport.FootballScheduleSilentPresenter;
import event.Size;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import views.FootballScheduleSilentView;
import config.ConfigBuilder;
import listener.Listener;
import listener.OnOptionsSelectListener;

public class FootballMatchDataActivity extends MvpActivity<FootballScheduleSilentPresenter> implements FootballScheduleSilentView, View.OnClickListener {

    private AppBarLayout appBarLayout;
    private ConstraintLayout titleOneLayout;
    private ConstraintLayout titleTwoLayout;
    private ImageView logoView;
    private TextView matchNameOne;
    private TextView matchEnName;
    private TextView matchNameTwo;
    private SuperTextView followView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private TextView yearView;
    /**
     * Titles and fragments are parallel lists: the entry at each index is the tab label for the
     * page at the same index.
     */
    private List<String> tabTitles;
    /**
     * showMatchData casts indexes 1, 2 and 3 to the schedule, ranking and best page types, so the
     * order built in initListeners must not change.
     */
    private List<Fragment> fragments;
    /**
     * Null until the first answer with a non-empty season list; showMatchData uses that null to
     * tell the first answer from later ones.
     */
    private List<DataSeasonBean> seasons;
    private ChoicePickerView seasonPicker;
    private int matchId;
    /**
     * Zero until the first answer supplies the newest season; afterwards only a picker choice
     * changes it.
     */
    private int selectedSeasonId;

    /**
     * Needs tabTitles and fragments to be filled first, because both adapters read them by index.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A fixed 25dp by 3dp white line placed 5dp from the bottom under the selected
                // title.
                indicator.setLineWidth(DensityUtils.dpToPxInt(25));
                indicator.setLineHeight(DensityUtils.dpToPxInt(3));
                indicator.setXOffset(DensityUtils.dpToPxInt(0));
                indicator.setYOffset(DensityUtils.dpToPxInt(5));
                indicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView customPagerTitleView = new CustomPagerTitleView(context);
                TabTitleBinder.bindTabTitle(customPagerTitleView,tabTitles.get(index));
                customPagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }
                });
                customPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below moves the
                        // indicator in turn when the page changes.
                        if (viewPager != null){
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return customPagerTitleView;
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }
        });

        // Adjust mode spreads the title views across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With four pages, a limit of 4 keeps every page attached, so none is rebuilt when
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Keeps the list pointing at the fragment actually attached, including restored
                // ones.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
            case R.id.iv_back_two:
                finish();
                break;
            case R.id.tv_follow:
                // Each tap flips the selected state and the label; the same event with matchId and
                // 0 is posted whichever way it flips.
                followView.setSelected(!followView.isSelected());
                if (followView.isSelected()){
                    followView.setText("已关注");
                }else {
                    followView.setText("关注");
                }
                EventBus.getDefault().post(new Size(matchId,0));
                break;
            case R.id.tv_year:
                // Only offered once a season list has arrived; before that, or when the list is
                // empty, the tap does nothing.
                if (seasons != null && seasons.size() > 0){
                    List<String> years = new ArrayList<>();
                    List<Integer> ids = new ArrayList<>();
                    // Years and ids are built in the same order, so the picker index chosen maps
                    // to both. Example: seasons [A with id 11, B with id 9] and index 1 show B,
                    // store 9 and reload with season 9.
                    for (int i = 0; i < seasons.size(); i++) {
                        years.add(seasons.get(i).getYear());
                        ids.add(seasons.get(i).getId());
                    }
                    // Kept in a field because the confirm and cancel handlers below read it when
                    // clicked, after build has assigned it.
                    seasonPicker = new ConfigBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            yearView.setText(years.get(options1));
                            selectedSeasonId = ids.get(options1);
                            presenter.loadFootballScheduleSilent(matchId, ids.get(options1), 0, 0);
                        }
                    }).setCapacity(R.layout.pickerview_choose_language, new Listener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tvTitle = v.findViewById(R.id.tv_title);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                            tvTitle.setText("选择年份");
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Confirm calls returnData before dismissing; cancel only
                                    // dismisses, without calling returnData.
                                    seasonPicker.returnData();
                                    seasonPicker.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    seasonPicker.dismiss();
                                }
                            });
                        }
                    }).setCacheEnabled(false).setDiskEnabled(true).build();
                    seasonPicker.setData(years);
                    seasonPicker.show();
                }
                break;
        }
    }

    @Override
    protected void initListeners() {
        // The stored value is a JSON array of followed channels; when it is empty or missing, the
        // follow view keeps its layout state.
        String selected = PrefsStore.getInstance().getString("matchDataSelected");
        if (!TextUtils.isEmpty(selected)){
            List<Channel> channels = JSON.parseArray(selected, Channel.class);
            for (int i = 0; i < channels.size(); i++) {
                // Stops at the first channel whose sourceid matches this competition.
                if (channels.get(i).sourceid == matchId){
                    followView.setText("已关注");
                    followView.setSelected(true);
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
        fragments.add(FootballStatsFragment.newInstance());
        fragments.add(FootballDataScheduleFragment.newInstance());
        fragments.add(FootballDataRankingFragment.newInstance());
        fragments.add(FootballDataBestFragment.newInstance());
        // Must run after both lists are filled above, since the adapters read them by index.
        initMagicIndicator();

        // The first load passes zeros (the newest season); a season choice later reloads with its id.
        presenter.loadFootballScheduleSilent(matchId,0,0,0);
    }

    @Override
    protected void initViews() {
        // A missing "id" extra gives 0, and that 0 is sent to every presenter request.
        matchId = getIntent().getIntExtra("id",0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleOneLayout = findViewById(R.id.cl_title_one);
        titleTwoLayout = findViewById(R.id.cl_title_two);
        yearView = findViewById(R.id.tv_year);
        logoView = findViewById(R.id.iv_logo);
        matchNameOne = findViewById(R.id.tv_match_name_one);
        matchEnName = findViewById(R.id.tv_match_en_name);
        matchNameTwo = findViewById(R.id.tv_match_name_two);
        followView = findViewById(R.id.tv_follow);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.tv_year).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);

        // Starts with the collapsed title hidden; the offset listener below fades the two title
        // bars against each other.
        titleTwoLayout.setAlpha(0f);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse: with a range of 200 and an offset of -50 it is 0.25,
                // so the expanded title shows at 0.75 and the collapsed one at 0.25.
                float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                titleOneLayout.setAlpha(1-alpha);
                titleTwoLayout.setAlpha(alpha);
            }
        });
    }

    /**
     * The first answer picks the newest season; later answers (a season chosen in the picker)
     * keep the chosen one. The pages get the competition and season to read.
     */
    @Override
    public void showMatchData(DataScheduleFootballs data) {
        // The season list is replaced only when an answer has a non-empty list; an empty or
        // missing one leaves the previous list and selection in place.
        if (data.getSeason() != null && data.getSeason().size() > 0) {
            // On the first answer the newest season (index 0) becomes the selection and its year
            // is shown; later answers keep the season picked in the picker.
            if (seasons == null) {
                selectedSeasonId = data.getSeason().get(0).getId();
                yearView.setText(data.getSeason().get(0).getYear());
            }
            seasons = data.getSeason();
        }
        DataInfoBean info = data.getInfo();
        // Without info the logo and names are left as they are; the pages below are still updated.
        if (info != null) {
            GlideUtils.loadImage(this, info.getLogo(), logoView);
            matchNameOne.setText(info.getName());
            matchEnName.setText(info.getName_en());
            matchNameTwo.setText(info.getName());
        }
        ((FootballDataScheduleFragment) fragments.get(1)).setData(matchId, selectedSeasonId, data.getStageList());
        ((FootballDataRankingFragment) fragments.get(2)).setSeasonId(selectedSeasonId);
        ((FootballDataBestFragment) fragments.get(3)).setSeasonId(selectedSeasonId);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that initViews looks up.
        return R.layout.activity_football_match_data;
    }

    @Override
    protected FootballScheduleSilentPresenter createPresenter() {
        return new FootballScheduleSilentPresenter(this);
    }
}
