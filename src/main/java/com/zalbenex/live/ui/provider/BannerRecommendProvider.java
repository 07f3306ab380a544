/*
 * Shows a list of BannerBean records as one auto-looping banner row with rounded corners. A
 * BannerListItem holds the whole list. On the first bind, convert wraps every BannerBean in a
 * BannerPageItem and gives the pages to a new ContentBannerAdapter; on later binds it updates that
 * adapter instead. BannerListItem treats any other BannerListItem as the same item but never as
 * the same content. So every diff pass reports a change carrying the banner id as payload, and the
 * payload convert then refreshes the existing adapter rather than rebinding the row.
 */
package com.zalbenex.live.ui.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.live.adapter.ContentBannerAdapter;
import app.mvp.ItemProvider;
import app.mvp.ListItem;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BannerBean;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BannerRecommendProvider extends ItemProvider<BannerRecommendProvider.BannerListItem> {
  /**
   * Converted from 8 dp once, when the provider is built; the outline provider below reads it on
   * every outline pass.
   */
  private final int cornerRadius = SizeUtils.dp2px(8f);
  private final LifecycleOwner lifecycleOwner;

  /**
   * Shared by every banner this provider sets up. It reads the view's current width and height
   * each time, so the rounded rectangle follows the laid-out size.
   */
  private final ViewOutlineProvider outlineProvider =
      new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
          outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
      };

  private final RequestManager requestManager;
  /**
   * Pixel width given to every banner: the screen width less the edge margin on both sides, fixed
   * at construction. For a 1080 px screen and a 48 px margin it is 1080 - 96 = 984.
   */
  private final int bannerWidth;

  public BannerRecommendProvider(LifecycleOwner lifecycleOwner,
      RequestManager requestManager) {
    this.lifecycleOwner = lifecycleOwner;
    int margin =
        AppManager.getApplication()
            .getResources()
            .getDimensionPixelSize(R.dimen.edgeSafeMargin);
    bannerWidth = AppManager.getApplication().getResources().getDisplayMetrics().widthPixels - 2 * margin;
    this.requestManager = requestManager;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_banner;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_banner;
  }

  @Override
  public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
    if (AppManager.isDebug()) {
      AppLog.debug("BannerRecommendProvider", "onViewHolderCreated");
    }
    // Setup done once per holder: size, indicator, outline clipping, auto loop and lifecycle
    // hooks. None of it depends on the bound item.
    Banner banner = baseViewHolder.getView(R.id.banner_live);
    ViewGroup.LayoutParams lp = banner.getLayoutParams();
    lp.width = bannerWidth;
    // Height is half the width, truncated to int; with a 984 px width it is 492.
    lp.height = (int) (lp.width * 0.5f);
    banner.setLayoutParams(lp);
    banner.setIndicator(new RectangleIndicator(getContext()));
    banner.setOutlineProvider(outlineProvider);
    banner.isAutoLoop(true);
    // Clipping to the outline is what makes the rounded corners show on the content; the outline
    // provider alone only describes the shape.
    banner.setClipToOutline(true);
    // Paging follows the owner's lifecycle: it starts on resume and stops on pause or detach.
    BannerPaging.follow(banner, lifecycleOwner);
    banner.addBannerLifecycleObserver(lifecycleOwner);
    // The page-change listener is attached only when AppManager.isDebug() is true, and only
    // onPageSelected does anything.
    if (AppManager.isDebug()) {
      banner.addOnPageChangeListener(
          new OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
              if (AppManager.isDebug()) {
                AppLog.debug("BannerRecommendProvider", "onPageSelected position:" + position);
              }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
          });
    }
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder baseViewHolder, @NonNull BannerListItem bannerListItem) {
    if (AppManager.isDebug()) {
      AppLog.debug("BannerRecommendProvider", "convert");
    }
    Banner banner = baseViewHolder.getView(R.id.banner_live);
    // Null on the first bind of a holder, so the instanceof check below fails and a new adapter is
    // created.
    BannerAdapter adapter = banner.getAdapter();
    List<BannerPageItem> banners = new ArrayList<>();
    List<BannerBean> bannerBeans = BannerListItem.getBanners(bannerListItem);
    for (BannerBean bannerBean : bannerBeans) {
      banners.add(new BannerPageItem(bannerBean));
    }
    // A recycled holder keeps its adapter, so the pages are swapped into it and the indicator is
    // resynced instead of a new adapter being set.
    if (adapter instanceof ContentBannerAdapter) {
      ((ContentBannerAdapter) adapter).updateData(banners);
      banner.setIndicatorPageChange();
      if (AppManager.isDebug()) {
        AppLog.debug("BannerRecommendProvider", "convert size:" + banners.size() + "  currentItem:" + banner.getCurrentItem());
      }
    } else {
      banner.setAdapter(new ContentBannerAdapter(requestManager, banners));
    }
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull BannerListItem bannerListItem, @NonNull List<?> payloads) {
    if (AppManager.isDebug()) {
      AppLog.debug("BannerRecommendProvider", "convert payloads");
    }
    if (payloads.contains(R.id.banner_live)) {
      Banner banner = baseViewHolder.getView(R.id.banner_live);
      BannerAdapter adapter = banner.getAdapter();
      if (adapter instanceof ContentBannerAdapter) {
        List<BannerPageItem> banners = new ArrayList<>();
        List<BannerBean> bannerBeans = BannerListItem.getBanners(bannerListItem);
        for (BannerBean bannerBean : bannerBeans) {
          banners.add(new BannerPageItem(bannerBean));
        }
        ((ContentBannerAdapter) adapter).updateData(banners);
        banner.setIndicatorPageChange();
        if (AppManager.isDebug()) {
          AppLog.debug("BannerRecommendProvider", "convert payloads size:" + banners.size() + "  currentItem:" + banner.getCurrentItem());
        }
      }
    }
  }

  /**
   * Carries the whole banner list as one row; the constructor keeps the caller's list by
   * reference, and getBanners returns that same list.
   */
  public static class BannerListItem implements ListItem<List<BannerBean>> {
    private List<BannerBean> banners;
    private int spanSize = 2;

    public BannerListItem(List<BannerBean> banners) {
      this.banners = banners;
    }

    static List<BannerBean> getBanners(BannerListItem item) {
      return item.banners;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (AppManager.isDebug()) {
        AppLog.debug("BannerRecommendProvider", "areItemsTheSame");
      }
      // Any BannerListItem matches, whatever its banners, so the diff keeps the row as one stable
      // item across refreshes.
      return newItem instanceof BannerListItem;
    }

    @Override
    public int getItemType() {
      return R.layout.item_banner;
    }

    @Override
    public int getItemType2() {
      // Always 2 here, since spanSize has no setter in this class.
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<List<BannerBean>> newItem) {
      if (AppManager.isDebug()) {
        AppLog.debug("BannerRecommendProvider", "areContentsTheSame");
      }
      // Never equal, so every diff pass with a matching item reports a change and asks
      // getChangePayload for a payload.
      return false;
    }

    @Override
    public List<BannerBean> getData() {
      return banners;
    }

    // The banner id as payload lets the payload convert refresh the banner in place.
    @Override
    public Object getChangePayload(ListItem<List<BannerBean>> newItem) {
      if (AppManager.isDebug()) {
        AppLog.debug("BannerRecommendProvider", "getChangePayload");
      }
      return R.id.banner_live;
    }
  }

  /**
   * Adapts one BannerBean to ContentBannerAdapter.BannerItem. getData returns the page itself, so
   * the comparisons below go through the BannerItem accessors.
   */
  public static class BannerPageItem implements ContentBannerAdapter.BannerItem, ListItem<ContentBannerAdapter.BannerItem> {
    private final BannerBean banner;
    private int spanSize = 2;

    public BannerPageItem(BannerBean bannerBean) {
      this.banner = bannerBean;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (newItem instanceof BannerPageItem) {
        // Identity is the integer id, compared with ==.
        return getData().getId() == ((BannerPageItem) newItem).getData().getId();
      }
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_banner_content;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<ContentBannerAdapter.BannerItem> newItem) {
      // Only the image URL and the link decide equality, so a title change alone counts as the
      // same content. Objects.equals treats two nulls as equal.
      if (!Objects.equals(newItem.getData().getImageUrl(), getData().getImageUrl())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getLink(), getData().getLink())) {
        return false;
      }
      return true;
    }

    @Override
    public Object getChangePayload(ListItem<ContentBannerAdapter.BannerItem> newItem) {
      return null;
    }

    @Override
    public ContentBannerAdapter.BannerItem getData() {
      return this;
    }

    @Override
    public String getTitle() {
      return banner.getTitle();
    }

    @Override
    public String getSubtitle() {
      // Banner pages carry no subtitle; this always returns null.
      return null;
    }

    @Override
    public String getImageUrl() {
      // The image URL is the bean's foreground; the link in the next method is its background.
      return banner.getForeground();
    }

    @Override
    public String getLink() {
      return banner.getBackground();
    }

    @Override
    public int getId() {
      return banner.getId();
    }

    public BannerBean getBanner() {
      return banner;
    }
  }
}
