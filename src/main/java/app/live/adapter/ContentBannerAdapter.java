/*
 * Feeds a youth Banner carousel with items of any type that implements BannerItem. Each page
 * inflates item_banner_content and loads the item's image URL through ImageLoader2, using the
 * RequestManager given at construction. The item's title is shown only when the adapter was built
 * with showTitle set; otherwise the message view is hidden.
 */
package app.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.image2.ImageLoader2;

import com.smallnine.live.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图Adapter
 */
public class ContentBannerAdapter<T extends ContentBannerAdapter.BannerItem>
        extends BannerAdapter<T, ContentBannerAdapter.BannerViewHolder> {

    /**
     * Fixed at construction; the two-argument constructor leaves it false, so titles stay hidden.
     */
    private final boolean showTitle;
    private final com.bumptech.glide.RequestManager requestManager;

    public ContentBannerAdapter(@NonNull com.bumptech.glide.RequestManager requestManager,
                                @NonNull List<T> datas) {
        this(requestManager, datas, null, false);
    }

    public ContentBannerAdapter(@NonNull com.bumptech.glide.RequestManager requestManager,
                                @NonNull List<T> datas, boolean showTitle) {
        this(requestManager, datas, null, showTitle);
    }

    public ContentBannerAdapter(@NonNull com.bumptech.glide.RequestManager requestManager,
                                @NonNull List<T> datas,
                                @Nullable ItemDiffCallback<T> diffCallback,
                                boolean showTitle) {
        super(datas);
        this.showTitle = showTitle;
        this.requestManager = requestManager;
    }

    /**
     * The view is inflated without attaching it to the parent, because the RecyclerView attaches
     * returned holder views itself.
     */
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_banner_content, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(ContentBannerAdapter.BannerViewHolder holder, T data,
                           int position, int size) {
        ImageLoader2.loadImage(requestManager, data.getImageUrl(), holder.image);
        // Visibility is set in both branches because holders are reused between pages and may
        // still carry the other state.
        if (showTitle) {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(data.getTitle());
        } else {
            holder.message.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the new list straight to the banner base adapter's setDatas.
     */
    public void updateData(List<T> dataList) {
        this.setDatas(dataList);
    }

    /**
     * 轮播图item的数据bean
     */
    public interface BannerItem {
        /**
         * Of these members, onBindView reads only getImageUrl and getTitle.
         */
        String getTitle();
        String getSubtitle();
        String getImageUrl();
        String getLink();
        int getId();
    }

    public static abstract class ItemDiffCallback<T extends BannerItem>
            extends androidx.recyclerview.widget.DiffUtil.ItemCallback<T> {

    }

    /**
     * Looks up the image and message views once per inflated page, so binding does not repeat
     * findViewById.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView message;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            message = view.findViewById(R.id.message);
        }
    }
}
