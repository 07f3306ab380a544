package app.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.Channel;
import com.smallnine.live.R;

import java.util.List;

/**
 * The channels not yet chosen, one cell each in the channel manager; a tap adds the channel.
 */
public class ChannelAdapter2 extends BaseQuickAdapter<Channel, BaseViewHolder> {

    public ChannelAdapter2(int layoutResId, List<Channel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Channel item) {
        holder.setText(R.id.tvChannel, item.short_name_zh);
    }
}
