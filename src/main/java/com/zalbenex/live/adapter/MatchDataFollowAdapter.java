/*
 * Binds a multi-type list of Channel items. Type 1 is a title row with an edit toggle, and type 2
 * is a title row whose edit button is hidden. Type 3 is an entry that can be dragged or deleted in
 * edit mode, and type 4 is a labelled row with no delete icon. One editMode flag is shared by all
 * rows; setEditMode flips it, notifies the EditModeListener and walks the RecyclerView's attached
 * children to show or hide delete icons without rebinding. Drags and moves are handed to a
 * ChannelDragListener, which does the actual reordering, and entries with selected == 1 are grayed
 * and never dragged or deleted.
 */
package com.zalbenex.live.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbenex.live.custom.channel.ChannelDragListener;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.util.GlideUtils;
import com.smallnine.live.R;

/**
 * 我的关注adapter
 */
public class MatchDataFollowAdapter extends BaseMultiItemQuickAdapter<Channel, BaseViewHolder> {

    protected MatchDataFollowAdapter() {
        super(null);
    }

    private ChannelDragListener dragListener;
    private EditModeListener editModeListener;
    /**
     * Holds the most recently bound type-1 row. The long-click path writes the edit button text
     * through it, so a type-1 row must have been bound before any type-3 long press.
     */
    private BaseViewHolder titleHolder;
    /**
     * Shared edit state that every type-3 row reads at bind time and inside its listeners. Change
     * it through setEditMode so the delete icons already on screen stay in sync.
     */
    public boolean editMode;
    /**
     * Captured in onCreateViewHolder; setEditMode walks its children, so it can run only after the
     * first holder has been created.
     */
    private RecyclerView recyclerView;

    @Override
    protected void convert(BaseViewHolder holder, final Channel channel) {
        switch (holder.getItemViewType()) {
            case 1:
                // The holder is kept so that type-3 long presses can update this row's edit button
                // label.
                titleHolder = holder;
                holder.setText(R.id.tvTitle, channel.short_name_zh)
                        .setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles edit mode and swaps the button text between finish and
                                // edit to match the new state.
                                if (!editMode) {
                                    setEditMode(true);
                                    holder.setText(R.id.tvEdit, mContext.getString(R.string.finish));
                                } else {
                                    setEditMode(false);
                                    holder.setText(R.id.tvEdit, mContext.getString(R.string.edit));
                                }
                            }
                        });
                break;
            case 2:
                // With false, BaseViewHolder sets tvEdit to GONE, so this title row has no edit
                // toggle.
                holder.setText(R.id.tvTitle, channel.short_name_zh).setGone(R.id.tvEdit, false);
                break;
            case 3:
                // A selected value of 1 marks a fixed entry: its text is grayed, it shows no
                // delete icon, and it cannot be dragged or deleted.
                if (channel.selected == 1) {
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_A9A9A9));
                } else {
                    holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.c_333333));
                }
                ImageView ivLogo = holder.getView(R.id.iv_logo);
                GlideUtils.loadTeamLogo(mContext, channel.getLogoUrl(), ivLogo);
                // The delete icon shows only for non-fixed entries in edit mode; otherwise
                // setVisible(false) makes it INVISIBLE, keeping the layout stable.
                holder.setVisible(R.id.ivDelete, channel.selected != 1 && editMode)
                        .setOnLongClickListener(R.id.rlItemView, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // A long press on a movable entry enters edit mode if needed,
                                // updates the title button and starts a drag. Fixed entries still
                                // consume the press by returning true.
                                if (channel.selected != 1) {
                                    if (!editMode) {
                                        setEditMode(true);
                                        titleHolder.setText(R.id.tvEdit, mContext.getString(R.string.finish));
                                    }
                                    if (dragListener != null) {
                                        dragListener.onStartDrag(holder);
                                    }
                                    return true;
                                }
                                return true;
                            }
                        })
                        .setOnTouchListener(R.id.tv_name, new View.OnTouchListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // In edit mode, a movable entry starts dragging on a move more
                                // than 100 ms after the press; for example, a press at t and a
                                // move at t+150 starts it. lastTouchTime is one field for the
                                // whole adapter and is reset to 0 on up or cancel. Returning false
                                // lets other touch handling still run.
                                if (channel.selected != 1
                                        && editMode) {//不是灰色的，并且为编辑状态下，可拖动
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            lastTouchTime = System.currentTimeMillis();
                                            break;
                                        case MotionEvent.ACTION_MOVE:
                                            if (System.currentTimeMillis() - lastTouchTime > 100
                                                    && dragListener != null) {
                                                dragListener.onStartDrag(holder);
                                            }
                                            break;
                                        case MotionEvent.ACTION_UP:
                                        case MotionEvent.ACTION_CANCEL:
                                            lastTouchTime = 0;
                                            break;

                                    }
                                }
                                return false;
                            }
                        });
                if (channel.selected != 1) {
                    // The tag records whether the row may be deleted; setEditMode reads it to set
                    // icon visibility on rows already on screen.
                    holder.getView(R.id.ivDelete).setTag(true);
                    holder.setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps are ignored outside edit mode.
                            if (editMode) {
                                //获取其他频道栏标题位置
                                int position = findOtherTitlePosition();
                                //获取要删除的频道在我的频道的位置
                                int current = holder.getAdapterPosition() - getHeaderLayoutCount();
                                if (dragListener != null) {
                                    dragListener.onMoveToOtherChannel(channel.getType(), current, position - 1);
                                }
                            }
                        }
                    });
                } else {
                    // Fixed entries get a false tag and no delete click handler.
                    holder.getView(R.id.ivDelete).setTag(false);
                    holder.setOnClickListener(R.id.ivDelete, null);
                }
                holder.setText(R.id.tv_name, channel.short_name_zh);
                break;
            // Type-4 rows never show a delete icon. Their click listener does nothing, so
            // tvChannel takes taps without any action.
            case 4:
                holder.setText(R.id.tvChannel, channel.short_name_zh)
                        .setVisible(R.id.ivDelete, false)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                break;
        }
    }

    private long lastTouchTime;

    /**
     * 找到其他频道标题栏的位置
     */
    private int findOtherTitlePosition() {
        // A linear scan returns the first index whose item type is 4, or -1 if there is none. The
        // index counts data items only, with no header offset.
        for (int i = 0; i < mData.size(); i++) {
            if (4 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置编辑模式
     */
    private void setEditMode(boolean edit) {
        // The field is set before notifying, so the listener and any later bind see the new value.
        this.editMode = edit;
        if (editModeListener != null) {
            editModeListener.onEditModeChanged(edit);
        }
        // Only attached children are updated here; rows bound later read editMode in convert
        // instead.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);
            ImageView ivDelete = childView.findViewById(R.id.ivDelete);
            if (ivDelete != null) {
                // A missing tag counts as not deletable, so rows without the flag keep their icon
                // hidden.
                boolean canDrag = ivDelete.getTag() != null && (boolean) ivDelete.getTag();
                ivDelete.setVisibility(canDrag && edit ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void setOnChannelDragListener(ChannelDragListener listener) {
        this.dragListener = listener;
    }

    public void setOnEditModeListener(EditModeListener listener) {
        this.editModeListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Treats the parent passed in as the RecyclerView itself, which setEditMode later walks.
        this.recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    public interface EditModeListener {
        void onEditModeChanged(boolean editMode);
    }
}
