/*
 * Hosts a three-page pager: a chat list, the followed-anchor list and a match list, each with a
 * tab title. The title bar also carries a notification-beep toggle. The title bar's top padding is
 * first set from the status bar height and later kept in step with window insets. A room message
 * listener is added to ChatMessageHub on each resume and removed in onPause, so it is registered
 * only while the fragment is resumed. As a ChatRoomListener, joining a room opens
 * ChatRoomActivity.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.message.ChatMessage2;
import com.zalbenex.live.message.UserDataMessage;
import com.zalbenex.live.ui.livedetail.chat.ChatListFragment;
import com.zalbenex.live.ui.livedetail.chat.ChatRoomActivity;
import com.zalbenex.live.ui.livedetail.chat.entity.ChatRoom;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.WindowUtil;
import com.smallnine.live.R;

import app.base2.BaseFragment;
import app.binding.ChatMainBinding;
import app.core.SessionStore;
import chat.ChatMessageHub;
import chat.RoomMessageListener;
import app.live.callback.ChatRoomListener;
import app.match4.MatchFragment;

public class HomeFragment extends BaseFragment implements ChatRoomListener {
    private ChatMainBinding binding;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = ChatMainBinding.inflate(inflater);
        // This initial padding covers the status bar until the insets listener set in
        // onFirstResume reports the real value.
        int statusBarHeight = WindowUtil.getStatusBarHeight(requireActivity().getWindow());
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);

        return binding.getRoot();
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // The toggle is re-read from SessionStore on every resume, so a change saved elsewhere is
        // shown when the page returns.
        binding.chatNotificationSwitch.setSelected(SessionStore.isNotificationBeep());
        // Adds the field instance, and onPause removes that same object, so registrations stay
        // paired across repeated resumes.
        ChatMessageHub.getInstance().addListener(roomListener);
    }

    @Override
    public void onFirstResume() {
        setupPager();
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // Padding is reset only when the inset differs, which avoids a needless relayout on
            // every inset dispatch.
            if (binding.titleBar.getPaddingTop() != top) {
                binding.titleBar.setPadding(0, top, 0, 0);
            }
            // Passes the insets on so the root view and its children still apply them normally.
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
    }

    protected void setupPager() {
        // Click wiring happens here, and setupPager is called from onFirstResume, so the toggle
        // listener is set once.
        bindClicks();

        // The adapter takes this fragment, so page fragments are managed by its child fragment
        // manager and follow its lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return ChatListFragment.newInstance(0, 2, "", null);

                    case 1:
                        return FollowFragment.newInstance();

                    // Any position other than 0 and 1 falls through to the match page; with three
                    // items that is only position 2.
                    default:
                        return MatchFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });

        // attach creates one tab per page and calls setTabTitle with each tab's position.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            setTabTitle(tab, position);
        }).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Titles use the same positions as createFragment. A position outside 0 to 2 leaves the tab
     * text unset.
     */
    private static void setTabTitle(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(ResUtils.getAppString(R.string.live_chat));
                break;

            case 1:
                tab.setText(ResUtils.getAppString(R.string.match_live));
                break;

            case 2:
                tab.setText(ResUtils.getAppString(R.string.book));
                break;
        }
    }

    private void reload() {
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatMessageHub.getInstance().removeListener(roomListener);
    }

    private void bindClicks() {
        binding.chatNotificationSwitch.setOnClickListener(this::onToggleClick);
    }

    private void onToggleClick(View ignore) {
        // Flips the visible state first and then saves the new value, so storage always matches
        // what the switch shows.
        binding.chatNotificationSwitch.setSelected(!binding.chatNotificationSwitch.isSelected());
        SessionStore.setNotificationBeep(binding.chatNotificationSwitch.isSelected());
    }

    @Override
    public void onChatRoomJoined(ChatRoom chatRoom) {
        // Opens the chat room screen for the room that was joined.
        ChatRoomActivity.start(getContext(), chatRoom);
    }

    @Override
    public void onChatRoomLeft() {
    }

    /**
     * Held in a field so the exact object given to addListener can be passed to removeListener.
     */
    private final RoomMessageListener roomListener = new RoomMessageListener() {
        @Override
        public void onUserDataMessage(UserDataMessage userDataMessage) {
            reload();
        }

        @Override
        public void onChatMessage(ChatMessage2 chatMessage) {
            reload();
        }
    };
}
