// Part of the stand-in for the watch backend: remote sound recording. There is no watch here, so
// starting a recording only marks the watch as recording (voiceStatus 2) until it is ended, each
// kept in the list as an event (contentType 0 start with its duration, 2 end); the recordings
// themselves (contentType 1) are the ones a test adds with addRecording, their audio served by the
// stand-in at /voice-files/<id>.amr.
package com.veltedex.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class VoiceEndpoints implements BackendStandIn.Area {
    static final int RECORDING = 2, IDLE = 0;

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceId, duration (ms, -1 = until ended)} -> the watch records
        server.on("/start_voice_recording", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            synchronized (device.detail) {
                device.detail.addProperty("voiceStatus", RECORDING);
                device.detail.add("voiceDuration", body.get("duration"));
            }
            add(store, device, 0, body.has("duration") ? body.get("duration").getAsInt() : -1, null);
            return status(device);
        });

        // {deviceId} -> the recording is ended; ending none is an error
        server.on("/end_voice_recording", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            synchronized (device.detail) {
                if (!device.detail.has("voiceStatus") || device.detail.get("voiceStatus").getAsInt() != RECORDING) {
                    throw new BackendStandIn.ApiError(400, 400, "设备当前未在录音");
                }
                device.detail.addProperty("voiceStatus", IDLE);
            }
            add(store, device, 2, 0, null);
            return status(device);
        });

        // {deviceId} -> {voiceStatus, voiceAlarm}
        server.on("/get_voice_status", (account, body) ->
                status(CommandEndpoints.owned(store, account, text(body, "deviceId"))));

        // {deviceId, ...switch fields} -> the voice alarm switch is kept as sent
        server.on("/turn_on_off_voice_alarm", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            JsonObject alarm = body.deepCopy();
            alarm.remove("deviceId");
            synchronized (device.detail) {
                device.detail.add("voiceAlarm", alarm);
            }
            return status(device);
        });

        // {deviceId, page, pageSize} -> the watch's recordings, newest first
        server.on("/page_voice", (account, body) -> {
            String deviceId = CommandEndpoints.owned(store, account, text(body, "deviceId")).id;
            List<JsonObject> found = new ArrayList<>();
            synchronized (store.voices) {
                for (int i = store.voices.size() - 1; i >= 0; i--) {
                    if (store.voices.get(i).get("deviceId").getAsString().equals(deviceId)) found.add(store.voices.get(i));
                }
            }
            return BackendStandIn.page(found, body);
        });

        // {voiceId} -> marked as listened to (status 1)
        server.on("/read_voice", (account, body) -> {
            JsonObject voice = voice(store, account, text(body, "voiceId"));
            voice.addProperty("status", 1);
            return voice;
        });

        // {deviceId, voiceIds} -> those recordings are deleted
        server.on("/delete_voice", (account, body) -> {
            String deviceId = CommandEndpoints.owned(store, account, text(body, "deviceId")).id;
            List<String> ids = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("voiceIds")) ids.add(id.getAsString());
            synchronized (store.voices) {
                store.voices.removeIf(v -> v.get("deviceId").getAsString().equals(deviceId) && ids.contains(v.get("id").getAsString()));
            }
            return ids.size();
        });

        // {deviceId} -> all of the watch's recordings are deleted
        server.on("/empty_voice", (account, body) -> {
            String deviceId = CommandEndpoints.owned(store, account, text(body, "deviceId")).id;
            synchronized (store.voices) {
                store.voices.removeIf(v -> v.get("deviceId").getAsString().equals(deviceId));
            }
            return deviceId;
        });
    }

    /** A test's own call: the watch uploaded a recording (its audio bytes, its length in ms); returns it as the list carries it. */
    public static JsonObject addRecording(BackendStandIn server, Store.Device device, byte[] audio, int durationMs) {
        String id = server.store.newId();
        server.files.put("/voice-files/" + id + ".amr", audio);
        return add(server.store, device, 1, durationMs, server.url() + "voice-files/" + id + ".amr", id);
    }

    private static JsonObject add(Store store, Store.Device device, int contentType, int durationMs, String url) {
        return add(store, device, contentType, durationMs, url, store.newId());
    }

    private static JsonObject add(Store store, Store.Device device, int contentType, int durationMs, String url, String id) {
        JsonObject voice = new JsonObject();
        voice.addProperty("id", id);
        voice.addProperty("deviceId", device.id);
        voice.addProperty("deviceName", device.deviceName);
        voice.addProperty("duration", durationMs);
        voice.addProperty("status", 0);
        voice.addProperty("messageType", "voice");
        voice.addProperty("contentType", contentType);
        voice.addProperty("createTime", System.currentTimeMillis());
        if (url != null) voice.addProperty("voiceUrl", url);
        synchronized (store.voices) {
            store.voices.add(voice);
        }
        return voice;
    }

    private static JsonObject status(Store.Device device) {
        JsonObject status = new JsonObject();
        synchronized (device.detail) {
            status.addProperty("voiceStatus", device.detail.has("voiceStatus") ? device.detail.get("voiceStatus").getAsInt() : IDLE);
            if (device.detail.has("voiceAlarm")) status.add("voiceAlarm", device.detail.get("voiceAlarm"));
        }
        return status;
    }

    private static JsonObject voice(Store store, Store.Account account, String id) {
        synchronized (store.voices) {
            for (JsonObject voice : store.voices) {
                if (voice.get("id").getAsString().equals(id)) {
                    CommandEndpoints.owned(store, account, voice.get("deviceId").getAsString());
                    return voice;
                }
            }
        }
        throw new BackendStandIn.ApiError(404, 404, "录音不存在");
    }
}
