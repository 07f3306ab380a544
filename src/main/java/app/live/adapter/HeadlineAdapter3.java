/*
 * Binds headline search results to the fixed item_search_headline layout. Each row shows the
 * title, the cover image and the comment count, and the count is hidden when there are no
 * comments. The separator line is hidden under the last row only.
 */
package app.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.HeadlineBean;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

import java.util.List;

/**
 * Use by search headline
 */
public class HeadlineAdapter3 extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> {
    /**
     * The layout is fixed here, unlike the other adapters, so callers pass only the data list.
     */
    public HeadlineAdapter3(List<HeadlineBean> data) {
        super(R.layout.item_search_headline, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HeadlineBean headlineBean) {
        if (!TextUtils.isEmpty(headlineBean.getTitle())) {
            helper.setText(R.id.tv_title, headlineBean.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        ImageView cover = helper.getView(R.id.iv_cover);
        GlideUtils.loadImageWithTarget(getContext(),headlineBean.getImg(), cover);

        // A count of zero or below hides the view with GONE. The remaining views then take up its
        // space, so no "0" label appears.
        if (headlineBean.getComment_count() > 0) {
            helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comment, String.valueOf(headlineBean.getComment_count()));
        } else {
            helper.getView(R.id.tv_comment).setVisibility(View.GONE);
        }

        // The last row's separator becomes INVISIBLE rather than GONE, so it keeps its height.
        // With five items, position 4 hides the line and positions 0 to 3 show it. The check uses
        // getItemCount(), so any header or footer rows the adapter holds also count toward it.
        if (helper.getLayoutPosition()==(getItemCount()-1)) {
            helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
