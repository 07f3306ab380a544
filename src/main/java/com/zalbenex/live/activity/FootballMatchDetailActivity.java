/*
 * Shows one football match: a header with competition, teams, logos, scores and status, a
 * three-page tab pager, an optional web animation, a live stream player and a chat input row.
 * start puts the match id into the intent, and initView reads it and looks up the views. initData
 * then builds the tabs and fragments, asks the presenter for the match detail (and, with a login
 * token, the report reasons) and sets up the player. The presenter answers through
 * showMatchDetail, showReportList, showReportSuccess and onLoadError, which fill the header, pass
 * the detail to the first page and record the stream addresses. onClick routes the button taps,
 * and isPlaying carries the play state shared by the player controls, onPause and onResume.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import app.core.SessionStore;
import com.zalbenex.live.custom.CustomPagerTitleView;
import com.zalbenex.live.custom.keyboard.KeyboardHeightHelper;
import com.zalbenex.live.fragment.LineupFragment;
import com.zalbenex.live.fragment.LiveFragment;
import com.zalbenex.live.fragment.StatusFragment;
import com.zalbenex.live.presenter.match.FootballMatchPresenter;
import com.zalbenex.live.model.FootballDetailBean;
import com.zalbenex.live.model.ReportBean;
import com.zalbenex.live.util.DialogUtil;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.match.FootballMatchView;
import com.smallnine.live.R;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FootballMatchDetailActivity extends MvpActivity<FootballMatchPresenter> implements FootballMatchView, View.OnClickListener {

    /**
     * Match id from the "id" intent extra, or 0 when the extra is missing. It is sent with the
     * detail, report and collect requests and is used to build chatGroupId.
     */
    private int matchId;
    private AppBarLayout appBarLayout;
    private ConstraintLayout titleLayoutOne, titleLayoutTwo;
    private ImageView collectButton;
    private TextView matchNameText, matchTimeText;
    private ImageView homeLogoView, awayLogoView;
    private TextView homeTeamNameText, awayTeamNameText, homeScoreText, awayScoreText, statusText;
    private TextView halfScoreText;
    private TextView titleHomeTeamText, titleAwayTeamText, titleHomeScoreText, titleAwayScoreText, titleStatusText;
    private MagicIndicator tabIndicator;
    /**
     * Tab titles, kept in the same order as fragments so that title i names page i.
     */
    private List<String> tabTitles;
    private ViewPager viewPager;
    /**
     * Pager pages in a fixed order: status at 0, live at 1, lineup at 2. showMatchDetail casts
     * index 0 to StatusFragment and the page listener keys the chat row on index 1, so reordering
     * breaks both.
     */
    private List<Fragment> fragments;
    /**
     * Chat input row. It is shown only on the live page and is lifted above the soft keyboard by
     * the keyboard height listener.
     */
    private FrameLayout inputContainer;
    private EditText inputEditText;
    private InputMethodManager inputMethodManager;
    /**
     * Panel that takes the place of the soft keyboard. Its visibility decides what the emoji
     * button and Back do.
     */
    private RelativeLayout moreGroupsLayout;
    private FragmentManager fragmentManager;
    /**
     * Built in initData as "f" plus the match id; for example, match 123 gives "f123".
     */
    private String chatGroupId;
    /**
     * Report reasons from the presenter. It stays null until a non-null list arrives, and the
     * report button does nothing while it is null or empty.
     */
    private List<ReportBean> reportList;
    private FrameLayout webViewContainer;
    private WebView webView;
    private V2TXLivePlayerImpl player;
    private TXCloudVideoView playerView;
    private ConstraintLayout playerControllerLayout;
    private ImageView fullScreenButton, playStatusButton;
    /**
     * The two stream addresses from the match detail, plus the address last started, which the
     * full-screen button reuses.
     */
    private String pushUrl1, pushUrl2, playUrl;
    /**
     * True while the stream should be playing. The play button, the full-screen button, onPause
     * and onResume flip it together with the matching pause or resume calls, so the icon and
     * player stay in step.
     */
    private Boolean isPlaying = false;

    /**
     * Returns true, so every player branch guarded by it runs.
     */
    private boolean isPlayerEnabled() {
        return true;
    }

    /**
     * Starts the chosen address and shows the video view. An empty or null address leaves playback
     * as it was and hides the view. It needs initPlayer to have created player and playerView
     * first.
     */
    private void playStream(String streamUrl) {
        if (!TextUtils.isEmpty(streamUrl)) {
            playUrl = streamUrl;
            isPlaying = true;
            player.startPlay(streamUrl);
            playerView.setVisibility(View.VISIBLE);
        } else {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the screen for a match; the id travels in the "id" extra that initView reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, FootballMatchDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onLoadError(String error) {
        // On a failed load, the line, video and video page entries are hidden so no stream is
        // offered, and the spinner shown in initData is dismissed.
        hideLiveViews();
        hideLoading();
    }

    /**
     * Switches from the panel back to the keyboard. The panel is hidden first, and the field takes
     * focus so that showSoftInput has a target.
     */
    private void showKeyboard() {
        moreGroupsLayout.setVisibility(View.GONE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
    }

    /**
     * The reverse of showKeyboard. hideKeyboard also hides the panel, so the panel must be made
     * visible only after it. Focus stays on the field so the next tap or Back can bring the
     * keyboard back.
     */
    private void showEmojiPanel() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        hideKeyboard();
        moreGroupsLayout.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
    }

    /**
     * Creates the player, binds it to the video view and wires the three controls. It is called
     * from initData, so player stays null until then, and the lifecycle methods check for that.
     */
    private void initPlayer() {
        playerView = findViewById(R.id.txc_view);
        playerControllerLayout = findViewById(R.id.player_controller);
        playStatusButton = findViewById(R.id.player_status);
        fullScreenButton = findViewById(R.id.player_full_screen);
        player = new V2TXLivePlayerImpl(this);
        player.setCacheParams(1, 5);
        player.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
        player.setRenderView(playerView);
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles the control bar. The icon is refreshed first from
                // isPlaying, so it shows pause while playing and play while paused.
                if (isPlaying) {
                    playStatusButton.setImageResource(R.drawable.icon_pause);
                } else {
                    playStatusButton.setImageResource(R.drawable.icon_play);
                }
                if (playerControllerLayout.getVisibility() == View.VISIBLE) {
                    playerControllerLayout.setVisibility(View.GONE);
                } else {
                    playerControllerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        playStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback. isPlaying and the icon change together with the pause or
                // resume calls, so the other handlers read the same state.
                if (isPlaying) {
                    playStatusButton.setImageResource(R.drawable.icon_play);
                    isPlaying = false;
                    player.pauseVideo();
                    player.pauseAudio();
                } else {
                    playStatusButton.setImageResource(R.drawable.icon_pause);
                    isPlaying = true;
                    player.resumeAudio();
                    player.resumeVideo();
                }
            }
        });
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until playStream has stored an address. A playing stream is paused
                // first, so this screen's player is not left running while the full-screen screen
                // plays the same playUrl.
                if (!TextUtils.isEmpty(playUrl)) {
                    if (isPlaying) {
                        playStatusButton.setImageResource(R.drawable.icon_play);
                        isPlaying = false;
                        player.pauseVideo();
                        player.pauseAudio();
                    }
                    LiveVideoFullScreenActivity.start(FootballMatchDetailActivity.this, playUrl);
                }
            }
        });
    }

    /**
     * Connects the title strip, the pager and the page adapter. It reads tabTitles, fragments,
     * viewPager, tabIndicator and inputContainer, so initView and the list setup in initData must
     * run before it.
     */
    private void initTabs() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so the selected tab is marked only by the title colors
                // set below.
                return null;
            }


            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomPagerTitleView simplePagerTitleView = new CustomPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_99FFFFFF));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CustomPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                    }
                });
                // Tapping a title jumps to the page at the same index as the title.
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
        navigator.setAdjustMode(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The chat input row is visible only while the live page at index 1 is selected. It
                // is hidden for every other page.
                if (position == 1) {
                    inputContainer.setVisibility(View.VISIBLE);
                } else {
                    inputContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit of 5 is above the three pages, so every page stays attached while swiping
        // between them.
        viewPager.setOffscreenPageLimit(5);
        // The adapter returns the prebuilt instances from fragments rather than creating a new
        // page per position.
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
        // Binding makes swipes in the pager move the selected title as well.
        tabIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    @Override
    protected FootballMatchPresenter createPresenter() {
        // The presenter receives this activity as its view, so its results come back through the
        // FootballMatchView methods here.
        return new FootballMatchPresenter(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadAnimationUrl(String url) {
        // An empty or null address leaves the web view unloaded, although the animation button
        // still shows its container.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The settings are applied again on every call and must come before loadUrl to take effect
        // for this load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.loadUrl(url);
    }

    /**
     * Hides the line, video and video page entries. It is used when no stream exists, when the
     * match has not started and when loading fails.
     */
    private void hideLiveViews() {
        findViewById(R.id.tv_line).setVisibility(View.GONE);
        findViewById(R.id.tv_video).setVisibility(View.GONE);
        findViewById(R.id.tv_video_page).setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMatchDetail(FootballDetailBean footballDetailBean) {
        // Fills the expanded header and the collapsed title bar from one detail. A null detail
        // only dismisses the loading spinner.
        hideLoading();
        if (footballDetailBean != null) {
            // The collect icon is selected only when the detail's collect flag is 1.
            collectButton.setSelected(footballDetailBean.getIs_collect() == 1);
            // The language comes from preferences: "1" selects the _zht names, "2" the _en names,
            // and any other value, including unset, the _zh names. An empty name is shown as empty
            // text rather than leaving the old text.
            if ("1".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
                if (!TextUtils.isEmpty(footballDetailBean.getCompetition_name_zht())) {
                    matchNameText.setText(footballDetailBean.getCompetition_name_zht());
                } else {
                    matchNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_zht())) {
                    homeTeamNameText.setText(footballDetailBean.getHome_team_name_zht());
                } else {
                    homeTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_zht())) {
                    awayTeamNameText.setText(footballDetailBean.getAway_team_name_zht());
                } else {
                    awayTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_zht())) {
                    titleHomeTeamText.setText(footballDetailBean.getHome_team_name_zht());
                } else {
                    titleHomeTeamText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_zht())) {
                    titleAwayTeamText.setText(footballDetailBean.getAway_team_name_zht());
                } else {
                    titleAwayTeamText.setText("");
                }
            } else if ("2".equals(PrefsStore.getInstance().getString("footballLanguage"))) {
                if (!TextUtils.isEmpty(footballDetailBean.getCompetition_name_en())) {
                    matchNameText.setText(footballDetailBean.getCompetition_name_en());
                } else {
                    matchNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_en())) {
                    homeTeamNameText.setText(footballDetailBean.getHome_team_name_en());
                } else {
                    homeTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_en())) {
                    awayTeamNameText.setText(footballDetailBean.getAway_team_name_en());
                } else {
                    awayTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_en())) {
                    titleHomeTeamText.setText(footballDetailBean.getHome_team_name_en());
                } else {
                    titleHomeTeamText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_en())) {
                    titleAwayTeamText.setText(footballDetailBean.getAway_team_name_en());
                } else {
                    titleAwayTeamText.setText("");
                }
            } else {
                if (!TextUtils.isEmpty(footballDetailBean.getCompetition_name_zh())) {
                    matchNameText.setText(footballDetailBean.getCompetition_name_zh());
                } else {
                    matchNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_zh())) {
                    homeTeamNameText.setText(footballDetailBean.getHome_team_name_zh());
                } else {
                    homeTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_zh())) {
                    awayTeamNameText.setText(footballDetailBean.getAway_team_name_zh());
                } else {
                    awayTeamNameText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getHome_team_name_zh())) {
                    titleHomeTeamText.setText(footballDetailBean.getHome_team_name_zh());
                } else {
                    titleHomeTeamText.setText("");
                }
                if (!TextUtils.isEmpty(footballDetailBean.getAway_team_name_zh())) {
                    titleAwayTeamText.setText(footballDetailBean.getAway_team_name_zh());
                } else {
                    titleAwayTeamText.setText("");
                }
            }

            // An empty time clears the field instead of keeping the previous value.
            if (!TextUtils.isEmpty(footballDetailBean.getTime())) {
                matchTimeText.setText(footballDetailBean.getTime());
            } else {
                matchTimeText.setText("");
            }
            GlideUtils.loadImage(this, footballDetailBean.getHome_team_log(), homeLogoView);
            GlideUtils.loadImage(this, footballDetailBean.getAway_team_log(), awayLogoView);
            // Status codes 1 to 7 map to not started, first half, break, second half, overtime,
            // penalty shootout and finished. Any other code clears both status texts.
            switch (footballDetailBean.getStatus()) {
                case 1:
                    statusText.setText(getString(R.string.match_not_start));
                    titleStatusText.setText(getString(R.string.match_not_start));
                    break;
                case 2:
                    statusText.setText(getString(R.string.match_first_half));
                    titleStatusText.setText(getString(R.string.match_first_half));
                    break;
                case 3:
                    statusText.setText(getString(R.string.match_middle));
                    titleStatusText.setText(getString(R.string.match_middle));
                    break;
                case 4:
                    statusText.setText(getString(R.string.match_second_half));
                    titleStatusText.setText(getString(R.string.match_second_half));
                    break;
                case 5:
                    statusText.setText(getString(R.string.match_overtime));
                    titleStatusText.setText(getString(R.string.match_overtime));
                    break;
                case 6:
                    statusText.setText(getString(R.string.match_penalty_shootout));
                    titleStatusText.setText(getString(R.string.match_penalty_shootout));
                    break;
                case 7:
                    statusText.setText(getString(R.string.match_finish));
                    titleStatusText.setText(getString(R.string.match_finish));
                    break;
                default:
                    statusText.setText("");
                    titleStatusText.setText("");
                    break;
            }
            // The score shown is the first element of the home and away data lists, so each list
            // must hold at least one element. The same values are written to the collapsed title.
            homeScoreText.setText(String.valueOf(footballDetailBean.getHome_data().get(0)));
            awayScoreText.setText(String.valueOf(footballDetailBean.getAway_data().get(0)));
            // The half-score string is appended directly after the half-time label, with no
            // separator added here.
            halfScoreText.setText(getString(R.string.match_halftime) + footballDetailBean.getHalf_score());
            titleHomeScoreText.setText(String.valueOf(footballDetailBean.getHome_data().get(0)));
            titleAwayScoreText.setText(String.valueOf(footballDetailBean.getAway_data().get(0)));

            ((StatusFragment) fragments.get(0)).updateMatchDetail(footballDetailBean);

            // The animation page is reloaded on every detail update, and an empty address skips
            // loading.
            loadAnimationUrl(footballDetailBean.getLive_animation_url());
            // Both addresses are kept for the video button. The live entries are hidden when both
            // addresses are empty, and also when the status is 1 even if addresses exist.
            pushUrl1 = footballDetailBean.getPushurl1();
            pushUrl2 = footballDetailBean.getPushurl2();
            if (TextUtils.isEmpty(pushUrl1) && TextUtils.isEmpty(pushUrl2)) {
                hideLiveViews();
            }
            if (footballDetailBean.getStatus() == 1) {
                hideLiveViews();
            }
        }
    }

    @Override
    public void showReportList(List<ReportBean> list) {
        // A null list keeps the previously received reasons.
        if (list != null) {
            reportList = list;
        }
    }

    @Override
    public void showReportSuccess() {
        ToastUtils.showShortToast(getString(R.string.tip_report_success));
    }

    /**
     * Hides the soft keyboard, drops focus from the field and hides the panel, so afterwards
     * neither input surface is showing.
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        inputEditText.clearFocus();
        moreGroupsLayout.setVisibility(View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Empty text shows a hint and sends nothing. Otherwise the text goes to
                // sendMessage and the field is cleared.
                if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.tip_input_chat_msg_empty));
                    return;
                }
                sendMessage(inputEditText.getText().toString());
                inputEditText.setText("");
                break;
            case R.id.tv_animation:
                // Only reveals the web view container, since loading already happened in
                // showMatchDetail. iv_back_three hides the container again.
                webViewContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_video:
                // With neither address there is nothing to offer. The dialog receives both
                // addresses, and the one the user picks goes to playStream.
                if (TextUtils.isEmpty(pushUrl1) && TextUtils.isEmpty(pushUrl2)) {
                    return;
                }
                DialogUtil.showPlayUrlDialog(this, pushUrl1, pushUrl2, new DialogUtil.PlayUrlSelectListener() {
                    @Override
                    public void onSelect(String url) {
                        if (isPlayerEnabled()) {
                            playStream(url);
                        }
                    }
                });
                break;
            case R.id.iv_report:
                // Reasons are keyed by id in a SparseArray, so for a duplicate id the later name
                // replaces the earlier one. The int the dialog returns is sent with matchId.
                if (reportList == null || reportList.size() <= 0) {
                    return;
                }
                SparseArray<String> dataList = new SparseArray<>();
                for (int i = 0; i < reportList.size(); i++) {
                    dataList.put(reportList.get(i).getId(), reportList.get(i).getName());
                }
                DialogUtil.showReportDialog(mContext, dataList, new DialogUtil.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(String key, int value) {
                        presenter.report(value, matchId);
                    }
                });
                break;
            case R.id.iv_collect:
                // Without a login token, a hint is shown and nothing changes. Otherwise the icon
                // flips at once, before the presenter's request is made.
                if (TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ToastUtils.showShortToast(getString(R.string.please_login));
                    return;
                }
                collectButton.setSelected(!collectButton.isSelected());
                presenter.collect(2, matchId);
                break;
            // These three back buttons close the screen. iv_back_three only closes the animation
            // overlay.
            case R.id.iv_back:
            case R.id.iv_back_two:
            case R.id.iv_back_four:
                finish();
                break;
            case R.id.iv_back_three:
                webViewContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_emoji:
                // The emoji button toggles between panel and keyboard, depending on whether the
                // panel is currently showing.
                if (moreGroupsLayout.getVisibility() == View.GONE) {
                    showEmojiPanel();
                } else {
                    showKeyboard();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the video view before teardown. This is skipped when player
        // is still null.
        if (isPlayerEnabled()) {
            if (player != null) {
                player.stopPlay();
                playerView.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is showing, Back swaps it for the keyboard and returns false without
        // calling super. The press is therefore not tracked, and onKeyUp does not leave the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moreGroupsLayout.getVisibility() == View.VISIBLE) {
                showKeyboard();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release by calling onBackPressed, and the event is consumed. Only
        // a press that onKeyDown passed on, and so is tracked, leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && event.isTracking() && !event.isCanceled()) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses audio and video and shows the play icon, so the controls
        // match the paused player.
        if (isPlayerEnabled()) {
            if (player != null) {
                playStatusButton.setImageResource(R.drawable.icon_play);
                isPlaying = false;
                player.pauseAudio();
                player.pauseVideo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning resumes audio and video, sets isPlaying and shows the pause icon, regardless
        // of the state before onPause.
        if (isPlayerEnabled()) {
            if (player != null) {
                playStatusButton.setImageResource(R.drawable.icon_pause);
                isPlaying = true;
                player.resumeAudio();
                player.resumeVideo();
            }
        }
    }

    public void sendMessage(String message) {
        if (!TextUtils.isEmpty(chatGroupId)) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_football_match_detail;
    }

    @Override
    protected void initData() {
        // matchId must already have been read by initView, or the group id is built from 0.
        chatGroupId = "f" + matchId;
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Titles and pages are added in matching order; the indexes matter as described at
        // fragments.
        tabTitles.add(ResUtils.getContextString(this, R.string.match_status));
        tabTitles.add(ResUtils.getContextString(this, R.string.match_live));
        tabTitles.add(ResUtils.getContextString(this, R.string.match_lineup));
        fragments.add(StatusFragment.newInstance());
        fragments.add(LiveFragment.newInstance(matchId));
        fragments.add(LineupFragment.newInstance(matchId));
        // The fragments list must exist before the request, because showMatchDetail reads
        // fragments.get(0).
        initTabs();
        // The spinner shown here is dismissed by either showMatchDetail or onLoadError.
        showLoading();
        presenter.getMatchDetail(matchId);
        // Logged-in users get the report reasons fetched. Guests instead see the board overlay,
        // and tapping it opens login.
        if (!TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            presenter.getReportList();
        } else {
            findViewById(R.id.fl_board).setVisibility(View.VISIBLE);
            findViewById(R.id.fl_board).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.start(mContext);
                }
            });
        }
        // The player is built after the detail request, since showMatchDetail never touches it and
        // playStream runs only from the video dialog.
        if (isPlayerEnabled()) {
            initPlayer();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Looks up every view and reads the match id that initData and the click handlers depend
        // on, so it must run before initData. It also keeps the screen on and makes the window
        // full screen.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        matchId = getIntent().getIntExtra("id", 0);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleLayoutOne = findViewById(R.id.cl_title_one);
        titleLayoutTwo = findViewById(R.id.cl_title_two);
        collectButton = findViewById(R.id.iv_collect);
        matchNameText = findViewById(R.id.tv_match_name);
        matchTimeText = findViewById(R.id.tv_match_time);
        homeLogoView = findViewById(R.id.iv_team_logo_one);
        awayLogoView = findViewById(R.id.iv_team_logo_two);
        homeTeamNameText = findViewById(R.id.tv_team_name_one);
        awayTeamNameText = findViewById(R.id.tv_team_name_two);
        homeScoreText = findViewById(R.id.tv_team_one_score);
        awayScoreText = findViewById(R.id.tv_team_two_score);
        statusText = findViewById(R.id.tv_state);
        halfScoreText = findViewById(R.id.tv_half_score);

        titleHomeTeamText = findViewById(R.id.tv_title_team_one);
        titleAwayTeamText = findViewById(R.id.tv_title_team_two);
        titleHomeScoreText = findViewById(R.id.tv_title_score_one);
        titleAwayScoreText = findViewById(R.id.tv_title_score_two);
        titleStatusText = findViewById(R.id.tv_title_match_state);
        tabIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
        inputEditText = findViewById(R.id.et_input);
        moreGroupsLayout = findViewById(R.id.more_groups);
        inputContainer = findViewById(R.id.fl_input);
        webViewContainer = findViewById(R.id.fl_webview);
        webView = findViewById(R.id.webView);

        findViewById(R.id.tv_animation).setOnClickListener(this);
        findViewById(R.id.tv_video).setOnClickListener(this);
        findViewById(R.id.iv_report).setOnClickListener(this);
        findViewById(R.id.iv_collect).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_back_two).setOnClickListener(this);
        findViewById(R.id.iv_back_three).setOnClickListener(this);
        findViewById(R.id.iv_back_four).setOnClickListener(this);
        findViewById(R.id.iv_emoji).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // The collapsed title starts invisible, and the offset listener cross-fades the two title
        // bars.
        titleLayoutTwo.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is the fraction collapsed. For example, with a scroll range of 300 and an
                // offset of -150, alpha is 0.5 and both bars are half visible; at offset 0 only
                // the first bar shows.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                titleLayoutOne.setAlpha(1.0f - alpha);
                titleLayoutTwo.setAlpha(alpha);
            }
        });
        KeyboardHeightHelper.register(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onKeyboardHide(int i) {
                // The new params keep the row's current width and height with a zero bottom
                // margin, replacing whatever params the row had before.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(inputContainer.getWidth(), inputContainer.getHeight());
                linearParams.bottomMargin = 0;
                inputContainer.setLayoutParams(linearParams);
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                // The bottom margin equals the keyboard height, so a 800 px keyboard lifts the row
                // by 800 px and keeps it above the keys.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(inputContainer.getWidth(), inputContainer.getHeight());
                linearParams.bottomMargin = keyboardHeight;
                inputContainer.setLayoutParams(linearParams);
            }
        });
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field closes the panel and opens the keyboard. Returning false lets
                // the field still handle the touch itself, for example to place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moreGroupsLayout.setVisibility(View.GONE);
                    inputEditText.requestFocus();
                    inputMethodManager.showSoftInput(inputEditText, 0);
                }
                return false;
            }
        });
    }
}
