/*
 * Part of the server stand-in (see AppServer): the paths of abhsNetApi that the custom pages and
 * the Douyin ranking call: a custom page's config (its name, header colours and modules, hasdata 0
 * while the hash sent names it), its goods by source (extend_type), the user's own shops, the
 * Douyin coupon goods and the Douyin hot-sale rankings by rank type, each paged.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomPageApi {

    /** The custom page the home's route icon opens. */
    public static final String DEMO_PAGE = "2001";

    /** The custom pages by id: appcfg {name, template_color_start, template_color_end}, index [modules]. */
    public final Map<String, JsonObject> pages = new ConcurrentHashMap<>();
    /** The custom pages' goods, each with its extend_type and the fields of a goods list. */
    public final List<JsonObject> goods = new CopyOnWriteArrayList<>();
    /** The users' own shops, by user_id. */
    public final Map<String, List<JsonObject>> myShops = new ConcurrentHashMap<>();
    /** The Douyin coupon goods. */
    public final List<JsonObject> douQuan = new CopyOnWriteArrayList<>();
    /** The Douyin ranking goods, each with its rank_type. */
    public final List<JsonObject> ranking = new CopyOnWriteArrayList<>();

    private final AppServer server;

    CustomPageApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/index/customAppCfg", this::customAppCfg);
        server.routes.put("api/goods/customGoodsList", request -> goodsPage(request, goods, "extend_type"));
        server.routes.put("api/shop/myList", this::myShopList);
        server.routes.put("api/douquan/list", this::douQuanList);
        server.routes.put("api/douyin/hotRank", this::hotRank);
    }

    /** Puts the demo state back: one custom page with every module, its goods, shops and rankings. */
    public void reset() {
        pages.clear();
        goods.clear();
        myShops.clear();
        douQuan.clear();
        ranking.clear();
        JsonArray index = new JsonArray();
        JsonArray banner = new JsonArray();
        banner.add(route("h5", server.url() + "h5/activity.html?id=1001", "品牌狂欢", 2, "#3B7CFF", "#22AA55"));
        banner.add(route("h5", server.url() + "h5/activity.html?id=1002", "大牌直降", 3, "#9B59B6", "#FF4C4C"));
        index.add(module("focus", "", banner, "", 0));
        JsonArray eye = new JsonArray();
        for (String name : new String[]{"女装", "美妆", "数码"}) {
            eye.add(route("native", "CommodityPlatePage", name, eye.size(), "", ""));
        }
        index.add(module("eye", "", eye, "3", 1));
        index.add(module("eye_slide", "", eye, "", 0));
        index.add(module("free_focus", "", banner, "", 1));
        JsonArray pics = new JsonArray();
        pics.add(route("native", "DouYinRanking", "抖音热销", 4, "", ""));
        index.add(module("pic", "", pics, "", 1));
        index.add(module("dou_quan", "", new JsonArray(), "", 1));
        JsonObject link = route("native", "DouYinRanking", "查看抖音热销榜", 5, "", "");
        index.add(module("custom_link", link.toString(), new JsonArray(), "", 1));
        index.add(module("html", "<b>大牌特卖</b> 每日10点上新", new JsonArray(), "", 1));
        index.add(module("goods", "", new JsonArray(), "41", 1));
        pages.put(DEMO_PAGE, page("品牌特卖", "#FF4C4C", "#FF8A00", index));

        JsonArray shopIndex = new JsonArray();
        shopIndex.add(module("shop_home", "", new JsonArray(), "2", 0));
        pages.put("2002", page("我的店铺", "", "", shopIndex));

        for (int i = 1; i <= 25; i++) {
            JsonObject item = goodsItem("品牌好货" + i, 4100 + i);
            item.addProperty("extend_type", 41);
            goods.add(item);
        }
        List<JsonObject> shops = new CopyOnWriteArrayList<>();
        shops.add(shop("11", "我的小店", 12));
        shops.add(shop("12", "我的二店", 3));
        myShops.put(server.demoUser().get("user_id").getAsString(), shops);
        for (int i = 1; i <= 3; i++) {
            douQuan.add(goodsItem("抖券好物" + i, 4200 + i));
        }
        int[] rankTypes = {1, 4, 3, 2};
        String[] rankNames = {"实时", "全天", "7日", "30日"};
        for (int r = 0; r < rankTypes.length; r++) {
            for (int i = 1; i <= (r == 0 ? 22 : 2); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("rank_type", rankTypes[r]);
                item.addProperty("id", String.valueOf(4300 + r * 100 + i));
                item.addProperty("title", rankNames[r] + "热销" + i);
                item.addProperty("image", server.url() + "files/home_" + i % 6 + ".png");
                item.addProperty("price", String.valueOf(9.9 + i));
                ranking.add(item);
            }
        }
    }

    private JsonObject route(String type, String page, String name, int image, String start, String end) {
        JsonObject route = new JsonObject();
        route.addProperty("type", type);
        route.addProperty("page", page);
        route.addProperty("title", name);
        route.addProperty("name", name);
        route.addProperty("image", server.url() + "files/home_" + image % 6 + ".png");
        route.addProperty("start_color", start);
        route.addProperty("end_color", end);
        return route;
    }

    private static JsonObject module(String type, String settings, JsonArray entries, String extendType, int margin) {
        JsonObject module = new JsonObject();
        module.addProperty("module_type", type);
        module.addProperty("module_extends", settings);
        module.add("extend_data", entries);
        module.addProperty("extend_type", extendType);
        module.addProperty("margin", margin);
        module.addProperty("side_margin", 10);
        return module;
    }

    private static JsonObject page(String name, String start, String end, JsonArray index) {
        JsonObject appcfg = new JsonObject();
        appcfg.addProperty("name", name);
        appcfg.addProperty("template_color_start", start);
        appcfg.addProperty("template_color_end", end);
        JsonObject page = new JsonObject();
        page.add("appcfg", appcfg);
        page.add("index", index);
        return page;
    }

    private JsonObject goodsItem(String title, int id) {
        JsonObject item = new JsonObject();
        item.addProperty("origin_id", String.valueOf(id));
        item.addProperty("title", title);
        item.addProperty("image", server.url() + "files/home_" + id % 6 + ".png");
        item.addProperty("type", 1);
        item.addProperty("origin_price", String.valueOf(59 + id % 40));
        item.addProperty("quan_price", "10");
        item.addProperty("coupon_price", String.valueOf(49 + id % 40));
        item.addProperty("fan_price", "1.5");
        item.addProperty("sales_num", String.valueOf(id % 900));
        return item;
    }

    private JsonObject shop(String id, String name, int goodsNum) {
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("shop_name", name);
        shop.addProperty("shop_logo", server.url() + "files/home_" + id.length() + ".png");
        shop.addProperty("goods_num", goodsNum);
        return shop;
    }

    /** One page of the list; page counts from 1. */
    private static <T> List<T> page(List<T> list, AppServer.Request request) throws AppServer.ApiException {
        int page = request.optInt("page", 1);
        int size = request.optInt("pagesize", 20);
        if (page < 1 || size < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "分页参数错误");
        }
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** The page's config as it stands; hasdata 0 while the hash sent names it. */
    private Object customAppCfg(AppServer.Request request) throws AppServer.ApiException {
        JsonObject page = pages.get(request.required("page_id"));
        if (page == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "页面不存在");
        }
        String hash;
        try {
            hash = AppServer.md5(page.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = hash.equals(request.fields.get("hash")) ? new JsonObject() : page.deepCopy();
        data.addProperty("hasdata", data.size() == 0 ? 0 : 1);
        data.addProperty("hash", hash);
        return data;
    }

    /** One page of the goods whose field (their source) is the one sent, with their list style. */
    private Object goodsPage(AppServer.Request request, List<JsonObject> all, String field) throws AppServer.ApiException {
        int source = request.requiredInt(field);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : all) {
            if (item.get(field).getAsInt() == source) {
                list.add(item);
            }
        }
        JsonObject style = new JsonObject();
        style.addProperty("native_list_type", 0);
        style.addProperty("is_show_sub_title", 0);
        JsonObject data = new JsonObject();
        data.add("sector_info", style);
        JsonArray images = new JsonArray();
        if (!list.isEmpty()) {
            images.add(server.url() + "files/home_" + source % 6 + ".png");
        }
        data.add("images", images);
        data.add("list", server.gson.toJsonTree(page(list, request)));
        return data;
    }

    private Object myShopList(AppServer.Request request) throws AppServer.ApiException {
        List<JsonObject> shops = myShops.getOrDefault(request.user().get("user_id").getAsString(), new ArrayList<>());
        JsonObject data = new JsonObject();
        data.add("data", server.gson.toJsonTree(page(shops, request)));
        return data;
    }

    private Object douQuanList(AppServer.Request request) throws AppServer.ApiException {
        request.requiredInt("cate_id");
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(page(douQuan, request)));
        return data;
    }

    /** One page of a ranking; rank_type is 1, 2, 3 or 4. */
    private Object hotRank(AppServer.Request request) throws AppServer.ApiException {
        int rankType = request.requiredInt("rank_type");
        if (rankType < 1 || rankType > 4) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "榜单类型错误");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : ranking) {
            if (item.get("rank_type").getAsInt() == rankType) {
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(page(list, request)));
        return data;
    }
}
