/*
 * Feeds banner page items into a banner carousel. Each page inflates an image-and-caption layout
 * and loads the item's image through the given Glide request manager. The caption is shown only
 * when the adapter was built with showTitle true. setBanners swaps the whole data set.
 */
package com.zalbenex.live.ui.main.live.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.zalbenex.live.ui.provider.BannerRecommendProvider;
import com.smallnine.live.R;
import com.youth.banner.adapter.BannerAdapter;

import app.ui.image2.ImageLoader2;

import java.util.List;

public class RecommendBannerAdapter extends BannerAdapter<BannerRecommendProvider.BannerPageItem, RecommendBannerAdapter.BannerViewHolder> {
    private final boolean showTitle;
    private final RequestManager imageLoader;

    public RecommendBannerAdapter(RequestManager imageLoader, List<BannerRecommendProvider.BannerPageItem> data) {
        // Captions are hidden by default.
        this(imageLoader, data, false);
    }

    public RecommendBannerAdapter(RequestManager imageLoader, List<BannerRecommendProvider.BannerPageItem> data, boolean showTitle) {
        super(data);
        this.showTitle = showTitle;
        this.imageLoader = imageLoader;
    }

    public void setBanners(List<BannerRecommendProvider.BannerPageItem> banners) {
        // Replaces the whole page list with the given banners rather than appending to it.
        setDatas(banners);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerRecommendProvider.BannerPageItem data, int position, int size) {
        String url = data.getImageUrl();
        ImageLoader2.loadImage(imageLoader, url, holder.bannerImage);
        // GONE in the other branch hides the caption whatever its layout default is, and frees its
        // space for the image.
        if (showTitle) {
            holder.bannerTitle.setVisibility(View.VISIBLE);
            holder.bannerTitle.setText(data.getTitle());
        } else {
            holder.bannerTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false so the carousel attaches the page itself.
        View view = inflater.inflate(R.layout.item_banner_recommend, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Caches the image and caption views once per inflated page so binding doesn't search the
     * layout again.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView bannerTitle;

        /**
         * item_banner_recommend must contain views with these ids, or these fields are null and
         * onBindView fails.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.image);
            bannerTitle = itemView.findViewById(R.id.message);
        }
    }
}
