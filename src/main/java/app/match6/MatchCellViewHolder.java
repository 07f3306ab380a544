package app.match6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.smallnine.live.R;

/**
 * One stat cell of the map table: the row's text in the row's colour on its striped background.
 */
public class MatchCellViewHolder extends AbstractViewHolder {
    private final TextView text;

    public MatchCellViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_match6_cell, parent, false));
        text = itemView.findViewById(R.id.match6Text);
    }

    public void bind(MatchRow row) {
        text.setText(row == null ? "" : row.getLabel());
        if (row != null) {
            text.setTextColor(row.getValue());
            setBackgroundColor(row.getBackgroundColor());
        }
    }
}
