/*
 * Runs a screen for setting up a homework reminder on the current device. The user picks either a
 * clock time with repeat weekdays or a one-off date, a nickname, and one of eight voice options:
 * seven presets, or custom text that is typed or returned from a template page. onCreate calls
 * initView, which wires every click and text listener, builds both wheel pickers, selects option
 * 1, starts a device request and prefills the nickname from stored data. Screen state lives in
 * shared fields: position holds the chosen option, isEdit marks unsaved changes, and the repeat
 * dialog writes back into the cBoxWeek flags, positionWeek and sbf. Saving runs submit to
 * validate, then request, which hands the form values to HomeworkRequestListener; deleting sends
 * the device id with seq 10 to CommandIssuingAction.delToDoList.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityHomeworkReminderBinding
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Implements View.OnClickListener itself, so a single onClick handles every row registered in
 * initView.
 */
class HomeworkReminderActivity : BaseActivity<ActivityHomeworkReminderBinding>(), View.OnClickListener {
    /**
     * Set from the base class binding in initView and null before that, so every view access below
     * uses safe calls and does nothing while it is null.
     */
    var b: ActivityHomeworkReminderBinding? = null

    /**
     * Both pickers are built by initStartTimePicker and initStartTimePicker2 during initView;
     * onClick dereferences them with !!, so initView must have run first.
     */
    private var mStartDatePickerView1: TimePickerView? = null
    private var mStartDatePickerView2: TimePickerView? = null

    //为了dialog选择 时间
    var cBoxWeek0 = false
    /**
     * Flags 0 to 7 mirror the dialog check boxes in the same index order, 0 being the one-off
     * choice and 1 to 7 Monday to Sunday as the confirm handler labels them; they change only when
     * the dialog is confirmed.
     */
    var cBoxWeek1 = false
    var cBoxWeek2 = false
    var cBoxWeek3 = false
    var cBoxWeek4 = false
    var cBoxWeek5 = false
    var cBoxWeek6 = false
    var cBoxWeek7 = false

    /**
     * Becomes true on focus of the content field or when a picker or the repeat dialog is opened;
     * onBack uses it to decide whether to offer saving before leaving.
     */
    var isEdit = false
    /**
     * Value 8 is the custom text option: any non-empty text in etContent forces it to 8, and only
     * at 8 does submit skip the nickname check.
     */
    var position = 0 // 0 未选择, 1～8 对应选中的项
    /**
     * Holds weekday numbers as JSON strings, "1" for Monday through "7" for Sunday, rebuilt on
     * each confirm; the one-off choice never adds an entry.
     */
    var positionWeek = JsonArray()
    /**
     * Display text for the chosen repeat, concatenated without separators, e.g. "每周一每周三" for
     * Monday and Wednesday.
     */
    var sbf = StringBuffer()
    private var arrayList: ArrayList<ClockBean>? = null

    /**
     * Layout id handed to BaseActivity, which creates binding from it.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_homework_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base class has already produced binding; initView
        // returns at once if it is still null.
        initView()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so it goes through the same unsaved-changes check as the header
        // back button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Leaves directly unless something was edited and the device reports networkStatus 1; only
     * then is the save dialog shown first.
     */
    fun onBack() {
        val dev = HomePageTabAction.devModel()
        if (isEdit && dev["networkStatus"]?.asInt == 1) {
            val alert = MyAlertDialog(this)
            alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
            alert.mListener = object: MyAlertDialog.Listener() {
                override fun onConfirm() {
                    // Confirm only starts submit and does not call finish itself; if validation
                    // fails, submit returns after a toast and the user stays on the screen.
                    submit(true)
                }

                override fun onClose() {
                    // Choosing not to save discards the edits by closing the screen.
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    fun initView() {
        // Everything below needs the views, so with no binding the screen gets no listeners and no
        // pickers.
        b = binding ?: return

        // The title comes from the launching intent's "title" extra; a missing extra leaves the
        // title empty.
        b?.header?.navTitleTv?.text = intent.getStringExtra("title")
        b?.header?.navBackBtn?.setOnClickListener {
            this.onBack()
        }
        b?.header?.more?.visibility = View.GONE

        // Each listed row routes its clicks to onClick; null entries are skipped by the safe call.
        listOf(b?.llMdr5, b?.llMdr6, b?.llReset3, b?.llSave, b?.llDel
                , b?.flItem1, b?.flItem2, b?.flItem3, b?.flItem4, b?.flItem5, b?.flItem6, b?.flItem7,
                b?.llItem8, b?.llItem1, b?.flItem8).forEach {
            it?.setOnClickListener(this)
        }

        // Merely focusing the content field counts as an edit, even before any text changes.
        b?.etContent?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        isEdit = true
                }
        //输入内容时切换为自定义项
        b?.etContent?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Fires on every change, including text set from the template result, so any non-empty
            // content switches the selection to the custom option; clearing the field leaves
            // position unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()){
                    position = 8
                    flItemWhen(position)
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The pickers are built here, before any click can reach onClick, which relies on them
        // being non-null.
        initStartTimePicker()
        initStartTimePicker2()

        // A second watcher on the same field; both run on each change, and this one only updates
        // the counter, e.g. 37 characters shows "37/200".
        b?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,    count: Int) {
                b?.tvNumberOfWords?.text = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Option 1 is the default selection each time the screen opens.
        position = 1
        flItemWhen(1)

        // The device request is sent before the nickname prefill below; the prefill reads locally
        // stored data and does not wait for the request.
        requestDevice()
        val dev = HomePageTabAction.devModel()
        // A missing device id is passed as an empty string; the name is filled only when the
        // stored object has at least one entry, and a missing reminderName gives an empty name.
        val reminder = LoginData.getReminder(dev["id"]?.asString ?: "")
        if (reminder.size() > 0) {
            val reminderNameJson = reminder["reminderName"]
            val reminderName = (reminderNameJson?.asString ?: "")
            b?.etName?.setText(reminderName)

        }
    }


    override fun onClick(v: View?) {
        // When this returns true, every click on the screen is ignored, including save, delete and
        // the option buttons.
        if(MyAlert.showMemberLevelIdentifier(this)){
            return
        }
        when (v?.id) {
            R.id.ll_mdr5 -> {
                isEdit = true
                onkeyShowHide(v)
                // The view given to show is passed back to the selection callback in
                // initStartTimePicker, which acts only when it is ll_mdr5.
                mStartDatePickerView1!!.show(b?.llMdr5) //点击后时间选择器显示
                val date = Calendar.getInstance()//初始化定义 date=今天日期
                val str = b?.mdr5Tv?.text?.toString() ?: ""

                // Seeds the wheel from the time on screen: "07:30" splits into hour 7 and minute
                // 30, while text without a colon, such as the unset text, leaves the wheel at the
                // current time. Both parts must be whole numbers or toInt throws.
                if(str.indexOf(":") >= 0){
                    val arr = str.split(":")
                    // set(year, month, day, hour, minute) also overwrites the date fields, but
                    // this picker shows only the hour and minute wheels.
                    date.set(0,0,0,arr[0].toInt(), arr[1].toInt())
                }

                mStartDatePickerView1?.setDate(date)
            }
            // The dialog receives this row as its view, and only for this id does its confirm
            // write the repeat text back to the screen.
            R.id.ll_reset3 -> { //设置重复
                isEdit = true
                onkeyShowHide(v)
                dialogWeek(b?.llReset3)
            }
            R.id.ll_mdr6 -> {
                isEdit = true
                onkeyShowHide(v)
                val date = Calendar.getInstance()//定义一个Calendar日历 方便日期操作处理
                // The date wheel always opens on today, which is also the earliest day the picker
                // allows.
                mStartDatePickerView2?.setDate(date)
                mStartDatePickerView2!!.show(b?.llMdr6)
                val str = b?.mdr5Tv?.text?.toString() ?: ""

                if(str.indexOf(":") >= 0){
                    val arr = str.split(":")
                    date.set(0,0,0,arr[0].toInt(), arr[1].toInt())
                }
            }
            R.id.clean_tv3 -> {
                isEdit = true
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.set3Tv?.setText(R.string.class_set)
                b?.week3Tv?.text=""
            }
            // Save passes true, the same value the unsaved-changes dialog uses.
            R.id.llSave ->{  //保存
                submit(true)

            }
            // Deletion needs an explicit confirm; cancelling does nothing.
            R.id.llDel -> {
                val alert = MyAlertDialog(this)
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        val dev = HomePageTabAction.devModel()
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("deviceId",dev["id"]?.asString ?: "")
                        // The device id plus the fixed seq 10 form the delete payload; the switch
                        // row below builds the same one.
                        jsonObject.addProperty("seq",10)
                        CommandIssuingAction.delToDoList(jsonObject, HomeworkDeleteConfirmListener(this@HomeworkReminderActivity, lifecycle).onStartLoad(this@HomeworkReminderActivity, true, true))
                    }
                    override fun onClose() {
                    }
                }
                alert.show("到家作业提醒","确认要删除到家作业提醒吗?","确定","取消")
            }

            //切换所选项icon
            R.id.flItem1 -> {
                // Choosing a preset only updates position and the icons; the content field text is
                // left as it is.
                position = 1
                flItemWhen(position)
            }
            R.id.flItem2 -> {
                position = 2
                flItemWhen(position)
            }
            R.id.flItem3 -> {
                position = 3
                flItemWhen(position)
            }
            R.id.flItem4 -> {
                position = 4
                flItemWhen(position)
            }
            R.id.flItem5 -> {
                position = 5
                flItemWhen(position)
            }
            R.id.flItem6 -> {
                position = 6
                flItemWhen(position)
            }
            R.id.flItem7 -> {
                position = 7
                flItemWhen(position)
            }
            // Picks the custom option directly; typing into the content field has the same effect.
            R.id.llItem8 -> {
                position = 8
                flItemWhen(position)
            }

            //左右开关
            R.id.llItem1 -> {
                // A checked switch leads to a delete request after confirmation; an unchecked one
                // runs submit with false instead of true.
                if(b?.cbOperationSwitch?.isChecked == true) {
                    // 开关开启时显示确认删除对话框
                    AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除作业提醒吗?")
                        .setPositiveButton("确定") { _, _ ->
                            val dev = HomePageTabAction.devModel()
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
                            jsonObject.addProperty("seq", 10)
                            // Same payload as the delete row above, but the result goes to
                            // HomeworkDeleteListener instead.
                            CommandIssuingAction.delToDoList(jsonObject, HomeworkDeleteListener(this, lifecycle).onStartLoad(this, true, true))
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .show()
                } else {
                    //开关关闭时执行保存操作
                    submit(false)
                }
            }

            //打开作业模板页
            R.id.flItem8 -> {
                val intent = Intent(this, WorkTemplateActivity::class.java)
                // Uses the launcher registered at construction; its handler puts the returned text
                // into the content field, which then selects the custom option.
                registerForActivityResult.launch(intent)
            }
        }
    }


    /**
     * Validates the form in order and stops at the first failure with a toast; only when every
     * check passes does it hand the time, the repeat string and the flag to request.
     */
    fun submit(isEdit: Boolean) {
        arrayList = ArrayList<ClockBean>()
        // Removes the unset text and the colon, so "07:30" becomes "0730" and an unset time
        // becomes empty, which the checks below treat as missing.
        val xgsjStr = "${b?.mdr5Tv?.text}".replace("请设置", "").replace(":", "")
        val xgsjStr1 = "${b?.mdr6Tv?.text}".replace("请设置", "").replace(":", "")
        // Weekday numbers joined with commas as dialogWeek writes them, e.g. "1,3"; empty when no
        // weekday was chosen.
        val csName = "${b?.week3Tv?.text}"
        val etName = "${b?.etName?.text}"

        //验证输入的 数值是否合法
        if (b?.llMdr6?.visibility == View.VISIBLE) {
            // A visible date row means the one-off choice was made, so only a date is required and
            // the time and weekday checks are skipped.
            if(xgsjStr1.isEmpty()){
                ToastUtils.showShort("请选择提醒日期")
                return
            }
        } else {
            if(xgsjStr.isEmpty()){
                ToastUtils.showShort("请选择提醒时间")
                return
            }

            // Time mode needs at least one weekday; choosing only the one-off option leaves this
            // empty, but then the date row is visible and this branch is not reached.
            if(csName.isEmpty() || csName.length <= 0){
                ToastUtils.showShort("请选择重复周期")
                return
            }
        }

        // The custom option needs no nickname; every preset does.
        if(etName.isEmpty() && position != 8){
            ToastUtils.showShort("请输入孩子昵称")
            return
        }

        if(position == 0){
            ToastUtils.showShort("请选择一个趣味提醒语音")
            return
        }

        // Only the time and weekday strings are passed on; the date text is not part of this call.
        request(xgsjStr, csName, isEdit)
    }

    /**
     * Locks the content field unless the device reports a non-expired membership, and a missing
     * flag counts as expired. It then sends the device id to requestDevice with a listener that
     * receives the binding.
     */
    fun requestDevice() {
        val dev = HomePageTabAction.devModel()
        val reminder = LoginData.getReminder(dev["id"]?.asString ?: "")

        val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true
        if (platinumMemberIsExpired) {
            b?.etContent?.isEnabled = false
        }

        // Stops before the request when there is no binding, because the listener is built with
        // it.
        val binding = binding ?: return
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")

        DevModelRepository.requestDevice(jsonObject,
            HomeworkReminderRequestDeviceListener(binding, this, lifecycle).onStartLoad(this, true)
        )
    }

    /**
     * Reads no form fields itself: it sends only the device id and gives the device model, the
     * given strings, the binding and the flag to HomeworkRequestListener.
     */
    fun request(time5: String, date3: String, isEdit: Boolean) {
        val dev = HomePageTabAction.devModel()

        val binding = binding ?: return
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")


        DevModelRepository.requestDevice(jsonObject,
            HomeworkRequestListener(dev, this, time5, binding, date3, isEdit, lifecycle)
                .onStartLoad(this, true))
    }


    /**
     * Builds the spoken text for an option: presets 1 to 7 format their string resource with the
     * current nickname, option 6 repeats its formatted text three times, and any other value, 8
     * and 0 included, returns the raw content text. Example: if tvContent6 formats to "X", the
     * result is "XXX".
     */
    fun content(position: Int): String {
        when (position) {
            1 -> return getString(R.string.tvContent1, "${binding?.etName?.text}")
            2 -> return getString(R.string.tvContent2, "${binding?.etName?.text}")
            3 -> return getString(R.string.tvContent3, "${binding?.etName?.text}")
            4 -> return getString(R.string.tvContent4, "${binding?.etName?.text}")
            5 -> return getString(R.string.tvContent5, "${binding?.etName?.text}")
            6 -> {
                val content6 = getString(R.string.tvContent6, "${binding?.etName?.text}")
                return "$content6$content6$content6"
            }
            7 -> return getString(R.string.tvContent7, "${binding?.etName?.text}")
            else -> return "${binding?.etContent?.text}"
        }
    }

    /**
     * Marks the chosen option: for 1 to 7, the chosen slot gets its wxz image, the other six get
     * their xz image and the custom check box is cleared; for 8, all seven get xz and the box is
     * set. Any other value changes nothing.
     */
    fun flItemWhen(position: Int) {
        when (position) {
            1 -> {
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_wxz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            2 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_wxz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            3 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_wxz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            4 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_wxz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            5 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_wxz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            6 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_wxz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
            7 ->{
                b?.cbIcon8?.isChecked = false
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_wxz_dldl)
            }
            8 -> {
                b?.cbIcon8?.isChecked = true
                b?.ivImage1?.setImageResource(R.mipmap.yb_jtzy_xz_bxqy)
                b?.ivImage2?.setImageResource(R.mipmap.yb_jtzy_xz_atm)
                b?.ivImage3?.setImageResource(R.mipmap.yb_jtzy_xz_xzpq)
                b?.ivImage4?.setImageResource(R.mipmap.yb_jtzy_xz_wwd)
                b?.ivImage5?.setImageResource(R.mipmap.yb_jtzy_xz_hzw)
                b?.ivImage6?.setImageResource(R.mipmap.yb_jtzy_xz_lly)
                b?.ivImage7?.setImageResource(R.mipmap.yb_jtzy_xz_dldl)
            }
        }
    }

    /**
     * Shows the repeat dialog prefilled from the screen and keeps the one-off box and the weekday
     * boxes mutually exclusive; on confirm it writes the choice into the shared fields and sets
     * the date row's visibility.
     */
    private fun dialogWeek(v: View?) {
        val builder = AlertDialog.Builder(this)
        // Inflated with a null parent because the dialog supplies the container through setView.
        val view = layoutInflater.inflate(R.layout.dialog_week_list2, null)
        val cancel = view.findViewById<TextView>(R.id.cancel_img)
        val confirm = view.findViewById<TextView>(R.id.confirm_tv)
        val cbox_week0 = view.findViewById<CheckBox>(R.id.cbox_week0)
        val cbox_week1 = view.findViewById<CheckBox>(R.id.cbox_week1)
        val cbox_week2 = view.findViewById<CheckBox>(R.id.cbox_week2)
        val cbox_week3 = view.findViewById<CheckBox>(R.id.cbox_week3)
        val cbox_week4 = view.findViewById<CheckBox>(R.id.cbox_week4)
        val cbox_week5 = view.findViewById<CheckBox>(R.id.cbox_week5)
        val cbox_week6 = view.findViewById<CheckBox>(R.id.cbox_week6)
        val cbox_week7 = view.findViewById<CheckBox>(R.id.cbox_week7)

        // Checking the one-off box clears every weekday; unchecking it changes nothing.
        cbox_week0.setOnCheckedChangeListener { _, p1 ->
            if (p1) {
                cbox_week1.isChecked = false
                cbox_week2.isChecked = false
                cbox_week3.isChecked = false
                cbox_week4.isChecked = false
                cbox_week5.isChecked = false
                cbox_week6.isChecked = false
                cbox_week7.isChecked = false
            }
        }
        // Checking any weekday clears the one-off box, so the two kinds of choice never stay
        // checked together.
        cbox_week1.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week2.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week3.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week4.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week5.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week6.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }
        cbox_week7.setOnCheckedChangeListener { _, isChecked -> if (isChecked) cbox_week0.isChecked = false }

        builder.setView(view)
        // Back and outside touches cannot close it, so the dialog closes only through its cancel
        // or confirm button.
        builder.setCancelable(false)
        val dialog = builder.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val dateStr = "${b?.week3Tv?.text}"
        // The prefill runs after the listeners are attached, so the exclusion rules apply to it
        // too: a one-off date checks box 0, and any weekday checked afterwards clears it again.
        if (b?.llMdr6?.visibility == View.VISIBLE) {
            if("${b?.mdr6Tv?.text}".isNotEmpty()) {
                cbox_week0.isChecked = true
            }
        }
        //选中重复日期
        if(dateStr.isNotEmpty()) {
            // "1,3" checks Monday and Wednesday; any other part is ignored.
            val timeDate = dateStr.split(",")

            for ((i4, date) in timeDate.withIndex()) {
                when(date) {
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

        // Cancel leaves every shared field and every screen value as it was.
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        confirm.setOnClickListener {

            // The flags are copied only on confirm, so they always reflect the last confirmed
            // dialog.
            cBoxWeek0 = cbox_week0.isChecked
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked
            // Both outputs start empty each time, so earlier choices never carry over.
            sbf = StringBuffer()
            positionWeek = JsonArray()
            // The one-off choice adds display text only, never a weekday number.
            if(cBoxWeek0)
                sbf.append("仅一次")
            if (cBoxWeek1) {
                sbf.append("每周一")
                positionWeek.add("1")
            }
            if (cBoxWeek2) {
                sbf.append("每周二")
                positionWeek.add("2")
            }
            if (cBoxWeek3){
                sbf.append("每周三")
                positionWeek.add("3")
            }
            if (cBoxWeek4) {
                sbf.append("每周四")
                positionWeek.add("4")
            }
            if (cBoxWeek5) {
                sbf.append("每周五")
                positionWeek.add("5")
            }
            if (cBoxWeek6) {
                sbf.append("每周六")
                positionWeek.add("6")
            }
            if (cBoxWeek7) {
                sbf.append("每周日")
                positionWeek.add("7")
            }

            // The date row appears only when the one-off choice is included, and that switches
            // submit into date mode.
            val str = sbf.toString()
            val i = str.indexOf("仅一次")
            if (i >= 0) {
                b?.llMdr6?.visibility = View.VISIBLE
            } else {
                b?.llMdr6?.visibility = View.GONE
            }

            // The visibility above changes for any caller, but the texts are written only when the
            // dialog was opened from the repeat row.
            if (v?.id == R.id.ll_reset3) {
                b?.set3Tv?.text = sbf.toString()
                // Each JsonArray element prints with its JSON quotes, so the join gives "1","3"
                // with quotes, and removing them leaves 1,3.
                b?.week3Tv?.text = TextUtils.join(",", positionWeek).replace("\"", "")
            }
            dialog.dismiss()
        }
    }

    // 取出第一对括号内的内容
    fun getKuoHaoContentByRegex(str: String): String {
        // Collects every run of non-")" characters that directly follows "(" and returns the
        // first. For "a(bc)d(ef)" the matches are bc and ef, so the result is bc. Empty
        // parentheses match nothing, and with no match the list is empty and strList[0] throws
        // IndexOutOfBoundsException.
        val strList = ArrayList<String>()
        val pattern = Pattern.compile("(?<=\\()[^\\)]+") // 正则表达式
        val matcher = pattern.matcher(str)
        while (matcher.find()) {
            val s = matcher.group()
            strList.add(s)
        }
        return strList[0]
    }

    //初始化闹钟时间选择弹框
    private fun initStartTimePicker() {
        // Builds the clock picker: only the hour and minute wheels are shown, the range runs from
        // the parsed start date to the current moment, and its confirm writes HH:mm into mdr5Tv.
        val selectedDate = Calendar.getInstance() // 系统当前时间
        val startDate = Calendar.getInstance()
        try {
            // If parsing fails, the exception is only printed and the range starts at the current
            // time.
            val beignDate = DateTimeHelper.parseStringToDate("1970-01-01")
            startDate.time = beignDate// 1970
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val endDate = Calendar.getInstance()
        // v is the view given to show(), so the callback can tell which row opened it; only
        // ll_mdr5 is handled.
        mStartDatePickerView1 = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            when (v?.id) {
                R.id.ll_mdr5 -> {
                    val time = DateTimeHelper.formatToString(date, "HH:mm")
                    b?.mdr5Tv?.text=time
                    // HH:mm text is five characters, so the hour is the part before the colon,
                    // e.g. "19:05" passes 19 to TimeUtil.getTodayFlag for tvTime1.
                    if(time.length==5){
                        b?.tvTime1?.text=TimeUtil.getTodayFlag(time.split(":")[0].toInt())

                    }else{
                        b?.tvTime1?.text=""
                    }
                }

                else -> {
                }
            }
        })
            .setDecorView(findViewById<RelativeLayout>(R.id.rl_rootview))
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources
                .getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2f)
            .setDividerColor(resources
                .getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }

    //初始化日期选择弹框
    private fun initStartTimePicker2() {
        // Builds the date picker with only year, month and day wheels, ranging from today to a
        // fixed end date, so past days cannot be chosen.
        val selectedDate = Calendar.getInstance() // 系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Parsed without a try block, unlike the start date of the clock picker.
        endDate.time =DateTimeHelper.parseStringToDate("2050-12-31")
        mStartDatePickerView2 = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            when (v?.id) {
                R.id.ll_mdr6 -> {
                    // Writes yyyy-MM-dd into mdr6Tv, which submit requires in date mode.
                    val time = DateTimeHelper.formatToString(date, "yyyy-MM-dd")
                    b?.mdr6Tv?.text=time

                }
                else -> {
                }
            }
        })
            .setDecorView(findViewById<RelativeLayout>(R.id.rl_rootview))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources
                .getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2f)
            .setDividerColor(resources
                .getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }

    // 接收模板页返回的文本并填入输入框
    private val registerForActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Registered as a property initializer, so it exists before the activity starts, as
            // the result API requires; only RESULT_OK results are used, and a missing "text" extra
            // clears the field.
            val text = result.data?.getStringExtra("text") ?: ""
            // Setting the text fires both watchers, so non-empty returned text selects option 8
            // and updates the counter.
            b?.etContent?.setText(text)
        }
    }
}
