/*
 * Checks for a newer build through PgyerSDKManager, asks the user in a dialog, downloads the APK
 * with a progress notification, then opens the system installer. The flow is checkUpgrade, then
 * download, then tryInstall, then installApk. When install permission is missing, the path detours
 * through PgyerGrantPermissionActivity, and later onPermissionGrant finishes the install. Shared
 * object fields carry state between these steps: isUpdate blocks parallel downloads, isFile lets a
 * finished file be reused, and mApkSavePath survives the permission detour. initNotification must
 * run before the download callbacks, because they update the builder it creates.
 */
package com.veltedex.dxl.shstar.upgrade

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.ToastUtils

import java.io.File

object PgyerUpgradeUtil {
    private val TAG = PgyerUpgradeUtil::class.java.simpleName
    /**
     * True while a version check is in flight; cleared when the SDK reports either a new version
     * or none.
     */
    private var isCheck: Boolean = false
    /**
     * Set when a download starts and cleared on finish or failure; download returns at once while
     * it is true, so only one download runs at a time.
     */
    private var isUpdate: Boolean = false
    /**
     * Marks that a download has completed; it is a plain in-memory field, so it starts false in a
     * new process unless setFile is called.
     */
    private var isFile: Boolean = false
    /**
     * Holds the APK path while the user is away granting install permission, so onPermissionGrant
     * can resume.
     */
    private var mApkSavePath: String? = null
    const val REQUEST_CODE_INSTALL = 201

    fun isCheck(): Boolean {
        return isCheck
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    fun isUpdate(): Boolean {
        return isUpdate
    }

    fun setUpdate(isUpdate: Boolean) {
        this.isUpdate = isUpdate
    }

    /**
     * Returns this package's icon resource id, or 0 when the lookup throws; initNotification
     * treats 0 as "no icon".
     */
    fun getAppIcon(context: Context): Int {
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            return packageInfo.applicationInfo.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }

    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var notification: Notification? = null
    /**
     * Every post and cancel uses notification id 1, so the progress, finish and failure updates
     * replace one single notification.
     */
    private fun initNotification(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder = NotificationCompat.Builder(context)
        val iconResId = getAppIcon(context)
        // With no icon, nothing is posted and the builder stays unconfigured.
        if (iconResId == 0) return

        builder!!.apply {
            setContentTitle(context.getString(R.string.my_check_upgrade_notification_title))
            setSmallIcon(iconResId)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, iconResId))
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            priority = NotificationCompat.PRIORITY_MAX
            setAutoCancel(false)
            setContentText(context.getString(R.string.my_check_upgrade_notification_progress) + "0%")
            setProgress(100, 0, false)
        }

        // From Android O a notification needs a channel; its id is the package name plus
        // ".upgrade", for example "com.example.app.upgrade", with low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(context.packageName + ".upgrade", "upgrade", NotificationManager.IMPORTANCE_LOW)
            notificationManager!!.createNotificationChannel(notificationChannel)
            builder!!.setChannelId(context.packageName + ".upgrade")
        }

        builder!!.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
        notification = builder!!.build()
        // Posts the starting state: 0 of 100 and the "0%" text.
        notificationManager!!.notify(1, notification)
    }

    fun onPermissionGrant(context: Context) {
        // Does nothing if tryInstall never had to store a path.
        mApkSavePath?.let { installApk(it,context) }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException;
     * showToast only controls the "no update" toast.
     */
    fun checkUpgrade(context: Context, upgradeURL: String, showToast: Boolean) {
        isCheck = true
        PgyerSDKManager.checkVersionUpdate(context as Activity, object : CheckoutCallBack {
            override fun onNewVersionExist(model: CheckSoftModel) {
                // 发现新版本
                isCheck = false
                // The message is built as content1 + buildVersion + content2.
                val builder = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.my_check_upgrade_dialog_title))
                    .setMessage(
                        context.getString(R.string.my_check_upgrade_dialog_content1)
                                + model.buildVersion
                                + context.getString(R.string.my_check_upgrade_dialog_content2)
                    )
                // The negative button starts the download into the app-specific external Downloads
                // folder, or into "" if that folder is unavailable; when an update is forced, the
                // dialog cannot be cancelled.
                builder
                    .setNegativeButton(context.getString(R.string.my_check_upgrade_dialog_negative)) { dialog, _ ->
                        model.downloadURL?.let { download(context, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: "", it) }
                    }
                    .setPositiveButton(if(!model.isNeedForceUpdate) context.getString(R.string.my_check_upgrade_dialog_positive) else "") { _, _ -> }
                    .setCancelable(!model.isNeedForceUpdate)
                    .show()
            }

            override fun onNonentityVersionExist(string: String) {
                isCheck = false
                // A quiet background check passes showToast = false so nothing is shown when
                // already up to date.
                if (showToast) ToastUtils.showShort(context.getString(R.string.my_check_upgrade_toast_noupdate))
            }

            override fun onFail(error: String) {

            }
        })
    }

    fun tryInstall(context: Context, apkSavePath: String) {
        // From Android O, installing needs the user's "install unknown apps" grant; without it the
        // path is saved and the grant screen is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission = context.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                context.startActivity(Intent(context,PgyerGrantPermissionActivity::class.java))
                mApkSavePath = apkSavePath
            } else {
                installApk(apkSavePath,context)
            }
        } else {
            // Before Android O, no runtime grant is checked.
            installApk(apkSavePath,context)
        }
    }

    fun isFile(): Boolean {
        return isFile
    }

    fun setFile(isFile: Boolean) {
        this.isFile = isFile
    }

    /**
     * 下载
     * @param fileFolder 目标文件夹
     * @param apkUrl apk下载地址
     */
    fun download(context: Context, fileFolder: String, apkUrl: String) {
        if (isUpdate) return
        // The target file path is derived from the folder and the URL, so the same URL always maps
        // to the same file.
        val file = FileDownload.getFilePathByUrl(fileFolder, apkUrl)
        // An existing file is reused only if isFile is also set; otherwise it is downloaded again
        // over that path.
        if (file.exists() && isFile) {
            tryInstall(context, file.absolutePath)
            return
        }
        // Set before any further work, so a second tap returns at the guard above instead of
        // starting another download.
        isUpdate = true
        initNotification(context)
        FileDownload.downloadFile(fileFolder, apkUrl, object : FileDownload.OnDownloadListener {
            override fun onDownloadFinish(apkSavePath: String) {
                // Posts to the main looper so notification and UI work happen on the main thread
                // whatever thread the listener calls back on.
                Handler(Looper.getMainLooper()).postDelayed({
                    builder?.apply {
                        setContentTitle(context.getString(R.string.my_check_upgrade_notification_finish_title))
                        setContentText(context.getString(R.string.my_check_upgrade_notification_finish_content))
                        setAutoCancel(true)
                    }
                    LogUtils.d(TAG, "下载完成")

                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Lets a later download call install this file directly.
                    isFile = true
                    val uri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}" + ".fileProvider",
                            File(apkSavePath)
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.setDataAndType(uri, "application/vnd.android.package-archive")
                        LogUtils.d(TAG, "Install apk,\ndata: %s", uri)
                    } else {
                        uri = Uri.fromFile(File(apkSavePath))
                        intent.setDataAndType(uri, "application/vnd.android.package-archive")
                        LogUtils.d(TAG, "Install apk,\ndata: %s", uri)
                    }
                    // Tapping the finished notification opens the installer with the same intent.
                    val pi = PendingIntent.getActivity(context, 0, intent, 0)
                    notification = builder?.setContentIntent(pi)?.build()
                    notificationManager?.notify(1, notification)
                    // The install also starts right away; isUpdate is cleared only afterwards,
                    // which allows new downloads.
                    tryInstall(context, apkSavePath)
                    isUpdate = false
                }, 100)
            }

            override fun onDownloading(progress: Int) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // The progress is read against a maximum of 100: a value of 42 draws the bar
                    // at 42% and the text ends in "42%".
                    builder?.setProgress(100, progress, false)
                    builder?.setContentText(context.getString(R.string.my_check_upgrade_notification_progress) + "$progress%")
                    notification = builder?.build()
                    notificationManager?.notify(1, notification)
                    LogUtils.d(TAG, "progress:$progress")
                }
            }

            override fun onDownloadFailed() {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // Removes the progress notification and clears isUpdate, so the user can retry
                    // from the dialog.
                    notificationManager?.cancel(1)
                    Toast.makeText(
                        context,
                        context.getString(R.string.my_check_upgrade_toast_download_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    isUpdate = false
                }
            }
        })
    }

    /**
     * Prompt for apk install
     */
    private fun installApk(apkPath: String?,context: Context) {
        // A null path or a missing file only logs and returns; the user sees nothing.
        if (apkPath == null) {
            LogUtils.d("Download apk failed,empty apk uri")
            return
        }

        LogUtils.d(TAG, "Download apk finish ,apkUri:%s", apkPath)

        val apkFile = File(apkPath)
        if (!apkFile.exists()) {
            LogUtils.d(TAG, "Apk file is not exist.")
            return
        }

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        var apkUri: Uri
        // Same URI choice as in the finish callback: a FileProvider content URI from N onward, a
        // file URI before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            LogUtils.d(TAG, "Install apk,\ndata: %s", apkUri)
        } else {
            apkUri = Uri.fromFile(apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            LogUtils.d(TAG, "Install apk,\ndata: %s", apkUri)
        }

        // If no activity can take the intent, or the start fails for another reason, the exception
        // is caught and only logged.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.d(TAG, "Start system install activity exception: %s", e.localizedMessage)
        }
    }
}
