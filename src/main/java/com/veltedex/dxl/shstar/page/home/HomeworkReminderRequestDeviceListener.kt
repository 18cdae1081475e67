/*
 * Fills the homework-reminder form of HomeworkReminderActivity from a device to-do list response.
 * The listener looks for the to-do entry whose seq is 10 and, if it finds one, copies its days,
 * one-off date, time and text into the binding's views. Long text is matched against seven
 * template strings so the activity can restore the chosen template and its name. With no such
 * entry, a default of every Sunday at 17:00 is written into the activity's shared week state and
 * the views.
 */
package com.veltedex.dxl.shstar.page.home

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.databinding.ActivityHomeworkReminderBinding
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * Holds the binding and the activity so the response can write into both; the lifecycle goes to
 * the base listener.
 */
class HomeworkReminderRequestDeviceListener(
    private val b: ActivityHomeworkReminderBinding?,
    private val activity: HomeworkReminderActivity,
    lifecycle: Lifecycle?
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * Every branch works on the binding; the activity is changed only through sbf, positionWeek,
     * position and flItemWhen.
     */
    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        var jsonObj = responseData.getmObject()
        if (null == jsonObj) {
            jsonObj = JsonObject()
        }

        var content = jsonObj.getAsJsonArray("toDoLists")
        if (null == content) {
            content = JsonArray()
        }

        val str: String = GsonUtils.toJson(content)
        // The match needs the trailing comma, so the switch is checked only when seq is written
        // before another field of its entry.
        if (str.indexOf("\"seq\":10,") >= 0) {
            b!!.cbOperationSwitch.isChecked = true
        }

        var model = JsonObject()

        for (c in content) {
            var toDoLists = c.asJsonObject
            if (null == toDoLists) {
                toDoLists = JsonObject()
            }
            // Takes the first entry with seq 10; every entry checked before it must have a numeric
            // seq for asInt to work.
            if (10 == toDoLists.get("seq").asInt) {
                model = toDoLists
                break
            }
        }
        // Hidden first and shown again only when an entry was found.
        b?.llDel?.visibility = View.GONE
        if (model.size() > 0) {
            b?.llDel?.visibility = View.VISIBLE
            val date = model.get("date")?.asString ?: ""
            val singleDate = model.get("singleDate")?.asString ?: ""
            var dateWeek = ""
            // With both date and singleDate empty, the entry only reveals llDel and leaves the
            // other views as they were.
            if (date.isNotEmpty() || singleDate.isNotEmpty()) {
                val weeks = date.split(",")
                if (b?.llMdr6?.visibility == View.VISIBLE) {
                    // A one-off date already on screen adds the "仅一次" (only once) marker before
                    // any weekly days.
                    if (b?.mdr6Tv?.text!!.toString().isNotEmpty()) {
                        dateWeek += "仅一次 "
                    }
                }
                // Day codes 1 to 7 map to Monday through Sunday, so "1,3" gives "每周一 每周三 "; other
                // codes add nothing.
                for (week in weeks) {
                    when (week) {
                        "1" -> dateWeek += "每周一 "
                        "2" -> dateWeek += "每周二 "
                        "3" -> dateWeek += "每周三 "
                        "4" -> dateWeek += "每周四 "
                        "5" -> dateWeek += "每周五 "
                        "6" -> dateWeek += "每周六 "
                        "7" -> dateWeek += "每周日 "
                    }
                }
                // The marker can only come from the prefix above, so a date already on screen
                // hides llMdr6 and weekly days alone show it.
                if (dateWeek.indexOf("仅一次") >= 0) {
                    b?.llMdr6?.visibility = View.GONE
                } else {
                    b?.llMdr6?.visibility = View.VISIBLE
                }
                // singleDate is read as yyyyMMdd and shown as yyyy-MM-dd; a one-off date overrides
                // the weekly text in set3Tv.
                if (singleDate.isNotEmpty()) {
                    b?.mdr6Tv?.text = TimeUtil.getTimeString(
                        TimeUtil.stringToDate(singleDate, "yyyyMMdd").time,
                        "yyyy-MM-dd"
                    )
                    b?.set3Tv?.text = "仅一次"
                } else {
                    b?.set3Tv?.text = dateWeek
                    b?.llMdr6?.visibility = View.GONE
                }
                // Keeps the raw comma list of day codes, such as "1,3".
                b?.week3Tv?.text = date
                var time = model.get("time")?.asString ?: ""

                // Time without separator, e.g. "1700", becomes "17:00"
                if (time.indexOf(":") < 0) {
                    // Each pair of characters gets a colon, then the trailing one is dropped:
                    // "1700" becomes "17:00:" and then "17:00". Only a five-character result feeds
                    // its hour to getTodayFlag.
                    time = time.replace("(.{2})".toRegex(), "$1:")
                    time = time.dropLast(1)
                    if (time.length == 5) {
                        b?.tvTime1?.text =
                            TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    } else {
                        b?.tvTime1?.text = ""
                    }
                }
                b?.mdr5Tv?.text = time

                var content = model.get("content")?.asString ?: ""
                // Long content may come from a preset template; match its tail to restore that template
                if (content.length > 15) {
                    // The last six characters are looked up in each template, formatted with the
                    // current etName text; the first template that contains them wins.
                    val c = content.substring(content.length - 6, content.length)
                    val tvContent1 = activity.getString(
                        R.string.tvContent1,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent2 = activity.getString(
                        R.string.tvContent2,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent3 = activity.getString(
                        R.string.tvContent3,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent4 = activity.getString(
                        R.string.tvContent4,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent5 = activity.getString(
                        R.string.tvContent5,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent6 = activity.getString(
                        R.string.tvContent6,
                        b?.etName?.text!!.toString()
                    )
                    val tvContent7 = activity.getString(
                        R.string.tvContent7,
                        b?.etName?.text!!.toString()
                    )
                    // A match selects that template's position, calls flItemWhen on it and puts
                    // the result of getKuoHaoContentByRegex on the text into etName.
                    if (tvContent1.indexOf(c) >= 0) {
                        activity.position = 1
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent2.indexOf(c) >= 0) {
                        activity.position = 2
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent3.indexOf(c) >= 0) {

                        activity.position = 3
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent4.indexOf(c) >= 0) {

                        activity.position = 4
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent5.indexOf(c) >= 0) {
                        activity.position = 5
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent6.indexOf(c) >= 0) {
                        activity.position = 6
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else if (tvContent7.indexOf(c) >= 0) {
                        activity.position = 7
                        activity.flItemWhen(activity.position)
                        val c = activity.getKuoHaoContentByRegex(content)
                        b?.etName!!.setText(c)
                    } else {
                        // Text that matches no template is shown as it is, with a counter such as
                        // "20/200" for 20 characters.
                        b?.tvNumberOfWords?.text = content.length.toString() + "/200"
                        b?.etContent?.setText(model.get("content")?.asString ?: "")
                    }
                } else {
                    b?.tvNumberOfWords?.text = content.length.toString() + "/200"
                    b?.etContent?.setText(model.get("content")?.asString ?: "")
                }
            }
        } else {
            // Appends to the activity's shared week state, so each call in this branch adds
            // another Sunday to sbf and positionWeek.
            activity.sbf.append("每周日")
            activity.positionWeek.add("7")

            b?.set3Tv?.text = activity.sbf.toString()
            val s = TextUtils.join(",", activity.positionWeek)

            // The joined codes, such as "7", have any quote marks removed.
            b?.week3Tv?.text = s.replace("\"", "")

            // A fixed timestamp formatted as HH:mm gives the default time 17:00.
            val time = DateTimeHelper.formatToString("2023-08-17 17:00", "HH:mm")
            b?.mdr5Tv?.text = time
            // "17:00" passes the length check, so hour 17 goes to getTodayFlag.
            if (time.isNotEmpty() && time.length == 5) {
                b?.tvTime1?.text =
                    TimeUtil.getTodayFlag(time.split(":")[0].toInt())
            } else {
                b?.tvTime1?.text = ""
            }
        }
    }

    /**
     * Errors are ignored, so the form keeps the state it already had.
     */
    override fun doOnError(msg: String) {}
}
