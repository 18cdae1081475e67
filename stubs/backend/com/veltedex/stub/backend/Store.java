// Part of the stand-in for the watch backend: what it keeps in memory.
package com.veltedex.stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    /** A user: type 0 = admin/agent, 2 = consumer (parent). */
    public static class Account {
        public final String userId;
        public final String username;
        public String password;
        public final int type;
        public String phoneNumber;
        public boolean phoneNeedVerify;

        Account(String userId, String username, String password, int type) {
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.type = type;
            this.phoneNumber = username;
        }
    }

    /** A watch and who it is bound to. */
    public static class Device {
        public final String id;
        public final String deviceNumber;
        public final String ownerId;
        public String deviceName;
        public final long createTime = System.currentTimeMillis();
        /** Further fields of the watch's detail that the areas keep (settings, position, model...). */
        public final JsonObject detail = new JsonObject();

        Device(String id, String deviceNumber, String ownerId) {
            this.id = id;
            this.deviceNumber = deviceNumber;
            this.ownerId = ownerId;
            this.deviceName = deviceNumber;
        }

        /** The watch as the device lists carry it. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("deviceNumber", deviceNumber);
            json.addProperty("deviceName", deviceName);
            json.addProperty("createTime", createTime);
            JsonObject binder = new JsonObject();
            binder.addProperty("userId", ownerId);
            com.google.gson.JsonArray binders = new com.google.gson.JsonArray();
            binders.add(binder);
            json.add("binders", binders);
            for (String key : detail.keySet()) json.add(key, detail.get(key).deepCopy());
            return json;
        }
    }

    private static class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final AtomicLong ids = new AtomicLong(1000);
    public final Map<String, Account> accountsByName = new ConcurrentHashMap<>();
    public final Map<String, Account> accountsById = new ConcurrentHashMap<>();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The kinds of alarm the backend reports, by code: their names. */
    public final Map<String, String> alarmTypes = new ConcurrentHashMap<>(Map.of("DEVICE_OFFLINE", "设备离线"));
    /** Alarms of the watches, oldest first: id, deviceId, alarmTypeCode, createTime, ... */
    public final List<JsonObject> alarms = new ArrayList<>();
    /** Device commands, oldest first: id, deviceId, commandName, commandData, commandStatus, createTime. */
    public final List<JsonObject> commands = new ArrayList<>();

    /** Health records of the watches, oldest first, each with its deviceId: step counts (steps,
     * updateTime), temperatures (temperature, abnormal, collectTime), height and weight (height,
     * weight, createTime), sleep and get-up times (type 0 sleep / 1 get up, time, dateOfGetUp). */
    public final List<JsonObject> steps = new ArrayList<>();
    public final List<JsonObject> temperatures = new ArrayList<>();
    public final List<JsonObject> heightWeights = new ArrayList<>();
    public final List<JsonObject> sleeps = new ArrayList<>();
    /** Articles, oldest first: id, deviceId (none = for every watch), type, title, content,
     * creatorName, createTime, images. */
    public final List<JsonObject> articles = new ArrayList<>();

    /** A record of the watch: the fields given, with a new id and the deviceId, added to the list. */
    public JsonObject addRecord(List<JsonObject> list, String deviceId, JsonObject fields) {
        JsonObject record = fields.deepCopy();
        record.addProperty("id", newId());
        record.addProperty("deviceId", deviceId);
        synchronized (list) {
            list.add(record);
        }
        return record;
    }

    /** An unread alarm of the watch at a position, as the watch reports it. */
    public JsonObject addAlarm(Device device, String alarmTypeCode, double lat, double lng) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("deviceName", device.deviceName);
        alarm.addProperty("deviceNumber", device.deviceNumber);
        alarm.addProperty("alarmTypeCode", alarmTypeCode);
        alarm.addProperty("alarmTime", System.currentTimeMillis());
        alarm.addProperty("createTime", System.currentTimeMillis());
        alarm.addProperty("isRead", false);
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("lat", lat);
        coordinate.addProperty("lng", lng);
        JsonObject positionInfo = new JsonObject();
        positionInfo.add("coordinate", coordinate);
        alarm.add("positionInfo", positionInfo);
        return addRecord(alarms, device.id, alarm);
    }
    /** Settings kept per watch by kind ("deviceId|kind" -> the fields last set), e.g. reminders. */
    public final Map<String, JsonObject> watchSettings = new ConcurrentHashMap<>();

    /** The settings of this kind kept for the watch (an empty object until first set). */
    public JsonObject watchSetting(String deviceId, String kind) {
        return watchSettings.computeIfAbsent(deviceId + "|" + kind, k -> new JsonObject());
    }

    /** The message templates the backend offers for to-do items: {title, messages: [text...]}. */
    public final List<JsonObject> messageTemplates = new ArrayList<>();
    /** The texts the backend offers for homework reminders. */
    public final List<String> homeworkTemplates = new ArrayList<>();
    /** Attendance records of the watches (a school's card machines report them): deviceId, time, machineName. */
    public final List<JsonObject> attendanceRecords = new ArrayList<>();

    /** Where each watch is now (a test puts it there): deviceId -> {lat, lng, positionType}; it reports from there. */
    public final Map<String, JsonObject> places = new ConcurrentHashMap<>();
    /** Positions the watches reported, oldest first: deviceId, lat, lng, positionType, positionTime. */
    public final List<JsonObject> positions = new ArrayList<>();
    /** Watches out of reach: commands to them stay undelivered (commandStatus 1). */
    public final java.util.Set<String> unreachable = ConcurrentHashMap.newKeySet();

    /** Fences, oldest first: fenceId, ownerId, deviceIds, fenceType (0 circle, 1 polygon), circleFence or polygonFence, fenceName, flag, isEnable, inAlarm, outAlarm. */
    public final List<JsonObject> fences = new ArrayList<>();
    /** Home Wi-Fi bound to the watches, oldest first: imei, name (ssid), mac, lat, lon, radius, createTime. */
    public final List<JsonObject> wifiBindings = new ArrayList<>();

    /** Puts the watch at a place (positionType 1 GPS, 2 Wi-Fi, 3 cell tower); it answers the next locate from there. */
    public void place(Device device, double lat, double lng, int positionType) {
        JsonObject place = new JsonObject();
        place.addProperty("lat", lat);
        place.addProperty("lng", lng);
        place.addProperty("positionType", positionType);
        places.put(device.id, place);
    }

    /**
     * The watch reports a position: kept for the tracks, and its detail's fullPositionInfo (any
     * kind) and positionInfo (GPS or Wi-Fi) become it; a watch that reports is online.
     */
    public JsonObject report(Device device, double lat, double lng, int positionType, long time) {
        JsonObject position = new JsonObject();
        position.addProperty("deviceId", device.id);
        position.addProperty("lat", lat);
        position.addProperty("lng", lng);
        position.addProperty("positionType", positionType);
        position.addProperty("positionTime", time);
        synchronized (positions) {
            positions.add(position);
        }
        JsonObject info = new JsonObject();
        JsonObject coordinate = new JsonObject();
        coordinate.addProperty("lat", lat);
        coordinate.addProperty("lng", lng);
        info.add("coordinate", coordinate);
        info.addProperty("positionType", positionType);
        info.addProperty("positionTime", time);
        synchronized (device.detail) {
            device.detail.add("fullPositionInfo", info);
            if (positionType != 3) device.detail.add("positionInfo", info.deepCopy());
            device.detail.addProperty("networkStatus", 1);
            device.detail.addProperty("lastReportDataTime", time);
            if (!device.detail.has("activationTime")) device.detail.addProperty("activationTime", time);
        }
        return position;
    }

    /** SMS codes issued, by phone number and code type ("phone|authCodeType" -> code). */
    public final Map<String, String> phoneCodes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** Recharge packages, per watch model: id, deviceModelId, name, price and originalPrice (cents), memberName,
     * platformFeeTypeId, platformFeeTypeName, duration (ms), smsLimit, phoneLimit, marketText, enable, orderType. */
    public final List<JsonObject> platformFees = new ArrayList<>();
    /** Recharge orders, oldest first; each stays unpaid until a test calls RechargeEndpoints.markPaid. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Merchant membership codes: code -> what it grants (memberName + duration, smsLimit, phoneLimit); usedBy once used. */
    public final Map<String, JsonObject> membershipCodes = new ConcurrentHashMap<>();
    /** Referral codes by watch id, and the code each watch has redeemed. */
    public final Map<String, String> recommendCodes = new ConcurrentHashMap<>();
    public final Map<String, String> referralsUsed = new ConcurrentHashMap<>();
    /** SIM cards by upper-case ICCID: sim (phone number), expiredTime ("yyyy-MM-dd HH:mm:ss"), packageList (JSON text), [supplier], [flow {yyyyMM: MB used}]. */
    public final Map<String, JsonObject> simCards = new ConcurrentHashMap<>();
    /** Recordings the watches uploaded, oldest first: id, deviceId, voiceUrl, duration (s), status (0 new, 1 heard), createTime. */
    public final List<JsonObject> voices = new ArrayList<>();
    /** What redeeming a friend's referral code grants: 30 days of platinum. */
    public final JsonObject referralGrant = new com.google.gson.Gson().fromJson(
            "{\"memberName\":\"铂金版\",\"duration\":2592000000}", JsonObject.class);

    /** Issues a fresh 6-digit code for the phone and purpose; a test reads it back from phoneCodes. */
    public String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        phoneCodes.put(phone + "|" + type, code);
        return code;
    }

    /** Whether the code is the one last issued for the phone and purpose; a good code is used up. */
    public boolean useCode(String phone, String type, String code) {
        return code != null && phoneCodes.remove(phone + "|" + type, code);
    }

    /** Carrier one-click sign-in: the access token the carrier gives for a SIM -> its phone number. */
    public final Map<String, String> carrierNumbers = new ConcurrentHashMap<>();
    /** Accounts that passed the phone or password check before changing their phone (userId). */
    public final java.util.Set<String> verifiedAccounts = ConcurrentHashMap.newKeySet();
    /** Device models by id: {id, name, functions: [{title, functionList: [{id, name, ...}]}]} (the home grid). */
    public final Map<String, JsonObject> deviceModels = new ConcurrentHashMap<>();
    /** Marketing entries, in order: {tag, contents: [{picture_url, jump_link, text}]} (the home banner). */
    public final List<JsonObject> marketing = new ArrayList<>();
    /** The admin (agent) account each consumer account is kept under: consumer userId -> admin userId. */
    public final Map<String, String> adminOf = new ConcurrentHashMap<>();
    /** Analytics events received, oldest first: {type, action}. */
    public final List<JsonObject> buryingPoints = new ArrayList<>();

    /** A device model with these function categories; a watch names it in detail.deviceModel {id, name}. */
    public JsonObject addDeviceModel(String name, com.google.gson.JsonArray functions) {
        JsonObject model = new JsonObject();
        model.addProperty("id", newId());
        model.addProperty("name", name);
        model.add("functions", functions);
        deviceModels.put(model.get("id").getAsString(), model);
        return model;
    }

    /** Gives the watch this model, as its detail names it. */
    public void setModel(Device device, JsonObject model) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", model.get("id").getAsString());
        ref.addProperty("name", model.get("name").getAsString());
        device.detail.add("deviceModel", ref);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public Account addAccount(String username, String password, int type) {
        Account account = new Account(newId(), username, password, type);
        accountsByName.put(username, account);
        accountsById.put(account.userId, account);
        return account;
    }

    public Device addDevice(String deviceNumber, String ownerId) {
        Device device = new Device(newId(), deviceNumber, ownerId);
        devices.put(device.id, device);
        return device;
    }

    public String newToken(Account account, long effectiveSeconds) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account.userId, System.currentTimeMillis() + effectiveSeconds * 1000));
        return token;
    }

    /** The account a token signs in, or null for an unknown or expired token. */
    public Account accountOfToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) return null;
        return accountsById.get(session.userId);
    }
}
