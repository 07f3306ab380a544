/*
 * Binds one headline per row: its title, a rounded cover image, a top marker and a comment count.
 * convert takes out the HeadlineBean and bindHeadline writes each field; onViewHolderCreated sets
 * up cover clipping once per holder. HeadlineItem matches rows by id and compares exactly the four
 * fields bindHeadline draws. So a row is rebound only when something it shows has changed.
 */
package com.zalbenex.live.ui.provider;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoader2;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.HeadlineBean;
import com.smallnine.live.R;

import java.util.Objects;

public class HeadlineProvider extends ItemProvider<HeadlineProvider.HeadlineItem> {
  public static class HeadlineItem implements ListItem<HeadlineBean> {
    private final HeadlineBean headline;
    /**
     * Always 2, since this class has no setter for it.
     */
    private int spanSize = 2;

    public HeadlineItem(HeadlineBean headline) {
      this.headline = headline;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (newItem instanceof HeadlineItem) {
        // Ids are compared as ints with ==.
        return getData().getId() == ((HeadlineItem) newItem).getData().getId();
      }
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_headline;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    /**
     * comment_count is compared too, so a change to it alone rebinds the row.
     */
    @Override
    public boolean isContentSame(ListItem<HeadlineBean> newItem) {
      if (!Objects.equals(getData().getTitle(), newItem.getData().getTitle())) {
        return false;
      }
      if (!Objects.equals(getData().getImg(), newItem.getData().getImg())) {
        return false;
      }
      if (getData().getIs_top() != newItem.getData().getIs_top()) {
        return false;
      }
      if (getData().getComment_count() != newItem.getData().getComment_count()) {
        return false;
      }
      return true;
    }

    @Override
    public HeadlineBean getData() {
      return headline;
    }

    @Override
    public Object getChangePayload(ListItem<HeadlineBean> newItem) {
      return null;
    }

    static HeadlineBean getHeadline(HeadlineItem headlineItem) {
      return headlineItem.headline;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_headline;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_headline;
  }

  /**
   * 6 dp in pixels, fixed at construction and read by the outline provider on each outline pass.
   */
  private final int cornerRadius = SizeUtils.dp2px(6f);

  private final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
    @Override
    public void getOutline(View view, Outline outline) {
      outline.setRoundRect(0, 0, view.getWidth(),
          view.getHeight(), cornerRadius);
    }
  };
  private final RequestManager requestManager;

  public HeadlineProvider(RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  private void bindHeadline(BaseViewHolder helper, HeadlineBean headline) {
    // A null or empty title still writes an empty string, so a recycled row never keeps the
    // previous title.
    if (!TextUtils.isEmpty(headline.getTitle())) {
      helper.setText(R.id.tv_title, headline.getTitle());
    } else {
      helper.setText(R.id.tv_title, "");
    }
    ImageView coverImg = helper.getView(R.id.iv_cover);
    // The cover is requested at 121 × 68 dp, converted to pixels.
    ImageLoader2.loadCover(requestManager, headline.getImg(), coverImg, coverWidth, coverHeight);
    // Only the value 1 shows the top marker; any other value hides it.
    if (headline.getIs_top() == 1) {
      helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.tv_top).setVisibility(View.GONE);
    }
    // A count of zero or less hides the view; a count of 12 shows the text "12".
    if (headline.getComment_count() > 0) {
      helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_comment, String.valueOf(headline.getComment_count()));
    } else {
      helper.getView(R.id.tv_comment).setVisibility(View.GONE);
    }
  }

  @Override
  public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
    // Runs once per holder. The outline reads the cover's size when it is computed, so the 6 dp
    // corners follow whatever size the cover is laid out at.
    super.onViewHolderCreated(baseViewHolder, viewType);
    ImageView coverImg = baseViewHolder.getView(R.id.iv_cover);
    coverImg.setClipToOutline(true);
    coverImg.setOutlineProvider(outlineProvider);
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder baseViewHolder, @NonNull HeadlineItem headlineItem) {
    bindHeadline(baseViewHolder, HeadlineItem.getHeadline(headlineItem));
  }

  /**
   * Set along with the other field initializers before the constructor body runs, so it is ready
   * before any bind even though it is declared last.
   */
  private final int coverWidth = SizeUtils.dp2px(121f);

  private final int coverHeight = SizeUtils.dp2px(68f);
}
