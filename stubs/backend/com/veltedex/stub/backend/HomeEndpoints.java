// Part of the stand-in for the watch backend: the main screen and home tab (device models with
// their feature lists, marketing banners, the SIM card a watch reports, analytics), the admin's
// consumer accounts and the forced phone verification.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class HomeEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceModelId} -> the model with its function categories
        server.on("/query_device_model", (account, body) -> {
            JsonObject model = store.deviceModels.get(text(body, "deviceModelId"));
            if (model == null) throw new BackendStandIn.ApiError(404, 404, "设备型号不存在");
            return model;
        });

        // {} -> every marketing entry with its contents
        server.on("/query_marketing", (account, body) -> {
            JsonArray entries = new JsonArray();
            synchronized (store.marketing) {
                for (JsonObject entry : store.marketing) entries.add(entry);
            }
            return entries;
        });

        // {iccid} -> the SIM card of the account's watch that reports this iccid (detail.iccid,
        // with the detail's simCard fields)
        server.on("/query_sim_card", (account, body) -> {
            String iccid = text(body, "iccid");
            for (Store.Device device : store.devices.values()) {
                JsonObject detail = device.detail;
                if (device.ownerId.equals(account.userId) && detail.has("iccid")
                        && detail.get("iccid").getAsString().equals(iccid)) {
                    JsonObject card = detail.has("simCard") ? detail.getAsJsonObject("simCard").deepCopy() : new JsonObject();
                    card.addProperty("iccid", iccid);
                    return card;
                }
            }
            throw new BackendStandIn.ApiError(404, 404, "SIM卡不存在");
        });

        // {type, action} -> kept (analytics, fire-and-forget)
        server.on("/log/burying_point", (account, body) -> {
            synchronized (store.buryingPoints) {
                store.buryingPoints.add(body);
            }
            return null;
        });

        // (admin token) {username, page, pageSize} -> the consumer accounts kept under this admin
        // whose username contains the text, oldest first
        server.on("/paging_query_consumer_users", (account, body) -> {
            admin(account);
            String name = body.has("username") ? body.get("username").getAsString() : "";
            List<JsonObject> found = new ArrayList<>();
            store.accountsById.values().stream()
                    .filter(user -> account.userId.equals(store.adminOf.get(user.userId)) && user.username.contains(name))
                    .sorted((a, b) -> Long.compare(Long.parseLong(a.userId), Long.parseLong(b.userId)))
                    .forEach(user -> {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", user.userId);
                        row.addProperty("username", user.username);
                        row.addProperty("phoneNumber", user.phoneNumber);
                        found.add(row);
                    });
            return BackendStandIn.page(found, body);
        });

        // (admin token) {userId} -> {token, userId, type} of that consumer account
        server.on("/get_cus_token", (account, body) -> {
            admin(account);
            Store.Account user = store.accountsById.get(text(body, "userId"));
            if (user == null || !account.userId.equals(store.adminOf.get(user.userId))) {
                throw new BackendStandIn.ApiError(403, 403, "无权操作该用户");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", store.newToken(user, 86400));
            data.addProperty("userId", user.userId);
            data.addProperty("type", user.type);
            return data;
        });

        // {phone, verifyCode} -> the code sent for the verification dialog (authCodeType
        // RESET_CONSUMER_PASSWORD) is checked; the phone becomes the account's and needs no more
        // verifying
        server.on("/verify_phone", (account, body) -> {
            String phone = text(body, "phone");
            if (!store.useCode(phone, "RESET_CONSUMER_PASSWORD", text(body, "verifyCode"))) {
                throw new BackendStandIn.ApiError(400, 1010002, "验证码错误");
            }
            account.phoneNumber = phone;
            account.phoneNeedVerify = false;
            return null;
        });
    }

    private static void admin(Store.Account account) {
        if (account.type != 0) throw new BackendStandIn.ApiError(403, 403, "非管理员账号");
    }
}
