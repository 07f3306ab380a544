package com.zalbenex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.ChatListBean;
import com.zalbenex.live.util.UrlHelper;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class LiveDetailChatListAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {


    public LiveDetailChatListAdapter(int layoutResId, @Nullable List<ChatListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatListBean item) {
        ImageView ivUser = helper.getView(R.id.iv_user);
        TextView tvUser = helper.getView(R.id.tv_user);
        TextView tvText = helper.getView(R.id.tv_text);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tv_badge = helper.getView(R.id.tv_badge);


        // A zero unread count hides the badge. Any other value is shown, capped at 99, so 150
        // unread shows "99".
        if (item.getUnread() == 0) {
            tv_badge.setVisibility(View.GONE);
        } else {
            int unread_num = item.getUnread();
            unread_num = (unread_num >= 99) ? 99 : unread_num;
            tv_badge.setText(String.valueOf(unread_num));
            tv_badge.setVisibility(View.VISIBLE);
        }

        // The avatar path is turned into a full URL before loading.
        String pic = UrlHelper.getFullUrl(item.getPic());
        GlideUtils.loadAvatar(mContext, pic, ivUser);

        tvUser.setText(item.getName());

        // Without a last message, the preview text and time are left untouched.
        if (item.getLast_msg() != null) {
            if(!TextUtils.isEmpty(item.getLast_msg().getText())){
                tvText.setText(item.getLast_msg().getText());
            }else {
                // An empty last-message text is treated as an image message and shows the image
                // placeholder string.
                tvText.setText(helper.itemView.getContext().getString(R.string.chat_send_latest_image_message));
            }
            tvTime.setText(item.getLast_msg().getCreation_time());
        }
    }
}
