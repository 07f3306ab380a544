/*
 * Adapter for a TableView-library table. PrimaryMatchRow items fill the column headers,
 * DetailMatchRow items the row headers and MatchRow items the cells, each with the single view
 * type 0. bindData stores the ExtraMatchRow for the corner view and then passes the three lists to
 * setAllItems. Each factory method builds its own holder class, and each bind method casts back to
 * that class, so creation and binding must stay paired.
 */
package app.match6;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.List;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class MatchTableAdapter extends AbstractTableAdapter<PrimaryMatchRow, DetailMatchRow, MatchRow> {

    private static final String TAG = "g";

    private final LayoutInflater inflater;
    private final RequestManager imageLoader;
    /**
     * Read only in onCreateCornerView; it is null until bindData runs, and that null would be
     * passed to the corner holder's bind.
     */
    private ExtraMatchRow extraMatchRow;

    public MatchTableAdapter(LayoutInflater inflater, RequestManager imageLoader) {
        this.inflater = inflater;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getColumnHeaderItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int flatColumnPosition) {
        return 0;
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        MatchCornerViewHolder extraViewHolder = new MatchCornerViewHolder(inflater, parent, imageLoader);
        // The corner holder is bound only here, when it is created, with whatever extraMatchRow
        // holds at that moment.
        extraViewHolder.bind(extraMatchRow);
        return extraViewHolder.itemView;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Error-level log under the tag "g" on each cell holder creation.
        Log.e(TAG, " onCreateCellViewHolder has been called");
        return new MatchCellViewHolder(inflater, parent);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MatchColumnHeaderViewHolder(inflater, parent);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MatchRowHeaderViewHolder(inflater, parent, imageLoader);
    }

    /**
     * holder must be the MatchCellViewHolder from onCreateCellViewHolder, or the cast fails.
     */
    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, MatchRow match, int flatRowPosition, int flatColumnPosition) {
        ((MatchCellViewHolder) holder).bind(match);
    }

    /**
     * holder must be the MatchColumnHeaderViewHolder from onCreateColumnHeaderViewHolder.
     */
    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, PrimaryMatchRow match, int groupPosition) {
        ((MatchColumnHeaderViewHolder) holder).bind(match);
    }

    /**
     * holder must be the MatchRowHeaderViewHolder from onCreateRowHeaderViewHolder.
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, DetailMatchRow match, int groupPosition) {
        ((MatchRowHeaderViewHolder) holder).bind(match);
    }

    /**
     * setAllItems takes its arguments as column headers, row headers and cells, so groups become
     * the column headers, corner becomes the row headers and odd becomes the cell grid. These
     * match the types that the bind methods cast for.
     */
    public void bindData(ExtraMatchRow teams, List<PrimaryMatchRow> groups, List<DetailMatchRow> corner,
                         List<List<MatchRow>> odd) {
        // Assigned before super.setAllItems so any corner view built from that call already sees the new
        // teams.
        extraMatchRow = teams;
        super.setAllItems(groups, corner, odd);
    }
}
