/*
 * Gson adapter that reads any scalar JSON value as a String. Null becomes an empty string, numbers
 * and strings come back as text, and booleans become "true" or "false". Arrays and objects are
 * skipped and then rejected with IllegalArgumentException. Writing passes the value straight to
 * JsonWriter.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        String value;
        switch (token) {
            case NULL:
                in.nextNull();
                value = "";
                break;
            case NUMBER:
            case STRING:
                value = in.nextString();
                break;
            case BOOLEAN:
                value = Boolean.toString(in.nextBoolean());
                break;
            default:
                // The value is skipped before throwing, so the reader already sits past the
                // rejected array or object.
                in.skipValue();
                throw new IllegalArgumentException("The current parser is of type String, but the data is of type " + token);
        }

        return value;
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}
