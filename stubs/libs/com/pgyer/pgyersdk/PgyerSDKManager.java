// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk, not served by the registry): a crash-report and
// upgrade service, not rebuilt. Here it has only what the HTTP library calls: reportException,
// which logs the exception.
package com.pgyer.pgyersdk;

import android.util.Log;

public class PgyerSDKManager {
    public static void reportException(Exception e) {
        Log.w("PgyerSDKManager", "reported exception", e);
    }
}
