/*
 * Fills each item_related_video row from a RelatedVideo: cover, anchor avatar and name, title,
 * watch and comment counts, and a compact watch amount. Images load through ImageLoader2 with the
 * caller's Glide RequestManager. Rows are clipped to a rounded rectangle of 8 dp radius by one
 * shared outline provider. LoadMoreModule adds paging support.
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
import com.smallnine.live.R;

import video.RelatedVideo;
import app.ui.image2.ImageLoader2;

import java.util.Locale;

public class RelatedVideoAdapter extends BaseQuickAdapter<RelatedVideo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Static, so one pixel value is shared by every instance.
     */
    private static final int outlineRadius = SizeUtils.dp2px(8.0f);
    private final com.bumptech.glide.RequestManager imageLoader;
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), outlineRadius);
        }
    };

    public RelatedVideoAdapter(com.bumptech.glide.RequestManager imageLoader) {
        super(R.layout.item_related_video);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedVideo item) {
        ImageLoader2.loadImage(this.imageLoader, item.getCoverUrl(), (ImageView) holder.getView(R.id.relatedVideoCover), -1, -1);
        ImageLoader2.loadAvatar(this.imageLoader, item.getAnchorAvatar(), (ImageView) holder.getView(R.id.relatedVideoAnchorAvatar));
        holder.setText(R.id.relatedVideoAnchorName, item.getAnchorName());
        holder.setText(R.id.relatedVideoTitle, item.getTitle());
        holder.setText(R.id.relatedVideoWatchAmount, String.valueOf(item.getWatchCount()));
        holder.setText(R.id.relatedVideoCommentAmount, String.valueOf(item.getCommentCount()));
        // The like-amount field shows the watch count, not a like count.
        int watchAmount = item.getWatchCount();
        // Amounts above ten thousand are shown in units of ten thousand with two decimals
        if (watchAmount > 10000) {
            // For example, 123456 becomes 12345600 / 10000 = 1234.56, which rounds to 1235 and
            // then divides to 12.35, shown as "12.35w". The long cast keeps the ×100 step from
            // overflowing int for counts over about 21 million.
            float hundred = (float) (((long) watchAmount) * 100);
            float wan = (float) 10000;
            float xx = Math.round(hundred / wan) / 100.0f;
            holder.setText(R.id.relatedVideoLikeAmount, String.format(Locale.getDefault(), "%.2fw", xx));
        } else {
            // A count of exactly 10000 or less is shown as a plain number.
            holder.setText(R.id.relatedVideoLikeAmount, String.valueOf(watchAmount));
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int layoutResId) {
        // As with comment rows, the outline and clipping are set once per created holder.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, layoutResId);
        baseViewHolder.itemView.setOutlineProvider(this.outlineProvider);
        baseViewHolder.itemView.setClipToOutline(true);
        return baseViewHolder;
    }
}
