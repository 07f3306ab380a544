/*
 * Shows one anchor's related videos as a paged list with pull to refresh. newInstance stores the
 * anchor uid in the arguments, and createPresenter reads it back into RelatedVideoPresenter. That
 * presenter builds each page request from the uid, the page number, the page size from the view's
 * page info and the channel code. The first page goes through the base class's pageObserver, while
 * later pages are appended by onLoadMore's own observer. Tapping a video starts the room screen
 * for the same anchor with that video's id and closes the current screen.
 */
package id;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.retrofit.BaseObserver;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.binding.RelatedVideosBinding;
import app.core.SessionStore;
import app.mvp.AdapterFactory;
import app.mvp.BaseGenericListFragment;
import app.mvp.BaseGenericListPresenter;
import app.mvp.GenericListView;
import app.related.adapter.RelatedVideoAdapter;
import video.RelatedVideo;

/**
 * The room's "related videos" tab: the anchor's videos, page by page. A video opens the room with
 * that video's comments.
 */
public class RelatedVideoFragment extends BaseGenericListFragment<RelatedVideo, GenericListView<RelatedVideo>, RelatedVideoFragment.RelatedVideoPresenter> {

    private RelatedVideosBinding binding;

    public static RelatedVideoFragment newInstance(int uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        RelatedVideoFragment fragment = new RelatedVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RelatedVideoPresenter createPresenter() {
        // A missing uid argument falls back to 0, which is then sent as the uid request parameter.
        return new RelatedVideoPresenter(this, ensureArguments().getInt("uid", 0));
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = RelatedVideosBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        adapter.setOnItemClickListener((a, view, position) -> {
            // The current activity is finished right after, so the new room screen takes its place
            // instead of stacking on top of it.
            LiveDetailActivity.start(requireContext(), ensureArguments().getInt("uid", 0), adapter.getItem(position).getId());
            requireActivity().finish();
        });
        // The spinner is switched on here because the first load is not started by a pull gesture.
        getSwipeRefreshLayout().setRefreshing(true);
        refresh();
    }

    @Override
    protected AdapterFactory<BaseQuickAdapter<RelatedVideo, BaseViewHolder>> createAdapter() {
        return () -> new RelatedVideoAdapter(getRequestManager2());
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // binding is set only in createContentView, so both view getters rely on it having run
        // first.
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }

    /** Loads one page of an anchor's related videos. */
    static class RelatedVideoPresenter extends BaseGenericListPresenter<RelatedVideo, GenericListView<RelatedVideo>> {
        private final int uid;

        RelatedVideoPresenter(GenericListView<RelatedVideo> view, int uid) {
            super(view);
            this.uid = uid;
        }

        @Override
        public void requestPage(int page, Object loadBy) {
            subscribeWith2(getApi().getRelatedVideos(params(page)), pageObserver(loadBy));
        }

        @Override
        public void onLoadMore(int page, Object loadBy) {
            subscribeWith2(getApi().getRelatedVideos(params(page)), new BaseObserver<List<RelatedVideo>>() {
                @Override
                public void onSuccess(List<RelatedVideo> videos, String msg) {
                    getView().appendData(videos, loadBy);
                }

                @Override
                public void onServerError(int errorCode, String msg) {
                    // Both failure paths append null with the same loadBy, so the view still gets
                    // an answer for the pending load-more.
                    getView().appendData(null, loadBy);
                }

                @Override
                public void onException(Pair<Integer, String> error) {
                    getView().appendData(null, loadBy);
                }
            });
        }

        /** The page, its size and the anchor: ApiStores.getRelatedVideos leaves these keys to the caller. */
        private Map<String, Object> params(int page) {
            Map<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            params.put("page", page);
            // limit is read from the view's page info on each call, so every page request uses the
            // list's current page size.
            params.put("limit", getView().getPageInfo().getPageCount());
            params.put("channel_code", SessionStore.getChannelCode());
            return params;
        }
    }
}
