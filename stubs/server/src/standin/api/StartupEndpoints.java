// Stand-in for the app's backend: the start-up endpoints of the API stand-in (see ApiServer):
// channel code, configuration, domains, ads, member info and the app package.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** One handler per path; a later job adds its own class like this one. */
final class StartupEndpoints {

    /** Profile fields a user may change through api/member/updateInfo. */
    private static final String[] EDITABLE = {"user_nickname", "signature", "avatar", "sex"};

    private StartupEndpoints() {
    }

    static void register(ApiServer server) {
        server.routeOpen("checked.bmp", StartupEndpoints::pingFile);
        server.routeOpen("download/app.apk", StartupEndpoints::appPackage);
        server.route("api/channel/getIpChannel", StartupEndpoints::ipChannel)
                .route("api/secret/getHot", StartupEndpoints::configuration)
                .route("api/app_domain/getDomains", StartupEndpoints::domains)
                .route("api/advertising_list/getAdList", StartupEndpoints::ads)
                .route("api/member/info", StartupEndpoints::memberInfo)
                .route("api/member/updateInfo", StartupEndpoints::updateMemberInfo);
    }

    /**
     * The file the app's domain race fetches from each API base; it answers after the delay
     * ping.delayMillis of the data (0 when absent), so a test can make one base slower.
     */
    private static Reply pingFile(ApiRequest request, ApiState state) {
        long delay = state.read(root -> root.has("ping") ? root.getAsJsonObject("ping").get("delayMillis").getAsLong() : 0L);
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return Reply.ok(new JsonPrimitive("ok"));
    }

    /** The app package the update check downloads: it names the version the configuration offers. */
    private static Reply appPackage(ApiRequest request, ApiState state) {
        return Reply.ok(state.read(root -> root.getAsJsonObject("configuration").getAsJsonObject("default")
                .get("androidVersionMumber").deepCopy()));
    }

    /** The channel code of the caller's address, or the default code. */
    private static Reply ipChannel(ApiRequest request, ApiState state) {
        String code = state.read(root -> {
            JsonObject channels = root.getAsJsonObject("channels");
            JsonElement byAddress = channels.getAsJsonObject("byAddress").get(request.remoteAddress());
            return (byAddress != null ? byAddress : channels.get("default")).getAsString();
        });
        return Reply.ok(new JsonPrimitive(code));
    }

    /** The default configuration with the overrides of the requested channel. */
    private static Reply configuration(ApiRequest request, ApiState state) {
        String channel = request.param("channel_code");
        JsonObject config = state.read(root -> {
            JsonObject section = root.getAsJsonObject("configuration");
            JsonObject merged = section.getAsJsonObject("default").deepCopy();
            JsonElement overrides = channel == null ? null : section.getAsJsonObject("byChannel").get(channel);
            if (overrides != null) {
                for (Map.Entry<String, JsonElement> entry : overrides.getAsJsonObject().entrySet()) {
                    merged.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
            return merged;
        });
        return Reply.ok(config);
    }

    /** The API domain: the address the request reached this server at. */
    private static Reply domains(ApiRequest request, ApiState state) {
        JsonArray domains = new JsonArray();
        domains.add("http://" + request.header("Host") + "/");
        return Reply.ok(domains);
    }

    /** The ads shown on the requested channel (no "channels" list = every channel), by "sort". */
    private static Reply ads(ApiRequest request, ApiState state) {
        String channel = request.param("channel_code");
        List<JsonObject> shown = state.read(root -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : root.getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject();
                JsonArray channels = ad.getAsJsonArray("channels");
                if (channels == null || (channel != null && channels.contains(new JsonPrimitive(channel)))) {
                    JsonObject copy = ad.deepCopy();
                    copy.remove("channels");
                    list.add(copy);
                }
            }
            return list;
        });
        shown.sort(Comparator.comparingInt(ad -> ad.has("sort") ? ad.get("sort").getAsInt() : 0));
        JsonArray data = new JsonArray();
        shown.forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * The profile of the user the token belongs to (MeListEndpoints.profile); 405 without a token,
     * 700 for an unknown one.
     */
    private static Reply memberInfo(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        // A room manager's permission (his user_manage_permission) comes with the member info.
        return Reply.ok(state.read(root -> MeListEndpoints.profile(root, state.userByToken(request.header(Checks.HEADER_TOKEN)))));
    }

    /** Changes the editable profile fields present in the body; answers the new profile. */
    private static Reply updateMemberInfo(ApiRequest request, ApiState state) {
        Reply refusal = Checks.refuseUnlessUser(request, state);
        if (refusal != null) {
            return refusal;
        }
        String token = request.header(Checks.HEADER_TOKEN);
        state.write(root -> {
            JsonObject info = state.userByToken(token);
            for (String field : EDITABLE) {
                String value = request.param(field);
                if (value != null) {
                    info.addProperty(field, value);
                }
            }
        });
        return memberInfo(request, state);
    }

}
