/*
 * Shows a login prompt row whose toLogin view opens LoginActivity with the provider's context. The
 * click listener is attached once, when the holder is created. The item carries no data, so
 * convert has nothing to bind.
 */
package com.zalbenex.live.ui.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mvp.ItemProvider;
import app.mvp.ListItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.login.LoginActivity;
import com.smallnine.live.R;

public class EmojiLoginProvider extends ItemProvider<EmojiLoginProvider.EmojiLoginItem> {

  @Override
  public int getLayoutId() {
    return R.layout.item_emoji_login;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_emoji_login;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
    // Set here rather than in convert, so each holder gets exactly one listener and reuses it
    // across binds.
    holder.getView(R.id.toLogin).setOnClickListener(v -> navigateToLogin(v));
    return holder;
  }

  private void navigateToLogin(View v) {
    // The clicked view is not used; the provider's context starts the activity.
    LoginActivity.start(getContext());
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder baseViewHolder, @NonNull EmojiLoginItem emojiLoginItem) {
  }

  public static class EmojiLoginItem implements ListItem<Object> {
    /**
     * Defaults to 2; setSpanSize can change it.
     */
    private int spanSize = 2;

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      // Never the same item, so on every update the diff treats the old and new prompt rows as
      // different items.
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_emoji_login;
    }

    @Override
    public int getItemType2() {
      return this.spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<Object> newItem) {
      return false;
    }

    @Override
    public Object getData() {
      return null;
    }

    @Override
    public Object getChangePayload(ListItem<Object> newItem) {
      return null;
    }

    public void setSpanSize(int spanSize) {
      this.spanSize = spanSize;
    }
  }
}
