package com.zalbenex.live.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalbenex.live.model.AdsBean;
import com.zalbenex.live.model.ConfigurationBean;
import com.zalbenex.live.view.MvpActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import ads.AdsDialog;
import app.home.HomeFragment;
import app.live.LiveFragment;
import app.match3.MatchTabFragment;
import app.news.HeadlineTabFragment;
import app.ads.AdsView;
import app.binding.ActivityMainBinding;
import app.core.SessionStore;
import app.presenter.ads.AdsPresenter;
import app.transform.RoomType;
import ui.host.CallbackHost;
import ui.host.UserProfileFragment;

/**
 * The main screen with the bottom tabs: one page per tab (RoomType) in the pager, chosen
 * on the bar or by a page through CallbackHost. On start it loads the API domains, the ads (the
 * start-up ad) and the user info.
 */
public class MainActivity extends MvpActivity<AdsPresenter> implements AdsView, CallbackHost {

    /** The extra holding the RoomType of the tab to show. */
    public static final String EXTRA_TAB = "tab";

    /**
     * The page of each tab, in the order of the bar. A tab whose fragment is not in the build yet
     * has no entry (see README).
     */
    private static final Map<RoomType, Supplier<Fragment>> PAGES = new EnumMap<>(RoomType.class);

    static {
        PAGES.put(RoomType.LIVE, LiveFragment::newInstance);
        PAGES.put(RoomType.MATCH, MatchTabFragment::newInstance);
        PAGES.put(RoomType.CHAT, HomeFragment::newInstance);
        PAGES.put(RoomType.THEME, HeadlineTabFragment::newInstance);
        PAGES.put(RoomType.USER, UserProfileFragment::newInstance);
    }

    private ActivityMainBinding binding;
    private final List<RoomType> tabs = new ArrayList<>();

    /** Opens the main screen (the splash, once the start is done). */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /** Opens the main screen as the only screen of a new task (after a login or a logout). */
    public static void startClearTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Brings the main screen back on the given tab (an empty list's button: go and watch), closing
     * the screens above it.
     */
    public static void launchWithTab(Activity activity, RoomType tab) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** The chat tab shows when chat is open and invites are on, the news tab when news is on. */
    private static boolean isTabEnabled(RoomType tab) {
        ConfigurationBean config = SessionStore.getConfig();
        switch (tab) {
            case CHAT:
                return config.getChatMsgClose() == 0 && config.getChatSysInvite() == 1;
            case THEME:
                return config.getNews() == 1;
            default:
                return true;
        }
    }

    @Override
    protected AdsPresenter createPresenter() {
        return new AdsPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        AdsDialog.registerReceiver(this);
        presenter.loadApiDomains();
        presenter.loadAds();
        presenter.loadUserInfo();
    }

    @Override
    protected View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        for (RoomType tab : PAGES.keySet()) {
            if (isTabEnabled(tab)) {
                tabs.add(tab);
            }
        }
        // Pages change through the bar only, and every page stays alive once made.
        binding.viewpager.setUserInputEnabled(false);
        binding.viewpager.setOffscreenPageLimit(Math.max(1, tabs.size()));
        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return PAGES.get(tabs.get(position)).get();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        binding.tabLayout.setTabs(tabs);
        binding.tabLayout.setOnSwitchTabListener(this::setCallback);
        if (!tabs.isEmpty()) {
            setCallback(tabs.get(0));
        }
        showRequestedTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showRequestedTab(intent);
    }

    private void showRequestedTab(Intent intent) {
        RoomType tab = (RoomType) intent.getSerializableExtra(EXTRA_TAB);
        if (tab != null) {
            setCallback(tab);
        }
    }

    /** Shows the page of the tab; a tab with no page here changes nothing. */
    @Override
    public void setCallback(RoomType tab) {
        int position = tabs.indexOf(tab);
        if (position >= 0) {
            binding.viewpager.setCurrentItem(position, false);
            binding.tabLayout.setCurrentTab(tab);
        }
    }

    @Override
    public void onAdsLoaded(List<AdsBean> ads) {
        presenter.selectAd(ads);
    }

    /** AdsDialog's receiver, registered for this screen, shows the ad. */
    @Override
    public void showAd(AdsBean ad) {
        Intent intent = new Intent("MyApplication.INTENT_DISPLAY_ERROR").setPackage(getPackageName());
        sendOrderedBroadcast(intent.putExtra("AlertService", ad), null);
    }

    @Override
    protected void onDestroy() {
        AdsDialog.unregisterReceiver(this);
        super.onDestroy();
    }
}
