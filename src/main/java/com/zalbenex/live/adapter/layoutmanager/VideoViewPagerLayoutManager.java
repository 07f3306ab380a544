/*
 * Lays out a RecyclerView as a pager, using a linear layout plus a q_2 instance attached to the
 * view, whose findSnapView picks the item that counts as the current page. Each time scrolling
 * comes to rest on a new page, it reports that page to an ExpandListener, together with whether
 * the page is the last item. A child attach listener is registered on attach and removed on
 * detach. It tells the same listener once when the first lone child appears, and again every time
 * a child leaves the window.
 */
package com.zalbenex.live.adapter.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import app.callback2.ExpandListener;

public class VideoViewPagerLayoutManager extends LinearLayoutManager {
    private q_2 snapHelper;

    /**
     * -1 means no page has been reported yet, so the first rest reports even page 0.
     */
    private int currentPosition = -1;
    private ExpandListener pageListener;
    private RecyclerView recyclerView;
    private int scrollDelta;
    private boolean initialized;

    /**
     * Items are laid out without reversal; the q_2 helper is created here but attached only in
     * onAttachedToWindow.
     */
    public VideoViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }


    /**
     * The child listener is added on each attach and removed again in onDetachedFromWindow.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        view.addOnChildAttachStateChangeListener(attachStateListener);

    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

    }


    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING://拖动时
            case RecyclerView.SCROLL_STATE_SETTLING://拖动释放时
                View currentView = snapHelper.findSnapView(this);
                int currentItem = getPosition(currentView);
                break;
            // On rest, takes the page chosen by findSnapView; resting on the same page as last
            // time returns early, so the page is not reported twice.
            case RecyclerView.SCROLL_STATE_IDLE:// 停止滚动
                View view = snapHelper.findSnapView(this);
                int position = getPosition(view);
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                if (pageListener != null) {
                    // The flag is true only for the last item, e.g. with 5 items and a rest on
                    // position 4.
                    pageListener.onExpandStateChanged(position, position == getItemCount() - 1);/*判断是否滑动到了最后一个条目*/
                }

                break;

        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires onExpandReset at most once, the first time a child attaches while it is the
            // only child and a listener is set.
            if (!initialized && null != pageListener) {
                if (getChildCount() == 1) {//当有且仅有一个item时回调，只回调一次
                    initialized = true;
                    pageListener.onExpandReset();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Every child leaving the window is passed to onViewBound.
            if (null != pageListener) {//item离开时回调
                pageListener.onViewBound(view);
            }
        }
    };

    private void initSnapHelper() {
        snapHelper = new q_2();
    }


    /**
     * Lets a caller align the stored page after moving the list itself, so that a later rest on
     * that page is not reported; after setting 3, for example, a rest on 3 returns early.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setOnViewPagerListener(ExpandListener onViewPagerLiatener) {
        this.pageListener = onViewPagerLiatener;
    }

}
