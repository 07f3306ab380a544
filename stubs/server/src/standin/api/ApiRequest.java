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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method, path, query, headers and body of one request: a JSON object, form fields, or the text
 * parts (as form fields) and file parts of a multipart upload.
 */
public final class ApiRequest {

    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> form;
    private final JsonObject json;
    private final Headers headers;
    private final String remoteAddress;
    private final List<Part> files;
    private final boolean multipart;

    private ApiRequest(String method, String path, Map<String, String> query, Map<String, String> form,
                       JsonObject json, List<Part> files, Headers headers, String remoteAddress, boolean multipart) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.json = json;
        this.files = files;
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
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
        }
        Map<String, String> form = Collections.emptyMap();
        List<Part> files = new ArrayList<>();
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
        } else if (contentType.contains("multipart")) {
            form = new LinkedHashMap<>();
            for (Part part : Part.parse(exchange.getRequestHeaders().getFirst("Content-Type"), raw)) {
                if (part.filename != null) {
                    files.add(part);
                } else if (part.name != null) {
                    form.put(part.name, new String(part.content, StandardCharsets.UTF_8));
                }
            }
        }
        String remote = exchange.getRemoteAddress().getAddress().getHostAddress();
        return new ApiRequest(exchange.getRequestMethod(), path, query, form, json, files,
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

    /** Form fields of a form body, or the text parts of a multipart body; empty otherwise. */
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

    /** The file parts of a multipart body, in their order. */
    public List<Part> files() {
        return files;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String remoteAddress() {
        return remoteAddress;
    }

    /**
     * A parameter from the query, the form or the JSON body, in that order; null if none. The
     * media addresses in it are the data's again (see Media).
     */
    public String param(String name) {
        String value = null;
        if (query.containsKey(name)) {
            value = query.get(name);
        } else if (form.containsKey(name)) {
            value = form.get(name);
        } else if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement element = json.get(name);
            value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        return value == null ? null : Media.stored(value, "http://" + header("Host") + "/");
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

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        byte[] content;

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> parts = new ArrayList<>();
            String boundary = null;
            if (contentType != null) {
                for (String piece : contentType.split(";")) {
                    piece = piece.trim();
                    if (piece.startsWith("boundary=")) {
                        boundary = piece.substring("boundary=".length()).replace("\"", "");
                    }
                }
            }
            if (boundary == null) {
                return parts;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0 || headersStart > body.length) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0 || headersEnd > next) {
                    break;
                }
                Part part = new Part();
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                for (String header : headers.split("\r\n")) {
                    if (header.toLowerCase().startsWith("content-disposition:")) {
                        part.name = attribute(header, "name");
                        part.filename = attribute(header, "filename");
                    }
                }
                int contentStart = headersEnd + 4;
                int contentEnd = next - 2; // the CRLF before the delimiter
                part.content = Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
                parts.add(part);
                start = next;
            }
            return parts;
        }

        private static String attribute(String header, String name) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(name + "=")) {
                    return piece.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
