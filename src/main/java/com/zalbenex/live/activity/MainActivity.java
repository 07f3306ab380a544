package com.zalbenex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import app.core.SessionStore;
import com.zalbenex.live.constant.TabType;
import com.zalbenex.live.custom.HomeTabLayout;
import com.zalbenex.live.custom.NoScrollViewPager;
import com.zalbenex.live.event.MessageEvent;
import com.zalbenex.live.event.UnreadChangedEvent;
import com.zalbenex.live.event.UserInfoEvent;
import com.zalbenex.live.fragment.ChatFragment;
import com.zalbenex.live.fragment.LiveListFragment;
import com.zalbenex.live.fragment.MatchFragment;
import com.zalbenex.live.fragment.ThemeFragment;
import com.zalbenex.live.fragment.UserFragment;
import com.zalbenex.live.manager.LiveStatusManager;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.presenter.activity.MainPresenter;
import com.zalbenex.live.retrofit.ApiCallback;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.retrofit.ApiStores;
import com.zalbenex.live.util.PermissionUtil;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.util.PrefsStore;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.callback.TabBadgeListener;
import com.smallnine.live.R;

import e.a.a.e_2;

import i.a0;
import i.g0;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen. The pager pages are chosen from the server configuration, and the bottom tabs
 * switch between them without swiping.
 */
public class MainActivity extends MvpActivity<MainPresenter> implements TabBadgeListener {
    private static final PrefsStore prefs = PrefsStore.getInstance();
    /**
     * Created once when the class loads and shared by every report call.
     */
    private static final ApiStores apiService = ApiClient.retrofit().create(ApiStores.class);
    /**
     * The channel reports are fire-and-forget, so every result is ignored.
     */
    private static final ApiCallback emptyCallback = new ApiCallback() {
        @Override
        public void showError(String errorMsg) {
        }

        @Override
        public void showFailure(String errorMsg) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onSuccess(String respObject, String message) {
        }
    };

    private LiveStatusManager liveManager;
    private boolean destroyed;
    public int currentTab = 0;
    private f.a.y.b disposable;

    private void reportUserTrack() {
        e_2 paramMap = new e_2();
        paramMap.put("user_id", prefs.getString("trackUserId"));
        paramMap.put("mac", "");
        // The default user agent is read without building a WebView, so none is left to destroy.
        paramMap.put("ua", WebSettings.getDefaultUserAgent(this));
        paramMap.put("channel_code", prefs.getString("channel_code"));
        addSubscription(apiService.reportTrack(buildJsonBody(paramMap)), emptyCallback);
    }

    private void reportBaiduActivation() {
        e_2 paramMap = new e_2();
        paramMap.put("imei", "");
        paramMap.put("action", "activate");
        paramMap.put("channel_code", prefs.getString("channel_code"));
        addSubscription(apiService.reportBaiduActivate(buildJsonBody(paramMap)), emptyCallback);
    }

    private void initLiveManager() {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            liveManager = LiveStatusManager.getInstance();
            liveManager.init();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private void initChannelTracking() {
        // Activation is reported only while "not_first" is still false. Both checks must come
        // before the flag is set below; setting it first would stop the reports from ever being
        // sent.
        if (prefs.getString("baidu_code").equals("1") && !prefs.getBoolean("not_first")) {
            reportBaiduActivation();
        }
        if (prefs.getString("sougou_code").equals("1") && !prefs.getBoolean("not_first")) {
            reportSogouActivation();
        }
        if (!prefs.getBoolean("not_first")) {
            prefs.putBoolean("not_first", true);
        }
        // Unlike activation, this track report is sent on every launch for this channel.
        if (prefs.getString("channel_code").equals("A02")) {
            reportUserTrack();
        }
        // The live status manager is set up off the main thread. liveManager may therefore still
        // be null when other callbacks run.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                initLiveManager();
            }
        });
    }
    private long lastBackPressTime = 0; // 上次点击返回键的时间

    private boolean isChatTabVisible() {
        ConfigurationBean config = SessionStore.getConfig();
        // A value that is null or anything other than the exact strings makes the tab hidden. The
        // configuration object itself must not be null.
        return "0".equals(config.getChat_msg_close()) && "1".equals(config.getChat_sysinvite());
    }

    private boolean isNewsTabEnabled() {
        return "1".equals(SessionStore.getConfig().getNews());
    }


    private List<Fragment> fragments;
    private NoScrollViewPager viewPager;
    private HomeTabLayout homeTabs;

    public static void restart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Clearing the task finishes every existing activity, so MainActivity becomes the only
        // screen, as after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Page order is fixed: live 0, match 1, optional chat, optional theme, user last.
     * onTabSelected and onUpdateUserInfoEvent compute indices from this order.
     */
    private void initTabs() {
        // 始终包含的直播列表
        fragments.add(new LiveListFragment());
        fragments.add(new MatchFragment());
        // 条件性添加的 Fragment
        if (isChatTabVisible()) {
            fragments.add(new ChatFragment());
        }
        if (isNewsTabEnabled()) {
            fragments.add(new ThemeFragment());
        }

        // 始终包含的用户中心
        fragments.add(new UserFragment());

        viewPager.setScroll(false);
        // The limit equals the page count, so no page is ever destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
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

        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPix) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public g0 buildJsonBody(e_2 paramMap) {
        return g0.create(a0.g("application/json"), paramMap.toString());
    }

    private void reportSogouActivation() {
        e_2 paramMap = new e_2();
        paramMap.put("imei", "");
        paramMap.put("user_id", prefs.getString("trackUserId"));
        paramMap.put("action", "activate");
        paramMap.put("device_info", Build.MANUFACTURER + " " + Build.MODEL);
        paramMap.put("ua", WebSettings.getDefaultUserAgent(this));
        paramMap.put("channel_code", prefs.getString("channel_code"));
        addSubscription(apiService.reportSogouActivate(buildJsonBody(paramMap)), emptyCallback);
    }

    /**
     * Indices are recomputed from the same two flags used by initTabs. They are only correct while
     * the configuration still gives the values it had when the pages were built.
     */
    private void onTabSelected(TabType tabType) {
        // 离开聊天Tab时通知聊天页
        if (isChatTabVisible() && tabType != TabType.CHAT && currentTab == 2) {
            ((ChatFragment) fragments.get(2)).onTabLeave();
        }

        switch (tabType) {
            case LIVE:
                viewPager.setCurrentItem(0, false);
                break;
            case MATCH:
                viewPager.setCurrentItem(1, false);
                break;
            case CHAT:
                if (isChatTabVisible()) {
                    viewPager.setCurrentItem(2, false);
                    ((ChatFragment) fragments.get(2)).onTabEnter();
                }
                break;
            case THEME:
                if (isNewsTabEnabled()) {
                    // 如果有聊天Tab且开启了新闻Tab
                    if (isChatTabVisible()) {
                        viewPager.setCurrentItem(3, false);
                    } else {
                        // 如果没有聊天Tab但是开启了新闻Tab
                        viewPager.setCurrentItem(2, false);
                    }
                }
                break;
            case USER:
                // With no optional tabs the user page is 2. With one optional tab it is 3, and
                // with both it is 4.
                int userTabPosition = 2;
                if (isChatTabVisible() && isNewsTabEnabled()) {
                    userTabPosition = 4;
                } else if (isChatTabVisible() || isNewsTabEnabled()) {
                    userTabPosition = 3;
                }
                viewPager.setCurrentItem(userTabPosition, false);
                // Refreshing is skipped when there is no token, i.e. when logged out.
                if (!TextUtils.isEmpty(SessionStore.getCurrentToken())) {
                    ((UserFragment) fragments.get(userTabPosition)).refreshUserInfo();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dispatchMessage(MessageEvent event) {
        if (event != null) {
            mvpPresenter.dispatchMessage(event);
        }
    }

    @Override
    public void onTabBadgeChanged(int unreadCount) {
        if (isChatTabVisible()) {
            homeTabs.setUnreadCount(unreadCount);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the live list page.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // 获取当前时间戳
        long currentTime = System.currentTimeMillis();

        // 如果是第一次点击 或 距离上次点击超过了 3秒
        if (lastBackPressTime == 0 || (currentTime - lastBackPressTime) > 3000) {
            // 显示提示信息
            ToastUtils.showShortToast(getString(R.string.exit_message));
            // 记录这次点击的时间
            lastBackPressTime = currentTime;
        } else {
            // 距离上次点击在 3秒 以内，再次点击，执行退出
            System.exit(0);
        }
    }

    /**
     * Each teardown step is guarded, because initialisation may not have finished or run at all.
     */
    @Override
    public void onDestroy() {
        synchronized (this) {
            destroyed = true;
            if (liveManager != null) {
                liveManager.release();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInstance is used because liveManager is assigned on a background thread and may not
        // be set yet.
        LiveStatusManager.getInstance().resume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfoEvent(UserInfoEvent event) {
        if (event != null && !TextUtils.isEmpty(SessionStore.getCurrentToken())) {
            // 用户中心始终是最后一个 Fragment
            ((UserFragment) fragments.get(fragments.size() - 1)).refreshUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUnreadCount(UnreadChangedEvent event) {
        // The count is read from preferences; the event only signals that it changed.
        int totalUnread = prefs.getInt("total_unread");
        if (isChatTabVisible()) {
            homeTabs.setUnreadCount(totalUnread);
        }
    }

    @Override
    protected void initData() {
        homeTabs.setOnSwitchTabListener(new HomeTabLayout.OnSwitchTabListener() {
            @Override
            public void onSwitchTab(TabType switchTab) {
                onTabSelected(switchTab);
            }
        });
        initChannelTracking();
    }

    @Override
    protected void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
        // Registered here and unregistered in onDestroy, which checks isRegistered first.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        viewPager = findViewById(R.id.viewpager);

        // 初始化Tab显示
        homeTabs = findViewById(R.id.tabLayout);
        // The tab bar uses the same flags as initTabs, so each tab lines up with its page.
        homeTabs.setChatTabVisible(isChatTabVisible());
        homeTabs.setNewsTabVisible(isNewsTabEnabled());

        // initTabs needs fragments and viewPager to exist, so it must run after they are set.
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
