/*
 * Shows a list of strings in a RecyclerView, one item_bottom_view row per string, and reports taps
 * to the listener given at construction. The list starts empty and is replaced whole by setItems,
 * which rebinds every row.
 */
package com.zalbenex.live.custom.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smallnine.live.R;

import java.util.ArrayList;
import java.util.List;

public class BottomListAdapter extends RecyclerView.Adapter<BottomListAdapter.ItemViewHolder> {

    private LayoutInflater inflater;
    private List<String> items;
    private Context context;
    private OnItemClickListener listener;

    public BottomListAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_bottom_view, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.contentView.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position and the string at that position to the listener; the
                // interface types the item as Object.
                listener.onItemClick(position, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<String> items) {
        // The given list itself is kept, not a copy, so later changes to it show only after the
        // next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        ItemViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter index and item is the string at that index.
         */
        void onItemClick(int position, Object item);
    }
}
