// Stand-in for TableView (com.evrencoskun.tableview), not served by any registry.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrencoskun.tableview.sort.SortState;

/** Column header holder that is told when its column's sort order changes. */
public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    public AbstractSorterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(@NonNull SortState sortState) {
    }
}
