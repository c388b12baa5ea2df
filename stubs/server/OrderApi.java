/*
 * Part of the server stand-in (see AppServer): cart and orders. The carts (kept in ShopApi.carts,
 * which api/shop/addCart fills): listed by shop with the goods off the shelf apart, deleted, and
 * settled as one order or, holding live goods (type 1) and shop goods (type 3), as two. The users' delivery
 * addresses (kept in WebApi.addresses, which api/address/getDefault reads too) and the region tree
 * the address editor picks from: provinces, cities, districts and towns (levels 1 to 4), two under
 * each region. The live goods' detail (the shop's goods, as a live room sells them).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OrderApi {

    /** Names of the regions under a region (0: the provinces); others get their level's names. */
    private static final Map<Integer, String[]> NAMES = new LinkedHashMap<>();
    private static final String[][] LEVEL_NAMES = {{}, {}, {"中心市", "东部市"}, {"中心区", "新城区"}, {"中心街道", "新城街道"}};

    static {
        NAMES.put(0, new String[]{"浙江省", "江苏省"});
        NAMES.put(1, new String[]{"杭州市", "宁波市"});
        NAMES.put(11, new String[]{"西湖区", "滨江区"});
        NAMES.put(111, new String[]{"西溪街道", "北山街道"});
    }

    private final AppServer server;
    private final Map<String, List<Map<String, Object>>> demoAddresses = new LinkedHashMap<>();
    private int nextAddressId = 100;

    OrderApi(AppServer server) {
        this.server = server;
        for (Map.Entry<String, List<Map<String, Object>>> e : server.web.addresses.entrySet()) {
            demoAddresses.put(e.getKey(), copy(e.getValue()));
        }
        server.routes.put("api/shop/cartList", this::cartList);
        server.routes.put("api/shop/deleteCart", request -> {
            server.shop.carts.get(userId(request)).removeAll(cartRows(request));
            return new JsonObject();
        });
        server.routes.put("api/shop/submitCart", this::submitCart);
        server.routes.put("api/order/liveGoodsDetail", request -> {
            // A live room's goods are the shop's goods: the shop's detail, its pictures as the
            // detail pictures, on sale (status 1) only while on the shelf.
            if (request.requiredInt("from_type") < 0) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "from_type格式错误");
            }
            JsonObject detail = (JsonObject) server.routes.get("api/shop/goodsDetail").handle(request);
            detail.add("descriptionArray", detail.get("images"));
            detail.addProperty("status", detail.get("status").getAsInt() == 1 && detail.get("shelf").getAsInt() == 1 ? 1 : 0);
            return detail;
        });
        server.routes.put("api/order/preview", this::preview);
        server.routes.put("api/order/create", this::createOrder);
        server.routes.put("api/order/pay", this::pay);
        server.routes.put("api/order/list", this::orderList);
        server.routes.put("api/order/fansList", request -> {
            // The shop orders (goods type 3) of the user's fans, by status ("" all).
            request.fields.put("goods_type", "3");
            request.fields.put("owner", "1");
            request.fields.put("is_refund", "0");
            return orderList(request);
        });
        server.routes.put("api/order/cancel", request -> setStatus(request, 0, -1));
        server.routes.put("api/order/confirmReceipt", request -> setStatus(request, 2, 3));
        server.routes.put("api/order/delete", request -> {
            JsonObject order = ownOrder(request);
            int status = order.get("status").getAsInt();
            if (status != -1 && status != 3) {
                throw new AppServer.ApiException(2, "该订单不能删除");
            }
            orders.remove(order);
            return new JsonObject();
        });
        server.routes.put("api/order/cdk", request -> {
            JsonObject order = ownOrder(request);
            if (order.get("status").getAsInt() < 1) {
                throw new AppServer.ApiException(2, "订单未支付");
            }
            JsonObject cdk = new JsonObject();
            cdk.addProperty("cdk", "CDK-" + order.get("order_id").getAsString());
            JsonObject data = new JsonObject();
            data.add("cdk", cdk);
            return data;
        });
        server.routes.put("api/order/applyThirdIn", request -> {
            JsonObject order = ownOrder(request);
            if (order.has("third_in")) {
                throw new AppServer.ApiException(2, "平台已介入，请勿重复申请");
            }
            order.addProperty("third_in", 1);
            return new JsonObject();
        });
        server.routes.put("api/order/payStatus", request -> {
            JsonObject order = ownOrder(request);
            request.requiredInt("jump_type");
            int status = order.get("status").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("pay_status", status == 0 ? "1" : status > 0 ? "2" : "3");
            data.addProperty("pay_status_desc", status == 0 ? "待支付" : status > 0 ? "支付成功" : "订单已取消");
            return data;
        });
        server.routes.put("api/order/afterSaleList", request -> {
            String user = userId(request);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : orders) {
                if (order.get("user_id").getAsString().equals(user) && order.has("refund")) {
                    mine.add(order.getAsJsonObject("refund"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(mine, request));
            return data;
        });
        server.routes.put("api/address/list", this::addressList);
        server.routes.put("api/address/region", this::region);
        server.routes.put("api/address/save", this::saveAddress);
        server.routes.put("api/address/delete", request -> {
            addresses(request).remove(findAddress(request));
            return new JsonObject();
        });
        server.routes.put("api/address/setDefault", request -> {
            Map<String, Object> chosen = findAddress(request);
            for (Map<String, Object> address : addresses(request)) {
                address.put("is_default", address == chosen ? 1 : 0);
            }
            return new JsonObject();
        });
    }

    /** Previews by id: user_id, rows (cart rows or one goods row), answer (what the app was shown). */
    public final Map<String, JsonObject> previews = new java.util.concurrent.ConcurrentHashMap<>();
    /** Seconds an unpaid order waits for its payment; a shipped one for its receipt. */
    static final long PAY_WINDOW = 1800;
    static final long RECEIVE_WINDOW = 10 * 24 * 3600;
    /** Orders: order_id, user_id, promoter_id (of fans' orders), goods_type, status (-1 cancelled, 0 unpaid, 1 paid, 2 shipped, 3 received), refund (an after-sale), create_time, order_amount, remark, goods_list, user_address; pay_deadline (unpaid), pay_time, send_time, receive_deadline (shipped). */
    public final List<JsonObject> orders = new CopyOnWriteArrayList<>();

    /** The goods of cart_ids, or the one goods asked for, priced; the address sent, else the default. */
    private Object preview(AppServer.Request request) throws AppServer.ApiException {
        String userId = userId(request);
        List<JsonObject> rows = new ArrayList<>();
        if (!request.fields.getOrDefault("cart_ids", "").isEmpty()) {
            rows.addAll(cartRows(request));
        } else {
            int quantity = request.requiredInt("quantity");
            if (quantity < 1) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "quantity格式错误");
            }
            // A detail's from_type tells where the buy started: a live room's goods (1; the live
            // goods detail's 2) are of goods type 1, the shop's (its detail's 0, or 3) of type 3.
            int fromType = request.requiredInt("from_type");
            rows.add(cartRow(request.required("goods_id"), request.fields.getOrDefault("spec_id", ""), quantity, fromType == 1 || fromType == 2 ? 1 : 3));
        }
        JsonArray goods = new JsonArray();
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (JsonObject row : rows) {
            if (!valid(goodsOf(row))) {
                throw new AppServer.ApiException(2, "商品已失效");
            }
            checkStock(row);
            goods.add(cartGoods(row));
            amount = amount.add(new java.math.BigDecimal(price(row)).multiply(java.math.BigDecimal.valueOf(row.get("num").getAsInt())));
        }
        String addressId = request.fields.getOrDefault("address_id", "");
        Map<String, Object> address = null;
        for (Map<String, Object> a : addresses(request)) {
            if (addressId.isEmpty() ? Integer.valueOf(1).equals(a.get("is_default")) : addressId.equals(a.get("id"))) {
                address = a;
            }
        }
        if (!addressId.isEmpty() && address == null) {
            throw new AppServer.ApiException(2, "地址不存在");
        }
        int postFee = amount.compareTo(java.math.BigDecimal.valueOf(99)) >= 0 ? 0 : 8;
        JsonObject data = new JsonObject();
        data.addProperty("previewOrderId", "P" + nextId());
        data.addProperty("order_amount", amount.add(java.math.BigDecimal.valueOf(postFee)).toPlainString());
        data.addProperty("post_fee", String.valueOf(postFee));
        if (address != null) {
            data.add("user_address", server.gson.toJsonTree(address));
        }
        data.add("goods_list", goods);
        JsonObject preview = new JsonObject();
        preview.addProperty("user_id", userId);
        preview.add("rows", server.gson.toJsonTree(rows));
        preview.add("answer", data);
        previews.put(data.get("previewOrderId").getAsString(), preview);
        return data;
    }

    /** The order of a preview, unpaid; the cart loses the goods bought from it. */
    private Object createOrder(AppServer.Request request) throws AppServer.ApiException {
        JsonObject preview = previews.get(request.required("preview_order_id"));
        if (preview == null || !preview.get("user_id").getAsString().equals(userId(request))) {
            throw new AppServer.ApiException(2, "订单已失效，请重新下单");
        }
        JsonObject answer = preview.getAsJsonObject("answer");
        if (!answer.has("user_address")) {
            throw new AppServer.ApiException(2, "请选择收货地址");
        }
        for (com.google.gson.JsonElement row : preview.getAsJsonArray("rows")) {
            checkStock(row.getAsJsonObject());
        }
        previews.remove(request.fields.get("preview_order_id"));
        JsonObject order = answer.deepCopy();
        order.remove("previewOrderId");
        order.addProperty("order_id", nextId());
        order.addProperty("user_id", userId(request));
        order.addProperty("status", 0);
        order.addProperty("goods_type", preview.getAsJsonArray("rows").get(0).getAsJsonObject().get("type").getAsInt());
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        order.addProperty("remark", request.fields.getOrDefault("remark", ""));
        order.addProperty("pay_deadline", System.currentTimeMillis() / 1000 + PAY_WINDOW);
        for (com.google.gson.JsonElement g : order.getAsJsonArray("goods_list")) {
            // Each order goods has its own id (a refund names it); a cart row's id is kept.
            if (!g.getAsJsonObject().has("id") || g.getAsJsonObject().get("id").isJsonNull()) {
                g.getAsJsonObject().addProperty("id", nextId());
            }
        }
        orders.add(order);
        List<JsonObject> cart = server.shop.carts.getOrDefault(userId(request), new ArrayList<>());
        for (com.google.gson.JsonElement row : preview.getAsJsonArray("rows")) {
            if (row.getAsJsonObject().has("id")) {
                cart.removeIf(r -> r.get("id").equals(row.getAsJsonObject().get("id")));
            }
        }
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("order_id"));
        return data;
    }

    /** The signed payment of an unpaid order: Alipay's order string (2) or WeChat's order (5). */
    private Object pay(AppServer.Request request) throws AppServer.ApiException {
        String orderId = request.required("order_id");
        int payType = request.requiredInt("pay_type");
        for (JsonObject order : orders) {
            if (order.get("order_id").getAsString().equals(orderId) && order.get("user_id").getAsString().equals(userId(request))) {
                if (order.get("status").getAsInt() != 0) {
                    throw new AppServer.ApiException(2, "订单已支付");
                }
                JsonObject data = new JsonObject();
                if (payType == 2) {
                    // An Alipay app payment takes a signed order string that carries, among other
                    // fields, app_id, method, biz_content and sign. The order string here holds
                    // only out_trade_no and total_amount, and it has no signature.
                    data.addProperty("orderStr", "out_trade_no=" + orderId + "&total_amount=" + order.get("order_amount").getAsString());
                } else if (payType == 1 || payType == 5) {
                    JsonObject wx = new JsonObject();
                    // WeChat's app payment request takes appid, partnerid, prepayid, package,
                    // noncestr, timestamp and sign. The object built here holds only prepayid and
                    // noncestr, both made from the order id, and it has no sign.
                    wx.addProperty("prepayid", "wx" + orderId);
                    wx.addProperty("noncestr", Long.toHexString(orderId.hashCode()));
                    data.addProperty("orderStr", wx.toString());
                } else {
                    throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "pay_type格式错误");
                }
                return data;
            }
        }
        throw new AppServer.ApiException(2, "订单不存在");
    }

    synchronized String nextId() {
        return String.valueOf(nextAddressId++);
    }

    private static String userId(AppServer.Request request) throws AppServer.ApiException {
        return request.user().get("user_id").getAsString();
    }

    private static JsonObject cartRow(String goodsId, String specId, int num, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("goods_id", goodsId);
        row.addProperty("spec_id", specId);
        row.addProperty("num", num);
        row.addProperty("type", type);
        return row;
    }

    private JsonObject goodsOf(JsonObject row) {
        for (JsonObject g : server.shop.goods) {
            if (g.get("id").getAsString().equals(row.get("goods_id").getAsString())) {
                return g;
            }
        }
        return null;
    }

    private static boolean valid(JsonObject g) {
        return g != null && g.get("status").getAsInt() == 1 && g.get("shelf").getAsInt() == 1;
    }

    /** A cart row as the app shows it: id, goods_name, spec_name, unit_price, buy_num. */
    private JsonObject cartGoods(JsonObject row) {
        JsonObject g = goodsOf(row);
        JsonObject goods = new JsonObject();
        goods.add("id", row.get("id"));
        goods.add("goods_id", row.get("goods_id"));
        goods.addProperty("goods_name", g == null ? "" : g.get("goods_name").getAsString());
        goods.addProperty("spec_name", specName(g, row));
        goods.addProperty("unit_price", price(row));
        goods.add("buy_num", row.get("num"));
        return goods;
    }

    /** The row's spec by its attribute values (白色 L); "" for goods without specs. */
    private static String specName(JsonObject g, JsonObject row) {
        JsonObject sku = sku(g, row);
        StringBuilder name = new StringBuilder();
        for (com.google.gson.JsonElement a : sku == null ? new JsonArray() : sku.getAsJsonArray("attributes")) {
            name.append(name.length() == 0 ? "" : " ").append(a.getAsJsonObject().get("attributeValue").getAsString());
        }
        return name.toString();
    }

    /** The row's spec of the goods; null when the goods (or its specs) are gone or it has none. */
    private static JsonObject sku(JsonObject g, JsonObject row) {
        return g != null && g.has("skuInfos") ? ShopApi.sku(g, row.get("spec_id").getAsString()) : null;
    }

    /** Refuses a row of more than its spec's stock (its goods' stock when it has no specs). */
    private void checkStock(JsonObject row) throws AppServer.ApiException {
        JsonObject g = goodsOf(row);
        JsonObject spec = g.has("skuInfos") ? sku(g, row) : g;
        if (spec == null || row.get("num").getAsInt() > spec.get("stock").getAsInt()) {
            throw new AppServer.ApiException(2, "库存不足");
        }
    }

    /** The price of the row's spec, else of its goods. */
    private String price(JsonObject row) {
        JsonObject g = goodsOf(row);
        if (g == null) {
            return "0";
        }
        JsonObject sku = sku(g, row);
        return sku != null ? sku.get("salePrice").getAsString() : g.get("rebate_price").getAsString();
    }

    private Object cartList(AppServer.Request request) throws AppServer.ApiException {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        JsonArray invalid = new JsonArray();
        for (JsonObject row : server.shop.carts.getOrDefault(userId(request), new ArrayList<>())) {
            JsonObject g = goodsOf(row);
            if (!valid(g)) {
                invalid.add(cartGoods(row));
                continue;
            }
            JsonObject shop = shops.computeIfAbsent(g.get("shop_id").getAsString(), id -> {
                JsonObject s = new JsonObject();
                s.addProperty("group_name", "自营店铺" + id);
                s.add("goods_type", row.get("type"));
                s.add("goods_list", new JsonArray());
                return s;
            });
            shop.getAsJsonArray("goods_list").add(cartGoods(row));
        }
        JsonObject data = new JsonObject();
        JsonArray shopList = new JsonArray();
        shops.values().forEach(shopList::add);
        data.add("list", shopList);
        data.add("invalid_list", invalid);
        return data;
    }

    /** The user's cart rows named by cart_ids (comma separated, empty parts skipped). */
    private List<JsonObject> cartRows(AppServer.Request request) throws AppServer.ApiException {
        List<JsonObject> cart = server.shop.carts.getOrDefault(userId(request), new ArrayList<>());
        List<JsonObject> rows = new ArrayList<>();
        for (String id : request.required("cart_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject found = null;
            for (JsonObject row : cart) {
                if (row.get("id").getAsString().equals(id.trim())) {
                    found = row;
                }
            }
            if (found == null) {
                throw new AppServer.ApiException(2, "购物车商品不存在");
            }
            rows.add(found);
        }
        if (rows.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "cart_ids不能为空");
        }
        return rows;
    }

    /** One order when the goods are of one type; else the groups by type (1 live, 3 shop). */
    private Object submitCart(AppServer.Request request) throws AppServer.ApiException {
        Map<Integer, List<JsonObject>> groups = new java.util.TreeMap<>();
        for (JsonObject row : cartRows(request)) {
            if (!valid(goodsOf(row))) {
                throw new AppServer.ApiException(2, "商品已失效");
            }
            groups.computeIfAbsent(row.get("type").getAsInt(), t -> new ArrayList<>()).add(row);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> group : groups.entrySet()) {
            JsonObject info = new JsonObject();
            StringBuilder ids = new StringBuilder();
            int count = 0;
            java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
            for (JsonObject row : group.getValue()) {
                ids.append(ids.length() > 0 ? "," : "").append(row.get("id").getAsString());
                count += row.get("num").getAsInt();
                amount = amount.add(new java.math.BigDecimal(price(row)).multiply(java.math.BigDecimal.valueOf(row.get("num").getAsInt())));
            }
            info.addProperty("group_name", group.getKey() == 1 ? "直播商品" : "自营商品");
            info.addProperty("goods_count", count);
            info.addProperty("order_amount", amount.toPlainString());
            info.addProperty("cart_ids", ids.toString());
            info.addProperty("goods_type", group.getKey());
            list.add(info);
        }
        JsonObject data = new JsonObject();
        data.addProperty("submit_status", groups.size() == 1 ? 1 : 2);
        if (groups.size() == 1) {
            data.add("cart_ids", list.get(0).getAsJsonObject().get("cart_ids"));
            data.add("goods_type", list.get(0).getAsJsonObject().get("goods_type"));
        } else {
            data.add("list", list);
        }
        return data;
    }

    /**
     * A user's orders of a goods type (goods_type 1 live goods, 3 the shop's, live rooms' included): their own (owner 0) or those of the
     * users they promoted goods to (owner 1, promoter_id), by status (""; 0 unpaid, 1 to ship, 2 to
     * receive) and is_refund, paged (page, pagesize).
     */
    private Object orderList(AppServer.Request request) throws AppServer.ApiException {
        String user = userId(request);
        int goodsType = request.requiredInt("goods_type");
        if (goodsType != 1 && goodsType != 3) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "goods_type格式错误");
        }
        int owner = request.requiredInt("owner");
        if (owner != 0 && owner != 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "owner格式错误");
        }
        int isRefund = request.optInt("is_refund", 0);
        String status = request.fields.getOrDefault("status", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            String who = owner == 0 ? order.get("user_id").getAsString()
                    : order.has("promoter_id") ? order.get("promoter_id").getAsString() : "";
            // Live rooms sell the shop's goods: type 3 lists their orders (type 1) too.
            if (!who.equals(user) || (goodsType == 1 && order.get("goods_type").getAsInt() != 1)
                    || (isRefund == 1) != order.has("refund")
                    || (!status.isEmpty() && !status.equals(order.get("status").getAsString()))) {
                continue;
            }
            JsonObject row = order.deepCopy();
            row.addProperty("order_sn", order.get("order_id").getAsString());
            row.addProperty("order_type", order.get("goods_type").getAsInt());
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(rows, request));
        return data;
    }

    private static JsonArray page(List<JsonObject> rows, AppServer.Request request) throws AppServer.ApiException {
        int page = request.requiredInt("page");
        int size = request.requiredInt("pagesize");
        if (page < 1 || size < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "page格式错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** The signed-in user's order of order_sn. */
    private JsonObject ownOrder(AppServer.Request request) throws AppServer.ApiException {
        String sn = request.required("order_sn");
        for (JsonObject order : orders) {
            if (order.get("order_id").getAsString().equals(sn) && order.get("user_id").getAsString().equals(userId(request))) {
                return order;
            }
        }
        throw new AppServer.ApiException(2, "订单不存在");
    }

    /** Moves the order from status from to status to (-1 cancelled, 3 received). */
    private Object setStatus(AppServer.Request request, int from, int to) throws AppServer.ApiException {
        JsonObject order = ownOrder(request);
        if (order.get("status").getAsInt() != from) {
            throw new AppServer.ApiException(2, "订单状态已改变");
        }
        order.addProperty("status", to);
        return new JsonObject();
    }

    private JsonObject demoOrder(String user, String promoter, int status, String goodsName, String amount) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", nextId());
        order.addProperty("user_id", user);
        if (promoter != null) {
            order.addProperty("promoter_id", promoter);
        }
        order.addProperty("goods_type", 3);
        order.addProperty("status", status);
        order.addProperty("order_amount", amount);
        order.addProperty("create_time", 1765500000L + orders.size() * 3600L);
        // Its history: paid ten minutes and sent two hours after it was made; the deadlines count from now.
        long created = order.get("create_time").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        if (status == 0) {
            order.addProperty("pay_deadline", now + PAY_WINDOW);
        }
        if (status >= 1) {
            order.addProperty("pay_time", created + 600);
        }
        if (status >= 2) {
            order.addProperty("send_time", created + 7200);
            order.addProperty("receive_deadline", now + RECEIVE_WINDOW);
        }
        for (Map<String, Object> address : demoAddresses.getOrDefault(user, new ArrayList<>())) {
            if (Integer.valueOf(1).equals(address.get("is_default"))) {
                order.add("user_address", server.gson.toJsonTree(address));
            }
        }
        JsonArray goods = new JsonArray();
        JsonObject g = new JsonObject();
        g.addProperty("id", nextId());
        g.addProperty("goods_name", goodsName);
        g.addProperty("goods_picture", "");
        g.addProperty("unit_price", amount);
        g.addProperty("buy_num", 1);
        goods.add(g);
        order.add("goods_list", goods);
        orders.add(order);
        return order;
    }

    /** Puts the demo state back: the addresses, the demo user's cart and orders. */
    public void reset() {
        orders.clear();
        previews.clear();
        String demo = server.demoUser().get("user_id").getAsString();
        demoOrder(demo, null, 0, "保温杯", "59.00");
        demoOrder(demo, null, 1, "双肩包", "129.00");
        demoOrder(demo, null, 2, "蓝牙耳机", "199.00");
        JsonObject refunded = demoOrder(demo, null, 1, "运动鞋", "299.00");
        JsonObject refund = new JsonObject();
        refund.add("id", refunded.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("id"));
        refund.addProperty("order_no", refunded.get("order_id").getAsString());
        refund.addProperty("goods_name", "运动鞋");
        refund.addProperty("goods_picture", "");
        refund.addProperty("price", "299.00");
        refund.addProperty("num", 1);
        refund.addProperty("create_time", 1765510000L);
        // The new refund family's fields (NewRefundApi): waiting for the seller.
        refund.addProperty("refund_status", 1);
        refund.addProperty("refund_type", 1);
        refund.addProperty("refund_money", "299.00");
        refund.addProperty("reason_desc", "不想要了");
        refund.addProperty("deadline", System.currentTimeMillis() + NewRefundApi.SELLER_ANSWER_MILLIS);
        refunded.add("refund", refund);
        demoOrder("fan1", demo, 1, "台灯", "89.00");
        demoOrder("fan2", demo, 2, "茶具", "158.00");
        List<JsonObject> cart = new CopyOnWriteArrayList<>();
        cart.add(cartRow("301", "301-1", 1, 3));
        cart.add(cartRow("302", "", 2, 3));
        cart.add(cartRow("304", "", 1, 3));
        cart.add(cartRow("305", "", 1, 1));
        cart.add(cartRow("306", "", 1, 3));
        for (JsonObject row : cart) {
            row.addProperty("id", nextId());
        }
        server.shop.carts.put(server.demoUser().get("user_id").getAsString(), cart);
        server.web.addresses.clear();
        for (Map.Entry<String, List<Map<String, Object>>> e : demoAddresses.entrySet()) {
            server.web.addresses.put(e.getKey(), copy(e.getValue()));
        }
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new CopyOnWriteArrayList<>();
        for (Map<String, Object> item : list) {
            copy.add(new LinkedHashMap<>(item));
        }
        return copy;
    }

    private List<Map<String, Object>> addresses(AppServer.Request request) throws AppServer.ApiException {
        return server.web.addresses.computeIfAbsent(request.user().get("user_id").getAsString(), k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> findAddress(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("id");
        for (Map<String, Object> address : addresses(request)) {
            if (id.equals(address.get("id"))) {
                return address;
            }
        }
        throw new AppServer.ApiException(2, "地址不存在");
    }

    /** The user's addresses, the default first; a keyword keeps those whose name or address holds it. */
    private Object addressList(AppServer.Request request) throws AppServer.ApiException {
        String keyword = request.fields.getOrDefault("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : addresses(request)) {
            if (keyword.isEmpty() || (address.get("consigner") + "" + address.get("address")).contains(keyword)) {
                list.add(Integer.valueOf(1).equals(address.get("is_default")) ? 0 : list.size(), address);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(list));
        return data;
    }

    /** The regions under pid: a region's children have ids of one more digit; a town has none. */
    private Object region(AppServer.Request request) throws AppServer.ApiException {
        int pid = request.requiredInt("pid");
        int level = pid == 0 ? 1 : String.valueOf(pid).length() + 1;
        if (pid < 0 || level > 5 || (pid > 0 && pid % 10 > 2)) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "pid格式错误");
        }
        JsonArray list = new JsonArray();
        if (level <= 4) {
            String[] names = NAMES.getOrDefault(pid, LEVEL_NAMES[level]);
            for (int i = 0; i < names.length; i++) {
                JsonObject region = new JsonObject();
                region.addProperty("id", pid * 10 + i + 1);
                region.addProperty("name", names[i]);
                region.addProperty("level", level);
                list.add(region);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A new address (no id) or the changes to one; the mobile comes Base64-encoded. */
    private Object saveAddress(AppServer.Request request) throws AppServer.ApiException {
        String id = request.fields.getOrDefault("id", "");
        Map<String, Object> address = id.isEmpty() ? new LinkedHashMap<>() : findAddress(request);
        String mobile;
        try {
            mobile = new String(Base64.getDecoder().decode(request.required("mobile").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "mobile格式错误");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "手机号格式错误");
        }
        int provinceId = request.requiredInt("province_id");
        if (provinceId <= 0) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择地区");
        }
        address.put("consigner", request.required("consigner"));
        address.put("mobile", mobile);
        address.put("tag", request.fields.getOrDefault("tag", ""));
        for (String level : new String[]{"province", "city", "district", "town"}) {
            address.put(level, request.fields.getOrDefault(level, ""));
            address.put(level + "_id", request.fields.containsKey(level + "_id") ? request.requiredInt(level + "_id") : 0);
        }
        address.put("address", request.required("address"));
        boolean isDefault = "1".equals(request.fields.get("is_default"));
        List<Map<String, Object>> list = addresses(request);
        if (isDefault) {
            for (Map<String, Object> other : list) {
                other.put("is_default", 0);
            }
        }
        address.put("is_default", isDefault ? 1 : 0);
        if (id.isEmpty()) {
            synchronized (this) {
                address.put("id", String.valueOf(nextAddressId++));
            }
            list.add(address);
        }
        return new JsonObject();
    }
}
