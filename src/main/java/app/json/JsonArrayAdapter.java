package app.json;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.h_2;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads any JSON value through the shared delegate; a value that fails h() is still consumed but
 * comes back as null, not an exception.
 */
public class JsonArrayAdapter extends TypeAdapter<h_2> {
    public TypeAdapter<JsonElement> delegate = TypeAdapters.V;

    @Override
    public h_2 read(JsonReader in) throws IOException {
        JsonElement json = delegate.read(in);
        return json.h() ? (h_2) json : null;
    }

    @Override
    public void write(JsonWriter out, h_2 value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
