// Part of the stand-in for the watch backend: account management — one-click sign-in with a carrier
// token, registration, password reset, changing the account's phone, deleting the account. SMS
// codes are the ones Store.issueCode gave out for the phone and purpose.
package com.veltedex.stub.backend;

import com.google.gson.JsonObject;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class AccountManagementEndpoints implements BackendStandIn.Area {
    static final String REGISTER = "REGISTER_CONSUMER";
    static final String RESET = "RESET_CONSUMER_PASSWORD";

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {accessToken} (the carrier's token for the SIM's number) -> {token, userId, type}
        server.open("/one_click_login", (none, body) -> {
            String phone = store.carrierNumbers.get(text(body, "accessToken"));
            if (phone == null) throw new BackendStandIn.ApiError(400, 1010004, "一键登录认证失败");
            Store.Account account = accountOfPhone(store, phone);
            if (account == null) throw new BackendStandIn.ApiError(400, 1010005, "该手机号未注册");
            JsonObject data = new JsonObject();
            data.addProperty("token", store.newToken(account, 1209600));
            data.addProperty("userId", account.userId);
            data.addProperty("type", account.type);
            return data;
        });

        // {phoneNumber, password, phoneAuthCode} -> a new consumer account named by its phone
        server.open("/register_consumer_user", (none, body) -> {
            String phone = text(body, "phoneNumber");
            String password = text(body, "password");
            checkCode(store, phone, REGISTER, text(body, "phoneAuthCode"));
            if (accountOfPhone(store, phone) != null) {
                throw new BackendStandIn.ApiError(400, 1010006, "该手机号已注册");
            }
            return store.addAccount(phone, password, 2).userId;
        });

        // {phoneNumber, password, phoneAuthCode} -> the account of that phone gets the password
        // (open: the login page's "forgot password" has no session)
        server.open("/reset_consumer_user_password", (none, body) -> {
            String phone = text(body, "phoneNumber");
            String password = text(body, "password");
            checkCode(store, phone, RESET, text(body, "phoneAuthCode"));
            Store.Account account = accountOfPhone(store, phone);
            if (account == null) throw new BackendStandIn.ApiError(400, 1010005, "该手机号未注册");
            account.password = password;
            return null;
        });

        // {phone, verifyCode}: the account's own phone and the code sent to it
        server.on("/verify_current_consumer_phone", (account, body) -> {
            String phone = text(body, "phone");
            if (!phone.equals(account.phoneNumber)) {
                throw new BackendStandIn.ApiError(400, 1010007, "手机号与当前账号不符");
            }
            checkCode(store, phone, RESET, text(body, "verifyCode"));
            store.verifiedAccounts.add(account.userId);
            return null;
        });

        // {password}: the account's password
        server.on("/verify_current_consumer_password", (account, body) -> {
            if (!account.password.equals(text(body, "password"))) {
                throw new BackendStandIn.ApiError(400, 1010008, "密码错误");
            }
            store.verifiedAccounts.add(account.userId);
            return null;
        });

        // {phone, verifyCode, updateUsernameWithPhoneNumber}: after one of the two checks above,
        // the new phone (with the code sent to it) becomes the account's; with
        // updateUsernameWithPhoneNumber the account signs in with it too
        server.on("/update_current_consumer_phone", (account, body) -> {
            if (!store.verifiedAccounts.contains(account.userId)) {
                throw new BackendStandIn.ApiError(403, 1010009, "请先验证身份");
            }
            String phone = text(body, "phone");
            checkCode(store, phone, REGISTER, text(body, "verifyCode"));
            if (accountOfPhone(store, phone) != null) {
                throw new BackendStandIn.ApiError(400, 1010006, "该手机号已注册");
            }
            account.phoneNumber = phone;
            if (body.has("updateUsernameWithPhoneNumber") && body.get("updateUsernameWithPhoneNumber").getAsBoolean()) {
                store.accountsByName.values().remove(account);
                store.accountsByName.put(phone, account);
            }
            store.verifiedAccounts.remove(account.userId);
            return null;
        });

        // {} -> the signed-in account is deleted: its sessions and sign-in end with it
        server.on("/cancellation_consumer_user", (account, body) -> {
            store.accountsByName.values().remove(account);
            store.accountsById.remove(account.userId);
            return null;
        });
    }

    private static Store.Account accountOfPhone(Store store, String phone) {
        for (Store.Account account : store.accountsById.values()) {
            if (phone.equals(account.phoneNumber)) return account;
        }
        return null;
    }

    private static void checkCode(Store store, String phone, String type, String code) {
        if (!store.useCode(phone, type, code)) throw new BackendStandIn.ApiError(400, 1010003, "验证码错误");
    }
}
