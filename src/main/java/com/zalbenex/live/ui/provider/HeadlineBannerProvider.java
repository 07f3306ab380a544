/*
 * Shows a list of HeadlineBean records as one banner row with rounded corners. HeadlineBannerItem
 * holds the list. convert wraps every bean in a HeadlineBannerPage and gives the pages to a
 * ContentBannerAdapter, created with a third argument of true on the first bind and updated in
 * place on later binds. Any two HeadlineBannerItems match as the same item but never as the same
 * content, and no payload is offered, so every diff pass runs the full convert. Banner setup
 * happens once per holder in onCreateViewHolder.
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
import com.zalbenex.live.model.HeadlineBean;
import com.smallnine.live.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeadlineBannerProvider extends ItemProvider<HeadlineBannerProvider.HeadlineBannerItem> {
  /**
   * 8 dp in pixels, computed at construction and read by the outline provider on each outline
   * pass.
   */
  private final int cornerRadius = SizeUtils.dp2px(8f);

  private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
    @Override
    public void getOutline(View view, Outline outline) {
      outline.setRoundRect(0, 0,
          view.getWidth(),
          view.getHeight(),
          cornerRadius);
    }
  };
  private final RequestManager requestManager;
  /**
   * Screen width minus the edge margin on both sides, fixed at construction; 1080 px with a 48 px
   * margin gives 984.
   */
  private final int bannerWidth;
  private final LifecycleOwner lifecycleOwner;

  public HeadlineBannerProvider(LifecycleOwner lifecycleOwner, RequestManager requestManager) {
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
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Setup runs right after the holder is built, so it happens once per holder rather than on
    // every bind.
    BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
    Banner banner = baseViewHolder.getView(R.id.banner_live);
    ViewGroup.LayoutParams lp = banner.getLayoutParams();
    lp.width = bannerWidth;
    // Height is the width times 0.4985755, truncated to int; a 984 px width gives 490.598…, which
    // becomes 490.
    lp.height = (int) (lp.width * 0.4985755f);
    banner.setLayoutParams(lp);
    banner.setIndicator(new RectangleIndicator(getContext()));
    banner.setOutlineProvider(outlineProvider);
    // Clipping to the outline is what makes the rounded corners show on the banner content.
    banner.setClipToOutline(true);
    // Paging runs only while the owner is resumed and the banner is attached: it starts on resume
    // and stops on pause or detach.
    BannerPaging.follow(banner, lifecycleOwner);
    banner.addBannerLifecycleObserver(lifecycleOwner);
    return baseViewHolder;
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder baseViewHolder, @NonNull HeadlineBannerItem headlineBannerItem) {
    Banner banner = baseViewHolder.getView(R.id.banner_live);
    List<HeadlineBannerPage> banners = new ArrayList<>();
    List<HeadlineBean> headlineBeans = HeadlineBannerItem.getHeadlines(headlineBannerItem);
    for (HeadlineBean headlineBean : headlineBeans) {
      banners.add(new HeadlineBannerPage(headlineBean));
    }
    BannerAdapter adapter = banner.getAdapter();
    // The adapter is null on a holder's first bind; later binds reuse the existing adapter and
    // swap its data.
    if (adapter instanceof ContentBannerAdapter) {
      ((ContentBannerAdapter) adapter)
          .updateData(banners);
    } else {
      banner.setAdapter(
          new ContentBannerAdapter(requestManager, banners, true));
    }
  }

  public static class HeadlineBannerItem implements ListItem<List<HeadlineBean>> {
    private final List<HeadlineBean> headlines;
    private int spanSize = 2;

    public HeadlineBannerItem(List<HeadlineBean> headlineBeans) {
      this.headlines = headlineBeans;
    }

    static List<HeadlineBean> getHeadlines(HeadlineBannerItem item) {
      return item.headlines;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      // Any HeadlineBannerItem matches, so the row keeps its identity across refreshes.
      return newItem instanceof HeadlineBannerItem;
    }

    @Override
    public int getItemType() {
      return R.layout.item_banner;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<List<HeadlineBean>> newItem) {
      // Never equal, and getChangePayload returns null, so a matched row goes through the full
      // convert every time.
      return false;
    }

    @Override
    public List<HeadlineBean> getData() {
      return headlines;
    }

    @Override
    public Object getChangePayload(ListItem<List<HeadlineBean>> newItem) {
      return null;
    }
  }

  /**
   * Adapts one HeadlineBean to ContentBannerAdapter.BannerItem. getData returns this page, so the
   * checks below go through the BannerItem accessors.
   */
  public static class HeadlineBannerPage implements ContentBannerAdapter.BannerItem, ListItem<ContentBannerAdapter.BannerItem> {
    private final HeadlineBean headline;
    private int spanSize = 2;

    public HeadlineBannerPage(HeadlineBean headlineBean) {
      this.headline = headlineBean;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (newItem instanceof HeadlineBannerPage) {
        // Identity is the integer headline id, compared with ==.
        return getData().getId() == ((HeadlineBannerPage) newItem).getData().getId();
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
      // All four fields are checked with the null-safe Objects.equals. getLink and getSubtitle
      // always return null here, so only the image URL and the title can actually differ.
      if (!Objects.equals(newItem.getData().getImageUrl(), getData().getImageUrl())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getLink(), getData().getLink())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getTitle(), getData().getTitle())) {
        return false;
      }
      if (!Objects.equals(newItem.getData().getSubtitle(), getData().getSubtitle())) {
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
      return headline.getTitle();
    }

    @Override
    public String getSubtitle() {
      return null;
    }

    @Override
    public String getImageUrl() {
      // The image URL is the headline's img value.
      return headline.getImg();
    }

    @Override
    public String getLink() {
      return null;
    }

    @Override
    public int getId() {
      return headline.getId();
    }
  }
}
