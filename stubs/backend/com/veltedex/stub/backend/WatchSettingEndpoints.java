// Part of the stand-in for the watch backend: the watch's calls, contacts and settings. Each is a
// device command (kept as delivered, see CommandEndpoints); what it sets is also kept in the watch's
// detail, where the screens read it back (/get_device_detail, /paging_devices). The anti-lost
// card's phone and address go through /update_device (HealthEndpoints), kept in the detail too.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class WatchSettingEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {

        // {deviceIds, familyNumbers: [{name, phone, sortPhone}], isSub} -> the family (SOS) numbers;
        // the rows with a number become the watch's familyList
        CommandEndpoints.command(server, "/familyNumber", "亲情号");
        after(server, "/familyNumber", (device, body) -> device.detail.add("familyList", withPhone(body.getAsJsonArray("familyNumbers"))));

        // {deviceIds, whiteList: [{name, phone, sortPhone}], enable} -> the contacts and whether the
        // watch turns other callers away; the "白名单" command carries the numbers it lets through
        CommandEndpoints.command(server, "/whiteListV2", "白名单");
        before(server, "/whiteListV2", (device, body) -> {
            JsonArray whiteList = withPhone(body.getAsJsonArray("whiteList"));
            body.add("content", letThrough(body, whiteList, device.detail.getAsJsonArray("familyList")));
        });
        after(server, "/whiteListV2", (device, body) -> {
            device.detail.add("whiteList", withPhone(body.getAsJsonArray("whiteList")));
            device.detail.addProperty("interceptCalls", body.get("enable").getAsBoolean());
        });

        // {deviceIds, enable} -> turning other callers away on or off, with the contacts kept
        CommandEndpoints.command(server, "/whiteList", "白名单");
        before(server, "/whiteList", (device, body) -> body.add("content",
                letThrough(body, device.detail.getAsJsonArray("whiteList"), device.detail.getAsJsonArray("familyList"))));
        after(server, "/whiteList", (device, body) -> device.detail.addProperty("interceptCalls", body.get("enable").getAsBoolean()));

        // {deviceId, name, phone} -> the watch calls that phone back without ringing (listen-in)
        CommandEndpoints.command(server, "/listenNumber", "聆听号码");
        BackendStandIn.Endpoint listen = server.endpoint("/listenNumber");
        server.on("/listenNumber", (account, body) -> {
            JsonObject command = body.deepCopy();
            JsonArray deviceIds = new JsonArray();
            deviceIds.add(text(command, "deviceId"));
            command.remove("deviceId");
            command.add("deviceIds", deviceIds);
            text(command, "phone");
            return listen.answer(account, command);
        });

        // {deviceIds, noDisturbs: [{time: "HHmm", date: "1,3,5", enable, duration}]} -> the alarm
        // clocks, kept as the watch's alarmClock
        CommandEndpoints.command(server, "/alarmClock", "闹钟");
        after(server, "/alarmClock", (device, body) -> device.detail.add("alarmClock", body.getAsJsonArray("noDisturbs").deepCopy()));

        // {deviceIds, workModel: "1/2/3", nightModel} -> the work mode and night power saving
        after(server, "/workModel", (device, body) -> {
            device.detail.addProperty("workModel", body.get("workModel").getAsString());
            if (body.has("nightModel") && !body.get("nightModel").isJsonNull()) {
                device.detail.addProperty("nightModel", body.get("nightModel").getAsBoolean());
            }
        });

        // {deviceIds, content: "NAME,args#"}: the custom commands that change a setting of the watch
        after(server, "/commonDown", (device, body) -> {
            String content = body.has("content") ? body.get("content").getAsString() : "";
            String args = content.substring(content.indexOf(',') + 1).replace("#", "");
            if (content.startsWith("AUTOANSWER,")) {
                device.detail.addProperty("autoAnswer", args.startsWith("1"));
            } else if (content.startsWith("NIGHTMODE,")) {
                device.detail.addProperty("nightModel", args.startsWith("1"));
            } else if (content.startsWith("POWERONOFFTIME,")) {
                // the two HHmm times as the screen sends them; 0000*0000 is no schedule
                device.detail.addProperty("startUpRegularly", args);
            } else if (content.startsWith("ONKEYOFFEN,")) {
                device.detail.addProperty("oneKeyOff", args.equals("1"));
            }
        });
    }

    /** What a command does to a watch it reached. */
    interface Change {
        void apply(Store.Device device, JsonObject body);
    }

    /** Runs the change on the body for each watch before the command at the path is kept. */
    private static void before(BackendStandIn server, String path, Change change) {
        BackendStandIn.Endpoint command = server.endpoint(path);
        server.on(path, (account, body) -> {
            for (JsonElement id : body.getAsJsonArray("deviceIds")) {
                change.apply(CommandEndpoints.owned(server.store, account, id.getAsString()), body);
            }
            return command.answer(account, body);
        });
    }

    /** Runs the change on each watch the command at the path reached, once it was kept. */
    private static void after(BackendStandIn server, String path, Change change) {
        BackendStandIn.Endpoint command = server.endpoint(path);
        server.on(path, (account, body) -> {
            Object answer = command.answer(account, body);
            for (JsonElement id : body.getAsJsonArray("deviceIds")) {
                Store.Device device = server.store.devices.get(id.getAsString());
                if (server.store.unreachable.contains(device.id)) continue;
                synchronized (device.detail) {
                    change.apply(device, body);
                }
            }
            return answer;
        });
    }

    /** The rows that have a number. */
    private static JsonArray withPhone(JsonArray rows) {
        JsonArray kept = new JsonArray();
        if (rows == null) return kept;
        for (JsonElement row : rows) {
            JsonElement phone = row.getAsJsonObject().get("phone");
            if (phone != null && !phone.getAsString().isEmpty()) kept.add(row.deepCopy());
        }
        return kept;
    }

    /** The numbers a watch turning strangers away lets through: its contacts and family numbers; none when off. */
    private static JsonArray letThrough(JsonObject body, JsonArray contacts, JsonArray family) {
        JsonArray phones = new JsonArray();
        if (!body.get("enable").getAsBoolean()) return phones;
        for (JsonArray rows : new JsonArray[]{contacts, family}) {
            if (rows == null) continue;
            for (JsonElement row : rows) phones.add(row.getAsJsonObject().get("phone").getAsString());
        }
        return phones;
    }
}
