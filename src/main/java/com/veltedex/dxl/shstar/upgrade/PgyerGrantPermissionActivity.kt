/*
 * Shows a dialog asking to allow installs from unknown sources. Its button opens this package's
 * settings page with request code 201. PgyerUpgradeUtil.onPermissionGrant runs when that result is
 * RESULT_OK, the release predates Android O, or installs are now allowed. The activity finishes on
 * dismissal or return.
 */
package com.veltedex.dxl.shstar.upgrade

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.veltedex.dxl.shstar.R

class PgyerGrantPermissionActivity : AppCompatActivity(), View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        // 半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        super.onCreate(savedInstanceState)

        val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.grant_permissions_install_title))  //设置对话框的标题
                .setMessage(getString(R.string.grant_permissions_install_content))  //设置对话框的内容
                .setPositiveButton(getString(R.string.grant_permissions_install_btn), null)
                .setOnDismissListener { finish() }
                .create()
        dialog.show()
        // Setting the listener after show, not through setPositiveButton, keeps the dialog open on
        // click, so its dismiss listener does not finish the activity before settings returns.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener { v -> toInstallPermissionSettingIntent(this) }
    }

    fun toInstallPermissionSettingIntent(context: Context) {
        // The package: URI opens the settings entry for this app only.
        val packageURI: Uri = Uri.parse("package:${context.packageName}")
        val intent: Intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        startActivityForResult(intent, 201)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && (resultCode == Activity.RESULT_OK || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls())) {
            PgyerUpgradeUtil.onPermissionGrant(this)
        }
        finish()
    }


    override fun onClick(v: View?) {
    }

}
