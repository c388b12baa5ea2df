/*
 * Part of the server stand-in (see AppServer): the mine tab's paths. Stands in for the server's
 * user centre: the corner ad, the activity popups, the join-community check and its prompt, the
 * mine page's config (answered in full only when the app's hash is not the current one), the
 * earnings slots, the balance's changes and the withdrawals, each user's own. The user info
 * itself is WebApi's api/user/info; the demo user gets the fields the mine page shows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MineApi {

    private static final int PAGE_SIZE = 10;

    /** The corner ad: advert_status "0" shows none, its image and route. */
    public final JsonObject userCenterAd = new JsonObject();
    /** The running activities (active_local 2: the mine tab's popup, active_num times a day). */
    public final List<JsonObject> activities = new CopyOnWriteArrayList<>();
    /** The community each user has joined, by user_id; absent or 0 when none. */
    public final Map<String, Integer> joinedCorps = new ConcurrentHashMap<>();
    /** The join-community prompt: corps_remind 0 none, 1 forced, 2 once a day. */
    public final JsonObject corpsCfg = new JsonObject();
    /** The mine page's config: cfg and index (its modules). */
    public final JsonObject pageConfig = new JsonObject();
    /** Each user's balance changes, newest first, by user_id. */
    public final Map<String, List<JsonObject>> balances = new ConcurrentHashMap<>();
    /** Each user's withdrawals, newest first, by user_id. */
    public final Map<String, List<JsonObject>> withdrawals = new ConcurrentHashMap<>();

    private final AppServer server;

    MineApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/mine/userCenterAd", this::userCenterAd);
        server.routes.put("api/mine/activityInfo", this::activityInfo);
        server.routes.put("api/mine/checkJoinCorps", this::checkJoinCorps);
        server.routes.put("api/mine/corpsCfg", this::corpsCfg);
        server.routes.put("api/mine/pageConfig", this::pageConfig);
        server.routes.put("api/mine/personEarnings", this::personEarnings);
        server.routes.put("api/mine/balanceList", request -> page(request, balances));
        server.routes.put("api/mine/withdrawList", request -> page(request, withdrawals));
    }

    /** Puts the demo state back: no ad, two activities, the prompt once a day, the demo config and records. */
    public void reset() {
        JsonObject user = server.demoUser();
        String demo = user.get("user_id").getAsString();
        user.addProperty("credit", "128.50");
        user.addProperty("avatar", "");
        user.addProperty("agent_level", 1);
        user.addProperty("agent_name", "VIP会员");
        user.addProperty("agent_level_upable", 1);
        user.addProperty("team_level_upable", 1);
        user.addProperty("is_superman", 0);
        user.addProperty("wx_must", "0");
        user.remove("native");

        userCenterAd.addProperty("advert_status", "0");
        userCenterAd.addProperty("image", "");
        userCenterAd.add("extends", route("native", "CustomShopMinePage", "自营商城"));

        activities.clear();
        activities.add(activity(1, 1, server.url() + "files/home_activity.png"));
        activities.add(activity(2, 2, server.url() + "files/mine_activity.png"));

        joinedCorps.clear();
        corpsCfg.addProperty("corps_remind", 2);
        corpsCfg.addProperty("corps_alert_img", "");
        corpsCfg.addProperty("corps_name", "会员交流群");

        JsonObject cfg = new JsonObject();
        cfg.addProperty("header_type", 0);
        cfg.addProperty("native_is_invite", 1);
        cfg.addProperty("native_is_level", 1);
        cfg.addProperty("native_upgrade_switch", 1);
        cfg.addProperty("native_header_withdraw_desc", "每月25日结算上月收益");
        JsonArray topIcons = new JsonArray();
        topIcons.add(route("native", "MsgPage", "消息"));
        topIcons.add(route("native", "SettingPage", "设置"));
        cfg.add("top_icons", topIcons);
        JsonArray index = new JsonArray();
        index.add(module("pic", "", route("native", "CustomShopMinePage", "自营商城")));
        index.add(module("tools", "我的工具",
                route("native_center", "OrderMenuPage", "订单"),
                route("native_center", "NewFansPage", "团队"),
                route("native_center", "WakeMemberPage", "唤醒会员"),
                route("native_center", "WithdrawRecordPage", "提现记录"),
                route("native", "CustomShopMinePage", "自营商城"),
                route("native_center", "CustomShopCart", "购物车"),
                // A route carries no goods type, which CustomShopOrderListPage takes from its
                // opener; the shop's orders by route are LiveOrderListPage's (goods type 3).
                route("native_center", "LiveOrderListPage", "商城订单"),
                route("native_center", "LiveOrderListPage", "直播订单"),
                route("native_center", "AddressListPage", "收货地址")));
        index.add(module("free_focus", "", route("native", "CustomShopMinePage", "精选"), route("native", "HomePage", "首页")));
        index.add(module("custom_link", "", route("native", "AboutUsPage", "关于我们")));
        pageConfig.add("cfg", cfg);
        pageConfig.add("index", index);

        balances.clear();
        List<JsonObject> demoBalances = new CopyOnWriteArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("title", i % 3 == 2 ? "提现" : "推广收益");
            row.addProperty("money", (i % 3 == 2 ? "-" : "+") + (10 + i) + ".00");
            row.addProperty("createtime", date(now - i * 86400000L, "yyyy-MM-dd HH:mm:ss"));
            demoBalances.add(row);
        }
        balances.put(demo, demoBalances);

        withdrawals.clear();
        List<JsonObject> demoWithdrawals = new CopyOnWriteArrayList<>();
        String[] states = {"审核中", "已到账", "已到账"};
        for (int i = 0; i < states.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("money", (50 + i * 10) + ".00");
            row.addProperty("account", "支付宝");
            row.addProperty("status_text", states[i]);
            row.addProperty("createtime", date(now - (i * 3 + 2) * 86400000L, "yyyy-MM-dd HH:mm:ss"));
            demoWithdrawals.add(row);
        }
        withdrawals.put(demo, demoWithdrawals);
    }

    private Object userCenterAd(AppServer.Request request) throws AppServer.ApiException {
        request.user();
        return userCenterAd;
    }

    /** The running activities; the app shows those of its place (active_local). */
    private Object activityInfo(AppServer.Request request) throws AppServer.ApiException {
        request.requiredInt("type");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject activity : activities) {
            list.add(activity);
        }
        data.add("active_info", list);
        return data;
    }

    private Object checkJoinCorps(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("corps_id", joinedCorps.getOrDefault(userId, 0));
        return data;
    }

    private Object corpsCfg(AppServer.Request request) throws AppServer.ApiException {
        request.user();
        return corpsCfg;
    }

    /**
     * The config when the app's hash is not the current one (hasdata 1), else only the hash
     * (hasdata 0: the app's cached config is current).
     */
    private Object pageConfig(AppServer.Request request) throws AppServer.ApiException {
        request.required("cfg_param");
        String hash;
        try {
            hash = AppServer.md5(pageConfig.toString());
        } catch (Exception e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "配置错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("hash", hash);
        if (hash.equals(request.fields.get("hash"))) {
            data.addProperty("hasdata", 0);
            return data;
        }
        data.addProperty("hasdata", 1);
        for (Map.Entry<String, JsonElement> part : pageConfig.entrySet()) {
            data.add(part.getKey(), part.getValue());
        }
        return data;
    }

    /**
     * The earnings slots from the user's balance changes: today's and this month's income, all
     * income (type 15: the records), and the balance to withdraw (type 8).
     */
    private Object personEarnings(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        List<JsonObject> rows = balances.getOrDefault(user.get("user_id").getAsString(), new ArrayList<>());
        String today = date(System.currentTimeMillis(), "yyyy-MM-dd");
        String month = today.substring(0, 7);
        double todaySum = 0;
        double monthSum = 0;
        double allSum = 0;
        for (JsonObject row : rows) {
            double money = Double.parseDouble(row.get("money").getAsString());
            if (money <= 0) {
                continue;
            }
            String time = row.get("createtime").getAsString();
            allSum += money;
            if (time.startsWith(month)) {
                monthSum += money;
            }
            if (time.startsWith(today)) {
                todaySum += money;
            }
        }
        JsonArray commission = new JsonArray();
        commission.add(slot(todaySum, "今日收益", "1"));
        commission.add(slot(monthSum, "本月收益", "2"));
        commission.add(slot(allSum, "累计收益", "15"));
        JsonElement credit = user.get("credit");
        commission.add(slot(credit == null ? 0 : Double.parseDouble(credit.getAsString()), "可提现", "8"));
        JsonObject list = new JsonObject();
        list.add("commission", commission);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The asked page (from 1) of the user's rows. */
    private Object page(AppServer.Request request, Map<String, List<JsonObject>> rowsByUser) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        int page = request.requiredInt("page");
        if (page < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "page格式错误");
        }
        List<JsonObject> rows = rowsByUser.getOrDefault(userId, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    private static JsonObject slot(double money, String name, String type) {
        JsonObject slot = new JsonObject();
        slot.addProperty("money", String.format(Locale.CHINA, "%.2f", money));
        slot.addProperty("name", name);
        slot.addProperty("type", type);
        return slot;
    }

    private static JsonObject route(String type, String page, String name) {
        JsonObject route = new JsonObject();
        route.addProperty("type", type);
        route.addProperty("page", page);
        route.addProperty("name", name);
        route.addProperty("title", name);
        route.addProperty("image", "");
        return route;
    }

    private static JsonObject module(String type, String title, JsonObject... entries) {
        JsonObject module = new JsonObject();
        module.addProperty("module_type", type);
        module.addProperty("module_title", title);
        JsonArray list = new JsonArray();
        for (JsonObject entry : entries) {
            list.add(entry);
        }
        module.add("list", list);
        return module;
    }

    private JsonObject activity(int local, int num, String image) {
        JsonObject activity = new JsonObject();
        activity.addProperty("active_local", local);
        activity.addProperty("active_num", num);
        activity.addProperty("image", image);
        activity.add("extends", route("native", "CustomShopMinePage", "自营商城"));
        return activity;
    }

    private static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
