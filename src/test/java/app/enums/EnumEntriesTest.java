/*
 * Checks EnumEntries, the list built by enumEntries from an enum's values array. It reads as a
 * List in ordinal order and rejects constants of another enum class. It throws its own message for
 * an index out of range. After Java serialization it comes back as an EnumEntries equal to the
 * values.
 */
package app.enums;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import app.common.enums.VisibilityScope;

public class EnumEntriesTest {

    @Test
    public void entriesReadLikeAListInOrdinalOrder() {
        // The assertions rely on VisibilityScope having four constants, with BACKGROUND at ordinal
        // 2 and ALL_TIME at 3.
        EnumEntries<VisibilityScope> entries = EnumEntriesKtKt.enumEntries(VisibilityScope.values());
        assertEquals(Arrays.asList(VisibilityScope.values()), entries);
        assertEquals(VisibilityScope.BACKGROUND, entries.get(2));
        assertEquals(3, entries.indexOf(VisibilityScope.ALL_TIME));
        // Each constant appears once, so first and last index agree.
        assertEquals(3, entries.lastIndexOf(VisibilityScope.ALL_TIME));
        assertTrue(entries.contains(VisibilityScope.FOREGROUND));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void constantsOfAnotherEnumAndBadIndexesAreRejected() {
        // The raw type lets a constant of a different enum reach contains and indexOf.
        List raw = EnumEntriesKtKt.enumEntries(VisibilityScope.values());
        // TimeUnit.MILLISECONDS has ordinal 2, the same as BACKGROUND
        assertFalse(raw.contains(TimeUnit.MILLISECONDS));
        // A lookup by ordinal alone would give 2; the expected -1 shows the element's enum class
        // is checked too.
        assertEquals(-1, raw.indexOf(TimeUnit.MILLISECONDS));
        // get(4) on four entries must throw IndexOutOfBoundsException with the message below;
        // reaching the next line fails the test.
        try {
            raw.get(4);
            throw new AssertionError();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index: 4, size: 4", e.getMessage());
        }
    }

    @Test
    public void serializesThroughTheEnumClass() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(EnumEntriesKtKt.enumEntries(VisibilityScope.values()));
        }
        // The object read back must still be an EnumEntries and equal the values list.
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(back instanceof EnumEntries);
        assertEquals(Arrays.asList(VisibilityScope.values()), back);
    }
}
