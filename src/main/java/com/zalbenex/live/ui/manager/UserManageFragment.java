/*
 * Tabbed moderation screen for one room. The tab list is fixed when the fragment is constructed,
 * based on the session's permissions, and a ViewPager2 adapter maps each tab name to a child
 * fragment. The room id and vid travel in the arguments bundle and are handed to every child. Page
 * swipes update the tab highlights through a callback registered on resume and removed on pause,
 * and tab clicks move the pager by looking up the tab's index.
 */
package com.zalbenex.live.ui.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.base2.BaseFragment;
import live.blocked.BlockedUserFragment;
import app.binding.UserManageTabsBinding;
import app.core.SessionStore;

import java.util.ArrayList;
import java.util.List;

public class UserManageFragment extends BaseFragment {

    private UserManageTabsBinding binding;

    /**
     * Built once per instance, in the order search, block, mute: search is always present and the
     * others only with the matching permission. Without block but with mute, the list is [search,
     * mute], so mute is page 1.
     */
    private final List<String> tabs = new ArrayList<String>() {{
        add("search");
        // block permission
        if (SessionStore.getPermission().hasBlockPermission()) {
            add("block");
        }

        if (SessionStore.getPermission().hasMutePermission()) {
            add("mute");
        }
    }};

    /**
     * Stores the ids in the arguments bundle so they survive the system recreating the fragment.
     */
    public static UserManageFragment newInstance(int roomId, String vid) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("vid", vid);
        UserManageFragment fragment = new UserManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = UserManageTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Paired with onPause, so the callback is registered at most once per resume cycle.
     */
    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }


    protected void setupViewPager() {
       binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {

                // Tab names map to pages by position; "search" and "mute" use two different
                // classes with the same simple name from other packages, and an unknown name falls
                // back to a blank fragment.
                switch (tabs.get(position)) {
                    case "search": {
                        return usermanage.UserManageFragment.newInstance(getRoomId(), getVid());
                    }
                    case "mute": {
                        return app.usermanage.UserManageFragment.newInstance(getRoomId(), getVid());
                    }
                    case "block": {
                        return BlockedUserFragment.newInstance(getRoomId(), getVid());
                    }
                }

                return new Fragment();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });

        // Hides the header buttons for tabs missing from the list, keeping the buttons and pages
        // in step.
        binding.tabSearch.setVisibility(tabs.contains("search") ? View.VISIBLE : View.GONE);
        binding.tabBlock.setVisibility(tabs.contains("block") ? View.VISIBLE : View.GONE);
        binding.tabMute.setVisibility(tabs.contains("mute") ? View.VISIBLE : View.GONE);

        binding.tabSearch.setOnClickListener(this::onSearchClick);
        binding.tabBlock.setOnClickListener(this::onBlockClick);
        binding.tabMute.setOnClickListener(this::onMuteClick);

        // Search is always page 0, so it starts highlighted before any page callback fires.
        binding.tabSearch.setSelected(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            switch (tabs.get(position)) {
                case "search": {
                    binding.tabSearch.setSelected(true);
                    binding.tabBlock.setSelected(false);
                    binding.tabMute.setSelected(false);
                    break;
                }
                case "block": {
                    binding.tabSearch.setSelected(false);
                    binding.tabBlock.setSelected(true);
                    binding.tabMute.setSelected(false);
                    break;
                }
                case "mute": {
                    binding.tabSearch.setSelected(false);
                    binding.tabBlock.setSelected(false);
                    binding.tabMute.setSelected(true);
                    break;
                }
            }
        }
    };

    private void onMuteClick(View v) {
        selectTab("mute");
    }

    /**
     * indexOf returns -1 for a tab the user has no permission for, so that click is ignored.
     */
    private void selectTab(String tab) {
        int index = tabs.indexOf(tab);
        if (index >= 0) {
            binding.viewPager.setCurrentItem(index);
        }
    }

    private void onBlockClick(View v) {
        selectTab("block");
    }

    private void onSearchClick(View v) {
        selectTab("search");
    }

    public int getRoomId() {
        Bundle args = ensureArguments();
        // Missing values fall back to room 0 and an empty vid.
        return args.getInt("roomId", 0);
    }

    public String getVid() {
        Bundle args = ensureArguments();
        return args.getString("vid", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViewPager();
    }


}
