/*
 * Requests fine and coarse location together through XXPermissions and reports back through the
 * single-method myOnPermissionCallback. On a permanent denial it shows a dialog whose button opens
 * the settings screen for the denied list. On any other denial it toasts the names from
 * MapData.permissionsNames. Both the granted and the denied paths call myCallback.onGranted, so
 * callers cannot tell a grant from a denial through it.
 */
package com.veltedex.dxl.shstar.utils

import android.app.AlertDialog
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.veltedex.dxl.shstar.data.MapData

object PermissionUtil {
    //定位权限申请
    fun locationPermission(context: Context, myCallback: myOnPermissionCallback) {
        XXPermissions.with(context).permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.ACCESS_COARSE_LOCATION).request(object : OnPermissionCallback {

                // allGranted is ignored, so a partial grant also calls onGranted.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    myCallback.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        val dialog = AlertDialog.Builder(context).setMessage(
                            "需要手动完成" + MapData.permissionsNames(permissions) + "等权限"
                        )
                        dialog.setPositiveButton(
                            "前往"
                        ) { dialog, which ->
                            XXPermissions.startPermissionActivity(
                                context, permissions
                            )
                            dialog.dismiss()
                        }.show()
                    } else {
                        ToastUtils.showShort(
                            MapData.permissionsNames(
                                permissions
                            ) + "等权限授权失败，请完成相关授权"
                        )
                    }
                    myCallback.onGranted()
                }

            })
    }

    interface myOnPermissionCallback {
        fun onGranted()
    }
}
