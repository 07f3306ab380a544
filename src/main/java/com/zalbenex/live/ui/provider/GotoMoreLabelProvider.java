/*
 * Renders a single text label row: GotoMoreLabelItem holds the string, and convert writes it into
 * the label view.
 */
package com.zalbenex.live.ui.provider;

import androidx.annotation.NonNull;

import app.mvp.ItemProvider;
import app.mvp.ListItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smallnine.live.R;

public class GotoMoreLabelProvider
    extends ItemProvider<GotoMoreLabelProvider.GotoMoreLabelItem> {

  public static class GotoMoreLabelItem implements ListItem<String> {
    private final String label;
    /**
     * Always 2, since this class has no setter for it.
     */
    private int spanSize = 2;

    public GotoMoreLabelItem(String label) {
      this.label = label;
    }

    @Override
    public boolean isSameItem(ListItem<?> newItem) {
      // Never the same item and never the same content, so every diff pass treats label rows as
      // new rows.
      return false;
    }

    @Override
    public int getItemType() {
      return R.layout.item_goto_more_label;
    }

    @Override
    public int getItemType2() {
      return spanSize;
    }

    @Override
    public boolean isContentSame(ListItem<String> newItem) {
      return false;
    }

    @Override
    public String getData() {
      return label;
    }

    @Override
    public Object getChangePayload(ListItem<String> newItem) {
      return null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_goto_more_label;
  }

  @Override
  public int getItemViewType() {
    return R.layout.item_goto_more_label;
  }

  @Override
  public void convert(
      @NonNull BaseViewHolder helper, @NonNull GotoMoreLabelProvider.GotoMoreLabelItem item) {
    // The string from getData is the only value bound.
    helper.setText(R.id.label, item.getData());
  }
}
