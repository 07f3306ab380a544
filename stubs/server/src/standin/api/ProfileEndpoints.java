// Stand-in for the app's backend: the endpoints of the "Me" tab in the API stand-in (see
// ApiServer): log out, avatar upload, default avatars and the help posts (jobs J15 to J18, J24 to
// J26). Member info and its update are StartupEndpoints'.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.UUID;

/** One handler per path, like StartupEndpoints. */
final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/member/signOut", ProfileEndpoints::signOut)
                .route("api/avatar/uploadAvatar", ProfileEndpoints::uploadAvatar)
                .route("api/user/avatarList", ProfileEndpoints::avatarList)
                .route("api/portal_post/getList", ProfileEndpoints::portalPosts);
    }

    /** Ends the session: the token stops working, and the next log-in hands out a new one. */
    private static Reply signOut(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        String token = request.header(Checks.HEADER_TOKEN);
        state.write(root -> state.userByToken(token).addProperty("token", UUID.randomUUID().toString()));
        return Reply.ok(null);
    }

    /**
     * Multipart: the text part userId (signed like any request: Xiao9-Sign over the text parts,
     * keyed by Xiao9-Time and the path) and the image part avatar. The bytes are kept under
     * profile.uploads by the new avatar's URL, which becomes the user's avatar.
     */
    private static Reply uploadAvatar(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        Map<String, String> text = new TreeMap<>(request.query());
        byte[] image = null;
        for (Part part : Part.parse(request.header("Content-Type"), request.rawBody())) {
            if (part.filename != null) {
                if ("avatar".equals(part.name)) {
                    image = part.content;
                }
            } else if (part.name != null) {
                text.put(part.name, new String(part.content, StandardCharsets.UTF_8));
            }
        }
        String time = request.header(Checks.HEADER_TIME);
        String sign = request.header(Checks.HEADER_SIGN);
        if (sign == null || !sign.equals(signature(text, time, request.path()))) {
            return Reply.status(403, "bad signature");
        }
        String token = request.header(Checks.HEADER_TOKEN);
        String uid = state.read(root -> state.userByToken(token).getAsJsonObject("info").get("uid").getAsString());
        if (!uid.equals(text.get("userId"))) {
            return Reply.fail(1, "userId is not the logged-in user");
        }
        if (image == null || image.length == 0) {
            return Reply.fail(1, "no avatar image");
        }
        String encoded = Base64.getEncoder().encodeToString(image);
        String url = "https://img.example/avatar/" + uid + "/" + Checks.md5(encoded) + ".jpg";
        state.write(root -> {
            JsonObject profile = section(root);
            if (!profile.has("uploads")) {
                profile.add("uploads", new JsonObject());
            }
            profile.getAsJsonObject("uploads").addProperty(url, encoded);
            state.userByToken(token).getAsJsonObject("info").addProperty("avatar", url);
        });
        JsonObject data = new JsonObject();
        data.addProperty("uploadSuccess", true);
        data.addProperty("avatar", url);
        return Reply.ok(data);
    }

    /** The default avatars a user may pick, as [{"avatar": url}]. */
    private static Reply avatarList(ApiRequest request, ApiState state) {
        JsonArray list = state.read(root -> {
            JsonArray avatars = new JsonArray();
            for (JsonElement url : section(root).getAsJsonArray("defaultAvatars")) {
                JsonObject avatar = new JsonObject();
                avatar.add("avatar", url.deepCopy());
                avatars.add(avatar);
            }
            return avatars;
        });
        return Reply.ok(list);
    }

    /**
     * The posts of the portal category id (2 = common problems), oldest first; with page (from 1)
     * and size, that page of them. An unknown id has none.
     */
    private static Reply portalPosts(ApiRequest request, ApiState state) {
        String id = request.param("id");
        JsonArray posts = state.read(root -> {
            JsonElement own = id == null ? null : section(root).getAsJsonObject("portalPosts").get(id);
            return own == null ? new JsonArray() : own.getAsJsonArray().deepCopy();
        });
        int page = request.intParam("page", 0);
        if (page > 0) {
            posts = ApiState.page(posts, page, request.intParam("size", 10)).getAsJsonArray("data");
        }
        return Reply.ok(posts);
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("profile");
    }

    static String signature(Map<String, String> params, String time, String path) {
        String key = Checks.md5(time + "/" + path);
        StringJoiner source = new StringJoiner("&");
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            source.add(entry.getKey() + "=" + entry.getValue());
        }
        return Checks.md5(source + "&key=" + key);
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        byte[] content;

        static Iterable<Part> parse(String contentType, byte[] body) {
            Map<Integer, Part> parts = new LinkedHashMap<>();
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
                return parts.values();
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
                part.content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
                parts.put(parts.size(), part);
                start = next;
            }
            return parts.values();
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
