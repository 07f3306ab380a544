/*
 * Binds plain strings into R.id.message and tags each row's view with its string, so a click
 * handler can read the chosen text from the view itself.
 */
package com.zalbenex.live.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

public class BaseSelectAdapter
        extends BaseQuickAdapter<String, BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ((TextView)holder.getView(R.id.message)).setText(s);
        // The tag is the same string that is displayed.
        holder.itemView.setTag(s);
    }

    protected BaseSelectAdapter() {
        super(0);
    }
}
