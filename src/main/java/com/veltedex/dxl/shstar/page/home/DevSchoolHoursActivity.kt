/*
 * Lets the user edit a device's no-disturb times for school hours: two start-end periods, plus a
 * third row holding one time and its repeat weekdays, which are then sent as a command. On create,
 * initView wires every row to onClick, builds one shared time picker and calls request().
 * request() loads one stored command for the device and refills the rows from its parameter list.
 * Tapping a time row opens the picker for that row, and the picker's callback writes "HH:mm" into
 * the matching text view. The weekday dialog writes day names to set3Tv and day numbers to
 * week3Tv. Saving reads these text views back, checks each period, builds ClockBean entries in
 * "HHmm-HHmm" form, posts them with the device id, and closes the screen on success.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivitySchoolHoursBinding
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.text.ParseException
import java.util.Calendar

//上学时间
class DevSchoolHoursActivity : BaseActivity<ActivitySchoolHoursBinding>(),View.OnClickListener{
    override fun getContentLayoutId(): Int {
        return R.layout.activity_school_hours
    }

    private var dateLong: Long = 0
    private var page: Int = 0
    private var total: Int = 0
    private var mStartDatePickerView: TimePickerView? = null

    /**
     * Cached binding. Every view access below goes through it with ?., so a null binding makes
     * each UI update do nothing instead of throwing.
     */
    var b: ActivitySchoolHoursBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView() {
        // If the base class has no binding yet, setup stops here, with no listeners, no picker and
        // no request.
        b = this.binding ?: return


        b?.header?.navTitleTv?.text = "上学时间"
        b?.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        b?.header?.more?.visibility = View.GONE

        // These rows and buttons all share onClick, which dispatches on the view id.
        listOf(
            b?.llMdr1,
            b?.llMdr2,
            b?.llMdr3,
            b?.llMdr4,
            b?.llMdr5,
            b?.llReset3,
            b?.cleanTv1,
            b?.cleanTv2,
            b?.llSave
        ).forEach {
            it?.setOnClickListener(this)
        }
        // The picker must exist before any row is tapped, because onClick dereferences
        // mStartDatePickerView with !!. request() then fills the rows from the stored command.
        initStartTimePicker()
        request()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_mdr1 -> {
                // show() receives the tapped row so the picker callback in initStartTimePicker
                // knows which text view to fill. If the current text holds an "HH:mm" value, it
                // preselects the wheels: "07:45" sets hour 7 and minute 45. Without a colon, the
                // wheels start at the current time.
                mStartDatePickerView!!.show(b?.llMdr1)
                val selectedDate = Calendar.getInstance()
                val s=b?.mdr1Tv?.text?.toString()?:""
                if (s.indexOf(":")>=0){
                    val split = s.split(":")
                    selectedDate.set(0,0,0,split[0].toInt(),split[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }

            R.id.ll_mdr2 -> {
                // Same steps for the end of period 1.
                mStartDatePickerView!!.show(b?.llMdr2)
                val selectedDate = Calendar.getInstance()
                val s=b?.mdr2Tv?.text?.toString()?:""
                if (s.indexOf(":")>=0){
                    val split = s.split(":")
                    selectedDate.set(0,0,0,split[0].toInt(),split[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }

            R.id.ll_mdr3 -> {
                // Same steps for the start of period 2.
                mStartDatePickerView!!.show(b?.llMdr3)
                val selectedDate = Calendar.getInstance()
                val s=b?.mdr3Tv?.text?.toString()?:""
                if (s.indexOf(":")>=0){
                    val split = s.split(":")
                    selectedDate.set(0,0,0,split[0].toInt(),split[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }

            R.id.ll_mdr4 -> {
                // Same steps for the end of period 2.
                mStartDatePickerView!!.show(b?.llMdr4)
                val selectedDate = Calendar.getInstance()
                val s=b?.mdr4Tv?.text?.toString()?:""
                if (s.indexOf(":")>=0){
                    val split = s.split(":")
                    selectedDate.set(0,0,0,split[0].toInt(),split[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }

            R.id.ll_mdr5 -> {
                // Same steps for the single time of the third row.
                mStartDatePickerView!!.show(b?.llMdr5)
                val selectedDate = Calendar.getInstance()
                val s=b?.mdr5Tv?.text?.toString()?:""
                if (s.indexOf(":")>=0){
                    val split = s.split(":")
                    selectedDate.set(0,0,0,split[0].toInt(),split[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_reset3 ->{
                // The row view is passed on so that dialogWeek knows which labels to write when
                // the dialog is confirmed.
                dialogWeek(b?.llReset3)
            }
            R.id.clean_tv1 -> {
                b?.mdr1Tv?.setText(R.string.class_set)
                b?.mdr2Tv?.setText(R.string.class_set)
            }
            R.id.clean_tv2 -> {
                b?.mdr3Tv?.setText(R.string.class_set)
                b?.mdr4Tv?.setText(R.string.class_set)
            }
            R.id.clean_tv3 -> {
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.set3Tv?.setText(R.string.class_set)
                b?.week3Tv?.setText("")
            }
            R.id.ll_save -> {
                // A new list is made on every save, so entries from an earlier attempt that
                // stopped at a toast are not sent again.
                arrayList = ArrayList<ClockBean>()

                abean1 = ClockBean();
                    // Removing "请设置" and the colon turns a shown "08:30" into "0830". A period
                    // with neither end set is left out of the list, while a period with only one
                    // end set stops the save with a toast.
                    val startTime=b?.mdr1Tv?.text.toString().replace("请设置", "").replace(":", "")
                val endTime=b?.mdr2Tv?.text.toString().replace("请设置", "").replace(":", "")
                if (startTime.isNotEmpty() || endTime.isNotEmpty()) {
                    if (startTime.isEmpty()){
                        ToastUtils.showShort("请设置上课禁用时段1开始时间")
                        return
                    }
                    if (endTime.isEmpty()){
                        ToastUtils.showShort("请设置上课禁用时段1结束时间")
                        return
                    }
                    // A string compare of two equal-length digit strings follows time order, so
                    // "0830" comes before "1130". Equal start and end times pass this check.
                    if (startTime.compareTo(endTime)>0) {
                        ToastUtils.showShort("上课禁用时段1 开始时间不能大于结束时间")
                        return
                    }
                    // Stored as, for example, "0830-1130", the nine-character form that request()
                    // splits back into two times.
                    abean1!!.time = startTime+"-"+endTime
                    arrayList!!.add(abean1!!)
                }

                abean2 = ClockBean();
                // Period 2 follows the same rules as period 1, with its own messages.
                val s3=b?.mdr3Tv?.text.toString().replace("请设置", "").replace(":", "")
                val s4=b?.mdr4Tv?.text.toString().replace("请设置", "").replace(":", "")
                if (s3.isNotEmpty() || s4.isNotEmpty()) {
                    if (s3.isEmpty()){
                        ToastUtils.showShort("请设置上课禁用时段2开始时间")
                        return
                    }

                    if (s4.isEmpty()){
                        ToastUtils.showShort("请设置上课禁用时段2结束时间")
                        return
                    }
                    if (s3.compareTo(s4)>0) {
                        ToastUtils.showShort("上课禁用时段2 开始时间不能大于结束时间")
                        return
                    }
                    abean2!!.time = s3+"-"+s4
                    arrayList!!.add(abean2!!)
                }

                abean3 = ClockBean();
                val startTime3=b?.mdr5Tv?.text.toString().replace("请设置", "").replace(":", "")
                // week3Tv holds the day numbers, set by dialogWeek or by request(). set3Tv only
                // shows the day names and is not sent.
                val week3=b?.week3Tv?.text.toString()
                // The third part is one time with its repeat days, in the "HHmm-HHmm" form that
                // request() reads back.
                if (startTime3.isNotEmpty()) {
                    // Equal halves together with a non-empty date are what request() uses to route
                    // this entry back to the third row.
                    abean3!!.time = startTime3+"-"+startTime3
                    abean3!!.date = week3
                    arrayList!!.add(abean3!!)
                }

                // serializeNulls writes any null ClockBean field as an explicit null key instead
                // of dropping it.
                val gson = GsonBuilder()
                    .serializeNulls()
                    .create()
                val gson1=Gson()
                val json = gson.toJson(arrayList)
                // Removing every \" pair strips the quotes that dialogWeek leaves around each day
                // number. For example, week3Tv text "1","3" serializes as "date":"\"1\",\"3\"" and
                // becomes "date":"1,3" before being parsed back into a JsonArray.
                val jsonObj: JsonArray =gson1.fromJson(json.replace("\\\"", ""),
                    object :
                        TypeToken<JsonArray>() {}.type)
                // The target device comes from HomePageTabAction.devModel(). A missing id is sent
                // as an empty string.
                val dev = HomePageTabAction.devModel()
                val json1 =JsonObject()
                val deviceIds=JsonArray()
                deviceIds.add(dev["id"]?.asString?:"")
                json1.add("deviceIds",deviceIds)
                // The body becomes {"deviceIds":[id],"noDisturbs":[...]}. If no row is set, it
                // still goes out with an empty noDisturbs array.
                json1.add("noDisturbs",jsonObj)

                CommandIssuingAction.noDisturb(json1,object :
                    HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    // Only a successful response closes the screen. On an error the user stays on
                    // the screen with the entered values.
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("保存成功")
                        finish()
                    }
                    override fun doOnError(msg: String) {
                        // The message "stop" is handled apart from other errors: it calls
                        // timerStopCommandRevoke instead of showing a toast.
                        if (msg == "stop") {
                            HomePageTabAction.timerStopCommandRevoke()
                        }
                        else {
                            ToastUtils.showShort(msg)
                        }
                    }
                }.onStartLoad(this, true, true))


            }
        }
    }

    /**
     * Shows a seven-checkbox weekday dialog. On confirm it builds a name string and a day-number
     * list, and writes both into the labels that belong to the row passed as v.
     */
    private fun dialogWeek(v: View?) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_week_list, null)

        val cancelImg = view.findViewById<View>(R.id.cancel_img) as TextView
        val confirmTv = view.findViewById<View>(R.id.confirm_tv) as TextView
        val cboxWeek1 = view.findViewById<View>(R.id.cbox_week1) as CheckBox
        val cboxWeek2 = view.findViewById<View>(R.id.cbox_week2) as CheckBox
        val cboxWeek3 = view.findViewById<View>(R.id.cbox_week3) as CheckBox
        val cboxWeek4 = view.findViewById<View>(R.id.cbox_week4) as CheckBox
        val cboxWeek5 = view.findViewById<View>(R.id.cbox_week5) as CheckBox
        val cboxWeek6 = view.findViewById<View>(R.id.cbox_week6) as CheckBox
        val cboxWeek7 = view.findViewById<View>(R.id.cbox_week7) as CheckBox
        builder.setView(view)
        // The dialog is not cancelable, so back presses and outside taps leave it open. Only
        // cancel_img or confirm_tv dismiss it, and cancel leaves all labels unchanged.
        builder.setCancelable(false)
        val dialog = builder.show()
        // Clears the window's default background, so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        val dateStr = ""
        var i = 0
        if (dateStr.isNotEmpty()) {
            val timeDate = dateStr.split(",").toTypedArray()
            for (date in timeDate) {
                i++
                when (date) {
                    "1" -> cboxWeek1.isChecked = true
                    "2" -> cboxWeek2.isChecked = true
                    "3" -> cboxWeek3.isChecked = true
                    "4" -> cboxWeek4.isChecked = true
                    "5" -> cboxWeek5.isChecked = true
                    "6" -> cboxWeek6.isChecked = true
                    "7" -> cboxWeek7.isChecked = true
                    else -> {
                    }
                }
            }
        }
        cancelImg.setOnClickListener { dialog.dismiss() }
        confirmTv.setOnClickListener {
            // On each confirm the checked states are copied into fields and both outputs are
            // rebuilt from scratch. Days always come out in Monday-to-Sunday order, whatever order
            // they were tapped in.
            cBoxWeek1 = cboxWeek1.isChecked
            cBoxWeek2 = cboxWeek2.isChecked
            cBoxWeek3 = cboxWeek3.isChecked
            cBoxWeek4 = cboxWeek4.isChecked
            cBoxWeek5 = cboxWeek5.isChecked
            cBoxWeek6 = cboxWeek6.isChecked
            cBoxWeek7 = cboxWeek7.isChecked
            // Checking Monday and Wednesday gives sbf "周一周三" and positionWeek ["1","3"].
            sbf = StringBuffer()
            positionWeek=JsonArray()
            if (cBoxWeek1) {
                sbf.append("周一")
                positionWeek.add("1")
            }
            if (cBoxWeek2) {
                sbf.append("周二")
                positionWeek.add("2")
            }
            if (cBoxWeek3) {
                sbf.append("周三")
                positionWeek.add("3")
            }
            if (cBoxWeek4) {
                sbf.append("周四")
                positionWeek.add("4")
            }
            if (cBoxWeek5) {
                sbf.append("周五")
                positionWeek.add("5")
            }
            if (cBoxWeek6) {
                sbf.append("周六")
                positionWeek.add("6")
            }
            if (cBoxWeek7) {
                sbf.append("周日")
                positionWeek.add("7")
            }
            // Only the third row's button writes results. Any other view just closes the dialog.
            when (v?.id) {
                R.id.ll_reset3 -> {
                    b?.set3Tv?.text = sbf.toString()
                    // TextUtils.join calls toString on each JsonPrimitive, which gives its quoted
                    // JSON form, so the text becomes "1","3" with quotes. The save step strips
                    // those quotes before sending.
                    b?.week3Tv?.text =TextUtils.join(",",positionWeek)
                }
                else -> {
                }
            }
            dialog.dismiss()
        }
    }


    /**
     * Written on each confirm of the weekday dialog.
     */
    var cBoxWeek1 = false
    var cBoxWeek2 = false
    var cBoxWeek3 = false
    var cBoxWeek4 = false
    var cBoxWeek5 = false
    var cBoxWeek6 = false
    var cBoxWeek7 = false
    /**
     * Shared builder for weekday names. dialogWeek and request() each replace it with a new
     * instance before appending.
     */
    var sbf = StringBuffer()
    var positionWeek = JsonArray()
    /**
     * Save-time list and entries, rebuilt on every save.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    /**
     * Builds the single picker that all five time rows share. It is reused for each row rather
     * than created per tap.
     */
    private fun initStartTimePicker() {
        var selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        try {
            // The allowed range runs from 1970-01-01 to the current moment. If parsing fails, the
            // start stays at the current moment.
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()
        //时间选择器
        val mdr1Builder =
            TimePickerBuilder(this) { date, v ->
                val time = DateTimeHelper.formatToString(date, "HH:mm")
                // v is the view passed to show(), and it picks the field to fill. Taps from any
                // other id are ignored.
                when (v?.id) {
                    R.id.ll_mdr1 -> {
                        b?.mdr1Tv?.setText(time)
                    }

                    R.id.ll_mdr2 -> {
                        b?.mdr2Tv?.setText(time)
                    }

                    R.id.ll_mdr3 -> {
                        b?.mdr3Tv?.setText(time)
                    }

                    R.id.ll_mdr4 -> {
                        b?.mdr4Tv?.setText(time)
                    }

                    R.id.ll_mdr5 -> {
                        b?.mdr5Tv?.setText(time)
                    }
                    else -> {

                    }
                }
            }
        // The type flags cover year, month, day, hour, minute and second, so only the hour and
        // minute wheels are shown, and only those parts of the picked date are used.
        mdr1Builder
            .setDecorView(findViewById<View>(R.id.rl_rootview) as RelativeLayout)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16) //滚轮文字大小
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color)) //设置选中项文字颜色
            .setLineSpacingMultiplier(2.0f) //设置两横线之间的间隔倍数
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color)) //设置分割线的颜色
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
        // build() does not display the picker; onClick calls show() for each tap.
        mStartDatePickerView = mdr1Builder.build()
    }

    /**
     * Requests page 0 with page size 1 of this device's commands named "免打扰" with status 3, so at
     * most one command comes back. Its commandData.originalParameter list is used to refill the
     * rows.
     */
    fun request() {
        val dev = HomePageTabAction.devModel()
        val json =JsonObject()
        json.addProperty("page",0)
        json.addProperty("pageSize",1)
        json.addProperty("commandName","免打扰")
        val commandStatus=JsonArray()
        commandStatus.add(3)
        json.add("commandStatus",commandStatus)
        json.addProperty("deviceId",dev["id"]?.asString?:"")
        UserModelRepository.pagingQueryDeviceCmds(json, object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj: JsonObject? =responseData.getmObject()
                // Missing data or content falls back to empty objects, which leaves the rows as
                // laid out.
                val data=jsonObj?.getAsJsonObject("data")?:JsonObject()
                val content=data.getAsJsonArray("content")?:JsonArray()
                if (content.size()>0){
                    val list=content.get(0)?.asJsonObject?:JsonObject()
                    val commandData=list.getAsJsonObject("commandData")?:JsonObject()
                   val originalParameter= commandData.getAsJsonArray("originalParameter")
                    var num=0
                    originalParameter.forEach {
                        val json=it.asJsonObject
                        val date = json["date"]?.asString?:""
                        val time = json["time"]?.asString?:""
                        val dateList=date.split(",")
                        // sbf is reset for each entry, so set3Tv only gets the names of the entry
                        // routed to the third row. For example, date "1,3,5" yields "周一周三周五", and
                        // values outside 1 to 7 add nothing.
                        sbf= StringBuffer()
                        dateList.forEach { s->
                            when (s) {
                                "1" -> {
                                    sbf.append("周一")
                                }
                                "2" -> {
                                    sbf.append("周二")
                                }
                                "3" -> {
                                    sbf.append("周三")
                                }
                                "4" -> {
                                    sbf.append("周四")
                                }
                                "5" -> {
                                    sbf.append("周五")
                                }
                                "6" -> {
                                    sbf.append("周六")
                                }
                                "7" -> {
                                    sbf.append("周日")
                                }
                            }
                        }
                        var time1 =""
                        var time2 =""
                        // Only the nine-character form is split: "0800-1130" becomes "08:00" and
                        // "11:30". Any other length leaves both times empty, which also stops
                        // routing to the third row below.
                        if (time.length==9){
                            val list=time.split("-")
                             time1 =list[0]
                             time2 =list[1]
                             time1 =time1.substring(0,2)+":"+time1.substring(2,4)
                             time2 =time2.substring(0,2)+":"+time2.substring(2,4)
                        }
                        // Entries map by position: the first fills period 1, the second fills
                        // period 2, and the third fills the last row along with its weekdays. An
                        // entry in the last row's form (one time, with weekdays) fills the last
                        // row wherever it stands, as the list holds only the rows that were set.
                        // Any further entries are ignored.
                        when (if (date.isNotEmpty() && time1.isNotEmpty() && time1 == time2) 2 else num) {
                            0 -> {
                                b?.mdr1Tv?.text=time1
                                b?.mdr2Tv?.text=time2
                            }
                            1 -> {
                                b?.mdr3Tv?.text=time1
                                b?.mdr4Tv?.text=time2
                            }
                            2 -> {
                                b?.mdr5Tv?.text=time1
                                b?.set3Tv?.text = sbf.toString()
                                b?.week3Tv?.text = date
                            }
                        }
                        // num counts every entry, including one routed to the third row by its
                        // form, so a later entry moves on to the next position.
                        num++
                    }
                }
            }
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, true))
    }
}
