/*
 * Renders one list row that holds a horizontal RecyclerView of hot anchors, and opens an anchor's
 * detail screen on tap. onViewHolderCreated gives each row holder its horizontal layout manager
 * once. On first bind, convert installs a LiveAnchorAdapter2; later binds only swap its list.
 * HotAnchorItem makes the diff treat any two such items as the same row with changed content, and
 * hands back the rv_anchor id as payload. The payload convert then replaces the nested list in
 * place instead of rebinding the whole row.
 */
package com.zalbenex.live.ui.provider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.smallnine.live.R;

import app.live.adapter.LiveAnchorAdapter2;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import front.FrontLiveBean;

import java.util.List;

public class HotAnchorProvider extends ItemProvider<HotAnchorProvider.HotAnchorItem> {
    private final RequestManager requestManager;

    @Override
    public int getItemViewType() {
        // The layout id doubles as the view type and matches HotAnchorItem.getItemType, which is
        // how the multi-type adapter routes these items here.
        return R.layout.layout_recommend_hot_achors;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recommend_hot_achors;
    }

    public HotAnchorProvider(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        RecyclerView rvAnchor = holder.getView(R.id.rv_anchor);
        rvAnchor.setHasFixedSize(true);
        // Set at creation rather than in convert, so a recycled holder keeps its layout manager
        // and only its data changes.
        rvAnchor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void convert(BaseViewHolder holder, HotAnchorItem item) {
        RecyclerView rvAnchor = holder.getView(R.id.rv_anchor);
        RecyclerView.Adapter adapter = rvAnchor.getAdapter();
        // A reused holder already carries the adapter and its click listener, so only the data is
        // replaced; the listener is attached once, when the adapter is created.
        if (adapter instanceof LiveAnchorAdapter2) {
            ((LiveAnchorAdapter2) adapter).setList(item.getData());
        } else {
            LiveAnchorAdapter2 hotAnchorAdapter = new LiveAnchorAdapter2(item.getData(), requestManager);
            hotAnchorAdapter.setOnItemClickListener(this::openAnchorDetail);
            rvAnchor.setAdapter(hotAnchorAdapter);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HotAnchorItem item, List<?> payloads) {
        // Acts only on the rv_anchor payload from HotAnchorItem.getChangePayload, and only if the
        // nested adapter already exists; other payloads leave the row as it is.
        if (payloads.contains(R.id.rv_anchor)){
            RecyclerView rvAnchor = holder.getView(R.id.rv_anchor);
            RecyclerView.Adapter adapter = rvAnchor.getAdapter();
            if (adapter instanceof LiveAnchorAdapter2) {
                ((LiveAnchorAdapter2) adapter).setList(item.getData());
            }
        }
    }

    private void openAnchorDetail(BaseQuickAdapter adapter, View view, int position) {
        LiveAnchorAdapter2 hotAnchorAdapter = (LiveAnchorAdapter2) adapter;
        FrontLiveBean liveBean = (FrontLiveBean) hotAnchorAdapter.getData().get(position);
        LiveDetailActivity.start(getContext(), liveBean.getAnchorId());
    }

    public static class HotAnchorItem implements ListItem<List<FrontLiveBean>> {
        private final List<FrontLiveBean> data;
        private int spanSize = 2;

        public HotAnchorItem(List<FrontLiveBean> data) {
            this.data = data;
        }

        @Override
        public List<FrontLiveBean> getData() {
            return data;
        }

        @Override
        public boolean isSameItem(ListItem<?> other) {
            // Any two hot-anchor items count as the same row; with isContentSame returning false,
            // each new list yields a change carrying the rv_anchor payload.
            return other instanceof HotAnchorItem;
        }

        @Override
        public boolean isContentSame(ListItem<List<FrontLiveBean>> other) {
            return false;
        }

        @Override
        public int getItemType2() {
            return spanSize;
        }

        @Override
        public int getItemType() {
            return R.layout.layout_recommend_hot_achors;
        }

        @Override
        public Object getChangePayload(ListItem<List<FrontLiveBean>> other) {
            return R.id.rv_anchor;
        }
    }
}
