/*
 * Binds one table data cell: it shows a row's name on that row's background colour and sizes the
 * cell to its text.
 */
package app.table;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smallnine.live.R;

import live.match.table.MatchTableRow;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class DataCellHolder extends AbstractViewHolder {
    private final View itemView;
    private final TextView cellText;

    public DataCellHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        cellText = itemView.findViewById(R.id.cell_data);
    }

    /**
     * Null rows are skipped, which leaves a recycled cell's old content. The colour goes on the
     * text view, and the width reset makes a reused cell fit its new text.
     */
    public void bind(MatchTableRow tableRow) {
        if (tableRow == null) {
            return;
        }
        cellText.setText(tableRow.getName());
        cellText.setBackgroundColor(tableRow.getBackgroundColor());
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.requestLayout();
    }
}
