/*
 * Shows a fixed list of user level descriptions. Each row's icon, name and message are chosen by
 * the row's layout position, not by the String item bound to it.
 */
package com.zalbenex.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smallnine.live.R;

import java.util.List;

public class MyLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyLevelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.image);
        TextView tvName = helper.getView(R.id.name);
        TextView tvMsg = helper.getView(R.id.message);
        // Positions 0, 1 and 2 map to the first, second and third level resources. A row at
        // position 3 or later gets none of these calls, so its views keep whatever they already
        // held.
        if (helper.getLayoutPosition() == 0) {
            ivImage.setImageResource(R.mipmap.icon_my_level_1);
            tvName.setText(mContext.getString(R.string.level_one_message_1));
            tvMsg.setText(mContext.getString(R.string.level_one_message_2));
        } else if (helper.getLayoutPosition() == 1) {
            ivImage.setImageResource(R.mipmap.icon_my_level_2);
            tvName.setText(mContext.getString(R.string.level_two_message_1));
            tvMsg.setText(mContext.getString(R.string.level_two_message_2));
        } else if (helper.getLayoutPosition() == 2) {
            ivImage.setImageResource(R.mipmap.icon_my_level_3);
            tvName.setText(mContext.getString(R.string.level_three_message_1));
            tvMsg.setText(mContext.getString(R.string.level_three_message_2));
        }
    }
}
