// Part of the stand-in for the watch backend: recharge. Packages per watch model, orders, merchant
// membership codes and referral codes. Nothing here pays: every order stays unpaid (orderState 1)
// until a test's own call to markPaid, which then credits the watch as the real payment would.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class RechargeEndpoints implements BackendStandIn.Area {
    static final int UNPAID = 1, PAID = 2, ABANDONED = 4;
    static final int UNPAID_ORDER_EXISTS = 1160103;

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceModelId, enable, [memberName], [platformFeeTypeId], page, pageSize} -> the packages
        // of that model, as kept in store.platformFees
        server.on("/page_platformFee", (account, body) -> {
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.platformFees) {
                for (JsonObject fee : store.platformFees) {
                    if (!matches(fee, body, "deviceModelId") || !matches(fee, body, "memberName")
                            || !matches(fee, body, "platformFeeTypeId")) continue;
                    if (body.has("enable") && fee.has("enable") && fee.get("enable").getAsBoolean() != body.get("enable").getAsBoolean()) continue;
                    found.add(fee);
                }
            }
            return BackendStandIn.page(found, body);
        });

        // {paymentContentId, deviceIds, wayCode, [orderType], [channel]} -> {payOrderId, payData};
        // an unpaid order of the account already open is error 1160103
        server.on("/create_device_order", (account, body) -> {
            JsonObject order = openOrder(store, account, text(body, "paymentContentId"), body.getAsJsonArray("deviceIds"),
                    text(body, "wayCode"), body.has("orderType") ? body.get("orderType").getAsInt() : null);
            JsonObject answer = new JsonObject();
            answer.addProperty("payOrderId", order.get("payOrderId").getAsString());
            answer.addProperty("payData", order.get("payData").getAsString());
            return answer;
        });

        // {[deviceNumber], [orderState], [orderTypes], page, pageSize} -> the account's orders, newest first
        server.on("/paging_query_device_order", (account, body) -> {
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.orders) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    JsonObject order = store.orders.get(i);
                    if (!order.get("userId").getAsString().equals(account.userId)) continue;
                    if (body.has("deviceNumber") && !body.get("deviceNumber").getAsString().isEmpty()
                            && !order.get("deviceNumber").getAsString().equals(body.get("deviceNumber").getAsString())) continue;
                    if (body.has("orderState") && order.get("orderState").getAsInt() != body.get("orderState").getAsInt()) continue;
                    if (body.has("orderTypes") && !ints(body.getAsJsonArray("orderTypes")).contains(
                            order.has("orderType") ? order.get("orderType").getAsInt() : null)) continue;
                    found.add(order);
                }
            }
            return BackendStandIn.page(found, body);
        });

        // {payOrderId} -> the order
        server.on("/get_device_order", (account, body) -> order(store, account, text(body, "payOrderId")));

        // {payOrderId} -> an unpaid order is abandoned (orderState 4)
        server.on("/abandon_device_order", (account, body) -> {
            JsonObject order = order(store, account, text(body, "payOrderId"));
            synchronized (store.orders) {
                if (order.get("orderState").getAsInt() != UNPAID) throw new BackendStandIn.ApiError(400, 400, "订单不可取消");
                order.addProperty("orderState", ABANDONED);
            }
            return order;
        });

        // {iccid} -> the card as store.simCards keeps it: {sim, expiredTime, packageList}; the
        // XiaJun carrier's service knows only its own cards (supplier "XiaJun"), the app then asks the general one
        server.on("/get_sim_card_info_XiaJun", (account, body) -> {
            JsonObject card = simCard(store, account, body);
            if (!card.has("supplier") || !"XiaJun".equals(card.get("supplier").getAsString())) {
                throw new BackendStandIn.ApiError(400, 1210101, "非该运营商的卡");
            }
            return card;
        });
        server.on("/get_sim_card_info", (account, body) -> simCard(store, account, body));

        // {iccid} -> {basicsePackage, speedPackage}: the SIM packages (platformFeeTypeId "sim-basic" /
        // "sim-speed") of the card's watch model
        server.on("/get_sim_card_package", (account, body) -> {
            simCard(store, account, body);
            Store.Device device = deviceOfIccid(store, account, text(body, "iccid"));
            String model = device.detail.has("deviceModel") ? device.detail.getAsJsonObject("deviceModel").get("id").getAsString() : "";
            JsonObject answer = new JsonObject();
            answer.add("basicsePackage", new JsonArray());
            answer.add("speedPackage", new JsonArray());
            synchronized (store.platformFees) {
                for (JsonObject fee : store.platformFees) {
                    if (!fee.has("deviceModelId") || !fee.get("deviceModelId").getAsString().equals(model)) continue;
                    String type = fee.has("platformFeeTypeId") ? fee.get("platformFeeTypeId").getAsString() : "";
                    if (type.equals("sim-basic")) answer.getAsJsonArray("basicsePackage").add(fee);
                    if (type.equals("sim-speed")) answer.getAsJsonArray("speedPackage").add(fee);
                }
            }
            return answer;
        });

        // {iccid, time "yyyyMM"} -> {time: MB used that month}, from the card's "flow" {yyyyMM: MB}; 0 for a month with none
        server.on("/get_sim_card_flow_by_month", (account, body) -> {
            JsonObject card = simCard(store, account, body);
            String month = text(body, "time");
            JsonObject answer = new JsonObject();
            JsonObject flow = card.has("flow") ? card.getAsJsonObject("flow") : new JsonObject();
            answer.addProperty(month, flow.has(month) ? flow.get(month).getAsDouble() : 0.0);
            return answer;
        });

        // {deviceId, code} -> a merchant code kept in store.membershipCodes, used once, credits the watch
        server.on("/use_membership_code", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            String code = text(body, "code");
            JsonObject grant = store.membershipCodes.get(code);
            if (grant == null) throw new BackendStandIn.ApiError(400, 400, "兑换码不存在");
            synchronized (grant) {
                if (grant.has("usedBy")) throw new BackendStandIn.ApiError(400, 400, "兑换码已被使用");
                grant.addProperty("usedBy", device.id);
            }
            credit(device, grant);
            return device.toJson();
        });

        // {deviceId} -> {recommend_code}: the watch's own referral code, made once and kept
        server.on("/query_recommend_code", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            String code = store.recommendCodes.computeIfAbsent(device.id, id -> "R" + id);
            JsonObject answer = new JsonObject();
            answer.addProperty("recommend_code", code);
            return answer;
        });

        // {deviceId, recommended_code} -> another watch's referral code gives this one the
        // platinum days kept in store.referralGrant, once per watch
        server.on("/recommended_gifts", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            String code = text(body, "recommended_code");
            String owner = null;
            for (java.util.Map.Entry<String, String> e : store.recommendCodes.entrySet()) {
                if (e.getValue().equals(code)) owner = e.getKey();
            }
            if (owner == null) throw new BackendStandIn.ApiError(400, 400, "推荐码不存在");
            if (owner.equals(device.id)) throw new BackendStandIn.ApiError(400, 400, "不能使用自己的推荐码");
            if (store.referralsUsed.putIfAbsent(device.id, code) != null) throw new BackendStandIn.ApiError(400, 400, "该设备已兑换过");
            credit(device, store.referralGrant);
            return device.toJson();
        });
    }

    /**
     * Opens an unpaid order of the account for the package and watches (also what a test calls for
     * an order made elsewhere, e.g. on a phone with WeChat); an unpaid one already open is error 1160103.
     */
    public static JsonObject openOrder(Store store, Store.Account account, String paymentContentId, JsonArray deviceIds,
                                       String wayCode, Integer orderType) {
        JsonObject fee = fee(store, paymentContentId);
        if (deviceIds == null || deviceIds.size() == 0) throw new BackendStandIn.ApiError(400, 400, "deviceIds is required");
        synchronized (store.orders) {
            for (JsonObject order : store.orders) {
                if (order.get("userId").getAsString().equals(account.userId) && order.get("orderState").getAsInt() == UNPAID) {
                    throw new BackendStandIn.ApiError(400, UNPAID_ORDER_EXISTS, "存在未支付的订单");
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("payOrderId", "P" + store.newId());
            order.addProperty("userId", account.userId);
            order.addProperty("paymentContentId", fee.get("id").getAsString());
            order.addProperty("paymentContentName", fee.get("name").getAsString());
            // a SIM package (named by its packageId) is priced in yuan, the other fees in cents
            long unitPrice = fee.has("packageId") ? Math.round(fee.get("price").getAsDouble() * 100) : fee.get("price").getAsLong();
            order.addProperty("unitPrice", unitPrice);
            for (String key : new String[]{"platformFeeTypeId", "platformFeeTypeName", "memberName", "orderType"}) {
                if (fee.has(key)) order.add(key, fee.get(key));
            }
            if (orderType != null) order.addProperty("orderType", orderType);
            order.addProperty("wayCode", wayCode);
            order.addProperty("orderState", UNPAID);
            order.addProperty("createTime", System.currentTimeMillis());
            JsonArray devices = new JsonArray();
            for (JsonElement id : deviceIds) {
                // the SIM flow names its watch by the card's ICCID
                Store.Device device = store.devices.containsKey(id.getAsString())
                        ? CommandEndpoints.owned(store, account, id.getAsString()) : deviceOfIccid(store, account, id.getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("deviceId", device.id);
                d.addProperty("deviceNumber", device.deviceNumber);
                devices.add(d);
            }
            order.add("devices", devices);
            order.addProperty("amount", unitPrice * devices.size());
            order.addProperty("deviceNumber", devices.get(0).getAsJsonObject().get("deviceNumber").getAsString());
            order.addProperty("payData", payData(order));
            store.orders.add(order);
            return order;
        }
    }

    /** A test's own call: the order is paid and the watch credited with its package. */
    public static JsonObject markPaid(Store store, String payOrderId) {
        JsonObject order = null;
        synchronized (store.orders) {
            for (JsonObject o : store.orders) if (o.get("payOrderId").getAsString().equals(payOrderId)) order = o;
            if (order == null || order.get("orderState").getAsInt() != UNPAID) throw new IllegalStateException("no unpaid order " + payOrderId);
            order.addProperty("orderState", PAID);
            order.addProperty("payTime", System.currentTimeMillis());
            JsonObject fee = fee(store, order.get("paymentContentId").getAsString());
            for (JsonElement d : order.getAsJsonArray("devices")) {
                JsonObject after = d.getAsJsonObject();
                Store.Device device = store.devices.get(after.get("deviceId").getAsString());
                credit(device, fee);
                JsonObject detail = device.toJson();
                for (String key : new String[]{"smsBalance", "phoneBalance", "baseMemberExpiredTime", "platinumMemberExpiredTime"}) {
                    if (detail.has(key)) after.add(key.replace("Balance", "AfterLimit").replace("ExpiredTime", "AfterTime"), detail.get(key));
                }
            }
        }
        return order;
    }

    /**
     * Credits a watch with a package or code: {memberName "基础版"/"铂金版", duration ms} extends
     * that membership from its current end (or now); smsLimit / phoneLimit add to the balances.
     */
    static void credit(Store.Device device, JsonObject grant) {
        synchronized (device.detail) {
            JsonObject detail = device.detail;
            String member = grant.has("memberName") ? grant.get("memberName").getAsString() : "";
            String prefix = "基础版".equals(member) ? "baseMember" : "铂金版".equals(member) ? "platinumMember" : null;
            if (prefix != null && grant.has("duration")) {
                long now = System.currentTimeMillis();
                long end = detail.has(prefix + "ExpiredTime") ? detail.get(prefix + "ExpiredTime").getAsLong() : 0;
                detail.addProperty(prefix + "ExpiredTime", Math.max(end, now) + grant.get("duration").getAsLong());
                detail.addProperty(prefix + "IsExpired", false);
            }
            if (prefix == null && grant.has("timeLimit")) {
                long now = System.currentTimeMillis();
                long end = detail.has("serviceExpireTime") ? detail.get("serviceExpireTime").getAsLong() : 0;
                detail.addProperty("serviceExpireTime", Math.max(end, now) + grant.get("timeLimit").getAsLong() * 86400000L);
            }
            if (grant.has("smsLimit")) detail.addProperty("smsBalance", balance(detail, "smsBalance") + grant.get("smsLimit").getAsLong());
            if (grant.has("phoneLimit")) detail.addProperty("phoneBalance", balance(detail, "phoneBalance") + grant.get("phoneLimit").getAsLong());
        }
    }

    private static long balance(JsonObject detail, String key) {
        return detail.has(key) ? detail.get(key).getAsLong() : 0;
    }

    /** What the pay SDK is handed: WeChat's pay request as JSON, Alipay's order string. */
    private static String payData(JsonObject order) {
        String id = order.get("payOrderId").getAsString();
        if ("WX_APP".equals(order.get("wayCode").getAsString())) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerId", "stand-in");
            wx.addProperty("prepayId", id);
            wx.addProperty("nonceStr", id);
            wx.addProperty("timeStamp", String.valueOf(order.get("createTime").getAsLong() / 1000));
            wx.addProperty("packageValue", "Sign=WXPay");
            // The sign is left empty here, whereas a real WeChat app pay request carries a
            // signature computed over these fields.
            wx.addProperty("sign", "");
            return wx.toString();
        }
        // This Alipay order string holds only these three plain parameters, whereas the order
        // string the Alipay SDK takes is signed and carries the app and method fields, with these
        // values inside biz_content.
        return "out_trade_no=" + id + "&total_amount=" + order.get("unitPrice").getAsLong() / 100.0
                + "&subject=" + order.get("paymentContentName").getAsString();
    }

    private static List<Integer> ints(JsonArray values) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement value : values) list.add(value.getAsInt());
        return list;
    }

    private static boolean matches(JsonObject fee, JsonObject body, String key) {
        if (!body.has(key) || body.get(key).getAsString().isEmpty()) return true;
        return fee.has(key) && fee.get(key).getAsString().equals(body.get(key).getAsString());
    }

    private static JsonObject fee(Store store, String id) {
        synchronized (store.platformFees) {
            for (JsonObject fee : store.platformFees) {
                // a SIM package is named by its numeric packageId
                if (fee.get("id").getAsString().equals(id) || fee.has("packageId") && fee.get("packageId").getAsString().equals(id)) return fee;
            }
        }
        throw new BackendStandIn.ApiError(400, 400, "套餐不存在");
    }

    private static JsonObject simCard(Store store, Store.Account account, JsonObject body) {
        String iccid = text(body, "iccid");
        deviceOfIccid(store, account, iccid);
        JsonObject card = store.simCards.get(iccid.toUpperCase());
        if (card == null) throw new BackendStandIn.ApiError(400, 1210101, "未查询到卡信息");
        return card;
    }

    /** The account's watch holding the card (ICCIDs compared without case). */
    private static Store.Device deviceOfIccid(Store store, Store.Account account, String iccid) {
        for (Store.Device device : store.devices.values()) {
            if (device.ownerId.equals(account.userId) && device.detail.has("iccid")
                    && device.detail.get("iccid").getAsString().equalsIgnoreCase(iccid)) return device;
        }
        throw new BackendStandIn.ApiError(403, 403, "无权操作该卡");
    }

    private static JsonObject order(Store store, Store.Account account, String payOrderId) {
        synchronized (store.orders) {
            for (JsonObject order : store.orders) {
                if (order.get("payOrderId").getAsString().equals(payOrderId)
                        && order.get("userId").getAsString().equals(account.userId)) return order;
            }
        }
        throw new BackendStandIn.ApiError(404, 404, "订单不存在");
    }
}
