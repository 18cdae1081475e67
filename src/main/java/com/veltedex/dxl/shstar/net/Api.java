/*
 * Holds the backend addresses and app-wide flags as static fields that any code may read or set.
 * BASE_URL starts at the production address and changes only when getUrl() runs, so code that
 * reads the field directly sees whatever the last getUrl() call chose. The flags and listJson are
 * shared by every screen.
 */
package com.veltedex.dxl.shstar.net;

import com.google.gson.JsonObject;
import com.veltedex.dxl.shstar.data.LoginData;

/**
 * Where the backend is and a few app-wide values. The production and test backends (LoginData ip
 * 0 and 1) come from the system properties shstar.api.url and shstar.api.test.url, each
 * http://localhost:8080/ when unset; getUrl() picks one into BASE_URL, then HttpManager.build()
 * uses it.
 */
public class Api {
    public static String BASE_URL = productionUrl();

    /** The key of the carrier one-click sign-in SDK: system property shstar.aly.key. */
    public static String alyKey = System.getProperty("shstar.aly.key", "");

    /** The "channel" of a device order: the app's channel, as the login request sends it. */
    public static String createOrderPaymentParameters = "0";

    /** When the current location request began (ms), 0 when none is waiting. */
    public static long timeIntervalCur = 0L;

    /**
     * Once true, DevMap shows a newer cell-tower position in place of positionInfo and hides the
     * tip bar that offers it.
     */
    public static boolean showLBS = false;

    public static boolean fullPositionInfoClose = false;

    private static final JsonObject listJson = new JsonObject();

    public static String getUrl() {
        // Only ip 1 selects the test backend; any other value, 0 included, gives production. The
        // system properties are read again on every call.
        BASE_URL = LoginData.INSTANCE.getIp() == 1L
                ? System.getProperty("shstar.api.test.url", "http://localhost:8080/")
                : productionUrl();
        return BASE_URL;
    }

    /** The speech-to-text service of the voice transcripts: system property shstar.speech.url. */
    public static String speechUrl() {
        return System.getProperty("shstar.speech.url", "https://raasr.xfyun.cn/");
    }

    private static String productionUrl() {
        return System.getProperty("shstar.api.url", "http://localhost:8080/");
    }

    public static void setShowLBS(boolean show) {
        showLBS = show;
    }

    public static void setFullPositionInfoClose(boolean close) {
        fullPositionInfoClose = close;
    }

    /** The ids of the devices whose location was already asked for, each under its own id. */
    public static JsonObject isListJson() {
        // The same instance is returned each time, so changes made by one caller are seen by all.
        return listJson;
    }
}
