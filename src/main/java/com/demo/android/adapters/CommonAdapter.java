/*
 * Adapter that inflates one layout for every row and leaves filling it to the subclass's bind,
 * which receives the item at that position. It reads the caller's list on each call, so the caller
 * changes the list and then notifies the adapter.
 */
package com.demo.android.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One row layout for every item of the list it is given (the same list, not a copy). */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final int layoutId;
    private final List<T> data;

    public CommonAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bind(ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
