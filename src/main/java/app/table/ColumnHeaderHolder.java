/*
 * Binds a table column header to a row's name and lets the header size itself to its text.
 */
package app.table;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smallnine.live.R;

import live.match.table.PlainMatchTableRow;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.sort.SortState;

public class ColumnHeaderHolder extends AbstractSorterViewHolder {
    private final View itemView;
    private final TextView titleText;

    public ColumnHeaderHolder(View itemView, ITableView tableView) {
        super(itemView);
        this.itemView = itemView;
        titleText = itemView.findViewById(R.id.columnHeaderTextView);
    }

    /**
     * A null row leaves the previous text in place. The width is reset to wrap content and a
     * layout is requested, so a recycled header resizes to fit its new title.
     */
    public void bind(PlainMatchTableRow tableRow) {
        if (tableRow == null) {
            return;
        }
        titleText.setText(tableRow.getName());
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.requestLayout();
    }

    /**
     * Sort state changes leave the header's appearance unchanged.
     */
    @Override
    public void onSortingStatusChanged(SortState sortStatus) {

    }

}
