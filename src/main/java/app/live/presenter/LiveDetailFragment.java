/*
 * Builds a tabbed pager from the fragment arguments, server config and the user's manager
 * permission, and keeps chat badges and chat-room hand-offs in step with it. onFirstResume fills
 * tabKeys once; the page adapter, the tab titles and the badge lookup all read that list, so its
 * order is the tab order. Messages from ChatMessageHub and the presenter's notice refresh the
 * badges, and the pVid argument written by onResult feeds the private chat page and badge counts.
 * Loading state and chat-tab signals go to ancestors or the activity through FragmentHosts.
 */
package app.live.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.anchor.AnchorPagerFragment;
import app.core.SessionStore;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.blankj.utilcode.util.DeviceUtils;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.ui.livedetail.chat.ChatFragment;
import com.zalbenex.live.ui.livedetail.chat.ChatListFragment;
import com.zalbenex.live.ui.livedetail.chat.entity.AnchorRoom;
import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;
import com.zalbenex.live.ui.livedetail.chat.entity.GlobalRoom;
import com.zalbenex.live.ui.manager.ManagerUserInfo;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.MessageStats;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.SoundPlayer;
import com.zalbenex.live.widget.BreatheView;
import com.smallnine.live.R;
import app.relate.comment.RelatedCommentFragment;
import com.zalbenex.live.ui.manager.UserManageFragment;
import chat.ChatMessageHub;
import chat.RoomMessageListener;
import room.RoomTabFragment;
import app.vote.AssistantListFragment;
import id.RelatedVideoFragment;
import app.vote.ValueProvider;
import app.binding.RankingViewPagerBinding;
import esports.predicate.EsportPredicateFragment;
import odds.PredicateFragment;
import app.live.callback.BooleanResultListener;
import app.live.callback.ChatRoomListener;
import app.live.callback.LifecycleListener;
import app.live.callback.ListenerRegistry;
import app.live.callback.StatusListener;
import app.live.callback.StringResultListener;
import app.match.ui.MatchTabsFragment;
import livepreview.LivePreviewFragment;
import app.base2.PresenterFragment;

import java.util.ArrayList;
import java.util.List;

import live.detail.MessageView;

public class LiveDetailFragment extends PresenterFragment<LiveDetailPresenter> implements
        MessageView, StatusListener, LifecycleListener, StringResultListener,
        ChatRoomListener, ValueProvider {

    /**
     * Set in createContentView; every tab and badge method reads it, so they must run after the
     * view exists.
     */
    private RankingViewPagerBinding binding;
    /**
     * Chat room passed to onChatRoomJoined, held until the chat_list page is created or selected;
     * onPageSelected clears it after delivering it once.
     */
    private ChatRoom pendingChatRoom;
    /**
     * Tab keys in display order: position i in both the TabLayout and the ViewPager2 is
     * tabKeys.get(i). The mediator is attached without auto refresh, so changing the list after
     * setupTabs leaves the tabs out of step with it.
     */
    ArrayList<String> tabKeys = new ArrayList<>();

    /**
     * Added in onFirstResume and removed in onDestroyView; it runs once for each message
     * ChatMessageHub delivers.
     */
    private final RoomMessageListener messageListener = new RoomMessageListener() {
        @Override
        public void onChatMessage(ChatMessage2 message) {
            // The sound plays only when all three hold: getIsVir() is 1, the room type is 2 and
            // the user's beep setting is on.
            if (message.getIsVir() == 1 && 2 == message.getRoomType() && SessionStore.isNotificationBeep()) {
                AppLog.debug(tag, "-------play new msg----");
                SoundPlayer.playSound(AppManager.getAppContext(), R.raw.strong_notification);
            }
            // Badges are refreshed for every message, sounded or not; Math.abs makes a negative
            // stored count show as positive.
            updateBadges(MessageStats.getUnreadCount(), Math.abs(MessageStats.getBadgeCount(getPVid())));
        }
    };

    /**
     * Packs all inputs into the arguments Bundle; the read and get accessors below use the same
     * keys, with matchType stored as "match_type". pVid isn't set here; onResult adds it later.
     */
    public static LiveDetailFragment newInstance(int playType, boolean isZR, int roomId, int uid, String vid, int matchType, int matchId, int gameId, int videoId) {
        LiveDetailFragment fragment = new LiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("playType", playType);
        bundle.putBoolean("isZR", isZR);
        bundle.putInt("uid", uid);
        bundle.putInt("roomId", roomId);
        bundle.putString("vid", vid);
        bundle.putInt("match_type", matchType);
        bundle.putInt("gameId", gameId);
        bundle.putInt("matchId", matchId);
        bundle.putInt("videoId", videoId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LiveDetailPresenter createPresenter() {
        return new LiveDetailPresenter(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = RankingViewPagerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // onDestroyed here only refreshes the tab badges from MessageStats.
        onDestroyed();
        // With swiping off, pages change only through the tab strip or code that selects a tab.
        binding.viewpager.setUserInputEnabled(false);
        // Reruns the chat-tab check for the page already showing.
        onTabPageChanged(binding.viewpager.getCurrentItem());
    }

    @Override
    public void onChatRoomJoined(ChatRoom chatRoom) {
        // If tabKeys has no chat_list key, the room is neither stored nor shown. Selecting the tab
        // makes the mediator change the page, and onPageSelected then delivers the stored room. If
        // chat_list is already the current tab, select() only reselects it, so the room stays
        // pending.
        for (int i = 0; i < tabKeys.size(); i++) {
            String str = tabKeys.get(i);
            if ("chat_list".equals(str)) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                if (tab != null) {
                    pendingChatRoom = chatRoom;
                    tab.select();
                }
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Tabs are built only on the first resume, and the message listener is added after them.
        setupTabs();
        ChatMessageHub.getInstance().addListener(messageListener);
    }

    private void setupTabs() {
        // Clears first so a repeat call starts from an empty list.
        tabKeys.clear();
        // Chat tabs appear only when getChatMsgClose() isn't 1; the private and group chat pair
        // also needs getChatSysInvite() equal to 1. Manager tabs come before live_activity in both
        // branches. Example: chat open, invite on, permission level 0, match_type 1 and videoId 0
        // give chat_global, chat_private, chat_list, live_activity, basketball_status,
        // live_ranking, live_preview, live_related_videos.
        if (1 != SessionStore.getConfig().getChatMsgClose()) {
            tabKeys.add("chat_global");
            if (1 == SessionStore.getConfig().getChatSysInvite()) {
                tabKeys.add("chat_private");
                tabKeys.add("chat_list");
            }
            addManagerTabs();
            tabKeys.add("live_activity");
        } else {
            addManagerTabs();
            tabKeys.add("live_activity");
        }
        getValue();
        // match_type 0, 1 and 3 each add a status tab; any other value, including the -1 default
        // for a missing argument, adds none.
        int matchType = readMatchType();
        if (matchType == 0) {
            tabKeys.add("football_status");
        } else if (matchType == 1) {
            tabKeys.add("basketball_status");
        } else if (matchType == 3) {
            tabKeys.add("esports_status");
        }
        tabKeys.add("live_ranking");
        tabKeys.add("live_preview");
        tabKeys.add("live_related_videos");
        // The comments tab shows the comments of the related video the room was opened with.
        if (getVideoId() != 0) {
            tabKeys.add("live_related_comments");
        }

        // Tablets and phones get different gravity values for the tab strip.
        if (DeviceUtils.isTablet()) {
            this.binding.tabLayout.setTabGravity(1);
        } else {
            this.binding.tabLayout.setTabGravity(2);
        }

        // The offscreen limit and the RecyclerView cache both equal the tab count, so each page
        // stays alive once built instead of being recreated when the user moves away.
        this.binding.viewpager.setOffscreenPageLimit(this.tabKeys.size());
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(this) {

            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                recyclerView.setItemViewCacheSize(LiveDetailFragment.this.tabKeys.size());
            }

            @Override
            public int getItemCount() {
                return LiveDetailFragment.this.tabKeys.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Maps the key to a case code and then to a page fragment; an unknown key keeps
                // 65535 and gets an empty Fragment.
                String str = LiveDetailFragment.this.tabKeys.get(position);
                char c;
                switch (str) {
                    case "chat_global":
                        c = 0;
                        break;
                    case "chat_private":
                        c = 1;
                        break;
                    case "user_manage":
                        c = 2;
                        break;
                    case "live_activity":
                        c = 3;
                        break;
                    case "workspace":
                        c = 4;
                        break;
                    case "live_ranking":
                        c = 5;
                        break;
                    case "football_predicate":
                        c = 6;
                        break;
                    case "basketball_predicate":
                        c = 7;
                        break;
                    case "esport_predicate":
                        c = 8;
                        break;
                    // All three status keys build the same MatchTabsFragment; the match type comes
                    // from the arguments, so the key only decides whether the tab exists.
                    case "football_status":
                    case "basketball_status":
                    case "esports_status":
                        c = 9;
                        break;
                    case "live_preview":
                        c = 10;
                        break;
                    case "live_related_videos":
                        c = 11;
                        break;
                    case "live_related_comments":
                        c = 12;
                        break;
                    case "chat_list":
                        c = 13;
                        break;
                    case "deleted_msg":
                        c = 14;
                        break;
                    default:
                        c = 65535;
                        break;
                }
                switch (c) {
                    case 0:
                        return ChatFragment.createInstanceWithId(LiveDetailFragment.this.getRoomId(), new GlobalRoom(0, LiveDetailFragment.getVidOf(LiveDetailFragment.this), LiveDetailFragment.getUidOf(LiveDetailFragment.this)));
                    // getPVid is read when this page is created, so a pVid that onResult writes
                    // later doesn't reach a private chat page that already exists.
                    case 1:
                        return ChatFragment.createInstance(new AnchorRoom(-2, LiveDetailFragment.this.getPVid(), LiveDetailFragment.getUidOf(LiveDetailFragment.this)));
                    case 2:
                        return UserManageFragment.newInstance(LiveDetailFragment.this.getRoomId(), LiveDetailFragment.getVidOf(LiveDetailFragment.this));
                    case 3:
                        return AssistantListFragment.newInstance(LiveDetailFragment.getUidOf(LiveDetailFragment.this), LiveDetailFragment.this.getValue());
                    case 4:
                        return RoomTabFragment.newInstance(LiveDetailFragment.this.getRoomId(), LiveDetailFragment.getVidOf(LiveDetailFragment.this));
                    case 5:
                        return AnchorPagerFragment.newInstance(LiveDetailFragment.getUidOf(LiveDetailFragment.this));
                    case 6:
                        return PredicateFragment.newInstance(202, LiveDetailFragment.this.getValue());
                    case 7:
                        return PredicateFragment.newInstance(201, LiveDetailFragment.this.getValue());
                    case 8:
                        return EsportPredicateFragment.newInstance(true, 3, LiveDetailFragment.this.getGameId(), LiveDetailFragment.this.getValue());
                    case 9:
                        LiveDetailFragment liveDetailFragmentNewInstance = LiveDetailFragment.this;
                        return MatchTabsFragment.newLiveInstance(LiveDetailFragment.getMatchTypeOf(liveDetailFragmentNewInstance), liveDetailFragmentNewInstance.getValue(), LiveDetailFragment.this.getGameId());
                    case 10:
                        return LivePreviewFragment.newInstance(LiveDetailFragment.getUidOf(LiveDetailFragment.this));
                    case 11:
                        return RelatedVideoFragment.newInstance(LiveDetailFragment.getUidOf(LiveDetailFragment.this));
                    case 12:
                        return RelatedCommentFragment.newInstance(LiveDetailFragment.this.getVideoId());
                    case 13:
                        // Gets whatever pendingChatRoom holds at creation, possibly null; a room
                        // joined after that arrives through onPageSelected instead.
                        return ChatListFragment.newInstance(1, 2, String.valueOf(LiveDetailFragment.getUidOf(LiveDetailFragment.this)), LiveDetailFragment.this.pendingChatRoom);
                    case 14:
                        return app.livechat.ChatFragment.newInstance(LiveDetailFragment.this.getRoomId(), LiveDetailFragment.getVidOf(LiveDetailFragment.this));
                    default:
                        return new Fragment();
                }
            }
        };
        this.binding.viewpager.setAdapter(fragmentStateAdapter);
        this.binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // FragmentStateAdapter(this) places pages in the child fragment manager, so this
                // reaches every ChatListFragment page; the room is then cleared so it is handed
                // over once.
                if ("chat_list".equals(LiveDetailFragment.this.tabKeys.get(position)) && LiveDetailFragment.this.pendingChatRoom != null) {
                    List<Fragment> fragments = LiveDetailFragment.this.getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof ChatListFragment) {
                            ((ChatListFragment) fragment).onChatRoomJoined(LiveDetailFragment.this.pendingChatRoom);
                        }
                    }
                    LiveDetailFragment.this.pendingChatRoom = null;
                }
                // Runs for every selection, chat_list or not.
                LiveDetailFragment.this.onTabPageChanged(position);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        RankingViewPagerBinding liveDetailMainBinding = this.binding;
        // autoRefresh and smoothScroll are both false: tabs are built from tabKeys once at attach,
        // and tab taps jump straight to their page.
        TabLayoutMediator mediator = new TabLayoutMediator(liveDetailMainBinding.tabLayout, liveDetailMainBinding.viewpager, false, false, (tab, position) -> configureTabView(tab, position));
        mediator.attach();
        // The notice request only runs when a private chat tab exists; its result comes back
        // through showToast.
        if (tabKeys.contains("chat_private")) {
            presenter.loadLatestNotice(readUid());
        }
    }

    /**
     * Titles set here are what updateBadges later compares against, so the chat_private and
     * chat_list titles double as lookup keys for their badges. A key missing from the first switch
     * keeps 65535 and gets an empty title; '\t' and '\f' are simply the char values 9 and 12.
     */
    private void configureTabView(TabLayout.Tab tab, int position) {
        String title;
        String key = tabKeys.get(position);
        char c = 65535;
        switch (key) {
            case "deleted_msg":
                c = 6;
                break;
            case "user_manage":
                c = 0;
                break;
            case "chat_private":
                c = 15;
                break;
            case "workspace":
                c = 4;
                break;
            case "live_related_videos":
                c = 17;
                break;
            case "football_status":
            case "esports_status":
            case "basketball_status":
                c = 1;
                break;
            case "chat_list":
                c = '\t';
                break;
            case "basketball_predicate":
            case "esport_predicate":
            case "football_predicate":
                c = 14;
                break;
            case "chat_global":
                c = 2;
                break;
            case "live_related_comments":
                c = '\f';
                break;
            case "live_preview":
                c = 5;
                break;
            case "live_activity":
                c = 19;
                break;
            case "live_ranking":
                c = 18;
                break;
        }
        switch (c) {
            case 0:
                title = ResUtils.getAppString(R.string.live_user_manage);
                break;
            case 1:
                title = ResUtils.getAppString(R.string.match_status);
                break;
            case 2:
                title = ResUtils.getAppString(R.string.chat_global);
                break;
            default:
                title = "";
                break;
            case 4:
                title = ResUtils.getAppString(R.string.live_workspace);
                break;
            case 5:
                title = ResUtils.getAppString(R.string.live_preview);
                break;
            case 6:
                title = ResUtils.getAppString(R.string.live_deleted_msg);
                break;
            case '\t':
                title = ResUtils.getAppString(R.string.live_chat_group);
                break;
            case '\f':
                title = ResUtils.getAppString(R.string.live_related_comments);
                break;
            case 14:
                title = ResUtils.getAppString(R.string.predicate);
                break;
            case 15:
                title = ResUtils.getAppString(R.string.chat_private_with_host);
                break;
            case 17:
                title = ResUtils.getAppString(R.string.live_related_videos);
                break;
            case 18:
                title = ResUtils.getAppString(R.string.live_ranking);
                break;
            case 19:
                title = ResUtils.getAppString(R.string.live_activity);
                break;
        }
        LayoutInflater layoutInflaterFrom = getLayoutInflater();
        // Inflated without a parent, since setCustomView attaches it to the tab.
        ViewGroup viewGroup = (ViewGroup) layoutInflaterFrom.inflate(R.layout.layout_live_detail_tab_view, null, false);
        // Clipping is off on the custom view and, after attaching, on its parent, so children such
        // as the tabBadge view may draw outside their bounds.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        TextView textView = (TextView) viewGroup.findViewById(R.id.tabName);
        textView.setText(title);
        tab.setCustomView(viewGroup);
        // getParent() is only set once setCustomView has attached the view, which is why this
        // check follows that call.
        if (viewGroup.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getParent();
            viewGroup2.setClipToPadding(false);
            viewGroup2.setClipChildren(false);
        }
    }

    /**
     * Called through the callback registered in onTabPageChanged. True selects the chat_global
     * tab, where indexOf gives -1 for a missing key and getTabAt then returns null, and tells
     * every child BooleanResultListener; false does nothing.
     */
    private void updateChatTabState(boolean g2) {
        if (g2) {
            int iIndexOf = tabKeys.indexOf("chat_global");
            TabLayout.Tab tabA = binding.tabLayout.getTabAt(iIndexOf);
            if (tabA != null) {
                tabA.select();
            }

            // Notify listeners
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BooleanResultListener) {
                    ((BooleanResultListener) fragment).onResult(true);
                }
            }
        }
    }

    /**
     * Acts only when a chat_global tab exists and pos points at another tab; pos must be a valid
     * index into tabKeys.
     */
    private void onTabPageChanged(int pos) {
        if (tabKeys.contains("chat_global") &&
                !"chat_global".equals(tabKeys.get(pos))) {
            // Not on global chat tab, register listener
            BooleanResultListener listener = FragmentHosts.findBooleanResultListener(this);
            if (listener != null) {
                listener.onResult(true);
            }

            ListenerRegistry registry = FragmentHosts.findListenerRegistry(this);
            if (registry != null) {
                // Each qualifying page change passes a new callback to the registry.
                registry.addResultListener(g2 -> updateChatTabState(g2));
            }
        }
    }

    /**
     * Only permission levels 1 and 2 get manager tabs, appended in the order user_manage,
     * deleted_msg, workspace.
     */
    private void addManagerTabs() {
        int permissionLevel = SessionStore.getPermissionLevel();
        if (permissionLevel != 1 && permissionLevel != 2) {
            return;
        }

        // Any one of the four grants below adds user_manage; deleted_msg is added only with it and
        // needs the delete permission, while workspace depends on level 2 alone. Example: level 2
        // with no anchor grants adds only workspace.
        ManagerUserInfo perm = SessionStore.getPermission();

        // User management tabs
        if (perm.hasAllAnchors() ||
                perm.hasAnchor(String.valueOf(readUid())) ||
                (perm.hasReplayAnchor() && readPlayType() == 1) ||
                (perm.hasRobotAnchor() && !isZr())) {

            tabKeys.add("user_manage");
            if (perm.hasDeletePermission()) {
                tabKeys.add("deleted_msg");
            }
        }

        // Workspace for level 2
        if (permissionLevel == 2) {
            tabKeys.add("workspace");
        }
    }

    /**
     * With a custom view only visibility changes: a count above 0 shows the BreatheView, zero or
     * negative hides it. Tabs built by configureTabView always have one, so the BadgeDrawable
     * branch serves only tabs without a custom view, where any non-zero count, negative included,
     * shows the formatted number capped at 3 characters.
     */
    private void updateTabBadge(TabLayout.Tab tab, int count) {
        View customView = tab.getCustomView();
        if (customView != null) {
            BreatheView badgeView = (BreatheView) customView.findViewById(R.id.tabBadge);
            badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } else {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setMaxCharacterCount(3);
            badge.setBadgeGravity(BadgeDrawable.TOP_END);
            if (count != 0) {
                int formattedCount = MessageStats.formatBadge(count);
                badge.setVerticalOffset(0);
                badge.setVisible(true);
                badge.setNumber(formattedCount);
            } else {
                badge.setVisible(false);
            }
        }
    }

    /**
     * Update the message counts for all tabs
     */
    public void updateBadges(int globalUnreadCount, int privateMessageCount) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            // A null tab ends the whole loop, not just that index.
            if (tab == null) return;

            String tabTitle = "";
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabText = customView.findViewById(R.id.tabName);
                if (TextUtils.isEmpty(tabText.getText())) {
                    tabTitle = "";
                } else {
                    tabTitle = tabText.getText().toString();
                }

                // Tabs are found by title: the private chat tab gets the private count made
                // absolute, and the tab titled live_chat_group, built for the chat_list key, gets
                // the global unread count.
                if (ResUtils.getAppString(R.string.chat_private_with_host).equals(tabTitle)) {
                    updateTabBadge(tab, Math.abs(privateMessageCount));
                } else if (ResUtils.getAppString(R.string.live_chat_group).equals(tabTitle)) {
                    updateTabBadge(tab, globalUnreadCount);
                }
            } else {
                if (TextUtils.isEmpty(tab.getText())) {
                    tabTitle = "";
                } else {
                    tabTitle = tab.getText().toString();
                }

                // Same title match on the plain tab text, but here the private count goes through
                // without Math.abs.
                if (ResUtils.getAppString(R.string.chat_private_with_host).equals(tabTitle)) {
                    updateTabBadge(tab, privateMessageCount);
                } else if (ResUtils.getAppString(R.string.live_chat_group).equals(tabTitle)) {
                    updateTabBadge(tab, globalUnreadCount);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away because each message callback updates badges through
        // binding.
        ChatMessageHub.getInstance().removeListener(messageListener);
        super.onDestroyView();
    }

    @Override
    public void showToast(String msg) {
        // Receives a vid from the presenter's notice: stores it as pVid, refreshes badges for it,
        // then plays the sound when the beep setting is on.
        onResult(msg);
        onDestroyed();
        if (SessionStore.isNotificationBeep()) {
            SoundPlayer.playSound(AppManager.getAppContext(), R.raw.strong_notification);
        }
    }

    @Override
    public void onResult(String s) {
        // Stored in the arguments Bundle, so getPVid and every later reader see this value.
        ensureArguments().putString("pVid", s);
    }

    @Override
    public void onCreated() {
        // Sets up MessageStats for whatever pVid holds at this moment.
        MessageStats.init(getPVid());
    }

    @Override
    public void onDestroyed() {
        // Refreshes tab badges from MessageStats; unlike the message listener, it passes the
        // private count without Math.abs.
        updateBadges(MessageStats.getUnreadCount(), MessageStats.getBadgeCount(getPVid()));
    }

    @Override
    public void onRefresh() {
        // Passes loading state to the nearest StatusListener above this fragment and hides the tab
        // strip until onLoadFinished shows it again.
        StatusListener status = FragmentHosts.findStatusListener(this);
        if (status != null) {
            status.onRefresh();
        }
        binding.tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFinished() {
        StatusListener status = FragmentHosts.findStatusListener(this);
        if (status != null) {
            status.onLoadFinished();
        }
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors that read arguments of the given fragment for the adapter's inner class.
     */
    static int getUidOf(LiveDetailFragment liveDetailFragment) {
        return liveDetailFragment.readUid();
    }

    static String getVidOf(LiveDetailFragment liveDetailFragment) {
        return liveDetailFragment.readVid();
    }

    private String readVid() {
        return ensureArguments().getString("vid", "");
    }

    private int readUid() {
        return ensureArguments().getInt("uid", 0);
    }

    private int readPlayType() {
        return ensureArguments().getInt("playType", 0);
    }

    private int readMatchType() {
        // The -1 default makes a missing match_type add no status tab.
        return ensureArguments().getInt("match_type", -1);
    }

    static ChatRoom getPendingChatRoom(LiveDetailFragment liveDetailFragment) {
        return liveDetailFragment.pendingChatRoom;
    }

    static void setPendingChatRoom(LiveDetailFragment liveDetailFragment, ChatRoom h2) {
        liveDetailFragment.pendingChatRoom = h2;
    }

    @Override
    public void onChatRoomLeft() {
        // Leaving the chat room finishes the whole host activity.
        requireActivity().finish();
    }

    static int getMatchTypeOf(LiveDetailFragment liveDetailFragment) {
        return liveDetailFragment.readMatchType();
    }

    static void notifyPageChanged(LiveDetailFragment liveDetailFragment, int i) {
        liveDetailFragment.onTabPageChanged(i);
    }

    public boolean isZr() {
        return ensureArguments().getBoolean("isZR", false);
    }

    public String getPVid() {
        return ensureArguments().getString("pVid", "");
    }

    /**
     * The ValueProvider value is the match id; the activity, predicate and match-status pages
     * receive it.
     */
    @Override
    public int getValue() {
        return ensureArguments().getInt("matchId", 0);
    }

    public int getGameId() {
        return ensureArguments().getInt("gameId", 0);
    }

    /**
     * A value of 0 leaves out the related-comments tab.
     */
    public int getVideoId() {
        return ensureArguments().getInt("videoId", 0);
    }

    public int getRoomId() {
        return ensureArguments().getInt("roomId", 0);
    }
}
