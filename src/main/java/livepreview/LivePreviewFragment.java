/*
 * Shows the reserve live list fetched for the uid stored in the fragment's arguments, with
 * pull-to-refresh and no paging. The presenter loads the list and the adapter renders it. This
 * fragment sends row clicks to the match detail screen and collect-icon clicks to a reserve
 * toggle. A reserve change comes back either through the toggle's callback or as a Point2 EventBus
 * event, and either way the matching row's isReserve is updated and the row redrawn. onFirstResume
 * sets up the listeners, the decoration, the first load and EventBus registration; onDestroyView
 * undoes the registration.
 */
package livepreview;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.LivePreview;
import com.zalbenex.live.ui.match.detail.MatchDetailActivity;
import com.zalbenex.live.ui.match.model.MatchDetailBase;
import com.zalbenex.live.util.ResUtils;
import com.zalbenex.live.util.ToastUtils;
import com.smallnine.live.R;

import java.util.ArrayList;

import app.collect.CollectHelper;

import app.mvp.AdapterFactory;
import app.mvp.BindingGenericListFragment;
import event.Point2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivePreviewFragment
        extends BindingGenericListFragment<LivePreview, LivePreviewView, LivePreviewPresenter>
        implements LivePreviewView {

    /**
     * The uid goes into the arguments bundle, so it is kept when Android recreates the fragment.
     * getUid reads it back and gives 0 if it is absent.
     */
    public static LivePreviewFragment newInstance(int uid) {
        LivePreviewFragment gs = new LivePreviewFragment();
        Bundle arg = new Bundle();
        arg.putInt("uid", uid);
        gs.setArguments(arg);
        return gs;
    }

    @Override
    protected LivePreviewPresenter createPresenter() {
        return new LivePreviewPresenter(this);
    }

    public int getUid() {
        return ensureArguments().getInt("uid", 0);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Refresh is the only path that loads data, and it always resets the page first.
        return false;
    }

    /**
     * This is the callback passed to CollectHelper.toggleReserve, and it changes nothing unless
     * isReserve is true. Every row whose matchId equals matchId takes state as its new isReserve,
     * is redrawn, and shows a toast: the success text for 1, the cancel text for any other state.
     * The loop does not stop at the first hit, so if a match appears twice, both rows update and
     * each shows a toast.
     */
    private void updateReserveState(boolean isReserve, String error, int matchId, int reserve_type, int state) {
        if (isReserve) {
            // The count is read once. The loop only edits items in place, so the count stays valid
            // throughout.
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                LivePreview previewItem = adapter.getItem(i);
                if (matchId == previewItem.matchId) {
                    previewItem.isReserve = state;
                    adapter.notifyItemChanged(i);
                    if (previewItem.isReserve == 1) {
                        ToastUtils.showShortToast(ResUtils.getAppString(R.string.reserve_success));
                    } else {
                        ToastUtils.showShortToast(ResUtils.getAppString(R.string.cancal_reserve_success));
                    }
                }
            }
        }
    }

    /**
     * Sends the row's match id, type and current isReserve to the helper. The outcome arrives
     * later in updateReserveState, not as a return value.
     */
    private void requestReserve(int position) {
        LivePreview previewItem = adapter.getItem(position);
        CollectHelper.toggleReserve(
                presenter,
                previewItem.matchId,
                previewItem.type,
                previewItem.isReserve,
                this::updateReserveState
        );
    }

    @Override
    protected void refresh() {
        // The page is reset before the request, so the presenter always gets the reset page number
        // together with this fragment's uid.
        getPageInfo().resetPage();
        presenter.requestPage(getPageInfo().currentPage, getUid());
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<LivePreview, BaseViewHolder>> createAdapter() {
        // Each call of the returned factory builds a new, empty LivePreviewAdapter that uses this
        // fragment's request manager.
        return this::createAdapter13;
    }

    private BaseQuickAdapter createAdapter13() {
        return new LivePreviewAdapter(new ArrayList<>(), getRequestManager2());
    }

    private void openMatchDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LivePreview item = adapter.getItem(position);
        // Opens the detail screen with the row's type, match id and game id, plus a
        // MatchDetailBase built from the same item.
        MatchDetailActivity.start(getContext(), item.type, item.matchId, item.gameId, new MatchDetailBase(item));
    }

    private void onCollectClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The reserve request runs inside the callback passed to AppManager.runIfAllowed, so it
        // happens only if that call invokes the callback.
        if (view.getId() == R.id.iv_collect) {
            AppManager.runIfAllowed(requireActivity(), () -> {
                requestReserve(position);
            });
        }
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Listeners are attached once here instead of in each bind, so every row shares the same
        // two handlers.
        adapter.setOnItemChildClickListener(this::onCollectClick);
        adapter.setOnItemClickListener(this::openMatchDetail);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 8 dp above it, and only the last adapter position also gets 10 dp
                // below. For 5 items, only position 4 gets the bottom gap.
                outRect.top = SizeUtils.dp2px(8);
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(10);
                }
            }
        });
        // The spinner is turned on before the first refresh, so the initial load shows the same
        // indicator as a pull-to-refresh.
        binding.swipeLayout.setRefreshing(true);
        refresh();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed stops events from reaching the adapter after
        // the view has gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 point) {
        // Point2 carries the match id in x and the new reserve state in y. Only the first row with
        // that match id and a different state is changed, and the method then returns. For x=42,
        // y=1, a row with matchId 42 and isReserve 0 becomes 1 and is redrawn, while a row already
        // at 1 is skipped.
        for (int i = 0; i < adapter.getData().size(); i++) {
            LivePreview previewItem = adapter.getData().get(i);
            if (point.x == previewItem.matchId && point.y != previewItem.isReserve) {
                previewItem.isReserve = point.y;
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

}
