/*
 * Lists a competition's basketball schedule page by page and lets the user narrow it by match
 * type. setData supplies the competition id, season id and filter types. Page 1 is requested there
 * once lazy load has finished, or in onPostLoad when an id arrived earlier.
 * BasketballDataPresenter answers through showScheduleList, whose isFirst flag decides between
 * replacing and appending, and which keeps the page counter used by load-more. Choosing a filter
 * in the picker stores its id and reloads from page 1.
 */
package basketball.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.live.model.DataMatchTypeBean;
import com.zalbenex.live.model.DataScheduleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

import app.base2.LazyFragment;
import app.live.adapter.ScheduleAdapter2;
import app.presenter.sport.BasketballDataPresenter;
import picker.ChoicePickerView;
import config.ConfigBuilder;
import listener.Listener;
import listener.OnOptionsSelectListener;
import views.BasketballDataView;

public class BasketballScheduleFragment extends LazyFragment<BasketballDataPresenter> implements BasketballDataView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ScheduleAdapter2 scheduleAdapter;
    private TextView tvFilter;
    private ChoicePickerView pickerView;
    private List<DataMatchTypeBean> filterTypes;
    /**
     * filterId 0 means no match-type filter. matchId 0 means no competition has been set yet.
     */
    private int matchId, filterId, seasonId;
    /**
     * Next page to request on load-more. showScheduleList sets it to 2 after a first load and
     * advances it after each further page.
     */
    private int page = 1;
    /**
     * The filter label's text from the layout, kept so that setData can restore it.
     */
    private CharSequence filterDefaultText;

    public static BasketballScheduleFragment newInstance() {
        BasketballScheduleFragment fragment = new BasketballScheduleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_data_schedule;
    }

    @Override
    protected void onPostLoad() {
        // Pull-to-refresh is off, so only load-more at the bottom triggers requests here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshKernel) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshKernel) {
                // Example: after the first page arrives, page is 2, so this asks for page 2. That
                // answer then moves page to 3.
                presenter.loadBasketballData(false, matchId, page, seasonId, filterId);
            }
        });
        scheduleAdapter = new ScheduleAdapter2(R.layout.item_basketball_data_schedule, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scheduleAdapter);
        if (matchId != 0) {
            presenter.loadBasketballData(true, matchId, 1, seasonId, filterId);
        }
    }

    /**
     * The screen hands each answer about the competition on: the season to read and its kinds of
     * match, the filter. A new season drops the filter chosen before.
     */
    public void setData(int matchId, int seasonId, List<DataMatchTypeBean> filterTypes) {
        this.matchId = matchId;
        this.seasonId = seasonId;
        this.filterTypes = filterTypes;
        filterId = 0;
        // tvFilter is still null when setData runs before onLazyLoad. In that case only the fields
        // are stored.
        if (null != tvFilter) {
            tvFilter.setText(filterDefaultText);
        }
        // Before lazy load completes, the request is left to onPostLoad, which checks matchId.
        if (lazyLoadDone) {
            presenter.loadBasketballData(true, matchId, 1, seasonId, filterId);
        }
    }

    @Override
    protected void onLazyLoad() {
        tvFilter = (TextView) findView(R.id.tv_filter);
        filterDefaultText = tvFilter.getText();
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_rl);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        tvFilter.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // With null or empty filter types the click is ignored and no picker opens.
                if (null == filterTypes || filterTypes.size() <= 0) {
                    return;
                }
                // names and ids are parallel lists, so the picker's row index selects from both.
                // Choosing row 1 sets the label to the second type's name and filterId to that
                // type's id.
                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < filterTypes.size(); i++) {
                    names.add(filterTypes.get(i).getName());
                    ids.add(filterTypes.get(i).getId());
                }
                pickerView = new ConfigBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvFilter.setText(names.get(options1));
                        filterId = ids.get(options1);
                        // A new filter restarts at page 1 with isFirst true, so the list is
                        // replaced rather than appended to.
                        presenter.loadBasketballData(true, matchId, 1, seasonId, filterId);
                    }
                })
                        .setCapacity(R.layout.pickerview_choose_language, new Listener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tvTitle = v.findViewById(R.id.tv_title);
                                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                                final TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                                tvTitle.setText("");
                                // Confirm hands the current choice to the selection listener
                                // through returnData and then closes. Cancel only closes, leaving
                                // filterId and the label unchanged.
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        })
                        .setCacheEnabled(false)
                        .setDiskEnabled(true)
                        .build();
                pickerView.setPicker(names);
                pickerView.show();
                break;
        }
    }

    @Override
    protected BasketballDataPresenter createPresenter() {
        return new BasketballDataPresenter(this);
    }

    @Override
    public void showScheduleList(boolean isFirst, List<DataScheduleBean> dataSchedules) {
        // A first load replaces the list and shows the empty view for a null or empty result. page
        // becomes 2 because page 1 has just been shown.
        if (isFirst) {
            refreshLayout.finishRefresh();
            page = 2;
            if (null != dataSchedules) {
                if (dataSchedules.size() > 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
                scheduleAdapter.setList(dataSchedules);
            } else {
                showEmptyView();
            }
        } else {
            // page advances whatever the result. An empty or null further page marks the end, so
            // load-more stops offering more.
            page++;
            if (null != dataSchedules && dataSchedules.size() > 0) {
                refreshLayout.finishLoadMore();
                scheduleAdapter.addData(dataSchedules);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }
}
