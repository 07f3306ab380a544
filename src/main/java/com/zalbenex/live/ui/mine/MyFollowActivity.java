/*
 * Shows the signed-in user's follow lists as swipeable pages with matching tabs. The `titles` list
 * is built once in `initViews`, and it drives both the pager's page count and the tab labels.
 * `TabLayoutMediator` keeps the two in step, so page `i` always carries `titles.get(i)`.
 * `initViews` relies on `binding`, which `createContentView` sets.
 */
package com.zalbenex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.MyFollowBinding;
import app.core.SessionStore;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.view.BaseActivity;
import com.smallnine.live.R;

import app.home.FollowFragment;

import java.util.ArrayList;
import java.util.List;

import myspace.FollowListFragment;

public class MyFollowActivity extends BaseActivity {
    /**
     * View binding for the layout; it stays null until `createContentView` inflates it.
     */
    private MyFollowBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFollowActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    @Override
    protected View createContentView() {
        binding = MyFollowBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        UserInfo userInfo = SessionStore.getUserInfo();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.user_my_follow));

        // A null session user or a non-anchor profile gets only the first tab, so the pager has
        // one page. An anchor (`getIsAnchor()` == 1) gets two.
        if (userInfo != null && userInfo.getIsAnchor() == 1) {
            titles.add(getString(R.string.my_fans));
        }

        binding.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count follows `titles`, so position 1 is only created when the second
                // tab exists.
                return titles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return FollowFragment.newInstance();
                    case 1:
                        return FollowListFragment.newInstance();
                    default:
                        // With at most two titles this branch can't be reached; it returns a blank
                        // fragment as a fallback.
                        return new Fragment();
                }
            }
        });
        // The limit equals the page count (1 or 2), so every page stays alive off screen. `titles`
        // never has fewer than one entry, which keeps the value valid for `ViewPager2`.
        binding.viewpager.setOffscreenPageLimit(titles.size());

        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> {
            // `attach()` builds one tab per page and calls this lambda for each position to set
            // its label.
            bindTabTitle(titles, tab, position);
        }).attach();
    }

    private static void bindTabTitle(List<String> titles, TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }
}
