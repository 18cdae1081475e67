/*
 * Lets the user edit up to three class-time blocking periods for the current device, each with a
 * start time, an end time and repeat weekdays, and sends them to the server. On creation it loads
 * the stored periods through DevModelRepository.requestDevice and writes them into three slots of
 * labels. Taps then open either one shared hour-minute picker or a weekday dialog, and both write
 * their results back into those labels. The labels are the working state. The week text views hold
 * comma-separated day numbers and the set text views hold day names, and submit reads them back,
 * checks each slot and posts the list through CommandIssuingAction.noDisturb. An isEdit flag,
 * raised by any editing tap, makes leaving the page ask whether to save when the device's
 * networkStatus is 1.
 */
package com.veltedex.dxl.shstar.page.my

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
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
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityClassDisturbBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 上课禁用时段设置页面
 */
class ClassDisturbActivity : BaseActivity<ActivityClassDisturbBinding>(), View.OnClickListener {
    /**
     * Cached binding assigned in initView. Every view access goes through it with safe calls, so
     * until initView succeeds, taps and picker callbacks change nothing on screen.
     */
    var b: ActivityClassDisturbBinding? = null
    /**
     * One picker serves all six time rows. It is built in initStartTimePicker and learns which row
     * it serves from the view passed to show.
     */
    private var mStartDatePickerView: TimePickerView?=null

    /**
     * Weekday checkbox states from the last confirm in dialogWeek, Monday first through Sunday
     * last; they are overwritten on every confirm.
     */
    var cBoxWeek1 = false
    var cBoxWeek2 = false
    var cBoxWeek3 = false
    var cBoxWeek4 = false
    var cBoxWeek5 = false
    var cBoxWeek6 = false
    var cBoxWeek7 = false
    /**
     * Scratch buffer for weekday names. Both the week dialog and the load loop in request reset it
     * before use, so afterwards it holds only the last row built.
     */
    var sbf = StringBuffer()
    var positionWeek: JsonArray = JsonArray()
    /**
     * The list and the three beans are rebuilt on every submit. Only slots that pass validation
     * and are not blank get added, in slot order.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    private var page = 0

    /**
     * Set true by every time, weekday or clear tap, even if the picker or dialog is then
     * cancelled. It is never reset here, and filling labels in request does not set it.
     */
    var isEdit = false

    private var total = 0
    private var dateLong: Long = 0

    override fun getContentLayoutId(): Int {
        return R.layout.activity_class_disturb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Handles back on key release and consumes the event, so the hardware back key goes through
     * the same save prompt as the header back button.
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
        // The save prompt appears only when something was touched and the device model's
        // networkStatus equals 1.
        if (isEdit) {
            val element = dev.get("networkStatus")
            val enable = element != null && element.asInt == 1
            if (enable) {
                //用户有编辑过的界面，点击返回 要弹窗提示保存
                val alert = MyAlertDialog(this)
                alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
                alert.mListener = (object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        // 保存
                        submit()
                    }

                    override fun onClose() {
                        // 不保存
                        finish()
                    }
                })
                return
            }
        }
        // Reached when nothing was edited or networkStatus is missing or not 1, so any edits are
        // dropped without asking.
        finish()
    }

    fun initView() {
        // Without a binding the page stays bare: no listeners, no picker and no load request.
        val binding = getBinding() ?: return
        b = binding
        b?.header?.navTitleTv?.setText(intent.getStringExtra("title"))
        b?.header?.navBackBtn?.setOnClickListener {
            onBack()
        }
        b?.header?.more?.setVisibility(View.GONE)
        // The six time rows, the three weekday rows, the three clear buttons and save all share
        // this activity's onClick, which dispatches by view id.
        arrayOf(
            b?.llMdr1, b?.llMdr2, b?.llReset1,
            b?.llMdr3, b?.llMdr4, b?.llReset2,
            b?.llMdr5, b?.llMdr6, b?.llReset3,
            b?.cleanTv1, b?.cleanTv2, b?.cleanTv3,
            b?.llSave).forEach { it?.let { btn -> btn.setOnClickListener(this) } }

        //初始化开始时间选择器,保存的时候，如果所有数据都是空的，那就保存空数据
        initStartTimePicker()
        EventBus.getDefault().post(SchoolFragmentEvent())
        // The picker was built just above in the same call, so it exists before any tap can reach
        // the non-null assertions in onClick.
        request()
    }


    /**
     * 处理时间、重复周期、清空和保存的点击
     *
     * @param v
     */
    override fun onClick(v: View?) {
        // Rows form three slots. mdr1/mdr2 with reset1 and clean_tv1 are slot 1, mdr3/mdr4 with
        // reset2 and clean_tv2 are slot 2, and mdr5/mdr6 with reset3 and clean_tv3 are slot 3.
        when (v?.getId()) {
            R.id.ll_mdr1 -> {
                isEdit = true
                // Passing the row to show is what lets the selection callback in
                // initStartTimePicker know which label to fill.
                mStartDatePickerView!!.show(b?.llMdr1)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr1Tv?.getText()?.toString() ?: ""
                // Preloads the wheel from the label when it holds a time. For example, "08:30"
                // splits into hour 8 and minute 30, which go through Calendar.set(year, month,
                // day, hour, minute) with the date parts at zero, since only hour and minute
                // wheels are shown. Text without a colon leaves the wheel at the current time.
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            // Same flow as ll_mdr1, for the slot 1 end time.
            R.id.ll_mdr2 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr2)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr2Tv?.getText()?.toString() ?: ""
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            // Opens the weekday dialog; the row passed in decides which slot's week labels it
            // reads and writes.
            R.id.ll_reset1 -> {
                isEdit = true
                dialogWeek(b?.llReset1)
            }

            // Same flow as ll_mdr1, for the slot 2 start and end rows here and below.
            R.id.ll_mdr3 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr3)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr3Tv?.getText()?.toString() ?: ""
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            R.id.ll_mdr4 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr4)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr4Tv?.getText()?.toString() ?: ""
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            R.id.ll_reset2 -> {
                isEdit = true
                dialogWeek(b?.llReset2)
            }

            // Same flow as ll_mdr1, for the slot 3 start and end rows here and below.
            R.id.ll_mdr5 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr5)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr5Tv?.getText()?.toString() ?: ""
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            R.id.ll_mdr6 -> {
                isEdit = true
                mStartDatePickerView!!.show(b?.llMdr6)
                val selectedDate = Calendar.getInstance()
                var selectTime = b?.mdr6Tv?.getText()?.toString() ?: ""
                if (selectTime.indexOf(":") >= 0) {
                    val hour = selectTime.split(":")
                    selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate) //设置滚轮日期
            }

            R.id.ll_reset3 -> {
                isEdit = true
                dialogWeek(b?.llReset3)
            }

            // Puts the placeholder back on both times and the weekday summary, and empties the
            // day-number text and both hour hints. The week text is what submit checks for the
            // repeat rule.
            R.id.clean_tv1 -> {
                isEdit = true
                b?.mdr1Tv?.setText(R.string.class_set)
                b?.mdr2Tv?.setText(R.string.class_set)
                b?.set1Tv?.setText(R.string.class_set)
                b?.week1Tv?.setText("")
                b?.tvTime1?.setText("")
                b?.tvTime2?.setText("")
            }

            R.id.clean_tv2 -> {
                isEdit = true
                b?.mdr3Tv?.setText(R.string.class_set)
                b?.mdr4Tv?.setText(R.string.class_set)
                b?.set2Tv?.setText(R.string.class_set)
                b?.week2Tv?.setText("")
                b?.tvTime3?.setText("")
                b?.tvTime4?.setText("")
            }

            R.id.clean_tv3 -> {
                isEdit = true
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.mdr6Tv?.setText(R.string.class_set)
                b?.set3Tv?.setText(R.string.class_set)
                b?.week3Tv?.setText("")
                b?.tvTime5?.setText("")
                b?.tvTime6?.setText("")
            }

            // Save goes straight to submit without a confirmation step.
            R.id.ll_save ->
                submit()
        }
    }


    fun submit(){
        // All three slots are validated first and then sent together in one request.
        arrayList = ArrayList()
        abean1 = ClockBean()
        // Removing the literal 请设置 turns a placeholder label into an empty string, so an untouched
        // time counts as not set.
        var s1 = b?.mdr1Tv?.getText().toString().replace("请设置", "")
        var s2 =  b?.mdr2Tv?.getText().toString().replace("请设置", "")
        var s3 =  b?.week1Tv?.getText().toString()
        // A slot with all three fields empty is skipped. A slot with any field filled must be
        // complete, and the first failing check shows a toast and returns from submit, so nothing
        // is sent.
        if (s1.length > 0 || s2.length > 0 || s3.length > 0) {
            if (s1.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段1开始时间")
                return
            }
            if (s2.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段1结束时间")
                return
            }

            // Plain string comparison works as a time check because the picker writes zero-padded
            // HH:mm. "08:00" against "09:30" is negative and passes, "10:00" against "09:30"
            // fails, equal times fail too, and so a period cannot run past midnight.
            if (s1.compareTo(s2) >= 0) {
                ToastUtils.showShort("上课禁用时段1的结束时间必须大于开始时间") // 上课禁用时段 1 的结束时间必须大于开始时间
                return
            }
            if (s3.length > 0) {
                // Stored as "start-end", such as "08:00-09:30", with date holding the day numbers,
                // such as "1,3,5".
                abean1!!.time = ("$s1-$s2")
                abean1!!.date = (s3)
                arrayList!!.add(abean1!!)
            } else {
                ToastUtils.showShort("请设置上课禁用时段1的重复周期") //请设置上课禁用时段 1 的重复周期
                return
            }
        }
        // Slot 2 follows exactly the same rules as slot 1.
        abean2 = ClockBean()
        s1 = b?.mdr3Tv?.getText().toString().replace("请设置", "")
        s2 =  b?.mdr4Tv?.getText().toString().replace("请设置", "")
        s3 =  b?.week2Tv?.getText().toString()
        if (s1.length > 0 || s2.length > 0 || s3.length > 0) {
            if (s1.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段2开始时间")
                return
            }
            if (s2.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段2结束时间")
                return
            }

            if (s1.compareTo(s2) >= 0) {
                ToastUtils.showShort("上课禁用时段2的结束时间必须大于开始时间") // 上课禁用时段 2 的结束时间必须大于开始时间
                return
            }
            if (s3.length > 0) {
                abean2!!.time = ("$s1-$s2")
                abean2!!.date = (s3)
                arrayList!!.add(abean2!!)
            } else {
                ToastUtils.showShort("请设置上课禁用时段2的重复周期") // 请设置上课禁用时段 2 的重复周期
                return
            }
        }
        // Slot 3 follows the same rules again; only its last toast wording differs.
        abean3 = ClockBean()
        s1 = b?.mdr5Tv?.getText().toString().replace("请设置", "")
        s2 =  b?.mdr6Tv?.getText().toString().replace("请设置", "")
        s3 =  b?.week3Tv?.getText().toString()
        if (s1.length > 0 || s2.length > 0 || s3.length > 0) {
            if (s1.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段3开始时间")
                return
            }
            if (s2.length == 0) {
                ToastUtils.showShort("请设置上课禁用时段3结束时间")
                return
            }

            if (s1.compareTo(s2) >= 0) {
                ToastUtils.showShort("上课禁用时段3的结束时间必须大于开始时间") // 上课禁用时段 3 的结束时间必须大于开始时间
                return
            }
            if (s3.length > 0) {
                abean3!!.time = ("$s1-$s2")
                abean3!!.date = (s3)
                arrayList!!.add(abean3!!)
            } else {
                ToastUtils.showShort("请设置免打扰3的重复周期")
                return
            }
        }
        // The list is turned into a JSON string and parsed back so it can be added as a JsonArray,
        // and serializeNulls keeps null bean fields as explicit nulls. Blank slots are left out,
        // so with slot 1 cleared the second slot is sent first, and with every slot blank an empty
        // array is sent.
        val gson = GsonBuilder().serializeNulls().create()
        val jsonObj1: JsonArray = Gson().fromJson(
            gson.toJson(arrayList),
            object : TypeToken<JsonArray>() {}.getType()
        )
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        val arr = JsonArray()
        // The request targets a single device, using an empty id when the device model has none.
        arr.add(dev?.get("id")?.asString ?: "")
        json.add("deviceIds",arr)
        json.add("noDisturbs",jsonObj1)
        // What happens after the response is decided by ClassDisturbActivitySubmitListener, which
        // receives the device model, this activity and its lifecycle.
        CommandIssuingAction.noDisturb(json, ClassDisturbActivitySubmitListener(kotlin.jvm.internal.Ref.ObjectRef<JsonObject>().apply { element = dev }, this, lifecycle).onStartLoad(this, true, true))
    }


    /**
     * Sends one content string to the current device (after a saved submit, the silent option):
     * "stop" revokes, anything else closes the page with a success toast.
     */
    fun commonDown(content:String){
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        json.addProperty("content",content)
        val arr = JsonArray()
        // Targets the same single device as submit, with the same empty-id fallback.
        arr.add(dev.get("id")?.asString ?: "")
        json.add("deviceIds",arr)
        CommandIssuingAction.commonDown(json,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg:String) {
                if (msg == "stop"){
                    // On "stop" the page stays open and this listener shows no toast.
                    HomePageTabAction.timerStopCommandRevoke()
                }else{
                    ToastUtils.showShort("保存成功")
                    finish()
                }
            }
            // A normal result always reports success and closes the page, whatever the response
            // holds.
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                ToastUtils.showShort("保存成功")
                finish()
            }
        }.onStartLoad(this, true,true))

    }
    /**
     * 自定义选择弹窗
     */
    private fun dialogWeek(v: View?) {
        // Builds the weekday picker from dialog_week_list; one dialog is created per tap and
        // dropped on dismiss.
        val builder = AlertDialog.Builder(this)
        val inflate: View = layoutInflater.inflate(R.layout.dialog_week_list, null)
        // 控件初始化
        val cancel = inflate.findViewById<View>(R.id.cancel_img) as TextView // 取消
        val confirm = inflate.findViewById<View>(R.id.confirm_tv) as TextView // 确定
        val cbox_week1 = inflate.findViewById<View>(R.id.cbox_week1) as CheckBox // 周一
        val cbox_week2 = inflate.findViewById<View>(R.id.cbox_week2) as CheckBox // 周二
        val cbox_week3 = inflate.findViewById<View>(R.id.cbox_week3) as CheckBox // 周三
        val cbox_week4 = inflate.findViewById<View>(R.id.cbox_week4) as CheckBox // 周四
        val cbox_week5 = inflate.findViewById<View>(R.id.cbox_week5) as CheckBox // 周五
        val cbox_week6 = inflate.findViewById<View>(R.id.cbox_week6) as CheckBox // 周六
        val cbox_week7 = inflate.findViewById<View>(R.id.cbox_week7) as CheckBox // 周日
        builder.setView(inflate)
        // The dialog ignores back presses and outside taps, so only cancel or confirm can close
        // it.
        builder.setCancelable(false)
        val alertDialog = builder.show()
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // 初始化 字段
        var getStringSbfText = ""
        // The tapped weekday row picks which slot's day-number text seeds the checkboxes.
        if (b?.llReset1?.getId() == v?.getId()) {
            getStringSbfText = b?.week1Tv?.text.toString()
        } else if (b?.llReset2?.getId() == v?.getId()) {
            getStringSbfText = b?.week2Tv?.text.toString()
        } else if (b?.llReset3?.getId() == v?.getId()) {
            getStringSbfText = b?.week3Tv?.text.toString()
        }
        // Day numbers are read from the week text; "1,3,5" checks Monday, Wednesday and Friday,
        // and any other token is ignored.
        if (getStringSbfText.length > 0) {
            val timeDate = getStringSbfText.split(",")
            var i1 = 0
            for (c in timeDate) {
                i1++
                when (c) {
                    "1" -> cbox_week1.setChecked(true)
                    "2" -> cbox_week2.setChecked(true)
                    "3" -> cbox_week3.setChecked(true)
                    "4" -> cbox_week4.setChecked(true)
                    "5" -> cbox_week5.setChecked(true)
                    "6" -> cbox_week6.setChecked(true)
                    "7" -> cbox_week7.setChecked(true)
                }
            }
        }

        // Cancel closes without touching the labels, so checkbox changes are discarded.
        cancel.setOnClickListener(View.OnClickListener { alertDialog.dismiss() })
        confirm.setOnClickListener(View.OnClickListener {
            //重复周期 1 至 7
            cBoxWeek1 = cbox_week1.isChecked()
            cBoxWeek2 = cbox_week2.isChecked()
            cBoxWeek3 = cbox_week3.isChecked()
            cBoxWeek4 = cbox_week4.isChecked()
            cBoxWeek5 = cbox_week5.isChecked()
            cBoxWeek6 = cbox_week6.isChecked()
            cBoxWeek7 = cbox_week7.isChecked()
            // Both outputs are rebuilt from scratch, always in Monday to Sunday order, whatever
            // order the boxes were ticked in.
            sbf = StringBuffer()
            positionWeek = JsonArray()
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
            // Names are joined with no separator for display, such as 周一周三周五. TextUtils.join
            // prints each JSON string element with its quotes, as "1","3", so stripping the quotes
            // gives 1,3. If nothing is ticked, both labels become empty, and submit then asks for
            // the repeat cycle when times are set.
            if (v?.getId() == R.id.ll_reset1) {
                b?.set1Tv?.text = sbf.toString()
                b?.week1Tv?.text =
                    TextUtils.join(",", positionWeek).replace("\"", "")
            } else if (v?.getId() == R.id.ll_reset2) {
                b?.set2Tv?.text = sbf.toString()
                b?.week2Tv?.text =
                    TextUtils.join(",", positionWeek).replace("\"", "")
            } else if (v?.getId() == R.id.ll_reset3) {
                b?.set3Tv?.text = sbf.toString()
                b?.week3Tv?.text =
                    TextUtils.join(",", positionWeek).replace("\"", "")
            }
            alertDialog.dismiss()
        })
    }




    /**
     * 时间选择器
     */
    private fun initStartTimePicker() {
        //控制时间范围
        val selectedDate = Calendar.getInstance()
        // The allowed range runs from 1970-01-01 to now. If parsing throws, the start keeps the
        // current time.
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()
        // Selection callback. The view given to show identifies the row, the date is formatted as
        // HH:mm into that row's label, and the hour feeds TimeUtil.getTodayFlag for the hint
        // beside it; for example, 07:45 calls it with 7.
        val pvTime = TimePickerBuilder(
            this
        )
        { date: Date?, v: View? ->
            when (v?.getId()) {
                R.id.ll_mdr1 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr1Tv?.setText(time)
                    // The length check guards the hour parse; any text that is not five characters
                    // leaves the hint empty.
                    if (time.length == 5) {
                        b?.tvTime1?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime1?.text = ("")
                    }
                }

                // Same handling for the slot 1 end time.
                R.id.ll_mdr2 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr2Tv?.setText(time)
                    if (time.length == 5) {
                        b?.tvTime2?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime2?.text = ("")
                    }
                }

                // Same handling for slot 2, here and in the next branch.
                R.id.ll_mdr3 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr3Tv?.setText(time)
                    if (time.length == 5) {
                        b?.tvTime3?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime3?.text = ("")
                    }
                }

                R.id.ll_mdr4 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr4Tv?.setText(time)
                    if (time.length == 5) {
                        b?.tvTime4?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime4?.text = ("")
                    }
                }

                // Same handling for slot 3, here and in the next branch.
                R.id.ll_mdr5 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr5Tv?.setText(time)
                    if (time.length == 5) {
                        b?.tvTime5?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime5?.text = ("")
                    }
                }

                R.id.ll_mdr6 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr6Tv?.setText(time)
                    if (time.length == 5) {
                        b?.tvTime6?.text =
                            (TimeUtil.getTodayFlag(time.split(":").elementAt(0).toInt()))
                    } else {
                        b?.tvTime6?.text = ("")
                    }
                }
            }

        }
        // The picker attaches to rl_rootview, so the layout must contain that id as a
        // RelativeLayout or the cast throws.
        val rootView = findViewById<View>(R.id.rl_rootview) as RelativeLayout
        // The type flags run year, month, day, hour, minute, second, so only the hour and minute
        // wheels show, and every unit label is blank.
        mStartDatePickerView = pvTime.setDecorView(rootView)
            .setType(booleanArrayOf(false, false, false, true, true, false)) //只显示时、分
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color)) //设置选中项的颜色
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color)) //设置分割线的颜色
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }

    /**
     * 请求数据
     */
    fun request() {
        val dev = HomePageTabAction.devModel()
        // Nothing loads without a binding, because results are written straight into it.
        val binding = getBinding() ?: return
        val json = JsonObject()
        json.addProperty("deviceId", dev.get("id")?.asString ?: "")
        // Errors are ignored, leaving the labels as the layout defines them.
        DevModelRepository.requestDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg:String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A missing body or a missing noDisturbs array gives an empty loop, so no slot is
                // filled.
                var jsonObj = responseData.getmObject() ?: JsonObject()
                var noDisturbs = jsonObj.getAsJsonArray("noDisturbs") ?: JsonArray()
                var i : Int = 0

                for (noDisturb in noDisturbs) {
                    val data = noDisturb.asJsonObject
                    // Missing date or time fields become empty strings, and an empty date produces
                    // no weekday names.
                    val date = data.get("date")?.asString ?: ""// 日期
                    val time = data.get("time")?.asString ?: ""// 时间段
                    val dt = date.split(",")
                    sbf = StringBuffer()
                    for (s in dt){
                        when (s) {
                            "1" -> sbf.append("周一")
                            "2" -> sbf.append("周二")
                            "3" -> sbf.append("周三")
                            "4" -> sbf.append("周四")
                            "5" -> sbf.append("周五")
                            "6" -> sbf.append("周六")
                            "7" -> sbf.append("周日")
                        }
                    }
                    var startTime : String
                    var endTime : String
                    // Nine characters is read as the compact form HHmm-HHmm, so "0800-0930"
                    // becomes 08:00 and 09:30.
                    if (time.length == 9){
                        val s = time.split("-")
                        var s1 = s[0]
                        var s2 = s[1]
                        startTime = s1.substring(0,2) + ":" + s1.substring(2,4)
                        endTime = s2.substring(0,2) + ":" + s2.substring(2,4)
                    }else{
                        val s = time.split("-")
                        startTime = s[0]
                        endTime = s.getOrElse(1) { "" }
                    }
                    // The entry's position picks the slot, with the first going to slot 1. Entries
                    // after the third match no branch and are not shown.
                    when(i){
                        0->{
                            binding.mdr1Tv.setText(startTime)
                            binding.mdr2Tv.setText(endTime)
                            binding.set1Tv.setText(sbf.toString())
                            binding.week1Tv.setText(date)
                            // Hints come from the hour only when the time is five characters, such
                            // as 08:00 giving getTodayFlag(8). Any other length clears the hint.
                            if (startTime.length == 5) {
                                binding.tvTime1.text = (TimeUtil.getTodayFlag(startTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime1.text = ("")
                            }
                            if (endTime.length == 5) {
                                binding.tvTime2.text = (TimeUtil.getTodayFlag(endTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime2.text = ("")
                            }
                        }
                        // Second entry, same filling as the first, into slot 2.
                        1->{
                            binding.mdr3Tv.setText(startTime)
                            binding.mdr4Tv.setText(endTime)
                            binding.set2Tv.setText(sbf.toString())
                            binding.week2Tv.setText(date)
                            if (startTime.length == 5) {
                                binding.tvTime3.text = (TimeUtil.getTodayFlag(startTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime3.text = ("")
                            }
                            if (endTime.length == 5) {
                                binding.tvTime4.text = (TimeUtil.getTodayFlag(endTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime4.text = ("")
                            }
                        }
                        // Third entry, same filling, into slot 3.
                        2->{
                            binding.mdr5Tv.setText(startTime)
                            binding.mdr6Tv.setText(endTime)
                            binding.set3Tv.setText(sbf.toString())
                            binding.week3Tv.setText(date)
                            if (startTime.length == 5) {
                                binding.tvTime5.text = (TimeUtil.getTodayFlag(startTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime5.text = ("")
                            }
                            if (endTime.length == 5) {
                                binding.tvTime6.text = (TimeUtil.getTodayFlag(endTime.split(":").elementAt(0).toInt()))
                            } else {
                                binding.tvTime6.text = ("")
                            }
                        }
                    }
                    // The counter advances for every entry, including empty ones, so slots follow
                    // the server's order exactly.
                    i++
                }
            }
        }.onStartLoad(this, true))
    }
}
