package app.match6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.smallnine.live.R;

/**
 * A column title of the map table.
 */
public class MatchColumnHeaderViewHolder extends AbstractViewHolder {
    private final TextView text;

    public MatchColumnHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_match6_cell, parent, false));
        text = itemView.findViewById(R.id.match6Text);
    }

    public void bind(PrimaryMatchRow row) {
        text.setText(row == null ? "" : row.getLabel());
        if (row != null) {
            text.setTextColor(row.getValue());
        }
    }
}
