// Stand-in for WifiUtils (com.eurigo.wifilib), which the registry does not serve: registers a
// WifiReceiver for Android's Wi-Fi and hotspot state broadcasts (from WifiManager) and calls the
// given listener; release() unregisters it.
package com.eurigo.wifilib;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

public final class WifiUtils {

    private static final WifiUtils INSTANCE = new WifiUtils();

    private Context context;
    private WifiReceiver receiver;

    private WifiUtils() {
    }

    public static WifiUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerWifiBroadcast(WifiReceiver.WifiStateListener listener) {
        release();
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiReceiver.WIFI_AP_STATE_CHANGED_ACTION);
        receiver = new WifiReceiver(listener);
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public void release() {
        if (receiver != null && context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException registeredElsewhere) {
                // registered with an earlier application context (a restarted host): gone with it
            }
        }
        receiver = null;
    }
}
