/*
 * Row that keeps a second string as its detail, next to the base label and the primary text colour
 * as its value.
 */
package app.match6;

import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class DetailMatchRow extends MatchRow {
    private final String detail;

    public DetailMatchRow(int rowIndex, String text, String left) {
        super(rowIndex, AppManager.getAppContext().getColor(R.color.textColorPrimary), text);
        // The constructor's left argument becomes the detail; text goes to the base label.
        this.detail = left;
    }

    public String getDetail() {
        return detail;
    }

}
