/*
 * Binds each streaming anchor into a row layout the caller supplies. The avatar loads through
 * GlideUtils.loadProfile, and the nickname and heat are set as text.
 */
package app.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.LiveAnchorBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Anchors streaming a match: avatar, nickname and heat in the row layout the caller passes
 * (iv_anchor_avatar, tv_anchor_name, tv_anchor_heat).
 */
public class LiveAnchorAdapter extends BaseQuickAdapter<LiveAnchorBean, BaseViewHolder> {

    public LiveAnchorAdapter(int layoutResId, List<LiveAnchorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveAnchorBean item) {
        GlideUtils.loadProfile(getContext(), item.getAvatar(), helper.getView(R.id.iv_anchor_avatar));
        helper.setText(R.id.tv_anchor_name, item.getUser_nickname());
        // A null heat is written as an empty string, so a recycled row does not keep an earlier
        // anchor's heat; the nickname gets no such fallback.
        helper.setText(R.id.tv_anchor_heat, item.getHeat() == null ? "" : item.getHeat());
    }
}
