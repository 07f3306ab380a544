/*
 * Shows the recommend tab: a collapsing app bar holding an auto-playing banner over a cross-fading
 * background image, above a pull-to-refresh list of banner, title, match-list and live-card rows.
 * RecommendPresenter supplies the first banner and list items; refresh calls loadHome, load-more
 * calls loadLiveList, and showBanners takes new banner pages. Banner play is gated by
 * bannerVisible, which is set from the app bar offset, by bannerStarted and by the page being
 * resumed, and it stops on pause. Chat messages lock the refresh throttle, and reservation events
 * from EventBus repaint match-list rows.
 */
package com.zalbenex.live.ui.main.live.recommend;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zalbenex.live.AppManager;
import com.zalbenex.live.model.BannerBean;
import com.zalbenex.live.recyclerview.PageInfo;
import com.zalbenex.live.ui.livedetail.LiveDetailActivity;
import com.zalbenex.live.ui.provider.BannerRecommendProvider;
import com.zalbenex.live.ui.provider.BannerRecommendProvider.BannerPageItem;
import com.zalbenex.live.ui.provider.MatchListProvider2;
import com.zalbenex.live.ui.provider.MatchListProvider2.MatchListItem;
import com.zalbenex.live.ui.provider.RecommendLiveCardProvider;
import com.zalbenex.live.ui.provider.RecommendTitleProvider;
import com.zalbenex.live.util.AppLog;
import com.zalbenex.live.util.LinkUtils;
import com.zalbenex.live.message.ChatMessage2;
import com.smallnine.live.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.binding.FragmentLiveRecommendBinding;

import app.common.media.MultiTypeAdapter;

import app.live.RecommendItemDecoration;
import app.live.TabViewProvider;
import app.live.ThrottleRunner;

import app.mvp.AdapterFactory;
import app.mvp.ItemProvider;
import app.mvp.ListItem;
import app.mvp.RawListFragment;

import app.ui.image2.ImageLoadTarget;
import app.ui.image2.ImageLoader2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.Point2;

import chat.ChatMessageHub;
import chat.RoomMessageListener;

import app.collect.CollectHelper;
import callback.ReserveCallback;

import image.ImageSizeUtils;

import ui.host.RecyclerHolderProvider;

public class RecommendFragment extends RawListFragment<RecommendView, RecommendPresenter> implements RecommendView {
    protected FragmentLiveRecommendBinding binding;
    /**
     * Built around refresh with 1000 * 60 * 10 = 600000, ten minutes in milliseconds; setupList
     * calls reset() on it and each resume calls tryRun().
     */
    private final ThrottleRunner refreshTimer = new ThrottleRunner(1000L * 60 * 10, this::refresh);
    /**
     * Active from first resume until onDestroyView.
     */
    private final RoomMessageListener messageListener = new RoomMessageListener() {
        @Override
        public void onChatMessage(ChatMessage2 message) {
            refreshTimer.lock();
        }
    };


    /**
     * Starts true and follows onOffsetChanged; canChildScrollUp reports its negation to
     * SwipeRefreshLayout.
     */
    private boolean canScrollUp = true;

    /**
     * Checks in order: a null or timer banner does nothing, a non-empty Android URL opens in the
     * browser, and otherwise an anchor id above 0 opens LiveDetailActivity for it; a banner with
     * neither does nothing.
     */
    private void onBannerClick(BannerBean banner) {
        if (banner == null) {
            return;
        }

        if (banner.isTimer()) {
            return;
        }
        String url = banner.getAndroidUrl();
        if (!TextUtils.isEmpty(url)) {
            LinkUtils.openUrlInBrowser(getActivity(), url);
            return;
        }
        int anchorId = banner.getAnchorId();
        if (anchorId > 0) {
            LiveDetailActivity.start(getContext(), anchorId);
        }
    }

    private void setupBanner() {
        binding.recommendAppBar.addOnOffsetChangedListener(this::onOffsetChanged);
        Banner banner = binding.banner;
        // The banner's height is half the screen width, so a screen 1080 pixels wide gives 540.
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (screenWidth * 0.5f);
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.setIntercept(true);
        // Seeded from the presenter's banner items at setup; onOffsetChanged and showBanners
        // change it later.
        bannerVisible = !presenter.getBannerItems().isEmpty();
        if (!bannerVisible) {
            binding.banner.setVisibility(View.GONE);
        }
        bannerAdapter = new RecommendBannerAdapter(getRequestManager2(), presenter.getBannerItems());
        bannerAdapter.setOnBannerListener(this::onBannerItemClick);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (AppManager.isDebug()) AppLog.debug("LiveRecommendFragment", "onPageSelected position：" + position);
                try {
                    BannerPageItem data = bannerAdapter.getData(position);
                    String image = data.getLink();
                    showBannerBackground(image);
                } catch (IndexOutOfBoundsException ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (AppManager.isDebug()) AppLog.debug("LiveRecommendFragment", "onPageScrollStateChanged state：" + state);
            }
        });
        banner.setAdapter(bannerAdapter);
    }

    private void setupList() {
        if (getParentFragment() instanceof RecyclerHolderProvider) {
            getRecyclerView().setRecycledViewPool(((RecyclerHolderProvider) getParentFragment()).getViewHolder());
        }
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().addItemDecoration(new RecommendItemDecoration(getSpanCount()));
        // The list is filled from presenter.buildItems() at setup, without waiting for a request.
        adapter.setList(presenter.buildItems());
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        refreshTimer.reset();
        getSwipeRefreshLayout().setRefreshing(true);
        getSwipeRefreshLayout().setOnChildScrollUpCallback(this::canChildScrollUp);
    }

    private boolean bannerStarted;
    private boolean bannerVisible;

    /**
     * Fading in and out turns each showNext in showBannerBackground into a cross-fade between the
     * two switcher images.
     */
    private void setupBannerAnimation() {
        binding.viewSwitcher.setInAnimation(requireContext(), android.R.anim.fade_in);
        binding.viewSwitcher.setOutAnimation(requireContext(), android.R.anim.fade_out);
    }


    /**
     * Moves the swipe layout down so its top sits at the tab view's bottom edge in window
     * coordinates: a tab view at y 80 and 48 high gives a top margin of 128.
     */
    private void alignToParentView(View parentView) {
        int[] position = new int[2];
        parentView.getLocationInWindow(position);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        margin.topMargin = position[1] + parentView.getHeight();
        binding.swipeLayout.setLayoutParams(margin);
    }

    /**
     * verticalOffset runs from 0 when the app bar is expanded to minus its height when collapsed,
     * so offset is how much of it stays on screen. With a height of 600, an offset of -600 gives 0
     * and stops the banner, while -599 gives 1 and asks startBanner to run.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (AppManager.isDebug()) {
            AppLog.debug("LiveRecommendFragment", "verticalOffset:" + verticalOffset + "   appBarLayout height" + appBarLayout.getHeight());
        }

        int offset = verticalOffset + appBarLayout.getHeight();
        bannerVisible = offset > 0;
        if (bannerVisible) {
            startBanner();
        } else {
            stopBanner();
        }
        // pull-to-refresh is only allowed while the app bar is fully expanded
        canScrollUp = verticalOffset == 0;
    }


    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void refresh() {
        resetPage();
        presenter.loadHome(null);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        binding = FragmentLiveRecommendBinding.inflate(inflater);
        if (getParentFragment() instanceof TabViewProvider) {
            View parentView = ((TabViewProvider) getParentFragment()).getTabView();
            // Posted so the tab view is laid out before it is measured; before layout its height
            // is 0.
            parentView.post(() -> alignToParentView(parentView));
        }
        return binding.getRoot();
    }

    @Override
    public void showBanners(List<BannerPageItem> items) {
        // An empty list hides the banner, marks it not visible so startBanner will not run, and
        // clears the background with a null URL.
        if (items.isEmpty()) {
            binding.banner.setVisibility(View.GONE);
            bannerVisible = false;
            showBannerBackground(null);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            bannerAdapter.setBanners(items);
            // Keeps the current page if it still exists, else moves to the last one: page 4 with
            // three banners becomes page 2.
            int position = Math.min(binding.banner.getCurrentItem(), items.size() - 1);
            binding.banner.setCurrentItem(position);
            String first = bannerAdapter.getRealData(position).getLink();
            showBannerBackground(first);
            // Banners replaced while the page is not resumed are left stopped.
            if (!isPageResumed()) binding.banner.stop();
        }
    }

    @Override
    protected void onResumeFinished() {
        super.onResumeFinished();
        refreshTimer.tryRun();
        // startBanner still checks bannerVisible and bannerStarted, so a repeated resume does not
        // start the banner twice.
        startBanner();
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // setupBanner creates bannerAdapter, which showBanners later needs; the EventBus
        // registration is guarded by isRegistered and undone in onDestroyView.
        setupBannerAnimation();
        setupBanner();
        setupList();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ChatMessageHub.getInstance().addListener(messageListener);
    }

    @Override
    protected AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter() {
        // The providers are created when createAdapter is called, but the adapter itself only when
        // the returned factory runs; the match-list provider sends reservation requests through
        // CollectHelper with this fragment's presenter.
        Collection<ItemProvider<? extends ListItem<?>>> collection = new ArrayList<ItemProvider<? extends ListItem<?>>>() {{
            RequestManager requestManager = getRequestManager2();
            add(new BannerRecommendProvider(RecommendFragment.this, requestManager));
            add(new RecommendTitleProvider());
            add(new MatchListProvider2(RecommendFragment.this, getRequestManager2()) {
                @Override
                public void requestReserve(int gameId, int status, int position, ReserveCallback callback) {
                    CollectHelper.requestReserve(presenter, gameId, status, position, callback);
                }
            });
            add(new RecommendLiveCardProvider(getRequestManager2()));
        }};

        return () -> createAdapter(collection);
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected PageInfo createPageInfo() {
        return new PageInfo(1, 20);
    }

    @Override
    public void onDestroyView() {
        // Both registrations are removed before the base class tears the view down.
        ChatMessageHub.getInstance().removeListener(messageListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops autoplay, and onResumeFinished calls startBanner to restart it.
        stopBanner();
    }

    /**
     * Holds the last requested background; its URL lets showBannerBackground skip repeat requests.
     */
    private ImageLoadTarget backgroundTarget = null;

    private void showBannerBackground(String url) {
        // Objects.equals also matches two null URLs, so repeated empty banners do not flip the
        // switcher.
        if (backgroundTarget != null && Objects.equals(backgroundTarget.getUrl(), url)) {
            if (AppManager.isDebug()) AppLog.debug("LiveRecommendFragment", "showBannerBackground oldUrl currentUrl：" + url);
            return;
        }
        // The image loads into the switcher's hidden view, and showNext then fades it in over the
        // current one.
        ImageView imageView = (ImageView) binding.viewSwitcher.getNextView();
        backgroundTarget = new ImageLoadTarget(imageView, url, "RECOMMEND_BANNER_BACKGROUND") {

            @Override
            protected void onResourceReady(Drawable drawable) {
                if (drawable != null) applyBannerImage(getImageView(), drawable);
                else {
                    // Without a drawable, the target shows the bundled fallback picture stretched
                    // to fill the view.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageResource(R.drawable.bg_new_cup_match_top);
                }
            }
        };
        if (AppManager.isDebug()) {
            AppLog.debug("LiveRecommendFragment", "showBannerBackground currentUrl：" + url + "  oldUrl:" + backgroundTarget.getUrl());
        }
        Point point = ImageSizeUtils.getImageSize(url, -1, -1);
        ImageLoader2.loadImage(getRequestManager2(), url, backgroundTarget, point.x, point.y);
        binding.viewSwitcher.showNext();
    }

    private void startBanner() {
        // All three must hold: the banner is on screen, not already started, and the page is
        // resumed.
        if (!bannerVisible || bannerStarted || !isPageResumed()) {
            return;
        }
        bannerStarted = true;
        if (AppManager.isDebug()) AppLog.debug("LiveRecommendFragment", "startBanner mBannerVisible：" + bannerVisible + " isBannerStart:" + bannerStarted);
        binding.banner.start();
    }

    private void stopBanner() {
        if (AppManager.isDebug()) AppLog.debug("LiveRecommendFragment", "stopBanner mBannerVisible：" + bannerVisible + " isBannerStart:" + bannerStarted);
        // Clears the flag unconditionally so the next startBanner can run.
        bannerStarted = false;
        binding.banner.stop();
    }

    void applyBannerImage(ImageView imageView, Drawable drawable) {
        // A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) return;
        }
        // Before layout the width is 0, so this falls back to the screen width, the same value used to size
        // the banner.
        int imageViewWidth = imageView.getWidth() != 0 ? imageView.getWidth() : ScreenUtils.getScreenWidth();
        // One scale for both axes fills the width and keeps the aspect ratio: a 1080-wide view and
        // a 720-wide drawable give 1.5, so a 400-high drawable is drawn 600 high from the top-left
        // corner, and any extra height runs below the view.
        float widthScale = imageViewWidth * 1.0f / drawable.getIntrinsicWidth();
        if (AppManager.isDebug()) {
            AppLog.debug("LiveRecommendFragment",
                    "widthScale:" + widthScale + "  imageView width:" + imageView.getWidth() + "  drawable width:" + drawable.getIntrinsicWidth());
        }
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, widthScale, 0, 0);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(drawable);
    }

    private BaseProviderMultiAdapter createAdapter(Collection<ItemProvider<? extends ListItem<?>>> collection) {
        return new MultiTypeAdapter(this, collection);
    }

    @Override
    protected void onLoadMore() {
        presenter.loadLiveList(null);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }


    private RecommendBannerAdapter bannerAdapter;

    private void onBannerItemClick(BannerPageItem bannerItem, int position) {
        // onBannerClick handles a null banner.
        BannerBean bannerBean = bannerItem.getBanner();
        onBannerClick(bannerBean);
    }


    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Returning true tells SwipeRefreshLayout the child can still scroll up, which stops a
        // pull from starting.
        return !canScrollUp;
    }

    @Subscribe
    public void onReserveStateChangeEvent(Point2 point2) {
        // Only MatchListItem rows are notified, with the event passed as the payload so their bind
        // can use it; rows of other types are untouched.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListItem listItem = adapter.getData().get(i);
            if (listItem instanceof MatchListItem) {
                adapter.notifyItemChanged(i, point2);
            }
        }
    }

    @Override
    public void appendData(List<? extends ListItem> listItems, Object o) {
        super.appendData(listItems, o);
        boolean added = false;
        // After the base append, the list is scanned for any live-card row by layout id; if there
        // is none, resetPage runs, for example when every load so far has returned no cards.
        for (ListItem item : adapter.getData()) {
            if (item.getItemType() == R.layout.item_recommend_live_card) {
                added = true;
                break;
            }
        }
        if (!added) {
            resetPage();
        }
    }
}
