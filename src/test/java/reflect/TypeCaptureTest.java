/*
 * Checks that TypeCapture reads the type argument of an anonymous subclass, and that it equals and
 * hashes like a TypeCapture built from the same Gson TypeToken type. It also checks that
 * construction fails with an IllegalStateException when the subclass gives no type argument or is
 * not a direct subclass.
 */
package reflect;

import static org.junit.Assert.*;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeCaptureTest {

    @Test
    public void capturesTheGenericTypeArgument() {
        TypeCapture<Map<String, List<Integer>>> capture = new TypeCapture<Map<String, List<Integer>>>() {};
        assertSame(Map.class, capture.getRawType());
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", capture.toString());

        Object type = new TypeToken<Map<String, List<Integer>>>() {}.getType();
        TypeCapture<?> same = TypeCapture.ofType((java.lang.reflect.Type) type);
        assertEquals(capture, same);
        assertEquals(capture.hashCode(), same.hashCode());
        assertNotEquals(capture, TypeCapture.of(Map.class));
    }

    /**
     * A generic intermediate subclass, so an anonymous subclass of it sits one level too deep.
     */
    static class Deeper<T> extends TypeCapture<T> {}

    @Test
    @SuppressWarnings("rawtypes")
    public void rejectsSubclassesWithoutATypeArgument() {
        assertMessage("TypeToken must be created with a type argument", () -> new TypeCapture() {});
        assertMessage("Must only create direct subclasses of TypeToken", () -> new Deeper<String>() {});
    }

    private static void assertMessage(String start, Runnable r) {
        try {
            r.run();
            throw new AssertionError("no exception");
        } catch (IllegalStateException e) {
            // Only the start of the message is compared, so any text after it may vary.
            assertEquals(start, e.getMessage().substring(0, start.length()));
        }
    }
}
