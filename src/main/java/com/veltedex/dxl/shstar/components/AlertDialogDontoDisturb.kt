/*
 * Shows a non-cancelable reminder dialog when the device model from HomePageTabAction.devModel has
 * networkStatus 1, at least one noDisturbs entry, and a current weekday and clock time inside one
 * of those entries. The companion's isShowDialog flag is shared across calls: showDialog proceeds
 * only while it is true and sets it false once the dialog is built, and either button sets it back
 * to true. isNoDisturbs reads the device model afresh on each call and can be used on its own.
 */
package com.veltedex.dxl.shstar.components

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.page.my.ClassDisturbActivity
import com.veltedex.dxl.shstar.utils.TimeUtil
import java.text.SimpleDateFormat

class AlertDialogDontoDisturb{
    fun showDialog(context: Context?) {
        val dev = HomePageTabAction.devModel()
        // While an earlier dialog is still open the flag is false, so repeated calls do nothing
        // until a button is pressed; a missing networkStatus counts as 0 and also skips the
        // dialog.
        if (isShowDialog) {
            val isAlter = dev["networkStatus"]
            val networkStatus = if (isAlter != null) isAlter.asInt else 0
            if (networkStatus == 1) {
                val noDisturbs: JsonArray = dev.getAsJsonArray("noDisturbs") ?: JsonArray()
                if (noDisturbs.size() > 0 && isNoDisturbs()) {
                    val builder = AlertDialog.Builder(context)
                    val dialog = builder.create()
                    val dialogView =
                        (context as Activity).layoutInflater.inflate(R.layout.dialog_tips3, null)
                    val wind = dialog.window
                    wind?.setBackgroundDrawableResource(R.drawable.shape_bg)
                    dialog.setView(dialogView)
                    dialog.setCancelable(false)
                    dialog.show()
                    val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = "上课禁用提醒"
                    val tvContent = dialogView.findViewById<TextView>(R.id.tvContent)
                    tvContent.text = Html.fromHtml(context.resources.getString(R.string.html3))

                    dialogView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        dialog.dismiss()
                        isShowDialog = true
                    }

                    dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        dialog.dismiss()
                        isShowDialog = true
                        val intent = Intent(
                            context,
                            ClassDisturbActivity::class.java
                        )
                        // NEW_TASK lets the launch work from any context, and CLEAR_TOP closes
                        // activities stacked above an existing ClassDisturbActivity instead of
                        // adding another.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context?.startActivity(intent)
                    }

                    isShowDialog = false
                    dialog.show()
                }
            }
        }
    }

    companion object {
        var loginBool = true
        var isShowDialog = true

        fun isNoDisturbs(): Boolean {
            val dev = HomePageTabAction.devModel()
            val isDate = dev["enableNoDisturbs"]
            // When enableNoDisturbs is absent the schedule counts as enabled; only an explicit
            // false makes the method return false without scanning.
            val enableNoDisturbs = if (isDate != null) isDate.asBoolean else true
            var isShow = false
            if (enableNoDisturbs) {
                var data: JsonArray =
                    dev.getAsJsonArray("noDisturbs") ?: JsonArray()
                var dataItem: JsonObject

                for (i: JsonElement? in data) {
                    dataItem = i?.asJsonObject ?: JsonObject()

                    // date holds comma-separated weekday values compared as strings with
                    // TimeUtil.weekIndex; an entry without date yields a single empty value.
                    val date = dataItem["date"]?.asString ?: ""
                    val dateArr = date.split(",")

                    for (k in dateArr.indices) {
                        // 今天是星期几
                        val weekIndex = TimeUtil.weekIndex(TimeUtil.getTimeString("EEEE"))
                        if (weekIndex == dateArr[k])
                        {
                            val time = dataItem["time"]?.asString ?: ""
                            // time must look like "08:00-11:30". A value without "-" is skipped.
                            val timeArr = time.split("-")
                            if (timeArr.size < 2) continue
                            val startTime = timeArr[0]
                            val endTime = timeArr[1]
                            // 创建日期格式化对象并设置转换的格式
                            val inputFormat = SimpleDateFormat("HH:mm")
                            // 使用 parse 方法将字符串转换为 Date 对象
                            val date1 = inputFormat.parse(startTime)
                            val date2 = inputFormat.parse(endTime)
                            val date3 = inputFormat.parse(TimeUtil.getTimeString("HH:mm"))
                            // Both ends are inclusive: for "08:00-11:30", a current time of 08:00,
                            // 09:15 or 11:30 matches, but 11:31 does not. All three values parse
                            // onto the same day, so a range ending before it starts, such as
                            // "22:00-06:00", never matches.
                            if (date3.time >= date1.time && date3.time <= date2.time) {
                                isShow = true
                                // The break leaves only the weekday loop; later entries are still
                                // scanned but cannot reset isShow.
                                break
                            }
                        }
                    }
                }
            }
            return isShow
        }
    }
}
