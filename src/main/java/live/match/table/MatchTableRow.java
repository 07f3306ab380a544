/*
 * Models one row of a striped match player table. It keeps the row's index and name and picks the
 * background colour from whether the index is even or odd. Both colours are read from app
 * resources once, when the class is first loaded. AppManager's context must therefore be available
 * before the first row is created.
 */
package live.match.table;

import com.zalbenex.live.AppManager;
import com.smallnine.live.R;

public class MatchTableRow {

    /**
     * Static, so the colour is looked up once for all rows, not once per row.
     */
    private static final int lightRowColor = AppManager.getAppContext()
            .getColor(R.color.match_player_table_row_light);

    private static final int darkRowColor = AppManager.getAppContext()
            .getColor(R.color.match_player_table_row_dark);

    private final int index;
    private final String name;
    private final String label;

    private int backgroundColor;

    public MatchTableRow(int index, String name) {
        this.index = index;
        this.name = name;
        this.label = name;

        // For example, index 0 or 2 gives the dark colour and 1 gives the light one; -1 % 2 is -1
        // in Java, so negative odd indexes also get the light colour.
        boolean isEven = index % 2 == 0;
        setBackgroundColor(isEven ? darkRowColor : lightRowColor);
    }

    private void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getName() {
        return name;
    }

    /**
     * Plain decimal text, so index 3 becomes "3".
     */
    public String getIndexText() {
        return String.valueOf(index);
    }
}
