/*
 * Row holder of CommonAdapter, with a shortcut for setting a text by view id.
 */
package com.demo.android.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row of a CommonAdapter. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The id must name a TextView in this row, and it is looked up on every call.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
    }
}
