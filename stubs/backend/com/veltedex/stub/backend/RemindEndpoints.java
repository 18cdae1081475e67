// Part of the stand-in for the watch backend: the reminders of a watch (arriving at school and
// home, automatic tracking to and from school, power saving at school) and its stay warnings at
// sensitive places, kept per watch and answered back as last set.
package com.veltedex.stub.backend;

import com.google.gson.JsonObject;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class RemindEndpoints implements BackendStandIn.Area {
    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceId, fields...} -> kept in place of the last; the list path answers the fields last set ({} before)
        reminder(server, "/set_arrival_school_reminder", "/list_arrival_school_reminder", "arrivalSchool");
        reminder(server, "/set_arrival_home_reminder", "/list_arrival_home_reminder", "arrivalHome");
        reminder(server, "/set_go_to_school_reminder", "/list_go_to_school_reminder", "goToSchool");
        reminder(server, "/set_over_school_reminder", "/list_over_school_reminder", "overSchool");
        reminder(server, "/set_residency_model", "/query_residency_model", "residency");

        // {deviceId, type: "T0xx", sms, phone, app, wifiInfos, [customLocationInfo]} -> kept by type
        server.on("/set_sensitive_location", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            String type = text(body, "type");
            JsonObject kept = body.deepCopy();
            kept.remove("deviceId");
            store.watchSetting(device.id, "sensitive").addProperty(type, kept.toString());
            return null;
        });
        // {deviceId} -> {T0xx: "<the settings of that place type as JSON text>"} for each type set
        server.on("/query_sensitive_location", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            return store.watchSetting(device.id, "sensitive").deepCopy();
        });
        // {deviceId, sensitiveStayRadius, sensitiveStayDuration} -> the watch's detail
        server.on("/set_sensitive_location_config", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            device.detail.add("sensitiveStayRadius", body.get("sensitiveStayRadius"));
            device.detail.add("sensitiveStayDuration", body.get("sensitiveStayDuration"));
            return null;
        });
        // {deviceId, sensitiveNoticePhone} -> the watch's detail (an empty number clears it)
        server.on("/set_sensitive_location_notice", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            device.detail.addProperty("sensitiveNoticePhone",
                    body.has("sensitiveNoticePhone") ? body.get("sensitiveNoticePhone").getAsString() : "");
            return null;
        });
    }

    /** A setting of the watch: the set path keeps the fields sent, the read path answers them. */
    private static void reminder(BackendStandIn server, String setPath, String readPath, String kind) {
        Store store = server.store;
        server.on(setPath, (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            JsonObject kept = store.watchSetting(device.id, kind);
            synchronized (kept) {
                for (String key : new java.util.ArrayList<>(kept.keySet())) kept.remove(key);
                for (String key : body.keySet()) {
                    if (!key.equals("deviceId")) kept.add(key, body.get(key).deepCopy());
                }
                return kept.deepCopy();
            }
        });
        server.on(readPath, (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            JsonObject kept = store.watchSetting(device.id, kind);
            synchronized (kept) {
                return kept.deepCopy();
            }
        });
    }
}
