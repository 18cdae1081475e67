/*
 * Decides whether the night power-saving reminder applies and, if so, shows it as a non-cancelable
 * dialog. isNightModel combines the device model's nightModel flag with
 * TimeUtil.isWithinTheTimeRange. showDialog consults it only when networkStatus is 1 and the
 * shared isShowDialog flag is true. Showing the dialog clears both isShowDialog and loginBool, and
 * only the confirm button sets isShowDialog back to true.
 */
package com.veltedex.dxl.shstar.components

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.TextView
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.page.home.SetNightPowerSavingModeActivity
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TimeUtil

class AlertDialogNightModel {

    companion object {
        var isShowDialog = true
        var loginBool = true
        fun isNightModel(): Boolean {
            val dev = HomePageTabAction.devModel()
            val isDate = dev["nightModel"]
            // An absent or JSON-null nightModel counts as false, so the result is true only inside
            // the time range with the flag set.
            val nightModel = if (isDate != null && !isDate.isJsonNull) isDate.asBoolean else false
            val timeRanges: Boolean = TimeUtil.isWithinTheTimeRange()

            if (timeRanges) {
                return nightModel
            } else {
                return false
            }
        }

        fun showDialog(context: Context?) {
            val dev = HomePageTabAction.devModel()
            var isShow: Boolean = false
            if (isShowDialog) {
                val isAlter = dev["networkStatus"]
                val networkStatus = if (isAlter != null) isAlter.asInt else 0
                if (networkStatus == 1) {
                    isShow = isNightModel()

                    if (isShow) {
                        val builder = AlertDialog.Builder(context)
                        val dialog = builder.create()
                        val dialogView =
                            (context as Activity).layoutInflater.inflate(R.layout.dialog_tips3, null)
                        var layoutParams: WindowManager.LayoutParams? = null
                        val wind = dialog.window
                        wind?.setBackgroundDrawableResource(R.drawable.shape_bg)
                        dialog.setView(dialogView)
                        dialog.setCancelable(false)
                        dialog.show()
                        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                        tvTitle.text = "夜间模式离线提醒"
                        val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
                        tvContent.text =
                            "·设备端正处于夜间省电时段内，设备 端不会上报定位，您也无法下发指令给 设备。" + "\n" + "·若需控制设备，您先晃动设备5秒唤醒 设备，然后关闭夜间省电模式即可。"

                        dialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                            isShowDialog = true
                            dialog.dismiss()
                        }

                        // The cancel button opens SetNightPowerSavingModeActivity without
                        // dismissing the dialog or resetting isShowDialog, so the dialog stays up
                        // behind it and later showDialog calls return early.
                        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                            val intent = Intent(
                                context,
                                SetNightPowerSavingModeActivity::class.java
                            )
                            // 启动活动
                            context.startActivity(intent)
                        }
                        // The width is changed after show and written back to the window, fixing
                        // the dialog at 320 dp converted to pixels for the screen's density.
                        layoutParams = dialog.window?.attributes
                        if (layoutParams != null) {
                            layoutParams.width =
                                DensityUtils.dp2px(context, 320)
                        }
                        dialog.window?.attributes = layoutParams
                        isShowDialog = false
                        loginBool = false
                    }
                }
            }
        }
    }
}
