/*
 * Part of the server stand-in (see AppServer): the paths of abhsNetApi that the home tab calls:
 * the app template with the home's modules, the home's tabs (theme pages and goods categories),
 * the goods of the plates and the new goods of the categories (paged), the custom bottom tabs,
 * the bottom notice, the floating ad, the image-search config, the featured shops and the live
 * shop status. oldHome leaves the sector_category module out of the template, for the old home.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeApi {

    /** The setting for the old home: the template without its sector_category module. */
    public volatile boolean oldHome;
    /** The home's modules in their order, each: module_type, module_extends, extend_data, extend_type, margin, side_margin. */
    public final List<JsonObject> modules = new CopyOnWriteArrayList<>();
    /** The template's colours: header_bg_color, tmp_bg_img, is_category, color_start. */
    public volatile JsonObject template;
    /** The app config that comes with the template: native_top_content, search_box_words, ... */
    public volatile JsonObject appcfg;
    /** The common switches that come with the template: index_shop_search_switch, team_contact_switch. */
    public volatile JsonObject commonCfg;
    /** The theme tabs: name, icon_img, url. */
    public final List<JsonObject> themes = new CopyOnWriteArrayList<>();
    /** The goods categories: id (their plate), title, image. */
    public final List<JsonObject> categories = new CopyOnWriteArrayList<>();
    /** The plates' list styles by plate id: native_list_type, is_show_sub_title. */
    public final Map<Integer, JsonObject> plates = new ConcurrentHashMap<>();
    /** The goods, each with its plate_id and the fields of a goods list. */
    public final List<JsonObject> goods = new CopyOnWriteArrayList<>();
    /** The custom bottom tabs: name, cate_id. */
    public final List<JsonObject> bottomTabs = new CopyOnWriteArrayList<>();
    /** The new goods, each with its cate_id. */
    public final List<JsonObject> newGoods = new CopyOnWriteArrayList<>();
    /** The bottom notices by their place (type). */
    public final Map<String, JsonObject> notices = new ConcurrentHashMap<>();
    /** The floating ad. */
    public volatile JsonObject ad;
    /** The image-search config's switch. */
    public volatile String smartscanSwitch = "1";
    /** The featured shops. */
    public final List<JsonObject> shops = new CopyOnWriteArrayList<>();
    /** The users who keep a live shop, by user_id. */
    public final Map<String, Boolean> liveShops = new ConcurrentHashMap<>();

    private final AppServer server;

    HomeApi(AppServer server) {
        this.server = server;
        int[] colours = {0xFF4C4C, 0xFF8A00, 0x3B7CFF, 0x22AA55, 0x9B59B6, 0x666666, 0x00A3A3};
        for (int i = 0; i < colours.length; i++) {
            server.common.files.put("home_" + i + ".png", WebApi.png(WebApi.solid(96, 96, colours[i])));
        }
        reset();
        server.routes.put("api/index/appTemplate", this::appTemplate);
        server.routes.put("api/index/tbSearchImgCfg", this::tbSearchImgCfg);
        server.routes.put("api/index/bottomNotice", this::bottomNotice);
        server.routes.put("api/index/adInfo", request -> ad);
        server.routes.put("api/index/homeBottomTab", this::homeBottomTab);
        server.routes.put("api/goods/classify", this::classify);
        server.routes.put("api/goods/plateList", this::plateList);
        server.routes.put("api/goods/newGoodsList", this::newGoodsList);
        server.routes.put("api/shop/list", this::shopList);
        server.routes.put("api/live_user/getInfo", this::liveUserInfo);
    }

    /** Puts the demo state back: the new home's template, its tabs, goods, notice, ad and shops. */
    public void reset() {
        oldHome = false;
        smartscanSwitch = "1";
        for (java.util.Collection<?> list : java.util.Arrays.asList(modules, themes, categories, goods, bottomTabs, newGoods, shops)) {
            list.clear();
        }
        plates.clear();
        notices.clear();
        liveShops.clear();
        template = new JsonObject();
        appcfg = new JsonObject();
        commonCfg = new JsonObject();
        ad = new JsonObject();
        template.addProperty("header_bg_color", "");
        template.addProperty("tmp_bg_img", "");
        template.addProperty("is_category", 1);
        template.addProperty("color_start", "#FF4C4C");
        appcfg.addProperty("native_top_content", "");
        appcfg.addProperty("search_box_words", "");
        appcfg.addProperty("fan_price_text", "返");
        JsonObject share = new JsonObject();
        share.addProperty("taobao_share_diy", "#名称##换行#原价：￥#原价##换行#券后价：￥#券后价#");
        share.addProperty("jd_share_diy", "#名称##换行#京东价：￥#原价##换行#到手价：￥#券后价#");
        share.addProperty("pdd_share_diy", "#名称##换行#拼团价：￥#券后价#");
        share.addProperty("vip_share_diy", "#名称##换行#特卖价：￥#券后价#");
        appcfg.add("share_cfg", share);
        JsonObject colour = new JsonObject();
        colour.addProperty("color_ci", "#FF4C4C");
        appcfg.add("template", colour);
        commonCfg.addProperty("index_shop_search_switch", "0");
        commonCfg.addProperty("team_contact_switch", "1");

        JsonArray head = new JsonArray();
        head.add(route("native", "FootprintPage", "足迹", 0));
        head.add(route("native", "MsgPage", "消息", 1));
        modules.add(module("header", "", head, "1", 0, 0));
        JsonArray banner = new JsonArray();
        JsonObject first = route("h5", server.url() + "h5/activity.html?id=1001", "双11红包", 2);
        first.addProperty("start_color", "#FF4C4C");
        first.addProperty("end_color", "#FF8A00");
        banner.add(first);
        JsonObject second = route("h5", server.url() + "h5/activity.html?id=1002", "百亿补贴", 3);
        second.addProperty("start_color", "#3B7CFF");
        second.addProperty("end_color", "#22AA55");
        banner.add(second);
        modules.add(module("focus", "", banner, "0", 0, 0));
        JsonArray eye = new JsonArray();
        String[] eyeNames = {"聚划算", "天猫超市", "京东", "拼多多"};
        for (int i = 0; i < eyeNames.length; i++) {
            eye.add(route("native", "CommodityPlatePage", eyeNames[i], i));
        }
        eye.add(route("custom_page", CustomPageApi.DEMO_PAGE, "品牌特卖", 4));
        eye.add(route("native", "DouYinRanking", "抖音热销", 5));
        eye.add(route("native", "CustomShopSearchPage", "自营商城", 6));
        modules.add(module("eye", "", eye, "4", 10, 10));
        modules.add(module("goods", "", new JsonArray(), "11", 10, 0));
        JsonArray sectors = new JsonArray();
        sectors.add(sector("精选", "猜你喜欢", "11"));
        sectors.add(sector("爆款", "今日热卖", "12"));
        JsonObject sectorSettings = new JsonObject();
        sectorSettings.addProperty("sector_source", "0");
        sectorSettings.addProperty("high_color", "#FF4C4C");
        modules.add(module("sector_category", sectorSettings.toString(), sectors, "0", 10, 0));

        themes.add(theme("好物推荐", server.url() + "h5/shop.html"));
        themes.add(theme("主题活动", server.url() + "h5/themeActivity.html"));
        categories.add(category(21, "女装", 4));
        categories.add(category(22, "数码", 5));

        String[][] names = {
                {"11", "纯棉短袖T恤", "保温杯316不锈钢", "无线蓝牙耳机", "抽纸12包整箱", "懒人沙发", "电动牙刷", "瑜伽垫加厚", "空气炸锅", "运动跑鞋", "双肩背包", "折叠雨伞", "夏凉被"},
                {"12", "冰丝凉席三件套", "小风扇USB", "防晒霜SPF50"},
                {"21", "碎花连衣裙", "高腰牛仔裤"},
                {"22", "机械键盘", "充电宝20000mAh"}};
        for (String[] plate : names) {
            int plateId = Integer.parseInt(plate[0]);
            JsonObject style = new JsonObject();
            style.addProperty("native_list_type", plateId == 12 ? 2 : 0);
            style.addProperty("is_show_sub_title", 0);
            plates.put(plateId, style);
            for (int i = 1; i < plate.length; i++) {
                goods.add(goods(plateId, plateId * 100 + i, plate[i], i % 3 + 1));
            }
        }

        bottomTabs.add(bottomTab("上新", "31"));
        bottomTabs.add(bottomTab("好店", "32"));
        for (int i = 1; i <= 22; i++) {
            newGoods.add(newGoods("31", "31" + i, "新品" + i, 19.9 + i));
        }
        newGoods.add(newGoods("32", "3201", "好店新品", 59));

        JsonObject notice = new JsonObject();
        notice.add("extends", route("native", "MsgPage", "消息", 0));
        notice.addProperty("title", "您有一条新消息");
        notice.addProperty("updatetime", "1700000000");
        notice.addProperty("bgcolor", "#80000000");
        notice.addProperty("color", "#FFFFFF");
        JsonArray partners = new JsonArray();
        JsonObject partner = new JsonObject();
        partner.add("extends", route("h5", server.url() + "h5/activity.html?id=1004", "唯品会特卖", 0));
        partner.addProperty("content", "唯品会特卖 今晚8点开抢");
        partner.addProperty("end_time", "1700086400");
        partners.add(partner);
        notice.add("partner_extends", partners);
        notices.put("0", notice);

        ad.addProperty("advert_status", "1");
        ad.addProperty("image", server.url() + "files/home_1.png");
        ad.addProperty("type", "h5");
        ad.addProperty("page", server.url() + "h5/activity.html?id=1001");
        ad.addProperty("title", "淘宝双11红包");

        shops.add(shop("1", "优选好物店", 128));
        shops.add(shop("2", "数码旗舰店", 56));
    }

    private JsonObject route(String type, String page, String name, int image) {
        JsonObject route = new JsonObject();
        route.addProperty("type", type);
        route.addProperty("page", page);
        route.addProperty("title", name);
        route.addProperty("name", name);
        route.addProperty("image", server.url() + "files/home_" + image + ".png");
        return route;
    }

    private static JsonObject module(String type, String settings, JsonArray entries, String extendType, int margin, int sideMargin) {
        JsonObject module = new JsonObject();
        module.addProperty("module_type", type);
        module.addProperty("module_extends", settings);
        module.add("extend_data", entries);
        module.addProperty("extend_type", extendType);
        module.addProperty("margin", margin);
        module.addProperty("side_margin", sideMargin);
        return module;
    }

    private static JsonObject sector(String title, String subTitle, String plateId) {
        JsonObject sector = new JsonObject();
        sector.addProperty("sub_name", title);
        sector.addProperty("name", subTitle);
        sector.addProperty("page", plateId);
        return sector;
    }

    private static JsonObject theme(String name, String url) {
        JsonObject theme = new JsonObject();
        theme.addProperty("name", name);
        theme.addProperty("icon_img", "");
        theme.addProperty("url", url);
        return theme;
    }

    private JsonObject category(int id, String title, int image) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("title", title);
        category.addProperty("image", server.url() + "files/home_" + image + ".png");
        return category;
    }

    private JsonObject goods(int plateId, int id, String title, int type) {
        JsonObject goods = new JsonObject();
        goods.addProperty("plate_id", plateId);
        goods.addProperty("origin_id", String.valueOf(id));
        goods.addProperty("title", title);
        goods.addProperty("sub_title", title);
        goods.addProperty("image", server.url() + "files/home_" + id % 6 + ".png");
        goods.addProperty("type", type);
        goods.addProperty("origin_price", String.valueOf(39 + id % 50));
        goods.addProperty("quan_price", String.valueOf(id % 3 * 5));
        goods.addProperty("coupon_price", String.valueOf(39 + id % 50 - id % 3 * 5));
        goods.addProperty("fan_price", String.valueOf(id % 7 * 0.5));
        goods.addProperty("sales_num", String.valueOf(id * 37 % 20000));
        goods.addProperty("shop_title", "优选好物店");
        goods.addProperty("is_video", "0");
        return goods;
    }

    private static JsonObject bottomTab(String name, String cateId) {
        JsonObject tab = new JsonObject();
        tab.addProperty("name", name);
        tab.addProperty("cate_id", cateId);
        return tab;
    }

    private JsonObject newGoods(String cateId, String id, String title, double price) {
        JsonObject goods = new JsonObject();
        goods.addProperty("cate_id", cateId);
        goods.addProperty("id", id);
        goods.addProperty("title", title);
        goods.addProperty("image", server.url() + "files/home_" + Math.abs(id.hashCode()) % 6 + ".png");
        goods.addProperty("price", String.format(java.util.Locale.ROOT, "%.1f", price));
        goods.addProperty("type", new int[]{1, 3, 4}[Math.abs(id.hashCode()) % 3]);
        return goods;
    }

    private JsonObject shop(String id, String name, int goodsNum) {
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("shop_name", name);
        shop.addProperty("shop_logo", server.url() + "files/home_" + id + ".png");
        shop.addProperty("goods_num", goodsNum);
        return shop;
    }

    /** One page of the list; page counts from 1. */
    static <T> List<T> page(List<T> list, AppServer.Request request, int defSize) throws AppServer.ApiException {
        int page = request.optInt("page", 1);
        int size = request.optInt("pagesize", defSize);
        if (page < 1 || size < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "分页参数错误");
        }
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** The template as it stands; hasdata 0 while the token names it. */
    private Object appTemplate(AppServer.Request request) {
        JsonArray index = new JsonArray();
        for (JsonObject module : modules) {
            if (!(oldHome && module.has("module_type") && "sector_category".equals(module.get("module_type").getAsString()))) {
                index.add(module);
            }
        }
        JsonObject data = new JsonObject();
        data.add("template", template);
        data.add("index", index);
        data.add("appcfg", appcfg);
        data.add("common_cfg", commonCfg);
        String hash;
        try {
            hash = AppServer.md5(data.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (hash.equals(request.fields.get("token"))) {
            JsonObject same = new JsonObject();
            same.addProperty("hasdata", 0);
            same.addProperty("hash", hash);
            return same;
        }
        data.addProperty("hasdata", 1);
        data.addProperty("hash", hash);
        return data;
    }

    private Object tbSearchImgCfg(AppServer.Request request) {
        JsonObject cfg = new JsonObject();
        cfg.addProperty("smartscan_switch", smartscanSwitch);
        JsonObject data = new JsonObject();
        data.add("cfg", cfg);
        return data;
    }

    /** The signed-in user's notice of the place; code 0 when the place has none. */
    private Object bottomNotice(AppServer.Request request) throws AppServer.ApiException {
        request.user();
        JsonObject notice = notices.get(request.required("type"));
        if (notice == null) {
            throw new AppServer.ApiException(0, "暂无通知");
        }
        return notice;
    }

    private Object homeBottomTab(AppServer.Request request) {
        JsonObject data = new JsonObject();
        data.add("data", server.gson.toJsonTree(bottomTabs));
        return data;
    }

    private Object classify(AppServer.Request request) {
        JsonObject data = new JsonObject();
        data.add("theme_list", server.gson.toJsonTree(themes));
        data.add("list", server.gson.toJsonTree(categories));
        return data;
    }

    /** One page of the plate's goods, with the plate's list style and pictures. */
    private Object plateList(AppServer.Request request) throws AppServer.ApiException {
        int plateId = request.requiredInt("plate_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods) {
            if (item.get("plate_id").getAsInt() == plateId) {
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("sector_info", plates.get(plateId));
        JsonArray images = new JsonArray();
        if (plates.containsKey(plateId)) {
            images.add(server.url() + "files/home_" + plateId % 6 + ".png");
        }
        data.add("images", images);
        data.add("list", server.gson.toJsonTree(page(list, request, 10)));
        return data;
    }

    private Object newGoodsList(AppServer.Request request) throws AppServer.ApiException {
        String cateId = request.fields.getOrDefault("cate_id", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : newGoods) {
            if (cateId.isEmpty() || item.get("cate_id").getAsString().equals(cateId)) {
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(page(list, request, 20)));
        return data;
    }

    private Object shopList(AppServer.Request request) throws AppServer.ApiException {
        JsonObject data = new JsonObject();
        data.add("data", server.gson.toJsonTree(page(shops, request, 20)));
        return data;
    }

    private Object liveUserInfo(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_shop", liveShops.getOrDefault(userId, false) ? 1 : 0);
        return data;
    }
}
