// Part of the stand-in for the watch backend: the watches' health records (steps and the daily
// goal, body temperature and its threshold, height and weight, sleep and get-up times).
package com.veltedex.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static com.veltedex.stub.backend.BackendStandIn.text;

public class HealthEndpoints implements BackendStandIn.Area {
    /** The threshold a watch has until one is set, as the app shows it. */
    static final double DEFAULT_THRESHOLD = 37.2;

    @Override
    public void register(BackendStandIn server) {
        Store store = server.store;

        // {deviceId} -> {steps}: the last count the watch reported today, 0 without one
        server.on("/get_today_steps_data", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            JsonObject today = new JsonObject();
            today.addProperty("steps", 0);
            for (JsonObject record : of(store.steps, deviceId)) {
                if (day(record.get("updateTime").getAsLong()).equals(LocalDate.now())) {
                    today.addProperty("steps", record.get("steps").getAsInt());
                }
            }
            return today;
        });

        // {deviceId, [startTime, endTime], page, pageSize} -> the step counts, newest first
        server.on("/paging_steps_data", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            long start = body.has("startTime") ? body.get("startTime").getAsLong() : Long.MIN_VALUE;
            long end = body.has("endTime") ? body.get("endTime").getAsLong() : Long.MAX_VALUE;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : of(store.steps, deviceId)) {
                long time = record.get("updateTime").getAsLong();
                if (time >= start && time <= end) found.add(0, record);
            }
            return BackendStandIn.page(found, body);
        });

        // {deviceId, deviceName, movingTarget, useRangeCode, remark} -> the watch with them saved
        server.on("/update_device", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            for (String key : body.keySet()) {
                if (key.equals("deviceId")) continue;
                if (key.equals("deviceName")) device.deviceName = body.get(key).getAsString();
                else device.detail.add(key, body.get(key).deepCopy());
            }
            return device.toJson();
        });

        // {deviceId, page, pageSize} -> the temperatures, newest first
        server.on("/paging_temperature_data", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            return BackendStandIn.page(newestFirst(of(store.temperatures, deviceId)), body);
        });

        // {deviceId, temperature} -> the record, abnormal when above the watch's threshold
        server.on("/add_temperature_data", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            double temperature = number(body, "temperature");
            JsonObject record = new JsonObject();
            record.addProperty("temperature", temperature);
            record.addProperty("abnormal", temperature > threshold(device));
            record.addProperty("collectTime", System.currentTimeMillis());
            return store.addRecord(store.temperatures, device.id, record);
        });

        // {deviceIdList, temperatureThreshold} -> {}: each watch keeps the threshold in its detail
        server.on("/set_temperature_threshold", (account, body) -> {
            double threshold = number(body, "temperatureThreshold");
            List<Store.Device> devices = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("deviceIdList")) {
                devices.add(CommandEndpoints.owned(store, account, id.getAsString()));
            }
            for (Store.Device device : devices) device.detail.addProperty("temperatureThreshold", threshold);
            return new JsonObject();
        });

        // {deviceId, page, pageSize} -> the heights and weights, newest first
        server.on("/paging_height_weight_data", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            return BackendStandIn.page(newestFirst(of(store.heightWeights, deviceId)), body);
        });

        // {deviceId, height, weight} -> the record (either may be left empty, not both)
        server.on("/add_height_weight_data", (account, body) -> {
            Store.Device device = CommandEndpoints.owned(store, account, text(body, "deviceId"));
            String height = body.has("height") ? body.get("height").getAsString() : "";
            String weight = body.has("weight") ? body.get("weight").getAsString() : "";
            if (height.isEmpty() && weight.isEmpty()) throw new BackendStandIn.ApiError(400, 400, "身高体重不能都为空");
            JsonObject record = new JsonObject();
            // kept as typed, once seen to be numbers
            if (!height.isEmpty() && !Double.isNaN(number(body, "height"))) record.addProperty("height", height);
            if (!weight.isEmpty() && !Double.isNaN(number(body, "weight"))) record.addProperty("weight", weight);
            record.addProperty("createTime", System.currentTimeMillis());
            return store.addRecord(store.heightWeights, device.id, record);
        });

        // {deviceId, dateOfGetUp, page, pageSize} -> the sleep and get-up times of that day's
        // get-up, newest first
        server.on("/paging_sleep_and_get_up_record", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            return BackendStandIn.page(newestFirst(ofDay(store, deviceId, body, 0)), body);
        });

        // {deviceId, dateOfGetUp} -> {sleepingHours, sleepingHoursAbnormal}: the date is the evening
        // the night began, so the whole hours from the last sleep to the last get-up of the next
        // day; abnormal when either is missing
        server.on("/stat_sleep_by_device_and_date", (account, body) -> {
            String deviceId = text(body, "deviceId");
            CommandEndpoints.owned(store, account, deviceId);
            Long sleep = null;
            Long getUp = null;
            for (JsonObject record : ofDay(store, deviceId, body, 1)) {
                long time = record.get("time").getAsLong();
                if (record.get("type").getAsInt() == 0) sleep = time;
                else getUp = time;
            }
            JsonObject stat = new JsonObject();
            boolean abnormal = sleep == null || getUp == null || getUp < sleep;
            stat.addProperty("sleepingHours", abnormal ? 0 : (getUp - sleep) / 3_600_000L);
            stat.addProperty("sleepingHoursAbnormal", abnormal);
            return stat;
        });
    }

    static double threshold(Store.Device device) {
        JsonElement set = device.detail.get("temperatureThreshold");
        return set == null ? DEFAULT_THRESHOLD : set.getAsDouble();
    }

    /** A required number, sent as a number or as text; anything else is the caller's error. */
    static double number(JsonObject body, String name) {
        String value = text(body, name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BackendStandIn.ApiError(400, 400, name + " is not a number");
        }
    }

    static List<JsonObject> of(List<JsonObject> list, String deviceId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (list) {
            for (JsonObject record : list) {
                if (record.get("deviceId").getAsString().equals(deviceId)) found.add(record);
            }
        }
        return found;
    }

    static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> reversed = new ArrayList<>(records);
        java.util.Collections.reverse(reversed);
        return reversed;
    }

    private static List<JsonObject> ofDay(Store store, String deviceId, JsonObject body, long daysLater) {
        LocalDate day = day(body.get("dateOfGetUp").getAsLong()).plusDays(daysLater);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : of(store.sleeps, deviceId)) {
            if (day(record.get("dateOfGetUp").getAsLong()).equals(day)) found.add(record);
        }
        return found;
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
