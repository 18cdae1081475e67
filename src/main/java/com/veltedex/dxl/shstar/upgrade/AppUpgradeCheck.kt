/*
 * Checks for a newer app build and guides the user through downloading and installing it.
 * checkUpgrades fetches a JSON descriptor through AppUpdaterAction and stores its fields in this
 * object's properties. It then either hands off to a platform check or decides locally with
 * upgradeOrNot. When an update applies, dialogUpgradeInstructions shows a dialog whose confirm
 * button first starts an AppUpdater download and, once the download finishes, installs the saved
 * file. The dialog click handler and the download callbacks share the view references and
 * finishFile, so the dialog must be built before any download starts.
 */
package com.veltedex.dxl.shstar.upgrade

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.king.app.dialog.AppDialog
import com.king.app.dialog.AppDialogConfig
import com.king.app.updater.AppUpdater
import com.king.app.updater.UpdateConfig
import com.king.app.updater.callback.UpdateCallback
import com.king.app.updater.http.OkHttpManager
import com.king.app.updater.util.AppUtils
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.AppUpdaterAction
import com.veltedex.dxl.shstar.upgrade.notification.NotificationImpl
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import java.io.File

class AppUpgradeCheck(context: Context) {
    private var mAppUpdater: AppUpdater? = null
    private var mD5:String = ""
    /**
     * Set only by the download's onFinish callback; the confirm handler passes it to installApk
     * once the button shows the finished-download text.
     */
    var finishFile:File? = null
    private var apkNmae:String = ""
    var version:Int = -1
    var versionShort:String = ""
    var forceUpdate:Boolean = false
    var platformEnable:Boolean = false
    var context:Context = context
    var changelog: String = ""
    var showToast:Boolean = false
    /**
     * Taken from the descriptor's checkMethod field, defaulting to 0; upgradeOrNot uses it to pick
     * which version field decides.
     */
    var checkMethod:Int = 0
    /**
     * These view references are assigned in dialogUpgradeInstructions and stay null until a dialog
     * has been built, so every use goes through safe calls.
     */
    var tvDialogContent:TextView? = null
    var rlProgress:RelativeLayout? = null
    var btnDialogConfirm:Button? = null
    private var tvProgress:TextView? = null
    private var progressBar:ProgressBar? = null
    fun checkUpgrades(){
        checkUpgrades(false)
    }
    /**
     * Returns true when str1 is older than str2, comparing dot-separated numeric parts left to
     * right. Parts that don't parse as integers are dropped, so "1.2.x" compares as [1, 2].
     */
    fun versionCompare(str1:String, str2:String):Boolean {
        val vals1 = str1.split(".").mapNotNull { it.toIntOrNull() }
        val vals2 = str2.split(".").mapNotNull { it.toIntOrNull() }

        Log.i("ota", "vals1=$vals1, $vals2")
        // Example: "1.2.2" against "1.3" differs at index 1, where 2 < 3, so the result is true.
        for (i in vals1.indices) {
            if (i >= vals2.size) {
                break
            }

            if (vals1[i] < vals2[i]) {
                return true
            }

            if(vals1[i] > vals2[i]) {
                return false
            }
        }

        // Reached when all shared parts are equal. "1.2" against "1.2.1" gives true because the
        // second list is longer, while equal lists give false.
        return vals1.size < vals2.size
    }
    fun upgradeOrNot() :Boolean{
        // checkMethod 0 compares the build number, otherwise the version name
        if(checkMethod==0) {
            // A missing build number leaves version at -1, which already fails the first test.
            return version>32 && version!=-1
        }else{
            var ret = false
            val verNmae = "1.2.2"

            Log.i("ota", "VERSION_NAME=$verNmae,  versionShort=$versionShort")

            // An empty versionShort means the descriptor had no version name, so the result stays
            // false and no dialog is offered.
            if(versionShort.length>0) ret = versionCompare(verNmae, versionShort)

            return ret
        }
    }
    /**
     * The showToast flag is stored so the platform callbacks can also decide whether to report
     * that no update exists.
     */
    fun checkUpgrades(showToast:Boolean){
        this.showToast = showToast
        AppUpdaterAction.checkUpgradesOss(object :HttpResponseListener<JsonObject>{
            override fun onResult(responseData: ResponseData<JsonObject>) {
                // Missing or null fields fall back to defaults, so a response without a body leads
                // to no dialog rather than an exception.
                val jsonObj: JsonObject = responseData.getmObject()?.asJsonObject ?: JsonObject()
                version = jsonObj.get("version")?.asInt ?: -1
                versionShort = jsonObj.get("versionShort")?.asString ?: ""
                platformEnable = jsonObj.get("platformEnable")?.asBoolean ?: false
                forceUpdate = jsonObj.get("forceUpdate")?.asBoolean ?: false
                apkNmae = jsonObj.get("name")?.asString ?: ""
                mD5 = jsonObj.get("md5")?.asString ?: ""
                changelog = jsonObj.get("changelog")?.asString ?: ""
                checkMethod = jsonObj.get("checkMethod")?.asInt ?: 0
                // When the platform flag is set, the local decision is skipped entirely and
                // checkUpgradesPlatform issues its own request.
                if(platformEnable){
                    checkUpgradesPlatform()
                }else{
                    if(upgradeOrNot()){
                        val installUrl = jsonObj.get("installUrl")?.asString ?: ""
                        dialogUpgradeInstructions(installUrl)
                    }else{
                        if(showToast)
                            ToastUtils.showShort(context.getString(R.string.my_check_upgrade_toast_noupdate))
                    }
                }
            }
            override fun onError(msg: String) {

            }
        })
    }
    /**
     * The literal string comparison is false, so the Pgyer SDK branch is the one that runs.
     */
    fun checkUpgradesPlatform(){
        if("prod" == "uat") {
            AppUpdaterAction.checkUpgradesFir(object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    val jsonObj: JsonObject = responseData.getmObject()?.asJsonObject ?: JsonObject()
                    version = jsonObj.get("version")?.asInt ?: -1
                    versionShort = jsonObj.get("versionShort")?.asString ?: ""
                    Log.i("ota", "checkUpgradesPlatform():: versionShort=$versionShort")
                    if (upgradeOrNot()) {
                        val installUrl = jsonObj.get("installUrl")?.asString ?: ""
                        dialogUpgradeInstructions(installUrl)
                    } else {
                        if (showToast)
                            ToastUtils.showShort(context.getString(R.string.my_check_upgrade_toast_noupdate))
                    }
                }

                override fun onError(msg: String) {

                }
            })
        }else{
            // The Context passed to the constructor must be an Activity here, or the cast throws.
            PgyerSDKManager.checkVersionUpdate(
                context as Activity,
                object : CheckoutCallBack {
                    override fun onNewVersionExist(model: CheckSoftModel) {
                        dialogUpgradeInstructions(model.downloadURL)
                    }

                    override fun onNonentityVersionExist(string: String) {
                        if (showToast)
                            ToastUtils.showShort(context.getString(R.string.my_check_upgrade_toast_noupdate))
                    }

                    override fun onFail(error: String) {

                    }
                }
            )
        }
    }
    fun dialogUpgradeInstructions(url:String) {
        val config = AppDialogConfig(context, R.layout.dialog)
        val tvVersion: TextView = config.getView(R.id.tvVersion) as TextView
        if("prod" == "uat") {
            tvVersion.text = "V" + versionShort + "【测试版，不可对外】"
        }else{
            tvVersion.text = "V" + versionShort
        }

        val authority = AppUtils.getFileProviderAuthority(context);
        // On a forced update the cancel button is hidden, and showDialog below receives the
        // negated flag as well.
        config.setConfirm("立即升级").setHideCancel(forceUpdate)
            .setTitle("升级提示")
            .setContent(changelog)
            .setOnClickConfirm { v ->
                rlProgress?.visibility = View.VISIBLE
                tvDialogContent?.visibility = View.GONE
                // The confirm button serves two steps. Its text is compared with the label that
                // onFinish sets, so a second press after a completed download installs the file
                // instead of downloading again.
                if(btnDialogConfirm?.text.toString()=="现在安装") AppUtils.installApk(
                    context,
                    finishFile,
                    authority
                ) else {
                    btnDialogConfirm?.text = "正在升级中..."
                    updaterCheck1(url)
                }
            }
        // The views are fetched from the config after the click handler is registered, but before
        // the dialog is shown. They are therefore set by the time any click can happen.
        tvDialogContent = config.getView(R.id.tvDialogContent) as TextView
        rlProgress = config.getView(R.id.rlProgress) as RelativeLayout
        btnDialogConfirm = config.getView(R.id.btnDialogConfirm) as Button
        tvProgress = config.getView(R.id.tvProgress) as TextView
        progressBar = config.getView(R.id.progressBar) as ProgressBar
        AppDialog.INSTANCE.showDialog(config, !forceUpdate)
    }
    /**
     * A progress value of 0 or less is reported as a download failure rather than as a percentage.
     */
    private fun updateProgress(progress:Long,total:Long){
        if (tvProgress!=null && progressBar!=null) {
            if (progress > 0) {
                // Example: 512 of 2048 bytes gives 0.25 × 100 = 25, shown as 25% and set on the
                // bar.
                val currProgress = (progress * 1.0f / total * 100.0f).toInt()
                tvProgress?.text = context.getString(R.string.updating) + currProgress + "%"
                progressBar?.progress = currProgress
            } else {
                tvProgress?.text = context.getString(R.string.download_fail)
            }
        }
    }
    private fun updaterCheck1(url:String){
        val updateConfig = UpdateConfig()
        updateConfig.url = url
        // The MD5 value from the descriptor is passed along in the update config together with the
        // download URL.
        updateConfig.apkMD5 = mD5
        mAppUpdater = AppUpdater(context, updateConfig)
        mAppUpdater?.setHttpManager(OkHttpManager.getInstance())
        mAppUpdater?.setNotification(NotificationImpl())
        mAppUpdater?.setUpdateCallback(object : UpdateCallback{
            override fun onDownloading(isDownloading: Boolean) {
                // The updater reports that a download is already in progress, and the user is told
                // not to start it again.
                if(isDownloading) ToastUtils.showShort("已经在下载中,请勿重复下载。")
            }
            override fun onStart(url: String?) {

            }
            override fun onProgress(progress: Long, total: Long, isChanged: Boolean) {
                // The progress display is redrawn only when the updater flags that progress has
                // changed.
                if(isChanged) updateProgress(progress,total)
            }

            // Setting the button text here is what switches the next confirm press from
            // downloading to installing.
            override fun onFinish(file: File) {
                finishFile = file
                btnDialogConfirm?.text = "现在安装"
            }

            override fun onError(e: java.lang.Exception?) {
                btnDialogConfirm?.text = "下载失败，请重试"
            }

            override fun onCancel() {
            }

        })

        // A fresh AppUpdater is created on every confirm press that isn't an install, and it
        // replaces any earlier instance.
        mAppUpdater?.start()

    }
}
