/*
 * Binds a section title row whose text comes from RecommendTitleItem. The item spans 2 by default,
 * and setSpanSize changes what getItemType2 reports.
 */
package com.zalbenex.live.ui.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.mvp.ItemProvider;
import app.mvp.ListItem;

import java.util.Objects;


public class RecommendTitleProvider extends ItemProvider<RecommendTitleProvider.RecommendTitleItem> {

    @Override
    public int getItemViewType() {
        return com.smallnine.live.R.layout.item_recommend_title;
    }

    @Override
    public int getLayoutId() {
        return com.smallnine.live.R.layout.item_recommend_title;
    }

    @Override
    public void convert(
            BaseViewHolder holder,
            RecommendTitleItem item
    ) {
        TextView title = holder.getView(com.smallnine.live.R.id.title);
        title.setText(item.getData());
    }

    public static class RecommendTitleItem implements ListItem<String> {

        private int spanSize = 2;
        private final String text;

        public RecommendTitleItem(String text) {
            this.text = text;
        }

        /**
         * Any two title items count as the same row, and isContentSame compares their text, so a
         * changed title rebinds the existing holder. getChangePayload returns null, so no partial
         * payload is built.
         */
        @Override
        public boolean isSameItem(ListItem<?> newItem) {
            return newItem instanceof RecommendTitleItem;
        }

        @Override
        public boolean isContentSame(ListItem<String> newItem) {
            return Objects.equals(text, newItem.getData());
        }

        @Override
        public Object getChangePayload(ListItem<String> newItem) {
            return null;
        }

        @Override
        public String getData() {
            return text;
        }

        @Override
        public int getItemType() {
            return com.smallnine.live.R.layout.item_recommend_title;
        }

        /**
         * Only getItemType2 reads this value.
         */
        public void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }

        @Override
        public int getItemType2() {
            return spanSize;
        }
    }
}
