/*
 * Shows a two-pane view for one match: a list of company rows on the left and the selected row's
 * detail items on the right. initViews reads the match id, match type, entry type and preferred
 * company from the intent. initListeners builds both adapters and asks the presenter to load, and
 * showIndexList fills both panes once data arrives. Tapping a row moves the selected flag and
 * swaps the detail list. selectedIndex is shared between the load callback and the click handler.
 */
package com.zalbenex.live.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.adapter.BasketballIndexDetailAdapter;
import app.live.adapter.BasketballIndexListAdapter;
import app.presenter.sport.BasketballIndexPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.model.BasketballIndexListBean;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.zalbenex.live.view.MvpActivity;
import com.smallnine.live.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import views.RangqiuIndexView;

import java.util.ArrayList;
import java.util.List;

public class RangqiuIndexDetailActivity extends MvpActivity<BasketballIndexPresenter> implements RangqiuIndexView, View.OnClickListener {

    private int selectedIndex;//记录用户选中的index
    private int enterType;
    /**
     * Compared with each row's getCompany_id in showIndexList to pick the starting row; it is 0 if
     * the extra is absent.
     */
    private int companyId;
    private RecyclerView indexRecycler;
    private RecyclerView detailRecycler;
    private BasketballIndexListAdapter companyAdapter;
    private BasketballIndexDetailAdapter detailAdapter;
    private int matchId = 0;
    private int matchType = 0;

    @Override
    protected BasketballIndexPresenter createPresenter() {
        return new BasketballIndexPresenter(this);
    }

    @Override
    protected void initViews() {
        // enterType is used only as an argument to the presenter's load call, together with
        // matchId and matchType.
        enterType = getIntent().getIntExtra("enterType", 0);
        companyId = getIntent().getIntExtra("companyId", 0);
        matchId = getIntent().getIntExtra("id", 0);
        matchType = getIntent().getIntExtra("type", 0);
        setTitleText(ResUtils.getContextString(this, R.string.rangqiu_index_detail));
        indexRecycler = findViewById(R.id.rv_index);
        detailRecycler = findViewById(R.id.rv_detail);
    }

    @Override
    protected void initListeners() {
        // Reset to 0 before any data exists, so if no row matches companyId, the first tap clears
        // the flag on row 0.
        selectedIndex = 0;
        companyAdapter = new BasketballIndexListAdapter(R.layout.item_index_detail_company, new ArrayList<>());
        companyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The old row is cleared before the new one is flagged, so tapping the already
                // selected row ends with it still selected.
                companyAdapter.getItem(selectedIndex).setSelected(false);
                companyAdapter.getItem(position).setSelected(true);
                selectedIndex = position;
                // Two rows change state, so the whole list is redrawn rather than a single item.
                companyAdapter.notifyDataSetChanged();
                detailAdapter.setList(companyAdapter.getItem(position).getList());
            }
        });
        indexRecycler.setLayoutManager(new LinearLayoutManager(this));
        indexRecycler.setAdapter(companyAdapter);
        detailAdapter = new BasketballIndexDetailAdapter(R.layout.item_index_detail, new ArrayList<>());
        detailRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailRecycler.setAdapter(detailAdapter);
        // The load starts only after both adapters exist, because showIndexList writes to both of
        // them.
        presenter.loadBasketballIndex(enterType, matchId, matchType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rangqiu_index_detail;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String str) {
        // Messages from the presenter are shown as short toasts.
        ToastUtils.showShortToast(str);
    }

    @Override
    public void showIndexList(List<BasketballIndexListBean> data) {
        // A null result leaves both panes as they were.
        if (data != null) {
            companyAdapter.setList(data);
            // Rows are marked only when the first entry has a detail list. companyId from the
            // intent picks the row that starts selected, whose moves are shown. If no row
            // matches, selectedIndex keeps its value and no row is flagged.
            if (data.size() > 0 && data.get(0).getList() != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (companyId == data.get(i).getCompany_id()) {
                        selectedIndex = i;
                        data.get(i).setSelected(true);
                        break;
                    }
                }
                // With companyId 7 and rows whose ids are 3, 7 and 9, selectedIndex becomes 1 and
                // the second row's list fills the detail pane.
                detailAdapter.setList(data.get(selectedIndex).getList());
            }
        }
    }
}
