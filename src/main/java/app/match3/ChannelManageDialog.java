/*
 * A dialog for editing channel choices. It shows a draggable grid of selected channels above two
 * tabbed grids of unselected football and basketball channels. The three lists arrive as
 * arguments, and setupLists puts a header row at index 0 of the selected list before filtering
 * both unselected lists against it. Tapping an unselected channel appends it to the selected grid,
 * and DragEventListener callbacks reorder or remove selected items. Each change is sent on to the
 * optional DragMoveListener with positions rebased to leave out the header, and dismissal is
 * passed to an optional dismiss listener.
 */
package app.match3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ChannelDragCallback;
import app.keyboard.DragEventListener;
import app.keyboard.DragMoveListener;
import app.live.adapter.ChannelAdapter;
import app.live.adapter.ChannelAdapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalbenex.live.model.Channel;
import com.zalbenex.live.util.ResUtils;
import com.smallnine.live.R;

import app.listener.ItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelManageDialog extends DialogFragment implements DragEventListener{

    /**
     * Created in setupLists, so any drag before that has run would hit a null helper.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Index 0 is the header row added in setupLists, so every channel here sits one position later
     * than in the listener's list.
     */
    private final List<Channel> selectedChannels = new ArrayList<>();
    private final List<Channel> footballChannels = new ArrayList<>();
    private final List<Channel> basketballChannels = new ArrayList<>();
    private ChannelAdapter selectedAdapter;
    private RecyclerView selectedRecycler;
    private RecyclerView footballRecycler;
    private TextView footballTab;
    private View footballLine;
    private ChannelAdapter2 footballAdapter;
    private RecyclerView basketballRecycler;
    private TextView basketballTab;
    private View basketballLine;
    private ChannelAdapter2 basketballAdapter;
    /**
     * Tracks which tab is showing; each tab handler returns early when its tab is already active.
     */
    private boolean footballSelected = true;
    /**
     * Receives every change with rebased positions; it may be null, and each call to it is
     * guarded.
     */
    private DragMoveListener channelListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The lists are cast to Serializable, so callers must pass a serializable List such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static ChannelManageDialog newInstance(List<Channel> selectedChannels,
                                                  List<Channel> footballChannels,
                                                  List<Channel> basketballChannels) {
        ChannelManageDialog dialog = new ChannelManageDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSelected", (Serializable) selectedChannels);
        bundle.putSerializable("dataUnselectedFootball", (Serializable) footballChannels);
        bundle.putSerializable("dataUnselectedBasketball", (Serializable) basketballChannels);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Both positions must be valid indices of selectedChannels, otherwise nothing moves and the
     * adapter is not told. Remove-then-insert matches notifyItemMoved: moving 1 to 3 in [H,A,B,C]
     * gives [H,B,C,A].
     */
    private void moveChannel(int fromPosition, int toPosition) {
        if (fromPosition >= 0 && fromPosition < selectedChannels.size() &&
                toPosition >= 0 && toPosition < selectedChannels.size()) {

            Channel channel = selectedChannels.get(fromPosition);
            selectedChannels.remove(fromPosition);
            selectedChannels.add(toPosition, channel);

            // 通知适配器该项目已移动
            selectedAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }


    /**
     * Must run after onViewCreated has looked up the recycler views, because it sets their layout
     * managers and adapters.
     */
    private void setupLists() {
        // A header row with itemType 1 goes first, which is why the listener callbacks subtract
        // one from selected positions.
        Channel channel = new Channel();
        channel.short_name_zh = getString(R.string.match_hot_mine);
        channel.itemType = 1;
        selectedChannels.add(channel);

        // These are unchecked casts. getArguments() is non-null only when the dialog came from
        // newInstance, and a null selected list would throw in setItemTypes.
        List<Channel> selected = (List<Channel>) getArguments().getSerializable("dataSelected");
        List<Channel> dataUnselectedFootball = (List<Channel>) getArguments().getSerializable("dataUnselectedFootball");
        List<Channel> dataUnselectedBasketball = (List<Channel>) getArguments().getSerializable("dataUnselectedBasketball");

        // Sets itemType 3 on every incoming selected channel before they join the list behind the
        // header.
        setItemTypes(selected, 3);
        selectedChannels.addAll(selected);

        // Uses subtractChannels to drop from each unselected list any channel equal to a selected
        // one.
        footballChannels.addAll(MatchChannelFragment.subtractChannels(dataUnselectedFootball, selected));
        basketballChannels.addAll(MatchChannelFragment.subtractChannels(dataUnselectedBasketball, selected));

        selectedAdapter = new ChannelAdapter(selectedChannels);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        selectedRecycler.setLayoutManager(layoutManager);
        selectedRecycler.setAdapter(selectedAdapter);


        // View types 3 and 4 take one of the 4 columns; any other type, such as the header's,
        // fills a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = selectedAdapter.getItemViewType(position);
                if (type == 3 || type == 4) {
                    return 1;
                }
                return 4;
            }
        });

        // The touch helper handles drags on the selected grid only. onItemSelected starts a drag
        // when the adapter reports one through the listener set below.
        ChannelDragCallback callback = new ChannelDragCallback(this);
        itemTouchHelper = new ItemTouchHelper(callback);

        selectedAdapter.setOnChannelDragListener(this);


        itemTouchHelper.attachToRecyclerView(selectedRecycler);


        footballAdapter = new ChannelAdapter2(R.layout.item_unselected_channel, footballChannels);

        // A tap moves the channel into the selected grid. The channel's getType chooses which
        // unselected adapter onItemRangeChanged reads, and the tapped position and an itemCount of
        // 0 are passed along.
        footballAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = footballAdapter.getItem(position).getType();
                onItemRangeChanged(type, position, 0);
            }
        });

        footballRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        footballRecycler.setAdapter(footballAdapter);

        basketballAdapter = new ChannelAdapter2(R.layout.item_unselected_channel, basketballChannels);

        basketballAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = basketballAdapter.getItem(position).getType();
                onItemRangeChanged(type, position, 0);
            }
        });

        basketballRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        basketballRecycler.setAdapter(basketballAdapter);
    }


    /**
     * Changes the given Channel objects in place.
     */
    private void setItemTypes(List<Channel> channels, int itemType) {
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).setItemType(itemType);
        }
    }

    /**
     * Removes a selected channel and gives it back to the football grid for type 0 or the
     * basketball grid for type 1; any other type drops it from every grid. An out-of-range starPos
     * does nothing.
     */
    @Override
    public void onItemRangeMoved(int type, int starPos, int endPos) {
        if (starPos >= 0 && starPos < selectedChannels.size()) {
            Channel removeItem = selectedChannels.remove(starPos);
            selectedAdapter.notifyItemRemoved(starPos);
            if (type == 0) {
                footballAdapter.addData(removeItem);
            } else if (type == 1) {
                basketballAdapter.addData(removeItem);
            }

            // The listener's list has no header, hence starPos - 1. endPos is rebased by 2 plus
            // countMyChannels, so endPos 12 with a count of 5 gives 5.
            if (channelListener != null)
                channelListener.onItemRangeMoved(type, starPos - 1, endPos - 2 - selectedAdapter.countMyChannels());
        }
    }


    /**
     * Type 0 selects the football adapter and any other value the basketball one. The position
     * indexes that unselected list, an out-of-range value is ignored, and the channel is appended
     * to the end of the selected grid.
     */
    @Override
    public void onItemRangeChanged(int type, int position, int itemCount) {
        BaseQuickAdapter<Channel, ?> adapter;
        if (type == 0) {
            adapter = footballAdapter;
        } else {
            adapter = basketballAdapter;
        }
        if (position >= 0 && position < adapter.getData().size()) {
            Channel addItem = adapter.getItem(position);

            adapter.removeAt(position);
            if (addItem != null)
                selectedAdapter.addData(addItem);

            // Unselected positions carry no header, so position passes unchanged, while itemCount
            // goes on as itemCount - 1; the tap handlers therefore send -1.
            if (channelListener != null)
                channelListener.onItemRangeChanged(type, position, itemCount - 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the dialog window the app theme in the normal style.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // getDialog() can be null when the fragment is not shown as a dialog, hence both checks
        // before setting the slide animation.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialogSlideAnim);
            }
        }

        // 加载布局
        return inflater.inflate(R.layout.fragment_channel_manage, null);
    }

    /**
     * Runs the fragment's own dismissal handling first, then tells the caller, which can use the
     * hook to persist the edits.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * The views are bound before setupLists is called, because it needs the recycler fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectedRecycler = view.findViewById(R.id.recyclerview);
        footballTab = view.findViewById(R.id.tv_football);
        footballLine = view.findViewById(R.id.line_football);
        footballRecycler = view.findViewById(R.id.rv_football);
        basketballTab = view.findViewById(R.id.tv_basketball);
        basketballLine = view.findViewById(R.id.line_basketball);
        basketballRecycler = view.findViewById(R.id.rv_basketball);
        View btn_back = view.findViewById(R.id.btn_left);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView title = view.findViewById(R.id.title);
        title.setText(ResUtils.getContextString(getActivity(), R.string.match_hot_channel_title));

        setupLists();

        // Switching tabs swaps the accent colour, the underline and the visible grid; a tap on the
        // active tab changes nothing.
        view.findViewById(R.id.ll_football).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footballSelected) {
                    return;
                }
                footballSelected = true;
                footballTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
                footballLine.setVisibility(View.VISIBLE);
                basketballTab.setTextColor(androidx.core.content.ContextCompat
                        .getColor(getContext(), R.color.textColorPrimary));
                basketballLine.setVisibility(View.GONE);
                footballRecycler.setVisibility(View.VISIBLE);
                basketballRecycler.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.ll_basketball).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!footballSelected) {
                    return;
                }
                footballSelected = false;
                footballTab.setTextColor(androidx.core.content.ContextCompat
                        .getColor(getContext(), R.color.textColorPrimary));
                footballLine.setVisibility(View.GONE);
                basketballTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
                basketballLine.setVisibility(View.VISIBLE);
                footballRecycler.setVisibility(View.GONE);
                basketballRecycler.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The listener is told first, with header-free positions, so 2→4 here becomes 1→3 there. The
     * local list and grid move afterwards.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (channelListener != null) {
            channelListener.onItemMoved(fromPosition - 1, toPosition - 1);
        }

        moveChannel(fromPosition, toPosition);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        return dialog;
    }

    public void setOnChannelListener(DragMoveListener channelListener) {
        this.channelListener = channelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        dismissListener = listener;
    }

    /**
     * Starts a drag for an item the selected adapter reports; this relies on setupLists having
     * created itemTouchHelper.
     */
    @Override
    public void onItemSelected(BaseViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
}
