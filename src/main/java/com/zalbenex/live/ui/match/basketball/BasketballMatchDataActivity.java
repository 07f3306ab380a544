/*
 * Shows one basketball competition's data screen: a collapsing header with logo and names, a
 * follow toggle, a season picker and four tab pages in a ViewPager driven by a MagicIndicator.
 * initViews binds the views and cross-fades the two title bars as the app bar scrolls.
 * initListeners marks the follow state from stored preferences, fills the tab titles and
 * fragments, wires the tabs and asks the presenter for data with season id 0. The presenter
 * answers through showMatchData, which stores the season list, fills the header and hands the
 * competition id and season id to the schedule and best pages. Picking a year reloads the data for
 * that season's id.
 */
package com.zalbenex.live.ui.match.basketball;

import picker.ChoicePickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.presenter.sport.BasketballDataSilentPresenter;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.model.BasketballMatchDataDetail;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.model.DataInfoBean;
import com.zalbenex.live.model.DataSeasonBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.util.TabTitleBinder;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import basketball.data.BasketballDataBestFragment;
import basketball.data.BasketballRankingFragment;
import basketball.data.BasketballScheduleFragment;
import basketball.data.BasketballStatusFragment;

import config.ConfigBuilder;
import event.Size;
import listener.Listener;
import listener.OnOptionsSelectListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

import views.MatchDataView;

public class BasketballMatchDataActivity extends MvpActivity<BasketballDataSilentPresenter> implements MatchDataView, View.OnClickListener {

    /**
     * Read from the "id" intent extra, 0 when absent; used for the follow lookup, the follow event
     * and every data load.
     */
    private int matchId;
    private AppBarLayout appBarLayout;
    private ConstraintLayout titleLayoutOne;
    private ConstraintLayout titleLayoutTwo;
    private TextView yearView;
    private ImageView logoView;
    private TextView matchNameOneView;
    private TextView matchEnNameView;
    private TextView matchNameTwoView;
    private SuperTextView followView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Null until the first reply that carries a non-empty season list; showMatchData uses that
     * null to tell the first reply from later ones.
     */
    private List<DataSeasonBean> seasons;
    /**
     * Rebuilt on every tap of the year view; kept as a field so the confirm and cancel buttons in
     * its custom layout can reach it.
     */
    private ChoicePickerView pickerView;
    /**
     * Holds a season id, not a list position; 0 until the first reply with seasons, and that 0 is
     * what the first load sends.
     */
    private int seasonIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basketball_match_data;
    }

    @Override
    protected BasketballDataSilentPresenter createPresenter() {
        return new BasketballDataSilentPresenter(this);
    }

    @Override
    protected void initViews() {
        matchId = getIntent().getIntExtra("id", 0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleLayoutOne = findViewById(R.id.cl_title_one);
        titleLayoutTwo = findViewById(R.id.cl_title_two);
        yearView = findViewById(R.id.tv_year);
        logoView = findViewById(R.id.iv_logo);
        matchNameOneView = findViewById(R.id.tv_match_name_one);
        matchEnNameView = findViewById(R.id.tv_match_en_name);
        matchNameTwoView = findViewById(R.id.tv_match_name_two);
        followView = findViewById(R.id.tv_follow);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.tv_year).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);
        // The collapsed bar starts hidden so that only the expanded bar shows before any scroll.
        titleLayoutTwo.setAlpha(0.0f);
        // Cross-fade the expanded and collapsed title bars while the app bar scrolls
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout2, int verticalOffset) {
                // verticalOffset runs from 0 down to minus the total scroll range, so dy runs from
                // 0 to 1; with a range of 300 and an offset of -150, dy is 0.5 and both bars are
                // half visible.
                float dy = Math.abs(verticalOffset * 1.0f) / appBarLayout2.getTotalScrollRange();
                titleLayoutOne.setAlpha(1.0f - dy);
                titleLayoutTwo.setAlpha(dy);
            }
        });
    }

    @Override
    protected void initListeners() {
        // The stored value is a JSON array of Channel; an empty or missing value skips parsing and
        // the follow view keeps its layout state.
        String matchDataSelected = PrefsStore.getInstance().getString("matchDataSelected");
        if (!TextUtils.isEmpty(matchDataSelected)) {
            List<Channel> selected = com.alibaba.fastjson.JSON.parseArray(matchDataSelected, Channel.class);
            for (int i = 0; i < selected.size(); i++) {
                // A match on sourceid marks this competition as followed; the loop stops at the
                // first match.
                if (selected.get(i).sourceid == matchId) {
                    followView.setText("已关注");
                    followView.setSelected(true);
                    break;
                }
            }
        }
        // Titles and fragments must stay the same length and in the same order, because tabs and
        // pages are matched by index and showMatchData casts positions 1 and 3 to the schedule and
        // best fragment types.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("概况");
        titles.add("赛程");
        titles.add("排名");
        titles.add("最佳");
        fragments.add(BasketballStatusFragment.newInstance());
        fragments.add(BasketballScheduleFragment.newInstance());
        fragments.add(BasketballRankingFragment.newInstance());
        fragments.add(BasketballDataBestFragment.newInstance());
        // setupTabs reads titles and fragments, so it must run after both lists are filled.
        setupTabs();
        // The first load passes season id 0; the season comes back in the reply and is chosen in
        // showMatchData.
        presenter.loadBasketballDataSilent(matchId, 1, 0, 0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow:
                // Only the view's selected state flips here; nothing is written to preferences in
                // this class.
                followView.setSelected(!followView.isSelected());
                if (followView.isSelected()) {
                    followView.setText("已关注");
                } else {
                    followView.setText("关注");
                }
                // The same event, carrying only the competition id and 1, is posted for both
                // following and unfollowing.
                EventBus.getDefault().post(new Size(matchId, 1));
                break;
            case R.id.tv_year:
                // A tap before any season list has arrived does nothing.
                if (seasons != null && seasons.size() > 0) {
                    List<String> years = new ArrayList<>();
                    List<Integer> ids = new ArrayList<>();
                    // years and ids are parallel lists, so a picker row maps to a season id;
                    // picking the second row shows seasons.get(1).getYear() and sets seasonIndex
                    // to seasons.get(1).getId().
                    for (int i = 0; i < seasons.size(); i++) {
                        years.add(seasons.get(i).getYear());
                        ids.add(seasons.get(i).getId());
                    }
                    pickerView = new ConfigBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            yearView.setText(years.get(options1));
                            seasonIndex = ids.get(options1);
                            // The reload keeps the chosen season, because seasons is no longer
                            // null and showMatchData does not reset seasonIndex.
                            presenter.loadBasketballDataSilent(matchId, 1, seasonIndex, 0);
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
                                public void onClick(View v) {
                                    // Confirm returns the current selection and closes the picker;
                                    // cancel only closes, leaving the year label and season
                                    // unchanged.
                                    pickerView.returnData();
                                    pickerView.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pickerView.dismiss();
                                }
                            });
                        }
                    }).setCacheEnabled(false)
                            .setDiskEnabled(true)
                            .build();
                    // Picker rows follow the order of the season list.
                    pickerView.setPicker(years);
                    pickerView.show();
                }
                break;
            case R.id.iv_back:
            // There is one back button in each title bar, and both close the screen.
            case R.id.iv_back_two:
                finish();
                break;
        }
    }

    /**
     * The first answer picks the newest season; later answers (a season chosen in the picker)
     * keep the chosen one. The pages get the competition and season to read.
     */
    @Override
    public void showMatchData(BasketballMatchDataDetail data) {
        // A reply without seasons leaves seasons and seasonIndex as they were, so on a first reply
        // of that kind the pages receive season id 0.
        if (data.getSeason() != null && data.getSeason().size() > 0) {
            if (seasons == null) {
                seasonIndex = data.getSeason().get(0).getId();
                yearView.setText(data.getSeason().get(0).getYear());
            }
            // The list is replaced on every reply that carries seasons, so the picker always
            // offers the latest list.
            seasons = data.getSeason();
        }
        // The header is only filled when the reply has an info block; both title bars show the
        // same name.
        DataInfoBean info = data.getInfo();
        if (info != null) {
            GlideUtils.loadImage(this, info.getLogo(), logoView);
            matchNameOneView.setText(info.getName());
            matchEnNameView.setText(info.getName_en());
            matchNameTwoView.setText(info.getName());
        }
        ((BasketballScheduleFragment) fragments.get(1)).setData(matchId, seasonIndex, data.getMatchTypeList());
        ((BasketballDataBestFragment) fragments.get(3)).setSeasonId(seasonIndex);
    }

    /**
     * Builds the tab strip adapter over titles and the pager adapter over fragments, then binds
     * the indicator to the pager.
     */
    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width white underline, 25dp wide and 3dp tall with rounded ends, drawn
                // 5dp from the bottom under the selected tab.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(DensityUtils.dpToPxInt(25));
                linePagerIndicator.setLineHeight(DensityUtils.dpToPxInt(3));
                linePagerIndicator.setXOffset(DensityUtils.dpToPxInt(0));
                linePagerIndicator.setYOffset(DensityUtils.dpToPxInt(5));
                linePagerIndicator.setRoundRadius(DensityUtils.dpToPxInt(2));
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                TabTitleBinder.rebindTabTitle(simplePagerTitleView, titles.get(index));
                simplePagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }
                });
                // Tapping a title moves the pager to that tab's index.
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

            @Override
            public int getCount() {
                return titles.size();
            }
        });
        // Adjust mode spreads the titles evenly across the full width instead of scrolling them.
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
        // A limit of 4 is at least the page count minus one, so no page is torn down while swiping
        // between the four tabs.
        viewPager.setOffscreenPageLimit(4);
        // The adapter hands back the same instances held in fragments, which is what lets
        // showMatchData call setData and setSeasonId on them directly.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and underline position in step with pager scrolls and
        // page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
