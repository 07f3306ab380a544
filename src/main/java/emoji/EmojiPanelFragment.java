/*
 * Shows a scrolling grid of emoji grouped under section titles, and passes each chosen emoji to a
 * listener found among the parent fragments or the host activity. onViewCreated flattens five
 * emoji groups into one list of titles and emoji items, sets the column count from the screen
 * width, and wires the adapter's touch, click and long-press events. A tap sends one emoji. A long
 * press starts a main-thread handler loop that resends the emoji until the touch ends or the view
 * is destroyed. The handler is built in onCreate and must exist before any touch or long press
 * arrives.
 */
package emoji;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.ListItem;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.smallnine.live.R;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import io.github.rockerhieu.emojicon.emoji.Nature;
import io.github.rockerhieu.emojicon.emoji.Objects;
import io.github.rockerhieu.emojicon.emoji.People;
import io.github.rockerhieu.emojicon.emoji.Places;
import io.github.rockerhieu.emojicon.emoji.Symbols;

import item.EmojiconItem;
import item.TitleItem;

import org.jetbrains.annotations.NotNull;

/**
 * A simple {@link Fragment} subclass.
 */
public class EmojiPanelFragment extends Fragment {
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARG_USE_SYTEM_DEFAULT = "useSystemDefaults";
    /**
     * Resolved by findCallback in onAttach and again in onCreateView. It is cleared in
     * onDestroyView, after which taps do nothing and a pending repeat stops.
     */
    private EmojiconInputListener callback;
    private boolean useSystemDefaults = false;
    /**
     * Main-thread handler created in onCreate. Message code -1 marks the repeating long-press
     * input.
     */
    private Handler handler;

    private RecyclerView recyclerView;

    public EmojiPanelFragment() {
        // Required empty public constructor
    }

    /**
     * Appends a title item, then one item per emoji in array order. An empty array leaves only the
     * title.
     */
    private static void addEmojiconGroup(ArrayList<ListItem> items, String title, Emojicon[] emojicons) {
        TitleItem titleItem = new TitleItem(title);
        items.add(titleItem);

        for (Emojicon emojicon : emojicons) {
            EmojiconItem emojiItem = new EmojiconItem(emojicon);
            items.add(emojiItem);
        }
    }

    /**
     * 抬起或取消触摸时停止长按的重复输入
     */
    private void onEmojiTouch(EmojiconAdapter adapter, final int position, View view, MotionEvent event) {
        // Only the action is checked. Removing every pending -1 message ends the repeat loop that
        // onEmojiLongClick started, so the emoji stops repeating when the finger lifts.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            handler.removeMessages(-1);
        }
    }

    /**
     * Returns true even when nothing is sent, for example when no listener is set or the item is a
     * title.
     */
    private boolean onEmojiLongClick(EmojiconAdapter adapter, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.emojicon_icon) {
            if (callback != null) {
                ListItem itemData = adapter.getItem(i);

                // The first message is sent with no delay, so the emoji is input at once and
                // handleMessage then repeats it.
                Message message = handler.obtainMessage();
                if (itemData instanceof EmojiconItem) {
                    message.what = -1;
                    message.obj = itemData;
                    handler.sendMessage(message);
                }
            }
        }

        return true;
    }

    private void onEmojiClick(EmojiconAdapter adapter, com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.emojicon_icon) {
            if (callback != null) {
                ListItem itemData = adapter.getItem(i);
                if (itemData instanceof EmojiconItem) {
                    // Each tap inputs exactly one emoji.
                    callback.onEmojiconInput(((EmojiconItem) itemData).getEmojicon());
                }

            }
        }
    }

    /**
     * 标题占满一行，表情占一格
     */
    private static int getSpanSize(int spanSize, GridLayoutManager gridLayoutManager, int viewType, int position) {
        // With spanCount 8, a title returns 8, so it fills a row alone and the next emoji starts a
        // fresh row. Emoji and any unknown view type take one cell.
        if (viewType == EmojiconItem.TYPE) {
            return 1;
        } else if (viewType == TitleItem.TYPE) {
            return spanSize;
        }
        return 1;
    }

    /**
     * The flag travels in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static EmojiPanelFragment newInstance(boolean useSystemDefaults) {
        EmojiPanelFragment fragment = new EmojiPanelFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_USE_SYTEM_DEFAULT, useSystemDefaults);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressWarnings({"unchecked", "UnusedDeclaration"})
    public EmojiconInputListener findCallback(Fragment fragment) {
        Fragment target = fragment.getParentFragment();
        if (target != null) {
            if (target instanceof EmojiconInputListener)
                return (EmojiconInputListener) target;
            return findCallback(target);
        }
        if (fragment.requireActivity() instanceof EmojiconInputListener) {
            return (EmojiconInputListener) fragment.requireActivity();
        }
        return null;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        callback = findCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            useSystemDefaults = getArguments().getBoolean(ARG_USE_SYTEM_DEFAULT);
        } else {
            useSystemDefaults = false;
        }

        // Each -1 message inputs its emoji and posts a copy 200 ms later, so a long press repeats
        // about five times a second. The loop stops when the messages are removed or when callback
        // becomes null, because no next message is then posted.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (callback != null) {
                    if (msg.what == -1) {
                        callback.onEmojiconInput(((EmojiconItem)msg.obj).getEmojicon());
                        sendMessageDelayed(obtainMessage(-1, msg.obj),200);
                    }
                }
            }
        };
    }


    @Override
    public void onDestroyView() {
        // Clearing the listener and all pending messages here keeps the repeat loop from reaching
        // the listener after the view is gone.
        callback = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The grid is a RecyclerView built in code, so no layout resource is inflated.
        callback = findCallback(this);
        recyclerView = new RecyclerView(requireContext());
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resulting order is People, Nature, Objects, Places, Symbols, each a title followed by
        // its emoji.
        ArrayList<ListItem> items = new ArrayList<>();
        addEmojiconGroup(items, getString(R.string.people), People.DATA);
        addEmojiconGroup(items, getString(R.string.nature), Nature.DATA);
        addEmojiconGroup(items, getString(R.string.objects), Objects.DATA);
        addEmojiconGroup(items, getString(R.string.places), Places.DATA);
        addEmojiconGroup(items, getString(R.string.symbols), Symbols.DATA);

        // 计算需要的spanCount
        final int spacing = SizeUtils.dp2px(12) * 2;
        // Integer division floors the column count. With ScreenUtils.getScreenWidth() at 1080 and SizeUtils.dp2px(12), SizeUtils.dp2px(42)
        // at 36 and 126, the result is (1080 - 72) / 126 = 8. A result below 1 makes
        // GridLayoutManager throw.
        final int spanCount = (ScreenUtils.getScreenWidth() - spacing) / SizeUtils.dp2px(42);// 多少列 每个宽度42dp


        // 创建自定义的touchListener
        // 处理自定义的touch事件
        EmojiconAdapter adapter = new EmojiconAdapter(items, useSystemDefaults, this::onEmojiTouch);

        // 添加emoji长按事件
        adapter.setOnItemChildLongClickListener((baseQuickAdapter, view1, i) -> onEmojiLongClick(adapter, baseQuickAdapter, view1, i));

        // 添加emoji的click
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> onEmojiClick(adapter, baseQuickAdapter, view1, i));

        // The lookup captures spanCount, so a title spans the full row width computed above.
        adapter.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> getSpanSize(spanCount, gridLayoutManager, viewType, position));

        final GridLayoutManager manager = new GridLayoutManager(requireContext(), spanCount);

        recyclerView.setLayoutManager(manager);
        // Titles get 8 dp of space above and below. Emoji cells keep whatever offsets the
        // superclass gives.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int childAdapterPosition = parent.getChildAdapterPosition(view);
                ListItem itemData = adapter.getItem(childAdapterPosition);
                if (itemData.getItemType() == TitleItem.TYPE) {
                    outRect.top = SizeUtils.dp2px(8);
                    outRect.bottom = SizeUtils.dp2px(8);
                }
                super.getItemOffsets(outRect, view, parent, state);
            }


        });
        // The adapter is attached last, after the layout manager and decoration are in place.
        recyclerView.setAdapter(adapter);

    }
}
