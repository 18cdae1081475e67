// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk), an app-distribution and upgrade service that
// the registry does not serve and that is not rebuilt here. An update check answers from the
// version handed to setLatestVersion (by a test or the host); with none, there is no new version.
// Reported exceptions are logged.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.util.Log;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public final class PgyerSDKManager {

    private static final String TAG = "PgyerSDKManager";
    private static volatile CheckSoftModel latestVersion;

    private PgyerSDKManager() {
    }

    /** The version the next update checks report as new; null for none. */
    public static void setLatestVersion(CheckSoftModel model) {
        latestVersion = model;
    }

    /**
     * Answers at once on the caller's thread and never calls onFail, whereas the real SDK asks its
     * server first and can fail.
     */
    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        CheckSoftModel model = latestVersion;
        if (model != null) {
            callBack.onNewVersionExist(model);
        } else {
            callBack.onNonentityVersionExist("no new version");
        }
    }

    public static void reportException(Exception e) {
        Log.e(TAG, "reported exception", e);
    }
}
