/*
 * A match table row that adds a subtitle and an extra integer to the base index, name and stripe
 * colour.
 */
package live.match.table;

public class DetailedMatchTableRow extends MatchTableRow {

    private String subtitle;
    private int extraValue;

    public DetailedMatchTableRow(int index, String name, String subtitle, int extraValue) {
        super(index, name);
        this.subtitle = subtitle;
        this.extraValue = extraValue;
    }

}
