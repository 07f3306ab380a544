/*
 * Keeps the presenter's answers in public fields for a test to read. setData and appendData each
 * store their list and count one answer, and onLastPage only raises a flag.
 */
package com.zalbenex.live.testing;

import com.zalbenex.live.recyclerview.PageInfo;

import java.util.List;

import app.mvp.GenericListView;

/** A list view that keeps what its presenter last handed it. */
public class RecordingListView<T> implements GenericListView<T> {
    public List<T> data;
    public List<T> appended;
    /**
     * Counts setData and appendData calls together, so a test can wait until it moves past a value
     * it read earlier.
     */
    public int answers;
    public boolean lastPage;
    private final PageInfo pageInfo = new PageInfo(1, 20);

    @Override
    public void setData(List<T> data, Object loadBy) {
        this.data = data;
        answers++;
    }

    @Override
    public void appendData(List<T> data, Object loadBy) {
        appended = data;
        answers++;
    }

    public void onLastPage() {
        lastPage = true;
    }

    @Override
    public PageInfo getPageInfo() {
        // Answers the one instance built with this view, so each call sees the same object.
        return pageInfo;
    }

    @Override
    public void cancelLoading() {
    }

    @Override
    public void postShowLoading() {
    }

    @Override
    public void showLoadingDelayed(long delayMillis) {
    }
}
