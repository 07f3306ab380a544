/*
 * Feeds a TableView with one team's statistics. setTableData hands the column headers, row headers
 * and cell grid to the library's setAllItems, and the library then calls the create/bind pairs
 * below for each cell, column header and row header. Each bind casts to the holder type that its
 * matching create method made, so each pair must change together. The corner shows the team logo:
 * both the URL and the last corner ImageView are kept, so the logo loads whether setTeamLogo runs
 * before or after the corner view is built.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.smallnine.live.R;

import java.util.List;

import app.table.ColumnHeaderHolder;
import app.table.DataCellHolder;
import app.table.PlayerCellHolder;
import app.ui.image2.ImageLoader2;
import live.match.table.DetailedMatchTableRow;
import live.match.table.MatchTableRow;
import live.match.table.PlainMatchTableRow;

/**
 * One team's player statistics table: stat names as column headers, players (and the team total)
 * as row headers, the team logo in the corner.
 */
public class StatsAdapter extends AbstractTableAdapter<PlainMatchTableRow, DetailedMatchTableRow, MatchTableRow> {
    private final LayoutInflater inflater;
    private final RequestManager requestManager;
    /**
     * The last URL given to setTeamLogo. While it is null, a newly built corner shows no logo.
     */
    private String teamLogo;
    /**
     * The ImageView of the most recently built corner view, or null until onCreateCornerView first
     * runs.
     */
    private ImageView cornerLogo;

    public StatsAdapter(LayoutInflater inflater, RequestManager requestManager) {
        this.inflater = inflater;
        this.requestManager = requestManager;
    }

    /**
     * cells holds one inner list per row header, in the same order as rows.
     */
    public void setTableData(List<PlainMatchTableRow> columns, List<DetailedMatchTableRow> rows,
                             List<List<MatchTableRow>> cells) {
        setAllItems(columns, rows, cells);
    }

    /** Shown in the corner cell; kept for corner views built later. */
    public void setTeamLogo(String url) {
        teamLogo = url;
        // If the corner view doesn't exist yet, the URL just waits in teamLogo for
        // onCreateCornerView.
        if (cornerLogo != null) {
            ImageLoader2.loadImage(requestManager, url, cornerLogo);
        }
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated unattached because the table's RecyclerView attaches each holder's
        // view itself.
        return new DataCellHolder(inflater.inflate(R.layout.item_team_stats_cell, parent, false));
    }

    /**
     * The cast holds because every cell holder comes from onCreateCellViewHolder above.
     */
    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, MatchTableRow cell,
                                     int columnPosition, int rowPosition) {
        ((DataCellHolder) holder).bind(cell);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColumnHeaderHolder(inflater.inflate(R.layout.item_team_stats_column_header, parent, false),
                getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, PlainMatchTableRow column,
                                             int columnPosition) {
        ((ColumnHeaderHolder) holder).bind(column);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerCellHolder(inflater.inflate(R.layout.item_team_stats_player, parent, false));
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, DetailedMatchTableRow row,
                                          int rowPosition) {
        ((PlayerCellHolder) holder).bind(row);
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        View corner = inflater.inflate(R.layout.item_team_stats_corner, parent, false);
        // This is replaced each time a corner is built, so a later setTeamLogo loads into the
        // newest corner.
        cornerLogo = corner.findViewById(R.id.teamLogo);
        // This covers a setTeamLogo call that ran before any corner view existed.
        if (teamLogo != null) {
            ImageLoader2.loadImage(requestManager, teamLogo, cornerLogo);
        }
        return corner;
    }
}
