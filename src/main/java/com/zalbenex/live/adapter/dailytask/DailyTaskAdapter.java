/*
 * Binds each DailyTaskBean to one list row: icon, name, description and an action button whose
 * text, look and clickability come from the item's user progress. A child click is registered only
 * for items whose progress status is "2", so the adapter's item-child click listener hears from no
 * other state.
 */
package com.zalbenex.live.adapter.dailytask;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.dailytask.DailyTaskBean;
import com.zalbenex.live.retrofit.ApiClient;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<DailyTaskBean, BaseViewHolder> {
    public DailyTaskAdapter(int layoutResId, List<DailyTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DailyTaskBean item) {

        ImageView view = holder.getView(R.id.image);
        String icon = item.getIcon();
        // 相对路径的图标补全服务器地址
        if (!TextUtils.isEmpty(icon) && !icon.startsWith("http")) {
            // For example "/img/t.png" becomes ApiClient.BASE_URL + "/img/t.png"; an empty or null
            // icon, or one starting with "http" or "https", passes through unchanged.
            icon = ApiClient.BASE_URL + icon;
        }

        GlideUtils.loadImage(view.getContext(), icon, view);

        TextView tv_name = holder.getView(R.id.name);
        tv_name.setText(item.getName());

        TextView tv_message = holder.getView(R.id.message);
        tv_message.setText(item.getDescription());

        TextView button = holder.getView(R.id.button);
        button.setText(item.getUserBean().getProgressStr());
        // Tagging the button with its item lets a click handler recover which task was pressed.
        button.setTag(item);

        // getUserBean() and its progress status are dereferenced without checks, so both must be
        // non-null.
        if (item.getUserBean().getProgressStatus().equals("2")) {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.c_C41D48));
            button.setBackgroundResource(R.drawable.shape_white_6dp_rec);

            holder.addOnClickListener(R.id.button);
        } else {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.c_6612141B));
            button.setBackgroundResource(R.drawable.shape_eaecf1_6dp_rec);
            // Rows are recycled, so a listener added while the row showed status "2" is cleared
            // here and does not carry over to this item.
            button.setOnClickListener(null);
        }
    }
}
