/*
 * Binds one emoji per cell by loading its thumbnail into an ImageView through ImageLoader2.
 * convert takes the EmojiModel out of its EmojiGifItem and passes it to bindEmojiModel. That
 * method pairs an EmojiThumbnailBNC built from the model with a load target for the thumbnail URL,
 * and requests both as a fixed 60 dp square.
 */
package com.zalbenex.live.ui.provider;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoadTarget;
import app.ui.image2.ImageLoader2;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.EmojiModel;
import com.zalbenex.live.model.EmojiThumbnailBNC;
import com.smallnine.live.R;

import java.util.Objects;

public class EmojiGifProvider extends ItemProvider<EmojiGifProvider.EmojiGifItem> {
  private final RequestManager requestManager;

  public EmojiGifProvider(
      RequestManager requestManager) {
    this.requestManager = requestManager;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_emoji_gif;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_emoji_gif;
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder baseViewHolder, @NonNull EmojiGifItem emojiGifItem) {
    bindEmojiModel(baseViewHolder, EmojiGifItem.getEmojiModel(emojiGifItem));
  }

  private void bindEmojiModel(BaseViewHolder baseViewHolder, EmojiModel emojiModel) {
    EmojiThumbnailBNC bnc = new EmojiThumbnailBNC(emojiModel);
    ImageView imageView = baseViewHolder.getView(R.id.emoji_gif);
    ImageLoadTarget imageLoadTarget =
        new ImageLoadTarget(imageView, emojiModel.getThumbUrl(), "EMOJI_THUMBNAIL");
    // Width and height are both thumbSize, so the request is square.
    ImageLoader2.loadImage(requestManager, bnc, imageLoadTarget, thumbSize, thumbSize);
  }

  /**
   * Converted from 60 dp when the provider is built. Instance initializers run before the
   * constructor body, so it is ready before any bind even though it is declared after the method
   * that reads it.
   */
  public final int thumbSize = SizeUtils.dp2px(60f);

  public static class EmojiGifItem implements ListItem<EmojiModel> {
    private final EmojiModel emojiModel;
    /**
     * Defaults to 1 and can be changed through setSpanSize; getItemType2 reports it.
     */
    private int spanSize = 1;

    public EmojiGifItem(EmojiModel emojiModel) {
      this.emojiModel = emojiModel;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      if (newItem instanceof EmojiGifItem) {
        // Ids are compared with the null-safe Objects.equals, so two null ids count as the same
        // item.
        return Objects.equals(getData().getId(), ((EmojiGifItem) newItem).getData().getId());
      }
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_emoji_gif;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<EmojiModel> newItem) {
      // Never equal, so an item with a matching id is rebound on every diff pass.
      return false;
    }

    @Override
    public EmojiModel getData() {
      return emojiModel;
    }

    @Override
    public Object getChangePayload(ListItem<EmojiModel> newItem) {
      return null;
    }

    public void setSpanSize(int spanSize) {
      this.spanSize = spanSize;
    }

    static EmojiModel getEmojiModel(EmojiGifItem item) {
      return item.emojiModel;
    }
  }
}
