/*
 * Lets the user set a device's daily pair of switch times and toggle a one-key-off option, sending
 * each change as a command through CommandIssuingAction. On creation, initView wires the click
 * handlers, builds one shared hour-and-minute picker and calls request, which loads the device
 * record and fills both time rows from its startUpRegularly string. Opening the picker sets
 * isEdit, so leaving by back key or header button asks whether to save while the device's
 * networkStatus is 1. submit checks the two HH:mm fields and sends them through
 * requestSubmit(start, end). The checkbox rows send either a cleared schedule or an ONKEYOFFEN
 * value, and each successful send posts SchoolFragmentEvent.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityTimingSwitchBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.util.Calendar
import kotlin.math.absoluteValue

class TimingSwitchActivity : BaseActivity<ActivityTimingSwitchBinding>(), View.OnClickListener {
    /**
     * Set from binding in initView and stays null if binding was null, so every later view access
     * goes through safe calls on it.
     */
    var b: ActivityTimingSwitchBinding? = null
    /**
     * Set true whenever either time picker opens, even if the choice is cancelled, and never
     * reset; onBack reads it to decide on the save prompt.
     */
    var isEdit = false
    private var mStartDatePickerView: TimePickerView? = null
    /**
     * Raw schedule from the device record: two four-digit HHmm parts joined by "*", nine
     * characters in all, with "0000*0000" meaning none is set.
     */
    var startUpRegularly = ""

    override fun getContentLayoutId(): Int {
        return R.layout.activity_timing_switch;
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Consuming the back key here sends it through onBack, so edited times get the save prompt
     * instead of closing at once.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    fun onBack() {
        val dev = HomePageTabAction.devModel()
        if (isEdit && dev["networkStatus"]?.asInt == 1) {
            val myAlertDialog = MyAlertDialog(this)
            myAlertDialog.show(
                "提示",
                "检测到内容已修改，是否保存？",
                "保存",
                "不保存"
            )
            myAlertDialog.mListener = object : MyAlertDialog.Listener() {
                override fun onConfirm() {
                    submit()
                }

                override fun onClose() {
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    fun initView() {
        // With no binding, initView returns before any listener, picker or request is set up.
        b = binding ?: return
        b?.header?.navTitleTv?.text =
            intent.getStringExtra("title")
        b?.header?.navBackBtn?.setOnClickListener {
            onBack()
        }
        b?.header?.more?.visibility = View.GONE
        listOf(
            b?.llMdr1,
            b?.llMdr2,
            b?.llSave,
            b?.llItem1,
            b?.llItem2
        ).forEach {
            it?.setOnClickListener(this)
        }
        // The picker has to exist before ll_mdr1 or ll_mdr2 can be clicked, because onClick
        // dereferences it with !!.
        initStartTimePicker()
        request();
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_mdr1 -> {
                isEdit = true
                // Passing the clicked row to show() lets the picker callback read that view's id
                // and fill the matching field.
                mStartDatePickerView!!.show(b?.llMdr1)
                val selectedDate = Calendar.getInstance()
                var hour: String = b?.mdr1Tv?.text?.toString() ?: ""
                // Only a filled "HH:mm" value contains a colon, so the placeholder leaves the
                // picker on the current time; just the hour and minute set here are shown.
                if (hour.indexOf(":") >= 0) {
                    val time = hour.split(":")
                    selectedDate.set(0, 0, 0, time[0].toInt(), time[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_mdr2 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr2)
                val selectedDate = Calendar.getInstance()
                var hour: String = b?.mdr2Tv?.text?.toString() ?: ""
                if (hour.indexOf(":") >= 0) {
                    val time = hour.split(":")
                    selectedDate.set(0, 0, 0, time[0].toInt(), time[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            // Unchecked: check it and reveal the time rows without sending. Checked with a saved
            // nine-character schedule: send 0000 for both times to clear it on the device. Checked
            // with none saved: reset the fields locally.
            R.id.llItem1 -> {
                if (b?.checkBox1?.isChecked == false) {
                    b?.checkBox1?.isChecked = true
                    b?.llLayout1?.visibility = View.VISIBLE
                } else {
                    if (startUpRegularly != "0000*0000" && startUpRegularly.length == 9) {
                        requestSubmit("0000", "0000")
                    } else {
                        b?.checkBox1?.isChecked = false
                        b?.llLayout1?.visibility = View.GONE
                        b?.mdr1Tv?.text = "请选择"
                        b?.tvTime1?.text = ""
                        b?.mdr2Tv?.text = "请选择"
                        b?.tvTime2?.text = ""
                    }
                }
            }
            R.id.llItem2 -> {
                // Sends the opposite of the current state; the checkbox itself changes only after
                // the server accepts, in requestSubmit(content).
                if (b?.checkBox2?.isChecked == false) {
                    requestSubmit("1")
                } else {
                    requestSubmit("0")
                }

            }
            R.id.ll_save -> {
                submit()
            }
        }
    }


    fun submit() {
        // Dropping the colon turns "07:30" into "0730", while the placeholder has no colon and
        // stays intact for the checks below.
        val start = (b?.mdr1Tv?.text?.toString() ?: "").replace(":", "")
        val end = (b?.mdr2Tv?.text?.toString() ?: "").replace(":", "")
        if (start == "请选择") {
            ToastUtils.showShort("请选择定时开机时间")
            return
        }
        if (end == "请选择") {
            ToastUtils.showShort("请选择定时关机时间")
            return
        }
        // Times are in HHmm form; compare them as minutes of the day
        val startMinutes = start.toInt() / 100 * 60 + start.toInt() % 100
        val endMinutes = end.toInt() / 100 * 60 + end.toInt() % 100
        // Example: 07:30 and 07:50 give 450 and 470 minutes, a gap of 20, so the save is refused.
        // The gap is taken within one day, so 23:50 and 00:10 differ by 1420 and pass.
        if ((startMinutes - endMinutes).absoluteValue < 30) {
            ToastUtils.showShort("开关机时间间隔不能少于30分钟")
            return
        }
        requestSubmit(start,end)
    }

    private fun initStartTimePicker() {
        val selectedDate = Calendar.getInstance()

        // The picker range runs from 1970-01-01 to now; if parsing fails, startDate keeps the
        // current time.
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val endDate = Calendar.getInstance()
        // The callback matches the view given to show() and writes the chosen time as HH:mm, plus
        // the TimeUtil.getTodayFlag text for its hour, into that row.
        mStartDatePickerView = TimePickerBuilder(
            this
        ) { date, v ->
            when (v?.id) {
                R.id.ll_mdr1 -> {
                    val time=DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr1Tv?.text =time
                    b?.tvTime1?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                }
                R.id.ll_mdr2 -> {
                    b?.mdr2Tv?.text =
                        DateTimeHelper.formatToString(date, "HH:mm")
                    val time=DateTimeHelper.formatToString(date, "HH:mm")
                    b?.tvTime2?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                }
            }
        }
            .setDecorView(findViewById<View>(R.id.rl_rootview) as RelativeLayout)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel(
                "",
                "",
                "",
                "",
                "",
                ""
            )
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }

    fun requestSubmit(start:String,end:String){
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        // The mdr2 value goes first: submit passes mdr1 as start and mdr2 as end, so 07:30 and
        // 22:00 become "POWERONOFFTIME,2200*0730".
        json.addProperty("content", "POWERONOFFTIME,${end}*${start}")
        val deviceIds = JsonArray()
        // A device record without an id sends an empty string as the target.
        deviceIds.add(dev["id"]?.asString ?: "")
        json.add("deviceIds", deviceIds)
        CommandIssuingAction.commonDown(
            json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    // An error message of exactly "stop" calls timerStopCommandRevoke instead of
                    // showing a toast.
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A cleared schedule (both "0000") hides the time rows but keeps their space;
                    // the screen then closes either way.
                    if (start == "0000" && end == "0000") {
                        b?.llLayout1?.visibility = View.INVISIBLE
                    } else {
                        b?.llLayout1?.visibility = View.VISIBLE
                    }
                    // Other listeners get the event on each successful save.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                    finish()
                }

            }.onStartLoad(this, true, true)
        )
    }
    fun requestSubmit(content:String){
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        // The content is "1" or "0" from onClick, for example "ONKEYOFFEN,1#".
        json.addProperty("content", "ONKEYOFFEN,${content}#")
        val deviceIds = JsonArray()
        deviceIds.add(dev["id"]?.asString ?: "")
        json.add("deviceIds", deviceIds)
        CommandIssuingAction.commonDown(
            json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val jsonRst = responseData.getmObject() ?: JsonObject()
                    // The checkbox is set only here, to the value just sent; turning it off also
                    // shows a dialog, and unlike a schedule save the screen stays open.
                    if(content=="0"){
                        b?.checkBox2?.isChecked=false;
                        MyAlertDialog(this@TimingSwitchActivity).showTimingSwitch()
                    }else{
                        b?.checkBox2?.isChecked=true;
                        ToastUtils.showShort("开启后，可通过长按设备上的关机键关机")
                    }
                    EventBus.getDefault().post(SchoolFragmentEvent())

                }

            }.onStartLoad(this, true, true)
        )
    }

    fun request() {
        val dev = HomePageTabAction.devModel()
        // Without a binding, no device request is made.
        binding
            ?: return
        val json = JsonObject()
        json.addProperty("deviceId", dev["id"]?.asString ?: "")
        DevModelRepository.requestDevice(
            json,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                // Errors are ignored, so the time fields keep their layout values.
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val jsonObj = responseData.getmObject() ?: JsonObject()
                    startUpRegularly = jsonObj["startUpRegularly"]?.asString ?: ""
                    // A record without oneKeyOff is treated as on.
                    val oneKeyOff = jsonObj["oneKeyOff"]?.asBoolean ?: true
                    b?.checkBox2?.isChecked = oneKeyOff

                    // Parts come back in the order requestSubmit sends them: mdr2 time first, then mdr1 time
                    val startEndLis = startUpRegularly.split("*")
                    if (startEndLis.isNotEmpty()) {
                        // Only a nine-character value other than the cleared one fills the rows;
                        // for "2200*0730" the parts are "2200" and "0730".
                        if (startUpRegularly != "0000*0000" && startUpRegularly.length == 9) {
                            val startTime = startEndLis[0]
                            val endTime = startEndLis[1]
                            // The regex adds a colon after each pair of characters, "2200" to
                            // "22:00:", and the substring drops the trailing colon; the first part
                            // goes to mdr2, matching the order requestSubmit sends.
                            var time = startTime.replace("(.{2})".toRegex(), "$1:")
                            time = time.substring(0, time.length - 1)
                            b?.mdr2Tv?.text = time
                            // The hour label is set only when the text is exactly HH:mm.
                            if(time.length==5){
                                b?.tvTime2?.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                            }
                            var time1 = endTime.replace("(.{2})".toRegex(), "$1:")
                            time1 = time1.substring(0, time1.length - 1)
                            b?.mdr1Tv?.text = time1
                            if(time1.length==5){
                                b?.tvTime1?.text = TimeUtil.getTodayFlag(time1.split(":")[0].toInt())
                            }
                            b?.checkBox1?.isChecked = true;
                            b?.llLayout1?.visibility = View.VISIBLE
                        } else {
                            // With no schedule, the time rows are hidden while checkBox1 keeps its
                            // layout state.
                            b?.llLayout1?.visibility = View.INVISIBLE
                        }

                    } else {
                        b?.llLayout1?.visibility = View.INVISIBLE
                    }

                }

            }.onStartLoad(this, true)
        )
    }
}
