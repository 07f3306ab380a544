package app.table;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smallnine.live.R;

import live.match.table.PlainMatchTableRow;

import table.holder.SortableColumnHolder;
import table.sort.SortStatus;

public class ColumnHeaderHolder extends SortableColumnHolder {
    private final View itemView;
    private final TextView titleText;

    public ColumnHeaderHolder(View itemView, com.evrencoskun.tableview.a_2 tableView) {
        super(itemView);
        this.itemView = itemView;
        titleText = itemView.findViewById(R.id.columnHeaderTextView);
    }

    public void bind(PlainMatchTableRow tableRow) {
        if (tableRow == null) {
            return;
        }
        titleText.setText(tableRow.getName());
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.requestLayout();
    }

    @Override
    public void onSortStatusChanged(SortStatus sortStatus) {

    }

}
