/*
 * Binds each ActivityBean to a list row: the cover is loaded through GlideUtils.loadTransformed,
 * with 6 dp converted to whole pixels as its extra argument. The title and description go into the
 * title and time text views, and either one is written as empty text when it is null or empty.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.ActivityBean;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityAdapter(int layoutResId, @Nullable List<ActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideUtils.loadTransformed(getContext(), item.getImg(), iv_cover, DensityUtils.dpToPxInt(6));

        // Empty text is set on purpose, so a recycled row never keeps the previous item's title or
        // description.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getDescribe())) {
            helper.setText(R.id.tv_time, item.getDescribe());
        } else {
            helper.setText(R.id.tv_time, "");
        }
    }
}
