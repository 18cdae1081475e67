// Part of the stand-in for the watch backend: reading alarms (one alarm, marking them read) and the
// articles sent to the watches' parents. The alarm list and types are in DeviceEndpoints.
package com.veltedex.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class MessageEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceIdList} -> {count}: every alarm of those of the account's watches is read now
        server.on("/read_alarms", (account, body) -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("deviceIdList")) {
                ids.add(CommandEndpoints.owned(store, account, id.getAsString()).id);
            }
            int count = 0;
            synchronized (store.alarms) {
                for (JsonObject alarm : store.alarms) {
                    if (ids.contains(alarm.get("deviceId").getAsString()) && !alarm.get("isRead").getAsBoolean()) {
                        alarm.addProperty("isRead", true);
                        count++;
                    }
                }
            }
            JsonObject read = new JsonObject();
            read.addProperty("count", count);
            return read;
        });

        // {alarmId} -> the alarm, if it is of one of the account's watches
        server.on("/get_alarm_info", (account, body) -> {
            String id = text(body, "alarmId");
            synchronized (store.alarms) {
                for (JsonObject alarm : store.alarms) {
                    if (alarm.get("id").getAsString().equals(id)) {
                        CommandEndpoints.owned(store, account, alarm.get("deviceId").getAsString());
                        return alarm;
                    }
                }
            }
            throw new BackendStandIn.ApiError(404, 404, "告警不存在");
        });

        // {deviceId, [type], page, pageSize} -> the articles for that watch (and for every
        // watch) of that type, newest first
        server.on("/paging_article", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            JsonElement type = body.get("type");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.articles) {
                for (JsonObject article : store.articles) {
                    JsonElement of = article.get("deviceId");
                    if (of != null && !of.isJsonNull() && !of.getAsString().equals(deviceId)) continue;
                    if (type != null && !type.isJsonNull() && !type.equals(article.get("type"))) continue;
                    found.add(0, article);
                }
            }
            return BackendStandIn.page(found, body);
        });
    }
}
