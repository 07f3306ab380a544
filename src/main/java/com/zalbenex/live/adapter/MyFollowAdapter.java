/*
 * Lists followed users with avatar, live indicator, nickname, level icon and fan count. The follow
 * button is drawn as selected on every row, and its taps go to the adapter's child click listener
 * with the row position.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.UserBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public MyFollowAdapter(int layoutResId, @Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext,item.getAvatar(),ivAvatar);
        // Any nonzero is_live value lights the live indicator.
        helper.getView(R.id.iv_live).setSelected(item.getIs_live()!=0);
        if (!TextUtils.isEmpty(item.getUser_nickname())){
            helper.setText(R.id.tv_name,item.getUser_nickname());
        }else {
            helper.setText(R.id.tv_name,"");
        }
        ImageView ivLevel = helper.getView(R.id.iv_level);
        GlideUtils.loadImage(mContext,item.getExp_icon(),ivLevel);
        // The fan count is the attention value put into the fans_count format string.
        helper.setText(R.id.tv_fans_count,String.format(mContext.getString(R.string.fans_count),item.getAttention()));
        // Always selected, whatever the item holds.
        helper.getView(R.id.iv_follow).setSelected(true);
        helper.addOnClickListener(R.id.iv_follow);
    }

}
