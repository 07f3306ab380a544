// Stand-in for the app's backend: the pictures and videos its answers name (see ApiServer). The
// data names them under the hosts img.example and video.example; every answer names them at the
// address the server was reached at, where it serves them: the bytes an upload kept, or for the
// seed's own a placeholder picture or clip (stubs/server/media). What the app sends back is
// stored under the data's names.
package standin.api;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

public final class Media {

    /** The path media is served under: media/img/... for https://img.example/... */
    static final String PATH = "media/";

    /** The hosts the data names media under. */
    private static final String[] HOSTS = {"img", "video"};

    /** Where an upload keeps its bytes (base64 by address): the "uploads" of these sections. */
    private static final String[] UPLOADS = {"profile", "community", "chat"};

    private Media() {
    }

    /** The text with each media address at base (a server address ending in a slash). */
    public static String local(String text, String base) {
        for (String host : HOSTS) {
            text = text.replace("https://" + host + ".example/", base + PATH + host + "/");
        }
        return text;
    }

    /** The text with each media address at base named as the data names it. */
    static String stored(String text, String base) {
        for (String host : HOSTS) {
            text = text.replace(base + PATH + host + "/", "https://" + host + ".example/");
        }
        return text;
    }

    /** Keeps an upload's bytes (base64) under its address, in the section's "uploads". */
    static void keep(JsonObject section, String address, String encoded) {
        if (!section.has("uploads")) {
            section.add("uploads", new JsonObject());
        }
        section.getAsJsonObject("uploads").addProperty(address, encoded);
    }

    /** Serves media/host/file: the bytes an upload kept at that address, else the placeholder. */
    static void send(HttpExchange exchange, ApiState state, String path) throws IOException {
        String rest = path.substring(PATH.length());
        int slash = rest.indexOf('/');
        String address = "https://" + rest.substring(0, slash) + ".example/" + rest.substring(slash + 1);
        boolean video = address.endsWith(".mp4");
        byte[] stored = state.read(root -> {
            for (String section : UPLOADS) {
                JsonObject uploads = root.getAsJsonObject(section).getAsJsonObject("uploads");
                if (uploads != null && uploads.has(address)) {
                    return Base64.getDecoder().decode(uploads.get(address).getAsString());
                }
            }
            return null;
        });
        byte[] body = stored != null ? stored
                : Files.readAllBytes(Paths.get("stubs", "server", "media", video ? "clip.mp4" : "picture.png"));
        exchange.getResponseHeaders().set("Content-Type", video ? "video/mp4" : stored != null ? "image/jpeg" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
