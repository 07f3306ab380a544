/*
 * Checks three lenient Gson adapters. StringAdapter is registered for every String, while
 * JsonArrayAdapter and JsonObjectAdapter are attached to single fields. The read tests feed
 * mismatched JSON and expect values or null instead of exceptions. The last test reads from a raw
 * JsonReader to show what StringAdapter does with a container.
 */
package app.json;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;

public class JsonAdaptersTest {
    static class Item {
        String name;
        @JsonAdapter(JsonArrayAdapter.class)
        JsonArray tags;
        @JsonAdapter(JsonObjectAdapter.class)
        JsonObject extra;
    }

    /**
     * Registering StringAdapter for String.class routes the name field through it for both reading
     * and writing.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringAdapter())
            .create();

    @Test
    public void lenientAdaptersReadOddInput() {
        Item item = gson.fromJson("{\"name\":1.50,\"tags\":{\"a\":1},\"extra\":[1]}", Item.class);
        assertEquals("1.50", item.name);   // number keeps its literal text
        assertNull(item.tags);             // an object where an array belongs
        assertNull(item.extra);            // an array where an object belongs

        item = gson.fromJson("{\"name\":null,\"tags\":[1,2],\"extra\":{\"k\":true}}", Item.class);
        // JSON null for a string field becomes the empty string, not null.
        assertEquals("", item.name);
        assertEquals(2, item.tags.size());
        assertEquals(true, item.extra.get("k").getAsBoolean());

        // A boolean is read as its text.
        assertEquals("true", gson.fromJson("{\"name\":true}", Item.class).name);
    }

    @Test
    public void writesNullAndValues() {
        Item item = new Item();
        item.name = "n";
        item.tags = new JsonArray();
        item.tags.add(3);
        // extra is null and does not appear in the output.
        assertEquals("{\"name\":\"n\",\"tags\":[3]}", gson.toJson(item));
    }

    @Test
    public void stringAdapterRejectsContainersAndSkipsThem() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[{\"a\":[1]},\"next\"]"));
        reader.beginArray();
        // The reader sits on an object. StringAdapter throws with the message below, and the
        // following assertion shows it first skipped the whole object, nested array included.
        // Reading therefore continues at "next".
        try {
            new StringAdapter().read(reader);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The current parser is of type String, but the data is of type BEGIN_OBJECT", e.getMessage());
        }
        assertEquals("next", reader.nextString());
    }
}
