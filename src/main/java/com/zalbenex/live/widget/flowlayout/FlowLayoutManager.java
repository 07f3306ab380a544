/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when the next item's
 * measured width would pass the width inside the horizontal padding, and scrolls the result
 * vertically. onLayoutChildren measures each non-GONE item, records its rectangle in itemRects by
 * adapter position, groups items into Row objects and sums the row heights into totalHeight.
 * finishRow closes each row and moves shorter items down to its vertical centre.
 * layoutRowsWithOffset then adds and places the stored views shifted by scrollOffset, and
 * scrollVerticallyBy keeps scrollOffset between 0 and totalHeight minus the viewport height before
 * laying out again.
 */
package com.zalbenex.live.widget.flowlayout;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局管理器
 * 按行排列子项，超出可用宽度时自动换行
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    // 内边距
    private int paddingLeft, paddingTop, paddingRight;
    // 可用宽度
    private int usableWidth;
    // 视图尺寸
    protected int viewWidth, viewHeight;
    // 自引用
    final FlowLayoutManager self = this;
    // 滚动偏移量
    private int scrollOffset = 0;
    // 总高度
    protected int totalHeight = 0;
    // 当前行
    private Row currentRow = new Row();
    // 所有行的列表
    private List<Row> rows = new ArrayList<>();
    // 存储每个项目的位置信息
    private SparseArray<Rect> itemRects = new SparseArray<>();

    /**
     * 内部类：表示一行布局
     */
    public class Row {
        /**
         * Each Item's rect is the same object stored in itemRects, so finishRow's changes show
         * through both; top and height are floats, so the centring sum in finishRow divides in
         * float, e.g. (40 - 25) / 2 = 7.5, before truncating to int.
         */
        List<Item> items = new ArrayList<>();
        float top; // 行顶部位置
        float height; // 行高度

        /**
         * 添加项目到行
         */
        public void addItem(Item item) {
            items.add(item);
        }

        /**
         * 设置行顶部位置
         */
        public void setTop(float top) {
            this.top = top;
        }

        /**
         * 设置行高度
         */
        public void setHeight(float height) {
            this.height = height;
        }
    }

    /**
     * 内部类：表示一个布局项目
     */
    public class Item {
        View view; // 项目视图
        int height; // 项目高度
        Rect rect; // 项目位置矩形

        /**
         * height is the item's decorated measured height, which finishRow compares with the row
         * height to centre it.
         */
        public Item(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        /**
         * 设置项目位置矩形
         */
        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

    /**
     * 构造函数
     */
    public FlowLayoutManager() {
        // Auto-measure lets RecyclerView run this layout while measuring, so wrap_content sizes
        // can follow the placed items.
        this.setAutoMeasureEnabled(true);
    }

    /**
     * 根据滚动偏移量重新布局所有行
     */
    private void layoutRowsWithOffset(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When state.isPreLayout() is true or the adapter is empty, nothing is added or laid out.
        if (state.isPreLayout() || getItemCount() == 0) return;

        // 创建当前可见区域矩形
        Rect visibleRect = new Rect(
                getPaddingLeft(),
                getPaddingTop() + this.scrollOffset,
                getWidth() - getPaddingRight(),
                this.scrollOffset + getHeight() - getPaddingBottom());

        // 遍历所有行，根据偏移量进行布局
        for (int i = 0; i < rows.size(); i++) {
            // Every item of every row is measured, added and placed; the stored rect is shifted up
            // by scrollOffset, so a rect top of 500 with scrollOffset 200 lands at 300.
            Row row = rows.get(i);
            float top = row.top;
            List<Item> items = row.items;
            for (int j = 0; j < items.size(); j++) {
                View view = items.get(j).view;
                measureChildWithMargins(view, 0, 0);
                addView(view);
                Rect rect = items.get(j).rect;
                layoutDecoratedWithMargins(view, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
            }
        }
    }

    /**
     * 完成当前行的处理
     */
    private void finishRow() {
        // Closes currentRow, adds it to rows and starts a fresh Row, so calling it on an empty
        // currentRow adds an empty row.
        List<Item> buffer = currentRow.items;
        // 调整每个项目的位置，使其垂直居中
        for (int i = 0; i < buffer.size(); i++) {
            Item item = buffer.get(i);
            View view = item.view;
            // getPosition gives the adapter position, the same key onLayoutChildren used when it
            // stored the rect.
            int position = getPosition(view);
            float origin = itemRects.get(position).top;
            // Example: row top 100, row height 40, item height 20 gives a target of 110; a stored
            // top of 100 is less, so the rect becomes 110 to 110 plus the decorated height, while
            // an item as tall as the row keeps its top.
            if (origin < currentRow.top + (currentRow.height - buffer.get(i).height) / 2) {
                Rect rect = itemRects.get(position);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(
                        itemRects.get(position).left,
                        (int) (currentRow.top + (currentRow.height - buffer.get(i).height) / 2),
                        itemRects.get(position).right,
                        (int) (currentRow.top + (currentRow.height - buffer.get(i).height) / 2 + getDecoratedMeasuredHeight(view)));
                itemRects.put(position, rect);
                item.setRect(rect);
                buffer.set(i, item);
            }
        }
        currentRow.items = buffer;
        rows.add(currentRow);
        currentRow = new Row();
    }

    /**
     * RecyclerView 的布局管理器实现
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        totalHeight = 0;
        int top = getPaddingTop();
        currentRow = new Row();
        rows.clear();
        itemRects.clear();
        // With all views removed the child count is 0, so the pre-layout check below returns on
        // any pre-layout pass and the size and padding capture below runs on every full pass.
        removeAllViews();

        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            // An empty adapter also resets scrolling, so a later refill starts from the top.
            scrollOffset = 0;
            return;
        }
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        if (getChildCount() == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            paddingLeft = getPaddingLeft();
            paddingRight = getPaddingRight();
            paddingTop = getPaddingTop();
            // Example: width 1080 with 30 px padding on each side gives 1020.
            usableWidth = viewWidth - paddingLeft - paddingRight;
        }

        // 布局每个项目
        int offsetX = 0;
        int maxItemHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            int w, h;
            View item = recycler.getViewForPosition(i);
            // A GONE item gets no rect and does not move offsetX.
            if (View.GONE == item.getVisibility())
                continue;

            measureChildWithMargins(item, 0, 0);
            w = getDecoratedMeasuredWidth(item);
            h = getDecoratedMeasuredHeight(item);

            // Example with usableWidth 300 and widths 120, 120, 100: 0+120 and 120+120=240 fit,
            // but 240+100=340 does not, so the third item wraps.
            if (offsetX + w <= usableWidth) {
                // 当前行可以容纳该项目
                int left = offsetX + paddingLeft;
                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, left + w, top + h);
                itemRects.put(i, rect);

                offsetX += w;
                maxItemHeight = Math.max(maxItemHeight, h);

                // 添加到当前行
                currentRow.addItem(new Item(h, item, rect));
                currentRow.setTop(top);
                currentRow.setHeight(maxItemHeight);
            } else {
                // 需要换行
                finishRow();
                top += maxItemHeight;
                totalHeight += maxItemHeight;
                int left = paddingLeft;
                Rect rect = itemRects.get(i);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(left, top, left + w, top + h);
                itemRects.put(i, rect);

                // The new row starts with this item's width and height as its running totals.
                offsetX = w;
                maxItemHeight = h;

                // 添加到新行
                currentRow.addItem(new Item(h, item, rect));
                currentRow.setTop(top);
                currentRow.setHeight(maxItemHeight);
            }

            // The last adapter position closes the final row and adds its height.
            if (i == getItemCount() - 1) {
                // 处理最后一行
                finishRow();
                // totalHeight is the sum of row heights and excludes the top padding.
                totalHeight += maxItemHeight;
            }
        }

        // A final row left open because the last item is GONE is closed here.
        if (!currentRow.items.isEmpty()) {
            finishRow();
            totalHeight += maxItemHeight;
        }

        // Raising totalHeight to the viewport height keeps the scroll bound at 0 or more; content
        // of 300 in an 800 viewport becomes 800 and cannot scroll.
        totalHeight = Math.max(totalHeight, getViewportHeight());
        layoutRowsWithOffset(recycler, state);
    }

    /**
     * RecyclerView 的滚动实现
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = dy;
        // Example: scrollOffset 50 and dy -80 gives offset -50; with totalHeight 1000, viewport
        // 400 and scrollOffset 550, dy 100 is cut to 50.
        if (scrollOffset + dy < 0) {
            offset = -scrollOffset;
        } else if (scrollOffset + dy > (totalHeight - getViewportHeight())) {
            offset = totalHeight - getViewportHeight() - scrollOffset;
        }

        scrollOffset += offset;
        // Attached children move by the consumed amount before the stored rects are applied again
        // with the new scrollOffset.
        offsetChildrenVertical(-offset);

        // 重新布局以显示正确的内容
        layoutRowsWithOffset(recycler, state);

        // Returning less than dy at an edge tells RecyclerView how much of the scroll was
        // consumed.
        return offset;
    }

    /**
     * 计算视口高度
     */
    private int getViewportHeight() {
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    /**
     * Height of all rows laid out last time, at least the viewport height.
     */
    public int getTotalHeight() {
        return totalHeight;
    }

    /**
     * 是否可以垂直滚动
     */
    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is reported as available; scrollVerticallyBy limits the actual
        // amount.
        return true;
    }

    /**
     * 生成默认的布局参数
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
