/*
 * Shows the GIF emoji grid. On first resume it wires click handling and spacing, then asks the
 * presenter to load, which fills the adapter with group titles and GIF items, or with a single
 * login item when no session exists. Taps and long presses on GIF items are passed up to the
 * nearest ancestor fragment or the hosting activity that implements EmojiCallback. getSpanCount
 * sets the column count, which the presenter also uses as the span of full-width rows.
 */
package com.zalbenex.live.ui.emoji;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.media.MultiTypeAdapter;
import app.core.SessionStore;
import app.mvp.AdapterFactory;
import app.mvp.BindingListFragment;
import app.mvp.ItemProvider;
import app.mvp.ListItem;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalbenex.live.ui.provider.EmojiGifProvider;
import com.zalbenex.live.ui.provider.EmojiLoginProvider;
import com.zalbenex.live.ui.provider.RecommendTitleProvider;
import com.smallnine.live.R;

import java.util.ArrayList;

public class EmojiFragment extends BindingListFragment<EmojiView, EmojiPresenter> implements EmojiView {

    /**
     * Only GIF items react; title and login items are ignored, and nothing happens when no
     * ancestor implements EmojiCallback.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ListItem item = (ListItem) adapter.getItem(position);
        if (item.getItemType() == R.layout.item_emoji_gif) {
            EmojiGifProvider.EmojiGifItem data = (EmojiGifProvider.EmojiGifItem) item;
            EmojiCallback emojiCallback = findCallback(this);
            if (emojiCallback != null)
                emojiCallback.onGifClick(data.getData());
        }

    }

    private boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, int position) {
        ListItem item = (ListItem) adapter.getItem(position);
        if (item.getItemType() == R.layout.item_emoji_gif) {
            EmojiGifProvider.EmojiGifItem data = (EmojiGifProvider.EmojiGifItem) item;
            EmojiCallback emojiCallback = findCallback(this);
            if (emojiCallback != null)
                emojiCallback.onGifLongClick(data.getData());
        }
        // Returning true consumes the long press for every item type, so the ordinary click does
        // not also fire on release.
        return true;
    }

    /**
     * Walks up the parent fragment chain one level per call and returns the first parent that
     * implements EmojiCallback. The activity is checked only once the top fragment is reached, and
     * requireActivity throws if the fragment is detached.
     */
    public EmojiCallback findCallback(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof EmojiCallback) {
                return (EmojiCallback) parentFragment;
            } else {
                return findCallback(parentFragment);
            }
        } else {//为null，检测是否为activity
            if (fragment.requireActivity() instanceof EmojiCallback) {
                return (EmojiCallback) fragment.requireActivity();
            } else {
                return null;
            }
        }
    }

    public static EmojiFragment newInstance() {
        Bundle args = new Bundle();
        EmojiFragment fragment = new EmojiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getSpanCount() {
        // Integer division: with 1080, 36 and 180 this gives (1080 - 72) / 180 = 5, then 4 when
        // DeviceUtils.isTablet() is true.
        int res = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 2) / SizeUtils.dp2px(60);
        return DeviceUtils.isTablet() ? res - 1 : res;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        // Pull-to-refresh is disabled, so the list loads only through refresh() at the end of this
        // method.
        binding.swipeLayout.setEnabled(false);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return onItemLongClick(adapter, view, position);
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Positions outside the data, such as RecyclerView.NO_POSITION (-1) for a view
                // being removed, get no offsets.
                if (childAdapterPosition >= adapter.getData().size() || childAdapterPosition < 0) {
                    return;
                }
                if (adapter.getData().get(childAdapterPosition) == null) {
                    return;
                }
                ListItem item = (ListItem) adapter.getItem(childAdapterPosition);
                // The login item is given zero offsets on every side.
                if (item.getItemType() == R.layout.item_emoji_login) {
                    outRect.top = SizeUtils.dp2px(0);
                    outRect.bottom = SizeUtils.dp2px(0);
                    outRect.left = SizeUtils.dp2px(0);
                    outRect.right = SizeUtils.dp2px(0);
                    return;
                }
                // For a GIF item this finds the nearest title above it; (position - title - 1) /
                // span is the item's row inside that group, so only the first row gets no top gap.
                // With a title at 3 and 5 columns, item 8 gives (8-3-1)/5 = 0 and a top of 0,
                // while item 9 gives 1 and a top of 6dp. With no title above, markIndex stays at
                // the item itself and -1 / span truncates to 0.
                if (item.getItemType() != R.layout.item_recommend_title) {
                    int markIndex = childAdapterPosition;
                    for (int i = childAdapterPosition - 1; i >= 0; i--) {
                        ListItem item1 = (ListItem) adapter.getItem(i);
                        if (item1.getItemType() == R.layout.item_recommend_title) {
                            markIndex = i;
                            break;
                        }
                    }
                    if ((childAdapterPosition - markIndex - 1) / getSpanCount() == 0) {
                        outRect.top = 0;
                    } else {
                        outRect.top = SizeUtils.dp2px(6);
                    }
                    // Items with no title after them belong to the last group, and each of them
                    // gets a 6dp bottom gap.
                    int markIndex2 = -1;
                    for (int i = childAdapterPosition + 1; i < adapter.getItemCount(); i++) {
                        ListItem item1 = (ListItem) adapter.getItem(i);
                        if (item1.getItemType() == R.layout.item_recommend_title) {
                            markIndex2 = i;
                            break;
                        }
                    }
                    if (markIndex2 == -1) {//最后一组
                        outRect.bottom = SizeUtils.dp2px(6);
                    }
                } else {
                    outRect.top = SizeUtils.dp2px(8);
                    outRect.bottom = SizeUtils.dp2px(8);
                }
            }
        });
        // Without a session the side margins of the swipe layout are removed, to match the
        // login-only content the presenter loads in that case.
        if (SessionStore.isNotLoggedIn()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            binding.swipeLayout.setLayoutParams(layoutParams);
        }
        refresh();
    }

    @Override
    protected EmojiPresenter createPresenter() {
        return new EmojiPresenter(this);
    }

    @Override
    protected AdapterFactory<BaseProviderMultiAdapter<ListItem>> createAdapter() {
        // Returns a factory rather than an adapter; each call of it builds a new MultiTypeAdapter
        // through createAdapter5.
        return () -> createAdapter5();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void refresh() {
        // Loads with a null tag; the presenter hands the tag back to setData unchanged.
        presenter.loadEmojis(null);
    }

    /**
     * Registers the title, GIF and login providers, covering every item type the presenter
     * creates.
     */
    private BaseProviderMultiAdapter createAdapter5() {
        return new MultiTypeAdapter(this, new ArrayList<ItemProvider<? extends ListItem<?>>>() {{
            add(new RecommendTitleProvider());
            add(new EmojiGifProvider(getRequestManager2()));
            add(new EmojiLoginProvider());
        }});
    }
}
