/*
 * Binds one list row that holds a TabLayout of match groups above a horizontal RecyclerView of the
 * selected group's matches. The shared state is MatchListItem.selectedGroup: the tab listener
 * writes it, both binds read it, and getChangePayload copies it by name onto the replacement item,
 * so the chosen tab survives a data refresh. onViewHolderCreated must run first, because it gives
 * the RecyclerView its layout manager and wires the todayMatch button; convert then binds the tabs
 * before the list. A reserve tap goes to the subclass's requestReserve, whose callback patches the
 * adapter rows, while Point2 payloads patch reserve values in place without a rebind.
 */
package com.zalbenex.live.ui.provider;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.main.live.recommend.MatchGroup;
import com.zalbenex.live.ui.main.live.recommend.MatchItem;
import com.zalbenex.live.ui.main.live.recommend.MatchRecommendAdapter;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.AppLog;
import com.smallnine.live.R;
import app.core.SessionStore;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.ui.image2.ImageLoader2;
import event.Point2;
import callback.ReserveCallback;

import java.util.List;
import java.util.Objects;

public abstract class MatchListProvider2 extends ItemProvider<MatchListProvider2.MatchListItem> {

    /**
     * Right-hand offset added after each match card by the decoration in bindRecyclerView.
     */
    private final int itemSpacing = SizeUtils.dp2px(10);
    /**
     * Used as both the width and the height when each tab icon is loaded.
     */
    private final int tabSpacing = SizeUtils.dp2px(20);
    /**
     * Shared by the match adapter and the tab icon loads.
     */
    private final RequestManager requestManager;

    public MatchListProvider2(
            LifecycleOwner owner, RequestManager requestManager
    ) {
        this.requestManager = requestManager;
    }

    /**
     * When the RecyclerView already has a MatchRecommendAdapter, this only swaps its list, so
     * recycled rows keep their adapter and listeners. Only the first bind of a view builds the
     * adapter, wires the clicks and scrolls to the current match.
     */
    private void bindRecyclerView(
            BaseViewHolder holder,
            MatchListItem item
    ) {
        if (AppManager.isDebug()) {
            AppLog.debug("MatchListProvider", "convertRecyclerView");
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        MatchRecommendAdapter adapter;
        if (recyclerView.getAdapter() instanceof MatchRecommendAdapter) {
            adapter = (MatchRecommendAdapter) recyclerView.getAdapter();
            adapter.setList(item.selectedGroup.getMatches());
        } else {
            adapter = new MatchRecommendAdapter(
                    item.selectedGroup.getMatches(),
                    requestManager
            );
            adapter.setOnItemClickListener(this::onMatchClick);
            // The lambda passes on the typed adapter captured here, not the wildcard one the
            // library supplies, so onReserveClick can read MatchItem rows.
            adapter.setOnItemChildClickListener(
                    (adapter1, view, position) -> dispatchChildClick(
                            adapter,
                            adapter1,
                            view,
                            position
                    )
            );
            // Keeps a second decoration off a view that already has one, which would otherwise
            // double the gap if this branch ran again.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect,
                            View view,
                            RecyclerView parent,
                            RecyclerView.State state
                    ) {
                        outRect.right = itemSpacing;
                    }
                });
            }
            recyclerView.setAdapter(adapter);
            // Scrolling happens only when the adapter is first created; the payload path in convert()
            // scrolls again for groups with matchsType 1.
            scrollToGroup(item.selectedGroup, recyclerView);
        }
    }

    private void dispatchChildClick(
            MatchRecommendAdapter matchRecommendAdapter,
            BaseQuickAdapter<?, ?> adapter1,
            View view,
            int position
    ) {
        onReserveClick(matchRecommendAdapter, view, position);
    }

    /**
     * Reuses tab views by index and only adds or removes the difference, so rebinding a recycled
     * row with new groups does not rebuild the whole strip. Example: with 5 existing tabs and 3
     * groups, tabs 0 to 2 get new tags and text, then tabs 4 and 3 are removed.
     */
    private void bindTabLayout(
            BaseViewHolder holder,
            MatchListItem item
    ) {
        if (AppManager.isDebug()) {
            AppLog.debug("MatchListProvider", "convertTabLayout");
        }
        TabLayout tab = holder.getView(R.id.tabCupMatch);
        // The selection listener reads the item back from this tag through the tab's parent.
        tab.setTag(item);
        // Clearing before the loop means the select() calls below fire no listener left over from
        // an earlier bind of this recycled holder. The new listener is added only after the loop,
        // so restoring the selection does not swap the list.
        tab.clearOnTabSelectedListeners();
        List<MatchGroup> groups = item.getData();
        for (int i = 0; i < groups.size(); i++) {
            MatchGroup group = groups.get(i);
            TabLayout.Tab tabItem;
            if (tab.getTabCount() > i) {
                tabItem = tab.getTabAt(i);
            } else {
                tabItem = tab.newTab();
                tabItem.setCustomView(R.layout.item_tab_cup_match);
                tab.addTab(tabItem);
            }
            tabItem.setTag(group);
            tabItem.setText(group.getName());
            ImageLoader2.loadTabIcon(
                    requestManager,
                    group.getIconIn(),
                    tabItem,
                    tabSpacing,
                    tabSpacing
            );
            // Clears the long-press tooltip on the tab view; the listener clears it again on each
            // select, unselect and reselect.
            TooltipCompat.setTooltipText(tabItem.view, null);

            // Matches by name, not by reference, so a selectedGroup carried over by
            // getChangePayload still finds its tab. If names repeat, the last matching tab ends up
            // selected. If none match, no tab is selected here and todayMatch keeps its old
            // visibility.
            if (Objects.equals(item.selectedGroup.getName(), group.getName())) {
                tabItem.select();
                // The todayMatch button is shown only for a group whose matchsType is 1.
                holder.setVisible(
                        R.id.todayMatch,
                        item.selectedGroup.getMatchsType() == 1
                );
            }
        }
        if (tab.getTabCount() > groups.size()) {
            // Removes tabs from the end backwards so each index stays valid while tabs are
            // dropped.
            for (int i = tab.getTabCount() - 1;
                 i >= groups.size(); i--) {
                tab.removeTabAt(i);
            }
        }

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                TooltipCompat.setTooltipText(tabItem.view, null);
                // Skips the update unless the TabLayout carries a MatchListItem tag and the tab
                // carries a MatchGroup tag; the loop above sets both.
                if (tabItem.parent.getTag() instanceof MatchListItem && tabItem.getTag() instanceof MatchGroup) {
                    MatchListItem item = (MatchListItem) tabItem.parent.getTag();
                    MatchGroup group = (MatchGroup) tabItem.getTag();
                    if (AppManager.isDebug()) {
                        AppLog.debug(
                                "MatchListProvider",
                                "onTabSelected: " + Integer.toHexString(System.identityHashCode(item))
                        );
                        AppLog.debug("MatchListProvider", "onTabSelected " + group.getName());
                    }
                    // 更新数据
                    item.selectedGroup = group;
                    // Uses the holder captured at bind time, and swaps the list only if
                    // bindRecyclerView has already attached a MatchRecommendAdapter.
                    RecyclerView matchRecyclerView = holder.getView(R.id.recyclerView);
                    if (matchRecyclerView.getAdapter() instanceof MatchRecommendAdapter) {
                        MatchRecommendAdapter adapter = (MatchRecommendAdapter) matchRecyclerView.getAdapter();
                        adapter.setList(group.getMatches());
                    }
                    holder.setVisible(R.id.todayMatch, item.selectedGroup.getMatchsType() == 1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {
                TooltipCompat.setTooltipText(tabItem.view, null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {
                TooltipCompat.setTooltipText(tabItem.view, null);
            }
        });
    }

    /**
     * For each tab that is selected and that carries a MatchGroup, this scrolls to that group's
     * current match. An indexOf result of -1 means the match is not in the list, and nothing
     * scrolls.
     */
    private static void scrollToSelectedTab(
            TabLayout tabLayout,
            RecyclerView recyclerView,
            View view
    ) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.isSelected() && tab.getTag() instanceof MatchGroup) {
                MatchGroup group = (MatchGroup) tab.getTag();
                int pos = group.getMatches().indexOf(group.getCurrentMatch());
                if (pos >= 0) {
                    recyclerView.smoothScrollToPosition(pos);
                }
            }
        }
    }

    /**
     * Does nothing for a null group, or when the current match is not in the group's list.
     * Otherwise it smooth-scrolls to that index, so a current match at index 3 scrolls to position
     * 3.
     */
    private static void scrollToGroup(
            MatchGroup group,
            RecyclerView recyclerView
    ) {
        if (group == null) {
            return;
        }
        int currentIndex = group.getMatches().indexOf(group.getCurrentMatch());
        if (currentIndex >= 0) {
            recyclerView.smoothScrollToPosition(currentIndex);
        }
    }

    /**
     * Subclasses implement this to send the reservation. The sourceId, type and reserve the
     * callback receives are what updateReserveState uses to find and update the rows.
     */
    public abstract void requestReserve(
            int sourceId,
            int type,
            int reserve,
            ReserveCallback onReserveListener
    );

    public void onReserveClick(
            MatchRecommendAdapter adapter,
            View view,
            int position
    ) {
        // Only the tv_reserve child acts. A sourceId of zero or less, or a statusType other than
        // 0, returns without a request.
        if (view.getId() == R.id.tv_reserve) {
            MatchItem item = adapter.getItem(position);
            int sourceId = item.getSourceId();
            if (sourceId <= 0) {
                return;
            }
            if (item.getStatusType() != 0) {
                return;
            }
            // 去登录
            if (SessionStore.isNotLoggedIn()) {
                // A logged-out user is sent to the login screen and no request is made.
                LoginActivity.start(getContext());
                return;
            }
            this.requestReserve(
                    sourceId,
                    item.getType(),
                    item.getReserve(),
                    (success, msg, sourceId1, type, reserve) -> updateReserveState(
                            adapter,
                            success,
                            msg,
                            sourceId1,
                            type,
                            reserve
                    )
            );
        }
    }

    /**
     * Every row whose sourceId and type both match gets the new reserve value. pos ends at the
     * last such row, and when no row matches, nothing is notified.
     */
    private static void updateReserveState(
            MatchRecommendAdapter adapter,
            boolean successStart,
            String msg,
            int sourceId,
            int type,
            int reserve
    ) {
        int pos = -1;
        List<MatchItem> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            MatchItem matchItem = items.get(i);
            if (matchItem.getSourceId() == sourceId
                    && matchItem.getType() == type) {
                pos = i;
                matchItem.setReserve(reserve);
            }
        }
        if (pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * A match with at least one anchor opens the live screen for the first anchor's id. With an
     * empty anchor list it opens the match detail screen, passing the item's type, sourceId and
     * gameId and a MatchDetailBase built from the item.
     */
    public void onMatchClick(
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position
    ) {
        MatchItem item = (MatchItem) adapter.getItem(position);
        List<LiveAnchor> anchors = item.getAnchors();
        if (!anchors.isEmpty()) {
            LiveAnchor anchor = anchors.get(0);
            LiveDetailActivity.start(getContext(), anchor.getId());
        } else {
            MatchDetailActivity.start(
                    getContext(),
                    item.getType(),
                    item.getSourceId(),
                    item.getGameId(),
                    new MatchDetailBase(item)
            );
        }
    }

    /**
     * The same layout id serves as both view type and layout, and MatchListItem.getItemType
     * returns it too.
     */
    @Override
    public int getItemViewType() {
        return R.layout.item_recommend_match_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_match_list;
    }

    /**
     * Runs once per holder, so the layout manager and the todayMatch click listener set here
     * outlive later binds.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onViewHolderCreated(holder, viewType);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Turns off nested scrolling so this horizontal list does not take part in the outer
        // list's nested scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false
        ));
        TabLayout tabLayout = holder.getView(R.id.tabCupMatch);
        // A null tint leaves the tab icons in their loaded colors.
        tabLayout.setTabIconTint(null);
        if (AppManager.isDebug()) {
            AppLog.debug("MatchListProvider", "onViewHolderCreated");
        }
        // The tabLayout and recyclerView captured here belong to this holder, and the scroll
        // target is read from whichever tab is selected when the button is clicked.
        holder.getView(R.id.todayMatch).setOnClickListener(v -> {
            scrollToSelectedTab(tabLayout, recyclerView, v);
        });
    }

    /**
     * Full bind: the tabs first, then the match list for the selected group.
     */
    @Override
    public void convert(
            BaseViewHolder holder,
            MatchListItem item
    ) {
        if (AppManager.isDebug()) {
            AppLog.debug("MatchListProvider", "convert");
        }
        bindTabLayout(holder, item);
        bindRecyclerView(holder, item);
    }

    /**
     * A Point2 payload's x is matched against sourceId and its y is written as the reserve value.
     * This happens first in the visible adapter, with a redraw for each changed row, then in every
     * group so other tabs later show the same value. Any Point2 in the list skips the full rebind.
     * Other payloads, such as the 1 from getChangePayload, rebind the tabs and list and scroll
     * when matchsType is 1.
     */
    @Override
    public void convert(
            BaseViewHolder holder,
            MatchListItem item,
            List<?> payloads
    ) {
        if (AppManager.isDebug()) {
            AppLog.debug(
                    "MatchListProvider",
                    "convert payloads  " + Integer.toHexString(System.identityHashCode(item))
            );
        }
        boolean reserveHandled = false;
        for (Object o : payloads) {
            if (o instanceof Point2) {
                Point2 diff = (Point2) o;
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                if (recyclerView.getAdapter() instanceof MatchRecommendAdapter) {
                    MatchRecommendAdapter adapter =
                            (MatchRecommendAdapter) recyclerView.getAdapter();
                    List<MatchItem> matches = adapter.getData();
                    for (int i1 = 0; i1 < matches.size(); i1++) {
                        MatchItem matchItem = matches.get(i1);
                        // Only sourceId is compared here, so every row with that id is updated
                        // whatever its type.
                        if (matchItem.getSourceId() == diff.x) {
                            if (matchItem.getReserve() != diff.y) {
                                matchItem.setReserve(diff.y);
                                recyclerView.getAdapter().notifyItemChanged(i1);
                            }
                        }
                    }
                }
                for (int j = 0; j < item.getData().size(); j++) {
                    MatchGroup group = item.getData().get(j);
                    for (int i = 0; i < group.getMatches().size(); i++) {
                        MatchItem matchItem = group.getMatches().get(i);
                        if (matchItem.getSourceId() == diff.x) {
                            if (matchItem.getReserve() != diff.y) {
                                matchItem.setReserve(diff.y);
                            }
                        }
                    }
                }
                reserveHandled = true;
            }
        }
        if (reserveHandled) {
            return;
        }
        bindTabLayout(holder, item);
        bindRecyclerView(holder, item);
        if (item.selectedGroup.getMatchsType() == 1) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            scrollToGroup(item.selectedGroup, recyclerView);
        }
    }


    /**
     * Row model for the match block; getItemType2 returns spanSize, which is 2 here.
     */
    public static class MatchListItem implements ListItem<List<MatchGroup>> {

        private int spanSize = 2;
        private final List<MatchGroup> groups;
        public MatchGroup selectedGroup;

        public MatchListItem(
                List<MatchGroup> groups
        ) {
            this.groups = groups;
            // Defaults to the first group, so an empty list makes List.get(0) throw.
            selectedGroup = groups.get(0);
        }

        @Override
        public boolean isSameItem(ListItem<?> newItem) {
            // Any two MatchListItems count as the same row, so a refresh updates the existing
            // holder instead of replacing it.
            return newItem instanceof MatchListItem;
        }

        @Override
        public boolean isContentSame(ListItem<List<MatchGroup>> newItem) {
            // Always reports a content change, so the diff always asks getChangePayload.
            return false;
        }

        /**
         * Example: an old selection named "A" and new groups [B, A] give the new item its second
         * group and return 1. That value is not a Point2, so the payload convert rebinds the tabs
         * and list. An empty or unmatched name returns null, and the new item keeps its first
         * group. The cast assumes newItem is a MatchListItem.
         */
        @Override
        public Object getChangePayload(ListItem<List<MatchGroup>> newItem) {
            String selectTitle = selectedGroup.getName();
            if (AppManager.isDebug()) {
                AppLog.debug(
                        "MatchListProvider",
                        "getChangePayload oldItem:" + Integer.toHexString(System.identityHashCode(this))
                );
                AppLog.debug(
                        "MatchListProvider",
                        "getChangePayload newItem:" + Integer.toHexString(System.identityHashCode(newItem))
                );
                AppLog.debug("MatchListProvider", "old selectTitle:" + selectTitle);
            }
            // carry the selected group over to the new item
            for (MatchGroup data : newItem.getData()) {
                if (!TextUtils.isEmpty(selectTitle) && Objects.equals(
                        selectTitle,
                        data.getName()
                )) {
                    ((MatchListItem) newItem).selectedGroup = data;
                    if (AppManager.isDebug()) {
                        AppLog.debug("MatchListProvider", "new selectTitle:" + data.getName());
                    }
                    return 1;
                }
            }
            return null;
        }

        @Override
        public List<MatchGroup> getData() {
            return groups;
        }

        @Override
        public int getItemType() {
            return R.layout.item_recommend_match_list;
        }

        @Override
        public int getItemType2() {
            return spanSize;
        }
    }
}
