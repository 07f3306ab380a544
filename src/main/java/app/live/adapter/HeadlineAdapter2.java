package app.live.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.HeadlineBean;
import com.smallnine.live.R;

import java.util.List;

/**
 * Rows of a user's headline comments: the comment, the headline it was written under (tap opens
 * it) and the like count with the like button.
 */
public class HeadlineAdapter2 extends BaseQuickAdapter<HeadlineBean, BaseViewHolder> {
    public HeadlineAdapter2(int layoutResId, @Nullable List<HeadlineBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.ll_title, R.id.ll_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeadlineBean item) {
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        helper.setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.tv_like, String.valueOf(item.getComment_likes()));
        // Any non-zero flag counts as liked, as the list screen toggles it.
        helper.getView(R.id.iv_like).setSelected(item.getIs_comment_likes() != 0);
    }
}
