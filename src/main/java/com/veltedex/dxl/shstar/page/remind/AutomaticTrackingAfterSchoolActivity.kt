/*
 * Lets the user set up to three after-school automatic tracking reminders for the current device
 * and save them to the server. Each slot has a start time, a set of repeat weekdays, an enable
 * checkbox and a tracking duration. Opening the screen binds the views, builds a shared
 * hour/minute picker and a shared duration picker, then loads existing reminders through
 * request(). Picker and dialog callbacks fill the slot's text views and the duration1..3 fields,
 * and submit() later reads those views back to build the request. The isEdit flag, set by any time
 * or repeat tap, makes back navigation offer to save first.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RemindAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityAutomaticTrackingAfterSchoolBinding
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.Code
import com.veltedex.lib.net.RequestListener
import java.text.ParseException
import java.util.Calendar

/**
 * Serves as the click listener for every row registered in initView, and routes each picker result
 * back to its slot by the id of the view that opened it.
 */
class AutomaticTrackingAfterSchoolActivity :
    BaseActivity<ActivityAutomaticTrackingAfterSchoolBinding>(),
    View.OnClickListener {
    /**
     * Holds the day checkboxes from the last confirmed weekday dialog; the dialog overwrites all
     * seven on each confirm, whichever slot opened it.
     */
    private var cBoxWeek1: Boolean = false
    private var cBoxWeek2: Boolean = false
    private var cBoxWeek3: Boolean = false
    private var cBoxWeek4: Boolean = false
    private var cBoxWeek5: Boolean = false
    private var cBoxWeek6: Boolean = false
    private var cBoxWeek7: Boolean = false
    /**
     * Built once in initStartTimePicker and shared by all three time rows; show(view) passes the
     * tapped row, which the selection callback gets back as v to choose the slot.
     */
    private var mStartDatePickerView: TimePickerView? = null
    private var dateLong: Long = 0
    private var page = 0
    private var total = 0

    //true表示编辑状态
    var isEdit: Boolean = false
    /**
     * Points at the duration label of the slot whose duration row was tapped last, so the shared
     * duration picker knows which label and which duration field to update.
     */
    private var tvSpinner: TextView? = null
    /**
     * Built once in initNoLinkOptionsPicker and shared by all three slots, so it keeps its last
     * wheel position between openings.
     */
    var pvNoLinkOptions: OptionsPickerView<String>? = null
    /**
     * Time and repeat rows only open their pickers while the save button's text equals this
     * string; saveTv gets its text from R.string.item_save, so those pickers open only if that
     * resource reads the same.
     */
    private var strSave = "保存"

    override fun getContentLayoutId(): Int {
        return R.layout.activity_automatic_tracking_after_school
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Back is handled on key-up and returns true so the default back handling does not also close
     * the screen before onBack can ask about unsaved changes.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Closes right away unless isEdit is set and the cached device model reports networkStatus 1;
     * a missing networkStatus counts as 0. In that case a dialog offers to save: confirming runs
     * submit(), which closes the screen only when the server reports success, and declining
     * finishes without saving.
     */
    fun onBack() {
        val INFO = HomePageTabAction.devModel()
        if (isEdit) {
            if ((INFO["networkStatus"]?.asInt ?: 0) == 1) {
                val alert = MyAlertDialog(this@AutomaticTrackingAfterSchoolActivity)
                alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
                alert.mListener = object : MyAlertDialog.Listener() {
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
        } else {
            finish()
        }

    }

    /**
     * Must run after the base class has created the binding; if getBinding() returns null, nothing
     * is set up and both pickers stay null.
     */
    fun initView() {
        binding = getBinding() ?: return
        binding?.header?.navTitleTv?.text = "放学自动追踪"
        binding?.header?.navBackBtn?.setOnClickListener { onBack() }
        binding?.header?.more?.visibility = View.GONE
        binding?.saveTv?.setText(R.string.item_save)

        // Only these views get this activity as their click listener, so only their ids can reach
        // onClick.
        val btnList: List<View?> = listOf(
            binding?.llTime1,
            binding?.llTime2,
            binding?.llTime3,
            binding?.llRepeat1,
            binding?.llRepeat2,
            binding?.llRepeat3,
            binding?.saveTv,
            binding?.llSave,
            binding?.llItem1,
            binding?.llItem2,
            binding?.llItem3,
            binding?.llItemTime1,
            binding?.llItemTime2,
            binding?.llItemTime3,
        )

        for (btn in btnList) {
            btn?.setOnClickListener(this)
        }
        // The pickers are built before request() so they exist by the time the user can tap a row.
        initStartTimePicker()
        initNoLinkOptionsPicker()
        request()
    }

    /**
     * Time and repeat taps set isEdit even if the picker is later cancelled, so onBack may offer
     * to save an unchanged form.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clean_tv1 -> {
                isEdit = true
                binding?.bjnz1Tv?.text = "--"
                binding?.bjnz1WeekTv?.text = "--"
                binding?.week1Tv?.text = ""
                binding?.tvTime1?.text = ""
            }
            R.id.clean_tv2 -> {
                isEdit = true
                binding?.bjnz2Tv?.text = "--"
                binding?.bjnz2WeekTv?.text = "--"
                binding?.week2Tv?.text = ""
                binding?.tvTime2?.text = ""
            }
            R.id.clean_tv3 -> {
                isEdit = true
                binding?.bjnz3Tv?.text = "--"
                binding?.bjnz3WeekTv?.text = "--"
                binding?.week3Tv?.text = ""
                binding?.tvTime3?.text = ""
            }

            // The membership check runs first; when MyAlert.showMemberLevelIdentifier returns
            // true, nothing is submitted.
            R.id.ll_save, R.id.save_tv -> {
                if (MyAlert.showMemberLevelIdentifier(this@AutomaticTrackingAfterSchoolActivity)) return
                submit()
            }
            R.id.ll_repeat1 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    dialogWeek(binding?.llRepeat1)
                }
            }
            R.id.ll_repeat2 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    dialogWeek(binding?.llRepeat2)
                }
            }
            R.id.ll_repeat3 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    dialogWeek(binding?.llRepeat3)
                }
            }
            // Seeds the picker with the slot's current "HH:mm" text so it opens on the saved time;
            // a placeholder such as "--" has no colon and leaves the current time.
            R.id.ll_time3 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime3)
                    val selectedDate = Calendar.getInstance()
                    val time = binding?.bjnz3Tv?.text?.toString() ?: ""
                    //将传进来的String类型的时分 set 到 Calendar 中作为初始时间
                    if (time.indexOf(":") >= 0) {
                        val hour = time.split(":")
                        // Calls Calendar.set(year, month, date, hourOfDay, minute) with zeros for
                        // the date parts; for "07:30" that sets hour 7 and minute 30, and only
                        // those fields show because the picker displays hours and minutes only.
                        selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            R.id.ll_time2 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime2)
                    val selectedDate = Calendar.getInstance()
                    val time = binding?.bjnz2Tv?.text?.toString() ?: ""
                    //将传进来的String类型的时分 set 到 Calendar 中作为初始时间
                    if (time.indexOf(":") >= 0) {
                        val hour = time.split(":")
                        selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            R.id.ll_time1 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime1)
                    val selectedDate = Calendar.getInstance()
                    val time = binding?.bjnz1Tv?.text?.toString() ?: ""
                    //将传进来的String类型的时分 set 到 Calendar 中作为初始时间
                    if (time.indexOf(":") >= 0) {
                        val hour = time.split(":")
                        selectedDate[0, 0, 0, hour[0].toInt()] = hour[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            // Duration rows skip the edit flag and the save-text check; they only choose which
            // label the shared duration picker writes into.
            R.id.llItemTime1 -> {
                tvSpinner = binding?.tvSpinner1
                pvNoLinkOptions?.show()
            }
            R.id.llItemTime2 -> {
                tvSpinner = binding?.tvSpinner2
                pvNoLinkOptions?.show()
            }
            R.id.llItemTime3 -> {
                tvSpinner = binding?.tvSpinner3
                pvNoLinkOptions?.show()
            }


            // Flips checkBox1 by hand on a row tap. When the box was unchecked before the tap (so
            // it is checked now), layout1 is hidden; when it was checked, layout1 is shown. Slots
            // 2 and 3 follow the same pattern.
            R.id.llItem1 -> {
                if (MyAlert.showMemberLevelIdentifier(this@AutomaticTrackingAfterSchoolActivity)) return
                val CheckBox1 = binding?.checkBox1?.isChecked ?: false
                binding?.checkBox1?.isChecked = !CheckBox1
                if (!CheckBox1) {
                    binding?.layout1?.visibility = View.GONE
                } else {
                    binding?.layout1?.visibility = View.VISIBLE
                }
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(this@AutomaticTrackingAfterSchoolActivity)) return
                val CheckBox2 = binding?.checkBox2?.isChecked ?: false
                binding?.checkBox2?.isChecked = !CheckBox2
                if (!CheckBox2) {
                    binding?.layout2?.visibility = View.GONE
                } else {
                    binding?.layout2?.visibility = View.VISIBLE
                }
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this@AutomaticTrackingAfterSchoolActivity)) return
                val CheckBox3 = binding?.checkBox3?.isChecked ?: false
                binding?.checkBox3?.isChecked = !CheckBox3
                if (!CheckBox3) {
                    binding?.layout3?.visibility = View.GONE
                } else {
                    binding?.layout3?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Rebuilt from scratch on every submit(); they only carry the beans into the JSON request.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    /**
     * For each slot, the time text loses its colon and any "--" placeholder ("07:30" becomes
     * "0730") and the weekday text is taken as is. A slot with both values goes into the list, a
     * slot with neither is skipped, and a slot with only one stops the whole submit with a toast
     * naming the missing value.
     */
    fun submit() {
        arrayList = ArrayList()
        abean1 = ClockBean()
        abean1!!.time = binding?.bjnz1Tv?.text.toString().replace(":", "").replace("--", "")
        abean1!!.date = binding?.week1Tv?.text.toString()
        abean1!!.isEnable = binding?.checkBox1?.isChecked ?: false
        abean1!!.duration = duration1
        // The time and date values come from String.toString(), so the !! checks here do not fail
        // on a missing view; a missing view gives the text "null", which counts as filled.
        if (abean1!!.time!!.isNotEmpty() && abean1!!.date!!.isNotEmpty()) {
            arrayList!!.add(abean1!!)
        } else if (abean1!!.time!!.isEmpty() && abean1!!.date!!.isNotEmpty()) {
            ToastUtils.showShort("请选择放学1的时间")
            return
        } else if (abean1!!.time!!.isNotEmpty() && abean1!!.date!!.isEmpty()) {
            ToastUtils.showShort("请选择放学1的重复周期")
            return
        }
        abean2 = ClockBean()
        abean2!!.time = binding?.bjnz2Tv?.text.toString().replace(":", "").replace("--", "")
        abean2!!.date = binding?.week2Tv?.text.toString()
        abean2!!.isEnable = binding?.checkBox2?.isChecked ?: false
        abean2!!.duration = duration2
        if (abean2!!.time!!.isNotEmpty() && abean2!!.date!!.isNotEmpty()) {
            arrayList!!.add(abean2!!)
        } else if (abean2!!.time!!.isEmpty() && abean2!!.date!!.isNotEmpty()) {
            ToastUtils.showShort("请选择放学2的时间")
            return
        } else if (abean2!!.time!!.isNotEmpty() && abean2!!.date!!.isEmpty()) {
            ToastUtils.showShort("请选择放学2的重复周期")
            return
        }
        abean3 = ClockBean()
        abean3!!.time = binding?.bjnz3Tv?.text.toString().replace(":", "").replace("--", "")
        abean3!!.date = binding?.week3Tv?.text.toString()
        abean3!!.isEnable = binding?.checkBox3?.isChecked ?: false
        abean3!!.duration = duration3
        if (abean3!!.time!!.isNotEmpty() && abean3!!.date!!.isNotEmpty()) {
            arrayList!!.add(abean3!!)
        } else if (abean3!!.time!!.isEmpty() && abean3!!.date!!.isNotEmpty()) {
            ToastUtils.showShort("请选择放学3的时间")
            return
        } else if (abean3!!.time!!.isNotEmpty() && abean3!!.date!!.isEmpty()) {
            ToastUtils.showShort("请选择放学3的重复周期")
            return
        }
        // serializeNulls keeps null bean fields as explicit JSON nulls in the request.
        val gson = GsonBuilder().serializeNulls().create()
        val js = gson.toJson(arrayList)
        // Converting the JSON text back into a JsonArray lets each bean be added as a JsonObject
        // property.
        val jsonObj: JsonArray = Gson().fromJson(js, object : TypeToken<JsonArray>() {}.type)
        val INFO = HomePageTabAction.devModel()
        var json = JsonObject()
        json.addProperty("deviceId", INFO["id"]?.asString ?: "")
        // Keys follow list position, not slot number: if slot 1 is empty and slots 2 and 3 are
        // filled, slot 2 is sent as noonReminder and slot 3 as afternoonReminder, and
        // otherReminder is left out.
        if (jsonObj.size() >= 1) {
            json.add("noonReminder", jsonObj[0].asJsonObject ?: JsonObject())
        }
        if (jsonObj.size() >= 2) {
            json.add("afternoonReminder", jsonObj[1].asJsonObject ?: JsonObject())
        }
        if (jsonObj.size() >= 3) {
            json.add("otherReminder", jsonObj[2].asJsonObject ?: JsonObject())
        }
        RemindAction.setOverSchoolReminder(json, object : RequestListener(lifecycle) {
            override fun onResponse(action: String, rCode: Int, rDesc: String, record: String) {
                // If the record does not parse as a JsonObject, or parses to null, the callback
                // returns without any toast or other feedback, whatever rCode is.
                val rlt = record.runCatching {
                    Gson().fromJson(record, JsonObject::class.java)
                }.getOrNull() ?: return

                when (rCode) {
                    // On success the object returned by devModel() is updated in place, with no
                    // extra request, so code reading that object later sees the new reminders.
                    Code.SUCCESS -> {
                        ToastUtils.showShort("设置成功")
                        val INFO = HomePageTabAction.devModel()
                        // The cached device keeps its other fields; fenceUrl and the reminder
                        // fields are rewritten.

                        //更新局部数据
                        rlt["fenceUrl"]?.let {
                            INFO.add("fenceUrl", it)
                        }

                        // Each reminder is stored as a one-element JSON array string; a key that
                        // was not sent makes json.get return null, giving the text "[null]".
                        INFO.addProperty("alarmClocks", "[${json.get("noonReminder")}]")
                        INFO.addProperty("alarmClocks1", "[${json.get("afternoonReminder")}]")
                        INFO.addProperty("alarmClocks2", "[${json.get("otherReminder")}]")

                        // RESULT_OK tells the calling screen that the reminders changed.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    Code.PROTOCOL_LOWER_THAN_SERVER -> ToastUtils.showShort("协议版本过低")
                    Code.PROTOCOL_HIGHER_THAN_SERVER -> ToastUtils.showShort("协议版本过高")
                    else -> ToastUtils.showShort("设置失败")
                }

            }

            override fun onFailure(action: String, code: Int, errMsg: String) {
                ToastUtils.showShort(errMsg)
            }
        }.onStartLoad(this, true, true))

    }


    /**
     * Rebuilt on every dialog confirm; holds the concatenated weekday labels that decide the
     * summary text.
     */
    var sbf = StringBuffer()
    /**
     * Holds the selected day numbers "1" to "7", Monday to Sunday, in order; joined into the
     * slot's hidden week text that submit() sends.
     */
    private var positionWeek: JsonArray = JsonArray()

    /**
     * Shows a weekday checklist for the repeat row v. It pre-checks the days stored in that slot's
     * week text and, on confirm, writes both a readable summary and the comma-separated day
     * numbers back to that slot.
     */
    private fun dialogWeek(v: View?) {
        val builder = AlertDialog.Builder(this@AutomaticTrackingAfterSchoolActivity)
        val inflater: LayoutInflater = this@AutomaticTrackingAfterSchoolActivity.layoutInflater
        val layoutView: View = inflater.inflate(R.layout.dialog_week_list, null)
        val cancel: TextView = layoutView.findViewById(R.id.cancel_img)
        val confirm: TextView = layoutView.findViewById(R.id.confirm_tv)
        val cbox_week1: CheckBox = layoutView.findViewById(R.id.cbox_week1)
        val cbox_week2: CheckBox = layoutView.findViewById(R.id.cbox_week2)
        val cbox_week3: CheckBox = layoutView.findViewById(R.id.cbox_week3)
        val cbox_week4: CheckBox = layoutView.findViewById(R.id.cbox_week4)
        val cbox_week5: CheckBox = layoutView.findViewById(R.id.cbox_week5)
        val cbox_week6: CheckBox = layoutView.findViewById(R.id.cbox_week6)
        val cbox_week7: CheckBox = layoutView.findViewById(R.id.cbox_week7)
        builder.setView(layoutView)
        // The dialog can't be dismissed by tapping outside or pressing back; only its cancel and
        // confirm buttons close it.
        builder.setCancelable(false)
        val alertDialog = builder.show()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        var dateStr = ""
        if (binding?.llRepeat1?.id == v?.id) {
            dateStr = binding?.week1Tv?.text.toString()
        } else if (binding?.llRepeat2?.id == v?.id) {
            dateStr = binding?.week2Tv?.text.toString()
        } else if (binding?.llRepeat3?.id == v?.id) {
            dateStr = binding?.week3Tv?.text.toString()
        }
        //将已选的重复周期回显到复选框中
        if (dateStr.isNotEmpty()) {
            var index = 0
            // The stored text is split on commas, so "1,3,5" checks Monday, Wednesday and Friday;
            // any token other than "1" to "7" is ignored.
            dateStr.split(",").forEach {
                index++
                when (it) {
                    "1" -> cbox_week1.isChecked = true
                    "2" -> cbox_week2.isChecked = true
                    "3" -> cbox_week3.isChecked = true
                    "4" -> cbox_week4.isChecked = true
                    "5" -> cbox_week5.isChecked = true
                    "6" -> cbox_week6.isChecked = true
                    "7" -> cbox_week7.isChecked = true
                }
            }
        }
        cancel.setOnClickListener { alertDialog.dismiss() }
        confirm.setOnClickListener {
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked
            sbf = StringBuffer()
            positionWeek = JsonArray()
            // Days are appended in fixed Monday-to-Sunday order, whatever order they were ticked
            // in, so the exact string matches below work.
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
            Log.i("ztztzt", sbf.toString())


            when (v?.id) {
                R.id.ll_repeat1 -> {
                    // Exactly Monday to Friday shows a weekday range label, all seven days shows
                    // an every-day label, and any other set shows the concatenated day names. With
                    // no day ticked both texts become empty, and submit() then treats the slot's
                    // repeat as unset.
                    if ("周一周二周三周四周五" == sbf.toString()) {
                        binding?.bjnz1WeekTv?.text = "周一至周五"
                    } else if ("周一周二周三周四周五周六周日" == sbf.toString()) {
                        binding?.bjnz1WeekTv?.text = "每天"
                    } else {
                        binding?.bjnz1WeekTv?.text = sbf.toString()
                    }
                    // Joining JsonArray elements uses their JSON form, so each number keeps its
                    // quotes ("\"1\",\"3\""); removing the quotes leaves "1,3", the same format
                    // the dialog reads back in.
                    var imgUrls = TextUtils.join(",", positionWeek)
                    binding?.week1Tv?.setText(imgUrls.replace("\"", ""))
                }
                R.id.ll_repeat2 -> {
                    if ("周一周二周三周四周五" == sbf.toString()) {
                        binding?.bjnz2WeekTv?.text = "周一至周五"
                    } else if ("周一周二周三周四周五周六周日" == sbf.toString()) {
                        binding?.bjnz2WeekTv?.text = "每天"
                    } else {
                        binding?.bjnz2WeekTv?.text = sbf.toString()
                    }
                    var imgUrls = TextUtils.join(",", positionWeek)
                    binding?.week2Tv?.setText(imgUrls.replace("\"", ""))
                }
                R.id.ll_repeat3 -> {
                    if ("周一周二周三周四周五" == sbf.toString()) {
                        binding?.bjnz3WeekTv?.text = "周一至周五"
                    } else if ("周一周二周三周四周五周六周日" == sbf.toString()) {
                        binding?.bjnz3WeekTv?.text = "每天"
                    } else {
                        binding?.bjnz3WeekTv?.text = sbf.toString()
                    }
                    var imgUrls = TextUtils.join(",", positionWeek)
                    binding?.week3Tv?.setText(imgUrls.replace("\"", ""))
                }
            }
            alertDialog.dismiss()
        }
    }

    /**
     * The allowed range runs from 1970-01-01 to the current moment; with only hour and minute
     * wheels shown, this range does not limit which time of day can be picked.
     */
    private fun initStartTimePicker() {
        val startDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        try {
            // If the date can't be parsed, the error is printed and startDate stays at the current
            // time.
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val endDate = Calendar.getInstance()

        //时间选择器
        val pvTime: TimePickerBuilder = TimePickerBuilder(
            this
        ) { date, v ->
            //选中事件回调
            when (v?.id) {
                // The hour part of the chosen time is passed to TimeUtil.getTodayFlag for the
                // slot's tvTime1 label, and the "HH:mm" text goes into bjnz1Tv, which ll_time1 and
                // submit() read back later.
                R.id.ll_time1 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        binding?.tvTime1?.text =
                            TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    } else {
                        binding?.tvTime1?.text = ""
                    }
                    binding?.bjnz1Tv?.text = time
                }
                R.id.ll_time2 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        binding?.tvTime2?.text =
                            TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    } else {
                        binding?.tvTime2?.text = ""
                    }
                    binding?.bjnz2Tv?.text = time
                }
                R.id.ll_time3 -> {
                    var time = DateTimeHelper.formatToString(date, "HH:mm")
                    if (time.length == 5) {
                        binding?.tvTime3?.text =
                            TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    } else {
                        binding?.tvTime3?.text = ""
                    }
                    binding?.bjnz3Tv?.text = time
                }
            }
        }
        // The picker is attached inside the rl_rootview layout instead of a dialog, so that id
        // must exist in this screen's layout and be a RelativeLayout, or the cast fails.
        mStartDatePickerView =
            pvTime.setDecorView(findViewById<View>(R.id.rl_rootview) as RelativeLayout) //非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setType(booleanArrayOf(false, false, false, true, true, false)) //分别对应年月日时分秒，默认全部显示
                .setLabel("", "", "", "", "", "") //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCancelText("取消")
                .setCancelColor(resources.getColor(R.color.text_tips_color))
                .setSubmitText("确定")
                .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
                .setContentTextSize(16)
                .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color)) //设置选中项的字体颜色
                .setLineSpacingMultiplier(2f) //分割线之间的距离
                .setDividerColor(resources.getColor(R.color.pickerview_divider_color)) //设置分割线的颜色
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()
    }

    /**
     * Loads the device's saved after-school reminders by device id; filling the views from the
     * response is left to AutomaticTrackingAfterSchoolRequestListener, which gets the binding,
     * this activity, the device model and the lifecycle.
     */
    fun request() {
        val INFO = HomePageTabAction.devModel()
        val binding = getBinding() ?: return
        RemindAction.listOverSchoolReminder(JsonObject().apply {
            addProperty("deviceId", INFO["id"]?.asString ?: "")
        }, AutomaticTrackingAfterSchoolRequestListener(binding, this, INFO, lifecycle).onStartLoad(this, true))
    }

    //毫秒
    var time = 600000L

    /**
     * Minutes of tracking sent with each slot; 10 matches the default 600000 ms in time and the
     * picker's initial selection of 0 hours 10 minutes.
     */
    var duration1 = 10
    var duration2 = 10
    var duration3 = 10

    //选项选择器
    private fun initNoLinkOptionsPicker() {
        // Returns early without a binding, the same as initView, which leaves pvNoLinkOptions null
        // and makes the duration row taps do nothing.
        if (getBinding() == null) return
        // The select callback only logs; the chosen value is kept in time by the change listener
        // below and applied only by the custom layout's finish button.
        pvNoLinkOptions = OptionsPickerBuilder(this
        ) { options1, i2, i3, v -> //返回的分别是三个级别的选中位置
            Log.i("zt1111", options1.toString())

        }
            .setLayoutRes(
                R.layout.pickerview_custom_time
            ) { v ->
                val tvSubmit: TextView =
                    v.findViewById<View>(R.id.tv_finish) as TextView
                val ivCancel: TextView =
                    v.findViewById<View>(R.id.iv_cancel) as TextView
                tvSubmit.setOnClickListener {
                    //最短持续追踪时间为10分钟，大于30分钟时提示待机时间会变短
                    if (time < 1000 * 60 * 10) {
                        // A choice under 10 minutes, for example 0 hours 5 minutes (300000 ms),
                        // keeps the picker open and changes nothing.
                        ToastUtils.showShort("最短持续追踪时间为10分钟")
                        return@setOnClickListener
                    }
                    // Over 30 minutes, a power-usage tip is shown but the value is still accepted.
                    if (time > 1000 * 60 * 30) {
                        val alert = MyAlertDialog(this@AutomaticTrackingAfterSchoolActivity)
                        alert.showTip(
                            "耗电提示",
                            "请注意，您设置的跟踪时间越长，设备的待机时间将越短。",
                            ""
                        )
                    }
                    // Whole minutes come from milliseconds: 1 hour 5 minutes is 3900000 ms, which
                    // gives "65分钟" and a duration of 65.
                    tvSpinner?.text = (time / 1000 / 60).toString() + "分钟"
                    pvNoLinkOptions?.dismiss()
                    // The label's id picks which slot's duration field is updated; a label with
                    // any other id changes only its text.
                    when (tvSpinner?.id) {
                        R.id.tvSpinner1 -> {
                            duration1 = (time / 1000 / 60).toInt()
                        }
                        R.id.tvSpinner2 -> {
                            duration2 = (time / 1000 / 60).toInt()
                        }
                        R.id.tvSpinner3 -> {
                            duration3 = (time / 1000 / 60).toInt()
                        }
                    }
                }
                // Cancel closes the picker but keeps time at the last wheel position, so the next
                // opening and confirm use that value.
                ivCancel.setOnClickListener {
                    pvNoLinkOptions?.dismiss()
                }
            }
            .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, options2, options3 -> time = options1 * 1000L * 60 * 60 + options2 * 1000L * 60 })
            .setOutSideCancelable(false)
            .build<String>()
        // Builds the hour (0 to 7) and minute (0 to 59) wheels; the longest choice is 7 hours 59
        // minutes.
        val list60Seconds = ArrayList<String>()
        for (i2 in 0..59) {
            list60Seconds.add("${i2}分")
        }
        val list8Seconds = ArrayList<String>()
        for (i in 0..7) {
            list8Seconds.add("${i}时")
        }
        pvNoLinkOptions?.setNPicker(list8Seconds, list60Seconds, null)
        // Starts the wheels at 0 hours 10 minutes, the value time already holds, since the change
        // listener only runs once a wheel moves.
        pvNoLinkOptions?.setSelectOptions(0, 10, 0)
        pvNoLinkOptions?.setKeyBackCancelable(false)
    }

}
