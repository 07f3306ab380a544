/*
 * Binds one goal notification row from a MatchSocketBean: both team names, each side's score, the
 * total goal count formatted into a string resource, the match time text and a spinning icon.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.MatchSocketBean;
import com.smallnine.live.R;

import java.util.List;

public class FootballGoalAdapter extends BaseQuickAdapter<MatchSocketBean, BaseViewHolder> {


    public FootballGoalAdapter(int layoutResId, List<MatchSocketBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, MatchSocketBean item) {
        if (!TextUtils.isEmpty(item.getHome_team_name())) {
            helper.setText(R.id.tv_home_team_name, item.getHome_team_name());
        } else {
            helper.setText(R.id.tv_home_team_name, "");
        }
        if (!TextUtils.isEmpty(item.getAway_team_name())) {
            helper.setText(R.id.tv_away_team_name, item.getAway_team_name());
        } else {
            helper.setText(R.id.tv_away_team_name, "");
        }
        helper.setText(R.id.tv_home_team_score, String.valueOf(item.getHome_score()));
        helper.setText(R.id.tv_away_team_score, String.valueOf(item.getAway_score()));
        // The total is the sum of both scores, so 2 and 1 give 3. It is passed to String.format
        // with the goal_count resource as the pattern.
        int count = item.getHome_score() + item.getAway_score();
        helper.setText(R.id.tv_goal_count, String.format(mContext.getString(R.string.goal_count), count));

        if (!TextUtils.isEmpty(item.getMatch_str())) {
            helper.setText(R.id.tv_time, item.getMatch_str());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // The pivot sits at half the view's own width and height, so the icon turns about its
        // centre. With the linear interpolator and 800 ms duration, it makes one full turn every
        // 800 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        // -1 is Animation.INFINITE, so the rotation repeats until it is cleared or replaced.
        rotateAnimation.setRepeatCount(-1);

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // A new animation is created and started on every bind, replacing any animation already
        // set on the recycled icon.
        ivIcon.startAnimation(rotateAnimation);
    }
}
