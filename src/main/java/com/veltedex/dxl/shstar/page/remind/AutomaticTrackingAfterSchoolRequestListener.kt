/*
 * Fills the three reminder rows of the screen binding from a network response: the noon, afternoon
 * and other reminder objects under "data" become exactly three alarm entries, in that order, with
 * a default entry substituted for any that is missing or empty. Each entry is then rendered into
 * its row: time text, an hour flag from TimeUtil, a weekday summary, the raw date string, the
 * checkbox and the duration. The shared activity.sbf buffer and the activity.duration1..3 fields
 * are written here for the activity to use. Last, the membership flag from dev can override the
 * checkboxes and row visibility.
 */
package com.veltedex.dxl.shstar.page.remind

import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityAutomaticTrackingAfterSchoolBinding
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class AutomaticTrackingAfterSchoolRequestListener constructor(private val b: ActivityAutomaticTrackingAfterSchoolBinding, private val activity: AutomaticTrackingAfterSchoolActivity,private val dev: JsonObject?, lifecycle: Lifecycle?) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * Every missing level (whole result, "data", each reminder) is replaced by an empty
     * JsonObject, so the later lookups never need a null check on the object itself.
     */
    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        var resultObject = responseData.getmObject()
        if (resultObject == null) {
            resultObject = JsonObject()
        }
        val data: JsonObject = resultObject.getAsJsonObject("data") ?: JsonObject()
        var noonReminder = data.getAsJsonObject("noonReminder")
        if (noonReminder == null) {
            noonReminder = JsonObject()
        }
        var afternoonReminder = data.getAsJsonObject("afternoonReminder")
        if (afternoonReminder == null) {
            afternoonReminder = JsonObject()
        }
        var otherReminder = data.getAsJsonObject("otherReminder")
        if (otherReminder == null) {
            otherReminder = JsonObject()
        }
        // All three layouts start visible; each one is hidden only if its reminder exists and has
        // enable set to true.
        b.layout1.visibility = View.VISIBLE
        b.layout2.visibility = View.VISIBLE
        b.layout3.visibility = View.VISIBLE
        // Gets exactly one entry per branch below, so it always holds three items and index 0, 1
        // and 2 map to rows 1, 2 and 3.
        val alarmClock = JsonArray()

        //中午
        if (noonReminder.size() > 0) {
            val enable = noonReminder["enable"]?.asBoolean ?: false
            if (enable) {
                b.layout1.visibility = View.GONE
            }
            alarmClock.add(noonReminder)
        } else {
            val json = JsonObject()
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1200")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            alarmClock.add(json)
        }
        //下午
        if (afternoonReminder.size() > 0) {
            val enable = afternoonReminder["enable"]?.asBoolean ?: false
            if (enable) {
                b.layout2.visibility = View.GONE
            }
            alarmClock.add(afternoonReminder)
        } else {
            val json = JsonObject()
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1700")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            alarmClock.add(json)
        }
        //其它
        if (otherReminder.size() > 0) {
            val enable = otherReminder["enable"]?.asBoolean ?: false
            if (enable) {
                b.layout3.visibility = View.GONE
            }
            alarmClock.add(otherReminder)
        } else {
            val json = JsonObject()
            json.addProperty("date", "1,2,3,4,5")
            json.addProperty("time", "1600")
            json.addProperty("duration", "20")
            json.addProperty("enable", false)
            alarmClock.add(json)
        }


        // Position in alarmClock, which picks the row whose views are written.
        var index=0
        for (je in alarmClock){
            var json = je?.asJsonObject
            if (json==null) {
                json=JsonObject()
            }
            // A missing date becomes "", which splits into [""], matches no weekday case, and
            // leaves the weekday summary empty.
            var date=json["date"]?.asString
            if (date==null) {
                date=""
            }
            var time=json["time"]?.asString
            if (time==null) {
                time =""
            }
            val dateList = date.split(",")
            // A fresh buffer for each entry, stored on the activity, so after the loop it holds
            // the summary of the third entry.
            activity.sbf=StringBuffer()
            //周一到周五
            //周一到周日
            for (i in dateList){
                // Each code "1" to "7" appends its weekday label with no separator; any other
                // token is skipped, so "1,2,3,4,5" gives the five weekday labels run together.
                when(i){
                    "1"->{
                        activity.sbf.append("周一")
                    }
                    "2"->{
                        activity.sbf.append("周二")
                    }
                    "3"->{
                        activity.sbf.append("周三")
                    }
                    "4"->{
                        activity.sbf.append("周四")
                    }
                    "5"->{
                        activity.sbf.append("周五")
                    }
                    "6"->{
                        activity.sbf.append("周六")
                    }
                    "7"->{
                        activity.sbf.append("周日")
                    }
                }
            }
            // A four-character time such as "1700" becomes "17:00"; any other length is left
            // unchanged.
            if (time.length==4){
                val substring = time.substring(0,2)
                val substring2 = time.substring(2,4)
                time="$substring:$substring2"
            }
            when(index){
                0->{
                    // Only a five-character "HH:MM" value gets an hour flag: "17:00" passes 17 to
                    // getTodayFlag; "930" clears the flag text instead.
                    if (time.length==5){
                        b?.tvTime1?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    }else{
                        b?.tvTime1?.text = ""
                    }
                    b?.bjnz1Tv?.text = time
                    // The concatenated labels are compared as whole strings: Monday to Friday
                    // collapses to a range label, all seven days to an every-day label, and
                    // anything else is shown as built.
                    when(activity.sbf.toString()){
                        "周一周二周三周四周五"->{
                            b?.bjnz1WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日"->{
                            b?.bjnz1WeekTv?.text = "每天"
                        }
                        else->{
                            b?.bjnz1WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    b?.week1Tv?.text = date
                    b.checkBox1.isChecked=json["enable"]?.asBoolean?:false
                    // If the key is missing, 10 is used, so a server reminder without a duration
                    // shows 10 while a synthesized default shows 20.
                    val asInt = json["duration"]?.asInt ?: 10
                    activity.duration1 = asInt
                    b?.tvSpinner1?.text = "${asInt}分钟"
                }
                1->{
                    if (time.length==5){
                        b?.tvTime2?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    }else{
                        b?.tvTime2?.text = ""
                    }
                    b?.bjnz2Tv?.text = time
                    when(activity.sbf.toString()){
                        "周一周二周三周四周五"->{
                            b?.bjnz2WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日"->{
                            b?.bjnz2WeekTv?.text = "每天"
                        }
                        else->{
                            b?.bjnz2WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    b?.week2Tv?.text = date
                    b.checkBox2.isChecked=json["enable"]?.asBoolean?:false
                    val asInt = json["duration"]?.asInt ?: 10
                    activity.duration2 = asInt
                    b?.tvSpinner2?.text = "${asInt}分钟"
                }
                2->{
                    if (time.length==5){
                        b?.tvTime3?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    }else{
                        b?.tvTime3?.text = ""
                    }
                    b?.bjnz3Tv?.text = time
                    when(activity.sbf.toString()){
                        "周一周二周三周四周五"->{
                            b?.bjnz3WeekTv?.text = "周一至周五"
                        }
                        "周一周二周三周四周五周六周日"->{
                            b?.bjnz3WeekTv?.text = "每天"
                        }
                        else->{
                            b?.bjnz3WeekTv?.text = activity.sbf.toString()
                        }
                    }
                    b?.week3Tv?.text = date
                    b.checkBox3.isChecked=json["enable"]?.asBoolean?:false
                    val asInt = json["duration"]?.asInt ?: 10
                    activity.duration3 = asInt
                    b?.tvSpinner3?.text = "${asInt}分钟"

                }
            }
            index++
        }
        // When dev is null or has no such key, the member counts as expired.
        val platinumMemberIsExpired =if(dev==null) true else{dev["platinumMemberIsExpired"]?.asBoolean?:true} // 会员是否过期 （true-已过期， false-没过期)
        //没过期是 false   过期是 true
        if (platinumMemberIsExpired){
            b?.layout1?.visibility= View.VISIBLE
            b?.layout2?.visibility= View.VISIBLE
            b?.layout3?.visibility= View.VISIBLE
            b.checkBox1.isChecked=false
            b.checkBox2.isChecked=false
            b.checkBox3.isChecked=false
        }


    }

    override fun doOnError(msg: String) {

    }
}
