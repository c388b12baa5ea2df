/*
 * Part of the server stand-in (see AppServer): the paths of abhsNetApi that goods search, the
 * goods detail, its comments and the help page call. The search goods are its own, of every
 * platform; the detail also knows the home's goods and new goods. Links of goods marked
 * convertible false come back empty. Collecting writes the user's collects that CommonApi keeps.
 * Comments are kept by goods (origin_id); the keyword tags are counted from the comments that
 * hold each keyword.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoodsApi {

    /** The words the comment tags count. */
    public static final String[] KEYWORDS = {"质量好", "物流快", "性价比高", "包装好"};
    /** The comments by goods origin_id: nick, hotComment, images. */
    public final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** The search goods: origin_id, type, title, image, prices, sales_num, convertible, ... */
    public final List<JsonObject> goods = new CopyOnWriteArrayList<>();
    /** The users (user_id) who still must authorize their PDD / Taobao account: need_beian 1. */
    public final java.util.Set<String> needBeian = ConcurrentHashMap.newKeySet();
    /** The partner settlement rules the help page shows. */
    public volatile String partnerSettleRule;

    private final AppServer server;

    GoodsApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/goods/commentList", this::commentList);
        String[] platforms = {"all", "taobao", "jd", "pdd", "vip", "kaola", "suning", "kuaishou", "douyin"};
        int[] types = {-1, 1, 3, 4, 9, 11, 12, 22, 25};
        for (int i = 0; i < platforms.length; i++) {
            int type = types[i];
            server.routes.put("api/search/" + platforms[i], request -> search(request, type));
        }
        server.routes.put("api/goods/newGoodsDetail", this::detail);
        server.routes.put("api/goods/collectState", this::collectState);
        server.routes.put("api/goods/collect", this::collect);
        server.routes.put("api/goods/singleUrl", this::singleUrl);
        server.routes.put("api/user/checkBeian", request -> beian(request));
        server.routes.put("api/goods/GetTaobaoUrl", request -> link(request, "num_iid", "coupon_click_url", "https://uland.taobao.com/coupon/edetail?itemId="));
        server.routes.put("api/goods/GetJdUrl", request -> link(request, "id", "rsp_data", "https://u.jd.com/"));
        server.routes.put("api/goods/GetPddUrl", this::pddUrl);
        server.routes.put("api/goods/vipGetUrl", this::vipUrl);
        server.routes.put("api/suning/storePromotionUrl", request -> {
            JsonObject data = link(request, "commCode", "wapExtendUrl", "https://m.suning.com/product/");
            data.addProperty("deeplinkUrl", data.get("wapExtendUrl").getAsString().isEmpty() ? "" : "suning://m.suning.com/product/" + request.required("commCode"));
            return data;
        });
        server.routes.put("api/kuaishou/getUrl", request -> {
            JsonObject data = link(request, "linkCarrierId", "linkUrl", "https://app.kwaixiaodian.com/page/kwaishop-buyer-goods-detail?id=");
            data.addProperty("kwaiUrl", "kwai://merchant/detail?id=" + request.required("linkCarrierId"));
            data.addProperty("nebulaKwaiUrl", "ksnebula://merchant/detail?id=" + request.required("linkCarrierId"));
            return data;
        });
        server.routes.put("api/agent/helper", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("partner_settle_rule_msg", partnerSettleRule);
            return data;
        });
    }

    /** Puts the demo state back. */
    public void reset() {
        partnerSettleRule = "<p>合伙人结算规则：每月25日结算上月佣金。</p>";
        needBeian.clear();
        goods.clear();
        String[][] names = {{"1", "纯棉T恤男款", "T恤女宽松"}, {"2", "天猫T恤旗舰款", "运动T恤速干"}, {"3", "京东自营T恤", "京东耳机"},
                {"4", "拼多多T恤三件装", "拼多多抽纸"}, {"9", "唯品会T恤特卖", "唯品会连衣裙"}, {"11", "考拉T恤", "考拉面霜"},
                {"12", "苏宁T恤", "苏宁电饭煲"}, {"22", "快手T恤", "快手零食"}, {"25", "抖音T恤", "抖音口红"}};
        int n = 0;
        for (String[] platform : names) {
            for (int i = 1; i < platform.length; i++) {
                goods.add(searchGoods(Integer.parseInt(platform[0]), 9000 + n++, platform[i], i - 1));
            }
        }
        for (int i = 0; i < 22; i++) {
            goods.add(searchGoods(1 + i % 2, 9100 + i, "T恤 款" + i, i % 3));
        }
        goods.get(4).addProperty("owner", "g");
        goods.get(6).addProperty("subsidy", true);
        goods.add(searchGoods(3, 9200, "无券京东T恤", 0));
        goods.get(goods.size() - 1).addProperty("convertible", false);
        comments.clear();
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        list.add(comment("小明", "质量好，物流快，很满意", 2));
        list.add(comment("阿花", "性价比高，质量好", 1));
        list.add(comment("路人", "还行吧", 0));
        comments.put("311", list);
        comments.put("312", new CopyOnWriteArrayList<>());
    }

    private JsonObject searchGoods(int type, int id, String title, int coupon) {
        JsonObject item = new JsonObject();
        item.addProperty("origin_id", String.valueOf(id));
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("image", server.url() + "files/home_" + id % 6 + ".png");
        item.addProperty("origin_price", String.valueOf(50 + id % 40));
        item.addProperty("quan_price", String.valueOf(coupon * 5));
        item.addProperty("coupon_price", String.valueOf(50 + id % 40 - coupon * 5));
        item.addProperty("fan_price", String.valueOf(id % 7 * 0.5));
        item.addProperty("sales_num", String.valueOf(id * 37 % 20000));
        item.addProperty("shop_title", "好物店" + id % 5);
        item.addProperty("search_id", "s" + id);
        item.addProperty("final_price", item.get("coupon_price").getAsString());
        item.addProperty("month_sales", item.get("sales_num").getAsString());
        item.addProperty("free_shipping", id % 2 == 0);
        item.addProperty("convertible", true);
        return item;
    }

    /**
     * One page of the goods of the platform (type; -1 all, 1 Taobao and Tmall) whose title holds
     * the keyword, with the filters sent: is_coupon (JD: 1 with coupon, 2 all; others 1 with
     * coupon), owner, activity_tags 7 (subsidy), price range, shop_type 2 (Tmall), free_shipment.
     * Taobao's sort: 2/3 sales high/low, 4/5 price high/low. A page number pages by pagesize (20);
     * without one, request_id is where the last page ended.
     */
    private Object search(AppServer.Request request, int type) throws AppServer.ApiException {
        String keyword = request.required("keyword");
        java.util.Map<String, String> f = request.fields;
        boolean coupon = request.optInt("is_coupon", 0) == 1;
        double min = f.getOrDefault("start_price", "").isEmpty() ? 0 : Double.parseDouble(f.get("start_price"));
        double max = f.getOrDefault("end_price", "").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(f.get("end_price"));
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject item : goods) {
            int itemType = item.get("type").getAsInt();
            double price = item.get("coupon_price").getAsDouble();
            if ((type == -1 || itemType == type || type == 1 && itemType == 2)
                    && !(type == 1 && request.optInt("shop_type", 1) == 2 && itemType != 2)
                    && item.get("title").getAsString().contains(keyword)
                    && (!coupon || item.get("quan_price").getAsInt() > 0)
                    && (f.getOrDefault("owner", "").isEmpty() || item.has("owner"))
                    && (!"7".equals(f.get("activity_tags")) || item.has("subsidy"))
                    && price >= min && price <= max
                    && (request.optInt("free_shipment", 0) == 0 || item.get("free_shipping").getAsBoolean())) {
                list.add(item);
            }
        }
        int sort = request.optInt("sort", 0);
        if (type == 1 && sort >= 2 && sort <= 5) {
            String key = sort <= 3 ? "sales_num" : "coupon_price";
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(item -> item.get(key).getAsDouble());
            list.sort(sort == 2 || sort == 4 ? order.reversed() : order);
        }
        int size = request.optInt("pagesize", 20);
        String cursor = f.getOrDefault("request_id", "");
        int from = f.containsKey("page") ? (request.requiredInt("page") - 1) * size : cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        List<JsonObject> page = list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size()));
        JsonArray rows = new JsonArray();
        for (JsonObject item : page) {
            // All, Suning, Kuaishou and Douyin name the coupon's amount coupon_price (the price after it
            // final_price); the others name it quan_price, with coupon_price the price after it.
            JsonObject row = item.deepCopy();
            if (type == -1 || type == 12 || type == 22 || type == 25) {
                row.addProperty("coupon_price", item.get("quan_price").getAsString());
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        data.addProperty("request_id", String.valueOf(from + page.size()));
        return data;
    }

    /** A goods of the search, the home's plates or the home's new goods, by its id; null for none. */
    public JsonObject find(String id) {
        List<JsonObject> all = new java.util.ArrayList<>(goods);
        all.addAll(server.home.goods);
        for (JsonObject item : all) {
            if (item.get("origin_id").getAsString().equals(id)) {
                return item;
            }
        }
        for (JsonObject item : server.home.newGoods) {
            if (item.get("id").getAsString().equals(id)) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("origin_id", id);
                copy.addProperty("coupon_price", item.get("price").getAsString());
                copy.addProperty("origin_price", item.get("price").getAsString());
                copy.addProperty("quan_price", "0");
                copy.addProperty("fan_price", "1.5");
                copy.addProperty("sales_num", "88");
                return copy;
            }
        }
        return null;
    }

    private JsonObject known(AppServer.Request request, String field) throws AppServer.ApiException {
        String id = request.required(field);
        JsonObject item = find(id.substring(id.lastIndexOf('=') + 1));
        if (item == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "详情不存在");
        }
        return item;
    }

    private Object detail(AppServer.Request request) throws AppServer.ApiException {
        JsonObject item = known(request, "id");
        String id = item.get("origin_id").getAsString();
        String quan = item.get("quan_price").getAsString();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"origin_id", "type", "title", "image", "fan_price", "origin_price", "search_id"}) {
            if (item.has(key)) {
                data.add(key, item.get(key));
            }
        }
        data.addProperty("final_price", item.get("coupon_price").getAsString());
        data.addProperty("final_price_desc", item.get("coupon_price").getAsString());
        data.addProperty("price_force", item.get("coupon_price").getAsString());
        data.addProperty("coupon_price", quan);
        data.addProperty("buy_num", item.get("sales_num").getAsString());
        data.addProperty("abstract", item.get("title").getAsString() + "，好评如潮");
        data.addProperty("recommend", "<p>" + item.get("title").getAsString() + "</p><a href=\"https://detail.example/item?id=" + id + "\">查看详情</a>");
        data.addProperty("coupon_link", "0".equals(quan) ? "" : "https://coupon.example/get?id=" + id);
        JsonArray coupons = new JsonArray();
        if (!"0".equals(quan)) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("title", quan + "元券");
            coupon.addProperty("url", "https://coupon.example/get?id=" + id);
            coupons.add(coupon);
        }
        data.add("overlay_coupon", coupons);
        return data;
    }

    private List<java.util.Map<String, Object>> collects(AppServer.Request request) throws AppServer.ApiException {
        return server.common.collects.computeIfAbsent(request.user().get("user_id").getAsString(), k -> new CopyOnWriteArrayList<>());
    }

    private java.util.Map<String, Object> collected(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("origin_id");
        int type = request.requiredInt("type");
        for (java.util.Map<String, Object> item : collects(request)) {
            if (item.get("goods_id").equals(id) && item.get("type").equals(type)) {
                return item;
            }
        }
        return null;
    }

    private Object collectState(AppServer.Request request) throws AppServer.ApiException {
        JsonObject data = new JsonObject();
        data.addProperty("is_collect", collected(request) == null ? 0 : 1);
        return data;
    }

    private Object collect(AppServer.Request request) throws AppServer.ApiException {
        int purpose = request.requiredInt("purpose");
        java.util.Map<String, Object> item = collected(request);
        if (purpose == 1 && item == null) {
            item = new java.util.LinkedHashMap<>();
            item.put("goods_id", request.required("origin_id"));
            item.put("type", request.requiredInt("type"));
            item.put("collect_time", System.currentTimeMillis() / 1000);
            collects(request).add(0, item);
        } else if (purpose == 0 && item != null) {
            collects(request).remove(item);
        } else {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, purpose == 1 ? "已收藏" : "未收藏");
        }
        return null;
    }

    private Object singleUrl(AppServer.Request request) throws AppServer.ApiException {
        String url = request.required("url");
        String user = request.user().get("user_id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("url", url + (url.contains("?") ? "&" : "?") + "pid=" + user);
        data.addProperty("deeplinkUrl", request.requiredInt("type") == 4 ? "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?pid=" + user : "");
        return data;
    }

    private Object beian(AppServer.Request request) throws AppServer.ApiException {
        request.required("union_type");
        JsonObject data = new JsonObject();
        data.addProperty("need_beian", needBeian.contains(request.user().get("user_id").getAsString()) ? 1 : 0);
        return data;
    }

    /** The user's link of the goods under the key, empty when the goods cannot be converted. */
    private JsonObject link(AppServer.Request request, String idField, String key, String prefix) throws AppServer.ApiException {
        JsonObject item = known(request, idField);
        String user = request.user().get("user_id").getAsString();
        JsonObject data = new JsonObject();
        boolean convertible = !item.has("convertible") || item.get("convertible").getAsBoolean();
        data.addProperty(key, convertible ? prefix + item.get("origin_id").getAsString() + "&pid=" + user : "");
        return data;
    }

    private Object pddUrl(AppServer.Request request) throws AppServer.ApiException {
        JsonObject data = link(request, "id", "url", "https://mobile.yangkeduo.com/goods.html?goods_id=");
        data.addProperty("schema_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + request.required("id"));
        data.addProperty("need_beian", needBeian.contains(request.user().get("user_id").getAsString()) ? 1 : 0);
        return data;
    }

    private Object vipUrl(AppServer.Request request) throws AppServer.ApiException {
        JsonObject link = link(request, "origin_id", "longUrl", "https://m.vip.com/product.html?id=");
        link.addProperty("deeplinkUrl", "vipshop://goodsDetail?id=" + request.required("origin_id"));
        JsonObject data = new JsonObject();
        data.add("urlInfo", link);
        return data;
    }

    private JsonObject comment(String nick, String text, int pictures) {
        JsonObject comment = new JsonObject();
        comment.addProperty("nick", nick);
        comment.addProperty("hotComment", text);
        JsonArray images = new JsonArray();
        for (int i = 0; i < pictures; i++) {
            images.add(server.url() + "files/home_" + i + ".png");
        }
        comment.add("images", images);
        return comment;
    }

    private Object commentList(AppServer.Request request) throws AppServer.ApiException {
        List<JsonObject> list = comments.get(request.required("origin_id"));
        if (list == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "商品不存在");
        }
        JsonArray keywords = new JsonArray();
        for (String word : KEYWORDS) {
            int count = 0;
            for (JsonObject comment : list) {
                count += comment.get("hotComment").getAsString().contains(word) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject keyword = new JsonObject();
                keyword.addProperty("word", word);
                keyword.addProperty("count", count);
                keywords.add(keyword);
            }
        }
        JsonObject data = new JsonObject();
        data.add("comments", server.gson.toJsonTree(list));
        data.add("keywords", keywords);
        return data;
    }
}
