// Stand-in for the app's backend: the daily tasks and check-in, wallet, recharge, withdrawal, noble,
// user-ranking and activity-centre endpoints of the API stand-in (see ApiServer).
// Payment is a billing service and is not rebuilt: a recharge order stays unpaid unless a test's own
// call (markPaid) pays it.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the "wallet" section of the data: "tasks" and the users' task "progress" (user id
 * -> task code -> today's count), "collected" (user id -> day -> task codes whose reward was taken),
 * "checkins" (user id -> days, each marked amended or not) with "amendLimit" make-ups a month,
 * "coins" and recharge "orders", "records" (type 1 spend, 2 income, 3 recharge, 4 withdrawal; a seed
 * record's "days_ago" becomes its time at start), "withdraw" terms, bound "accounts" and
 * "payPasswords" by user id, noble tiers ("nobles") and the "activities". The diamond balance is the
 * user's profile field "balances". Days are "year-month-day" without zero padding, as the app writes
 * them.
 */
public final class WalletEndpoints {

    /** The purpose ("type") of the SMS codes of the wallet: pay password, bank card, withdrawal. */
    static final int CODE_TYPE_WALLET = 4;
    private static final int PAGE_SIZE = 20;
    private static final long DAY = 86400;

    private WalletEndpoints() {
    }

    static void register(ApiServer server) {
        ApiState state = server.state();
        state.write(root -> {
            for (JsonElement record : section(root).getAsJsonArray("records")) {
                JsonObject row = record.getAsJsonObject();
                if (row.has("days_ago")) {
                    row.addProperty("time", state.nowSeconds() - row.remove("days_ago").getAsLong() * DAY);
                }
            }
        });
        server.route("api/task/list", WalletEndpoints::tasks)
                .route("api/task/update", WalletEndpoints::collectReward)
                .route("api/task/update/code/checkin", WalletEndpoints::checkIn)
                .route("api/task/show/code/checkin", WalletEndpoints::checkInDays)
                .route("api/task/show/code/amended", WalletEndpoints::amendedCount)
                .route("api/recharge/coinList", (request, s) -> Reply.ok(s.read(root -> section(root).getAsJsonArray("coins").deepCopy())))
                .route("api/recharge/createOrder", WalletEndpoints::createOrder)
                .route("api/wallet/records", WalletEndpoints::records)
                .route("api/wallet/withdrawInfo", WalletEndpoints::withdrawInfo)
                .route("api/wallet/withdraw", WalletEndpoints::withdraw)
                .route("api/wallet/account", WalletEndpoints::account)
                .route("api/wallet/bindAccount", WalletEndpoints::bindAccount)
                .route("api/wallet/setPayPassword", WalletEndpoints::setPayPassword)
                .route("api/noble/buy", WalletEndpoints::buyNoble)
                .route("api/ranking/users", WalletEndpoints::ranking)
                .route("api/activity_config/getActivityUrl", WalletEndpoints::activities);
    }

    /**
     * The billing service's word that an order was paid: credits its diamonds once and answers
     * whether it did. Only a test calls this; no endpoint of the stand-in does.
     */
    public static boolean markPaid(ApiState state, String orderNo) {
        boolean[] paid = {false};
        state.write(root -> {
            for (JsonElement element : section(root).getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("order_no").getAsString().equals(orderNo) && !order.get("paid").getAsBoolean()) {
                    order.addProperty("paid", true);
                    JsonObject coin = byId(section(root).getAsJsonArray("coins"), order.get("coin_id").getAsInt());
                    BigDecimal diamonds = coin.get("diamonds").getAsBigDecimal();
                    addRecord(root, state, order.get("user_id").getAsString(), 3, "充值" + coin.get("name").getAsString(), diamonds, "");
                    paid[0] = true;
                }
            }
        });
        return paid[0];
    }

    // region tasks and check-in

    /** The tasks, each with the caller's progress today (none for a visitor). */
    private static Reply tasks(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        String today = today(state);
        return Reply.ok(state.read(root -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : section(root).getAsJsonArray("tasks")) {
                JsonObject task = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> field : task.entrySet()) {
                    row.addProperty(field.getKey(), field.getValue().getAsString());
                }
                row.addProperty("amend-limit", section(root).get("amendLimit").getAsString());
                if (viewer != null) {
                    int progress = progressOf(root, viewer, task.get("code").getAsString(), today);
                    int status = statusOf(root, viewer, task, today);
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", Integer.parseInt(viewer));
                    user.addProperty("tid", task.get("id").getAsInt());
                    user.addProperty("progress", progress);
                    user.addProperty("progress_start", 0);
                    user.addProperty("progress_end", task.get("num").getAsInt());
                    user.addProperty("progress_status", status);
                    user.addProperty("progress_str", status == 3 ? "已领取" : status == 2 ? "领取"
                            : progress + "/" + task.get("num").getAsInt());
                    row.add("user", user);
                }
                list.add(row);
            }
            return list;
        }));
    }

    /** Takes the reward of task "code" once a day, when the task is done. */
    private static Reply collectReward(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String today = today(state);
        String[] refusal = {null};
        state.write(root -> {
            JsonObject task = null;
            for (JsonElement element : section(root).getAsJsonArray("tasks")) {
                if (element.getAsJsonObject().get("code").getAsString().equals(request.param("code"))) {
                    task = element.getAsJsonObject();
                }
            }
            if (task == null) {
                refusal[0] = "任务不存在";
                return;
            }
            int status = statusOf(root, viewer, task, today);
            if (status != 2) {
                refusal[0] = status == 3 ? "今日奖励已领取" : "任务未完成";
                return;
            }
            JsonObject collected = child(child(section(root), "collected"), viewer);
            if (!collected.has(today)) {
                collected.add(today, new JsonArray());
            }
            collected.getAsJsonArray(today).add(task.get("code").getAsString());
            addRecord(root, state, viewer, 2, "任务奖励：" + task.get("name").getAsString(), task.get("lz_num").getAsBigDecimal(), "");
        });
        return refusal[0] != null ? Reply.fail(1, refusal[0]) : Reply.ok(new JsonObject(), "领取成功");
    }

    /**
     * An empty "date" checks in today, once a day; a past day of this month is a make-up, at most
     * amendLimit a month.
     */
    private static Reply checkIn(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String date = request.param("date");
        boolean amend = date != null && !date.isEmpty();
        LocalDate today = LocalDate.parse(today(state), DAY_FORMAT);
        LocalDate wanted;
        try {
            wanted = amend ? LocalDate.parse(date, DAY_FORMAT) : today;
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.fail(1, "日期错误");
        }
        if (amend && (!wanted.isBefore(today) || wanted.getMonthValue() != today.getMonthValue() || wanted.getYear() != today.getYear())) {
            return Reply.fail(1, "只能补签本月之前的日期");
        }
        String key = wanted.format(DAY_FORMAT);
        String[] refusal = {null};
        state.write(root -> {
            JsonArray days = checkIns(root, viewer);
            for (JsonElement element : days) {
                if (element.getAsJsonObject().get("date").getAsString().equals(key)) {
                    refusal[0] = amend ? "该日已签到" : "今日已签到";
                    return;
                }
            }
            if (amend && amendedThisMonth(days, today) >= section(root).get("amendLimit").getAsInt()) {
                refusal[0] = "本月补签次数已用完";
                return;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", key);
            entry.addProperty("amended", amend);
            days.add(entry);
        });
        return refusal[0] != null ? Reply.fail(1, refusal[0]) : Reply.ok(new JsonObject(), amend ? "补签成功" : "签到成功");
    }

    /** The caller's check-in days of this month. */
    private static Reply checkInDays(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String month = monthPrefix(state);
        return Reply.ok(state.read(root -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : checkIns(root, viewer)) {
                String date = element.getAsJsonObject().get("date").getAsString();
                if (date.startsWith(month)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("date", date);
                    row.addProperty("uid", Integer.parseInt(viewer));
                    row.addProperty("progress_status", 3);
                    list.add(row);
                }
            }
            return list;
        }));
    }

    /** How many make-up check-ins the caller used this month, as text. */
    private static Reply amendedCount(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        LocalDate today = LocalDate.parse(today(state), DAY_FORMAT);
        int used = state.read(root -> amendedThisMonth(checkIns(root, viewer), today));
        return Reply.ok(new com.google.gson.JsonPrimitive(String.valueOf(used)));
    }

    private static int amendedThisMonth(JsonArray days, LocalDate today) {
        int used = 0;
        for (JsonElement element : days) {
            JsonObject entry = element.getAsJsonObject();
            LocalDate date = LocalDate.parse(entry.get("date").getAsString(), DAY_FORMAT);
            if (entry.get("amended").getAsBoolean() && date.getMonthValue() == today.getMonthValue() && date.getYear() == today.getYear()) {
                used++;
            }
        }
        return used;
    }

    /** Today's count of a task; the check-in task counts today's check-in. */
    private static int progressOf(JsonObject root, String user, String code, String today) {
        if ("checkin".equals(code)) {
            for (JsonElement element : checkIns(root, user)) {
                if (element.getAsJsonObject().get("date").getAsString().equals(today)) {
                    return 1;
                }
            }
            return 0;
        }
        JsonObject progress = child(section(root), "progress");
        return progress.has(user) && progress.getAsJsonObject(user).has(code) ? progress.getAsJsonObject(user).get(code).getAsInt() : 0;
    }

    /** 1 under way, 2 done and its reward waiting, 3 reward taken today. */
    private static int statusOf(JsonObject root, String user, JsonObject task, String today) {
        JsonObject collected = child(section(root), "collected");
        if (collected.has(user) && collected.getAsJsonObject(user).has(today)) {
            for (JsonElement code : collected.getAsJsonObject(user).getAsJsonArray(today)) {
                if (code.getAsString().equals(task.get("code").getAsString())) {
                    return 3;
                }
            }
        }
        return progressOf(root, user, task.get("code").getAsString(), today) >= task.get("num").getAsInt() ? 2 : 1;
    }

    private static JsonArray checkIns(JsonObject root, String user) {
        JsonObject all = child(section(root), "checkins");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    // endregion

    // region recharge and records

    /** An unpaid order for coin package "id"; answers its number and the URL where it is paid. */
    private static Reply createOrder(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        int coinId = request.intParam("id", 0);
        int payType = request.intParam("pay_type", -1);
        if (state.read(root -> byId(section(root).getAsJsonArray("coins"), coinId)) == null) {
            return Reply.fail(1, "充值套餐不存在");
        }
        if (payType != 0 && payType != 1) {
            return Reply.fail(1, "支付方式错误");
        }
        JsonObject data = new JsonObject();
        state.write(root -> {
            JsonArray orders = section(root).getAsJsonArray("orders");
            String orderNo = "R" + state.nowSeconds() + "-" + (orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("order_no", orderNo);
            order.addProperty("user_id", viewer);
            order.addProperty("coin_id", coinId);
            order.addProperty("pay_type", payType);
            order.addProperty("paid", false);
            orders.add(order);
            data.addProperty("order_no", orderNo);
            data.addProperty("url", section(root).get("payUrl").getAsString() + orderNo + "&pay_type=" + payType);
        });
        return Reply.ok(data);
    }

    /** One page of the caller's records of "type", newest first. */
    private static Reply records(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        int type = request.intParam("type", 0);
        JsonArray list = state.read(root -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : section(root).getAsJsonArray("records")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("user_id").getAsString().equals(viewer) && record.get("type").getAsInt() == type) {
                    rows.add(record);
                }
            }
            rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonArray result = new JsonArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JsonObject record : rows) {
                JsonObject row = record.deepCopy();
                row.addProperty("addtime", format.format(new Date(record.get("time").getAsLong() * 1000)));
                result.add(row);
            }
            return result;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), PAGE_SIZE));
    }

    // endregion

    // region withdrawal, bank card, pay password

    private static Reply withdrawInfo(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        return Reply.ok(state.read(root -> {
            JsonObject terms = section(root).getAsJsonObject("withdraw");
            JsonObject data = new JsonObject();
            data.addProperty("is_defray_pass", child(section(root), "payPasswords").has(viewer) ? 1 : 0);
            data.addProperty("balance", plain(balanceOf(root, viewer)));
            data.add("fee_rate", terms.get("feeRate"));
            data.add("min_amount", terms.get("minAmount"));
            return data;
        }));
    }

    /**
     * Pays "amount" out to the bound card: needs the pay password and the wallet SMS code, at least
     * the minimum and at most the balance. The balance loses the amount; the card gets it less the fee.
     */
    private static Reply withdraw(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount"));
        } catch (RuntimeException e) {
            return Reply.fail(1, "请输入提现金额");
        }
        String password = AccountEndpoints.reveal(request.param("pay_pwd"));
        String refusal = state.read(root -> {
            JsonObject terms = section(root).getAsJsonObject("withdraw");
            JsonObject passwords = child(section(root), "payPasswords");
            if (!child(section(root), "accounts").has(viewer)) {
                return "请先绑定银行卡";
            }
            if (!passwords.has(viewer)) {
                return "请先设置支付密码";
            }
            if (amount.compareTo(terms.get("minAmount").getAsBigDecimal()) < 0) {
                return "提现金额不能少于" + terms.get("minAmount").getAsString();
            }
            if (amount.compareTo(balanceOf(root, viewer)) > 0) {
                return "余额不足";
            }
            return passwords.get(viewer).getAsString().equals(password) ? null : "支付密码错误";
        });
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        if (!AccountEndpoints.useCode(state, mobileOf(state, viewer), CODE_TYPE_WALLET, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        state.write(root -> {
            BigDecimal fee = amount.multiply(section(root).getAsJsonObject("withdraw").get("feeRate").getAsBigDecimal())
                    .setScale(2, RoundingMode.HALF_UP);
            JsonObject card = child(section(root), "accounts").getAsJsonObject(viewer);
            addRecord(root, state, viewer, 4, card.get("bank_name").getAsString() + " " + maskCard(card.get("card_number").getAsString()),
                    amount.negate(), "审核中，到账" + plain(amount.subtract(fee)) + "（手续费" + plain(fee) + "）");
        });
        return Reply.ok(new JsonObject(), "提现申请已提交");
    }

    /** The bound card, with masked number and ID for display; empty fields while none is bound. */
    private static Reply account(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        return Reply.ok(state.read(root -> {
            JsonObject accounts = child(section(root), "accounts");
            JsonObject data = new JsonObject();
            for (String field : new String[]{"bank_name", "card_number", "name", "id_card"}) {
                data.addProperty(field, accounts.has(viewer) ? accounts.getAsJsonObject(viewer).get(field).getAsString() : "");
            }
            String card = data.get("card_number").getAsString();
            String id = data.get("id_card").getAsString();
            data.addProperty("card_number_hide", card.isEmpty() ? "" : maskCard(card));
            data.addProperty("id_card_hide", id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4));
            return data;
        }));
    }

    /** Binds (or replaces) the caller's card, given every field and the wallet SMS code. */
    private static Reply bindAccount(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        JsonObject card = new JsonObject();
        for (String field : new String[]{"bank_name", "card_number", "name", "id_card"}) {
            String value = request.param(field);
            if (value == null || value.trim().isEmpty()) {
                return Reply.fail(1, "请填写完整的银行卡信息");
            }
            card.addProperty(field, value.trim());
        }
        if (!AccountEndpoints.useCode(state, mobileOf(state, viewer), CODE_TYPE_WALLET, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        state.write(root -> child(section(root), "accounts").add(viewer, card));
        return Reply.ok(new JsonObject(), "绑定成功");
    }

    /** Sets the caller's six-digit pay password, given the wallet SMS code. */
    private static Reply setPayPassword(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        String password = AccountEndpoints.reveal(request.param("pay_pwd"));
        if (!password.matches("\\d{6}")) {
            return Reply.fail(1, "支付密码为6位数字");
        }
        if (!AccountEndpoints.useCode(state, mobileOf(state, viewer), CODE_TYPE_WALLET, request.param("code"))) {
            return Reply.fail(1, "验证码错误");
        }
        state.write(root -> {
            child(section(root), "payPasswords").addProperty(viewer, password);
            MeListEndpoints.person(root, viewer).addProperty("is_defray_pass", 1);
        });
        return Reply.ok(new JsonObject(), "设置成功");
    }

    // endregion

    // region noble, rankings, activities

    /**
     * Buys tier "id" for the caller in anchor "uid"'s room: the tier held gets renewed at its renewal
     * price for another 30 days, another one bought at its price. Refused when the balance is short.
     */
    private static Reply buyNoble(ApiRequest request, ApiState state) {
        String viewer = Checks.viewerId(request, state);
        if (viewer == null) {
            return Checks.refuseUnlessUser(request, state);
        }
        int tierId = request.intParam("id", 0);
        String anchor = request.param("uid");
        String[] refusal = {null};
        state.write(root -> {
            JsonObject tier = byId(section(root).getAsJsonArray("nobles"), tierId);
            if (tier == null) {
                refusal[0] = "贵族不存在";
                return;
            }
            JsonObject profile = MeListEndpoints.person(root, viewer);
            JsonObject held = profile.has("guard") && profile.get("guard").isJsonObject() ? profile.getAsJsonObject("guard") : null;
            boolean renewal = held != null && held.get("list_order").getAsInt() == tier.get("list_order").getAsInt()
                    && held.get("endtime").getAsLong() > state.nowSeconds();
            BigDecimal price = tier.get(renewal ? "renew_coin" : "coin").getAsBigDecimal();
            if (balanceOf(root, viewer).compareTo(price) < 0) {
                refusal[0] = "钻石余额不足，请先充值";
                return;
            }
            JsonObject guard = tier.deepCopy();
            guard.addProperty("endtime", (renewal ? held.get("endtime").getAsLong() : state.nowSeconds()) + 30 * DAY);
            profile.add("guard", guard);
            profile.addProperty("is_guard", 1);
            JsonObject record = addRecord(root, state, viewer, 1, (renewal ? "续费贵族：" : "开通贵族：") + tier.get("name").getAsString(), price.negate(), "");
            if (anchor != null && !anchor.equals("0")) {
                record.addProperty("to", anchor);
            }
        });
        return refusal[0] != null ? Reply.fail(1, refusal[0]) : Reply.ok(new JsonObject(), "开通成功");
    }

    /**
     * Users by the diamonds they spent (rich) or received (popular) in the last 7 days (type 0), 30
     * days (1) or ever (2), largest first.
     */
    private static Reply ranking(ApiRequest request, ApiState state) {
        boolean popular = "popular".equals(request.param("ranking"));
        int type = request.intParam("type", 2);
        long since = type == 0 ? state.nowSeconds() - 7 * DAY : type == 1 ? state.nowSeconds() - 30 * DAY : Long.MIN_VALUE;
        String viewer = Checks.viewerId(request, state);
        return Reply.ok(state.read(root -> {
            Map<String, BigDecimal> sums = new HashMap<>();
            for (JsonElement element : section(root).getAsJsonArray("records")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("type").getAsInt() != 1 || record.get("time").getAsLong() < since || (popular && !record.has("to"))) {
                    continue;
                }
                String who = record.get(popular ? "to" : "user_id").getAsString();
                sums.merge(who, record.get("change").getAsBigDecimal().abs(), BigDecimal::add);
            }
            List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(sums.entrySet());
            ranked.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            JsonArray follows = viewer == null ? new JsonArray() : MeListEndpoints.followsOf(root, viewer);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> entry : ranked) {
                JsonObject known = MeListEndpoints.person(root, entry.getKey());
                JsonObject person = known != null ? known : new JsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("uid", Integer.parseInt(entry.getKey()));
                row.add("user_nickname", person.get("user_nickname"));
                row.add("avatar", person.get("avatar"));
                row.addProperty("amount", plain(entry.getValue()));
                row.addProperty("is_live", person.has("is_live") ? person.get("is_live").getAsInt() : 0);
                row.addProperty("is_watchlist", MeListEndpoints.contains(follows, entry.getKey()) ? 1 : 0);
                list.add(row);
            }
            return list;
        }));
    }

    /** One page of the events still running, in their order. */
    private static Reply activities(ApiRequest request, ApiState state) {
        JsonArray list = state.read(root -> {
            JsonArray running = new JsonArray();
            for (JsonElement element : section(root).getAsJsonArray("activities")) {
                if (!element.getAsJsonObject().get("ended").getAsBoolean()) {
                    running.add(element);
                }
            }
            return running;
        });
        return Reply.ok(ApiState.page(list, request.intParam("page", 1), PAGE_SIZE));
    }

    // endregion

    /** Adds a record of the change to the user's balance, applies the change and answers the record. */
    static JsonObject addRecord(JsonObject root, ApiState state, String user, int type, String description,
                                        BigDecimal change, String remark) {
        BigDecimal balance = balanceOf(root, user).add(change);
        MeListEndpoints.person(root, user).addProperty("balances", plain(balance));
        JsonArray records = section(root).getAsJsonArray("records");
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.addProperty("user_id", user);
        record.addProperty("type", type);
        record.addProperty("description", description);
        record.addProperty("remark", remark);
        record.addProperty("change", (change.signum() > 0 ? "+" : "") + plain(change));
        record.addProperty("balance", plain(balance));
        record.addProperty("time", state.nowSeconds());
        records.add(record);
        return record;
    }

    static BigDecimal balanceOf(JsonObject root, String user) {
        JsonObject profile = MeListEndpoints.person(root, user);
        return profile.has("balances") ? profile.get("balances").getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static String mobileOf(ApiState state, String user) {
        return state.read(root -> {
            JsonObject profile = MeListEndpoints.person(root, user);
            return profile.has("mobile") ? profile.get("mobile").getAsString() : "";
        });
    }

    static JsonObject byId(JsonArray list, int id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String maskCard(String card) {
        return card.length() <= 4 ? card : "**** **** **** " + card.substring(card.length() - 4);
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static final java.time.format.DateTimeFormatter DAY_FORMAT = java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d");

    /** The server's today, in the app's form. */
    private static String today(ApiState state) {
        return Instant.ofEpochSecond(state.nowSeconds()).atZone(ZoneId.systemDefault()).toLocalDate().format(DAY_FORMAT);
    }

    private static String monthPrefix(ApiState state) {
        LocalDate today = LocalDate.parse(today(state), DAY_FORMAT);
        return today.getYear() + "-" + today.getMonthValue() + "-";
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    private static JsonObject section(JsonObject root) {
        return root.getAsJsonObject("wallet");
    }
}
