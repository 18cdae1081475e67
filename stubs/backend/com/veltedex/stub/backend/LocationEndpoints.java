// Part of the stand-in for the watch backend: the watches' positions (locate now, report
// frequency, tracking) and the command revoke. A located watch reports from the place a test put
// it (Store.place), or again from its last position; there is no watch, so nothing else moves it.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class LocationEndpoints implements BackendStandIn.Area {
    private static final Pattern FREQ = Pattern.compile("FREQ,(\\d+)#");

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceIds} -> [{id}]; each watch that takes the command reports its position now
        CommandEndpoints.command(server, "/queryLocation", "立即定位");
        BackendStandIn.Endpoint locate = server.endpoint("/queryLocation");
        server.on("/queryLocation", (account, body) -> {
            Object answer = locate.answer(account, body);
            for (JsonElement id : body.getAsJsonArray("deviceIds")) {
                Store.Device device = store.devices.get(id.getAsString());
                if (store.unreachable.contains(device.id)) continue;
                JsonObject at = store.places.get(device.id);
                if (at == null) at = lastPosition(device);
                if (at == null) continue;
                long time = Math.max(System.currentTimeMillis(), positionTime(device) + 1);
                store.report(device, at.get("lat").getAsDouble(), at.get("lng").getAsDouble(),
                        at.get("positionType").getAsInt(), time);
            }
            return answer;
        });

        // {deviceIds, content}: a delivered "FREQ,<seconds>#" becomes the watch's frequency
        BackendStandIn.Endpoint commonDown = server.endpoint("/commonDown");
        server.on("/commonDown", (account, body) -> {
            Object answer = commonDown.answer(account, body);
            Matcher freq = FREQ.matcher(body.has("content") ? body.get("content").getAsString() : "");
            if (freq.matches()) {
                for (JsonElement id : body.getAsJsonArray("deviceIds")) {
                    Store.Device device = store.devices.get(id.getAsString());
                    if (!store.unreachable.contains(device.id)) {
                        device.detail.addProperty("frequency", Long.parseLong(freq.group(1)));
                    }
                }
            }
            return answer;
        });

        // {deviceIds, minute}: real-time tracking for that many minutes
        CommandEndpoints.command(server, "/track", "追踪模式");

        // {commandId} -> the command, revoked (9) unless it was already delivered
        server.on("/command_revoke", (account, body) -> {
            String id = text(body, "commandId");
            synchronized (store.commands) {
                for (JsonObject command : store.commands) {
                    if (command.get("id").getAsString().equals(id)) {
                        CommandEndpoints.owned(store, account, command.get("deviceId").getAsString());
                        if (command.get("commandStatus").getAsInt() != CommandEndpoints.DELIVERED) {
                            command.addProperty("commandStatus", 9);
                        }
                        return command;
                    }
                }
            }
            throw new BackendStandIn.ApiError(404, 404, "指令不存在");
        });
    }

    private static JsonObject lastPosition(Store.Device device) {
        JsonObject full = device.detail.has("fullPositionInfo") ? device.detail.getAsJsonObject("fullPositionInfo") : null;
        if (full == null) return null;
        JsonObject at = full.getAsJsonObject("coordinate").deepCopy();
        at.add("positionType", full.get("positionType"));
        return at;
    }

    private static long positionTime(Store.Device device) {
        return device.detail.has("fullPositionInfo")
                ? device.detail.getAsJsonObject("fullPositionInfo").get("positionTime").getAsLong() : 0;
    }
}
