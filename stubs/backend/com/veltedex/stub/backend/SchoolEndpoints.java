// Part of the stand-in for the watch backend: a watch's school life: its to-do list and homework
// reminder (seq 10), student card, no-disturb (class-time) slots, the templates offered for
// reminders and the attendance records of the school's card machines. The settings are device
// commands, delivered at once as CommandEndpoints does, and kept in the watch's detail.
package com.veltedex.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class SchoolEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {} -> the template groups
        server.on("/query_message_template", (account, body) -> {
            synchronized (store.messageTemplates) {
                return new ArrayList<>(store.messageTemplates);
            }
        });
        // {} -> {messages: [text...]}
        server.on("/query_school_assignment_remind_template", (account, body) -> {
            JsonObject templates = new JsonObject();
            JsonArray messages = new JsonArray();
            synchronized (store.homeworkTemplates) {
                store.homeworkTemplates.forEach(messages::add);
            }
            templates.add("messages", messages);
            return templates;
        });

        // {deviceId, seq, code, content, time, date | singleDate} -> the item in toDoLists, in
        // place of the one with that seq
        server.on("/set_toDoList", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            JsonObject item = body.deepCopy();
            item.remove("deviceId");
            synchronized (device.detail) {
                JsonArray list = withoutSeq(device, text(body, "seq"));
                list.add(item);
            }
            return deliver(store, device, "设置待办", item);
        });
        // {deviceId, seq} -> that item out of toDoLists
        server.on("/del_toDoList", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            synchronized (device.detail) {
                withoutSeq(device, text(body, "seq"));
            }
            return deliver(store, device, "删除待办", body.deepCopy());
        });
        // {deviceIds, className, studentName} -> each watch's detail
        server.on("/set_student_info", (account, body) -> {
            JsonArray answer = new JsonArray();
            for (Store.Device device : devices(store, account, body)) {
                device.detail.addProperty("className", text(body, "className"));
                device.detail.addProperty("studentName", text(body, "studentName"));
                JsonObject data = body.deepCopy();
                data.remove("deviceIds");
                answer.addAll(deliver(store, device, "学生信息", data));
            }
            return answer;
        });
        // {deviceIds, noDisturbs: [{time, date, enable...}]} -> each watch's detail; the command
        // keeps the slots as its originalParameter
        server.on("/noDisturb", (account, body) -> {
            JsonArray slots = body.getAsJsonArray("noDisturbs");
            if (slots == null) throw new BackendStandIn.ApiError(400, 400, "noDisturbs is required");
            JsonArray answer = new JsonArray();
            for (Store.Device device : devices(store, account, body)) {
                device.detail.add("noDisturbs", slots.deepCopy());
                JsonObject data = new JsonObject();
                data.add("originalParameter", slots.deepCopy());
                answer.addAll(deliver(store, device, "免打扰", data));
            }
            return answer;
        });

        // {deviceId, startTime, endTime, page, pageSize} -> the days in the range, newest first,
        // each {dateOf, records: [{time, machineName}]}
        server.on("/paging_attendance_record_in_date", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            long start = body.get("startTime").getAsLong();
            long end = body.get("endTime").getAsLong();
            Map<Long, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> records = new ArrayList<>();
            synchronized (store.attendanceRecords) {
                for (JsonObject r : store.attendanceRecords) {
                    long time = r.get("time").getAsLong();
                    if (r.get("deviceId").getAsString().equals(device.id) && time >= start && time <= end) records.add(r);
                }
            }
            records.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            for (JsonObject r : records) {
                long day = Instant.ofEpochMilli(r.get("time").getAsLong()).atZone(ZoneId.systemDefault())
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                JsonObject record = r.deepCopy();
                record.remove("deviceId");
                days.computeIfAbsent(day, d -> new JsonArray()).add(record);
            }
            List<JsonObject> found = new ArrayList<>();
            days.forEach((day, list) -> {
                JsonObject d = new JsonObject();
                d.addProperty("dateOf", day);
                d.add("records", list);
                found.add(d);
            });
            return BackendStandIn.page(found, body);
        });
    }

    /** The watch's toDoLists without the item of this seq (the array kept in the detail). */
    private static JsonArray withoutSeq(Store.Device device, String seq) {
        JsonArray list = device.detail.has("toDoLists") ? device.detail.getAsJsonArray("toDoLists") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement e : list) {
            if (!e.getAsJsonObject().get("seq").getAsString().equals(seq)) kept.add(e);
        }
        device.detail.add("toDoLists", kept);
        return kept;
    }

    private static List<Store.Device> devices(Store store, Store.Account account, JsonObject body) {
        JsonArray ids = body.getAsJsonArray("deviceIds");
        if (ids == null || ids.size() == 0) throw new BackendStandIn.ApiError(400, 400, "deviceIds is required");
        List<Store.Device> devices = new ArrayList<>();
        for (JsonElement id : ids) devices.add(CommandEndpoints.owned(store, account, id.getAsString()));
        return devices;
    }

    /** Sends the command to the watch (CommandEndpoints.send); answers [{id}]. */
    private static JsonArray deliver(Store store, Store.Device device, String commandName, JsonObject data) {
        JsonArray answer = new JsonArray();
        answer.add(CommandEndpoints.send(store, device, commandName, data));
        return answer;
    }
}
