package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads any JSON value through the shared delegate; a value that fails isJsonObject() is still consumed but
 * returned as null, so callers must check.
 */
public class JsonObjectAdapter extends TypeAdapter<JsonObject> {
    public TypeAdapter<JsonElement> delegate = TypeAdapters.JSON_ELEMENT;

    @Override
    public JsonObject read(JsonReader in) throws IOException {
        JsonElement json = delegate.read(in);
        return json.isJsonObject() ? (JsonObject) json : null;
    }

    @Override
    public void write(JsonWriter out, JsonObject value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
