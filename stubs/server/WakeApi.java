/*
 * Part of the server stand-in (see AppServer): waking members by SMS. A user's members (the users
 * they invited) with the days since each last signed in and last ordered; the filters (a member
 * state and a day count) and the members they match, paged; the user's SMS account (SMS left,
 * balance, pay password), recharged by a package through WeChat or Alipay (a payment order, SMS
 * added only once paid) or from the balance (the pay password's MD5 checked); and the wake SMS,
 * one per member matched, which uses up the SMS left.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WakeApi {

    private static final int PAGE_SIZE = 10;
    /** Member states: key, name; "all" ignores the days. */
    private static final String[][] FILTERS = {{"all", "全部会员"}, {"unlogin", "未登录"}, {"unorder", "未下单"}};
    private static final int[] DAYS = {3, 7, 15, 30, 60};
    /** Packages: SMS, yuan. */
    private static final String[][] PACKAGES = {{"100", "10.00"}, {"500", "45.00"}, {"1000", "80.00"}};
    private static final int MIN_NUM = 100;

    private final AppServer server;
    /** The members of each user: nickname, createtime, levelname, login_days, order_days. */
    public final Map<String, List<JsonObject>> members = new ConcurrentHashMap<>();
    /** SMS left, by user. */
    public final Map<String, Integer> smsLeft = new ConcurrentHashMap<>();
    /** Balance in yuan, by user. */
    public final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
    /** Pay passwords, by user. */
    public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    /** Recharges waiting for their payment: order_id, user_id, count, money, pay_type. */
    public final List<JsonObject> pendingRecharges = new CopyOnWriteArrayList<>();
    /** Wake SMS sent: user_id, key, value, tpl_id, count. */
    public final List<JsonObject> sent = new CopyOnWriteArrayList<>();

    WakeApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/wake/filters", request -> {
            request.user();
            JsonObject data = new JsonObject();
            JsonArray filters = new JsonArray();
            for (String[] f : FILTERS) {
                JsonObject filter = new JsonObject();
                filter.addProperty("key", f[0]);
                filter.addProperty("name", f[1]);
                filters.add(filter);
            }
            JsonArray values = new JsonArray();
            for (int days : DAYS) {
                JsonObject value = new JsonObject();
                value.addProperty("value", days);
                value.addProperty("name", days + "天");
                values.add(value);
            }
            data.add("filters", filters);
            data.add("values", values);
            return data;
        });
        server.routes.put("api/wake/users", request -> {
            List<JsonObject> matched = matched(request);
            int page = request.requiredInt("page");
            if (page < 1) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "page格式错误");
            }
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matched.size(), page * PAGE_SIZE); i++) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"avatar", "nickname", "createtime", "level_icon", "levelname"}) {
                    row.add(key, matched.get(i).get(key));
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.addProperty("total", matched.size());
            return data;
        });
        server.routes.put("api/wake/smsPackage", request -> {
            String user = userId(request);
            JsonObject data = new JsonObject();
            data.addProperty("price", "0.10");
            data.addProperty("smstotal", smsLeft.getOrDefault(user, 0));
            data.addProperty("minnum", MIN_NUM);
            data.addProperty("balance", balances.getOrDefault(user, BigDecimal.ZERO).toPlainString());
            JsonArray packages = new JsonArray();
            for (String[] p : PACKAGES) {
                JsonObject pkg = new JsonObject();
                pkg.addProperty("count", Integer.parseInt(p[0]));
                pkg.addProperty("money", p[1]);
                packages.add(pkg);
            }
            data.add("packge", packages);
            JsonArray payTypes = new JsonArray();
            payTypes.add("wxpay");
            payTypes.add("alipay");
            payTypes.add("remain");
            data.add("pay_type", payTypes);
            return data;
        });
        server.routes.put("api/wake/smsTemplates", request -> {
            request.user();
            String[][] templates = {{"t1", "老友回归", "好久不见！新人专享好物等你来领，回来看看吧"},
                    {"t2", "限时福利", "你的专属优惠券即将过期，快来使用吧"},
                    {"t3", "新品上架", "本周新品已上架，邀你抢先看"}};
            JsonArray rows = new JsonArray();
            for (String[] t : templates) {
                JsonObject row = new JsonObject();
                row.addProperty("tpl_id", t[0]);
                row.addProperty("title", t[1]);
                row.addProperty("content", t[2]);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            return data;
        });
        server.routes.put("api/wake/rechargeSms", this::recharge);
        server.routes.put("api/wake/sendSms", request -> {
            String user = userId(request);
            String tplId = request.required("tpl_id");
            if (!tplId.matches("t[123]")) {
                throw new AppServer.ApiException(2, "短信模板不存在");
            }
            int count = matched(request).size();
            if (count == 0) {
                throw new AppServer.ApiException(2, "没有可唤醒的会员");
            }
            int left = smsLeft.getOrDefault(user, 0);
            if (left < count) {
                throw new AppServer.ApiException(2, "短信数量不足，请充值");
            }
            smsLeft.put(user, left - count);
            JsonObject record = new JsonObject();
            record.addProperty("user_id", user);
            record.addProperty("key", request.fields.get("key"));
            record.addProperty("value", request.fields.get("value"));
            record.addProperty("tpl_id", tplId);
            record.addProperty("count", count);
            sent.add(record);
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
    }

    /** Buys a package: from the balance at once, or a payment order for WeChat or Alipay. */
    private Object recharge(AppServer.Request request) throws AppServer.ApiException {
        String user = userId(request);
        int count = request.requiredInt("count");
        String money = request.required("money");
        String[] pkg = null;
        for (String[] p : PACKAGES) {
            if (Integer.parseInt(p[0]) == count && p[1].equals(money)) {
                pkg = p;
            }
        }
        if (pkg == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "充值套餐不存在");
        }
        String payType = request.required("pay_type");
        JsonObject data = new JsonObject();
        switch (payType) {
            case "remain": {
                String password = payPasswords.get(user);
                if (password == null) {
                    throw new AppServer.ApiException(2, "请先设置支付密码");
                }
                if (!md5(password).equals(request.fields.getOrDefault("pay_pwd", ""))) {
                    throw new AppServer.ApiException(2, "支付密码错误");
                }
                BigDecimal balance = balances.getOrDefault(user, BigDecimal.ZERO);
                BigDecimal price = new BigDecimal(money);
                if (balance.compareTo(price) < 0) {
                    throw new AppServer.ApiException(2, "余额不足");
                }
                balances.put(user, balance.subtract(price));
                smsLeft.put(user, smsLeft.getOrDefault(user, 0) + count);
                return data;
            }
            case "wxpay":
            case "alipay": {
                String orderId = "SMS" + server.order.nextId();
                JsonObject pending = new JsonObject();
                pending.addProperty("order_id", orderId);
                pending.addProperty("user_id", user);
                pending.addProperty("count", count);
                pending.addProperty("money", money);
                pending.addProperty("pay_type", payType);
                pendingRecharges.add(pending);
                if (payType.equals("wxpay")) {
                    JsonObject wx = new JsonObject();
                    wx.addProperty("appid", "wx_app");
                    wx.addProperty("partnerid", "wx_partner");
                    wx.addProperty("prepayid", "wx" + orderId);
                    wx.addProperty("package", "Sign=WXPay");
                    wx.addProperty("noncestr", Long.toHexString(orderId.hashCode()));
                    wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // The sign is only the MD5 of the order id and money. WeChat Pay's app payment
                    // instead signs all the payment fields, sorted and joined with the merchant
                    // key, so a client or SDK that checks the sign will not accept this one.
                    wx.addProperty("sign", md5(orderId + money));
                    data.add("orderStr", wx);
                } else {
                    // This string holds only the order id and amount. The string the Alipay SDK
                    // takes also carries app_id, method, biz_content and sign.
                    data.addProperty("orderStr", "out_trade_no=" + orderId + "&total_amount=" + money);
                }
                return data;
            }
            default:
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "pay_type格式错误");
        }
    }

    /** The signed-in user's members the filter (key, value days) matches. */
    private List<JsonObject> matched(AppServer.Request request) throws AppServer.ApiException {
        String user = userId(request);
        String key = request.required("key");
        int value = request.requiredInt("value");
        String field;
        switch (key) {
            case "all":
                field = null;
                break;
            case "unlogin":
                field = "login_days";
                break;
            case "unorder":
                field = "order_days";
                break;
            default:
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "key格式错误");
        }
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject member : members.getOrDefault(user, new ArrayList<>())) {
            if (field == null || member.get(field).getAsInt() >= value) {
                matched.add(member);
            }
        }
        return matched;
    }

    private static String userId(AppServer.Request request) throws AppServer.ApiException {
        return request.user().get("user_id").getAsString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the demo state back: the demo user's twelve members (the n-th last signed in 3n days
     * ago and last ordered 2n days ago), 5 SMS, a balance of 100 and the pay password 123456.
     */
    public void reset() {
        members.clear();
        smsLeft.clear();
        balances.clear();
        payPasswords.clear();
        pendingRecharges.clear();
        sent.clear();
        JsonObject demo = server.demoUser();
        String user = demo.get("user_id").getAsString();
        demo.addProperty("is_pay_pwd", 1);
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        for (int n = 1; n <= 12; n++) {
            JsonObject member = new JsonObject();
            member.addProperty("avatar", "");
            member.addProperty("nickname", "会员" + n);
            member.addProperty("createtime", String.format("2026-%02d-01", n));
            member.addProperty("level_icon", "");
            member.addProperty("levelname", n % 3 == 0 ? "超级会员" : "普通会员");
            member.addProperty("login_days", 3 * n);
            member.addProperty("order_days", 2 * n);
            list.add(member);
        }
        members.put(user, list);
        smsLeft.put(user, 5);
        balances.put(user, new BigDecimal("100.00"));
        payPasswords.put(user, "123456");
    }
}
