// Part of the stand-in for the watch backend: the watches of an account and their alarms.
package com.veltedex.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DeviceEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {page, pageSize, [deviceNumberKeyword]} -> the account's watches, oldest first
        server.on("/paging_devices", (account, body) -> {
            String keyword = body.has("deviceNumberKeyword") ? body.get("deviceNumberKeyword").getAsString() : "";
            List<JsonObject> found = new ArrayList<>();
            for (Store.Device device : store.devices.values()) {
                if (device.ownerId.equals(account.userId) && device.deviceNumber.contains(keyword)) {
                    found.add(device.toJson());
                }
            }
            // watches added in the same millisecond keep the order they were added in (ids grow)
            found.sort(java.util.Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong())
                    .thenComparingLong(d -> Long.parseLong(d.get("id").getAsString())));
            return BackendStandIn.page(found, body);
        });

        // {deviceId, [commandId]} -> the watch with its detail
        server.on("/get_device_detail", (account, body) ->
                CommandEndpoints.owned(store, account, BackendStandIn.text(body, "deviceId")).toJson());

        // {} -> {alarmTypeCode: {alarmTypeCode, name}} of every kind of alarm the backend knows
        server.on("/query_alarm_type_info", (account, body) -> {
            JsonObject types = new JsonObject();
            store.alarmTypes.forEach((code, name) -> {
                JsonObject type = new JsonObject();
                type.addProperty("alarmTypeCode", code);
                type.addProperty("name", name);
                types.add(code, type);
            });
            return types;
        });

        // {deviceIdList, [alarmTypeCodeList], page, pageSize} -> the alarms of those of the
        // account's watches, newest first
        server.on("/paging_device_alarms", (account, body) -> {
            List<String> ids = strings(body, "deviceIdList");
            List<String> codes = strings(body, "alarmTypeCodeList");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.alarms) {
                for (int i = store.alarms.size() - 1; i >= 0; i--) {
                    JsonObject alarm = store.alarms.get(i);
                    Store.Device device = store.devices.get(alarm.get("deviceId").getAsString());
                    if (device == null || !device.ownerId.equals(account.userId)) continue;
                    if (!ids.isEmpty() && !ids.contains(device.id)) continue;
                    if (!codes.isEmpty() && !codes.contains(alarm.get("alarmTypeCode").getAsString())) continue;
                    found.add(alarm);
                }
            }
            return BackendStandIn.page(found, body);
        });
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> values = new ArrayList<>();
        if (body.has(name)) {
            for (JsonElement e : body.getAsJsonArray(name)) values.add(e.getAsString());
        }
        return values;
    }
}
