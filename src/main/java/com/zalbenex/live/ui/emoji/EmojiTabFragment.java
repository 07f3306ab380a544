/*
 * Hosts a tabbed ViewPager2 of emoji pages built from the title list given to newInstance. The
 * text title opens an EmojiPanelFragment, the GIF title opens an EmojiFragment, and any other
 * title opens an empty Fragment. The delete button is shown only on the text page. Holding it
 * makes a main-looper Handler call onViewClick on the nearest ancestor ViewClickListener, then
 * repost itself every 100 ms until a release, cancel or click removes the message. onCreate reads
 * the titles and builds the Handler, onFirstResume wires the views, and onDestroyView drops
 * pending messages.
 */
package com.zalbenex.live.ui.emoji;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.BaseFragment;
import app.binding.EmojiPagerBinding;
import app.core.SessionStore;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import emoji.EmojiPanelFragment;
import emoji.ViewClickListener;

public class EmojiTabFragment extends BaseFragment {
    /**
     * Titles in page order, read from the arguments in onCreate; an empty list stands in when none
     * were given.
     */
    private List<String> tabTitles;
    /**
     * Carries only the message whose what is -1, which drives the held-delete repeat.
     */
    private Handler handler;

    private EmojiPagerBinding binding;

    private void onTabClick(View itemView) {
        // The touch-down message has already sent the first delete; removing the message here as
        // well makes sure the repeat has stopped once the tap completes.
        handler.removeMessages(-1);
    }

    /**
     * A press starts the repeat at once, so the first delete fires on touch-down. A release or
     * cancel stops the loop; returning false lets the click still be delivered.
     */
    private boolean onTabTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.sendEmptyMessage(-1);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            handler.removeMessages(-1);
        }
        return false;
    }

    private void configureTab(LayoutInflater layoutInflater, TabLayout.Tab tab, int position) {
        View itemView = layoutInflater.inflate(R.layout.tabview_customer_tab, null, false);
        String title = tabTitles.get(position);
        // The badge shows only on the GIF tab while logged out; INVISIBLE rather than GONE keeps
        // its space in the tab layout.
        int i = SessionStore.isNotLoggedIn() && ResUtils.getAppString(R.string.emoji_gif).equals(title) ? View.VISIBLE : View.INVISIBLE;
        itemView.findViewById(R.id.emoji_tab_vip).setVisibility(i);
        tab.setCustomView(itemView);
        tab.setText(title);
    }

    public static EmojiTabFragment newInstance(ArrayList<String> tabs) {
        Bundle args = new Bundle();
        // Stored under "tabList", the key readTabList reads back.
        args.putStringArrayList("tabList", tabs);
        EmojiTabFragment fragment = new EmojiTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = EmojiPagerBinding.inflate(inflater);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onFirstResume() {
        super.onFirstResume();
        binding.deleteEmojicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(v);
            }
        });
        binding.deleteEmojicon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTabTouch(v, event);
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTextPanelVisibility(position);
            }
        });
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Pages are matched by comparing titles with resource strings, so the order and
                // count of titles decide the pages, and a title matching neither gets a blank
                // page.
                if (ResUtils.getAppString(R.string.emoji_text).equals(tabTitles.get(position))) {
                    return EmojiPanelFragment.newInstance(true);
                } else if (ResUtils.getAppString(R.string.emoji_gif).equals(tabTitles.get(position))) {
                    return EmojiFragment.newInstance();
                } else {
                    return new Fragment();
                }
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        LayoutInflater layoutInflater = getLayoutInflater();
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            configureTab(layoutInflater, tab, position);
        }).attach();
        // Sets the delete button for the starting page directly; the size check avoids calling
        // tabTitles.get on an empty list, which would throw.
        int currentItem = binding.viewPager.getCurrentItem();
        if (tabTitles.size() > 0)
            updateTextPanelVisibility(currentItem);
    }

    private void updateTextPanelVisibility(int position) {
        if (ResUtils.getAppString(R.string.emoji_text).equals(tabTitles.get(position))) {
            binding.deleteEmojicon.setVisibility(View.VISIBLE);
        } else {
            binding.deleteEmojicon.setVisibility(View.GONE);
        }
    }

    private List<String> readTabList() {
        Bundle bundle = ensureArguments();
        ArrayList<String> tabList = bundle.getStringArrayList("tabList");
        // A missing list becomes an empty one, which gives a pager with no pages.
        if (tabList == null) {
            return new ArrayList<>();
        } else {
            return tabList;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabTitles = readTabList();
        if (handler == null) {
            // Bound to the main looper, so the repeat ticks run on the same thread as the touch
            // events that start and stop them.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // 按住删除键时每100ms重复触发一次
                    if (msg.what == -1) {
                        // The listener is looked up again on every tick, so a tick with no
                        // ViewClickListener ancestor sends nothing but still reposts.
                        ViewClickListener viewClickListener = findListener(EmojiTabFragment.this);
                        if (viewClickListener != null)
                            viewClickListener.onViewClick(binding.deleteEmojicon);
                        sendEmptyMessageDelayed(-1, 100);
                    }
                }
            };
        }
    }

    @Override
    public void onDestroyView() {
        // Removes every pending callback and message, so no repeat tick touches binding after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Walks up the parent fragments and returns the first one that implements ViewClickListener.
     * It falls back to the activity once the top is reached, and requireActivity throws if the
     * fragment is detached.
     */
    public ViewClickListener findListener(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof ViewClickListener) {
                return (ViewClickListener) parentFragment;
            } else {
                return findListener(parentFragment);
            }
        } else {//为null，检测是否为activity
            if (fragment.requireActivity() instanceof ViewClickListener) {
                return (ViewClickListener) fragment.requireActivity();
            } else {
                return null;
            }
        }
    }
}
