/*
 * Part of the server stand-in (see AppServer): the order details and their shipments, computed
 * from the orders OrderApi keeps. A live order's detail (api/order/liveDetail) and a shop order's
 * (api/order/customDetail): status, refund (refund_status, refund_type, as the refund paths set
 * them on the order), platform intervention (third_in), the seconds left to pay or to receive,
 * address, shop, goods, money, numbers and times. Read past its pay deadline an unpaid order is
 * closed, past its receive deadline a shipped one received, as the real server's timers do. The
 * shipments (api/logistics/liveInfo, delivery, order) follow the order's status from its send
 * time (api/logistics/order, asked with a new-family refund's id, the parcel sent back);
 * api/logistics/companyList lists the carriers, filtered by a keyword.
 */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OrderDetailApi {

    /** The carriers: number and name. */
    private static final String[][] COMPANIES = {{"SF", "顺丰速运"}, {"ZTO", "中通快递"}, {"YTO", "圆通速递"}, {"YD", "韵达快递"}, {"JD", "京东物流"}};

    private final AppServer server;

    OrderDetailApi(AppServer server) {
        this.server = server;
        server.routes.put("api/order/liveDetail", request -> liveDetail(ownOrder(request)));
        server.routes.put("api/order/customDetail", request -> customDetail(ownOrder(request)));
        server.routes.put("api/logistics/liveInfo", request -> {
            JsonObject order = ownOrder(request);
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (String[] step : steps(order)) {
                JsonObject s = new JsonObject();
                s.addProperty("remark", step[1]);
                s.addProperty("acceptTime", step[0]);
                list.add(s);
            }
            data.add("list", list);
            JsonObject goods = new JsonObject();
            goods.addProperty("goods_img", picture(order.getAsJsonArray("goods_list").get(0).getAsJsonObject()));
            data.add("goods_detail", goods);
            data.addProperty("logisticsCompanyName", company(order)[1]);
            data.addProperty("status_text", stateText(order));
            data.addProperty("logisticsBillNo", billNo(order));
            return data;
        });
        server.routes.put("api/logistics/delivery", request -> {
            JsonObject order = ownOrder(request);
            request.requiredInt("type");
            String deliveryId = request.fields.getOrDefault("delivery_id", "");
            if (!deliveryId.isEmpty()) {
                boolean found = false;
                for (JsonElement g : goodsOf(order)) {
                    found |= deliveryId.equals(g.getAsJsonObject().get("delivery_id").getAsString());
                }
                if (!found) {
                    throw new AppServer.ApiException(2, "包裹不存在");
                }
            }
            return customLogistics(order);
        });
        server.routes.put("api/logistics/order", request -> {
            // The new refund detail asks for its returned parcel by the refund's id, an order goods' id.
            JsonObject parcel = server.newRefund.returnParcel(request);
            return parcel != null ? returnLogistics(parcel) : customLogistics(ownOrder(request));
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The signed-in user's order of order_id, its deadlines applied. */
    private JsonObject ownOrder(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("order_id");
        String user = request.user().get("user_id").getAsString();
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(id) && order.get("user_id").getAsString().equals(user)) {
                int status = order.get("status").getAsInt();
                if (status == 0 && order.has("pay_deadline") && now() >= order.get("pay_deadline").getAsLong()) {
                    order.addProperty("status", -1);
                } else if (status == 2 && order.has("receive_deadline") && now() >= order.get("receive_deadline").getAsLong()) {
                    order.addProperty("status", 3);
                }
                return order;
            }
        }
        throw new AppServer.ApiException(2, "订单不存在");
    }

    private static int optInt(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    private static long optLong(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsLong() : 0;
    }

    private static String optString(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The order's goods, each given its order-goods id and parcel id the first time. */
    private static JsonArray goodsOf(JsonObject order) {
        JsonArray goods = order.getAsJsonArray("goods_list");
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            if (!g.has("id")) {
                g.addProperty("id", order.get("order_id").getAsString() + "-" + (i + 1));
            }
            if (!g.has("delivery_id")) {
                g.addProperty("delivery_id", "D" + order.get("order_id").getAsString());
            }
        }
        return goods;
    }

    private static String picture(JsonObject goods) {
        return goods.has("goods_picture") ? optString(goods, "goods_picture") : optString(goods, "goods_img");
    }

    /** The order's refund state: as set on it, else 1 (waiting) for an after-sale without one. */
    private static int refundStatus(JsonObject order) {
        return order.has("refund_status") ? order.get("refund_status").getAsInt() : order.has("refund") ? 1 : 0;
    }

    private static long left(JsonObject order, int status, String deadline) {
        return order.get("status").getAsInt() == status && order.has(deadline) ? Math.max(0, order.get(deadline).getAsLong() - now()) : 0;
    }

    private static BigDecimal goodsAmount(JsonObject order) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement g : goodsOf(order)) {
            amount = amount.add(new BigDecimal(optString(g.getAsJsonObject(), "unit_price")).multiply(BigDecimal.valueOf(optInt(g.getAsJsonObject(), "buy_num"))));
        }
        return amount;
    }

    private static String postFee(JsonObject order) {
        return order.has("post_fee") ? order.get("post_fee").getAsString() : "0";
    }

    private static JsonObject address(JsonObject order) {
        return order.has("user_address") ? order.getAsJsonObject("user_address") : new JsonObject();
    }

    private Object liveDetail(JsonObject order) {
        int status = order.get("status").getAsInt();
        String id = order.get("order_id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("order_id", id);
        data.addProperty("order_sn", id);
        data.addProperty("order_status", status);
        data.addProperty("refund_status", refundStatus(order));
        data.addProperty("refund_type", optInt(order, "refund_type"));
        data.addProperty("payTimeout", left(order, 0, "pay_deadline"));
        data.addProperty("receiveTimeOut", left(order, 2, "receive_deadline"));
        data.addProperty("anchor_id", optString(order, "anchor_id"));
        data.addProperty("source", order.get("goods_type").getAsInt());
        data.addProperty("message", optString(order, "remark"));
        data.addProperty("ali_sub_order_id", order.has("pay_time") ? "ALI" + id : "");
        data.addProperty("createtime", optLong(order, "create_time"));
        data.addProperty("paytime", optLong(order, "pay_time"));
        data.addProperty("sendtime", optLong(order, "send_time"));
        data.addProperty("goods_amount", goodsAmount(order).toPlainString());
        data.addProperty("post_fee", postFee(order));
        data.add("order_amount", order.get("order_amount"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsOf(order)) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", optString(g, "id"));
            row.addProperty("goods_id", optString(g, "goods_id"));
            row.addProperty("goods_img", picture(g));
            row.addProperty("goods_name", optString(g, "goods_name"));
            row.addProperty("spec_name", optString(g, "spec_name"));
            row.addProperty("sku_name", optString(g, "spec_name"));
            row.addProperty("unit_price", optString(g, "unit_price"));
            row.addProperty("buy_num", optInt(g, "buy_num"));
            row.addProperty("delivery_id", optString(g, "delivery_id"));
            row.addProperty("refund_type", optInt(g, "refund_type"));
            row.addProperty("refund_status", optInt(g, "refund_status"));
            goods.add(row);
        }
        data.add("goods_list", goods);
        data.add("user_address", address(order));
        return data;
    }

    private Object customDetail(JsonObject order) throws AppServer.ApiException {
        int status = order.get("status").getAsInt();
        String id = order.get("order_id").getAsString();
        JsonArray goodsList = goodsOf(order);
        String shopId = "1";
        String firstGoods = optString(goodsList.get(0).getAsJsonObject(), "goods_id");
        for (JsonObject g : server.shop.goods) {
            if (g.get("id").getAsString().equals(firstGoods)) {
                shopId = g.get("shop_id").getAsString();
            }
        }
        String shopName = "";
        for (JsonObject shop : server.home.shops) {
            if (shop.get("id").getAsString().equals(shopId)) {
                shopName = shop.get("shop_name").getAsString();
            }
        }
        JsonObject address = address(order);
        JsonObject data = new JsonObject();
        data.addProperty("order_status", status);
        data.addProperty("refund_status", refundStatus(order));
        data.addProperty("third_in", optInt(order, "third_in"));
        data.addProperty("payTimeout", left(order, 0, "pay_deadline"));
        data.addProperty("receiveTimeOut", left(order, 2, "receive_deadline"));
        data.addProperty("shop_chat_url", server.url() + "h5/kefu.html?shop=" + shopId);
        data.addProperty("upgrade_goods", optInt(order, "upgrade_goods"));
        data.addProperty("receiver_name", optString(address, "consigner"));
        data.addProperty("receiver_mobile", optString(address, "mobile"));
        data.addProperty("receiver_pro", optString(address, "province"));
        data.addProperty("receiver_city", optString(address, "city"));
        data.addProperty("receiver_district", optString(address, "district"));
        data.addProperty("receiver_address", optString(address, "address"));
        data.addProperty("shop_id", shopId);
        data.addProperty("shop_name", shopName);
        data.addProperty("goods_money", goodsAmount(order).toPlainString());
        data.addProperty("shipping_money", postFee(order));
        data.add("order_money", order.get("order_amount"));
        data.add("pay_money", order.get("order_amount"));
        data.addProperty("shop_coupon_money", "0.00");
        data.addProperty("shop_credit_money", "0.00");
        data.addProperty("score_money", "0.00");
        data.addProperty("remarks", optString(order, "remark"));
        data.addProperty("order_no", id);
        data.addProperty("out_trade_no", order.has("pay_time") ? "T" + id : "");
        data.addProperty("create_time", time(optLong(order, "create_time")));
        data.addProperty("payTime", optLong(order, "pay_time"));
        data.addProperty("deliverTime", optLong(order, "send_time"));
        data.addProperty("is_live", order.get("goods_type").getAsInt() == 1 ? 1 : 0);
        JsonArray info = new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsList) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("goods_id", optString(g, "goods_id"));
            row.addProperty("goods_picture", picture(g));
            row.addProperty("goods_name", optString(g, "goods_name"));
            row.addProperty("buy_num", optInt(g, "buy_num"));
            row.addProperty("sku_name", optString(g, "spec_name"));
            row.addProperty("unit_price", optString(g, "unit_price"));
            info.add(row.deepCopy());
            row.addProperty("id", optString(g, "id"));
            row.addProperty("delivery_id", optString(g, "delivery_id"));
            row.addProperty("refund_type", optInt(g, "refund_type"));
            row.addProperty("refund_status", optInt(g, "refund_status"));
            goods.add(row);
        }
        data.add("info", info);
        data.add("goods_list", goods);
        return data;
    }

    private static String time(long seconds) {
        return seconds <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The order's carrier: as set on it (logistics_company), else 顺丰速运. */
    private static String[] company(JsonObject order) {
        String no = optString(order, "logistics_company");
        for (String[] c : COMPANIES) {
            if (c[0].equals(no)) {
                return c;
            }
        }
        return COMPANIES[0];
    }

    private static String billNo(JsonObject order) {
        return company(order)[0] + String.format(Locale.CHINA, "%010d", Long.parseLong(order.get("order_id").getAsString().replaceAll("\\D", "0")));
    }

    private static String stateText(JsonObject order) {
        return order.get("status").getAsInt() >= 3 ? "已签收" : "运输中";
    }

    /** The steps of the shipment, newest first: time and what happened; none before it is sent. */
    private static String[][] steps(JsonObject order) throws AppServer.ApiException {
        int status = order.get("status").getAsInt();
        if (status < 2 || !order.has("send_time")) {
            throw new AppServer.ApiException(2, "订单暂未发货，暂无物流信息");
        }
        long sent = order.get("send_time").getAsLong();
        String city = optString(address(order), "city");
        String[][] steps = {
                {time(sent), "【发货仓】快件已揽收"},
                {time(sent + 6 * 3600), "【发货仓】快件已发出，正在运往" + city},
                {time(sent + 24 * 3600), "【" + city + "】快件正在派送中"},
                {time(optLong(order, "receive_time") > 0 ? order.get("receive_time").getAsLong() : sent + 36 * 3600), "快件已签收，签收人：本人"}};
        int shown = status >= 3 ? 4 : 3;
        String[][] list = new String[shown][];
        for (int i = 0; i < shown; i++) {
            list[i] = steps[shown - 1 - i];
        }
        return list;
    }

    /** A parcel sent back: its carrier and number, and the steps due since it was sent, newest first. */
    private static Object returnLogistics(JsonObject parcel) {
        long sent = parcel.get("send_time").getAsLong();
        String[][] steps = {{"0", "【寄件地】快件已揽收"}, {"6", "快件已发出，正在运往卖家"}, {"24", "快件正在派送中"}};
        JsonArray list = new JsonArray();
        for (int i = steps.length - 1; i >= 0; i--) {
            long at = sent + Long.parseLong(steps[i][0]) * 3600;
            if (at <= now()) {
                JsonObject s = new JsonObject();
                s.addProperty("content", steps[i][1]);
                s.addProperty("time", time(at));
                list.add(s);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("logo", "");
        data.addProperty("name", optString(parcel, "company_name"));
        data.addProperty("state_text", "运输中");
        data.addProperty("no", optString(parcel, "logistics_no"));
        return data;
    }

    private Object customLogistics(JsonObject order) throws AppServer.ApiException {
        JsonArray list = new JsonArray();
        for (String[] step : steps(order)) {
            JsonObject s = new JsonObject();
            s.addProperty("content", step[1]);
            s.addProperty("time", step[0]);
            list.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("logo", "");
        data.addProperty("name", company(order)[1]);
        data.addProperty("state_text", stateText(order));
        data.addProperty("no", billNo(order));
        return data;
    }
}
