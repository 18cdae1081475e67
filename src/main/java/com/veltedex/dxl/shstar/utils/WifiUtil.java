/*
 * Wraps the system WifiManager, fetched once in the constructor, and passes each call straight to
 * it. Scanning takes two steps: getWifiScan() only starts a scan and returns whether it was
 * accepted, and getWifiList() returns the results of the latest finished scan.
 */
package com.veltedex.dxl.shstar.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The phone's Wi-Fi, over WifiManager: whether it is on, the connected network, the networks of
 * the last scan, and starting a new scan.
 */
public class WifiUtil {
    private final WifiManager wifiManager;

    public WifiUtil(Context context) {
        // Taken from the application context, so no activity passed in is held.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    public List<ScanResult> getWifiList() {
        return wifiManager.getScanResults();
    }

    /** Starts a scan; its results come in getWifiList() once it ends. */
    public boolean getWifiScan() {
        return wifiManager.startScan();
    }
}
