// Stand-in for the app's backend: the endpoints of the screens the "Me" tab hosts (see ApiServer):
// a room manager's operation history, the caller's vote records and XC account, and the headline
// categories and headline lists.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the "host" section of the data: "operations" (manager user id -> operation records, newest
 * first), "voteLogs" (user id -> vote records, created_at as "yyyy-MM-dd HH:mm:ss"),
 * "headlineClassifications", the headlines of the "news" section (each with its category in "cid";
 * "banner" 1 marks the ones the banner of the hot page shows), "xingAccounts" (user id -> bound XC account) and
 * "assistant" (the room the XC account help opens). Lists are paged by "page" (from 1).
 */
final class HostEndpoints {

    private static final int DEFAULT_PAGE_SIZE = 20;
    /** The category id of the hot page, which lists the headlines of every category. */
    private static final int HOT_CATEGORY = 0;

    private HostEndpoints() {
    }

    static void register(ApiServer server) {
        server.route("api/chat_room_manager/getOperateList", HostEndpoints::operations)
                .route("api/activity_vote_log/list", HostEndpoints::voteLogs)
                .route("api/headlines/classification", HostEndpoints::classifications)
                .route("api/headlines/getList", HostEndpoints::headlines)
                .route("api/user_xing/index", HostEndpoints::xingAccount)
                .route("api/user_xing/bind", HostEndpoints::bindXing)
                .route("api/user_xing/help", HostEndpoints::xingHelp);
    }

    /**
     * One page of the caller's operations: "action" all (or none) keeps every kind, another value
     * only that kind; "apply_time" (yyyy-MM-dd) keeps those made on that day.
     */
    private static Reply operations(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String action = request.param("action");
        String day = request.param("apply_time");
        JsonArray list = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : listOf(root.getAsJsonObject("host").getAsJsonObject("operations"), viewer)) {
                JsonObject record = element.getAsJsonObject();
                if (action != null && !action.isEmpty() && !"all".equals(action)
                        && !action.equals(record.get("action").getAsString())) {
                    continue;
                }
                if (day != null && !day.isEmpty() && !day.equals(dayOf(record.get("created_at").getAsLong()))) {
                    continue;
                }
                result.add(record);
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), request.intParam("page_size", DEFAULT_PAGE_SIZE)));
    }

    /** One page of the caller's vote records, those made from start_time to end_time when given. */
    private static Reply voteLogs(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String start = request.param("start_time");
        String end = request.param("end_time");
        JsonArray list = state.read(root -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : listOf(root.getAsJsonObject("host").getAsJsonObject("voteLogs"), viewer)) {
                String created = element.getAsJsonObject().get("created_at").getAsString();
                // The times share one fixed-width layout, so text order is time order.
                if (start != null && !start.isEmpty() && created.compareTo(start) < 0) {
                    continue;
                }
                if (end != null && !end.isEmpty() && created.compareTo(end) > 0) {
                    continue;
                }
                result.add(element);
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), DEFAULT_PAGE_SIZE));
    }

    private static Reply classifications(ApiRequest request, ApiState state) {
        return Reply.ok(state.read(root -> root.getAsJsonObject("host").getAsJsonArray("headlineClassifications").deepCopy()));
    }

    /**
     * The HeadlineList of category "cid": "list" is one page of its headlines (every category's on
     * the hot page), "banner" the banner headlines, given on the hot page only.
     */
    private static Reply headlines(ApiRequest request, ApiState state) {
        int category = request.intParam("cid", HOT_CATEGORY);
        JsonObject answer = state.read(root -> {
            JsonArray list = new JsonArray();
            JsonArray banner = new JsonArray();
            for (JsonElement element : root.getAsJsonObject("news").getAsJsonArray("headlines")) {
                JsonObject headline = element.getAsJsonObject().deepCopy();
                if (category != HOT_CATEGORY && headline.get("cid").getAsInt() != category) {
                    continue;
                }
                list.add(headline);
                if (category == HOT_CATEGORY && headline.has("banner") && headline.get("banner").getAsInt() == 1) {
                    banner.add(headline);
                }
            }
            JsonObject result = new JsonObject();
            result.add("banner", banner);
            result.add("list", ApiState.page(list, request.intParam("page", 1), DEFAULT_PAGE_SIZE));
            return result;
        });
        return Reply.ok(answer);
    }

    /** The caller's bound XC account; xing_account is null while none is bound. */
    private static Reply xingAccount(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonObject answer = new JsonObject();
        answer.add("xing_account", state.read(root -> {
            JsonObject accounts = root.getAsJsonObject("host").getAsJsonObject("xingAccounts");
            return accounts.has(viewer) ? accounts.get(viewer).deepCopy() : JsonNull.INSTANCE;
        }));
        return Reply.ok(answer);
    }

    /** Binds "xing" to the caller once: an empty account or a second binding is refused. */
    private static Reply bindXing(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String account = request.param("xing");
        if (account == null || account.trim().isEmpty()) {
            return Reply.fail(400, "请输入XC账号");
        }
        boolean bound = state.read(root -> root.getAsJsonObject("host").getAsJsonObject("xingAccounts").has(viewer));
        if (bound) {
            return Reply.fail(400, "已绑定XC账号");
        }
        state.write(root -> root.getAsJsonObject("host").getAsJsonObject("xingAccounts").addProperty(viewer, account.trim()));
        return Reply.ok(new JsonObject());
    }

    /** The assistant's room, for a caller with a bound XC account. */
    private static Reply xingHelp(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonObject answer = state.read(root -> {
            JsonObject host = root.getAsJsonObject("host");
            return host.getAsJsonObject("xingAccounts").has(viewer) ? host.getAsJsonObject("assistant").deepCopy() : null;
        });
        return answer == null ? Reply.fail(400, "请先绑定XC账号") : Reply.ok(answer);
    }

    private static JsonArray listOf(JsonObject byUser, String userId) {
        return byUser.has(userId) ? byUser.getAsJsonArray(userId) : new JsonArray();
    }

    /** The day (yyyy-MM-dd, in the default time zone like the app's date picker) of a time in seconds. */
    private static String dayOf(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(new Date(seconds * 1000L));
    }

}
