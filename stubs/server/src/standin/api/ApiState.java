// Stand-in for the app's backend: the in-memory state of the API stand-in (see ApiServer).
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Everything the stand-in knows, as one JSON tree seeded from the data file and changed by the
 * writes it serves, plus the visitors it has handed out and its clock.
 */
public final class ApiState {

    private final JsonObject root;
    private final Map<String, String> visitorTokens = new ConcurrentHashMap<>();
    private final AtomicInteger nextVisitor = new AtomicInteger(900001);
    private volatile long clockOffsetSeconds;

    private ApiState(JsonObject root) {
        this.root = root;
    }

    static ApiState load(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new ApiState(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Reads the state under its lock; the function must not keep references into it. */
    public synchronized <T> T read(Function<JsonObject, T> reader) {
        return reader.apply(root);
    }

    /** Changes the state under its lock. */
    public synchronized void write(Consumer<JsonObject> writer) {
        writer.accept(root);
    }

    /** The server's time in seconds: the machine's clock plus the offset a test may set. */
    public long nowSeconds() {
        return System.currentTimeMillis() / 1000L + clockOffsetSeconds;
    }

    /** The server's time as the lists show it, "yyyy-MM-dd HH:mm:ss". */
    public String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(nowSeconds() * 1000L));
    }

    public void setClockOffsetSeconds(long offset) {
        clockOffsetSeconds = offset;
    }

    /** Hands out a new visitor: returns {uid, token}. */
    public String[] newVisitor() {
        String uid = String.valueOf(nextVisitor.getAndIncrement());
        String token = UUID.randomUUID().toString();
        visitorTokens.put(uid, token);
        return new String[]{uid, token};
    }

    public boolean isVisitor(String uid, String token) {
        return uid != null && token != null && token.equals(visitorTokens.get(uid));
    }

    /** The person (of meLists.people) whose login token this is, or null. */
    public synchronized JsonObject userByToken(String token) {
        if (token == null) {
            return null;
        }
        for (JsonElement person : root.getAsJsonObject("meLists").getAsJsonArray("people")) {
            if (person.getAsJsonObject().has("token") && token.equals(person.getAsJsonObject().get("token").getAsString())) {
                return person.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One page of a list: page counts from 1, size items a page. Answers the shape of the app's
     * Page model: {"data": [...], "total", "per_page", "current_page"}.
     */
    public static JsonObject page(JsonArray items, int page, int size) {
        int safeSize = Math.max(1, size);
        int safePage = Math.max(1, page);
        JsonArray slice = new JsonArray();
        int from = (safePage - 1) * safeSize;
        for (int i = from; i < Math.min(items.size(), from + safeSize); i++) {
            slice.add(items.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("data", slice);
        result.addProperty("total", items.size());
        result.addProperty("per_page", safeSize);
        result.addProperty("current_page", safePage);
        return result;
    }
}
