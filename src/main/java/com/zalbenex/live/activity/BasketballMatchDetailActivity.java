/*
 * Shows one basketball match: a collapsing header with teams, logos, scores and status, and a
 * pager with three tabs below it (status, live and data analysis). initView reads the match id
 * from the launch intent and binds the views; initData then builds the tabs, wires the pager and
 * asks the presenter for the match. The presenter answers through showMatchDetail, showReports and
 * showError. The team and match names come from the "basketballLanguage" preference that
 * BasketballMatchSettingActivity writes. A chat input bar, an emoji panel and a web view overlay
 * sit on the same screen and are driven by onClick and the keyboard listener.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import app.core.SessionStore;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.custom.keyboard.KeyboardHelper;
import com.zalbenex.live.fragment.BasketballDataFragment;
import com.zalbenex.live.fragment.BasketballLiveFragment;
import com.zalbenex.live.fragment.BasketballStatusFragment;
import com.zalbenex.live.model.BasketballDetailBean;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.presenter.activity.BasketballMatchDetailPresenter;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.contract.BasketballMatchDetailView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 比赛详情
 */
public class BasketballMatchDetailActivity extends MvpActivity<BasketballMatchDetailPresenter> implements
        BasketballMatchDetailView, View.OnClickListener{
    /**
     * Read from the "id" intent extra in initView, defaulting to 0. It is passed to the fragments
     * and to every presenter call, so initView must run before initData.
     */
    private int matchId;
    private AppBarLayout appBarLayout;
    private ConstraintLayout titleOneLayout, titleTwoLayout;
    private ImageView collectIcon,homeLogoView, awayLogoView;
    private TextView matchNameView, matchTimeView, homeNameView, awayNameView, homeScoreView, awayScoreView, statusView, halfScoreView;
    private TextView titleHomeNameView, titleAwayNameView, titleHomeScoreView, titleAwayScoreView, titleStatusView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Kept in step with fragments: index i of each list is the title and page of tab i, and
     * setupTabs reads both.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private EditText inputEditText;
    private FrameLayout inputLayout, webViewLayout;
    private RelativeLayout moreGroupsLayout;
    private InputMethodManager inputMethodManager;
    /**
     * Last non-null list the presenter delivered. Until one arrives, the report button does
     * nothing.
     */
    private List<ReportBean> reports;
    /**
     * Set in initData to "b" followed by the match id, so match 123 gives "b123".
     */
    private String chatRoomKey;
    private FragmentManager fragmentManager;

    /**
     * Launches the detail screen and puts the match id under the "id" extra that initView reads
     * back.
     */
    public static void start(Context context, int matchId) {
        Intent intent = new Intent(context, BasketballMatchDetailActivity.class);
        intent.putExtra("id", matchId);
        context.startActivity(intent);
    }

    @Override
    protected BasketballMatchDetailPresenter createPresenter() {
        return new BasketballMatchDetailPresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMatchDetail(BasketballDetailBean detailBean) {
        // A null bean is ignored, so the header keeps whatever it showed before.
        if (detailBean != null) {
            collectIcon.setSelected(detailBean.getIs_collect() == 1);
            // Language code "1" selects the *_zht names, "2" selects *_en, and anything else
            // (including unset) selects *_zh. This matches the index order the setting screen
            // stores. The header and the collapsed title use the same team name, and an empty name
            // clears the view rather than leaving old text.
            if ("1".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
                if (!TextUtils.isEmpty(detailBean.getShort_name_zht())) {
                    matchNameView.setText(detailBean.getShort_name_zht());
                } else {
                    matchNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_zht())) {
                    homeNameView.setText(detailBean.getHome_team_data().getShort_name_zht());
                } else {
                    homeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_zht())) {
                    awayNameView.setText(detailBean.getAway_team_data().getShort_name_zht());
                } else {
                    awayNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_zht())) {
                    titleHomeNameView.setText(detailBean.getHome_team_data().getShort_name_zht());
                } else {
                    titleHomeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_zht())) {
                    titleAwayNameView.setText(detailBean.getAway_team_data().getShort_name_zht());
                } else {
                    titleAwayNameView.setText("");
                }
            } else if ("2".equals(PrefsStore.getInstance().getString("basketballLanguage"))) {
                if (!TextUtils.isEmpty(detailBean.getShort_name_en())) {
                    matchNameView.setText(detailBean.getShort_name_en());
                } else {
                    matchNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_en())) {
                    homeNameView.setText(detailBean.getHome_team_data().getShort_name_en());
                } else {
                    homeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_en())) {
                    awayNameView.setText(detailBean.getAway_team_data().getShort_name_en());
                } else {
                    awayNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_en())) {
                    titleHomeNameView.setText(detailBean.getHome_team_data().getShort_name_en());
                } else {
                    titleHomeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_en())) {
                    titleAwayNameView.setText(detailBean.getAway_team_data().getShort_name_en());
                } else {
                    titleAwayNameView.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(detailBean.getShort_name_zh())) {
                    matchNameView.setText(detailBean.getShort_name_zh());
                } else {
                    matchNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_zh())) {
                    homeNameView.setText(detailBean.getHome_team_data().getShort_name_zh());
                } else {
                    homeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_zh())) {
                    awayNameView.setText(detailBean.getAway_team_data().getShort_name_zh());
                } else {
                    awayNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getHome_team_data().getShort_name_zh())) {
                    titleHomeNameView.setText(detailBean.getHome_team_data().getShort_name_zh());
                } else {
                    titleHomeNameView.setText("");
                }
                if (!TextUtils.isEmpty(detailBean.getAway_team_data().getShort_name_zh())) {
                    titleAwayNameView.setText(detailBean.getAway_team_data().getShort_name_zh());
                } else {
                    titleAwayNameView.setText("");
                }
            }
            if (!TextUtils.isEmpty(detailBean.getMatch_time())) {
                matchTimeView.setText(detailBean.getMatch_time());
            } else {
                matchTimeView.setText("");
            }
            // Both team data objects are read without a null check here and in the name branches
            // above, so the bean must carry home and away team data.
            GlideUtils.loadImage(this, detailBean.getHome_team_data().getLogo(), homeLogoView);
            GlideUtils.loadImage(this, detailBean.getAway_team_data().getLogo(), awayLogoView);

            if (!TextUtils.isEmpty(detailBean.getStatus_name())) {
                statusView.setText(detailBean.getStatus_name());
            } else {
                statusView.setText("");
            }
            if (!TextUtils.isEmpty(detailBean.getHome_scores_total())) {
                homeScoreView.setText(detailBean.getHome_scores_total());
            } else {
                homeScoreView.setText("");
            }
            if (!TextUtils.isEmpty(detailBean.getAway_scores_total())) {
                awayScoreView.setText(detailBean.getAway_scores_total());
            } else {
                awayScoreView.setText("");
            }
            // The half-time score is the sum of the first two entries of each score list. For
            // example, home [20, 25, …] and away [18, 30, …] show "45-48". Each list needs at
            // least two entries or get throws.
            int homeScore = 0;
            for (int i = 0; i < 2; i++) {
                homeScore += detailBean.getHome_scores().get(i);
            }
            int awayScore = 0;
            for (int i = 0; i < 2; i++) {
                awayScore += detailBean.getAway_scores().get(i);
            }
            halfScoreView.setText(homeScore + "-" + awayScore);

            // The collapsed title bar repeats the total scores and status so they stay visible
            // once the header scrolls away.
            if (!TextUtils.isEmpty(detailBean.getHome_scores_total())) {
                titleHomeScoreView.setText(detailBean.getHome_scores_total());
            } else {
                titleHomeScoreView.setText("");
            }
            if (!TextUtils.isEmpty(detailBean.getAway_scores_total())) {
                titleAwayScoreView.setText(detailBean.getAway_scores_total());
            } else {
                titleAwayScoreView.setText("");
            }
            if (!TextUtils.isEmpty(detailBean.getStatus_name())) {
                titleStatusView.setText(detailBean.getStatus_name());
            } else {
                titleStatusView.setText("");
            }
            ((BasketballStatusFragment) fragments.get(0)).showDetail(detailBean);
        }
    }

    @Override
    protected void initData() {
        // Builds the chat room key from the match id that initView already read.
        chatRoomKey = "b" + matchId;

        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles and fragments are added in the same order, so tab i's title matches page i.
        tabTitles.add(ResUtils.getContextString(this, R.string.match_status));
        tabTitles.add(ResUtils.getContextString(this, R.string.match_live));
        tabTitles.add(ResUtils.getContextString(this, R.string.match_status_data_analyses));

        fragments.add(BasketballStatusFragment.newInstance());
        fragments.add(BasketballLiveFragment.newInstance(matchId));
        fragments.add(BasketballDataFragment.newInstance(matchId));
        // Tabs are wired before the load starts, so showMatchDetail can reach fragments.get(0)
        // when the reply comes back.
        setupTabs();
        mvpPresenter.loadMatch(matchId);
        // The favourite state is only requested when a session token exists; signed-out users keep
        // the icon unselected.
        if(!TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            mvpPresenter.loadCollectState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basketball_match_detail;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // A missing extra yields 0, which is then used as the match id throughout.
        matchId = getIntent().getIntExtra("id", 0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleOneLayout = findViewById(R.id.cl_title_one);
        collectIcon = findViewById(R.id.iv_collect);
        matchNameView = findViewById(R.id.tv_match_name);
        matchTimeView = findViewById(R.id.tv_match_time);
        homeLogoView = findViewById(R.id.iv_team_logo_one);
        awayLogoView = findViewById(R.id.iv_team_logo_two);
        homeNameView = findViewById(R.id.tv_team_name_one);
        awayNameView = findViewById(R.id.tv_team_name_two);
        homeScoreView = findViewById(R.id.tv_team_one_score);
        awayScoreView = findViewById(R.id.tv_team_two_score);
        statusView = findViewById(R.id.tv_state);
        halfScoreView = findViewById(R.id.tv_half_score);
        titleTwoLayout = findViewById(R.id.cl_title_two);
        titleHomeNameView = findViewById(R.id.tv_title_team_one);
        titleAwayNameView = findViewById(R.id.tv_title_team_two);
        titleHomeScoreView = findViewById(R.id.tv_title_score_one);
        titleAwayScoreView = findViewById(R.id.tv_title_score_two);
        titleStatusView = findViewById(R.id.tv_title_match_state);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);

        inputEditText = findViewById(R.id.et_input);
        moreGroupsLayout = findViewById(R.id.more_groups);
        inputLayout = findViewById(R.id.fl_input);
        webViewLayout = findViewById(R.id.fl_webview);
        WebView webView = findViewById(R.id.webView);

        // Each of these ids is handled by the switch in onClick; ids not listed there do nothing
        // on click.
        findViewById(R.id.tv_animation).setOnClickListener(this);
        findViewById(R.id.iv_report).setOnClickListener(this);
        findViewById(R.id.iv_collect).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.iv_back_three).setOnClickListener(this);
        findViewById(R.id.iv_emoji).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);

        // The collapsed title starts invisible and only fades in as the app bar collapses.
        titleTwoLayout.setAlpha(0f);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset runs from 0 down to minus the total scroll range. With a range of 400
                // and an offset of -100, process is 0.25, giving the full header 0.75 alpha and
                // the compact title 0.25.
                float process = Math.abs(i * 1f) / appBarLayout.getTotalScrollRange();
                //折叠时在两个标题栏之间渐变
                titleOneLayout.setAlpha(1 - process);
                titleTwoLayout.setAlpha(process);
            }
        });
        // Lifts the input bar by the reported keyboard height through its bottom margin and resets
        // it to 0 when the keyboard hides. The bar's current width and height are kept.
        KeyboardHelper.register(this, new KeyboardHelper.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(inputLayout.getWidth(), inputLayout.getHeight());
                params.bottomMargin = i;
                inputLayout.setLayoutParams(params);
            }

            @Override
            public void onKeyboardHidden(int i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(inputLayout.getWidth(), inputLayout.getHeight());
                params.bottomMargin = 0;
                inputLayout.setLayoutParams(params);
            }
        });
        // On touch-down the emoji panel is hidden and the soft keyboard opened. Returning false
        // lets the EditText still handle the touch itself, for example to place the cursor.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    moreGroupsLayout.setVisibility(View.GONE);
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, 0);
                }
                return false;
            }
        });
    }

    private void setupTabs() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Builds one CustomPagerTitleView per title, recoloured between the two colours on
        // selection. Tapping a title moves the pager to that index. getIndicator returns null, so
        // no underline indicator is drawn.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomPagerTitleView titleView = new CustomPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.c_99FFFFFF));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(16f);
                titleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalPager) {

                    }

                    @Override
                    public void onDeselected(int index, int totalPager) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        // Adjust mode spreads the three titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);

        // Shows the chat input bar only when the selected page index is 3 and hides it on every
        // other page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (i == 3) {
                    inputLayout.setVisibility(View.VISIBLE);
                } else {
                    inputLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 4 is larger than the three pages, so every tab fragment stays attached while
        // the user swipes.
        viewPager.setOffscreenPageLimit(4);
        // The adapter's overrides return the fragment count and the fragment at a position
        // straight from the fragments list built in initData.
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
        // Binds the indicator to the pager so its title highlight follows swipes as well as taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Switches from the emoji panel back to typing: hides the panel, focuses the field and opens
     * the keyboard.
     */
    private void showInputPanel() {
        moreGroupsLayout.setVisibility(View.GONE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
    }

    /**
     * Closes the keyboard through hideEmojiPanel first, then shows the emoji panel in its place
     * with the field still focused.
     */
    private void showEmojiPanel() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        hideEmojiPanel();

        moreGroupsLayout.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
    }

    /**
     * Hides the keyboard, drops focus and collapses the emoji panel. It is public so code outside
     * the activity can close both.
     */
    public void hideEmojiPanel() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        inputEditText.clearFocus();
        moreGroupsLayout.setVisibility(View.GONE);
    }

    public void sendMessage(String msg) {
        if (TextUtils.isEmpty(chatRoomKey)) {
            return;
        }
    }

    @Override
    public void showReports(List<ReportBean> reports) {
        // A null result keeps the previous list instead of clearing it.
        if (reports != null) {
            this.reports = reports;
        }
    }

    @Override
    public void showReportSuccess() {
        ToastUtils.showShortToast(getString(R.string.tip_report_success));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_two:
                finish();
                break;
            case R.id.iv_back_three:
                webViewLayout.setVisibility(View.GONE);
                break;
            // Requires a session token. The icon is toggled before the presenter call, so it shows
            // the new state without waiting for a reply.
            case R.id.iv_collect://收藏
                if(TextUtils.isEmpty(SessionStore.getCurrentToken())){
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                collectIcon.setSelected(!collectIcon.isSelected());
                mvpPresenter.doCollect(1, matchId);
                break;
            case R.id.iv_report:
                // The dialog is built only when reports have loaded. It maps each report id to its
                // name, and the selected position is passed to reportMatch with the match id.
                if (reports != null && reports.size() > 0) {
                    SparseArray<String> mapData = new SparseArray<>();
                    for (int i = 0; i < reports.size(); i++) {
                        mapData.put(reports.get(i).getId(), reports.get(i).getName());
                    }
                    DialogUtil.showItemDialog(mContext, mapData, new DialogUtil.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(String name, int position) {
                            mvpPresenter.reportMatch(position, matchId);
                        }
                    });
                }
                break;
            // The emoji button toggles: when the panel is gone it opens the panel, otherwise it
            // returns to the keyboard.
            case R.id.iv_emoji:
                if (moreGroupsLayout.getVisibility() == View.GONE) {
                    showEmojiPanel();
                } else {
                    showInputPanel();
                }
                break;
            case R.id.tv_send:
                // Empty input only shows a toast. Otherwise the text is handed to sendMessage and
                // the field is cleared.
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.tip_input_chat_msg_empty));
                } else {
                    sendMessage(inputEditText.getText().toString());
                    inputEditText.setText("");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While the emoji panel is visible, back switches to the keyboard and does not call the
        // superclass, so the activity stays open. In all other cases the key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moreGroupsLayout.getVisibility() == View.VISIBLE) {
                showInputPanel();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortToast(msg);
    }
}
