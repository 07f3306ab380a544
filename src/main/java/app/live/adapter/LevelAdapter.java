/*
 * Shows level description rows whose icon, name and message come from fixed resources chosen by
 * the row's position, not from the String items in the list.
 */
package app.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.smallnine.live.R;

public class LevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LevelAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The layout must define all three ids: image, name and message.
        ImageView image = helper.getView(R.id.image);
        TextView name = helper.getView(com.smallnine.live.R.id.name);
        TextView message = helper.getView(R.id.message);
        // Position 0 shows level one and position 1 shows level three. Rows at position 2 or later
        // get no image or text set here and keep whatever a recycled view last held.
        if(helper.getLayoutPosition() == 0){
            image.setImageResource(com.smallnine.live.R.mipmap.icon_my_level_1);
            name.setText(getContext().getString(com.smallnine.live.R.string.level_one_message_1));
            message.setText(getContext().getString(com.smallnine.live.R.string.level_one_message_2));
        }else if(helper.getLayoutPosition() == 1){
            image.setImageResource(com.smallnine.live.R.mipmap.icon_my_level_3);
            name.setText(getContext().getString(com.smallnine.live.R.string.level_three_message_1));
            message.setText(getContext().getString(com.smallnine.live.R.string.level_three_message_2));
        }

    }
}
