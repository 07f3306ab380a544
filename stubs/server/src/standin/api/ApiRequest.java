// Stand-in for the app's backend: one request to the API stand-in, parsed (see ApiServer).
package standin.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, path, query, headers and body (JSON object or form fields) of one request. */
public final class ApiRequest {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final Headers headers;
    private final String remoteAddress;
    private final boolean multipart;

    private ApiRequest(String method, String path, Map<String, String> query, Map<String, String> form,
                       JsonObject json, Headers headers, String remoteAddress, boolean multipart) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.json = json;
        this.headers = headers;
        this.remoteAddress = remoteAddress;
        this.multipart = multipart;
    }

    static ApiRequest read(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = ApiServer.stripSlashes(URLDecoder.decode(rawPath, StandardCharsets.UTF_8.name()));
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = Collections.emptyMap();
        JsonObject json = null;
        if (contentType.contains("json") && !body.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(body);
                json = element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (JsonParseException ignore) {
                // Not JSON: the request has no body fields.
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            form = parseForm(body);
        }
        String remote = exchange.getRemoteAddress().getAddress().getHostAddress();
        return new ApiRequest(exchange.getRequestMethod(), path, query, form, json,
                exchange.getRequestHeaders(), remote, contentType.contains("multipart"));
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, StandardCharsets.UTF_8.name()),
                    URLDecoder.decode(value, StandardCharsets.UTF_8.name()));
        }
        return map;
    }

    public String method() {
        return method;
    }

    /** Path without leading or trailing slash, e.g. "api/secret/getHot". */
    public String path() {
        return path;
    }

    public List<String> pathSegments() {
        return path.isEmpty() ? Collections.emptyList() : Arrays.asList(path.split("/"));
    }

    public Map<String, String> query() {
        return query;
    }

    /** Form fields of a form body; empty otherwise. */
    public Map<String, String> form() {
        return form;
    }

    /** The JSON object body, or null. */
    public JsonObject json() {
        return json;
    }

    public boolean isMultipart() {
        return multipart;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String remoteAddress() {
        return remoteAddress;
    }

    /** A parameter from the query, the form or the JSON body, in that order; null if none. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement value = json.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return null;
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
