/*
 * Fills each item_related_video_comment row from a RelatedVideoComment: avatar, user name, level,
 * relative time, content, like and dislike counts, and reply summary. Images load through
 * ImageLoader2 with the Glide RequestManager passed to the constructor. LoadMoreModule adds paging
 * support from the adapter library.
 */
package app.related.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.relate.model.RelatedVideoComment;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.relate.comment.RelativeTimeFormatter;
import app.ui.image2.ImageLoader2;

import java.util.Locale;

/**
 * Binds related-video comment rows. Each row is clipped to a rounded rectangle whose radius comes
 * from SizeUtils.dp2px(8.0f).
 */
public class RelatedCommentAdapter extends BaseQuickAdapter<RelatedVideoComment, BaseViewHolder> implements LoadMoreModule {
    /**
     * The caller's RequestManager, used for every avatar load.
     */
    private final com.bumptech.glide.RequestManager imageLoader;
    /**
     * Converted from dp to pixels once for each adapter instance.
     */
    private final int outlineRadius = SizeUtils.dp2px(8.0f);
    /**
     * One formatter is shared by all rows.
     */
    private final RelativeTimeFormatter timeFormatter = new RelativeTimeFormatter();
    /**
     * One provider is shared by every row. It reads the view's size each time the outline is asked
     * for, so it follows the row's current size.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), outlineRadius);
        }
    };

    public RelatedCommentAdapter(com.bumptech.glide.RequestManager imageLoader) {
        super(R.layout.item_related_video_comment);
        this.imageLoader = imageLoader;
        // The replies text opens the comment's detail (the comment list listens for its clicks).
        addChildClickViewIds(R.id.dalnoLiaMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedVideoComment item) {
        ImageLoader2.loadImage(this.imageLoader, item.getUserHead(), (ImageView) holder.getView(R.id.relatedContentAnchorAvatar), -1, -1);
        holder.setText(R.id.relatedCommentsUser, item.getUserName());
        // The level is formatted with the default locale; for example, level 5 shows "LV5".
        holder.setText(R.id.relatedCommentsUserLevel, String.format(Locale.getDefault(), "LV%d", item.getUserLevel()));
        // The timestamp is in seconds and the formatter takes milliseconds. Casting to long before
        // multiplying keeps a value like 1,700,000,000 × 1000 from overflowing int.
        holder.setText(R.id.relatedCommentsTime, this.timeFormatter.formatTime(((long) item.getTimeStamp()) * 1000));
        holder.setText(R.id.relatedCommentsContent, item.getContent());
        holder.setText(R.id.relatedCommentsLikeAmount, String.valueOf(item.getLikeCount()));
        holder.setText(R.id.relatedCommentsDislikeAmount, String.valueOf(item.getUnlikeCount()));
        // The reply count fills the formatted string resource, and the same view is registered for
        // child clicks.
        holder.setText(R.id.dalnoLiaMore, ResUtils.getAppStringFormatted(R.string.the_total_number_of_comments, item.getReplyCount()));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int layoutResId) {
        // The outline is set once when a holder is created, not in convert, so reused rows keep
        // it.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, layoutResId);
        baseViewHolder.itemView.setOutlineProvider(this.outlineProvider);
        baseViewHolder.itemView.setClipToOutline(true);
        return baseViewHolder;
    }
}
