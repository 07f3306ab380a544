/*
 * Binds HeadlineBean rows with a title, a cover loaded through GlideUtils and a comment count that
 * is hidden when it is zero or less. Clicks on the delete and collect icons reach callers through
 * BaseQuickAdapter's child-click listener. The bottom divider is made invisible on the last row
 * only.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

public class HeadlineAdapter extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> {
    public HeadlineAdapter(int layoutResId, @Nullable List<HeadlineBean> data) {
        super(layoutResId, data);
        // 注册删除按钮的子控件事件 (and the collect button of the collections), before any row is
        // made: BRVAH binds the child clicks when it creates a holder.
        addChildClickViewIds(R.id.iv_delete, R.id.iv_collect);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeadlineBean item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideUtils.loadImageWithTarget(getContext(), item.getImg(), iv_cover);
        // Negative counts are treated like zero and hide the view.
        if (item.getComment_count() > 0) {
            helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comment, String.valueOf(item.getComment_count()));
        } else {
            //没评论数就隐藏
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        }

        // INVISIBLE keeps the divider's space, so the last row stays the same height as the
        // others. This check runs on every bind because the last position moves as items are
        // added.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            //最后一条取消分割线
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
