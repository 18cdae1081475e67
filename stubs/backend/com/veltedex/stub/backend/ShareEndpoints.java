// Part of the stand-in for the watch backend: binding a watch and sharing it (share requests,
// family members); editing it is HealthEndpoints' /update_device. A watch number the backend knows
// but nobody has bound is in Store.unboundWatches; binding makes it a Store.Device of the account
// (its admin); unbinding puts it back.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class ShareEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceNumber} -> bound, the account is the admin; a watch with an admin: 1060102 with
        // the admin's phone as data
        server.on("/bind_device", (account, body) -> {
            String number = text(body, "deviceNumber");
            Store.Device bound = byNumber(store, number);
            if (bound != null) {
                if (bound.ownerId.equals(account.userId) || bound.sharedUsers.containsKey(account.userId)) {
                    throw new BackendStandIn.ApiError(400, 1060103, "您已绑定该设备");
                }
                throw new BackendStandIn.ApiError(400, 1060102, "该设备已有管理员",
                        store.accountsById.get(bound.ownerId).phoneNumber);
            }
            if (!store.unboundWatches.remove(number)) {
                throw new BackendStandIn.ApiError(400, 1060101, "设备不存在，请确认设备号");
            }
            store.addDevice(number, account.userId);
            return null;
        });

        // {deviceNumber, name} -> a share request to the watch's admin
        server.on("/request_device_share", (account, body) -> {
            Store.Device device = byNumber(store, text(body, "deviceNumber"));
            if (device == null) throw new BackendStandIn.ApiError(400, 1060101, "设备不存在，请确认设备号");
            requestShare(store, account, device, text(body, "name"));
            return null;
        });

        // {page, pageSize, [resultReaded: false]} -> the requests to the account's watches and its
        // own, newest first; resultReaded false keeps those still to be seen: pending ones to
        // answer, answered ones of its own not yet read
        server.on("/paging_device_share_request", (account, body) -> {
            boolean unreadOnly = body.has("resultReaded") && !body.get("resultReaded").getAsBoolean();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.shareRequests) {
                for (int i = store.shareRequests.size() - 1; i >= 0; i--) {
                    JsonObject r = store.shareRequests.get(i);
                    boolean toMe = r.get("deviceBinderId").getAsString().equals(account.userId);
                    boolean mine = r.get("requestorId").getAsString().equals(account.userId);
                    int status = r.get("status").getAsInt();
                    if (!toMe && !mine) continue;
                    if (unreadOnly && !(toMe && status == 0
                            || mine && status != 0 && !r.get("resultReaded").getAsBoolean())) continue;
                    found.add(r);
                }
            }
            return BackendStandIn.page(found, body);
        });

        // {deviceShareId, agree} -> the admin answers a pending request; agreed, the requestor shares the watch
        server.on("/approve_device_share_apply", (account, body) -> {
            JsonObject request = request(store, text(body, "deviceShareId"));
            Store.Device device = admin(store, account, request.get("deviceId").getAsString());
            if (request.get("status").getAsInt() != 0) throw new BackendStandIn.ApiError(400, 1060104, "该申请已处理");
            boolean agree = body.get("agree").getAsBoolean();
            request.addProperty("status", agree ? 1 : 2);
            if (agree) {
                Store.Account requestor = store.accountsById.get(request.get("requestorId").getAsString());
                device.sharedUsers.put(requestor.userId, requestor.username);
            }
            return null;
        });

        // {requestId} -> the requestor asks again after a refusal
        server.on("/request_device_share_again", (account, body) -> {
            JsonObject request = request(store, text(body, "requestId"));
            if (!request.get("requestorId").getAsString().equals(account.userId) || request.get("status").getAsInt() != 2) {
                throw new BackendStandIn.ApiError(400, 1060105, "该申请不能再次发送");
            }
            request.addProperty("status", 0);
            request.addProperty("resultReaded", false);
            request.addProperty("createTime", System.currentTimeMillis());
            return null;
        });

        // {} -> the answers to the account's own requests count as read
        server.on("/read_device_share_request_result", (account, body) -> {
            synchronized (store.shareRequests) {
                for (JsonObject r : store.shareRequests) {
                    if (r.get("requestorId").getAsString().equals(account.userId) && r.get("status").getAsInt() != 0) {
                        r.addProperty("resultReaded", true);
                    }
                }
            }
            return null;
        });

        // {deviceId} -> the admin unbinds the watch for everyone
        server.on("/unbind_device", (account, body) -> {
            Store.Device device = admin(store, account, text(body, "deviceId"));
            store.devices.remove(device.id);
            store.unboundWatches.add(device.deviceNumber);
            return null;
        });

        // {deviceId, sharedUserId} -> the admin removes a member, or a member leaves
        server.on("/remove_shared_user", (account, body) -> {
            String userId = text(body, "sharedUserId");
            Store.Device device = userId.equals(account.userId)
                    ? CommandEndpoints.owned(store, account, text(body, "deviceId")) : admin(store, account, text(body, "deviceId"));
            if (device.sharedUsers.remove(userId) == null) throw new BackendStandIn.ApiError(400, 1060106, "该用户不是设备成员");
            return null;
        });

        // {deviceId} -> [{userId, name, phoneNo, bindRole}]: the admin (0) first, then the members (1)
        server.on("/list_family_member", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            JsonArray members = new JsonArray();
            Store.Account admin = store.accountsById.get(device.ownerId);
            members.add(member(admin, admin.username, 0));
            synchronized (device.sharedUsers) {
                for (Map.Entry<String, String> shared : device.sharedUsers.entrySet()) {
                    members.add(member(store.accountsById.get(shared.getKey()), shared.getValue(), 1));
                }
            }
            return members;
        });

        // {deviceId, users: [{name, phoneNo}]} -> the admin shares the watch with these accounts
        server.on("/add_shared_user", (account, body) -> {
            Store.Device device = admin(store, account, text(body, "deviceId"));
            List<Store.Account> accounts = new ArrayList<>();
            for (JsonElement user : body.getAsJsonArray("users")) {
                String phone = text(user.getAsJsonObject(), "phoneNo");
                Store.Account found = null;
                for (Store.Account a : store.accountsById.values()) {
                    if (phone.equals(a.phoneNumber)) found = a;
                }
                if (found == null) throw new BackendStandIn.ApiError(400, 1060107, phone + "未注册");
                accounts.add(found);
            }
            JsonArray users = body.getAsJsonArray("users");
            for (int i = 0; i < accounts.size(); i++) {
                if (!accounts.get(i).userId.equals(device.ownerId)) {
                    device.sharedUsers.put(accounts.get(i).userId, text(users.get(i).getAsJsonObject(), "name"));
                }
            }
            return null;
        });
    }

    /** Stores a pending request of the account to share the watch with it, under the name given. */
    public static JsonObject requestShare(Store store, Store.Account account, Store.Device device, String name) {
        Store.Account admin = store.accountsById.get(device.ownerId);
        JsonObject request = new JsonObject();
        request.addProperty("id", store.newId());
        request.addProperty("deviceId", device.id);
        request.addProperty("deviceNumber", device.deviceNumber);
        request.addProperty("deviceName", device.deviceName);
        request.addProperty("requestorId", account.userId);
        request.addProperty("requestorName", name);
        request.addProperty("requestorUsername", account.phoneNumber);
        request.addProperty("deviceBinderId", admin.userId);
        request.addProperty("deviceBinderPhone", admin.phoneNumber);
        request.addProperty("status", 0);
        request.addProperty("resultReaded", false);
        request.addProperty("createTime", System.currentTimeMillis());
        synchronized (store.shareRequests) {
            store.shareRequests.add(request);
        }
        return request;
    }

    /**
     * A watch the account is the admin of. A member asking is refused with a business error, not
     * 403, which the app takes for a lost session.
     */
    static Store.Device admin(Store store, Store.Account account, String deviceId) {
        Store.Device device = CommandEndpoints.owned(store, account, deviceId);
        if (!device.ownerId.equals(account.userId)) throw new BackendStandIn.ApiError(400, 1060108, "仅管理员可操作");
        return device;
    }

    private static Store.Device byNumber(Store store, String number) {
        for (Store.Device device : store.devices.values()) {
            if (device.deviceNumber.equals(number)) return device;
        }
        return null;
    }

    private static JsonObject request(Store store, String id) {
        synchronized (store.shareRequests) {
            for (JsonObject r : store.shareRequests) {
                if (r.get("id").getAsString().equals(id)) return r;
            }
        }
        throw new BackendStandIn.ApiError(404, 404, "申请不存在");
    }

    private static JsonObject member(Store.Account account, String name, int bindRole) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", account.userId);
        member.addProperty("name", name);
        member.addProperty("phoneNo", account.phoneNumber);
        member.addProperty("bindRole", bindRole);
        return member;
    }
}
