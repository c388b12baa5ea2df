/*
 * Part of the server stand-in (see AppServer): the new refund family's after-sales, one per order
 * goods, under api/newRefund/: the reasons by goods state, the goods' freight and money, apply,
 * edit (a refused refund), detail (with its steps), cancel, platform intervention and the buyer's
 * proof. The state is kept on OrderApi's orders: the goods row gets refund_status and refund_type,
 * and the order's "refund" (the after-sale row that api/order/afterSaleList lists) holds the refund:
 * id (the order goods' id), the goods shown, and the refund's fields (refund_status as the app's
 * abhsNewRefundUtil names it: 1 waiting for the seller, 2 refused, 3 to send back, 4 sent back,
 * 5 platform stepped in, 6 buyer's proof asked, 7 seller's proof, 8 refunded, -1 closed). The
 * seller and the platform have no app here: sellerRefuse and platformAskProof are their moves.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class NewRefundApi {

    /** How long the seller has to answer a refund before it is agreed to. */
    public static final long SELLER_ANSWER_MILLIS = 2 * 24 * 3600 * 1000L;

    /** Goods states 1 to 3. */
    private static final String[] CARGO = {"售中等待卖家发货", "售中等待买家收货", "售中已收货"};
    /** Reasons by goods state: id, name, whether a voucher picture is needed. */
    private static final Object[][][] REASONS = {
            {{"11", "不想要了", false}, {"12", "拍错/多拍", false}, {"13", "商家缺货", false}},
            {{"21", "快递一直未送达", false}, {"22", "不想要了", false}},
            {{"31", "质量问题", true}, {"32", "商品与描述不符", true}, {"33", "少件/漏发", true}, {"34", "不想要了", false}},
    };

    private final AppServer server;

    NewRefundApi(AppServer server) {
        this.server = server;
        server.routes.put("api/newRefund/reasons", request -> {
            int cargo = cargo(request);
            JsonArray list = new JsonArray();
            for (Object[] r : REASONS[cargo - 1]) {
                JsonObject reason = new JsonObject();
                reason.addProperty("id", (String) r[0]);
                reason.addProperty("name", (String) r[1]);
                reason.addProperty("needVoucher", (Boolean) r[2]);
                list.add(reason);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.routes.put("api/newRefund/shippingInfo", request -> {
            Found f = paidGoods(request);
            JsonObject data = new JsonObject();
            data.addProperty("allow", freightBack(f.order));
            data.addProperty("shipping_money", freight(f.order).toPlainString());
            data.addProperty("order_goods_money", goodsMoney(f.goods).toPlainString());
            return data;
        });
        server.routes.put("api/newRefund/apply", request -> {
            Found f = paidGoods(request);
            JsonObject refund = f.order.has("refund") ? f.order.getAsJsonObject("refund") : null;
            if (refund != null && refund.has("refund_status") && refund.get("refund_status").getAsInt() != -1) {
                throw new AppServer.ApiException(2, refund.get("id").getAsString().equals(f.id) ? "该商品已申请售后" : "该订单已有售后在处理");
            }
            refund = new JsonObject();
            refund.addProperty("id", f.id);
            refund.addProperty("order_no", f.order.get("order_id").getAsString());
            refund.addProperty("goods_name", str(f.goods, "goods_name"));
            refund.addProperty("goods_picture", str(f.goods, "goods_picture"));
            refund.addProperty("sku_name", str(f.goods, "spec_name"));
            refund.addProperty("price", str(f.goods, "unit_price"));
            refund.addProperty("num", f.goods.has("buy_num") ? f.goods.get("buy_num").getAsInt() : 1);
            refund.addProperty("create_time", f.order.get("create_time").getAsLong());
            refund.add("logs", new JsonArray());
            fill(refund, f, request);
            log(refund, "买家", "发起了" + (refund.get("refund_type").getAsInt() == 1 ? "仅退款" : "退货退款") + "申请，退款金额￥"
                    + refund.get("refund_money").getAsString() + "，原因：" + refund.get("reason_desc").getAsString());
            f.order.add("refund", refund);
            setStatus(f, refund, 1);
            return new JsonObject();
        });
        server.routes.put("api/newRefund/edit", request -> {
            Found f = refund(request);
            if (status(f.refund) != 2) {
                throw new AppServer.ApiException(2, "当前状态不能修改申请");
            }
            if (f.goods == null) {
                throw new AppServer.ApiException(2, "订单商品不存在");
            }
            fill(f.refund, f, request);
            log(f.refund, "买家", "修改了退款申请，退款金额￥" + f.refund.get("refund_money").getAsString());
            setStatus(f, f.refund, 1);
            return new JsonObject();
        });
        server.routes.put("api/newRefund/detail", request -> detail(refund(request)));
        server.routes.put("api/newRefund/cancel", request -> {
            Found f = refund(request);
            int status = status(f.refund);
            if (status < 1 || status > 7) {
                throw new AppServer.ApiException(2, "当前状态不能取消");
            }
            log(f.refund, "买家", "取消了退款申请");
            setStatus(f, f.refund, -1);
            return new JsonObject();
        });
        server.routes.put("api/newRefund/platformIntervene", request -> {
            Found f = refund(request);
            String remark = remark(request);
            if (f.refund.has("third_in")) {
                throw new AppServer.ApiException(2, "平台已介入，请耐心等待~");
            }
            if (status(f.refund) != 2) {
                throw new AppServer.ApiException(2, "卖家拒绝后才能申请平台介入");
            }
            f.refund.addProperty("third_in", 1);
            log(f.refund, "买家", "申请平台介入：" + remark + voucherNote(request));
            setStatus(f, f.refund, 5);
            return new JsonObject();
        });
        server.routes.put("api/newRefund/proof", request -> {
            Found f = refund(request);
            String remark = remark(request);
            if (status(f.refund) != 6) {
                throw new AppServer.ApiException(2, "当前无需提供证明");
            }
            log(f.refund, "买家", "提交了证明资料：" + remark + voucherNote(request));
            setStatus(f, f.refund, 5);
            return new JsonObject();
        });
    }

    /** The seller refuses the waiting refund of order goods id, saying why. */
    public void sellerRefuse(String id, String reason) {
        Found f = find(id);
        log(f.refund, "卖家", reason);
        setStatus(f, f.refund, 2);
    }

    /** The platform, having stepped in, asks the buyer for proof. */
    public void platformAskProof(String id) {
        Found f = find(id);
        log(f.refund, "平台", "请买家提供证明资料");
        setStatus(f, f.refund, 6);
    }

    /** Whether id names a refund of this family: an order goods' id with its refund. */
    boolean isRefund(String id) {
        Found f = find(id);
        return f != null && f.goods != null && f.refund != null;
    }

    /**
     * The goods of the user's refund (its id as order_id) sent back, once the seller agreed to
     * the return (status 3): the seller waits for them (4).
     */
    void sendBack(AppServer.Request request, JsonObject logistics, String message) throws AppServer.ApiException {
        Found f = find(request.required("order_id"));
        if (!f.order.get("user_id").getAsString().equals(request.user().get("user_id").getAsString())) {
            throw new AppServer.ApiException(2, "售后单不存在");
        }
        expire(f);
        if (status(f.refund) != 3) {
            throw new AppServer.ApiException(2, "当前状态不能填写退货物流");
        }
        logistics.addProperty("send_time", System.currentTimeMillis() / 1000);
        f.refund.add("return_logistics", logistics);
        log(f.refund, "买家", message);
        setStatus(f, f.refund, 4);
    }

    /**
     * The parcel the user's refund (its id as order_id) sent back; null when order_id names no
     * refund of this family.
     */
    JsonObject returnParcel(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("order_id");
        if (!isRefund(id)) {
            return null;
        }
        Found f = find(id);
        if (!f.order.get("user_id").getAsString().equals(request.user().get("user_id").getAsString())) {
            throw new AppServer.ApiException(2, "售后单不存在");
        }
        if (!f.refund.has("return_logistics")) {
            throw new AppServer.ApiException(2, "买家暂未退货，暂无物流信息");
        }
        return f.refund.getAsJsonObject("return_logistics");
    }

    /** An order, one of its goods (null when none has the id) and the order's refund. */
    private static class Found {
        String id;
        JsonObject order;
        JsonObject goods;
        JsonObject refund;
    }

    private Found find(String id) {
        for (JsonObject order : server.order.orders) {
            Found f = new Found();
            f.id = id;
            f.order = order;
            if (order.has("goods_list")) {
                for (JsonElement g : order.getAsJsonArray("goods_list")) {
                    if (g.getAsJsonObject().has("id") && g.getAsJsonObject().get("id").getAsString().equals(id)) {
                        f.goods = g.getAsJsonObject();
                    }
                }
            }
            if (order.has("refund") && order.getAsJsonObject("refund").get("id").getAsString().equals(id)) {
                f.refund = order.getAsJsonObject("refund");
            }
            if (f.goods != null || f.refund != null) {
                return f;
            }
        }
        return null;
    }

    /** The user's own order goods of order_goods_id, its order paid. */
    private Found paidGoods(AppServer.Request request) throws AppServer.ApiException {
        Found f = own(request);
        if (f.goods == null) {
            throw new AppServer.ApiException(2, "订单商品不存在");
        }
        if (f.order.get("status").getAsInt() < 1) {
            throw new AppServer.ApiException(2, "订单未支付，不能申请退款");
        }
        return f;
    }

    /** The user's own refund of order_goods_id. */
    private Found refund(AppServer.Request request) throws AppServer.ApiException {
        Found f = own(request);
        if (f.refund == null) {
            throw new AppServer.ApiException(2, "售后单不存在");
        }
        expire(f);
        return f;
    }

    private Found own(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("order_goods_id");
        String user = request.user().get("user_id").getAsString();
        Found f = find(id);
        if (f == null || !f.order.get("user_id").getAsString().equals(user)) {
            throw new AppServer.ApiException(2, "订单商品不存在");
        }
        return f;
    }

    /** A refund the seller left unanswered past its time is agreed to. */
    private void expire(Found f) {
        if (status(f.refund) == 1 && f.refund.has("deadline") && f.refund.get("deadline").getAsLong() <= System.currentTimeMillis()) {
            boolean returnGoods = f.refund.has("refund_type") && f.refund.get("refund_type").getAsInt() == 2;
            log(f.refund, "系统", returnGoods ? "卖家超时未处理，系统自动同意，请寄回商品" : "卖家超时未处理，系统自动同意退款");
            setStatus(f, f.refund, returnGoods ? 3 : 8);
        }
    }

    /** Checks the application's fields and writes them on the refund. */
    private void fill(JsonObject refund, Found f, AppServer.Request request) throws AppServer.ApiException {
        int type = request.requiredInt("refund_type");
        if (type != 1 && type != 2) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "refund_type格式错误");
        }
        int cargo = cargo(request);
        String reasonId = request.required("reason_id");
        Object[] reason = null;
        for (Object[] r : REASONS[cargo - 1]) {
            if (r[0].equals(reasonId)) {
                reason = r;
            }
        }
        if (reason == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "退款原因不属于该货物状态");
        }
        String vouchers = request.fields.getOrDefault("vouchers", "");
        if ((Boolean) reason[2] && vouchers.isEmpty()) {
            throw new AppServer.ApiException(2, "请上传凭证");
        }
        int shipping = request.optInt("refund_shipping", 0);
        BigDecimal max = goodsMoney(f.goods).add(shipping == 1 && freightBack(f.order) ? freight(f.order) : BigDecimal.ZERO);
        BigDecimal money;
        try {
            money = new BigDecimal(request.required("refund_money"));
        } catch (NumberFormatException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "refund_money格式错误");
        }
        if (money.signum() <= 0 || money.compareTo(max) > 0) {
            throw new AppServer.ApiException(2, "退款金额需大于0且不超过￥" + max.toPlainString());
        }
        String describe = request.fields.getOrDefault("describe", "").trim();
        if (describe.length() < 2 || describe.length() > 150) {
            throw new AppServer.ApiException(2, "请填写退款说明（2-150字）");
        }
        refund.addProperty("refund_type", type);
        refund.addProperty("cargo_status", String.valueOf(cargo));
        refund.addProperty("cargo_desc", CARGO[cargo - 1]);
        refund.addProperty("reason_id", reasonId);
        refund.addProperty("reason_desc", (String) reason[1]);
        refund.addProperty("refund_money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        refund.addProperty("refund_shipping", shipping == 1 ? "1" : "0");
        refund.addProperty("describe", describe);
        refund.addProperty("vouchers", vouchers);
    }

    private JsonObject detail(Found f) {
        JsonObject r = f.refund;
        JsonObject goods = new JsonObject();
        goods.addProperty("id", f.id);
        goods.addProperty("refund_type", r.has("refund_type") ? r.get("refund_type").getAsInt() : 1);
        goods.addProperty("refund_status", status(r));
        goods.addProperty("refund_shipping", str(r, "refund_shipping"));
        JsonArray logs = r.has("logs") ? r.getAsJsonArray("logs") : new JsonArray();
        if (logs.size() > 0) {
            JsonObject last = new JsonObject();
            last.add("message", logs.get(logs.size() - 1).getAsJsonObject().get("message"));
            goods.add("last_log", last);
        }
        goods.addProperty("goods_picture", str(r, "goods_picture"));
        goods.addProperty("goods_name", str(r, "goods_name"));
        goods.addProperty("sku_name", str(r, "sku_name"));
        goods.addProperty("price", str(r, "price"));
        goods.addProperty("num", r.has("num") ? r.get("num").getAsInt() : 1);
        long left = status(r) == 1 && r.has("deadline") ? (r.get("deadline").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
        goods.addProperty("lastTime", Math.max(0, left));
        JsonObject refund = new JsonObject();
        for (String key : new String[]{"refund_money", "describe", "cargo_desc", "reason_desc", "vouchers", "cargo_status", "reason_id"}) {
            refund.addProperty(key, str(r, key));
        }
        JsonObject data = new JsonObject();
        data.add("order_goods", goods);
        data.add("refund", refund);
        data.add("logs", logs);
        return data;
    }

    /** Sets the refund's status on the refund and on its goods row; status 1 starts the seller's time. */
    private static void setStatus(Found f, JsonObject refund, int status) {
        refund.addProperty("refund_status", status);
        if (status == 1) {
            refund.addProperty("deadline", System.currentTimeMillis() + SELLER_ANSWER_MILLIS);
        }
        if (f.goods != null) {
            f.goods.addProperty("refund_status", status);
            if (refund.has("refund_type")) {
                f.goods.add("refund_type", refund.get("refund_type"));
            }
        }
    }

    private static void log(JsonObject refund, String who, String message) {
        if (!refund.has("logs")) {
            refund.add("logs", new JsonArray());
        }
        JsonObject log = new JsonObject();
        log.addProperty("who", who);
        log.addProperty("message", message);
        log.addProperty("time", System.currentTimeMillis() / 1000);
        refund.getAsJsonArray("logs").add(log);
    }

    private static int status(JsonObject refund) {
        return refund.has("refund_status") ? refund.get("refund_status").getAsInt() : 0;
    }

    private static int cargo(AppServer.Request request) throws AppServer.ApiException {
        int cargo = request.requiredInt("cargo_status");
        if (cargo < 1 || cargo > 3) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "cargo_status格式错误");
        }
        return cargo;
    }

    private static String remark(AppServer.Request request) throws AppServer.ApiException {
        String remark = request.fields.getOrDefault("remark", "").trim();
        if (remark.length() < 2 || remark.length() > 150) {
            throw new AppServer.ApiException(2, "请填写说明（2-150字）");
        }
        return remark;
    }

    private static String voucherNote(AppServer.Request request) {
        return request.fields.getOrDefault("voucher", "").isEmpty() ? "" : "（附凭证）";
    }

    /** The freight may be asked back while the order is not shipped. */
    private static boolean freightBack(JsonObject order) {
        return order.get("status").getAsInt() == 1 && freight(order).signum() > 0;
    }

    private static BigDecimal freight(JsonObject order) {
        return order.has("post_fee") ? new BigDecimal(order.get("post_fee").getAsString()).setScale(2) : new BigDecimal("0.00");
    }

    private static BigDecimal goodsMoney(JsonObject goods) {
        return new BigDecimal(goods.has("unit_price") ? goods.get("unit_price").getAsString() : "0")
                .multiply(BigDecimal.valueOf(goods.has("buy_num") ? goods.get("buy_num").getAsInt() : 1)).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
