/*
 * Part of the server stand-in (see AppServer): the paths of abhsNetApi that the web pages and
 * their JS bridge call (outer links, activity links, PDD billion-subsidy share links and posters,
 * goods-link matching, the goods-detail barrage, the user's data for pages, mentor WeChat, user
 * info and WeChat binding), and the web pages themselves under h5/ (text/html), the short links
 * under s/, and api/h5/pageInfo, the JSON of a page that a page's script can fetch through the
 * bridge's startJSRequest (NetManager.requestFromJs, which sends no token).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class WebApi {

    /** Platform types as the app numbers them. */
    public static final int TYPE_TAOBAO = 1, TYPE_TMALL = 2, TYPE_JD = 3, TYPE_PDD = 4, TYPE_VIP = 9,
            TYPE_KAOLA = 11, TYPE_SUNING = 12;

    /**
     * Outer links, each: alias_name, title, address (a path on this server or a full url),
     * login_status (1 needs a signed-in user), ext_data (the page's title state), enabled.
     */
    public final List<Map<String, Object>> outerLinks = new CopyOnWriteArrayList<>();
    /** Activities by id: title, type (platform), path, deeplink, end_time (seconds, 0 open). */
    public final Map<String, Map<String, Object>> activities = Collections.synchronizedMap(new LinkedHashMap<>());
    /** PDD billion-subsidy activities by activity_data: title, description, main_img, icon. */
    public final Map<String, Map<String, Object>> pddActivities = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Short links given out, by code: user_id, activity_data, type, platform, clicks. */
    public final Map<String, Map<String, Object>> shortLinks = new ConcurrentHashMap<>();
    /** Dataoke goods ids to the Taobao goods ids behind them. */
    public final Map<String, String> dataokeGoods = new ConcurrentHashMap<>();
    /** Goods-link rules, in order: pattern (goods id in group 1) and type. */
    public final List<Map<String, Object>> hookRules = new CopyOnWriteArrayList<>();
    /** Purchases shown as the goods-detail barrage: nickname, avatar, title, time (seconds). */
    public final List<Map<String, Object>> purchases = new CopyOnWriteArrayList<>();
    /** Delivery addresses by user_id, in the fields of AddressInfoBean. */
    public final Map<String, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();
    /** Each user's mentor by user_id: user_id, nickname, wechat_id. */
    public final Map<String, Map<String, String>> mentors = new ConcurrentHashMap<>();
    /** The pages under h5/ by name: their titles. */
    public final Map<String, String> pages = Collections.synchronizedMap(new LinkedHashMap<>());

    private static final Pattern WECHAT_ID = Pattern.compile("^[a-zA-Z][-_a-zA-Z0-9]{5,19}$");
    private static final Pattern BIRTHDAY = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");

    private final AppServer server;

    WebApi(AppServer server) {
        this.server = server;
        long now = System.currentTimeMillis() / 1000;

        JsonObject user = server.demoUser();
        String userId = user.get("user_id").getAsString();
        user.addProperty("mobile", "13800000001");
        user.addProperty("wx_bind", "0");
        user.addProperty("wechat_id", "");
        user.addProperty("avatar", "");

        pages.put("links", "外链导航");
        pages.put("activity", "活动");
        pages.put("themeActivity", "主题活动");
        pages.put("pddbt", "百亿补贴");
        pages.put("pddIncome", "推广收益");
        pages.put("shop", "好物推荐");

        outerLinks.add(outerLink("newbie_guide", "新手指南", "h5/links.html", 0, titleState("1", "#FF4C4C", "#FF8A4C"), true));
        outerLinks.add(outerLink("pdd_bt", "百亿补贴", "h5/pddbt.html", 1, titleState("0", "#E02E24", "#E02E24"), true));
        outerLinks.add(outerLink("old_event", "往期活动", "h5/activity.html?id=1003", 0, titleState("1", "#FFFFFF", "#FFFFFF"), false));

        activities.put("1001", activity("淘宝双11红包", TYPE_TAOBAO, "", 0));
        activities.put("1002", activity("拼多多百亿补贴", TYPE_PDD, "pinduoduo://com.xunmeng.pinduoduo/duo_bt.html?act_id=1002", 0));
        activities.put("1003", activity("京东618", TYPE_JD, "openapp.jdmobile://virtual?act_id=1003", now - 86400));
        activities.put("1004", activity("唯品会特卖", TYPE_VIP, "vipshop://showWebview?act_id=1004", 0));

        pddActivities.put("https://mobile.yangkeduo.com/duo_bt.html?act_id=bt01",
                pddActivity("百亿补贴 正品低价", "#E02E24@pddIncome/index.html", "pdd_bt01.png", 0xE02E24));
        pddActivities.put("https://mobile.yangkeduo.com/duo_bt.html?act_id=bt02",
                pddActivity("限时秒杀 整点开抢", "#FF6A00@pddIncome/index.html", "pdd_bt02.png", 0xFF6A00));
        server.common.files.put("pdd_icon.png", png(solid(64, 64, 0xE02E24)));

        dataokeGoods.put("30001", "612345678901");
        dataokeGoods.put("30002", "623456789012");

        hookRules.add(rule("^https?://[^/]*taobao\\.com/.*[?&]id=(\\d+)", TYPE_TAOBAO));
        hookRules.add(rule("^https?://[^/]*tmall\\.com/.*[?&]id=(\\d+)", TYPE_TMALL));
        hookRules.add(rule("^https?://item(?:\\.m)?\\.jd\\.com/(?:product/)?(\\d+)\\.html", TYPE_JD));
        hookRules.add(rule("^https?://[^/]*yangkeduo\\.com/goods\\d*\\.html\\?(?:.*&)?goods_id=(\\d+)", TYPE_PDD));
        hookRules.add(rule("^https?://[^/]*vip\\.com/.*detail-\\d+-(\\d+)\\.html", TYPE_VIP));
        hookRules.add(rule("^https?://[^/]*kaola\\.com/product/(\\d+)\\.html", TYPE_KAOLA));
        hookRules.add(rule("^https?://[^/]*suning\\.com/product/\\d+/(\\d+)\\.html", TYPE_SUNING));

        purchases.add(purchase("李明", "北极绒加厚保暖内衣套装", now - 180));
        purchases.add(purchase("张小花", "三只松鼠坚果礼盒1480g", now - 45));
        purchases.add(purchase("Kevin", "小米充电宝20000mAh", now - 3600));

        List<Map<String, Object>> list = new CopyOnWriteArrayList<>();
        list.add(address("1", 0, "公司", "王五", "13900000002", "浙江省", "杭州市", "西湖区", "西溪街道", "文三路90号", 330000, 330100, 330106, 330106001));
        list.add(address("2", 1, "家", "王五", "13900000002", "上海市", "上海市", "浦东新区", "张江镇", "科苑路88号", 310000, 310100, 310115, 310115125));
        addresses.put(userId, list);

        mentors.put(userId, mentor("10000", "王老师", "wang_mentor88"));
        mentors.put("10002", mentor("10000", "王老师", "wang_mentor88"));

        server.routes.put("api/user/info", request -> request.user());
        server.routes.put("api/user/checkPid", this::checkUserPid);
        server.routes.put("api/user/outLinkUserInfo", this::outLinkUserInfo);
        server.routes.put("api/address/getDefault", this::defaultAddress);
        server.routes.put("api/outer_link/getByAlias", this::outerLinkByAlias);
        server.routes.put("api/index/checkAppInfo", this::checkAppInfo);
        server.routes.put("api/user/mentorWechat", this::mentorWechat);
        server.routes.put("api/dataoke/goodsInfo", this::dataokeGoodsInfo);
        server.routes.put("api/activity/getLink", this::activityLink);
        server.routes.put("api/hook/matchUrl", this::matchHookUrl);
        server.routes.put("api/pinduoduo/btActivityInfo", this::pddBTActivityInfo);
        server.routes.put("api/share/platformShortUrl", this::platformShortUrl);
        server.routes.put("api/goods/bulletScreen", this::bulletScreen);
        server.routes.put("api/user/updateInfo", this::updateUserInfo);
        server.routes.put("api/user/bindWechat", this::bindWechat);
        server.routes.put("api/h5/pageInfo", this::pageInfo);
        server.routes.put("h5/", this::page);
        server.routes.put("s/", this::shortLink);
    }

    // ---- the user -------------------------------------------------------------------------

    /** The user's promotion id; one is given when there is none and a mobile is bound. */
    private Object checkUserPid(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        synchronized (user) {
            if (str(user, "mobile").isEmpty()) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请先绑定手机号");
            }
            boolean isNew = str(user, "pid").isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("pid", pid(user));
            data.addProperty("is_new", isNew ? 1 : 0);
            return data;
        }
    }

    /** The user as a web page may see it: the mobile masked. */
    private JsonObject outLinkUserInfo(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        JsonObject data = new JsonObject();
        String userId = str(user, "user_id");
        String mobile = str(user, "mobile");
        data.addProperty("user_id", userId);
        data.addProperty("nickname", str(user, "nickname"));
        data.addProperty("avatar", str(user, "avatar"));
        data.addProperty("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        data.addProperty("wechat_id", str(user, "wechat_id"));
        data.addProperty("wx_bind", str(user, "wx_bind").isEmpty() ? "0" : str(user, "wx_bind"));
        data.addProperty("pid", str(user, "pid"));
        data.addProperty("invite_code", Long.toString(Math.abs((userId.hashCode() * 7919L) % 2176782336L), 36).toUpperCase());
        return data;
    }

    /** The user's default address, or else the first; no "address" when there is none. */
    private Object defaultAddress(AppServer.Request request) throws AppServer.ApiException {
        String userId = str(request.user(), "user_id");
        List<Map<String, Object>> list = addresses.getOrDefault(userId, Collections.emptyList());
        JsonObject data = new JsonObject();
        Map<String, Object> chosen = null;
        for (Map<String, Object> address : list) {
            if (Integer.valueOf(1).equals(address.get("is_default"))) {
                chosen = address;
                break;
            }
        }
        if (chosen == null && !list.isEmpty()) {
            chosen = list.get(0);
        }
        if (chosen != null) {
            data.add("address", server.gson.toJsonTree(chosen));
        }
        return data;
    }

    /** The state of the app for a page: signed in or not and what the user has set up. */
    private Object checkAppInfo(AppServer.Request request) {
        String token = request.headers.get("token");
        JsonObject user = token == null ? null : server.users.get(token);
        JsonObject data = new JsonObject();
        data.addProperty("login_status", user == null ? 0 : 1);
        if (user != null) {
            String userId = str(user, "user_id");
            data.addProperty("user_id", userId);
            data.addProperty("has_mobile", str(user, "mobile").isEmpty() ? 0 : 1);
            data.addProperty("wx_bind", str(user, "wx_bind").isEmpty() ? "0" : str(user, "wx_bind"));
            data.addProperty("has_pid", str(user, "pid").isEmpty() ? 0 : 1);
            data.addProperty("address_count", addresses.getOrDefault(userId, Collections.emptyList()).size());
            Map<String, String> mentor = mentors.get(userId);
            data.addProperty("has_mentor", mentor == null ? 0 : 1);
        }
        data.addProperty("server_time", System.currentTimeMillis() / 1000);
        return data;
    }

    /** The WeChat id of the user's mentor. */
    private Object mentorWechat(AppServer.Request request) throws AppServer.ApiException {
        Map<String, String> mentor = mentors.get(str(request.user(), "user_id"));
        if (mentor == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "暂无导师");
        }
        if (mentor.get("wechat_id") == null || mentor.get("wechat_id").isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "导师暂未设置微信");
        }
        JsonObject data = new JsonObject();
        data.addProperty("wechat_id", mentor.get("wechat_id"));
        data.addProperty("nickname", mentor.get("nickname"));
        return data;
    }

    /** Changes the sent, non-empty fields; at least one must be sent. */
    private Object updateUserInfo(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        String avatar = opt(request, "avatar");
        String nickname = opt(request, "nickname");
        String gender = opt(request, "gender");
        String birthday = opt(request, "birthday");
        String wechatId = opt(request, "wechat_id");
        if (avatar.isEmpty() && nickname.isEmpty() && gender.isEmpty() && birthday.isEmpty() && wechatId.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "没有要修改的资料");
        }
        if (!avatar.isEmpty() && !avatar.startsWith("http")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "头像地址错误");
        }
        if (nickname.length() > 20) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "昵称不能超过20个字");
        }
        if (!gender.isEmpty() && !gender.matches("[012]")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "gender格式错误");
        }
        if (!birthday.isEmpty() && !BIRTHDAY.matcher(birthday).matches()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "birthday格式错误");
        }
        if (!wechatId.isEmpty() && !WECHAT_ID.matcher(wechatId).matches()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "微信号格式错误");
        }
        synchronized (user) {
            if (!avatar.isEmpty()) {
                user.addProperty("avatar", avatar);
            }
            if (!nickname.isEmpty()) {
                user.addProperty("nickname", nickname);
            }
            if (!gender.isEmpty()) {
                user.addProperty("gender", Integer.parseInt(gender));
            }
            if (!birthday.isEmpty()) {
                user.addProperty("birthday", birthday);
            }
            if (!wechatId.isEmpty()) {
                user.addProperty("wechat_id", wechatId);
            }
            return outLinkUserInfo(request);
        }
    }

    /** Binds the WeChat account in wx_info (the JSON of abhsWXEntity) to the user; answers the user too. */
    private Object bindWechat(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        JsonObject wx;
        try {
            JsonElement parsed = JsonParser.parseString(request.required("wx_info"));
            if (!parsed.isJsonObject()) {
                throw new IllegalStateException();
            }
            wx = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "wx_info格式错误");
        }
        String unionid = str(wx, "unionid");
        String openid = str(wx, "openid");
        String key = unionid.isEmpty() ? openid : unionid;
        if (key.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "微信授权信息有误");
        }
        for (JsonObject other : server.users.values()) {
            if (other != user && key.equals(str(other, "wx_unionid"))) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "该微信已绑定其他账号");
            }
        }
        synchronized (user) {
            String bound = str(user, "wx_unionid");
            if (!bound.isEmpty() && !bound.equals(key)) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "已绑定其他微信");
            }
            user.addProperty("wx_unionid", key);
            user.addProperty("wx_openid", openid);
            user.addProperty("wx_nickname", str(wx, "nickname"));
            user.addProperty("wx_bind", "1");
            if (str(user, "avatar").isEmpty() && !str(wx, "headimgurl").isEmpty()) {
                user.addProperty("avatar", str(wx, "headimgurl"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("wx_bind", "1");
            data.addProperty("wx_nickname", str(wx, "nickname"));
            // The user as it now is, for the pages that keep it (abhsBindWXTipActivity).
            data.add("userinfo", user.deepCopy());
            return data;
        }
    }

    // ---- links ------------------------------------------------------------------------------

    /** The enabled outer links under the alias. */
    private Object outerLinkByAlias(AppServer.Request request) throws AppServer.ApiException {
        String alias = request.required("alias");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> link : outerLinks) {
            if (alias.equals(link.get("alias_name")) && Boolean.TRUE.equals(link.get("enabled"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("alias_name", link.get("alias_name"));
                item.put("title", link.get("title"));
                item.put("address_url", absolute((String) link.get("address")));
                item.put("login_status", link.get("login_status"));
                item.put("ext_data", link.get("ext_data"));
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "链接不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(list));
        return data;
    }

    /** The activity's link for the user; an empty url once the activity is over. */
    private Object activityLink(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        String id = request.required("activities_id");
        int type = request.requiredInt("type");
        Map<String, Object> activity = activities.get(id);
        if (activity == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "活动不存在");
        }
        if (!Integer.valueOf(type).equals(activity.get("type"))) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "活动类型不符");
        }
        long end = (Long) activity.get("end_time");
        boolean over = end > 0 && end < System.currentTimeMillis() / 1000;
        String pid;
        synchronized (user) {
            pid = pid(user);
        }
        String deeplink = (String) activity.get("deeplink");
        JsonObject data = new JsonObject();
        data.addProperty("url", over ? "" : absolute("h5/activity.html?id=" + id + "&pid=" + pid));
        data.addProperty("deeplinkUrl", over || deeplink.isEmpty() ? "" : deeplink + "&pid=" + pid);
        return data;
    }

    /** The Taobao goods behind a Dataoke goods id. */
    private Object dataokeGoodsInfo(AppServer.Request request) throws AppServer.ApiException {
        String goodsId = dataokeGoods.get(request.required("id"));
        if (goodsId == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "商品不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("goods_id", goodsId);
        return data;
    }

    /** The goods a shop link names, by the first rule that matches it. */
    private Object matchHookUrl(AppServer.Request request) throws AppServer.ApiException {
        String url = request.required("url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "链接格式错误");
        }
        for (Map<String, Object> rule : hookRules) {
            Matcher matcher = ((Pattern) rule.get("pattern")).matcher(url);
            if (matcher.find()) {
                JsonObject data = new JsonObject();
                data.addProperty("id", matcher.group(1));
                data.addProperty("type", (Integer) rule.get("type"));
                return data;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "未识别到商品");
    }

    // ---- PDD billion subsidy ----------------------------------------------------------------

    /** The activity and the user's share link for it: type 1 a short link, 2 a mini program path. */
    private Object pddBTActivityInfo(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        String activityData = request.required("activity_data");
        int type = request.requiredInt("type");
        Map<String, Object> activity = pddActivities.get(activityData);
        if (activity == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "活动不存在");
        }
        if (type != 1 && type != 2) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "type格式错误");
        }
        String userId = str(user, "user_id");
        String code = md5(userId + "|" + activityData + "|" + type).substring(0, 8);
        Map<String, Object> link = shortLinks.computeIfAbsent(code, k -> {
            Map<String, Object> created = new ConcurrentHashMap<>();
            created.put("user_id", userId);
            created.put("activity_data", activityData);
            created.put("type", type);
            created.put("platform", TYPE_PDD);
            created.put("clicks", 0);
            return created;
        });
        JsonObject info = new JsonObject();
        info.addProperty("description", (String) activity.get("description"));
        info.addProperty("activity_data", activityData);
        info.addProperty("type", (Integer) link.get("platform"));
        JsonObject xcx = new JsonObject();
        xcx.addProperty("we_app_icon_url", server.url() + "files/pdd_icon.png");
        JsonObject convert = new JsonObject();
        convert.addProperty("title", (String) activity.get("title"));
        convert.addProperty("description", activity.get("title") + "，点击链接立即抢购");
        convert.addProperty("short_url", type == 1 ? server.url() + "s/" + code : "pages/web/web?code=" + code);
        convert.addProperty("main_img", server.url() + "files/" + activity.get("main_img"));
        convert.add("xcx_url", xcx);
        JsonObject data = new JsonObject();
        data.add("activity_info", info);
        data.add("convert_info", convert);
        return data;
    }

    /** Makes the share poster of a short link: the main image above a pattern of the link. */
    private Object platformShortUrl(AppServer.Request request) throws AppServer.ApiException {
        int type = request.requiredInt("type");
        String shortUrl = request.required("short_url");
        String mainImg = request.required("main_img");
        int at = shortUrl.lastIndexOf("s/");
        int codeAt = shortUrl.lastIndexOf("code=");
        String code = shortUrl.startsWith(server.url()) && at >= 0 ? shortUrl.substring(at + 2)
                : codeAt >= 0 ? shortUrl.substring(codeAt + 5) : "";
        Map<String, Object> link = shortLinks.get(code);
        if (link == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "短链无效");
        }
        if (!Integer.valueOf(type).equals(link.get("platform"))) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "平台类型不符");
        }
        BufferedImage main = null;
        if (mainImg.startsWith(server.url() + "files/")) {
            byte[] bytes = server.common.files.get(mainImg.substring((server.url() + "files/").length()));
            try {
                main = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                main = null;
            }
        }
        int size = 240;
        BufferedImage poster = solid(size, size + 80, 0xFFFFFF);
        int fill = md5(mainImg).hashCode() & 0xFFFFFF;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                poster.setRGB(x, y, main == null ? fill : main.getRGB(x * main.getWidth() / size, y * main.getHeight() / size));
            }
        }
        String bits = md5(shortUrl) + md5(code);
        for (int i = 0; i < 64; i++) {
            boolean dark = (Character.digit(bits.charAt(i), 16) & 1) == 1;
            int cx = 40 + (i % 16) * 10;
            int cy = size + 10 + (i / 16) * 15;
            for (int y = cy; y < cy + 12; y++) {
                for (int x = cx; x < cx + 9; x++) {
                    poster.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        String name = "poster_" + code + ".png";
        server.common.files.put(name, png(poster));
        JsonObject data = new JsonObject();
        data.addProperty("share_img", server.url() + "files/" + name);
        return data;
    }

    /** A short link: counts the click and sends the browser on to its activity's page. */
    private Object shortLink(AppServer.Request request) {
        Map<String, Object> link = shortLinks.get(request.path.substring("s/".length()));
        if (link == null) {
            return AppServer.NOT_FOUND;
        }
        link.merge("clicks", 1, (a, b) -> (Integer) a + (Integer) b);
        String target = absolute("h5/pddbt.html?activity_data=" + encode((String) link.get("activity_data")));
        return new AppServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + escape(target) + "\"></head>"
                + "<body><a href=\"" + escape(target) + "\">" + escape(target) + "</a></body></html>");
    }

    // ---- the goods-detail barrage ----------------------------------------------------------

    /** The ten latest purchases, newest first, each as an avatar and a line. */
    private Object bulletScreen(AppServer.Request request) {
        List<Map<String, Object>> sorted = new ArrayList<>(purchases);
        sorted.sort((a, b) -> Long.compare((Long) b.get("time"), (Long) a.get("time")));
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, Object> purchase : sorted.subList(0, Math.min(10, sorted.size()))) {
            String nickname = (String) purchase.get("nickname");
            long ago = Math.max(0, now - (Long) purchase.get("time"));
            String when = ago < 60 ? "刚刚" : ago < 3600 ? ago / 60 + "分钟前" : ago < 86400 ? ago / 3600 + "小时前" : ago / 86400 + "天前";
            Map<String, String> item = new LinkedHashMap<>();
            item.put("avatar", (String) purchase.get("avatar"));
            item.put("msg", nickname.charAt(0) + "**" + " " + when + "购买了" + purchase.get("title"));
            list.add(item);
        }
        return list;
    }

    // ---- pages ------------------------------------------------------------------------------

    /** The JSON of a page (field page, and the page's own fields such as id): title and items. */
    private Object pageInfo(AppServer.Request request) throws AppServer.ApiException {
        String name = request.required("page");
        if (!pages.containsKey(name)) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "页面不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", name);
        data.addProperty("title", pages.get(name));
        data.add("items", server.gson.toJsonTree(items(name, request.fields)));
        return data;
    }

    /** h5/{name}.html or h5/{name}/index.html: the page as HTML; unknown names answer 404. */
    private Object page(AppServer.Request request) {
        String rest = request.path.substring("h5/".length());
        String name = rest.endsWith("/index.html") ? rest.substring(0, rest.length() - "/index.html".length())
                : rest.endsWith(".html") ? rest.substring(0, rest.length() - ".html".length()) : "";
        String title = pages.get(name);
        if (title == null) {
            return AppServer.NOT_FOUND;
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(escape(title)).append("</title></head>\n<body>\n<h1>")
                .append(escape(title)).append("</h1>\n<ul id=\"items\">\n");
        for (Map<String, String> item : items(name, request.fields)) {
            html.append("<li>");
            if (item.get("url") != null) {
                html.append("<a href=\"").append(escape(item.get("url"))).append("\">").append(escape(item.get("text"))).append("</a>");
            } else if (item.get("alias") != null) {
                html.append("<a href=\"#\" onclick=\"bridge('openLinkByAlias','").append(escape(item.get("alias")))
                        .append("');return false;\">").append(escape(item.get("text"))).append("</a>");
            } else {
                html.append(escape(item.get("text")));
            }
            html.append("</li>\n");
        }
        html.append("</ul>\n<pre id=\"out\"></pre>\n<script>\n")
                .append("function show(v){document.getElementById('out').textContent=String(v);}\n")
                .append("function bridge(name,arg,cb){if(window.dsBridge){dsBridge.call(name,arg,cb||show);}}\n")
                .append("function refresh(){bridge('startJSRequest',JSON.stringify({type:'1',url:location.origin+'/api/h5/pageInfo',")
                .append("headers:'{}',params:JSON.stringify({page:'").append(name).append("',id:'")
                .append(escape(opt(request, "id").isEmpty() ? opt(request, "act_id") : opt(request, "id")))
                .append("'}),jsonBody:false}));}\n");
        if (name.equals("links")) {
            html.append("bridge('getH5UserInfo','');bridge('checkAppInfo','');\n");
        }
        html.append("refresh();\n</script>\n</body></html>\n");
        return new AppServer.Html(html.toString());
    }

    /** The items of a page, from the state: text, and url or alias for links. */
    private List<Map<String, String>> items(String name, Map<String, String> fields) {
        List<Map<String, String>> items = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        switch (name) {
            case "links":
                for (Map<String, Object> link : outerLinks) {
                    if (Boolean.TRUE.equals(link.get("enabled"))) {
                        items.add(item((String) link.get("title"), null, (String) link.get("alias_name")));
                    }
                }
                break;
            case "activity":
            case "themeActivity": {
                String id = fields.getOrDefault("id", fields.getOrDefault("act_id", ""));
                Map<String, Object> activity = activities.get(id);
                if (activity == null) {
                    for (Map.Entry<String, Map<String, Object>> entry : copy(activities)) {
                        items.add(item(entry.getValue().get("title") + status((Long) entry.getValue().get("end_time"), now),
                                absolute("h5/" + name + ".html?id=" + entry.getKey()), null));
                    }
                } else {
                    items.add(item(activity.get("title") + status((Long) activity.get("end_time"), now), null, null));
                }
                break;
            }
            case "pddbt":
                for (Map.Entry<String, Map<String, Object>> entry : copy(pddActivities)) {
                    String data = fields.get("activity_data");
                    if (data == null || data.isEmpty() || data.equals(entry.getKey())) {
                        items.add(item((String) entry.getValue().get("title"), entry.getKey(), null));
                    }
                }
                break;
            case "pddIncome":
                for (Map.Entry<String, Map<String, Object>> entry : copy(pddActivities)) {
                    int links = 0;
                    int clicks = 0;
                    for (Map<String, Object> link : shortLinks.values()) {
                        if (entry.getKey().equals(link.get("activity_data"))) {
                            links++;
                            clicks += (Integer) link.get("clicks");
                        }
                    }
                    items.add(item(entry.getValue().get("title") + "：推广链接" + links + "个，点击" + clicks + "次", null, null));
                }
                break;
            case "shop":
                for (Map.Entry<String, String> entry : new ArrayList<>(dataokeGoods.entrySet())) {
                    items.add(item("大淘客商品 " + entry.getKey(), "https://cms.dataoke.com/item?id=" + entry.getKey(), null));
                }
                for (Map<String, Object> purchase : purchases) {
                    items.add(item((String) purchase.get("title"), null, null));
                }
                break;
            default:
                break;
        }
        return items;
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The user's promotion id, given now if the user has none. Call holding the user. */
    private String pid(JsonObject user) {
        if (str(user, "pid").isEmpty()) {
            user.addProperty("pid", "mm_" + str(user, "user_id") + "_" + (100 + server.users.size()));
        }
        return str(user, "pid");
    }

    private static List<Map.Entry<String, Map<String, Object>>> copy(Map<String, Map<String, Object>> map) {
        synchronized (map) {
            return new ArrayList<>(map.entrySet());
        }
    }

    private String absolute(String address) {
        return address.startsWith("http") ? address : server.url() + address;
    }

    private static String status(long end, long now) {
        return end > 0 && end < now ? "（已结束）" : "（进行中）";
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String opt(AppServer.Request request, String name) {
        String value = request.fields.get(name);
        return value == null ? "" : value.trim();
    }

    private static String md5(String text) {
        try {
            return AppServer.md5(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static Map<String, String> item(String text, String url, String alias) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("text", text);
        if (url != null) {
            item.put("url", url);
        }
        if (alias != null) {
            item.put("alias", alias);
        }
        return item;
    }

    static BufferedImage solid(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String titleState(String headerShow, String from, String to) {
        JsonObject state = new JsonObject();
        state.addProperty("native_headershow", headerShow);
        state.addProperty("topstyle", "topcolor");
        state.addProperty("str_link_color", from);
        state.addProperty("end_link_color", to);
        state.addProperty("native_top_words_color", "#FFFFFF".equals(from) ? "#333333" : "#FFFFFF");
        return state.toString();
    }

    private static Map<String, Object> outerLink(String alias, String title, String address, int loginStatus, String extData, boolean enabled) {
        Map<String, Object> link = new ConcurrentHashMap<>();
        link.put("alias_name", alias);
        link.put("title", title);
        link.put("address", address);
        link.put("login_status", loginStatus);
        link.put("ext_data", extData);
        link.put("enabled", enabled);
        return link;
    }

    private static Map<String, Object> activity(String title, int type, String deeplink, long endTime) {
        Map<String, Object> activity = new ConcurrentHashMap<>();
        activity.put("title", title);
        activity.put("type", type);
        activity.put("deeplink", deeplink);
        activity.put("end_time", endTime);
        return activity;
    }

    private Map<String, Object> pddActivity(String title, String description, String mainImg, int rgb) {
        server.common.files.put(mainImg, png(solid(120, 120, rgb)));
        Map<String, Object> activity = new ConcurrentHashMap<>();
        activity.put("title", title);
        activity.put("description", description);
        activity.put("main_img", mainImg);
        return activity;
    }

    private static Map<String, Object> rule(String pattern, int type) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("pattern", Pattern.compile(pattern));
        rule.put("type", type);
        return rule;
    }

    private Map<String, Object> purchase(String nickname, String title, long time) {
        Map<String, Object> purchase = new ConcurrentHashMap<>();
        purchase.put("nickname", nickname);
        purchase.put("avatar", server.url() + "files/avatar_" + Math.abs(nickname.hashCode() % 1000) + ".png");
        purchase.put("title", title);
        purchase.put("time", time);
        server.common.files.put("avatar_" + Math.abs(nickname.hashCode() % 1000) + ".png", png(solid(48, 48, nickname.hashCode() & 0xFFFFFF)));
        return purchase;
    }

    private static Map<String, Object> address(String id, int isDefault, String tag, String consigner, String mobile,
                                               String province, String city, String district, String town, String detail,
                                               int provinceId, int cityId, int districtId, int townId) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", id);
        address.put("is_default", isDefault);
        address.put("tag", tag);
        address.put("consigner", consigner);
        address.put("mobile", mobile);
        address.put("province", province);
        address.put("city", city);
        address.put("district", district);
        address.put("town", town);
        address.put("address", detail);
        address.put("province_id", provinceId);
        address.put("city_id", cityId);
        address.put("district_id", districtId);
        address.put("town_id", townId);
        return address;
    }

    private static Map<String, String> mentor(String userId, String nickname, String wechatId) {
        Map<String, String> mentor = new ConcurrentHashMap<>();
        mentor.put("user_id", userId);
        mentor.put("nickname", nickname);
        mentor.put("wechat_id", wechatId);
        return mentor;
    }
}
