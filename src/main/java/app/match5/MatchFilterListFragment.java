/*
 * A lazily loaded list of filter groups with a side index bar, in which the user checks items and
 * confirms the choice. onLazyLoad reads the "filter" and "type" arguments, finds the views and
 * wires the confirm button. onPostLoad builds both adapters and then asks the presenter to load
 * data. showFilters, the MatchFilterListView callback, fills the group list and builds one index
 * entry per group, so index positions line up with group positions. selectedIndex links the two
 * lists: scrolling the groups moves the highlighted index entry, and tapping an entry scrolls the
 * groups.
 */
package app.match5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.live.adapter.FilterGroupAdapter;
import app.live.adapter.IndexBarAdapter;
import app.listener.ItemClickListener;
import app.presenter.sport.MatchFilterPresenter;
import views.MatchFilterListView;

import com.zalbenex.live.model.FilterBean;
import com.zalbenex.live.model.FilterInnerBean;
import com.zalbenex.live.model.IndexBarBean;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterListFragment extends LazyFragment<MatchFilterPresenter> implements MatchFilterListView {
    /**
     * Read from the "filter" argument and passed to the presenter together with listType.
     */
    private int filterPosition;
    private IndexBarAdapter indexAdapter;
    private RecyclerView indexList;
    private int listType;
    private FilterGroupAdapter matchAdapter;
    private RecyclerView matchList;
    private LinearLayoutManager matchLayoutManager;
    private TextView countText = null;
    /**
     * Position of the highlighted index entry. It starts at 0 to match the first entry showFilters
     * marks selected.
     */
    private int selectedIndex = 0;
    /**
     * Counter text state: selectedCount changes with each toggle, and both counts are reset from
     * the values passed to showFilters.
     */
    private int selectedCount = 0;
    private int maxCount = 0;

    public static MatchFilterListFragment newInstance(int filter, int type) {
        MatchFilterListFragment matchFilterListFragment = new MatchFilterListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("filter", filter);
        bundle.putInt("type", type);
        matchFilterListFragment.setArguments(bundle);
        return matchFilterListFragment;
    }

    @Override
    protected MatchFilterPresenter createPresenter() {
        return new MatchFilterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_filter_one_inner;
    }

    @Override
    protected void onLazyLoad() {
        this.filterPosition = getArguments().getInt("filter");
        this.listType = getArguments().getInt("type");
        this.matchList = (RecyclerView) findView(R.id.rv_match);
        this.indexList = (RecyclerView) findView(R.id.rv_index);
        this.countText = (TextView) findView(R.id.tv_count);
        // Collects the ids of all checked items across every group, joined by commas (checked ids
        // 3 and 7 give "3,7"). With nothing checked the click does nothing and the activity stays
        // open.
        findView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                List<FilterBean> groups = MatchFilterListFragment.this.matchAdapter.getData();
                for (int i = 0; i < groups.size(); i++) {
                    List<FilterInnerBean> list = groups.get(i).getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isCheck()) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(list.get(j).getId());
                        }
                    }
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", sb.toString());
                // The hosting activity receives result code 209 with the joined ids in the "id"
                // extra, and is then finished.
                MatchFilterListFragment.this.getActivity().setResult(209, intent);
                MatchFilterListFragment.this.getActivity().finish();
            }
        });
    }

    @Override
    protected void onPostLoad() {
        FilterGroupAdapter filterGroupAdapter = new FilterGroupAdapter(R.layout.item_match_filter_one, new ArrayList());
        this.matchAdapter = filterGroupAdapter;
        filterGroupAdapter.setOnToggleListener(new FilterGroupAdapter.ToggleListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onToggle(boolean wasChecked) {
                // A true argument decrements the count, never below zero, and false increments it.
                // The label is then rebuilt as prefix + count + "/" + maxCount + suffix.
                if (wasChecked) {
                    if (MatchFilterListFragment.this.selectedCount > 0) {
                        MatchFilterListFragment.this.selectedCount--;
                    }
                } else {
                    MatchFilterListFragment.this.selectedCount++;
                }
                MatchFilterListFragment.this.countText.setText(MatchFilterListFragment.this.getString(R.string.match_select_count) + MatchFilterListFragment.this.selectedCount + "/" + MatchFilterListFragment.this.maxCount + MatchFilterListFragment.this.getString(R.string.match_field));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.matchLayoutManager = linearLayoutManager;
        this.matchList.setLayoutManager(linearLayoutManager);
        this.matchList.setAdapter(this.matchAdapter);
        this.matchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs when the scroll state changes, not for every scrolled pixel. -1 means
                // nothing is visible. Because index entries and groups share positions, the first
                // visible group's position is also the index entry to highlight.
                int findFirstVisibleItemPosition = MatchFilterListFragment.this.matchLayoutManager.findFirstVisibleItemPosition();
                if (findFirstVisibleItemPosition != -1 && findFirstVisibleItemPosition != MatchFilterListFragment.this.selectedIndex) {
                    MatchFilterListFragment.this.indexAdapter.getItem(MatchFilterListFragment.this.selectedIndex).setSelect(false);
                    MatchFilterListFragment.this.indexAdapter.getItem(findFirstVisibleItemPosition).setSelect(true);
                    MatchFilterListFragment.this.indexAdapter.notifyDataSetChanged();
                    MatchFilterListFragment.this.selectedIndex = findFirstVisibleItemPosition;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        IndexBarAdapter indexBarAdapter = new IndexBarAdapter(R.layout.item_match_filter_one_index, new ArrayList());
        this.indexAdapter = indexBarAdapter;
        indexBarAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // -1 is ignored so it is never used as an adapter position.
                if (position == -1) {
                    return;
                }
                MatchFilterListFragment.this.indexAdapter.getItem(position).setSelect(true);
                MatchFilterListFragment.this.indexAdapter.getItem(MatchFilterListFragment.this.selectedIndex).setSelect(false);
                MatchFilterListFragment.this.indexAdapter.notifyDataSetChanged();
                // An offset of 0 places the chosen group at the top edge of the list.
                MatchFilterListFragment.this.matchLayoutManager.scrollToPositionWithOffset(position, 0);
                MatchFilterListFragment.this.selectedIndex = position;
            }
        });
        this.indexList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.indexList.setAdapter(this.indexAdapter);
        // Requested only after both adapters exist, because showFilters writes into them.
        this.presenter.loadMatchFilter(this.filterPosition, this.listType);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void showFilters(List<FilterBean> list, List<FilterBean> secondList, int total, int selected) {
        if (list != null) {
            this.matchAdapter.setList(list);
            ArrayList indexItems = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                FilterBean filterBean = list.get(i);
                IndexBarBean indexBarBean = new IndexBarBean();
                indexBarBean.setName(filterBean.getName());
                boolean first = true;
                if (i != 0) {
                    first = false;
                }
                indexBarBean.setSelect(first);
                indexItems.add(indexBarBean);
            }
            this.indexAdapter.setList(indexItems);
        }
        // The counts come from the loaded data and replace any that earlier toggles had adjusted.
        this.selectedCount = selected;
        this.maxCount = total;
        this.countText.setText(getString(R.string.match_select_count) + selected + "/" + total + getString(R.string.match_field));
    }
}
