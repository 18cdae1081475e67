// Stand-in for WifiUtils' WifiReceiver (com.eurigo.wifilib), which the registry does not serve:
// turns Android's Wi-Fi and hotspot state broadcasts into calls on a WifiStateListener.
package com.eurigo.wifilib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class WifiReceiver extends BroadcastReceiver {

    /** Android's (hidden) hotspot state broadcast, its state extra and states. */
    static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    private static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    private static final int WIFI_AP_STATE_DISABLED = 11;
    private static final int WIFI_AP_STATE_ENABLED = 13;
    private static final int WIFI_AP_STATE_FAILED = 14;

    public interface WifiStateListener {
        void onWifiOpen();

        void onWifiClose();

        void onHotpotOpen();

        void onHotpotOpenError();

        void onHotpotClose();
    }

    private final WifiStateListener listener;

    WifiReceiver(WifiStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                listener.onWifiOpen();
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                listener.onWifiClose();
            }
        } else if (WIFI_AP_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int state = intent.getIntExtra(EXTRA_WIFI_AP_STATE, 0);
            if (state == WIFI_AP_STATE_ENABLED) {
                listener.onHotpotOpen();
            } else if (state == WIFI_AP_STATE_DISABLED) {
                listener.onHotpotClose();
            } else if (state == WIFI_AP_STATE_FAILED) {
                listener.onHotpotOpenError();
            }
        }
    }
}
