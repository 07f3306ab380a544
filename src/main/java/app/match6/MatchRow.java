/*
 * Table row model that holds a label and an int value, which is the colour passed to the
 * constructor. Its background alternates by row index between two colours loaded once from the app
 * context.
 */
package app.match6;

import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class MatchRow {

    /**
     * Read when the class first loads, so AppManager.getAppContext() must be ready before any row
     * is built.
     */
    private final static int LIGHT_ROW_COLOR = AppManager.getAppContext().getColor(R.color.match_player_table_row_light);
    private final static int DARK_ROW_COLOR = AppManager.getAppContext().getColor(R.color.match_player_table_row_dark);
    private final int rowIndex;
    private final int background;
    private final String text;
    private final String label;
    private final int value;

    public MatchRow(int rowIndex, int color, String text) {
        this.rowIndex = rowIndex;
        this.label = text;
        this.text = text;
        // value holds the constructor's color argument, and label and text both take the text.
        this.value = color;
        // An even index gets the dark colour and an odd one the light colour, so rows 0, 1 and 2
        // come out dark, light, dark.
        background = (rowIndex % 2 == 0) ? DARK_ROW_COLOR : LIGHT_ROW_COLOR;
    }

    public int getBackgroundColor() {
        return background;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
