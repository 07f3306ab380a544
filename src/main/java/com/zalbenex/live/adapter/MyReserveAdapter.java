/*
 * Lists reserved matches, with date header rows (view type 1) between match rows (view type 0). A
 * match row shows team logos and names, league name, start time, the number of streamers linked to
 * the match and avatars for up to five of them. Taps on its reserve button go to the adapter's
 * child click listener. Header rows show only the item's second start string.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.LiveUserBean;
import com.zalbenex.live.model.ReserveMatchBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class MyReserveAdapter extends BaseMultiItemQuickAdapter<ReserveMatchBean, BaseViewHolder> {


    /**
     * Types 0 and 1 must match what each item reports as its view type; convert binds nothing for
     * other values.
     */
    public MyReserveAdapter(List<ReserveMatchBean> data) {
        super(data);
        addItemType(1, R.layout.item_match_date_head);
        addItemType(0, R.layout.item_my_reserve);
    }

    @SuppressLint({"SetTextI18n", "StringFormatMatches"})
    @Override
    protected void convert(BaseViewHolder helper, ReserveMatchBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivTeamOne = helper.getView(R.id.iv_team_logo_one);
                TextView tvTeamOne = helper.getView(R.id.tv_team_name_one);
                ImageView ivTeamTwo = helper.getView(R.id.iv_team_logo_two);
                TextView tvTeamTwo = helper.getView(R.id.tv_team_name_two);
                TextView tvLeague = helper.getView(R.id.tv_league);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvCount = helper.getView(R.id.tv_count);
                ImageView ivAvatarOne = helper.getView(R.id.iv_avatar_one);
                ImageView ivAvatarTwo = helper.getView(R.id.iv_avatar_two);
                ImageView ivAvatarThree = helper.getView(R.id.iv_avatar_three);
                ImageView ivAvatarFour = helper.getView(R.id.iv_avatar_four);
                ImageView ivAvatarFive = helper.getView(R.id.iv_avatar_five);
                // With this registration, the owner's item-child click listener receives taps on
                // tv_reserve together with this row's position.
                helper.addOnClickListener(R.id.tv_reserve);
                GlideUtils.loadImage(mContext, item.getHome_logo(), ivTeamOne);
                // Text fields fall back to "" so recycled rows never keep an earlier match's
                // names, league or time.
                if (!TextUtils.isEmpty(item.getHome_name())) {
                    tvTeamOne.setText(item.getHome_name());
                } else {
                    tvTeamOne.setText("");
                }
                GlideUtils.loadImage(mContext, item.getAway_logo(), ivTeamTwo);
                if (!TextUtils.isEmpty(item.getAway_name())) {
                    tvTeamTwo.setText(item.getAway_name());
                } else {
                    tvTeamTwo.setText("");
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    tvLeague.setText(item.getName());
                } else {
                    tvLeague.setText("");
                }
                if (!TextUtils.isEmpty(item.getStart())) {
                    tvTime.setText(item.getStart());
                } else {
                    tvTime.setText("");
                }
                // The count shows the full list size, while at most five avatars are drawn.
                List<LiveUserBean> anchorList = item.getAnchorList();
                if (anchorList != null) {
                    tvCount.setText(String.format(mContext.getString(R.string.anchor_count), anchorList.size()));
                    // Avatar slot k (counting from 0) is shown only when the list has more than k
                    // entries and is hidden otherwise. With 3 streamers, slots one to three load
                    // avatars 0–2 and slots four and five are hidden. Every slot is set either way
                    // because rows are reused.
                    if (anchorList.size() > 0) {
                        ivAvatarOne.setVisibility(View.VISIBLE);
                        GlideUtils.loadAvatar(mContext, anchorList.get(0).getAvatar(), ivAvatarOne);
                    } else {
                        ivAvatarOne.setVisibility(View.GONE);
                    }
                    if (anchorList.size() > 1) {
                        ivAvatarTwo.setVisibility(View.VISIBLE);
                        GlideUtils.loadAvatar(mContext, anchorList.get(1).getAvatar(), ivAvatarTwo);
                    } else {
                        ivAvatarTwo.setVisibility(View.GONE);
                    }
                    if (anchorList.size() > 2) {
                        ivAvatarThree.setVisibility(View.VISIBLE);
                        GlideUtils.loadAvatar(mContext, anchorList.get(2).getAvatar(), ivAvatarThree);
                    } else {
                        ivAvatarThree.setVisibility(View.GONE);
                    }
                    if (anchorList.size() > 3) {
                        ivAvatarFour.setVisibility(View.VISIBLE);
                        GlideUtils.loadAvatar(mContext, anchorList.get(3).getAvatar(), ivAvatarFour);
                    } else {
                        ivAvatarFour.setVisibility(View.GONE);
                    }
                    if (anchorList.size() > 4) {
                        ivAvatarFive.setVisibility(View.VISIBLE);
                        GlideUtils.loadAvatar(mContext, anchorList.get(4).getAvatar(), ivAvatarFive);
                    } else {
                        ivAvatarFive.setVisibility(View.GONE);
                    }
                } else {
                    // A null list is treated like an empty one: the count shows 0 and all five
                    // avatar slots are hidden.
                    tvCount.setText(String.format(mContext.getString(R.string.anchor_count), "0"));
                    ivAvatarOne.setVisibility(View.GONE);
                    ivAvatarTwo.setVisibility(View.GONE);
                    ivAvatarThree.setVisibility(View.GONE);
                    ivAvatarFour.setVisibility(View.GONE);
                    ivAvatarFive.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Header rows read start2 as their date text.
                if (!TextUtils.isEmpty(item.getStart2())) {
                    helper.setText(R.id.tv_date, item.getStart2());
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                break;
        }
    }

}
