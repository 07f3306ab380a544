/*
 * Shows a channel editor as one list with four row types: a title for the user's channels with an
 * edit toggle, that group's channel rows, a title for the other channels, and the other channel
 * rows. A single editMode flag is shared by all rows. The title button or a long press switches
 * it, and setEditMode then updates the delete icons of rows already on screen, while rows bound
 * later read the flag in convert. Drags and removals are not done here: rows report them to the
 * DragEventListener set through setOnChannelDragListener, passing the holder or data indices. The
 * RecyclerView is captured in onCreateViewHolder, so setEditMode works only once a holder has been
 * created.
 */
package app.live.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.Channel;
import com.smallnine.live.R;

import app.keyboard.DragEventListener;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<Channel, BaseViewHolder> {

    /**
     * Receives drag starts and removal requests; it may be null, and every use checks it first.
     */
    private DragEventListener dragListener;
    /**
     * Shared by all rows: convert reads it for newly bound rows, and setEditMode pushes changes to
     * rows already visible.
     */
    private boolean editMode = false;
    /**
     * Time of the last ACTION_DOWN on a deletable channel in edit mode. There is one value for the
     * whole adapter, and it is reset to 0 on up or cancel.
     */
    private long lastTouchTime;
    /**
     * Set by onCreateViewHolder; setEditMode walks its attached children.
     */
    private RecyclerView recyclerView;
    /**
     * Holder of the type-1 title row, kept so that a long press on a channel row can switch that
     * row's button text to finish.
     */
    private BaseViewHolder titleHolder;

    public ChannelAdapter(List<Channel> data) {
        super(data);
        // Types 1 and 2 share the title layout, and types 3 and 4 share the channel layout, so
        // these rows differ only in how convert binds them.
        addItemType(1, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel);

        addItemType(2, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel);
    }

    /**
     * Returns the index in the data of the first type-4 item, or -1 when there is none.
     */
    private int findOtherHeaderIndex() {
        // Linear scan; on empty data the loop does not run and -1 is returned.
        for (int i = 0; i < getData().size(); i++) {
            if (4 == getData().get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only attached children are updated; rows off screen get the new state when convert binds
     * them again. An icon shows only when edit mode is on and its ivDelete tag is Boolean true,
     * which convert sets for deletable channels; a missing tag counts as false.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            ImageView ivDelete = view.findViewById(R.id.ivDelete);
            // Title rows have no ivDelete and are skipped.
            if (ivDelete == null) {
                continue;
            }
            Boolean canDelete = (Boolean) ivDelete.getTag();
            boolean visiable = canDelete != null && canDelete && editMode;

            // INVISIBLE rather than GONE keeps the row's layout unchanged when the icon toggles.
            ivDelete.setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Channel item) {

        switch (holder.getItemViewType()) {
            // title of the user's channels, with the edit toggle
            case 1:
                titleHolder = holder;
                holder.setText(R.id.tvTitle, item.short_name_zh)
                        .getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The button label tracks the mode: it reads finish while editing
                                // and edit otherwise.
                                if (!editMode) {
                                    setEditMode(true);
                                    holder.setText(R.id.tvEdit, getContext().getString(R.string.finish));
                                } else {
                                    setEditMode(false);
                                    holder.setText(R.id.tvEdit, getContext().getString(R.string.edit));
                                }
                            }
                        });
                break;

            // title of the other channels
            case 2:
                // true here hides the edit button on the other title row.
                holder.setText(R.id.tvTitle, item.short_name_zh).setGone(R.id.tvEdit, true);
                break;
            // one of the user's channels
            case 3:
                // selected == 1 marks a channel that cannot be removed. It gets the other text
                // colour and never shows a delete icon, and its long-press, touch and delete
                // handlers do nothing beyond consuming the long press.
                if (item.selected == 1)
                    holder.setTextColor(R.id.tvChannel, getContext().getResources().getColor(R.color.c_A9A9A9));
                else
                    holder.setTextColor(R.id.tvChannel, getContext().getResources().getColor(R.color.c_333333));
                // For deletable rows, editMode decides the icon at bind time, so recycled rows
                // match the current mode.
                holder.setVisible(R.id.ivDelete, item.selected == 1 ? false : editMode).getView(R.id.rlItemView).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press on a deletable channel enters edit mode if needed and
                        // updates the title button through titleHolder. It then starts a drag
                        // through the listener; returning true consumes the press either way.
                        if (item.selected != 1) {
                            if (!editMode) {
                                setEditMode(true);
                                titleHolder.setText(R.id.tvEdit, getContext().getString(R.string.finish));
                            }
                            if (dragListener != null) {
                                dragListener.onItemSelected(holder);
                            }
                        }
                        return true;
                    }
                });
                holder.getView(R.id.tvChannel).setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Touch starts a drag only in edit mode: a move more than 100 ms after the
                        // down hands the holder to the listener, and each later move does so
                        // again. For example, a down at 1000 ms and a move at 1050 ms do nothing,
                        // while a move at 1150 ms starts the drag. Every path returns false, so
                        // the view's own touch handling still runs.
                        if (item.selected != 1) {
                            if (!editMode) {
                                return false;
                            }
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    lastTouchTime = System.currentTimeMillis();
                                    return false;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    lastTouchTime = 0;
                                    return false;
                                case MotionEvent.ACTION_MOVE:
                                    if (System.currentTimeMillis() - lastTouchTime > 100) {
                                        if (dragListener != null) {
                                            dragListener.onItemSelected(holder);
                                        }
                                    }
                                    return false;
                                default:
                                    break;
                            }
                        }
                        return false;
                    }
                });
                if (item.selected != 1) {
                    // setEditMode reads this tag to decide whether this row may show its icon.
                    holder.getView(R.id.ivDelete).setTag(true);
                    holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!editMode) {
                                return;
                            }
                            // The listener gets the item's type, its data index and the index just
                            // before the first type-4 item. For example, with one header layout,
                            // adapter position 3 is data index 2. If the first type-4 item is at
                            // index 6 the last argument is 5, and with no type-4 item among 9
                            // items it is 8.
                            int otherHeaderIndex = findOtherHeaderIndex();
                            if (otherHeaderIndex == -1) {
                                otherHeaderIndex = getData().size();
                            }
                            // Subtracting the header count turns the adapter position into an
                            // index in the data. The last argument is one less than the first type-4
                            // index, or than the data size when there is no type-4 item.
                            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                            if (dragListener != null) {
                                dragListener.onItemRangeMoved(item.getType(), position, otherHeaderIndex - 1);
                            }
                        }
                    });
                } else {
                    // Non-deletable rows reset the tag and drop the listener, so a recycled holder
                    // keeps nothing from a deletable channel.
                    holder.getView(R.id.ivDelete).setTag(false);
                    holder.getView(R.id.ivDelete).setOnClickListener(null);
                }
                holder.setText(R.id.tvChannel, item.short_name_zh);
                break;
            // one of the other channels
            case 4:
                // Rows of the other group never show a delete icon.
                holder.setText(R.id.tvChannel, item.short_name_zh).setVisible(R.id.ivDelete, false)
                        .getView(R.id.tvChannel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * 有多少个频道
     */
    public int countMyChannels() {
        // Counts type-3 rows only, so title rows are not counted; empty data gives 0.
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getItemType() == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces any earlier listener; passing null stops drag and removal reports.
     */
    public void setOnChannelDragListener(DragEventListener dragListener) {
        this.dragListener = dragListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself, and each call overwrites the field
        // with it.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }
}
