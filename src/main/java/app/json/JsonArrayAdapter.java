package app.json;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads any JSON value through the shared delegate; a value that fails isJsonArray() is still consumed but
 * comes back as null, not an exception.
 */
public class JsonArrayAdapter extends TypeAdapter<JsonArray> {
    public TypeAdapter<JsonElement> delegate = TypeAdapters.JSON_ELEMENT;

    @Override
    public JsonArray read(JsonReader in) throws IOException {
        JsonElement json = delegate.read(in);
        return json.isJsonArray() ? (JsonArray) json : null;
    }

    @Override
    public void write(JsonWriter out, JsonArray value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
