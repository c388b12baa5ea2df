/*
 * Part of the server stand-in (see AppServer): the refunds of live orders (goods_type 1) and shop
 * orders (goods_type 3) kept in OrderApi.orders. An order's refund state is on the order:
 * refund_status (0 none, 1 waiting for the seller, 2 to change, 3 to send the goods back, 4 the
 * seller to receive them, 5 refunded, -1 refused), refund_type (1 refund only, 2 return and
 * refund), third_in (set by api/order/applyThirdIn), and the refund asked for in refund (which
 * also puts the order in the after-sale lists): money, remark, goods state, reason, vouchers,
 * the seller's deadline, the refusal, the return logistics and the steps. The seller is not
 * here: when its time (agreeSeconds) runs out a refund is agreed to; seller() plays the seller.
 * Also the live order as the refund pages read it, the reasons by goods state and the logistics
 * companies.
 */
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class RefundApi {

    /** Live goods states and their reasons: id, name, whether a voucher is needed. */
    private static final Map<String, String[][]> LIVE_REASONS = new LinkedHashMap<>();
    /** Shop goods states (cargo_status) and their reasons. */
    private static final Map<String, String[][]> CUSTOM_REASONS = new LinkedHashMap<>();
    private static final Map<String, String> CARGO_TEXT = new LinkedHashMap<>();
    private static final String[][] COMPANIES = {{"SF", "顺丰速运"}, {"ZTO", "中通快递"}, {"YTO", "圆通速递"}, {"YD", "韵达快递"}};

    static {
        String[][] notSent = {{"11", "不想要了", "0"}, {"12", "拍错了/多拍了", "0"}, {"13", "卖家缺货", "0"}};
        String[][] onTheWay = {{"21", "快递一直未送达", "0"}, {"22", "不想要了", "0"}};
        String[][] received = {{"31", "商品破损", "1"}, {"32", "商品与描述不符", "1"}, {"33", "不想要了", "0"}};
        LIVE_REASONS.put("refundWaitSellerSend", notSent);
        LIVE_REASONS.put("refundWaitBuyerReceive", onTheWay);
        LIVE_REASONS.put("refundBuyerReceived", received);
        LIVE_REASONS.put("aftersaleBuyerNotReceived", onTheWay);
        LIVE_REASONS.put("aftersaleBuyerReceived", received);
        CUSTOM_REASONS.put("1", notSent);
        CUSTOM_REASONS.put("2", onTheWay);
        CUSTOM_REASONS.put("3", received);
        CARGO_TEXT.put("1", "售中等待卖家发货");
        CARGO_TEXT.put("2", "售中等待买家收货");
        CARGO_TEXT.put("3", "售中已收货");
    }

    private final AppServer server;
    /** The seconds the seller has to answer a refund before it is agreed to. */
    public volatile long agreeSeconds;

    RefundApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/refund/reasons", request -> reasons(order(request, 1), LIVE_REASONS, request.required("goods_status")));
        server.routes.put("api/refund/customReasons", request -> reasons(order(request, 3), CUSTOM_REASONS, request.required("cargo_status")));
        server.routes.put("api/refund/apply", this::applyLive);
        server.routes.put("api/refund/customApply", this::applyCustom);
        server.routes.put("api/refund/aliRefundInfo", request -> aliRefundInfo(refunded(order(request, 1))));
        server.routes.put("api/refund/aliRefundProgress", request -> aliRefundProgress(refunded(order(request, 1))));
        server.routes.put("api/refund/customDetails", request -> customDetails(refunded(order(request, 3))));
        server.routes.put("api/refund/cancel", this::cancel);
        server.routes.put("api/refund/returnLogistics", this::returnLogistics);
        server.routes.put("api/logistics/companyList", request -> {
            String keyword = request.fields.getOrDefault("keyword", "");
            JsonArray list = new JsonArray();
            for (String[] company : COMPANIES) {
                if (company[1].contains(keyword) || company[0].equalsIgnoreCase(keyword)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("companyNo", company[0]);
                    c.addProperty("companyName", company[1]);
                    list.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** Puts the seller's time back to three days. */
    public void reset() {
        agreeSeconds = 3 * 86400;
    }

    /**
     * The seller's answer to the order's refund: status 2 (change it), 3 (send the goods back),
     * 5 (refunded) or -1 (refused), with the reason of a refusal.
     */
    public void seller(String orderId, int status, String rejectReason) {
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(orderId) && order.has("refund")) {
                order.getAsJsonObject("refund").addProperty("reject_reason", rejectReason == null ? "" : rejectReason);
                setStatus(order, status, status == 2 || status == -1 ? "卖家拒绝：" + rejectReason : null);
            }
        }
    }

    /** The signed-in user's order of order_id, of the goods type (0: either). */
    private JsonObject order(AppServer.Request request, int goodsType) throws AppServer.ApiException {
        String id = request.required("order_id");
        String user = request.user().get("user_id").getAsString();
        for (JsonObject order : server.order.orders) {
            if (order.get("order_id").getAsString().equals(id) && order.get("user_id").getAsString().equals(user)
                    && (goodsType == 0 || order.get("goods_type").getAsInt() == goodsType)) {
                agreeIfLate(order);
                return order;
            }
        }
        throw new AppServer.ApiException(2, "订单不存在");
    }

    private static JsonObject refunded(JsonObject order) throws AppServer.ApiException {
        if (!order.has("refund") || status(order) == 0) {
            throw new AppServer.ApiException(2, "该订单没有退款申请");
        }
        return order;
    }

    private static int status(JsonObject order) {
        return order.has("refund_status") ? order.get("refund_status").getAsInt() : 0;
    }

    /** A refund the seller let run out is agreed to: refunded, or the goods to be sent back. */
    private void agreeIfLate(JsonObject order) {
        if (status(order) == 1 && order.has("refund")
                && order.getAsJsonObject("refund").get("deadline").getAsLong() <= System.currentTimeMillis() / 1000) {
            setStatus(order, order.get("refund_type").getAsInt() == 1 ? 5 : 3, "卖家超时未处理，系统自动同意");
        }
    }

    private static final String[] STATUS_TEXT = {"退款失败", "未申请退款", "退款中，等待卖家同意", "退款中，等待买家修改",
            "退款中，等待买家退货", "退款中，等待卖家确认收货", "退款成功"};

    private static String statusText(int status) {
        return STATUS_TEXT[status + 1];
    }

    private static void setStatus(JsonObject order, int status, String note) {
        order.addProperty("refund_status", status);
        JsonObject refund = order.getAsJsonObject("refund");
        log(refund, statusText(status), note);
    }

    private static void log(JsonObject refund, String title, String content) {
        JsonObject step = new JsonObject();
        step.addProperty("title", title);
        step.addProperty("content", content == null ? "" : content);
        step.addProperty("time", System.currentTimeMillis() / 1000);
        refund.getAsJsonArray("log").add(step);
    }

    private static Object reasons(JsonObject order, Map<String, String[][]> table, String state) throws AppServer.ApiException {
        String[][] reasons = table.get(state);
        if (reasons == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "货物状态错误");
        }
        JsonArray list = new JsonArray();
        for (String[] reason : reasons) {
            JsonObject r = new JsonObject();
            r.addProperty("id", reason[0]);
            r.addProperty("name", reason[1]);
            r.addProperty("need_voucher", Integer.parseInt(reason[2]));
            r.addProperty("refund_money", order.get("order_amount").getAsString());
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String[] reason(Map<String, String[][]> table, String state, String reasonId) throws AppServer.ApiException {
        String[][] reasons = table.get(state);
        if (reasons == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择货物状态");
        }
        for (String[] reason : reasons) {
            if (reason[0].equals(reasonId)) {
                return reason;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择退款原因");
    }

    private Object applyLive(AppServer.Request request) throws AppServer.ApiException {
        JsonObject order = order(request, 1);
        String type = request.required("refund_type");
        if (!type.equals("refund") && !type.equals("returnRefund")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "refund_type格式错误");
        }
        String state = request.required("goods_status");
        String[] reason = reason(LIVE_REASONS, state, request.required("reason_id"));
        JsonObject refund = startRefund(order, type.equals("refund") ? 1 : 2, reason, request, order.get("order_amount").getAsString());
        refund.addProperty("cargo_status", state);
        refund.addProperty("cargo_desc", state);
        return new JsonObject();
    }

    private Object applyCustom(AppServer.Request request) throws AppServer.ApiException {
        JsonObject order = order(request, 3);
        int type = request.requiredInt("refund_type");
        if (type != 1 && type != 2) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "refund_type格式错误");
        }
        String cargo = request.required("cargo_status");
        String[] reason = reason(CUSTOM_REASONS, cargo, request.required("reason_id"));
        BigDecimal money;
        try {
            money = new BigDecimal(request.required("refund_money").trim());
        } catch (NumberFormatException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "退款金额格式错误");
        }
        if (money.signum() <= 0 || money.compareTo(new BigDecimal(order.get("order_amount").getAsString())) > 0) {
            throw new AppServer.ApiException(2, "退款金额不能超过订单金额");
        }
        JsonObject refund = startRefund(order, type, reason, request, money.toPlainString());
        refund.addProperty("cargo_status", cargo);
        refund.addProperty("cargo_desc", CARGO_TEXT.get(cargo));
        return new JsonObject();
    }

    /** A new refund (none, or the last refused) or the change of one the seller sent back (2). */
    private JsonObject startRefund(JsonObject order, int type, String[] reason, AppServer.Request request, String money) throws AppServer.ApiException {
        int orderStatus = order.get("status").getAsInt();
        if (orderStatus < 1) {
            throw new AppServer.ApiException(2, "订单未支付，不能退款");
        }
        int status = status(order);
        if (status != 0 && status != 2 && status != -1) {
            throw new AppServer.ApiException(2, "退款处理中，请勿重复申请");
        }
        String describe = request.required("describe").trim();
        if (describe.length() < 2 || describe.length() > 150) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请填写退款说明（2-150字）");
        }
        String vouchers = request.fields.getOrDefault("vouchers", "");
        if (reason[2].equals("1") && vouchers.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请上传图片");
        }
        JsonObject refund = status == 2 && order.has("refund") ? order.getAsJsonObject("refund") : new JsonObject();
        if (!refund.has("log")) {
            JsonObject goods = order.getAsJsonArray("goods_list").get(0).getAsJsonObject();
            refund.addProperty("id", server.order.nextId());
            refund.addProperty("order_no", order.get("order_id").getAsString());
            refund.add("goods_name", goods.get("goods_name"));
            refund.addProperty("goods_picture", goods.has("goods_picture") ? goods.get("goods_picture").getAsString() : "");
            refund.add("price", goods.get("unit_price"));
            refund.add("num", goods.get("buy_num"));
            refund.addProperty("create_time", System.currentTimeMillis() / 1000);
            refund.add("log", new JsonArray());
        }
        refund.addProperty("refund_money", money);
        refund.addProperty("describe", describe);
        refund.addProperty("reason_id", reason[0]);
        refund.addProperty("reason_desc", reason[1]);
        JsonArray list = new JsonArray();
        for (String url : vouchers.split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        refund.add("vouchers", list);
        refund.addProperty("type", type);
        refund.addProperty("reject_reason", "");
        order.add("refund", refund);
        order.addProperty("refund_type", type);
        order.remove("third_in");
        setStatus(order, 1, status == 2 ? "买家修改了退款申请" : "买家发起退款申请：" + reason[1]);
        refund.addProperty("deadline", System.currentTimeMillis() / 1000 + agreeSeconds);
        return refund;
    }

    private Object cancel(AppServer.Request request) throws AppServer.ApiException {
        JsonObject order = refunded(order(request, 0));
        int status = status(order);
        if (status < 1 || status > 3) {
            throw new AppServer.ApiException(2, "当前状态不能撤销申请");
        }
        order.addProperty("refund_status", 0);
        order.remove("refund");
        order.remove("third_in");
        return new JsonObject();
    }

    /** The goods sent back: the number and a listed company; shop orders also send the mobile in Base64. */
    private Object returnLogistics(AppServer.Request request) throws AppServer.ApiException {
        // The new refund family's detail sends its refund's id, an order goods' id, as order_id.
        boolean newFamily = server.newRefund.isRefund(request.required("order_id"));
        JsonObject order = newFamily ? null : refunded(order(request, 0));
        if (!newFamily && status(order) != 3) {
            throw new AppServer.ApiException(2, "当前状态不能填写退货物流");
        }
        String number = request.required("logistics_no").trim();
        if (number.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请填写物流单号");
        }
        String companyNo = request.required("company_no");
        String companyName = null;
        for (String[] company : COMPANIES) {
            if (company[0].equals(companyNo)) {
                companyName = company[1];
            }
        }
        if (companyName == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择物流公司");
        }
        JsonObject logistics = new JsonObject();
        logistics.addProperty("company_no", companyNo);
        logistics.addProperty("company_name", companyName);
        logistics.addProperty("logistics_no", number);
        if (request.fields.containsKey("mobile")) {
            try {
                logistics.addProperty("mobile", new String(Base64.getDecoder().decode(request.fields.get("mobile").trim()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "mobile格式错误");
            }
        }
        logistics.addProperty("remark", request.fields.getOrDefault("remark", ""));
        logistics.addProperty("vouchers", request.fields.getOrDefault("vouchers", ""));
        if (newFamily) {
            server.newRefund.sendBack(request, logistics, "买家已退货：" + companyName + " " + number);
            return new JsonObject();
        }
        JsonObject refund = order.getAsJsonObject("refund");
        refund.add("return_logistics", logistics);
        setStatus(order, 4, "买家已退货：" + companyName + " " + number);
        return new JsonObject();
    }

    private static long secondsLeft(JsonObject order) {
        if (status(order) != 1) {
            return 0;
        }
        return Math.max(0, order.getAsJsonObject("refund").get("deadline").getAsLong() - System.currentTimeMillis() / 1000);
    }

    private static boolean sendBack(JsonObject order) {
        int status = status(order);
        return status == 3 || status == 4;
    }

    private static Object aliRefundInfo(JsonObject order) {
        JsonObject refund = order.getAsJsonObject("refund");
        JsonObject data = new JsonObject();
        data.addProperty("refund_status", status(order));
        data.addProperty("refund_time_out", secondsLeft(order));
        if (sendBack(order)) {
            data.addProperty("sellerRealName", "售后部");
            data.addProperty("sellerMobile", "13800000000");
            data.addProperty("sellerReceiveAddress", "浙江省杭州市西湖区文三路100号");
        }
        data.addProperty("assuranceInfo", "卖家超时未处理，系统将自动同意退款");
        data.add("applyReason", refund.get("reason_desc"));
        data.add("apply_time", refund.get("create_time"));
        data.add("refund_money", refund.get("refund_money"));
        data.add("id", refund.get("id"));
        data.add("goods_list", order.get("goods_list"));
        return data;
    }

    private static Object aliRefundProgress(JsonObject order) {
        JsonObject refund = order.getAsJsonObject("refund");
        JsonObject data = new JsonObject();
        data.add("order_sn", order.get("order_id"));
        data.addProperty("refund_text", statusText(status(order)));
        data.addProperty("pay_method_text", "原路退回");
        data.add("refund_money", refund.get("refund_money"));
        data.add("list", refund.get("log"));
        return data;
    }

    private static Object customDetails(JsonObject order) {
        JsonObject refund = order.getAsJsonObject("refund");
        int status = status(order);
        JsonObject data = new JsonObject();
        data.addProperty("refund_status", status);
        data.addProperty("refund_status_text", statusText(status));
        data.add("reject_reason", refund.get("reject_reason"));
        data.add("order_status", order.get("status"));
        data.add("refund_type", order.get("refund_type"));
        data.addProperty("third_in", order.has("third_in") ? order.get("third_in").getAsInt() : 0);
        data.addProperty("lasttime", secondsLeft(order));
        data.addProperty("shop_chat_url", "");
        data.add("order_money", order.get("order_amount"));
        data.add("order_no", order.get("order_id"));
        data.addProperty("out_trade_no", "T" + order.get("order_id").getAsString());
        JsonArray goods = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods_list")) {
            JsonObject g = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("goods_id", g.has("goods_id") ? g.get("goods_id") : g.get("id"));
            row.addProperty("goods_picture", g.has("goods_picture") ? g.get("goods_picture").getAsString() : "");
            row.add("goods_name", g.get("goods_name"));
            row.add("sku_name", g.get("spec_name"));
            row.add("unit_price", g.get("unit_price"));
            row.add("buy_num", g.get("buy_num"));
            goods.add(row);
        }
        data.add("goods", goods);
        JsonArray log = new JsonArray();
        JsonArray steps = refund.getAsJsonArray("log");
        for (int i = steps.size() - 1; i >= 0; i--) {
            log.add(steps.get(i));
        }
        data.add("refund_log", log);
        if (sendBack(order)) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_man", "售后部");
            shop.addProperty("shop_tel", "13800000000");
            shop.addProperty("shop_city", "浙江省杭州市");
            shop.addProperty("shop_address", "西湖区文三路100号");
            data.add("shop", shop);
        }
        JsonObject r = new JsonObject();
        for (String key : new String[]{"refund_money", "describe", "cargo_desc", "reason_desc", "vouchers", "type", "cargo_status", "reason_id"}) {
            r.add(key, refund.get(key));
        }
        r.add("createtime", refund.get("create_time"));
        r.addProperty("refund_tips", status == 5 ? "退款将原路退回，1-3个工作日到账" : status == 3 ? "请在7天内寄回商品并填写退货物流" : "");
        data.add("refund", r);
        return data;
    }
}
