/*
 * Binds one row per string item; each row holds a horizontal nested list and two views, line_one
 * and line_two, that switch by position. The item string itself is never read.
 */
package com.zalbenex.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smallnine.live.R;

import java.util.Arrays;

/**
 * 直播间聊天室adapter
 */
public class LiveReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected LiveReplyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The first row shows line_one and hides line_two, and every later row does the reverse;
        // INVISIBLE keeps both views' space reserved.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_two).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.line_one).setVisibility(View.INVISIBLE);
            helper.getView(R.id.line_two).setVisibility(View.VISIBLE);
        }
        RecyclerView rvReplyInner = helper.getView(R.id.rv_reply_inner);
        // A new inner adapter and layout manager are created on each bind, so the nested list
        // always holds exactly three empty-string entries whatever the item is.
        LiveReplyInnerAdapter replyInnerAdapter = new LiveReplyInnerAdapter(R.layout.item_live_reply_inner, Arrays.asList("", "", ""));
        rvReplyInner.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvReplyInner.setAdapter(replyInnerAdapter);
    }
}
