// Stand-in for JPush (cn.jpush.android.api), a push service that the registry does not serve and
// that is not rebuilt here: no message is received. It keeps the alias set or deleted and a
// registration id of its own in the app's shared preferences ("jpush_stand_in": "alias",
// "registration_id"), and logs opened notifications.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /**
     * Ignores the sequence and contacts no server; the SDK registers the alias with JPush and
     * reports the result for that sequence to a JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        Log.i(TAG, "notification opened: " + msgId + " (platform " + platform + ")");
    }
}
