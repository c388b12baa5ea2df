/*
 * Part of the server stand-in (see AppServer): the app's own shop. Its goods (by type, with specs,
 * stock and shelf state; one is off the shelf), the stores' pages (the home's featured shops with
 * their banner, description and service), hot keywords, the agents' boutique settings and
 * shelves, the stores' coupons and who took them, and the users' carts. "sug" answers keyword
 * suggestions from the goods' titles in the suggestion service's own form.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShopApi {

    /** The goods: id, goods_name, type_id, shop_id, prices, sales, commission, status, shelf, specs (skuInfos). */
    public final List<JsonObject> goods = new CopyOnWriteArrayList<>();
    /** The stores' pages by the featured shops' ids: shop_desc, shop_banner_images, kefu_bdsq. */
    public final Map<String, JsonObject> stores = new ConcurrentHashMap<>();
    /** The coupons: id, shop_id, money, stock. */
    public final List<JsonObject> coupons = new CopyOnWriteArrayList<>();
    public final List<String> hotKeywords = new CopyOnWriteArrayList<>();
    /** Coupons taken, as user_id + ":" + coupon id. */
    public final Set<String> taken = ConcurrentHashMap.newKeySet();
    /** The goods on each agent's shelf, as user_id + ":" + goods id, with the supply price. */
    public final Map<String, String> shelves = new ConcurrentHashMap<>();
    /** The carts: user_id → rows of goods_id, spec_id, num, type. */
    public final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    public volatile int boutiqueStatus;
    public volatile int boutiquePriceMax;

    private final AppServer server;

    ShopApi(AppServer server) {
        this.server = server;
        server.common.files.put("shop_goods.png", WebApi.png(WebApi.solid(120, 120, 0xFFB400)));
        server.common.files.put("shop_sku.png", WebApi.png(WebApi.solid(120, 120, 0x00B4D8)));
        server.common.files.put("shop_video_301.mp4", ("\0\0\0\u0018ftypmp42 the goods video of 301").getBytes(StandardCharsets.ISO_8859_1));
        server.demoUser().addProperty("agent_level", 1);
        reset();
        server.routes.put("api/shop/hotKeywords", this::hotKeywords);
        server.routes.put("api/shop/goodsList", this::goodsList);
        server.routes.put("api/shop/storeInfo", request -> store(request, true));
        server.routes.put("api/shop/storeGoods", request -> store(request, false));
        server.routes.put("api/shop/goodsDetail", this::goodsDetail);
        server.routes.put("api/shop/storeConfig", request -> config());
        server.routes.put("api/shop/goodsCoupons", this::goodsCoupons);
        server.routes.put("api/shop/receiveCoupon", this::receiveCoupon);
        server.routes.put("api/shop/updateShelf", this::updateShelf);
        server.routes.put("api/shop/addCart", this::addCart);
        server.routes.put("sug", this::suggest);
    }

    /** Puts the demo state back. */
    public void reset() {
        for (java.util.Collection<?> list : java.util.Arrays.asList(goods, coupons, hotKeywords, taken)) {
            list.clear();
        }
        stores.clear();
        shelves.clear();
        carts.clear();
        boutiqueStatus = 2;
        boutiquePriceMax = 500;
        stores.put("1", store("精选好物，天天低价", server.url() + "h5/kefu.html"));
        stores.put("2", store("数码潮品旗舰店", "kf_2002"));
        String[][] names = {{"301", "纯棉T恤 男女同款", "1", "1", "59", "99", "320"}, {"302", "316保温杯 大容量", "1", "1", "39", "69", "880"},
                {"303", "冰丝T恤 速干", "1", "1", "49", "79", "150"}, {"304", "无线蓝牙耳机 降噪", "2", "2", "199", "299", "560"},
                {"305", "机械键盘 青轴", "2", "2", "259", "399", "90"}, {"306", "蓝牙音箱 便携", "2", "2", "129", "199", "45"}};
        for (String[] n : names) {
            goods.add(goods(n[0], n[1], n[2], n[3], n[4], n[5], Integer.parseInt(n[6])));
        }
        goods.get(goods.size() - 1).addProperty("shelf", 0);
        JsonArray skus = new JsonArray();
        String[][] specs = {{"白色", "M", "10"}, {"白色", "L", "0"}, {"黑色", "M", "5"}};
        for (int i = 0; i < specs.length; i++) {
            JsonObject sku = new JsonObject();
            sku.addProperty("specId", "301-" + (i + 1));
            sku.addProperty("salePrice", String.valueOf(59 + i * 5));
            sku.addProperty("stock", Integer.parseInt(specs[i][2]));
            sku.addProperty("amountOnSale", specs[i][2]);
            JsonArray attributes = new JsonArray();
            attributes.add(attribute("颜色", specs[i][0], server.url() + "files/shop_sku.png"));
            attributes.add(attribute("尺码", specs[i][1], ""));
            sku.add("attributes", attributes);
            skus.add(sku);
        }
        goods.get(0).add("skuInfos", skus);
        coupons.add(coupon("c1", "1", "5", 10));
        coupons.add(coupon("c2", "1", "10", 10));
        coupons.add(coupon("c3", "1", "20", 0));
        coupons.add(coupon("c4", "2", "30", 5));
        hotKeywords.add("T恤");
        hotKeywords.add("保温杯");
        hotKeywords.add("耳机");
    }

    private JsonObject store(String desc, String kefu) {
        JsonObject store = new JsonObject();
        store.addProperty("shop_desc", desc);
        store.addProperty("shop_banner_images", server.url() + "files/home_5.png");
        store.addProperty("kefu_bdsq", kefu);
        return store;
    }

    private JsonObject goods(String id, String name, String type, String shop, String price, String original, int sales) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("goods_name", name);
        g.addProperty("type_id", type);
        g.addProperty("shop_id", shop);
        g.addProperty("rebate_price", price);
        g.addProperty("original_price", original);
        g.addProperty("sales", sales);
        g.addProperty("commission", String.valueOf(Integer.parseInt(price) / 10));
        g.addProperty("image", server.url() + "files/shop_goods.png");
        g.addProperty("status", 1);
        g.addProperty("shelf", 1);
        g.addProperty("stock", 100);
        return g;
    }

    private static JsonObject attribute(String name, String value, String image) {
        JsonObject a = new JsonObject();
        a.addProperty("attributeName", name);
        a.addProperty("attributeValue", value);
        a.addProperty("skuImageUrl", image);
        return a;
    }

    private static JsonObject coupon(String id, String shop, String money, int stock) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("shop_id", shop);
        c.addProperty("money", money);
        c.addProperty("stock", stock);
        return c;
    }

    /** The fields of a goods in a list. */
    private static JsonObject item(JsonObject g) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "goods_name", "original_price", "rebate_price", "sales", "image", "commission"}) {
            item.add(key, g.get(key));
        }
        return item;
    }

    private JsonObject findGoods(String id) throws AppServer.ApiException {
        for (JsonObject g : goods) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "商品不存在");
    }

    private JsonObject shop(String id) throws AppServer.ApiException {
        for (JsonObject shop : server.home.shops) {
            if (shop.get("id").getAsString().equals(id) && stores.containsKey(id)) {
                JsonObject info = stores.get(id).deepCopy();
                info.add("shop_name", shop.get("shop_name"));
                info.add("shop_logo", shop.get("shop_logo"));
                return info;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "店铺不存在");
    }

    private Object hotKeywords(AppServer.Request request) throws AppServer.ApiException {
        request.requiredInt("type");
        JsonArray data = new JsonArray();
        for (String keyword : hotKeywords) {
            JsonObject key = new JsonObject();
            key.addProperty("keyword", keyword);
            data.add(key);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private Object goodsList(AppServer.Request request) throws AppServer.ApiException {
        String keyword = request.fields.getOrDefault("keyword", "");
        String type = request.fields.getOrDefault("type_id", "");
        String sort = request.fields.getOrDefault("sort", "0");
        Comparator<JsonObject> order;
        switch (sort.replace("d", "")) {
            case "0":
                order = Comparator.comparing(g -> g.get("id").getAsString());
                break;
            case "2":
                order = Comparator.comparingInt(g -> g.get("sales").getAsInt());
                break;
            case "3":
                order = Comparator.comparingDouble(g -> g.get("rebate_price").getAsDouble());
                break;
            default:
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "排序方式错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("shelf").getAsInt() == 1 && g.get("goods_name").getAsString().contains(keyword)
                    && (type.isEmpty() || type.equals(g.get("type_id").getAsString()))) {
                found.add(g);
            }
        }
        found.sort(sort.endsWith("d") ? order.reversed() : order);
        return list("data", found, request);
    }

    private JsonObject list(String key, List<JsonObject> found, AppServer.Request request) throws AppServer.ApiException {
        JsonArray data = new JsonArray();
        for (JsonObject g : HomeApi.page(found, request, 10)) {
            data.add(item(g));
        }
        JsonObject answer = new JsonObject();
        answer.add(key, data);
        return answer;
    }

    private Object store(AppServer.Request request, boolean withShop) throws AppServer.ApiException {
        String shopId = request.required("shop_id");
        JsonObject shop = shop(shopId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("shelf").getAsInt() == 1 && shopId.equals(g.get("shop_id").getAsString())) {
                found.add(g);
            }
        }
        JsonObject answer = list("list", found, request);
        if (withShop) {
            answer.add("shop", shop);
        }
        return answer;
    }

    private Object goodsDetail(AppServer.Request request) throws AppServer.ApiException {
        JsonObject g = findGoods(request.required("goods_id"));
        JsonObject shop = shop(g.get("shop_id").getAsString());
        JsonObject d = new JsonObject();
        d.add("subject", g.get("goods_name"));
        d.add("salePrice", g.get("rebate_price"));
        d.add("referencePrice", g.get("original_price"));
        d.addProperty("soldOut", g.get("sales").getAsString());
        d.addProperty("introduction", g.get("goods_name").getAsString() + "，品质保证");
        d.addProperty("unit", "件");
        d.addProperty("goods_rebate", "10");
        d.add("commission", g.get("commission"));
        d.add("earn", g.get("commission"));
        d.add("goods_img", g.get("image"));
        JsonArray images = new JsonArray();
        images.add(g.get("image"));
        images.add(server.url() + "files/shop_sku.png");
        d.add("images", images);
        d.addProperty("amountOnSale", g.get("stock").getAsString());
        d.addProperty("score_predict", g.get("commission").getAsString());
        JsonArray tags = new JsonArray();
        tags.add("包邮");
        tags.add("7天无理由退货");
        d.add("offerTags", tags);
        d.add("skuInfos", g.has("skuInfos") ? g.get("skuInfos") : new JsonArray());
        d.add("status", g.get("status"));
        d.add("shelf", g.get("shelf"));
        String user = userId(request);
        d.addProperty("boutique_is_show", user != null && shelves.containsKey(user + ":" + g.get("id").getAsString()) ? 1 : 0);
        d.addProperty("allow_buy", 1);
        d.addProperty("shop_id", g.get("shop_id").getAsString());
        d.add("shop_name", shop.get("shop_name"));
        d.add("shop_logo", shop.get("shop_logo"));
        d.addProperty("shop_chat_url", server.url() + "h5/kefu.html?shop=" + g.get("shop_id").getAsString());
        d.addProperty("content", "<p>" + g.get("goods_name").getAsString() + "</p><img src=\"" + g.get("image").getAsString() + "\">");
        return d;
    }

    private String userId(AppServer.Request request) {
        try {
            return request.user().get("user_id").getAsString();
        } catch (AppServer.ApiException e) {
            return null;
        }
    }

    private Object config() {
        JsonObject cfg = new JsonObject();
        cfg.addProperty("boutique_status", boutiqueStatus);
        cfg.addProperty("boutique_goodsprice_max", boutiquePriceMax);
        return cfg;
    }

    private Object goodsCoupons(AppServer.Request request) throws AppServer.ApiException {
        String shopId = request.required("shop_id");
        findGoods(request.required("goods_id"));
        JsonArray list = new JsonArray();
        for (JsonObject c : coupons) {
            if (shopId.equals(c.get("shop_id").getAsString())) {
                list.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private Object receiveCoupon(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        String id = request.required("coupon_id");
        for (JsonObject c : coupons) {
            if (c.get("id").getAsString().equals(id)) {
                if (taken.contains(userId + ":" + id)) {
                    throw new AppServer.ApiException(2, "您已领取过该优惠券");
                }
                if (c.get("stock").getAsInt() <= 0) {
                    throw new AppServer.ApiException(2, "优惠券已领完");
                }
                c.addProperty("stock", c.get("stock").getAsInt() - 1);
                taken.add(userId + ":" + id);
                return null;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "优惠券不存在");
    }

    private Object updateShelf(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        if (!user.has("agent_level") || user.get("agent_level").getAsInt() == 0 || boutiqueStatus != 2) {
            throw new AppServer.ApiException(2, "您还不是代理");
        }
        String key = user.get("user_id").getAsString() + ":" + findGoods(request.required("goods_id")).get("id").getAsString();
        if (request.requiredInt("show") == 0) {
            shelves.remove(key);
            return null;
        }
        String supply = request.required("supply_price");
        double price;
        try {
            price = Double.parseDouble(supply);
        } catch (NumberFormatException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "supply_price格式错误");
        }
        if (price <= 0 || price > boutiquePriceMax) {
            throw new AppServer.ApiException(2, "售价需在0到" + boutiquePriceMax + "之间");
        }
        shelves.put(key, supply);
        return null;
    }

    /** The goods' spec (of its skuInfos) with the id; null for none. */
    static JsonObject sku(JsonObject g, String specId) {
        for (com.google.gson.JsonElement sku : g.getAsJsonArray("skuInfos")) {
            if (sku.getAsJsonObject().get("specId").getAsString().equals(specId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    private Object addCart(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        JsonObject g = findGoods(request.required("goods_id"));
        int num = request.requiredInt("num");
        String specId = request.fields.getOrDefault("spec_id", "");
        if (num < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "num格式错误");
        }
        if (g.get("status").getAsInt() != 1 || g.get("shelf").getAsInt() != 1) {
            throw new AppServer.ApiException(2, "商品已下架");
        }
        int stock = g.get("stock").getAsInt();
        if (g.has("skuInfos")) {
            JsonObject sku = sku(g, specId);
            if (sku == null) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择商品规格");
            }
            stock = sku.get("stock").getAsInt();
        }
        if (num > stock) {
            throw new AppServer.ApiException(2, "库存不足");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.order.nextId());
        row.add("goods_id", g.get("id"));
        row.addProperty("spec_id", specId);
        row.addProperty("num", num);
        row.addProperty("type", request.requiredInt("type"));
        List<JsonObject> cart = carts.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        cart.add(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("cart_num", cart.size());
        return answer;
    }

    /** The suggestion service's form: {"result":[[word, count], ...]}, from the goods' titles. */
    private Object suggest(AppServer.Request request) {
        String q = request.fields.getOrDefault("q", "");
        JsonArray result = new JsonArray();
        for (JsonObject g : goods) {
            String title = g.get("goods_name").getAsString();
            if (!q.isEmpty() && title.contains(q)) {
                JsonArray row = new JsonArray();
                row.add(title);
                row.add(g.get("sales").getAsString());
                result.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }
}
