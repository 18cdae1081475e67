// Part of the stand-in for the watch backend: commands to the watches. There is no watch here, so
// a command counts as delivered (commandStatus 3) as soon as it is stored, unless a test put the
// watch out of reach (Store.unreachable): then it stays to-send (1).
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class CommandEndpoints implements BackendStandIn.Area {
    static final int DELIVERED = 3;

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // a command endpoint and the name its commands are kept under
        command(server, "/workModel", "工作模式");
        // {deviceIds, content: "NAME,args#"}: the custom commands, read back by the prefix of content
        command(server, "/commonDown", "下发自定义模式");

        // {commandId} -> the command, with its status
        server.on("/query_device_cmd", (account, body) -> {
            String id = text(body, "commandId");
            synchronized (store.commands) {
                for (JsonObject command : store.commands) {
                    if (command.get("id").getAsString().equals(id)) {
                        owned(store, account, command.get("deviceId").getAsString());
                        return command;
                    }
                }
            }
            throw new BackendStandIn.ApiError(404, 404, "指令不存在");
        });

        // {deviceId, [commandName], [commandStatus: []], [dataContent: prefix of commandData.content],
        // page, pageSize} -> newest first
        server.on("/paging_query_device_cmds", (account, body) -> {
            String deviceId = text(body, "deviceId");
            owned(store, account, deviceId);
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.commands) {
                for (int i = store.commands.size() - 1; i >= 0; i--) {
                    JsonObject c = store.commands.get(i);
                    if (!c.get("deviceId").getAsString().equals(deviceId)) continue;
                    if (body.has("commandName")
                            && !c.get("commandName").getAsString().equals(body.get("commandName").getAsString())) continue;
                    if (body.has("commandStatus") && !body.getAsJsonArray("commandStatus").contains(c.get("commandStatus"))) continue;
                    if (body.has("dataContent") && !(c.getAsJsonObject("commandData").has("content") && c.getAsJsonObject("commandData")
                            .get("content").getAsString().startsWith(body.get("dataContent").getAsString()))) continue;
                    found.add(c);
                }
            }
            return BackendStandIn.page(found, body);
        });
    }

    /**
     * A command endpoint: {deviceIds: [...], fields...} stores one command per device, its data
     * being the fields sent, and answers [{id}].
     */
    static void command(BackendStandIn server, String path, String commandName) {
        Store store = server.store;
        server.on(path, (account, body) -> {
            JsonArray deviceIds = body.getAsJsonArray("deviceIds");
            if (deviceIds == null || deviceIds.size() == 0) throw new BackendStandIn.ApiError(400, 400, "deviceIds is required");
            JsonObject data = body.deepCopy();
            data.remove("deviceIds");
            JsonArray answer = new JsonArray();
            for (JsonElement deviceId : deviceIds) {
                answer.add(send(store, owned(store, account, deviceId.getAsString()), commandName, data));
            }
            return answer;
        });
    }

    /**
     * Stores a command to the watch (delivered, unless the watch is out of reach) and answers its
     * {id}.
     */
    static JsonObject send(Store store, Store.Device device, String commandName, JsonObject data) {
        JsonObject command = new JsonObject();
        command.addProperty("id", store.newId());
        command.addProperty("deviceId", device.id);
        command.addProperty("commandName", commandName);
        command.add("commandData", data);
        command.addProperty("commandStatus", store.unreachable.contains(device.id) ? 1 : DELIVERED);
        command.addProperty("createTime", System.currentTimeMillis());
        synchronized (store.commands) {
            store.commands.add(command);
        }
        JsonObject id = new JsonObject();
        id.addProperty("id", command.get("id").getAsString());
        return id;
    }

    /** A device the account may command: bound to it or shared with it; else 403. */
    static Store.Device owned(Store store, Store.Account account, String deviceId) {
        Store.Device device = store.devices.get(deviceId);
        if (device == null || !device.ownerId.equals(account.userId) && !device.sharedUsers.containsKey(account.userId)) {
            throw new BackendStandIn.ApiError(403, 403, "无权操作该设备");
        }
        return device;
    }
}
