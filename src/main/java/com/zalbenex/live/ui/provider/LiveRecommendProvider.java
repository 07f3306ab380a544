/*
 * Binds a live-room card: cover and avatar images, a title split into subtitle and title, the
 * anchor nickname, and a heat figure shortened to units of ten thousand with a "w" suffix. Each
 * card is clipped to rounded corners. calculateItemWidth derives a cover width from the screen
 * width and caches it per span size. applyCoverSize sets the cover view to that width and half of
 * it as height, storing both in the fields later passed to the image loader. LiveRecommendItem
 * ties each item to this layout and tells the diff when a room is the same and unchanged.
 */
package com.zalbenex.live.ui.provider;

import android.graphics.Outline;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.LiveBean;
import com.smallnine.live.R;

import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoader2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class LiveRecommendProvider extends ItemProvider<LiveRecommendProvider.LiveRecommendItem> {
    private final RequestManager requestManager;
    private final int spanCount;
    /**
     * Last cover size computed by applyCoverSize; it is shared by every holder of this provider
     * and read by each bind when loading the cover.
     */
    private int coverHeight;
    private int coverWidth;
    private final boolean useFixedRatio = false;

    private final int columnCount = 5;
    private static final int avatarSize = SizeUtils.dp2px(12);
    private static final int cornerRadius = SizeUtils.dp2px(8);

    private final ViewOutlineProvider roundCornerOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getCornerRadius());
        }
    };

    /**
     * 用于计算item宽度的缓存数组
     */
    SparseArray<Integer> widthCache = new SparseArray<>();

    private final int screenWidth;

    public LiveRecommendProvider(RequestManager requestManager) {
        this(requestManager, 1);
    }

    /**
     * spanCount is the span size used for cover sizing at holder creation; the screen width is
     * read once here and used for every later width.
     */
    public LiveRecommendProvider(RequestManager requestManager, int spanCount) {
        this.requestManager = requestManager;
        this.spanCount = spanCount;
        this.screenWidth = ScreenUtils.getScreenWidth();
    }

    private void bindLiveItem(BaseViewHolder holder, LiveBean liveBean, int spanCount) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSubtitle = holder.getView(R.id.tv_sub_title);
        TextView tvAnchorName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);

        // 跨度与默认不同时重新计算封面尺寸
        if(spanCount != this.spanCount) {
            applyCoverSize(ivCover, spanCount);
        }

        // 加载封面
        ImageLoader2.loadCover(requestManager, liveBean.getThumb(), ivCover, coverWidth, coverHeight);
        // 加载主播头像
        ImageLoader2.loadAvatar(requestManager, liveBean.getAvatar(), ivAvatar, avatarSize, avatarSize);

        if (!TextUtils.isEmpty(liveBean.getTitle())) {
            // Splits on single spaces: for "A B C" the subtitle gets "A", the title gets "B", and
            // the rest is not shown; a title without spaces fills only the title view.
            String[] chars = liveBean.getTitle().split(" ");
            if (chars.length > 1) {
                tvSubtitle.setText(chars[0]);
                tvTitle.setText(chars[1]);
            } else {
                tvTitle.setText(liveBean.getTitle());
                tvSubtitle.setText("");
            }
        } else {
            // Empty values clear the views, so a recycled holder shows nothing of the room it
            // bound before.
            tvTitle.setText("");
            tvSubtitle.setText("");
        }

        if (!TextUtils.isEmpty(liveBean.getUser_nickname())){
            tvAnchorName.setText(liveBean.getUser_nickname());
        } else {
            tvAnchorName.setText("");
        }

        // Values above 10000 are divided by 10000 to two places, rounded half up, with trailing
        // zeros dropped: 12345 gives "1.23w", 20000 gives "2w", and 10000 itself stays "10000".
        if (liveBean.getHeat() > 10000) {
            BigDecimal bigDecimal1 = new BigDecimal(liveBean.getHeat());
            BigDecimal bigDecimal2 = new BigDecimal(10000);
            tvNum.setText(String.format("%sw", bigDecimal1.divide(bigDecimal2, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()));
        } else {
            tvNum.setText(String.valueOf(liveBean.getHeat()));
        }
    }

    private int calculateItemWidth(int spanSize) {
        // Widths are cached per span size for the provider's life; the screen width they come from
        // is fixed at construction.
        Integer w = widthCache.get(spanSize, null);
        // With no adapter and nothing cached, nothing is computed or stored and -1 is returned, so
        // a later call tries again.
        if (w == null && getAdapter() != null) {
            RecyclerView.LayoutManager layoutManager = getAdapter().getRecyclerView().getLayoutManager();
            float count = spanSize;
            if (layoutManager instanceof GridLayoutManager) {
                // With a grid, count is the number of items of this span size per row: span count
                // 2 with span size 1 gives 2, and span size 2 gives 1, where only 24dp is
                // subtracted and the rest is the whole width; without a grid, count is the span
                // size itself.
                count = ((GridLayoutManager) layoutManager).getSpanCount() / (count);
            }
            // The value passed to dp2px is 24 plus 10 for each gap between items, 34 for count 2.
            // The result is subtracted from screenWidth and then divided by count.
            w = (int) ((screenWidth - SizeUtils.dp2px(24F + 2 * (count - 1) * 5F)) / count);
            widthCache.append(spanSize, w);
        }
        return w == null ? -1 : w;
    }

    private void applyCoverSize(ImageView cover, int spanSize) {
        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();
        //已知列数重画
        int itemWidth = calculateItemWidth(spanSize);
        // A -1 width from calculateItemWidth equals MATCH_PARENT in layout params, and the height
        // below then truncates to 0.
        layoutParams.width = itemWidth;

        coverWidth = itemWidth;
        // Height is half the width, a 2:1 cover; for example, a 540px width gives 270px.
        coverHeight = layoutParams.height = (int) (itemWidth * 0.5f);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        // 圆角裁剪
        holder.itemView.setOutlineProvider(roundCornerOutline);
        // Clipping to the outline cuts the card's children, the cover included, to the rounded
        // corners rather than only shaping the shadow.
        holder.itemView.setClipToOutline(true);

        final ImageView ivCover = holder.getView(R.id.iv_cover);
        // Sizes the cover once per holder for the provider's default span count; binds redo this
        // only when the item's span differs.
        applyCoverSize(ivCover, spanCount);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_live_recommend;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_recommend;
    }

    @Override
    public void convert(BaseViewHolder holder, LiveRecommendItem item) {
        this.bindLiveItem(holder, LiveRecommendItem.unwrap(item), item.getItemType2());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    static int getCornerRadius() {
        return cornerRadius;
    }

    public static class LiveRecommendItem implements ListItem<LiveBean> {
        private final LiveBean data;
        private final boolean pinned = false;
        private int spanSize = 1;

        public LiveRecommendItem(LiveBean data) {
            this.data = data;
        }

        @Override
        public boolean isContentSame(ListItem<LiveBean> other) {
            // Only the fields the card shows are compared, so a change to any other bean field
            // still counts as the same content.
            return Objects.equals(getData().getThumb(), other.getData().getThumb()) &&
                    Objects.equals(getData().getAvatar(), other.getData().getAvatar()) &&
                    Objects.equals(getData().getTitle(), other.getData().getTitle()) &&
                    Objects.equals(getData().getUser_nickname(), other.getData().getUser_nickname()) &&
                    getData().getHeat() == other.getData().getHeat();
        }

        static LiveBean unwrap(LiveRecommendItem item) {
            return item.data;
        }

        @Override
        public boolean isSameItem(ListItem<?> other) {
            // Rooms with equal ids are the same entry; isContentSame then decides whether that
            // entry needs a rebind.
            return other instanceof LiveRecommendItem &&
                    getData().getId() == ((LiveRecommendItem) other).getData().getId();
        }

        @Override
        public LiveBean getData() {
            return data;
        }

        @Override
        public int getItemType2() {
            return spanSize;
        }

        @Override
        public int getItemType() {
            return R.layout.item_live_recommend;
        }

        @Override
        public Object getChangePayload(ListItem<LiveBean>other) {
            return null;
        }
    }
}
