/*
 * Row that carries only a label, with its value fixed to the primary text colour.
 */
package app.match6;

import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class PrimaryMatchRow extends MatchRow {

    public PrimaryMatchRow(int rowIndex, String text) {
        super(rowIndex, AppManager.getAppContext().getColor(R.color.textColorPrimary), text);
    }

}
