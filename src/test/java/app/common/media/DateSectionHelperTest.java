/*
 * Tests DateSectionHelper.insertDateHeaders on a row type whose toString shows a header as "H"
 * plus its date. One set of seen dates is shared by a refresh, a next page and a second refresh.
 */
package app.common.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DateSectionHelperTest {

    /**
     * The public no-argument constructor is the header factory passed as Row::new; the helper sets
     * each header's date through setDate, and the type-1 check in toString tells headers from
     * rows.
     */
    public static class Row extends SectionItem {
        private String date;
        final String name;

        public Row() {
            this("header", null);
        }

        Row(String name, String date) {
            this.name = name;
            this.date = date;
        }

        @Override
        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public String getDate() {
            return date;
        }

        @Override
        public String toString() {
            return getItemType() == 1 ? "H " + date : name;
        }
    }

    private static List<Row> page(String... nameDatePairs) {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < nameDatePairs.length; i += 2) {
            rows.add(new Row(nameDatePairs[i], nameDatePairs[i + 1]));
        }
        return rows;
    }

    @Test
    public void headersGoBeforeTheFirstRowOfEachDateOnlyOnce() {
        Set<String> seen = new HashSet<>();
        List<Row> first = page("a", "d1", "b", "d1", "c", "d2");
        DateSectionHelper.insertDateHeaders(true, first, seen, Row::new);
        assertEquals("[H d1, a, b, H d2, c]", first.toString());

        List<Row> next = page("d", "d2", "e", "d3", "f", "");
        // Continuing with false: d2 was seen on the first page, so d gets no header; d3 is new; f,
        // with an empty date, gets none.
        DateSectionHelper.insertDateHeaders(false, next, seen, Row::new);
        assertEquals("[d, H d3, e, f]", next.toString());

        List<Row> refreshed = page("g", "d1");
        // Passing true again starts over: d1 gets a header although the shared set already holds
        // it.
        DateSectionHelper.insertDateHeaders(true, refreshed, seen, Row::new);
        assertEquals("[H d1, g]", refreshed.toString());
    }
}
