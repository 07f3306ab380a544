// Stand-in for the app's backend: the account endpoints of the API stand-in (see ApiServer):
// verification codes, login, registration, password reset and account cancelling.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * A login is part of its person in meLists.people: "mobile", "user_login" (the account name),
 * "user_email", "password" and the session's "token" beside the profile that api/member/info
 * answers (MeListEndpoints.profile); registering adds a person. The data key "accounts" holds
 * "codeSeconds", and the codes sent are kept under "accounts.codes", by phone number
 * ("86-13800000000") or account/address, with the purpose the app gave as "type" (1 register, 2
 * reset password, 3 log in, 4 wallet, 9 change phone, 11 cancel the account); a code is good once,
 * and only for its purpose.
 *
 * <p>The app encrypts phone numbers and passwords with the public key of its resource
 * raw/domain_public_key; {@link Rsa} reads them, and a phone number or password that does not
 * decrypt is refused. Account names may come either way.
 */
public final class AccountEndpoints {

    private static final int TYPE_REGISTER = 1;
    private static final int TYPE_RESET = 2;
    private static final int TYPE_LOGIN = 3;
    private static final int TYPE_CHANGE_PHONE = 9;
    private static final int TYPE_CANCEL = 11;
    private static final int TYPE_WALLET = WalletEndpoints.CODE_TYPE_WALLET;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register(ApiServer server) {
        server.state().write(root -> section(root).add("codes", new JsonObject()));
        server.route("api/user/sendVerificationCode", AccountEndpoints::sendPhoneCode)
                .route("api/user/getCodeMail", AccountEndpoints::sendMailCode)
                .route("api/user/newLogin", AccountEndpoints::loginByPassword)
                .route("api/user/smsLogin", AccountEndpoints::loginBySmsCode)
                .route("api/user/newMailLogin", AccountEndpoints::loginByAccount)
                .route("api/user/newRegistered", AccountEndpoints::registerByPhone)
                .route("api/user/newMailRegistered", AccountEndpoints::registerByMail)
                .route("api/user/newForgotPassword", AccountEndpoints::resetByPhone)
                .route("api/user/newMailForgotPassword", AccountEndpoints::resetByAccount)
                .route("api/member/cancelAccount", AccountEndpoints::cancelAccount);
    }

    /** The code last sent to a phone number or account/address and not used yet, or null. */
    public static String sentCode(ApiState state, String target) {
        return state.read(root -> {
            JsonElement entry = codes(root).get(normalize(target));
            return entry == null ? null : entry.getAsJsonObject().get("code").getAsString();
        });
    }

    // region endpoints

    private static Reply sendPhoneCode(ApiRequest request, ApiState state) {
        String mobile = normalize(reveal(request.param("mobile")));
        if (mobile.isEmpty()) {
            return Reply.fail(1, "请输入手机号");
        }
        return sendCode(state, mobile, request.intParam("type", 0), "mobile", mobile);
    }

    private static Reply sendMailCode(ApiRequest request, ApiState state) {
        String account = name(request.param("account"));
        String mail = request.param("mail");
        int type = request.intParam("type", 0);
        if (type == TYPE_REGISTER) {
            if (account.isEmpty() || mail == null || mail.isEmpty()) {
                return Reply.fail(1, "请输入账号和邮箱");
            }
            if (state.read(root -> findAccount(root, "user_login", account) != null)) {
                return Reply.fail(1, "该账号已注册");
            }
            return sendCode(state, mail, type, null, null);
        }
        if (account.isEmpty()) {
            return Reply.fail(1, "请输入账号");
        }
        return sendCode(state, account, type, "user_login", account);
    }

    private static Reply loginByPassword(ApiRequest request, ApiState state) {
        String mobile = normalize(reveal(request.param("mobile")));
        String password = reveal(request.param("password"));
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail(1, "请输入手机号和密码");
        }
        JsonObject account = state.read(root -> findAccount(root, "mobile", mobile));
        if (account == null || !password.equals(account.get("password").getAsString())) {
            return Reply.fail(1, "账号或密码错误");
        }
        return loginReply(state, account);
    }

    private static Reply loginBySmsCode(ApiRequest request, ApiState state) {
        String mobile = normalize(reveal(request.param("mobile")));
        if (!useCode(state, mobile, TYPE_LOGIN, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        JsonObject account = state.read(root -> findAccount(root, "mobile", mobile));
        return account == null ? Reply.fail(1, "该手机号未注册") : loginReply(state, account);
    }

    /** By account name or address: with the code sent to it, or with the password (code "0"). */
    private static Reply loginByAccount(ApiRequest request, ApiState state) {
        String name = name(request.param("account"));
        JsonObject account = state.read(root -> findByAccountOrMail(root, name));
        String password = request.param("password");
        if (password != null) {
            if (account == null || !reveal(password).equals(account.get("password").getAsString())) {
                return Reply.fail(1, "账号或密码错误");
            }
        } else if (!useCode(state, name, TYPE_LOGIN, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        } else if (account == null) {
            return Reply.fail(1, "账号不存在");
        }
        return loginReply(state, account);
    }

    private static Reply registerByPhone(ApiRequest request, ApiState state) {
        String mobile = normalize(reveal(request.param("mobile")));
        String password = reveal(request.param("password"));
        if (mobile.isEmpty() || password.isEmpty()) {
            return Reply.fail(1, "请输入手机号和密码");
        }
        if (!useCode(state, mobile, TYPE_REGISTER, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        JsonObject account = new JsonObject();
        account.addProperty("mobile", mobile);
        account.addProperty("password", password);
        return addAccount(state, account, "mobile", mobile, request.param("channel_code"));
    }

    private static Reply registerByMail(ApiRequest request, ApiState state) {
        String name = name(request.param("account"));
        String mail = request.param("mail");
        String password = reveal(request.param("password"));
        if (name.isEmpty() || mail == null || password.isEmpty()) {
            return Reply.fail(1, "请输入账号、邮箱和密码");
        }
        if (!useCode(state, mail, TYPE_REGISTER, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_login", name);
        account.addProperty("user_email", mail);
        account.addProperty("password", password);
        return addAccount(state, account, "user_login", name, request.param("channel_code"));
    }

    private static Reply resetByPhone(ApiRequest request, ApiState state) {
        String mobile = normalize(reveal(request.param("mobile")));
        return resetPassword(state, "mobile", mobile, request.param("code"), reveal(request.param("password")));
    }

    private static Reply resetByAccount(ApiRequest request, ApiState state) {
        String name = name(request.param("account"));
        return resetPassword(state, "user_login", name, request.param("code"), reveal(request.param("password")));
    }

    /** Removes the logged-in user (by token) once the code sent to its phone for type 11 is given. */
    private static Reply cancelAccount(ApiRequest request, ApiState state) {
        String token = request.param("token");
        JsonObject account = state.userByToken(token);
        if (account == null) {
            return Reply.fail(405, "请登录");
        }
        String mobile = !account.has("mobile") ? "" : account.get("mobile").getAsString();
        if (!useCode(state, mobile, TYPE_CANCEL, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        state.write(root -> remove(list(root), account));
        return Reply.ok(new JsonObject());
    }

    // endregion

    private static Reply sendCode(ApiState state, String target, int type, String field, String value) {
        boolean known = field != null && state.read(root -> field.equals("user_login")
                ? findByAccountOrMail(root, value) != null : findAccount(root, field, value) != null);
        if ((type == TYPE_REGISTER || type == TYPE_CHANGE_PHONE) && known) {
            return Reply.fail(1, "该手机号已注册");
        }
        if ((type == TYPE_LOGIN || type == TYPE_RESET || type == TYPE_CANCEL || type == TYPE_WALLET) && !known) {
            return Reply.fail(1, "账号不存在");
        }
        if (type != TYPE_REGISTER && type != TYPE_RESET && type != TYPE_LOGIN
                && type != TYPE_CHANGE_PHONE && type != TYPE_CANCEL && type != TYPE_WALLET) {
            return Reply.fail(1, "验证码类型错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        int seconds = state.read(root -> section(root).get("codeSeconds").getAsInt());
        state.write(root -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("code", code);
            entry.addProperty("type", type);
            codes(root).add(normalize(target), entry);
        });
        JsonObject data = new JsonObject();
        data.addProperty("seconds", seconds);
        return Reply.ok(data);
    }

    /** True when the code is the one stored for the target and purpose; it is used up. */
    static boolean useCode(ApiState state, String target, int type, String code) {
        String key = normalize(target);
        boolean[] matched = {false};
        state.write(root -> {
            JsonElement entry = codes(root).get(key);
            if (entry != null && code != null && code.equals(entry.getAsJsonObject().get("code").getAsString())
                    && entry.getAsJsonObject().get("type").getAsInt() == type) {
                codes(root).remove(key);
                matched[0] = true;
            }
        });
        return matched[0];
    }

    private static Reply resetPassword(ApiState state, String field, String target, String code, String password) {
        if (target.isEmpty() || password.isEmpty()) {
            return Reply.fail(1, "请输入账号和新密码");
        }
        JsonObject account = state.read(root -> field.equals("user_login")
                ? findByAccountOrMail(root, target) : findAccount(root, field, target));
        if (account == null) {
            return Reply.fail(1, "账号不存在");
        }
        if (!useCode(state, target, TYPE_RESET, code)) {
            return Reply.fail(1, "验证码错误");
        }
        state.write(root -> account.addProperty("password", password));
        return Reply.ok(new JsonObject());
    }

    private static Reply addAccount(ApiState state, JsonObject account, String field, String value, String channel) {
        int[] id = {0};
        boolean added = state.read(root -> findAccount(root, field, value) == null);
        if (!added) {
            return Reply.fail(1, "该账号已注册");
        }
        state.write(root -> {
            int max = 10000;
            for (JsonElement user : list(root)) {
                max = user.getAsJsonObject().has("token") ? Math.max(max, user.getAsJsonObject().get("id").getAsInt()) : max;
            }
            id[0] = max + 1;
            account.addProperty("id", id[0]);
            account.addProperty("user_nickname", "user" + id[0]);
            account.addProperty("avatar", "");
            account.addProperty("balances", "0");
            account.addProperty("channel_code", channel == null ? "" : channel);
            account.addProperty("token", UUID.randomUUID().toString());
            list(root).add(account);
        });
        JsonObject data = new JsonObject();
        data.addProperty("id", id[0]);
        return Reply.ok(data);
    }

    /** The profile of the account's user with its token, as the login endpoints answer it. */
    private static Reply loginReply(ApiState state, JsonObject account) {
        JsonObject data = state.read(root -> {
            JsonObject info = MeListEndpoints.profile(root, account);
            info.add("token", account.get("token"));
            return info;
        });
        return Reply.ok(data);
    }

    private static JsonObject findAccount(JsonObject root, String field, String value) {
        for (JsonElement element : list(root)) {
            JsonObject account = element.getAsJsonObject();
            if (account.has(field) && account.get(field).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject findByAccountOrMail(JsonObject root, String name) {
        JsonObject account = findAccount(root, "user_login", name);
        return account != null ? account : findAccount(root, "user_email", name);
    }

    private static void remove(JsonArray array, JsonObject item) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == item) {
                array.remove(i);
                return;
            }
        }
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("accounts");
    }

    private static JsonArray list(JsonObject root) {
        return root.getAsJsonObject("meLists").getAsJsonArray("people");
    }

    private static JsonObject codes(JsonObject root) {
        return section(root).getAsJsonObject("codes");
    }

    /** Phone numbers are kept as "86-13800000000": no plus sign, no spaces. */
    private static String normalize(String target) {
        return target == null ? "" : target.replace("+", "").replace(" ", "").trim();
    }

    /** The plain text of a value the app encrypted with its public key; "" when it does not decrypt. */
    static String reveal(String value) {
        String plain = Rsa.decrypt(value);
        return plain != null ? plain : "";
    }

    /** An account name, encrypted or as sent. */
    private static String name(String value) {
        String plain = Rsa.decrypt(value);
        return plain != null ? plain : value == null ? "" : value;
    }
}
