// Stand-in for TableView (com.evrencoskun.tableview), not served by any registry.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * A plain grid: the first line holds the corner view and the column headers, each further line a
 * row header followed by that row's cells. Scrolls sideways; rebuilt whenever the adapter gets
 * new items.
 */
public class TableView extends FrameLayout implements ITableView {
    private final LinearLayout grid;
    private AbstractTableAdapter adapter;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only sideways scrolling is provided here, whereas the library's table also scrolls
        // vertically and keeps the row and column headers in view.
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(@Nullable AbstractTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setDataListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
            adapter.setDataListener(this::rebuild);
        }
        rebuild();
    }

    @Override
    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    /** Whether cells keep their own colours when selected; this stand-in selects nothing. */
    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
    }

    /** Number of data rows (lines under the column headers) now shown. */
    public int getRowCount() {
        return Math.max(0, grid.getChildCount() - 1);
    }

    /** The line at the given index: 0 is the header line, 1.. the data rows. */
    public LinearLayout getLine(int index) {
        return (LinearLayout) grid.getChildAt(index);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // Every change clears the grid and creates and binds a new holder for every item, with no
        // view reuse, whereas the library shows the table in RecyclerViews that recycle holders as
        // they scroll.
        grid.removeAllViews();
        if (adapter == null) {
            return;
        }
        List<Object> columns = adapter.getColumnHeaderItems();
        List<Object> rows = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();

        LinearLayout header = newLine();
        header.addView(adapter.onCreateCornerView(header));
        for (int col = 0; col < columns.size(); col++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header,
                    adapter.getColumnHeaderItemViewType(col));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(col), col);
            header.addView(holder.itemView);
        }
        for (int row = 0; row < rows.size(); row++) {
            LinearLayout line = newLine();
            AbstractViewHolder rowHolder = adapter.onCreateRowHeaderViewHolder(line,
                    adapter.getRowHeaderItemViewType(row));
            adapter.onBindRowHeaderViewHolder(rowHolder, rows.get(row), row);
            line.addView(rowHolder.itemView);
            List<Object> rowCells = row < cells.size() ? cells.get(row) : null;
            if (rowCells != null) {
                for (int col = 0; col < rowCells.size(); col++) {
                    AbstractViewHolder cellHolder = adapter.onCreateCellViewHolder(line,
                            adapter.getCellItemViewType(col));
                    adapter.onBindCellViewHolder(cellHolder, rowCells.get(col), col, row);
                    line.addView(cellHolder.itemView);
                }
            }
        }
    }

    private LinearLayout newLine() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        grid.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }
}
