/*
 * A match table row that adds nothing to the base index, name and stripe colour.
 */
package live.match.table;

public class PlainMatchTableRow extends MatchTableRow {
    public PlainMatchTableRow(int index, String name) {
        super(index, name);
    }
}
