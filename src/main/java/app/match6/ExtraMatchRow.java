/*
 * Row that keeps a second string as its extra, next to the base label and the primary text colour
 * as its value.
 */
package app.match6;

import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class ExtraMatchRow extends MatchRow {
    private final String extra;

    public ExtraMatchRow(int rowIndex, String top, String text) {
        super(rowIndex, AppManager.getAppContext().getColor(R.color.textColorPrimary), text);
        // The constructor's top argument becomes the extra; text goes to the base label.
        this.extra = top;
    }

    public String getExtra() {
        return extra;
    }

}
