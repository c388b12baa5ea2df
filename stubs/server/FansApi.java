/*
 * Part of the server stand-in (see AppServer): the team (fans) and the order centre. Each user's
 * parent, fans (their tier hi_type, member level, join time, whether effective and active) and
 * the orders on the shopping platforms (their own, and their fans' as the team's orders), with
 * a demo team and demo orders for the demo user. The team page's counts, the chart's ranges and
 * the fans list (paged, filtered) are computed from the fans; the order lists are filtered by
 * status, platform, order number or title, and time, and paged.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FansApi {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24 * 3600;
    private static final Pattern WECHAT_ID = Pattern.compile("[a-zA-Z][-_a-zA-Z0-9]{5,19}");
    /** The member levels: id, name. */
    private static final String[][] LEVELS = {{"1", "普通会员"}, {"2", "超级会员"}, {"3", "运营商"}};
    /** The order centre's platforms: name, type_new. */
    private static final Object[][] PLATFORMS = {{"淘宝订单", 1}, {"京东订单", 3}, {"拼多多订单", 4}};
    /** Order status: 1 settled, 2 paid, 3 invalid, 4 received (0 asks for all). */
    private static final String[] STATUS_NAMES = {"", "已结算", "已付款", "已失效", "已收货"};

    private final AppServer server;
    /** Each user's parent by user_id: nickname, avatar, wechat_id. */
    public final Map<String, JsonObject> parents = new ConcurrentHashMap<>();
    /** Each user's fans by user_id. */
    public final Map<String, List<JsonObject>> fans = new ConcurrentHashMap<>();
    /** The orders: user_id (buyer), leader_id (whose team's order it is), order_sn, title, status, type_new, ... */
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    FansApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/order_center/config", this::orderConfig);
        server.routes.put("api/order_center/personalList", request -> orderList(request, "user_id"));
        server.routes.put("api/order_center/teamList", request -> orderList(request, "leader_id"));
        server.routes.put("api/fans/index", this::index);
        server.routes.put("api/fans/oneLevel", request -> level(request, 1, 1));
        server.routes.put("api/fans/twoLevel", request -> level(request, 2, 2));
        server.routes.put("api/fans/moreLevel", request -> level(request, 3, Integer.MAX_VALUE));
        server.routes.put("api/fans/allLevel", request -> {
            request.user();
            JsonArray levels = new JsonArray();
            for (String[] level : LEVELS) {
                JsonObject bean = new JsonObject();
                bean.addProperty("level_id", level[0]);
                bean.addProperty("level_name", level[1]);
                levels.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("teamLevel", levels);
            return data;
        });
        server.routes.put("api/fans/userData", this::userData);
        server.routes.put("api/fans/list", this::fansList);
        server.routes.put("api/fans/updateWechatId", this::updateWechatId);
    }

    /** Puts the demo state back: the demo user's parent, team and orders, and no WeChat id. */
    public void reset() {
        parents.clear();
        fans.clear();
        orders.clear();
        JsonObject user = server.demoUser();
        user.addProperty("wechat_id", "");
        String demo = user.get("user_id").getAsString();
        JsonObject parent = new JsonObject();
        parent.addProperty("nickname", "李团长");
        parent.addProperty("avatar", "");
        parent.addProperty("wechat_id", "li_leader66");
        parents.put(demo, parent);
        long now = System.currentTimeMillis() / 1000;
        // Join times by the day: two today, one yesterday, one 5, one 20 and one 60 days ago.
        long today = midnight();
        List<JsonObject> team = new CopyOnWriteArrayList<>();
        team.add(fan("20001", "小王", "13800000001", 1, "2", Math.max(today, now - 600), true, true));
        team.add(fan("20002", "小张", "13800000002", 1, "1", Math.max(today, now - 1800), false, false));
        team.add(fan("20003", "小刘", "13800000003", 2, "1", today - DAY / 2, true, false));
        team.add(fan("20004", "小陈", "13800000004", 1, "3", today - 4 * DAY - DAY / 2, true, true));
        team.add(fan("20005", "小赵", "13800000005", 2, "2", today - 19 * DAY - DAY / 2, false, true));
        team.add(fan("20006", "小周", "13800000006", 3, "1", today - 59 * DAY, false, false));
        fans.put(demo, team);
        order(demo, null, "TB20261201001", "加厚保暖羽绒服", 1, 2, now - 3600, "299.00", "25.30");
        order(demo, null, "TB20261201002", "三只松鼠坚果礼盒", 1, 4, now - DAY - 60, "89.00", "6.20");
        order(demo, null, "TB20261201003", "无线蓝牙耳机", 1, 1, now - 10 * DAY, "159.00", "12.00");
        order(demo, null, "TB20261201004", "儿童保温杯", 1, 3, now - 3 * DAY, "49.90", "0.00");
        order(demo, null, "JD20261201005", "小米充电宝20000mAh", 3, 2, now - 7200, "129.00", "5.10");
        order(demo, null, "PDD2026120106", "抽纸整箱装", 4, 2, now - 2 * DAY, "39.90", "2.40");
        order("20001", demo, "TB20261202001", "北极绒保暖内衣", 1, 2, now - 1200, "99.00", "3.00");
        order("20003", demo, "TB20261202002", "办公椅", 1, 4, now - 2 * DAY, "359.00", "8.50");
        JsonObject hidden = order("20004", demo, "TB20261202003", "私人定制礼物", 1, 2, now - 4 * DAY, "66.00", "1.20");
        hidden.addProperty("privacy_order", 1);
    }

    private JsonObject fan(String id, String nickname, String mobile, int hiType, String level, long joinTime, boolean effective, boolean active) {
        JsonObject fan = new JsonObject();
        fan.addProperty("id", id);
        fan.addProperty("nickname", nickname);
        fan.addProperty("avatar", "");
        fan.addProperty("mobile", mobile);
        fan.addProperty("wechat_id", "");
        fan.addProperty("invite_code", "DS" + id);
        fan.addProperty("level", level);
        fan.addProperty("level_name", LEVELS[Integer.parseInt(level) - 1][1]);
        fan.addProperty("level_icon", "");
        fan.addProperty("jointime", joinTime);
        fan.addProperty("logintime", format(joinTime + 300));
        fan.addProperty("order_num", 0);
        fan.addProperty("fansLevel1", 0);
        fan.addProperty("hi_type", hiType);
        fan.addProperty("effective", effective ? 1 : 0);
        fan.addProperty("active", active ? 1 : 0);
        return fan;
    }

    private JsonObject order(String buyer, String leader, String orderSn, String title, int platform, int status, long time, String price, String commission) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", buyer);
        if (leader != null) {
            order.addProperty("leader_id", leader);
            for (JsonObject fan : fans.get(leader)) {
                if (fan.get("id").getAsString().equals(buyer)) {
                    order.addProperty("nickname", fan.get("nickname").getAsString());
                    fan.addProperty("order_num", fan.get("order_num").getAsInt() + 1);
                }
            }
        }
        order.addProperty("order_sn", orderSn);
        order.addProperty("title", title);
        order.addProperty("pic", "");
        order.addProperty("type_new", platform);
        order.addProperty("product_id", "6" + orderSn.replaceAll("\\D", ""));
        order.addProperty("goods_id", "6" + orderSn.replaceAll("\\D", ""));
        order.addProperty("seller_id", "S" + platform);
        order.addProperty("status", status);
        order.addProperty("status_name", STATUS_NAMES[status]);
        order.addProperty("pay_price", price);
        order.addProperty("commission", commission);
        order.addProperty("create_ts", time);
        order.addProperty("create_time", format(time));
        order.addProperty("privacy_order", 0);
        orders.add(order);
        return order;
    }

    private static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The order centre's menu (one entry per platform) and the find-order bar. */
    private Object orderConfig(AppServer.Request request) throws AppServer.ApiException {
        request.user();
        JsonObject cfg = new JsonObject();
        cfg.addProperty("find_order", 1);
        JsonArray list = new JsonArray();
        for (Object[] platform : PLATFORMS) {
            JsonObject item = new JsonObject();
            item.addProperty("name", (String) platform[0]);
            item.addProperty("image", "");
            item.addProperty("type", (Integer) platform[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("cfg", cfg);
        data.add("list", list);
        return data;
    }

    /**
     * The user's own orders (by user_id) or the team's (by leader_id), newest first: status (0
     * all), platform_type (0 all), order_sn (part of the number or the title), order_time ("",
     * today, yesterday, seven, thirty or a day yyyy-MM-dd), page.
     */
    private Object orderList(AppServer.Request request, String owner) throws AppServer.ApiException {
        String user = request.user().get("user_id").getAsString();
        int status = request.requiredInt("status");
        if (status < 0 || status >= STATUS_NAMES.length) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "status格式错误");
        }
        int platform = request.optInt("platform_type", 0);
        String keyword = opt(request, "order_sn");
        long[] range = range(opt(request, "order_time"), "order_time");
        int page = page(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            if (!order.has(owner) || !order.get(owner).getAsString().equals(user)) {
                continue;
            }
            if (status != 0 && order.get("status").getAsInt() != status) {
                continue;
            }
            if (platform != 0 && order.get("type_new").getAsInt() != platform) {
                continue;
            }
            if (!keyword.isEmpty() && !order.get("order_sn").getAsString().contains(keyword)
                    && !order.get("title").getAsString().contains(keyword)) {
                continue;
            }
            long time = order.get("create_ts").getAsLong();
            if (time < range[0] || time >= range[1]) {
                continue;
            }
            rows.add(order);
        }
        rows.sort((a, b) -> Long.compare(b.get("create_ts").getAsLong(), a.get("create_ts").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("user_id".equals(owner) ? "orderList" : "data", slice(rows, page));
        return data;
    }

    /** The parent card and the counts of fans by when they joined. */
    private Object index(AppServer.Request request) throws AppServer.ApiException {
        String user = request.user().get("user_id").getAsString();
        JsonObject data = new JsonObject();
        JsonObject parent = parents.get(user);
        data.addProperty("parent_nickname", parent == null ? "" : parent.get("nickname").getAsString());
        data.addProperty("parent_avatar", parent == null ? "" : parent.get("avatar").getAsString());
        data.addProperty("parent_wechat_id", parent == null ? "" : parent.get("wechat_id").getAsString());
        List<JsonObject> team = team(user);
        data.addProperty("fansTot", team.size());
        data.addProperty("fansTotToday", joinedIn(team, range("today", "")));
        data.addProperty("fansTotYesterday", joinedIn(team, range("yesterday", "")));
        data.addProperty("fansTotSevenday", joinedIn(team, range("seven", "")));
        data.addProperty("fansTotThirtyday", joinedIn(team, range("thirty", "")));
        return data;
    }

    /** The counts (all, effective, active) of the fans whose tier is from min to max. */
    private Object level(AppServer.Request request, int min, int max) throws AppServer.ApiException {
        List<JsonObject> tier = new ArrayList<>();
        for (JsonObject fan : team(request.user().get("user_id").getAsString())) {
            int hiType = fan.get("hi_type").getAsInt();
            if (hiType >= min && hiType <= max) {
                tier.add(fan);
            }
        }
        JsonObject data = new JsonObject();
        data.add("level", counts(tier, "tot"));
        return data;
    }

    /** The counts of the fans who joined in group_type (today, yesterday, seven, thirty). */
    private Object userData(AppServer.Request request) throws AppServer.ApiException {
        String group = request.required("group_type");
        if (group.equals("all") || group.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "group_type格式错误");
        }
        long[] range = range(group, "group_type");
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject fan : team(request.user().get("user_id").getAsString())) {
            long time = fan.get("jointime").getAsLong();
            if (time >= range[0] && time < range[1]) {
                joined.add(fan);
            }
        }
        return counts(joined, "fansTot");
    }

    /**
     * The fans of uid ("": the user), newest first: hi_type (tier), keyword (name, mobile or
     * invite code), time (all, today, yesterday, seven, thirty), level, user_type (1 effective,
     * 2 active), page.
     */
    private Object fansList(AppServer.Request request) throws AppServer.ApiException {
        String user = request.user().get("user_id").getAsString();
        String uid = opt(request, "uid");
        String hiType = opt(request, "hi_type");
        String keyword = opt(request, "keyword");
        String time = opt(request, "time");
        long[] range = range(time.equals("all") ? "" : time, "time");
        String level = opt(request, "level");
        String userType = opt(request, "user_type");
        if (!userType.isEmpty() && !userType.equals("1") && !userType.equals("2")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "user_type格式错误");
        }
        int page = page(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject fan : team(uid.isEmpty() ? user : uid)) {
            long join = fan.get("jointime").getAsLong();
            if (join < range[0] || join >= range[1]) {
                continue;
            }
            if (!hiType.isEmpty() && !fan.get("hi_type").getAsString().equals(hiType)) {
                continue;
            }
            if (!level.isEmpty() && !fan.get("level").getAsString().equals(level)) {
                continue;
            }
            if (userType.equals("1") && fan.get("effective").getAsInt() != 1
                    || userType.equals("2") && fan.get("active").getAsInt() != 1) {
                continue;
            }
            if (!keyword.isEmpty() && !fan.get("nickname").getAsString().contains(keyword)
                    && !fan.get("mobile").getAsString().contains(keyword)
                    && !fan.get("invite_code").getAsString().contains(keyword)) {
                continue;
            }
            rows.add(fan);
        }
        rows.sort((a, b) -> Long.compare(b.get("jointime").getAsLong(), a.get("jointime").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("list", slice(rows, page));
        return data;
    }

    /** Keeps the user's WeChat id. */
    private Object updateWechatId(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        String wechatId = opt(request, "wechat_id");
        if (wechatId.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请输入微信号");
        }
        if (!WECHAT_ID.matcher(wechatId).matches()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "微信号格式错误");
        }
        synchronized (user) {
            user.addProperty("wechat_id", wechatId);
        }
        return new JsonObject();
    }

    private List<JsonObject> team(String userId) {
        List<JsonObject> team = fans.get(userId);
        return team == null ? new ArrayList<>() : team;
    }

    private static JsonObject counts(List<JsonObject> fans, String totName) {
        int effective = 0;
        int active = 0;
        for (JsonObject fan : fans) {
            effective += fan.get("effective").getAsInt();
            active += fan.get("active").getAsInt();
        }
        JsonObject counts = new JsonObject();
        counts.addProperty(totName, fans.size());
        counts.addProperty("effectiveTot", effective);
        counts.addProperty("activeTot", active);
        return counts;
    }

    private static int joinedIn(List<JsonObject> fans, long[] range) {
        int count = 0;
        for (JsonObject fan : fans) {
            long time = fan.get("jointime").getAsLong();
            if (time >= range[0] && time < range[1]) {
                count++;
            }
        }
        return count;
    }

    /**
     * The seconds [from, to) a time range names: "" all, today, yesterday, seven and thirty (the
     * last 7 or 30 days, today included) or one day yyyy-MM-dd.
     */
    private static long[] range(String name, String field) throws AppServer.ApiException {
        long today = midnight();
        switch (name) {
            case "":
                return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
            case "today":
                return new long[]{today, Long.MAX_VALUE};
            case "yesterday":
                return new long[]{today - DAY, today};
            case "seven":
                return new long[]{today - 6 * DAY, Long.MAX_VALUE};
            case "thirty":
                return new long[]{today - 29 * DAY, Long.MAX_VALUE};
            default:
                try {
                    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    day.setLenient(false);
                    long from = day.parse(name).getTime() / 1000;
                    return new long[]{from, from + DAY};
                } catch (java.text.ParseException e) {
                    throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, field + "格式错误");
                }
        }
    }

    /** Today's start, in seconds. */
    private static long midnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return midnight.getTimeInMillis() / 1000;
    }

    private static String opt(AppServer.Request request, String name) {
        String value = request.fields.get(name);
        return value == null ? "" : value.trim();
    }

    private static int page(AppServer.Request request) throws AppServer.ApiException {
        int page = request.requiredInt("page");
        if (page < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "page格式错误");
        }
        return page;
    }

    private static JsonArray slice(List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        return list;
    }
}
