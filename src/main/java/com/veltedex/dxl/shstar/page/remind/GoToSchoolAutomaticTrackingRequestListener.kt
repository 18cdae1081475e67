/*
 * Handles the HTTP reply that carries three reminders and fills the screen's binding from it.
 * doOnResult reads data.noonReminder, afternoonReminder and otherReminder, substitutes a fixed
 * default for any that is absent or empty, and collects them in that order in one array. It then
 * walks the array, turning each entry's day list and HHmm time into display text and writing the
 * enable flag and duration to the matching numbered widgets and to fields on the activity. Last,
 * the dev object's platinumMemberIsExpired flag can reset all three layouts and check boxes.
 */
package com.veltedex.dxl.shstar.page.remind

import android.view.View

import androidx.lifecycle.Lifecycle

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityGoToSchoolAutomaticTrackingBinding
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * dev may be null; it is read only for the membership expiry flag at the end of doOnResult.
 */
class GoToSchoolAutomaticTrackingRequestListener(
    private val binding: ActivityGoToSchoolAutomaticTrackingBinding,
    private val activity: GoToSchoolAutomaticTrackingActivity,
    private val dev: JsonObject?,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {

    override fun doOnError(msg: String) {

    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // A missing body, data object or reminder object is replaced by an empty JsonObject, so
        // the lookups below never dereference null.
        var `object` = responseData.getmObject()
        if (`object` == null) {
            `object` = JsonObject()
        }
        val data = `object`.getAsJsonObject("data") ?: JsonObject()
        var noonReminder: JsonObject? = data.getAsJsonObject("noonReminder")
        if (noonReminder == null) {
            noonReminder = JsonObject()
        }
        var afternoonReminder: JsonObject? = data.getAsJsonObject("afternoonReminder")
        if (afternoonReminder == null) {
            afternoonReminder = JsonObject()
        }
        var otherReminder: JsonObject? = data.getAsJsonObject("otherReminder")
        if (otherReminder == null) {
            otherReminder = JsonObject()
        }
        // All three layouts start visible; each is hidden below only when its reminder exists with
        // enable true, and the expiry check at the end can show them again.
        binding.layout1.visibility = View.VISIBLE
        binding.layout2.visibility = View.VISIBLE
        binding.layout3.visibility = View.VISIBLE
        val arr = JsonArray()
        // size() > 0 means the server sent at least one field; an empty object is treated like a
        // missing one and gets the default.
        if (noonReminder.size() > 0) {
            var enable = false
            // A reminder without an enable key counts as disabled.
            if (noonReminder["enable"] != null) {
                enable = noonReminder["enable"].asBoolean
            }
            if (enable) {
                binding.layout1.visibility = View.GONE
            }
            arr.add(noonReminder)
        } else {
            //未设置该提醒则给初始化值
            val json = JsonObject()
            // Default for an unset noon reminder: days 1 to 5, 1200, 20 minutes, disabled; the
            // afternoon and other defaults differ only in time, 1700 and 1600.
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1200")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            arr.add(json)
        }

        if (afternoonReminder.size() > 0) {
            var enable = false
            if (afternoonReminder["enable"] != null) {
                enable = afternoonReminder["enable"].asBoolean
            }
            if (enable) {
                binding.layout2.visibility = View.GONE
            }
            arr.add(afternoonReminder)
        } else {
            //未设置该提醒则给初始化值
            val json = JsonObject()
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1700")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            arr.add(json)
        }

        if (otherReminder.size() > 0) {
            var enable = false
            if (otherReminder["enable"] != null) {
                enable = otherReminder["enable"].asBoolean
            }
            if (enable) {
                binding.layout3.visibility = View.GONE
            }
            arr.add(otherReminder)
        } else {
            //未设置该提醒则给初始化值
            val json = JsonObject()
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1600")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            arr.add(json)
        }
        // index follows insertion order in arr, so 0 is noon, 1 afternoon and 2 other, selecting
        // widget sets 1, 2 and 3.
        var index = 0
        for (obj in arr) {
            var json = obj?.asJsonObject
            if (json == null) {
                json = JsonObject()
            }
            // A missing date or time becomes an empty string; an empty date yields no day names
            // and an empty time leaves the hour label blank.
            val date = if (json["date"] == null) "" else json["date"].asString
            var time = if (json["time"] == null) "" else json["time"].asString
            //date 1,2,3,4,5,6,7
            //time 1230
            val ds = date.split(",").toTypedArray() //切割字符串
            // activity.sbf is reset for each reminder and collects the day names run together;
            // tokens other than 1 to 7 are skipped.
            activity.sbf = StringBuffer()
            for (d in ds) {
                when (d) {
                    "1" -> {
                        activity.sbf.append("周一")
                    }
                    "2" -> {
                        activity.sbf.append("周二")
                    }
                    "3" -> {
                        activity.sbf.append("周三")
                    }
                    "4" -> {
                        activity.sbf.append("周四")
                    }
                    "5" -> {
                        activity.sbf.append("周五")
                    }
                    "6" -> {
                        activity.sbf.append("周六")
                    }
                    "7" -> {
                        activity.sbf.append("周日")
                    }
                }
            }
            var h: String
            var m: String

            // Only a four-character time is reformatted, so "1200" becomes "12:00"; any other
            // length is kept as is, and a value already like "12:30" still reaches the length-5
            // check below.
            if (time.length == 4) {
                h = time.substring(0, 2)
                m = time.substring(2, 4)
                time = "$h:$m"
            }
            when (index) {
                0 -> {
                    if (time.length == 5) {
                        // The part before the colon, e.g. 12 from "12:00", is passed as the hour
                        // to TimeUtil.getTodayFlag for the tvTime label.
                        val hour = time.split(":").toTypedArray()[0].toInt()
                        binding.tvTime1?.text = TimeUtil.getTodayFlag(hour)
                    } else {
                        binding.tvTime1?.text = ""
                    }
                    binding.bjnz1Tv?.text = time
                    // The joined names are compared as whole strings: exactly Monday to Friday
                    // shows the Monday-to-Friday label, all seven in order shows the every-day
                    // label, and anything else, such as "1,3", shows the joined names.
                    when (activity.sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding.bjnz1WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding.bjnz1WeekTv?.text = "每天"
                        }
                        else -> {
                            binding.bjnz1WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    binding.week1Tv?.text = date
                    binding.checkBox1.isChecked = json["enable"]?.asBoolean ?: false
                    // Duration falls back to 10 when the key is missing, while the built-in
                    // defaults carry "20", which Gson parses to 20; the value is kept on the
                    // activity and shown with a minutes suffix.
                    val durationInt = json["duration"]?.asInt ?: 10
                    activity.duration1 = durationInt
                    binding.tvSpinner1?.text = "$durationInt" + "分钟"
                }
                1 -> {
                    if (time.length == 5) {
                        val hour = time.split(":").toTypedArray()[0].toInt()
                        binding.tvTime2?.text = TimeUtil.getTodayFlag(hour)
                    } else {
                        binding.tvTime2?.text = ""
                    }
                    binding.bjnz2Tv?.text = time
                    when (activity.sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding.bjnz2WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding.bjnz2WeekTv?.text = "每天"
                        }
                        else -> {
                            binding.bjnz2WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    binding.week2Tv?.text = date
                    binding.checkBox2.isChecked = json["enable"]?.asBoolean ?: false
                    val durationInt = json["duration"]?.asInt ?: 10
                    activity.duration2 = durationInt
                    binding.tvSpinner2?.text = "$durationInt" + "分钟"
                }
                2 -> {
                    if (time.length == 5) {
                        val hour = time.split(":").toTypedArray()[0].toInt()
                        binding.tvTime3?.text = TimeUtil.getTodayFlag(hour)
                    } else {
                        binding.tvTime3?.text = ""
                    }
                    binding.bjnz3Tv?.text = time
                    when (activity.sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding.bjnz3WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding.bjnz3WeekTv?.text = "每天"
                        }
                        else -> {
                            binding.bjnz3WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    binding.week3Tv?.text = date
                    binding.checkBox3.isChecked = json["enable"]?.asBoolean ?: false
                    val durationInt = json["duration"]?.asInt ?: 10
                    activity.duration3 = durationInt
                    binding.tvSpinner3?.text = "$durationInt" + "分钟"
                }
            }
            index++
        }

        // A null dev or a missing key counts as expired.
        val isPlatinumMemberIsExpired = if (dev?.get("platinumMemberIsExpired") != null) {
            dev["platinumMemberIsExpired"].asBoolean
        } else {
            true
        }
        // Runs after all per-reminder work, so for an expired membership it overrides both the
        // enable-driven hiding and the check box states taken from the server.
        if (isPlatinumMemberIsExpired) {
            binding.layout1?.visibility = View.VISIBLE
            binding.layout2?.visibility = View.VISIBLE
            binding.layout3?.visibility = View.VISIBLE
            binding.checkBox1.isChecked = false
            binding.checkBox2.isChecked = false
            binding.checkBox3.isChecked = false
        }
    }
}
