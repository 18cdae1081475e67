// Part of the stand-in for the watch backend: the watches' tracks (the positions they reported),
// their fences (circles and polygons) and the home Wi-Fi bound to them.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class FenceEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceId, startTime, endTime, positionTypes, coordinateSystem} -> the positions the
        // watch reported in the range, of those types, oldest first: {coordinate, positionType, time}
        server.on("/query_device_tracks", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            long start = body.get("startTime").getAsLong(), end = body.get("endTime").getAsLong();
            JsonArray types = body.has("positionTypes") ? body.getAsJsonArray("positionTypes") : new JsonArray();
            JsonArray track = new JsonArray();
            synchronized (store.positions) {
                for (JsonObject p : store.positions) {
                    long time = p.get("positionTime").getAsLong();
                    if (!p.get("deviceId").getAsString().equals(deviceId) || time < start || time > end) continue;
                    if (types.size() > 0 && !types.contains(p.get("positionType"))) continue;
                    JsonObject point = new JsonObject();
                    JsonObject coordinate = new JsonObject();
                    coordinate.add("lat", p.get("lat"));
                    coordinate.add("lng", p.get("lng"));
                    point.add("coordinate", coordinate);
                    point.add("positionType", p.get("positionType"));
                    point.addProperty("time", time);
                    track.add(point);
                }
            }
            return track;
        });

        // {deviceId, [type], page, pageSize} -> the fences of the watch, oldest first
        server.on("/paging_fences", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.fences) {
                for (JsonObject fence : store.fences) {
                    if (fence.getAsJsonArray("deviceIds").contains(body.get("deviceId"))) found.add(fence);
                }
            }
            return BackendStandIn.page(found, body);
        });

        // {fenceName, fenceRemark, flag, isEnable, inAlarm, outAlarm, deviceIds, fenceArea: {lat, lng, radius} or {points}}
        server.on("/create_circle_fence", (account, body) -> create(store, account, body, 0));
        server.on("/create_polygon_fence", (account, body) -> create(store, account, body, 1));
        // the same with fenceId, and without deviceIds: the fence becomes that kind
        server.on("/update_to_circle_fence", (account, body) -> update(fence(store, account, body), body, 0));
        server.on("/update_to_polygon_fence", (account, body) -> update(fence(store, account, body), body, 1));

        // {fenceId}
        server.on("/delete_fence", (account, body) -> {
            JsonObject fence = fence(store, account, body);
            synchronized (store.fences) {
                store.fences.remove(fence);
            }
            return fence;
        });

        // {imeis} -> the Wi-Fi bound to those of the account's watches, newest first
        server.on("/list_device_bind_wifi", (account, body) -> {
            List<String> imeis = new ArrayList<>();
            for (JsonElement imei : body.getAsJsonArray("imeis")) imeis.add(watch(store, account, imei.getAsString()).deviceNumber);
            JsonArray found = new JsonArray();
            synchronized (store.wifiBindings) {
                for (int i = store.wifiBindings.size() - 1; i >= 0; i--) {
                    if (imeis.contains(store.wifiBindings.get(i).get("imei").getAsString())) found.add(store.wifiBindings.get(i));
                }
            }
            return found;
        });

        // {imeis, radius, wifiParams: [{createTime, lat, lon, mac, name}]} -> a command per watch,
        // [{id}]; a delivered one binds the Wi-Fi
        CommandEndpoints.command(server, "/create_device_bind_wifi", "绑定WiFi");
        BackendStandIn.Endpoint bindWifi = server.endpoint("/create_device_bind_wifi");
        server.on("/create_device_bind_wifi", (account, body) -> {
            JsonArray ids = new JsonArray();
            for (JsonElement imei : body.getAsJsonArray("imeis")) ids.add(watch(store, account, imei.getAsString()).id);
            JsonObject command = body.deepCopy();
            command.remove("imeis");
            command.add("deviceIds", ids);
            Object answer = bindWifi.answer(account, command);
            for (JsonElement imei : body.getAsJsonArray("imeis")) {
                if (store.unreachable.contains(watch(store, account, imei.getAsString()).id)) continue;
                for (JsonElement param : body.getAsJsonArray("wifiParams")) {
                    JsonObject binding = param.getAsJsonObject().deepCopy();
                    binding.add("imei", imei);
                    binding.add("radius", body.get("radius"));
                    synchronized (store.wifiBindings) {
                        store.wifiBindings.add(binding);
                    }
                }
            }
            return answer;
        });
    }

    static JsonObject create(Store store, Store.Account account, JsonObject body, int type) {
        JsonArray deviceIds = body.getAsJsonArray("deviceIds");
        if (deviceIds == null || deviceIds.size() == 0) throw new BackendStandIn.ApiError(400, 400, "deviceIds is required");
        for (JsonElement id : deviceIds) CommandEndpoints.owned(store, account, id.getAsString());
        JsonObject fence = new JsonObject();
        fence.addProperty("fenceId", store.newId());
        fence.addProperty("ownerId", account.userId);
        fence.add("deviceIds", deviceIds.deepCopy());
        fence.addProperty("createTime", System.currentTimeMillis());
        update(fence, body, type);
        synchronized (store.fences) {
            store.fences.add(fence);
        }
        return fence;
    }

    static JsonObject update(JsonObject fence, JsonObject body, int type) {
        fence.addProperty("fenceName", text(body, "fenceName"));
        for (String field : new String[]{"fenceRemark", "flag", "isEnable", "inAlarm", "outAlarm"}) {
            if (body.has(field)) fence.add(field, body.get(field));
        }
        JsonObject area = body.getAsJsonObject("fenceArea");
        fence.addProperty("fenceType", type);
        fence.remove("circleFence");
        fence.remove("polygonFence");
        JsonObject shape = new JsonObject();
        if (type == 0) {
            JsonObject coordinate = new JsonObject();
            coordinate.add("lat", area.get("lat"));
            coordinate.add("lng", area.get("lng"));
            shape.add("coordinate", coordinate);
            shape.add("radius", area.get("radius"));
            fence.add("circleFence", shape);
        } else {
            JsonArray points = area.getAsJsonArray("points");
            if (points == null || points.size() < 3) throw new BackendStandIn.ApiError(400, 400, "至少需要3个点");
            shape.add("points", points);
            fence.add("polygonFence", shape);
        }
        return fence;
    }

    /** The account's fence named by fenceId; else 404. */
    static JsonObject fence(Store store, Store.Account account, JsonObject body) {
        String id = text(body, "fenceId");
        synchronized (store.fences) {
            for (JsonObject fence : store.fences) {
                if (fence.get("fenceId").getAsString().equals(id) && fence.get("ownerId").getAsString().equals(account.userId)) {
                    return fence;
                }
            }
        }
        throw new BackendStandIn.ApiError(404, 404, "围栏不存在");
    }

    /** The account's watch with that number; else 403. */
    static Store.Device watch(Store store, Store.Account account, String deviceNumber) {
        for (Store.Device device : store.devices.values()) {
            if (device.deviceNumber.equals(deviceNumber) && device.ownerId.equals(account.userId)) return device;
        }
        throw new BackendStandIn.ApiError(403, 403, "无权操作该设备");
    }
}
