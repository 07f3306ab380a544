/*
 * Binds a mixed list of title rows and emoji cells for the emoji panel. The constructor registers
 * both item types and marks the emoji icon view for child click and long-click handling, which the
 * base adapter routes to the listeners the fragment sets. Each bind of an emoji cell sets the
 * display mode and text, and installs a touch listener that forwards raw events to the
 * EmojiTouchListener.
 */
package emoji;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.mvp.ListItem;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import com.smallnine.live.R;

import java.util.List;

import item.EmojiconItem;
import item.TitleItem;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter that shows titles and {@link EmojiconItem} elements.
 */
public class EmojiconAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    private final boolean useSystemDefault;
    private final EmojiTouchListener touchListener;

    public EmojiconAdapter(List<ListItem> data, boolean useSystemDefault, EmojiTouchListener touchListener) {
        super(data);

        // In this base adapter the second argument is the layout resource, so each TYPE value also
        // serves as its layout id.
        addItemType(EmojiconItem.TYPE, EmojiconItem.TYPE);
        addItemType(TitleItem.TYPE, TitleItem.TYPE);


        this.useSystemDefault = useSystemDefault;

        // 添加单击事件
        addChildClickViewIds(R.id.emojicon_icon);
        // 添加长按事件
        addChildLongClickViewIds(R.id.emojicon_icon);

        this.touchListener = touchListener;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NotNull final BaseViewHolder holder, ListItem item) {
        if (item.getItemType() == EmojiconItem.TYPE) {
            EmojiconItem emojiItem = (EmojiconItem) item;

            EmojiconTextView qMojiTextView = holder.getView(R.id.emojicon_icon);
            // The listener is set on every bind because holders are recycled. The position is read
            // when the touch happens, so it reflects the holder's current binding.
            qMojiTextView.setOnTouchListener((v, event) -> onEmojiconTouch(holder, v,event));
            qMojiTextView.setUseSystemDefault(useSystemDefault);
            qMojiTextView.setText(emojiItem.getEmojicon().getEmoji());
        } else if (item.getItemType() == TitleItem.TYPE) {
            TitleItem titleItem = (TitleItem) item;
            TextView label = holder.getView(R.id.label);
            label.setText(titleItem.getTitle());
        }
    }

    private boolean onEmojiconTouch(@NotNull final BaseViewHolder holder, View v, MotionEvent event) {
        touchListener.onEmojiTouch(this, holder.getBindingAdapterPosition(),v,event);
        // Returning false leaves the event unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }


}
