/*
 * Checks that DebugLogBuilder pads keys to a column width, writes all lines as one log message and
 * starts empty again after logging.
 */
package app.debug;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogBuilderTest {

    @Test
    public void padsShortKeysAndClearsAfterLogging() {
        // At width 5, "id" is padded to five characters before " = ". "longer" overflows and is
        // written whole. An empty key leaves only the value.
        DebugLogBuilder builder = DebugLogBuilder.Companion.create(5)
                .add("id", "v")
                .add("abcde", "w")      // as long as the column: no padding
                .add("longer", "x")
                .add("", "plain");
        builder.log("T");
        // The second message holds only the new line, so log clears the earlier entries.
        builder.add("k", "again").log("T");
        assertEquals("id    = v \nabcde = w \nlonger = x \nplain \n", ShadowLog.getLogsForTag("T").get(0).msg);
        assertEquals("k     = again \n", ShadowLog.getLogsForTag("T").get(1).msg);
    }
}
