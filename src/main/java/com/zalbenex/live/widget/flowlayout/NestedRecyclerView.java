/*
 * A RecyclerView that measures its own height from the content height of its FlowLayoutManager
 * plus vertical padding, unless the parent fixes the height exactly. Width is the exact spec size,
 * or otherwise the screen width, capped by the spec size under AT_MOST.
 */
package com.zalbenex.live.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按布局管理器内容高度测量自身的 RecyclerView
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 测量视图尺寸
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // RecyclerView measures first; setMeasuredDimension at the end then replaces the result.
        super.onMeasure(widthSpec, heightSpec);
        // The layout manager must be this package's FlowLayoutManager. Any other manager throws
        // ClassCastException.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width;
        int height;
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // 获取屏幕宽度
            width = getContext().getResources().getDisplayMetrics().widthPixels;
            if (widthMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // 设置视图高度
            height = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
