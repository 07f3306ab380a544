/*
 * A user's space page. The header (avatar, name, follow and fan counts, signature) is filled from
 * `UserInfoPresenter` through `bindUserInfo`. Below it is a `ViewPager` with three clickable
 * headers (headline, community, video), each with an indicator view. `initViews` reads the user
 * id, creates `fragments` and wires the header clicks. `initListeners` then fills `fragments`,
 * attaches the page listener and adapter, and requests the user info.
 */
package com.zalbenex.live.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import views.SpaceView;

import com.zalbenex.live.model.UserInfo;
import com.zalbenex.live.presenter.user.UserInfoPresenter;
import com.zalbenex.live.util.GlideUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import myspace.MySpaceHeadlineFragment;

public class MySpaceActivity extends MvpActivity<UserInfoPresenter> implements SpaceView, View.OnClickListener {
    /**
     * Read from the "uid" extra in `initViews`; it is 0 when the extra is absent.
     */
    private int userId;

    // views
    private ImageView avatarView, headlineIndicator, communityIndicator, videoIndicator;
    private TextView nameView, countView, contentView3;
    private ViewPager viewPager;

    /**
     * The pager adapter's backing list, read on every `getCount` and `getItem`. It is created in
     * `initViews` and filled in `initListeners` before the adapter is set.
     */
    private List<Fragment> fragments;

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, MySpaceActivity.class);
        // The "uid" key must match the one `initViews` reads.
        intent.putExtra("uid", userId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_space;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindUserInfo(UserInfo userInfo) {
        // A null result leaves the header as it was.
        if (userInfo != null) {
            GlideUtils.loadProfile(this, userInfo.getAvatar(), avatarView);

            // An empty nickname keeps the name view's current text rather than blanking it; the
            // signature below works the same way.
            if (!TextUtils.isEmpty(userInfo.getUserNickname())) {
                nameView.setText(userInfo.getUserNickname());
            }

            // For example, an attention number of 12 and an attention value of 30 give the follow
            // label followed by "12 | ", then the fans label followed by "30".
            countView.setText(getString(R.string.follow) +
                    userInfo.getAttentionNum() +
                    " | " + getString(R.string.fans) +
                    userInfo.getAttention());

            if (!TextUtils.isEmpty(userInfo.getSignature())) {
                contentView3.setText(userInfo.getSignature());
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each header asks for a fixed page: 0, 1 or 2. When the page changes, `onPageSelected`
        // moves the indicator.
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
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        fragments.add(MySpaceHeadlineFragment.newInstance(userId));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator is visible for positions 0 to 2. Any other position leaves
                // them unchanged.
                if (position == 0) {
                    headlineIndicator.setVisibility(View.VISIBLE);
                    communityIndicator.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.GONE);
                } else if (position == 1) {
                    headlineIndicator.setVisibility(View.GONE);
                    communityIndicator.setVisibility(View.VISIBLE);
                    videoIndicator.setVisibility(View.GONE);
                }else if (position == 2) {
                    headlineIndicator.setVisibility(View.GONE);
                    communityIndicator.setVisibility(View.GONE);
                    videoIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // `getCount` and `getItem` read `fragments` directly, so the page count is whatever
        // `initListeners` added.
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
        // The limit equals the page count, so all pages stay alive off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // This is requested after the pager is built; the result arrives in `bindUserInfo`.
        presenter.loadUserInfo();
    }

    @Override
    protected void initViews() {
        // `initListeners` relies on `userId`, `fragments` and these views being set here first.
        userId = getIntent().getIntExtra("uid", 0);
        fragments = new ArrayList<>();

        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        countView = findViewById(R.id.tv_count);
        contentView3 = findViewById(R.id.tv_content);
        headlineIndicator = findViewById(R.id.indicator_headline);
        communityIndicator = findViewById(R.id.indicator_community);
        videoIndicator = findViewById(R.id.indicator_video);
        viewPager = findViewById(R.id.viewpager);

        // All three header containers route to this activity's `onClick`, which tells them apart
        // by id.
        findViewById(R.id.ll_headline).setOnClickListener(this);
        findViewById(R.id.ll_community).setOnClickListener(this);
        findViewById(R.id.ll_video).setOnClickListener(this);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }
}
