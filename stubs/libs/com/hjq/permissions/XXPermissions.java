// Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: checks
// and requests permissions through Android's own permission API and answers the callback with
// what was granted and what was denied. NOTIFICATION_SERVICE is answered from whether the app's
// notifications are enabled (only the settings page can change that).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(context, p)) {
                missing.add(p);
            }
        }
        ComponentActivity activity = findActivity(context);
        List<String> askable = new ArrayList<>(missing);
        // NOTIFICATION_SERVICE is never requested here, only reported from its current state.
        // XXPermissions opens the settings page for such special permissions and checks them again
        // on return.
        askable.remove(Permission.NOTIFICATION_SERVICE);
        if (askable.isEmpty() || activity == null) {
            answer(activity, callback);
            return;
        }
        // The launcher is registered by key (not bound to the lifecycle state), so it works after
        // onStart too; it is unregistered once Android has answered.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "xxpermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    answer(activity, callback);
                });
        launcher[0].launch(askable.toArray(new String[0]));
    }

    private void answer(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (granted(context, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                // Android no longer shows its prompt for a permission refused for good; then it
                // gives no rationale either.
                if (Permission.NOTIFICATION_SERVICE.equals(p) || activity == null
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                    never = true;
                }
            }
            callback.onDenied(denied, never);
        }
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        fragment.startActivity(settingsIntent(fragment.requireContext(), Arrays.asList(permissions)));
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        if (permissions.size() == 1 && Permission.NOTIFICATION_SERVICE.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
