package app.match6;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.List;

import a6.b_2;
import y5.a_2;

/**
 * Column headers are PrimaryMatchRow, row headers DetailMatchRow, cells MatchRow.
 */
public class MatchTableAdapter extends a_2<PrimaryMatchRow, DetailMatchRow, MatchRow> {

    private static final String TAG = "g";

    private final LayoutInflater inflater;
    private final RequestManager imageLoader;
    private ExtraMatchRow extraMatchRow;

    public MatchTableAdapter(LayoutInflater inflater, RequestManager imageLoader) {
        this.inflater = inflater;
        this.imageLoader = imageLoader;
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public int a(int groupPosition) {
        return 0;
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public int d(int groupPosition) {
        return 0;
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public int e(int flatColumnPosition) {
        return 0;
    }

    @Override
    public View c(ViewGroup parent) {
        MatchCornerViewHolder extraViewHolder = new MatchCornerViewHolder(inflater, parent, imageLoader);
        extraViewHolder.bind(extraMatchRow);
        return extraViewHolder.itemView;
    }

    @Override
    public b_2 f(ViewGroup parent, int viewType) {
        Log.e(TAG, " onCreateCellViewHolder has been called");
        return new MatchCellViewHolder(inflater, parent);
    }

    @Override
    public b_2 h(ViewGroup parent, int viewType) {
        return new MatchColumnHeaderViewHolder(inflater, parent);
    }

    @Override
    public b_2 i(ViewGroup parent, int viewType) {
        return new MatchRowHeaderViewHolder(inflater, parent, imageLoader);
    }

    /**
     * holder must be the MatchCellViewHolder from f, or the cast fails.
     */
    @Override
    public void j(b_2 holder, MatchRow match, int flatRowPosition, int flatColumnPosition) {
        ((MatchCellViewHolder) holder).bind(match);
    }

    /**
     * holder must be the MatchColumnHeaderViewHolder from h.
     */
    @Override
    public void k(b_2 holder, PrimaryMatchRow match, int groupPosition) {
        ((MatchColumnHeaderViewHolder) holder).bind(match);
    }

    /**
     * holder must be the MatchRowHeaderViewHolder from i.
     */
    @Override
    public void b(b_2 holder, DetailMatchRow match, int groupPosition) {
        ((MatchRowHeaderViewHolder) holder).bind(match);
    }

    public void bindData(ExtraMatchRow teams, List<PrimaryMatchRow> groups, List<DetailMatchRow> corner,
                         List<List<MatchRow>> odd) {
        // Assigned before super.t so any corner view built from that call already sees the new
        // teams.
        extraMatchRow = teams;
        super.t(groups, corner, odd);
    }
}
