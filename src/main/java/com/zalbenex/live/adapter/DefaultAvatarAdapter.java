package com.zalbenex.live.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.model.AvatarBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Binds one default avatar. The tick is shown only on the selected item and is GONE on the rest.
 */
public class DefaultAvatarAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {

    public DefaultAvatarAdapter(int layoutResId, @Nullable List<AvatarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar);
        if(item.isSelect()){
            helper.getView(R.id.iv_tick).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_tick).setVisibility(View.GONE);
        }
    }

}
