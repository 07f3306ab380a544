/*
 * Lists matches of one sport ("matchType") and one list type ("type") through a paging presenter.
 * Each request carries a copy of the arguments plus the current page and selected date. Only list
 * types 2 and 3 get a six-day date strip: type 2 runs from today forward, type 3 from today
 * backward. Tapping a date, or the calendar day rolling over between resumes, reloads the list.
 * Responses whose page or date no longer match the current state are intercepted, so a slow reply
 * for an old date cannot overwrite newer data. While the view exists, the fragment listens on the
 * default EventBus for collect-state changes and patches the matching row in place.
 */
package app.match3;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.DateBean;
import com.zalbenex.live.util.DateUtils;
import com.zalbenex.live.util.DensityUtils;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.hotmatch.ItemCountView;
import app.live.adapter.DateSelectAdapter;
import app.match.presenter.ChannelListPresenter;
import app.model.match.MatchInfo;
import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import event.Point2;
import ui.host.RecyclerHolderProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MatchListFragment2
        extends BindingGenericListFragment<MatchInfo, ItemCountView, ChannelListPresenter>
        implements ItemCountView {
    /**
     * The first pattern is the label compared in onSubsequentResume. The second goes into the
     * request bundle as "date".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MM/dd", Locale.getDefault());
    private final SimpleDateFormat requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Index of the selected entry in adapter3's data. buildDateList resets it to today's position.
     */
    private int selectedIndex = 0;
    private DateSelectAdapter adapter3;

    private List<DateBean> buildDateList() {
        List<DateBean> beans = new ArrayList<>();
        // Type 2 builds today..today+5 in order, so today sits at index 0. Every other type
        // prepends today..today-5, leaving the oldest day first and today last: i=0 is inserted
        // first, pushed back five times, and ends at index 5, which is why selectedIndex becomes
        // 5.
        if (getListType() == 2) {
            for (int i = 0; i < 6; i++) {
                long nextDay = DateUtils.addDays(i);
                DateBean dateBean = new DateBean();
                dateBean.setDate(dateFormat.format(nextDay));
                dateBean.setRequestDate(requestDateFormat.format(nextDay));
                dateBean.setTimestamp(nextDay);
                if (i == 0) {
                    selectedIndex = 0;
                    dateBean.setSelect(true);
                }
                beans.add(dateBean);
            }
        } else {
            for (int i = 0; i < 6; i++) {
                long nextDay = DateUtils.subtractDays(i);
                DateBean dateBean = new DateBean();
                dateBean.setDate(dateFormat.format(nextDay));
                dateBean.setRequestDate(requestDateFormat.format(nextDay));
                dateBean.setTimestamp(nextDay);
                if (i == 0) {
                    selectedIndex = 5;
                    dateBean.setSelect(true);
                }
                beans.add(0, dateBean);
            }
        }

        return beans;
    }

    /**
     * Returns "" for list types without a strip, or if selectedIndex falls outside the data. An
     * empty date is then what gets sent and compared in shouldInterceptData.
     */
    private String getSelectedRequestDate() {
        if (adapter3 == null) return "";
        if (adapter3.getData().isEmpty()) return "";
        if (adapter3.getData().size() <= selectedIndex || selectedIndex < 0)
            return "";
        return adapter3.getData().get(selectedIndex).getRequestDate();
    }

    /**
     * The ViewStub can be inflated only once, so this must run only on the first resume.
     */
    private void setupDateRecycler() {
        if (getListType() == 2 || getListType() == 3) {
            binding.viewStub.setLayoutResource(R.layout.layout_date_recycler_view);
            View inflate = binding.viewStub.inflate();
            List<DateBean> dates = buildDateList();
            adapter3 = new DateSelectAdapter(dates, getListType());
            adapter3.setOnItemClickListener(this::onDateSelected);
            RecyclerView dateRv = (RecyclerView) inflate.findViewById(R.id.rv_date);
            dateRv.setVisibility(View.VISIBLE);
            // Six spans match the six dates, which places the whole strip on a single row.
            dateRv.setLayoutManager(new GridLayoutManager(getContext(), 6));
            dateRv.setAdapter(adapter3);
            dateRv.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 设置圆角半径
                    int radius = SizeUtils.dp2px(8f);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            // Clipping to the 8dp rounded outline keeps the item backgrounds inside the rounded
            // corners.
            dateRv.setClipToOutline(true);
        }
    }

    private void onDateSelected(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        // Tapping the selected date does nothing. Otherwise the old item is cleared through the
        // old selectedIndex, so the index can only be overwritten after both rows are notified.
        if (pos == selectedIndex) return;
        adapter3.getItem(selectedIndex).setSelect(false);
        adapter3.getItem(pos).setSelect(true);
        adapter3.notifyItemChanged(pos);
        adapter3.notifyItemChanged(selectedIndex);
        selectedIndex = pos;
        // This reloads from page one for the newly selected date.
        this.refresh();
    }

    public static MatchListFragment2 newInstance(int type, int listType) {
        MatchListFragment2 fragment = new MatchListFragment2();
        Bundle args = new Bundle();
        // The list type is stored under "type" and the sport under "matchType"; getListType and
        // getMatchType read these keys.
        args.putInt("type", listType);
        args.putInt("matchType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createEmptyView() {
        View emptyView = super.createEmptyView();
        TextView emptyViewTextView = emptyView.findViewById(R.id.tv_empty);
        // List type 4 gets the empty-collection message, while all other types get the common one.
        if (getListType() == 4) {
            emptyViewTextView.setText(ResUtils.getAppString(R.string.empty_match_collect));
        } else {
            emptyViewTextView.setText(ResUtils.getAppString(R.string.empty_common));
        }

        return emptyView;
    }


    @Override
    protected void refresh() {
        // The arguments are copied, so "page" and "date" stay in the request bundle and never
        // touch the fragment's own arguments. Keys such as "ids" from applyFilter still ride
        // along.
        getPageInfo().resetPage();
        Bundle arg = new Bundle(ensureArguments());
        arg.putInt("page", getPageInfo().currentPage);
        arg.putString("date", getSelectedRequestDate());
        presenter.requestPage(getPageInfo().currentPage, arg);
    }


    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        // List type 4 loads here rather than in onFirstResume, which skips it.
        if (getListType() == 4) {
            binding.swipeLayout.setRefreshing(true);
            this.refresh();
        }
    }

    @Override
    public void onSubsequentResume() {
        super.onSubsequentResume();
        // The strip is rebuilt only when the day has changed since it was built. Type 2 checks its
        // first entry against today, while type 3 checks its last entry. Example: a type-3 strip
        // built yesterday ends with yesterday's label, so it is rebuilt and the selection jumps
        // back to today at index 5 before reloading.
        if (adapter3 != null && !adapter3.getData().isEmpty()) {
            List<DateBean> dates = adapter3.getData();
            if (getListType() == 2) {
                DateBean item0 = dates.get(0);
                String todayDate = dateFormat.format(DateUtils.addDays(0));
                if (!Objects.equals(item0.getDate(), todayDate)) {
                    adapter3.setList(buildDateList());
                    this.refresh();
                }
            } else {
                DateBean lastItem = dates.get(dates.size() - 1);
                String todayDate = dateFormat.format(DateUtils.subtractDays(0));
                if (!Objects.equals(lastItem.getDate(), todayDate)) {
                    adapter3.setList(buildDateList());
                    this.refresh();
                }
            }
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // The item view pool is shared with sibling pages only when the parent provides one.
        if (getParentFragment() instanceof RecyclerHolderProvider) {
            binding.recyclerView.setRecycledViewPool(((RecyclerHolderProvider) getParentFragment()).getViewHolder());
        }
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtils.dpToPxInt(8);
            }
        });
        setupDateRecycler();
        binding.swipeLayout.setRefreshing(true);
        // List type 4 skips the request here and loads in onResumeFinished.
        if (getListType() != 4) {
            binding.swipeLayout.setRefreshing(true);
            this.refresh();
        }
        // The guard avoids registering twice, which EventBus rejects. The matching unregister
        // happens in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onLoadMore() {
        // Same bundle shape as refresh, but the page counter is not reset, so the current page is
        // requested.
        Bundle arg = new Bundle(ensureArguments());
        arg.putInt("page", getPageInfo().currentPage);
        arg.putString("date", getSelectedRequestDate());
        presenter.onLoadMore(getPageInfo().currentPage, arg);
    }

    @Override
    protected boolean shouldInterceptData(List<MatchInfo> aeList, Object params) {
        Bundle args = (Bundle) params;
        // Reports true when the response was requested for another page or another date than is
        // now current, such as a reply for a date the user has since tapped away from.
        return getPageInfo().currentPage != args.getInt("page") || !Objects.equals(getSelectedRequestDate(), args.getString("date"));
    }


    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 vo2) {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            MatchInfo itemByPosition = (MatchInfo) adapter.getData().get(i);
            // Only a row whose id equals vo2.x and whose collect state differs from vo2.y is
            // changed. The loop stops at the first such row. The "collect_change" payload lets the
            // adapter apply a partial bind instead of a full rebind.
            if (itemByPosition.getId() == vo2.x && vo2.y != itemByPosition.isCollect()) {
                itemByPosition.setCollect(vo2.y);
                adapter.notifyItemChanged(i, "collect_change");
                break;
            }
        }
    }

    /**
     * Keeps the competition ids in the arguments, which refresh and onLoadMore copy into the
     * request as "ids"; a page already shown reloads now, another on its first resume.
     */
    public void applyFilter(String ids) {
        ensureArguments().putString("ids", ids);
        if (isInitialized()) {
            binding.swipeLayout.setRefreshing(true);
            refresh();
        }
    }

    @NonNull
    private BaseQuickAdapter createAdapter4() {
        // The adapter variant is chosen by both the sport and the list type.
        return ChannelAdapterFactory.createAdapter(presenter, getRequestManager2(), getMatchType(), getListType());
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<MatchInfo, BaseViewHolder>> createAdapter() {
        return this::createAdapter4;
    }

    @Override
    protected ChannelListPresenter createPresenter() {
        return new ChannelListPresenter(this);
    }

    @Override
    public int getMatchType() {
        return ensureArguments().getInt("matchType");
    }

    public int getListType() {
        return ensureArguments().getInt("type");
    }
}
