// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which the registry does
// not serve: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

/**
 * Both methods are abstract here, so every callback must implement onDenied. In XXPermissions
 * onDenied is a default method that does nothing.
 */
public interface OnPermissionCallback {

    /** Some or all of the permissions were granted; allGranted tells which. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** These permissions were refused; doNotAskAgain when only the settings page can grant them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
