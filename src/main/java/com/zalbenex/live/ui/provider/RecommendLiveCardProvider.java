/*
 * Binds a half-width live card that shows a thumbnail, avatar, nickname, title, subtitle and heat
 * count from a FrontLiveBean, with rounded and clipped corners. The thumbnail size is fixed once
 * in the constructor from the screen width and applied to each holder when it is created. On a
 * refresh, RecommendLiveCardItem.getChangePayload builds a bit mask of the changed fields, and the
 * payload convert rebinds only those views. A tap opens the live detail screen.
 */
package com.zalbenex.live.ui.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.smallnine.live.R;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoader2;
import front.FrontLiveBean;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RecommendLiveCardProvider extends ItemProvider<RecommendLiveCardProvider.RecommendLiveCardItem> {

    /**
     * screenWidth is already set here because field initializers run before the constructor body.
     * The height is half the width, truncated, so a 489 px width gives 244 px.
     */
    public RecommendLiveCardProvider(
            RequestManager imageLoader
    ) {
        this.imageLoader = imageLoader;
        thumbWidth = computeThumbWidth();
        thumbHeight = (int) (thumbWidth * 0.5f);
    }

    private static final int avatarSize = SizeUtils.dp2px(12);
    private static final int cornerRadius = SizeUtils.dp2px(8);

    private final boolean clipEnabled = false;
    private final int screenWidth = ScreenUtils.getScreenWidth();
    private final int thumbWidth;
    private final int thumbHeight;
    private final RequestManager imageLoader;
    /**
     * Rounds the outline to the view's current size with the 8dp radius, using the size at the
     * moment the outline is requested.
     */
    private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    @Override
    public int getItemViewType() {
        return R.layout.item_recommend_live_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_live_card;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Every thumbnail shares one size, so it is set once per holder rather than on each bind.
     * clipToOutline makes the children follow the rounded corners.
     */
    @Override
    public void onViewHolderCreated(
            BaseViewHolder holder,
            int viewType
    ) {
        super.onViewHolderCreated(holder, viewType);
        holder.itemView.setOutlineProvider(outlineProvider);
        holder.itemView.setClipToOutline(true);
        ImageView thumb = holder.getView(R.id.recommendLiveCardThumb);
        ViewGroup.LayoutParams layoutParams = thumb.getLayoutParams();
        layoutParams.width = thumbWidth;
        layoutParams.height = thumbHeight;
    }

    /**
     * Example: on a 1080 px screen where 34dp is 102 px, this gives (1080 - 102) / 2 = 489 px.
     */
    private int computeThumbWidth() {
        // The total of 9*2+8+8 = 34 is passed through dp2px and taken off the screen width, and
        // the rest is split in half.
        return (screenWidth - SizeUtils.dp2px(9 * 2 + 8 + 8)) / 2;
    }

    @Override
    public void convert(
            BaseViewHolder holder,
            RecommendLiveCardItem item
    ) {
        bindCard(
                holder,
                RecommendLiveCardItem.dataOf(item)
        );
        // The listener is replaced on each bind, so it always opens the item bound most recently.
        holder.itemView.setOnClickListener(v -> onCardClick(holder, item, v));
    }

    /**
     * Each Integer payload is read bit by bit. Several payloads are applied one after another, and
     * other payload types are ignored. Example: a mask of 10 (2 | 8) redraws the thumbnail, title
     * and subtitle, but not the heat, avatar or nickname.
     */
    @Override
    public void convert(
            BaseViewHolder holder,
            RecommendLiveCardItem item,
            List<?> payloads
    ) {
        for (int i = 0; i < payloads.size(); i++) {
            Object o = payloads.get(i);
            if (o instanceof Integer) {
                int item_like_fold = (int) o;
                if ((item_like_fold & 1) == 1) {
                    bindHeat(holder, RecommendLiveCardItem.dataOf(item));
                }
                if ((item_like_fold & 2) == 2) {
                    bindThumb(holder, RecommendLiveCardItem.dataOf(item));
                }
                if ((item_like_fold & 4) == 4) {
                    bindAvatar(holder, RecommendLiveCardItem.dataOf(item));
                }
                if ((item_like_fold & 32) == 32) {
                    bindNickname(holder, RecommendLiveCardItem.dataOf(item));
                }
                if ((item_like_fold & 8) == 8) {
                    bindTitle(holder, RecommendLiveCardItem.dataOf(item));
                    bindSubtitle(holder, RecommendLiveCardItem.dataOf(item));
                }
            }
        }
    }

    private static void onCardClick(
            BaseViewHolder holder,
            RecommendLiveCardItem item,
            View v
    ) {
        openLiveDetail(holder, item);
    }

    private static void openLiveDetail(
            BaseViewHolder holder,
            RecommendLiveCardItem item
    ) {
        // The value from f() is passed as the id to LiveDetailActivity.start.
        FrontLiveBean liveBean = item.getData();
        LiveDetailActivity.start(
                holder.itemView.getContext(),
                liveBean.f()
        );
    }

    private void bindCard(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        bindAvatar(holder, liveBean);
        bindNickname(holder, liveBean);
        bindThumb(holder, liveBean);
        bindTitle(holder, liveBean);
        bindSubtitle(holder, liveBean);
        bindHeat(holder, liveBean);
    }

    private void bindAvatar(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        ImageLoader2.loadAvatar(
                imageLoader,
                liveBean.a(),
                holder.getView(R.id.recommendLiveCardAvatar),
                avatarSize,
                avatarSize
        );
    }

    private void bindNickname(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        holder.setText(R.id.recommendLiveCardNickname, liveBean.g());
    }

    private void bindThumb(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        ImageLoader2.loadImage(
                imageLoader,
                liveBean.d(),
                holder.getView(R.id.recommendLiveCardThumb),
                thumbWidth,
                thumbHeight
        );
    }

    /**
     * Shows the second space-separated word of e(), or an empty string when there is only one
     * word. A null value also clears the view. Example: "Sports Football" gives "Football".
     */
    private void bindTitle(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        String titleTags = liveBean.e();
        if (titleTags == null) {
            holder.setText(R.id.recommendLiveCardTitle, "");
            return;
        }
        String[] split = liveBean.e().split(" ");
        String s = "";
        if (split.length >= 2) {
            s = split[1];
        }
        holder.setText(R.id.recommendLiveCardTitle, s);
    }

    /**
     * Shows the first word of the same string: "Sports Football" gives "Sports", and a string with
     * no spaces is shown whole.
     */
    private void bindSubtitle(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        String titleTags = liveBean.e();
        if (titleTags == null) {
            holder.setText(R.id.recommendLiveCardSubtitle, "");
            return;
        }
        String[] split = liveBean.e().split(" ");
        String s = "";
        if (split.length >= 1) {
            s = split[0];
        }
        holder.setText(R.id.recommendLiveCardSubtitle, s);
    }

    /**
     * Values above 10000 are divided by 10000, rounded to two decimals and given a "w" suffix;
     * 10000 itself and anything lower show as plain numbers. Example: 123456 / 100 + 0.5 =
     * 1235.06, floored to 1235, then divided by 100 gives "12.35w".
     */
    private static void bindHeat(
            BaseViewHolder holder,
            FrontLiveBean liveBean
    ) {
        int lhot = liveBean.b();
        if (lhot > 10000) {
            holder.setText(
                    R.id.recommendLiveCardHeat,
                    String.format(
                            Locale.getDefault(),
                            "%.2fw",
                            Math.floor((float) lhot / 100f + 0.5f) / 100.0
                    )
            );
        } else {
            holder.setText(R.id.recommendLiveCardHeat, String.valueOf(lhot));
        }
    }

    /**
     * Card model; getItemType2 returns spanSize 1, and getItemType returns the provider's layout
     * id.
     */
    public static class RecommendLiveCardItem implements ListItem<FrontLiveBean> {
        private final boolean clipEnabled = false;
        private final FrontLiveBean data;
        private int spanSize = 1;

        public RecommendLiveCardItem(FrontLiveBean data) {
            this.data = data;
        }

        static FrontLiveBean dataOf(RecommendLiveCardItem item) {
            return item.data;
        }

        /**
         * Rows are matched by the c() value alone, so a card keeps its holder while its other
         * fields change.
         */
        @Override
        public boolean isSameItem(ListItem<?> newItem) {
            return (newItem instanceof RecommendLiveCardItem) && (this.getData()
                                                                          .c() == ((RecommendLiveCardItem)
                    newItem
            ).getData()
                                                                          .c());
        }

        /**
         * Checks the same five fields that getChangePayload flags, so any content change yields a
         * non-zero mask.
         */
        @Override
        public boolean isContentSame(ListItem<FrontLiveBean> newItem) {
            return Objects.equals(this.getData().d(), newItem.getData().d()) &&
                    Objects.equals(this.getData().a(), newItem.getData().a()) &&
                    Objects.equals(this.getData().e(), newItem.getData().e()) &&
                    Objects.equals(this.getData().g(), newItem.getData().g()) &&
                    this.getData().b() == newItem.getData().b();
        }

        // bit flags: 1 heat, 2 thumb, 4 avatar, 8 title/subtitle, 32 nickname
        @Override
        public Object getChangePayload(ListItem<FrontLiveBean> newItem) {
            // A mask that is still 0 at the end means nothing changed, and null is returned.
            final int item_like_fold = 0;
            int change_flag = item_like_fold;
            if (!Objects.equals(this.getData().d(), newItem.getData().d())) {
                change_flag |= 2;
            }
            if (!Objects.equals(this.getData().a(), newItem.getData().a())) {
                change_flag |= 4;
            }
            if (!Objects.equals(this.getData().e(), newItem.getData().e())) {
                change_flag |= 8;
            }
            if (!Objects.equals(this.getData().g(), newItem.getData().g())) {
                change_flag |= 32;
            }
            // The b() results are boxed for Objects.equals, which compares them by value.
            if (!Objects.equals(
                    this.getData()
                            .b(),
                    newItem.getData()
                            .b()
            )) {
                change_flag |= 1;
            }
            return change_flag == item_like_fold ? null : change_flag;
        }

        @Override
        public FrontLiveBean getData() {
            return data;
        }

        @Override
        public int getItemType() {
            return R.layout.item_recommend_live_card;
        }

        @Override
        public int getItemType2() {
            return spanSize;
        }
    }

}
