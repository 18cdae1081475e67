// Part of the stand-in for the watch backend: sign-in and the signed-in account.
package com.veltedex.stub.backend;

import com.google.gson.JsonObject;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class AccountEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {loginAccount, password, effectiveSecond} -> {token, type, userId, data{phoneNeedVerify}}
        server.open("/create_token", (none, body) -> {
            Store.Account account = store.accountsByName.get(text(body, "loginAccount"));
            if (account == null || !account.password.equals(text(body, "password"))) {
                throw new BackendStandIn.ApiError(400, 1010001, "账号或密码错误");
            }
            long seconds = body.has("effectiveSecond") ? body.get("effectiveSecond").getAsLong() : 86400;
            JsonObject data = new JsonObject();
            data.addProperty("token", store.newToken(account, seconds));
            data.addProperty("type", account.type);
            data.addProperty("userId", account.userId);
            JsonObject info = new JsonObject();
            info.addProperty("phoneNeedVerify", account.phoneNeedVerify);
            data.add("data", info);
            return data;
        });

        // {phoneNumber, authCodeType} -> a new code is "sent" (kept in Store.phoneCodes)
        // (open: registering and resetting a password happen before sign-in)
        server.open("/send_phone_auth_code", (none, body) -> {
            store.issueCode(text(body, "phoneNumber"), text(body, "authCodeType"));
            return null;
        });

        server.on("/get_current_consumer_user_info", (account, body) -> {
            JsonObject data = new JsonObject();
            data.addProperty("userId", account.userId);
            data.addProperty("username", account.username);
            data.addProperty("phoneNumber", account.phoneNumber);
            data.addProperty("phoneNeedVerify", account.phoneNeedVerify);
            return data;
        });
    }
}
