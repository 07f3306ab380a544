/*
 * Shows a user's space: a header with avatar, name, follow and fan counts and signature, above a
 * pager of fragments for that user. The user id comes from the "uid" extra written by start.
 * initView reads it before initData uses it to build the fragment and to ask the presenter for the
 * profile, which comes back through showUserInfo. Three tab headers switch pages on click, and the
 * page listener shows only the selected tab's indicator image.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n;
import androidx.viewpager.widget.ViewPager;

import com.zalbenex.live.fragment.SpaceFragments;
import com.zalbenex.live.presenter.user.MySpacePresenter;
import com.zalbenex.live.model.UserBean;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.zalbenex.live.view.user.MySpaceView;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class MySpaceActivity extends MvpActivity<MySpacePresenter> implements MySpaceView, View.OnClickListener {
    private ImageView avatarView;
    private TextView nameView;
    private TextView countView;
    private TextView contentView;
    private ImageView headlineIndicator;
    private ImageView communityIndicator;
    private ImageView videoIndicator;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int userId;

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MySpaceActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("uid", userId);
        context.startActivity(intent);
    }

    @Override
    protected MySpacePresenter createPresenter() {
        return new MySpacePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserBean user) {
        // A null user leaves the header as laid out, and an empty nickname or signature also keeps
        // its layout text.
        if (user != null) {
            GlideUtils.loadAvatar(this, user.getAvatar(), avatarView);
            if (!TextUtils.isEmpty(user.getUser_nickname())) {
                nameView.setText(user.getUser_nickname());
            }
            // Example: attention_num 12 and attention 30 give the follow label then 12, then " |
            // ", then the fans label then 30.
            countView.setText(getString(R.string.follow) + user.getAttention_num() + " | " + getString(R.string.fans) + user.getAttention());
            if (!TextUtils.isEmpty(user.getSignature())) {
                contentView.setText(user.getSignature());
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tab header maps to a fixed page index, 0, 1 or 2, matching the indicator positions
        // in onPageSelected.
        switch (v.getId()) {
            case R.id.ll_headline:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_community:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_video:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void initData() {
        // Only one fragment is added, for the given user id, and the pager's page count follows
        // this list's size.
        fragments.add(SpaceFragments.newInstance(userId));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one of the three indicators is visible for positions 0 to 2; any other
                // position leaves them as they were.
                if (position == 0) {
                    headlineIndicator.setVisibility(View.VISIBLE);
                    communityIndicator.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.GONE);
                } else if (position == 1) {
                    headlineIndicator.setVisibility(View.GONE);
                    communityIndicator.setVisibility(View.VISIBLE);
                    videoIndicator.setVisibility(View.GONE);
                } else if (position == 2) {
                    headlineIndicator.setVisibility(View.GONE);
                    communityIndicator.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The anonymous n subclass answers e() with the list size and v(i) with the fragment at i,
        // so the list must be filled before this adapter is set.
        viewPager.setAdapter(new n(getSupportFragmentManager()) {
            @Override
            public int e() {
                return fragments.size();
            }

            @Override
            public Fragment v(int i) {
                return fragments.get(i);
            }
        });
        // Keeps as many pages alive off screen as there are fragments, which is 1 here.
        viewPager.setOffscreenPageLimit(fragments.size());
        mvpPresenter.getUserInfo(userId);
    }

    @Override
    protected void initView() {
        // Must run before initData, which passes userId to the fragment and to the presenter.
        userId = getIntent().getIntExtra("uid", 0);

        // Created here and filled in initData, so initView has to come first.
        fragments = new ArrayList<>();
        avatarView = ((ImageView) findViewById(R.id.iv_avatar));
        nameView = ((TextView) findViewById(R.id.tv_name));
        countView = ((TextView) findViewById(R.id.tv_count));
        contentView = ((TextView) findViewById(R.id.tv_content));

        headlineIndicator = ((ImageView) findViewById(R.id.indicator_headline));
        communityIndicator = ((ImageView) findViewById(R.id.indicator_community));
        videoIndicator = ((ImageView) findViewById(R.id.indicator_video));
        viewPager = (ViewPager) findViewById(R.id.viewpager);


        findViewById(R.id.ll_headline).setOnClickListener(this);
        findViewById(R.id.ll_community).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_space;
    }
}
