/*
 * Binds a player cell in the table: a shirt number, the player's name, and a background colour for
 * the whole cell.
 */
package app.table;

import android.view.View;
import android.widget.TextView;

import com.smallnine.live.R;

import live.match.table.DetailedMatchTableRow;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class PlayerCellHolder extends AbstractViewHolder {
    public final View itemView;
    public final TextView nameText, numberText;

    public PlayerCellHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.playerName);
        numberText = itemView.findViewById(R.id.playerShirtNo);
    }

    public void bind(DetailedMatchTableRow tableRow) {
        if (tableRow == null) {
            return;
        }
        // An index text of "-1" is shown as a blank number; any other value is shown as given.
        if (!"-1".equals(tableRow.getIndexText())) {
            numberText.setText(tableRow.getIndexText());
        } else {
            numberText.setText("");
        }

        nameText.setText(tableRow.getName());
        // The colour is set on the holder rather than on the name text, and the width keeps its
        // laid-out value.
        setBackgroundColor(tableRow.getBackgroundColor());
    }
}
