/*
 * Lets the user edit up to four alarm slots for the current device and send them to the server. On
 * creation, initView wires every row to onClick, builds one shared hour-and-minute picker, and
 * calls request, which fills the four slots from the device's saved alarmClock list. Each slot's
 * state is kept only in its text views: bjnzNTv holds "HH:mm" or "--", bjnzNWeekTv holds weekday
 * names, weekNTv holds comma-separated day numbers, and tvTimeN holds a flag from TimeUtil.
 * Tapping a time row opens the picker and tapping a repeat row opens a weekday dialog, and both
 * callbacks write back into those views. submit reads the views back, validates each slot, and
 * posts them as JSON; back navigation offers to save only when something was tapped and the device
 * reports networkStatus 1.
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
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityMoreClockBinding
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

/**
 * The binding's text views serve as the model: nothing else stores slot values between the
 * pickers, request and submit.
 */
class MoreClockActivity : BaseActivity<ActivityMoreClockBinding>(), View.OnClickListener {

    /**
     * A single picker serves all four time rows; its callback tells which slot to update from the
     * view id passed to show().
     */
    private var mStartDatePickerView: TimePickerView? = null
    private var page: Int = 0               //页数
    private var total: Int = 0              //总数

    override fun getContentLayoutId(): Int = R.layout.activity_more_clock

    /**
     * Set by any tap on a time, repeat or clear row, before any value changes, so opening and then
     * cancelling a picker still counts as an edit.
     */
    var isEdit = false
    /**
     * Copy of the binding taken in initView; until then every b?. access in the click handlers is
     * a no-op.
     */
    private var b: ActivityMoreClockBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Sends the hardware back key through the same path as the header back button; returning true
     * consumes the event so the default finish does not run.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Finishes at once unless the screen was touched and the device model has networkStatus 1;
     * otherwise it shows a save prompt whose confirm runs submit (which finishes only on success)
     * and whose close button finishes without saving.
     */
    fun onBack() {
        val dev = HomePageTabAction.devModel()
        if (isEdit) {
            // 仅在设备联网时提示保存
            if (dev.get("networkStatus")?.asInt == 1) {
                val alert = MyAlertDialog(this)
                alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        submit()
                    }

                    override fun onClose() {
                        this@MoreClockActivity.finish()
                    }
                }
                // Keeps the activity open while the prompt is showing; the listener decides
                // whether to finish.
                return
            }
        }
        this.finish()
    }

    /**
     * Returns before anything is wired if the binding is not available, leaving b null and the
     * screen inert.
     */
    fun initView() {
        val binding = binding ?: return
        this.b = binding
        // The title comes from the launching intent's "title" extra; a missing extra gives null
        // text.
        binding.header?.navTitleTv?.setText(intent.getStringExtra("title"))
        binding.header?.navBackBtn?.setOnClickListener {
            onBack()
        }

        binding.header?.more?.visibility = View.GONE

        binding.saveTv?.setText(R.string.item_save)

        binding.cleanTv1?.visibility = View.VISIBLE
        binding.cleanTv2?.visibility = View.VISIBLE
        binding.cleanTv3?.visibility = View.VISIBLE
        binding.cleanTv4?.visibility = View.VISIBLE

        // Every row, clear button and both save views share this activity as listener and are told
        // apart by id in onClick.
        val views = listOf(
            binding.llTime1,
            binding.llTime2,
            binding.llTime3,
            binding.llTime4,
            binding.llRepeat1,
            binding.llRepeat2,
            binding.llRepeat3,
            binding.llRepeat4,
            binding.cleanTv1,
            binding.cleanTv2,
            binding.cleanTv3,
            binding.cleanTv4,
            binding.saveTv,
            binding.llSave,
        )
        for (btn in views) {
            btn?.setOnClickListener(this)
        }

        // Must run before any time row can be tapped, because setPickerDate dereferences the
        // picker with !!.
        initStartTimePicker()
        // Loads the saved alarms asynchronously; a tap made before the response arrives can be
        // overwritten by it.
        request()
    }

    /**
     * Time and repeat rows open their pickers only while saveTv's text equals the literal strSave,
     * whereas saveTv's text comes from R.string.item_save, so the pickers open only when that
     * resource reads the same. Clear and save act regardless.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_time1 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    setPickerDate(b?.llTime1, b?.bjnz1Tv?.text?.toString() ?: "")
                }
            }

            R.id.ll_time2 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    setPickerDate(b?.llTime2, b?.bjnz2Tv?.text?.toString() ?: "")
                }
            }

            R.id.ll_time3 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    setPickerDate(b?.llTime3, b?.bjnz3Tv?.text?.toString() ?: "")
                }
            }

            R.id.ll_time4 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    // If the text were null this passes "null", which has no colon, so the picker
                    // would start at the current time.
                    setPickerDate(b?.llTime4, b?.bjnz4Tv?.text.toString())
                }
            }

            R.id.ll_repeat1 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    dialogWeek(b?.llRepeat1)
                }
            }

            R.id.ll_repeat2 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    dialogWeek(b?.llRepeat2)
                }
            }

            R.id.ll_repeat3 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    dialogWeek(b?.llRepeat3)
                }
            }

            R.id.ll_repeat4 -> {
                isEdit = true
                if (b?.saveTv?.text == strSave) {
                    dialogWeek(b?.llRepeat4)
                }
            }

            // Clearing restores the "--" placeholder and empties the day numbers and flag; submit
            // strips "--", so a cleared slot yields an empty time and date and is left out of the
            // request.
            R.id.clean_tv1 -> {
                isEdit = true
                b?.bjnz1Tv?.text = "--"
                b?.bjnz1WeekTv?.text = "--"
                b?.week1Tv?.text = ""
                b?.tvTime1?.text = ""
            }

            R.id.clean_tv2 -> {
                isEdit = true
                b?.bjnz2Tv?.text = "--"
                b?.bjnz2WeekTv?.text = "--"
                b?.week2Tv?.text = ""
                b?.tvTime2?.text = ""
            }

            R.id.clean_tv3 -> {
                isEdit = true
                b?.bjnz3Tv?.text = "--"
                b?.bjnz3WeekTv?.text = "--"
                b?.week3Tv?.text = ""
                b?.tvTime3?.text = ""
            }

            R.id.clean_tv4 -> {
                isEdit = true
                b?.bjnz4Tv?.text = "--"
                b?.bjnz4WeekTv?.text = "--"
                b?.week4Tv?.text = ""
                b?.tvTime4?.text = ""
            }

            // Both the save text and its container trigger the same submit.
            R.id.ll_save, R.id.save_tv ->
                submit()
        }
    }

    /**
     * Shows the picker anchored to the tapped row, then presets it from the slot's current text.
     * For example "07:30" splits into hour 7 and minute 30, while "--" has no colon, so the picker
     * opens at the current clock time.
     */
    private fun setPickerDate(view: View?, hour: String) {
        mStartDatePickerView!!.show(view)//弹出时间选择器
        val selectedDate = Calendar.getInstance()
        if (hour.indexOf(":") >= 0) {
            val time = hour.split(":")
            // Only hour and minute are meaningful here, because the picker shows just those two
            // columns.
            selectedDate.set(0, 0, 0, time[0].toInt(), time[1].toInt())
        }
        mStartDatePickerView?.setDate(selectedDate)
    }

    /**
     * Checkbox states copied from the last confirmed weekday dialog; only the confirm handler
     * reads them.
     */
    private var cBoxWeek1 = false
    private var cBoxWeek2 = false
    private var cBoxWeek3 = false
    private var cBoxWeek4 = false
    private var cBoxWeek5 = false
    private var cBoxWeek6 = false
    private var cBoxWeek7 = false

    /**
     * Rebuilt on each submit; holds only the slots that passed validation, in slot order.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    private var abean4: ClockBean? = null
    private var dateLong: Long = 0

    /**
     * Each slot's time is its display text with ":" and "--" removed (for example "07:30" becomes
     * "0730" and "--" becomes ""), and its date is the day-number text such as "1,3,5". When both
     * are non-empty the slot is added. When exactly one is empty, a toast names the slot and
     * nothing is sent. When both are empty, the slot is skipped. Skipped slots shift later ones
     * forward, so an alarm saved from slot 3 with slots 1 and 2 empty comes back in slot 1 on the
     * next load.
     */
    fun submit() {
        arrayList = ArrayList()
        abean1 = ClockBean()

        abean1?.time = b?.bjnz1Tv?.text.toString()?.replace(":", "")
            ?.replace("--", "")
        abean1?.date = b?.week1Tv?.text.toString()
        if (abean1?.time!!.length > 0 && abean1?.date!!.length > 0) {
            arrayList!!.add(abean1!!)
        } else if (abean1?.time!!.length == 0 && abean1?.date!!.length > 0) {
            ToastUtils.showShort("请选择闹钟1的时间")
            return
        } else if (abean1?.time!!.length > 0 && abean1?.date!!.length == 0) {
            ToastUtils.showShort("请选择闹钟1的重复周期")
            return
        }

        abean2 = ClockBean()

        abean2?.time = b?.bjnz2Tv?.text.toString()?.replace(":", "")
            ?.replace("--", "")
        abean2?.date = b?.week2Tv?.text.toString()
        if (abean2?.time!!.length > 0 && abean2?.date!!.length > 0) {
            arrayList!!.add(abean2!!)
        } else if (abean2?.time!!.length == 0 && abean2?.date!!.length > 0) {
            ToastUtils.showShort("请选择闹钟2的时间")
            return
        } else if (abean2?.time!!.length > 0 && abean2?.date!!.length == 0) {
            ToastUtils.showShort("请选择闹钟2的重复周期")
            return
        }

        abean3 = ClockBean()

        abean3?.time = b?.bjnz3Tv?.text.toString()?.replace(":", "")
            ?.replace("--", "")
        abean3?.date = b?.week3Tv?.text.toString()
        if (abean3?.time!!.length > 0 && abean3?.date!!.length > 0) {
            arrayList!!.add(abean3!!)
        } else if (abean3?.time!!.length == 0 && abean3?.date!!.length > 0) {
            ToastUtils.showShort("请选择闹钟3的时间")
            return
        } else if (abean3?.time!!.length > 0 && abean3?.date!!.length == 0) {
            ToastUtils.showShort("请选择闹钟3的重复周期")
            return
        }

        abean4 = ClockBean()

        abean4?.time = b?.bjnz4Tv?.text.toString()?.replace(":", "")
            ?.replace("--", "")
        abean4?.date = b?.week4Tv?.text.toString()
        if (abean4?.time!!.length > 0 && abean4?.date!!.length > 0) {
            arrayList!!.add(abean4!!)
        } else if (abean4?.time!!.length == 0 && abean4?.date!!.length > 0) {
            ToastUtils.showShort("请选择闹钟4的时间")
            return
        } else if (abean4?.time!!.length > 0 && abean4?.date!!.length == 0) {
            ToastUtils.showShort("请选择闹钟4的重复周期")
            return
        }

        // The beans are serialized with null-keeping Gson and then parsed back into a JsonArray,
        // so any bean property left null appears as an explicit JSON null in the request.
        val type1 = object : TypeToken<JsonArray>() {}.type
        val gsonBuilder = GsonBuilder()
        //下面这个方法是让gson在序列化的时候结果中包含值为null的key
        val g = gsonBuilder.serializeNulls().create()
        val jsonObj1 = Gson().fromJson(g.toJson(arrayList), type1) as JsonArray

        val dev = HomePageTabAction.devModel()

        // 这里是实际的设置逻辑，这里可以执行发送命令的操作
        val json = JsonObject()
        val deviceIds = JsonArray()
        deviceIds.add(dev.get("id")?.asString ?: "")
        json.add("deviceIds", deviceIds)
        json.add("noDisturbs", jsonObj1)

// 发送命令
        CommandIssuingAction.alarmClock(json,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                // The message "stop" is handed to HomePageTabAction.timerStopCommandRevoke instead
                // of being shown; any other error is toasted and the screen stays open for another
                // try.
                public override fun doOnError(msg: String) {
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                // On success, posts a SchoolFragmentEvent on the default EventBus, confirms with a
                // toast and closes.
                public override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("设置成功")
                    this@MoreClockActivity.finish()
                }
            }.onStartLoad(this@MoreClockActivity, true, true))
    }

    /**
     * Buffer for weekday names, shared by dialogWeek and request; each use replaces it with a
     * fresh one before appending.
     */
    private var sbf = StringBuffer()
    /**
     * Compared against saveTv's text in onClick to decide whether pickers may open.
     */
    private var strSave = "保存"
    /**
     * Opens a weekday checklist for one repeat row, pre-checks the days already stored in that
     * slot's weekNTv, and on confirm rewrites both the name label and the number list in
     * Monday-to-Sunday order, whatever order the days were ticked in. For example, ticking Sunday,
     * then Wednesday, then Monday gives "周一周三周日" and "1,3,7".
     */
    private fun dialogWeek(v: View?) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_week_list, null)

        val cancel: TextView = view.findViewById<TextView>(R.id.cancel_img)
        val confirm: TextView = view.findViewById<TextView>(R.id.confirm_tv)

        val cbox_week1: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week1)
        val cbox_week2: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week2)
        val cbox_week3: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week3)
        val cbox_week4: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week4)
        val cbox_week5: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week5)
        val cbox_week6: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week6)
        val cbox_week7: CheckBox = view.findViewById<CheckBox>(R.id.cbox_week7)

        builder.setView(view)
        // Taps outside the dialog are ignored, so only the cancel and confirm views close it.
        builder.setCancelable(false) //点击屏幕时是否退出
        val alertDialog = builder.show()

        // A transparent window background lets the inflated layout's own background define the
        // dialog's look.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        //标记选择的ITEM
        var dateStr: String? = ""
        // The source slot is found by comparing view ids, so v must be one of the four repeat
        // rows.
        if (b?.llRepeat1?.id == v?.id) {
            dateStr = b?.week1Tv?.text.toString()
        } else if (b?.llRepeat2?.id == v?.id) {
            dateStr = b?.week2Tv?.text.toString()
        } else if (b?.llRepeat3?.id == v?.id) {
            dateStr = b?.week3Tv?.text.toString()
        } else if (b?.llRepeat4?.id == v?.id) {
            dateStr = b?.week4Tv?.text.toString()
        }
        // toString never yields null, so only the empty check matters; an empty slot opens with no
        // box checked. Tokens other than "1" to "7" are ignored.
        if (dateStr != null && dateStr.length > 0) {
            val timeDate = dateStr.split(",")
            for (date: String in timeDate) {
                when (date) {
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

        // Cancel leaves the slot text unchanged, but isEdit has already been set by the row tap.
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        confirm.setOnClickListener {
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked

            sbf = StringBuffer()
            // Rebuilt on each confirm so days from an earlier dialog do not carry over.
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
            // TextUtils.join calls toString on each JSON primitive, which yields quoted values
            // such as "\"1\",\"3\"", and the replace strips the quotes to "1,3". Confirming with
            // nothing ticked writes empty strings, which submit then rejects if the slot has a
            // time.
            when (v?.id) {
                R.id.ll_repeat1 -> {
                    b?.bjnz1WeekTv?.text = sbf.toString()
                    b?.week1Tv?.text =
                        TextUtils.join(",", positionWeek).replace("\"", "")
                }

                R.id.ll_repeat2 -> {
                    b?.bjnz2WeekTv?.text = sbf.toString()
                    b?.week2Tv?.text =
                        TextUtils.join(",", positionWeek).replace("\"", "")
                }

                R.id.ll_repeat3 -> {
                    b?.bjnz3WeekTv?.text = sbf.toString()
                    b?.week3Tv?.text =
                        TextUtils.join(",", positionWeek).replace("\"", "")
                }

                R.id.ll_repeat4 -> {
                    b?.bjnz4WeekTv?.text = sbf.toString()
                    b?.week4Tv?.text =
                        TextUtils.join(",", positionWeek).replace("\"", "")
                }
            }
            alertDialog.dismiss()
        }
    }

    /**
     * Day numbers chosen in the current weekday dialog, as JSON string primitives.
     */
    private var positionWeek = JsonArray() //选择的周几
    /**
     * Builds the shared picker with a range from 1970-01-01 to the moment of creation. If parsing
     * the start date throws, the error is only printed and the start stays at the current time.
     * The callback formats the chosen date as "HH:mm", writes it to the slot for the anchoring
     * view, and sets that slot's flag from the hour: "21:05" passes 21 to TimeUtil.getTodayFlag.
     */
    private fun initStartTimePicker() {
        val selectedDate = Calendar.getInstance()//当前时间
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()
        //时间选择器
        mStartDatePickerView = TimePickerBuilder(this) { date, v ->
            when (v?.id) {
                R.id.ll_time1 -> {
                    val time = DateTimeHelper.formatToString(date, "HH:mm")
                    // The flag is set only for a full five-character "HH:mm" string; anything else
                    // clears it.
                    if (time.length == 5) {
                        var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                        b?.tvTime1?.text = flag
                    } else {
                        b?.tvTime1?.text = ""
                    }
                    b?.bjnz1Tv?.text = time
                }

                R.id.ll_time2 -> {
                    val time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                        b?.tvTime2?.text = flag
                    } else {
                        b?.tvTime2?.text = ""
                    }
                    b?.bjnz2Tv?.text = time
                }

                R.id.ll_time3 -> {
                    val time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                        b?.tvTime3?.text = flag
                    } else {
                        b?.tvTime3?.text = ""
                    }
                    b?.bjnz3Tv?.text = time
                }

                R.id.ll_time4 -> {
                    val time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                        b?.tvTime4?.text = flag
                    } else {
                        b?.tvTime4?.text = ""
                    }
                    b?.bjnz4Tv?.text = time
                }
            }
        }
            .setDecorView(findViewById<RelativeLayout>(R.id.rl_rootview))
            .setType(booleanArrayOf(false, false, false, true, true, false))// 选中类型
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)//Label是否集中在一起
            .setCancelText("取消")
            .setCancelColor(this.resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(this.resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(this.resources.getColor(R.color.pickerview_center_text_color))

            .setLineSpacingMultiplier(2.0f)//滚轮间距
            .setDividerColor(this.resources.getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }

    /**
     * Fetches the device record with {"deviceId": id} and copies its alarmClock array into the
     * slots by position: element 0 goes to slot 1, up to element 3 in slot 4. Further elements are
     * ignored, and slots without an element keep their layout defaults. Errors are swallowed, so a
     * failed load simply leaves the slots unfilled.
     */
    fun request() {
        val dev = HomePageTabAction.devModel()

        val binding = binding ?: return
        // 这里是实际的设置逻辑，这里可以执行发送命令的操作
        val json = JsonObject()
        json.addProperty("deviceId", dev.get("id")?.asString ?: "")
        // 发送命令
        DevModelRepository.requestDevice(json,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                public override fun doOnError(msg: String) {
                }
                public override fun doOnResult(responseData: ResponseData<JsonObject>) {

                    // A missing object or missing "alarmClock" key both fall back to empty, so the
                    // loop simply does nothing.
                    val jsonObj = responseData.getmObject() ?: JsonObject()
                    val alarmClock = jsonObj.getAsJsonArray("alarmClock") ?: JsonArray()

                    alarmClock.forEachIndexed { index: Int, jsonE: JsonElement ->
                        val json = jsonE.asJsonObject
                        var date: String = json.get("date")?.asString ?: ""
                        var time: String = json.get("time")?.asString ?: ""
                        // Date text such as "2,4" becomes the label "周二周四"; unknown tokens add
                        // nothing, and an empty date gives an empty label.
                        val dateList = date.split(",")
                        sbf = StringBuffer()
                        for (item: String in dateList) {
                            when (item) {
                                "1" -> sbf.append("周一")
                                "2" -> sbf.append("周二")
                                "3" -> sbf.append("周三")
                                "4" -> sbf.append("周四")
                                "5" -> sbf.append("周五")
                                "6" -> sbf.append("周六")
                                "7" -> sbf.append("周日")
                            }
                        }
                        // A four-digit stored time such as "0730" is shown as "07:30", the inverse
                        // of submit's colon removal; other lengths are shown as received.
                        if (time.length == 4) {
                            time = time.substring(0, 2) + ":" + time.substring(2, 4)
                        }
                        // Slot assignment follows array order only, which is why submit's skipping
                        // of empty slots shifts alarms forward after reload.
                        when (index) {
                            0 -> {
                                // Only a reformatted "HH:mm" value produces a flag; any other
                                // length clears it while still showing the raw time.
                                if (time.length == 5) {
                                    var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                                    binding?.tvTime1?.text = flag
                                } else {
                                    binding?.tvTime1?.text = ""
                                }
                                binding?.bjnz1Tv?.text = time
                                binding?.bjnz1WeekTv?.text = sbf.toString()
                                binding?.week1Tv?.text = date
                            }

                            1 -> {
                                if (time.length == 5) {
                                    var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                                    binding?.tvTime2?.text = flag
                                } else {
                                    binding?.tvTime2?.text = ""
                                }
                                binding?.bjnz2Tv?.text = time
                                binding?.bjnz2WeekTv?.text = sbf.toString()
                                binding?.week2Tv?.text = date
                            }

                            2 -> {
                                if (time.length == 5) {
                                    var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                                    binding?.tvTime3?.text = flag
                                } else {
                                    binding?.tvTime3?.text = ""
                                }
                                binding?.bjnz3Tv?.text = time
                                binding?.bjnz3WeekTv?.text = sbf.toString()
                                binding?.week3Tv?.text = date
                            }

                            3 -> {
                                if (time.length == 5) {
                                    var flag: String = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                                    binding?.tvTime4?.text = flag
                                } else {
                                    binding?.tvTime4?.text = ""
                                }
                                binding?.bjnz4Tv?.text = time
                                binding?.bjnz4WeekTv?.text = sbf.toString()
                                binding?.week4Tv?.text = date
                            }
                        }


                    }

                }
            }.onStartLoad(this@MoreClockActivity, true))
    }
}
