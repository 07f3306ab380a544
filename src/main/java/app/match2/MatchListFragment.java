/*
 * Shows a paged list of matches, filtered by a sport tab and by one of six day buttons starting
 * from today. Tab and date clicks update sportType and selectedDateIndex, then refresh sends a
 * RequestParams snapshot of page, sport and date to MatchListPresenter. Results come back with
 * that same snapshot, and shouldInterceptData compares it with the current selection. Row clicks
 * open a live room or a match detail screen, the state button toggles a reservation after a login
 * check, and EventBus reservation events patch matching rows.
 */
package app.match2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.color.MaterialColors;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DateBean;
import com.zalbenex.live.model.LiveAnchor;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.login.LoginActivity;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.DateUtils;
import com.zalbenex.live.util.DensityUtils;
import com.smallnine.live.R;

import app.live.adapter.DateSelectAdapter;
import app.binding.LiveClassifyBinding;
import app.collect.CollectHelper;
import app.core.SessionStore;
import app.live.TabViewProvider;
import app.mvp.AdapterFactory;
import app.mvp.GenericListFragment;
import event.Point2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MatchListFragment extends GenericListFragment<MatchItem, MatchListView, MatchListPresenter> implements MatchListView {

    private LiveClassifyBinding binding;
    private TextView footballTab;
    private TextView basketballTab;
    private TextView esportsTab;

    private RecyclerView dateList;
    private DateSelectAdapter dateAdapter;

    /**
     * Sport ids sent as sportType in every request; the initial sportType of 1 matches the
     * football tab, which initViews marks selected.
     */
    private final int footballId = 1;
    private final int basketballId = 2;
    private final int esportsId = 4;

    /**
     * Two formats of the same timestamp, both in the device's default locale. The display string
     * is compared in onSubsequentResume to detect a new day, and the request string is what the
     * server receives.
     */
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy MM/dd", Locale.getDefault());
    private final SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Index into dateAdapter's data; refresh, onLoadMore and shouldInterceptData all read the
     * request date from this position.
     */
    private int selectedDateIndex = 0;
    private int sportType = 1;

    public MatchListFragment() {

    }


    /**
     * Builds entries for offsets 0 to 5 from DateUtils.addDays, each holding the display string,
     * the request string and the raw timestamp. Only the first entry is selected and
     * selectedDateIndex is reset to 0, so a rebuild also moves the selection back to the first
     * day.
     */
    private List<DateBean> buildDateList() {
        List<DateBean> dates = new ArrayList<>();
        final int daysToShow = 6;
        for (int i = 0; i < daysToShow; i++) {
            DateBean dateBean = new DateBean();
            long ts = DateUtils.addDays(i);
            String displayString = displayFormat.format(ts);
            dateBean.setDate(displayString);
            dateBean.setRequestDate(requestFormat.format(ts));
            dateBean.setTimestamp(ts);
            if (i == 0) {
                selectedDateIndex = 0;
                dateBean.setSelect(true);
            }
            dates.add(dateBean);
        }
        return dates;
    }


    /**
     * With anchors, the live room of the first anchor opens by its id; a null or empty list falls
     * back to the match detail screen.
     */
    private void openLiveOrDetail(MatchItem item) {
        List<LiveAnchor> anchors = item.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            LiveAnchor anchor = anchors.get(0);
            LiveDetailActivity.start(getContext(), anchor.getId());
        } else {
            openMatchDetail(item);
        }
    }

    private void initViews() {

        View rootView = binding.getRoot();
        dateList = rootView.findViewById(R.id.rv_date);
        // Gives the date strip 8 dp rounded corners; setClipToOutline below makes the outline clip
        // the children.
        dateList.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int cornerRadius = SizeUtils.dp2px(8);
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        cornerRadius
                );
            }
        });
        dateList.setClipToOutline(true);
        footballTab = rootView.findViewById(R.id.tv_football);
        basketballTab = rootView.findViewById(R.id.tv_basketball);
        esportsTab = rootView.findViewById(R.id.tv_esports);
        footballTab.setOnClickListener(this::onFootballClick);
        basketballTab.setOnClickListener(this::onBasketballClick);
        esportsTab.setOnClickListener(this::onEsportsClick);
        footballTab.setSelected(true);
        List<DateBean> dateList = buildDateList();
        dateAdapter = new DateSelectAdapter(dateList, 2);
        dateAdapter.setOnItemClickListener(this::onDateSelected);
        // Six grid columns fit all six dates from buildDateList in a single row.
        this.dateList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        this.dateList.setAdapter(dateAdapter);
        // Posting waits for the first layout, so setListMinHeight reads a measured height instead
        // of 0.
        this.dateList.post(this::setListMinHeight);
        this.dateList.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes barBackground to reach the bottom edge of the parent's tab bar in window coordinates.
     * For example, a tab bar at window y 80 that is 48 px tall gives a height of 128 px. It needs
     * a finished layout, which is why createContentView posts it.
     */
    private void adjustHeaderHeight(View tabLayout) {
        int[] location = new int[2];
        tabLayout.getLocationInWindow(location);
        int tabBarBottom = location[1] + tabLayout.getHeight();
        // 更新barBackground的高度
        ViewGroup.MarginLayoutParams barBgParams =
                (ViewGroup.MarginLayoutParams)binding.barBackground.getLayoutParams();
        barBgParams.height = tabBarBottom;
        binding.barBackground.setLayoutParams(barBgParams);
    }

    /**
     * Each tab handler returns early when its tab is already selected, so a repeat tap causes no
     * reload. Otherwise it sets sportType, restyles all three tabs and refreshes.
     */
    private void onFootballClick(View view) {
        if (footballTab.isSelected()) {
            return;
        }
        sportType = footballId;
        setTabSelected(footballTab, true);
        setTabSelected(basketballTab, false);
        setTabSelected(esportsTab, false);
        refresh();
    }

    private void onBasketballClick(View view) {
        if (basketballTab.isSelected()) {
            return;
        }
        sportType = basketballId;
        setTabSelected(footballTab, false);
        setTabSelected(basketballTab, true);
        setTabSelected(esportsTab, false);
        refresh();
    }

    private void onEsportsClick(View view) {
        if (esportsTab.isSelected()) {
            return;
        }
        sportType = esportsId;
        setTabSelected(footballTab, false);
        setTabSelected(basketballTab, false);
        setTabSelected(esportsTab, true);
        refresh();
    }

    /**
     * Clears the old selection and marks the new one, notifying both positions so only those two
     * cells rebind, then reloads for the new date. Tapping the current date does nothing.
     */
    private void onDateSelected(BaseQuickAdapter adapter, View view, int position) {
        if (position == selectedDateIndex) {
            return;
        }
        ((DateBean)dateAdapter.getData().get(selectedDateIndex)).setSelect(false);
        dateAdapter.notifyItemChanged(selectedDateIndex);
        ((DateBean)dateAdapter.getData().get(position)).setSelect(true);
        selectedDateIndex = position;
        dateAdapter.notifyItemChanged(position);
        refresh();
    }


    /**
     * Pins the strip's minimum height to its first laid-out height, so later data changes cannot
     * shrink it below that.
     */
    private void setListMinHeight() {
        dateList.setMinimumHeight(dateList.getHeight());
    }

    public static MatchListFragment newInstance() {
        Bundle args = new Bundle();
        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changes the selected state, text color and background together, so the look stays in step
     * with isSelected, which the click handlers check.
     */
    private void setTabSelected(TextView tab, boolean selected) {
        tab.setSelected(selected);
        if (selected) {
            tab.setTextColor(MaterialColors.getColor(tab, R.attr.textColorPrimaryOnDark));
            tab.setBackgroundResource(R.drawable.bg_new_live_classify);
        } else {
            tab.setTextColor(MaterialColors.getColor(tab, R.attr.colorAccent));
            tab.setBackgroundResource(R.drawable.bg_new_live_classify_no_select);

        }
    }

    @Override
    protected void refresh() {
        // Paging is reset before currentPage is read, so the request carries the reset page
        // number. The same number goes in as the page argument and inside RequestParams, where
        // shouldInterceptData checks it later.
        getPageInfo().resetPage();
        String requestDate = dateAdapter.getData().get(selectedDateIndex).getRequestDate();
        presenter.requestPage(getPageInfo().currentPage, new RequestParams(
                getPageInfo().currentPage,
                sportType,
                requestDate
        ));
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = LiveClassifyBinding.inflate(inflater);
        // The tab bar comes from the parent fragment, so view setup and header sizing run only
        // when the parent implements TabViewProvider.
        if (getParentFragment() instanceof TabViewProvider) {
            View tabLayout = ((TabViewProvider)getParentFragment()).getTabView();
            tabLayout.post(() -> adjustHeaderHeight(tabLayout));
            initViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onSubsequentResume() {
        super.onSubsequentResume();
        List<DateBean> dates = dateAdapter.getData();
        if (dates.isEmpty()) {
            return;
        }
        DateBean dateOfIndex0 = dates.get(0);
        if (Objects.equals(dateOfIndex0.getDate(),
                displayFormat.format(DateUtils.addDays(0)))
        ) {
            return;
        }
        dateAdapter.setList(buildDateList());
        refresh();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The fixed-size hint, a 10 dp top offset per row and the click listeners are installed
        // here, before the first load.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dpToPxInt(10);
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The spinner is turned on by hand because this first load is not started by a swipe.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
        // Registration lets onReserveStateChangeEvent receive events; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onLoadMore() {
        // Uses currentPage as it stands, without a reset, and the presenter appends this result
        // instead of replacing the list.
        String requestDate = dateAdapter.getData().get(selectedDateIndex).getRequestDate();
        presenter.onLoadMore(getPageInfo().currentPage, new RequestParams(
                getPageInfo().currentPage,
                sportType,
                requestDate
        ));
    }

    @Override
    protected boolean shouldInterceptData(List<MatchItem> data, Object param) {
        if (param == null) {
            return true;
        }
        if (!(param instanceof RequestParams)) {
            return true;
        }
        RequestParams params = (RequestParams) param;
        return !(
                Objects.equals(
                        params.requestDate,
                        dateAdapter.getData().get(selectedDateIndex).getRequestDate())
                && (params.page == getPageInfo().currentPage
                && sportType == params.sportType)
        );
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            MatchItem item = adapter.getData().get(i);
            if (position.x == item.getSourceId()
                    && position.y != item.getReserve()) {
                item.setReserve(position.y);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void openMatchDetail(MatchItem item) {
        // Passes type, source id and game id separately, and also wraps the whole item in a
        // MatchDetailBase.
        MatchDetailActivity.start(getContext(), item.getType(), item.getSourceId(), item.getGameId(), new MatchDetailBase(item));
    }



    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position that no longer indexes the adapter data, such as a click delivered
        // after the list shrank.
        if (position >= this.adapter.getData().size() || position < 0) {
            return;
        }
        MatchItem item = (MatchItem) this.adapter.getData().get(position);
        if (item.getStatusType() == 1) {
            openLiveOrDetail(item);
        } else {
            openMatchDetail(item);
        }
    }

    /**
     * Only a successful result writes the returned reserve value and rebinds the row; otherwise
     * the item keeps its old state.
     */
    private void updateReserveState(MatchItem item, int position, boolean status, String s, int sourceid, int type, int result) {
        if (status) {
            item.setReserve(result);
            adapter.notifyItemChanged(position);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= this.adapter.getData().size() || position < 0) {
            return;
        }
        MatchItem item = (MatchItem) this.adapter.getData().get(position);
        // Status type 0 toggles the reservation using the current reserve value, type 1 acts like
        // a row click, and other statuses ignore the tap.
        if (view.getId() == R.id.tv_state) {
            if (item.getStatusType() == 0) {
                // A user who is not logged in is sent to login, and no reservation request is
                // made.
                if (SessionStore.isNotLoggedIn()) {
                    LoginActivity.start(requireActivity());
                    return;
                }
                // 预约
                CollectHelper.collect(presenter, item.getSourceId(), item.getType(), item.getReserve(),
                        (status, s, sourceid, type, result) -> updateReserveState(item, position, status, s, sourceid, type, result));
            }
            else if (item.getStatusType() == 1) {
                // open live or detail
                openLiveOrDetail(item);
            }
        }
    }

    private ClassifyAdapter createAdapter2() {
        // The adapter starts empty and uses the fragment's Glide request manager for logo loads.
        return new ClassifyAdapter(new ArrayList<>(), getRequestManager2());
    }

    @Override
    protected MatchListPresenter createPresenter() {
        return new MatchListPresenter(this);
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<MatchItem, BaseViewHolder>> createAdapter() {
        // The base class receives a factory rather than an adapter, so it decides when
        // createAdapter2 runs.
        return this::createAdapter2;
    }

    /**
     * Immutable snapshot of one request's page, sport and date. It travels to the presenter and
     * back with the results, so shouldInterceptData can tell stale responses from current ones.
     */
    public static class RequestParams {

        public final int page;
        public final int sportType;

        public final String requestDate;

        public RequestParams(int page, int sportType, String requestDate) {
            this.page = page;
            this.sportType = sportType;
            this.requestDate = requestDate;
        }
    }
}
