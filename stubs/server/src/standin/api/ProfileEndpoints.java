// Stand-in for the app's backend: the endpoints of the "Me" tab in the API stand-in (see
// ApiServer): log out, avatar upload, default avatars and the help posts. Member info and its
// update are StartupEndpoints'.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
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
     * Multipart: the text part userId (signed like any request, see Checks) and the image part
     * avatar. The bytes are kept under profile.uploads by the new avatar's URL, which becomes the
     * user's avatar.
     */
    private static Reply uploadAvatar(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        byte[] image = null;
        for (ApiRequest.Part part : request.files()) {
            if ("avatar".equals(part.name)) {
                image = part.content;
            }
        }
        String token = request.header(Checks.HEADER_TOKEN);
        String uid = state.read(root -> state.userByToken(token).get("id").getAsString());
        if (!uid.equals(request.param("userId"))) {
            return Reply.fail(1, "userId is not the logged-in user");
        }
        if (image == null || image.length == 0) {
            return Reply.fail(1, "no avatar image");
        }
        String encoded = Base64.getEncoder().encodeToString(image);
        String url = "https://img.example/avatar/" + uid + "/" + Checks.md5(encoded) + ".jpg";
        state.write(root -> {
            Media.keep(section(root), url, encoded);
            state.userByToken(token).addProperty("avatar", url);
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
}
