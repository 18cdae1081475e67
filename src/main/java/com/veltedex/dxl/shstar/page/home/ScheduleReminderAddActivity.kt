/*
 * Lets the user add or edit a reminder message for the current device. onCreate parses an optional
 * "model" JSON from the intent, and initView fills the form from it or starts an empty form in
 * once-only mode. Two pickerview pickers fill the hour:minute time and the once-only date, and a
 * checkbox dialog sets repeat weekdays, kept as display text in set3Tv and as a comma list of
 * codes in week3Tv. submit validates these views, and request then fetches the device, picks a seq
 * and sends the to-do command. isEdit records any user interaction, so leaving the screen can
 * offer to save first.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityScheduleReminderAddBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.util.Calendar

/**
 * Reads and writes all form state through view text and visibility, and submit and request read it
 * back from the same views, so the mdr5Tv, mdr6Tv, week3Tv and llMdr6 formats must stay consistent
 * across methods.
 */
class ScheduleReminderAddActivity : BaseActivity<ActivityScheduleReminderAddBinding>(), View.OnClickListener {
    /**
     * Snapshot of the dialog checkboxes taken on confirm: index 0 is once-only, and 1 to 7 map to
     * Monday through Sunday, the same codes used in week3Tv.
     */
    var cBoxWeek0:Boolean= false
    var cBoxWeek1:Boolean= false
    var cBoxWeek2:Boolean= false
    var cBoxWeek3:Boolean= false
    var cBoxWeek4:Boolean= false
    var cBoxWeek5:Boolean= false
    var cBoxWeek6:Boolean= false
    var cBoxWeek7:Boolean= false

    /**
     * Set to true by content focus and by every row click in onClick; nothing sets it back to
     * false, so once the user interacts, leaving always goes through the save prompt path.
     */
    var isEdit:Boolean = false
    /**
     * Null means add mode; non-null means edit mode, which supplies the form values, the seq kept
     * on save and the seq used for delete.
     */
    var model: JsonObject? = null
    /**
     * Display text of the repeat choice, rebuilt from scratch on each dialog confirm and written
     * to set3Tv.
     */
    var sbf: StringBuffer = StringBuffer()
    /**
     * Weekday codes as JSON string elements; joining them yields quoted items, so quotes are
     * stripped, e.g. ["1","3"] joins to "1","3" and becomes 1,3.
     */
    var positionWeek:JsonArray = JsonArray()
    /**
     * Built once in initStartTimePicker before any click; onClick dereferences it with !!, so that
     * init must run first.
     */
    private var mStartDatePickerView1: TimePickerView? = null
    /**
     * Date picker for the once-only date, built in initStartTimePicker2.
     */
    private var mStartDatePickerView2: TimePickerView? = null
    private var arrayList: ArrayList<ClockBean>? = null
    public override fun getContentLayoutId(): Int {
        return R.layout.activity_schedule_reminder_add
    }
    /**
     * Cached binding set in initView; later methods reach views through it with null-safe calls.
     */
    var b: ActivityScheduleReminderAddBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must happen before initView, which branches on whether model is null.
        model = GsonUtils.fromJson(
            intent.getStringExtra("model"),
            JsonObject::class.java
        )
        initView()
    }

    /**
     * Routes the hardware back key through onBack so unsaved edits get the same prompt as the
     * header back button; returning true consumes the key.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBack()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Finishes directly when nothing was touched; otherwise asks to save only if the device
     * reports networkStatus 1. Choosing save calls submit, which finishes only after a successful
     * command, so a failed validation leaves the user on the page.
     */
    fun onBack() {
        //数据是否修改
        val dev = HomePageTabAction.devModel()
        if (!isEdit) {
            //默认内容 直接返回
            finish()
        } else {
            // A missing networkStatus key or any value other than 1 finishes without the prompt,
            // discarding edits.
            if (dev.get("networkStatus") != null && dev.get("networkStatus").asInt == 1) {
                val alert = MyAlertDialog(this)
                alert.show("提示", "检测到内容已修改，是否保存？", "保存", "不保存")
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        submit()
                    }

                    override fun onClose() {
                        finish()
                    }
                }
            }else{
                finish()
            }
        }
    }

    fun initView() {
        // If no binding is available the method stops here and no listeners or field values are
        // set.
        b = getBinding() ?: return
        b?.header?.navBackBtn?.setOnClickListener {
            onBack()
        }
        b?.header?.tvRight?.setText("删除")
        // Delete asks for confirmation, then sends deviceId and the model's seq. The error text
        // "stop" triggers a timer revoke instead of a toast; success finishes and posts
        // SchoolFragmentEvent so the list can refresh.
        b?.header?.tvRight?.setOnClickListener{
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除留言提醒吗?")
                .setPositiveButton("确定") { _, _ ->
                    val dev = HomePageTabAction.devModel()
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("deviceId", dev.get("id")?.asString?:"")
                    jsonObject.addProperty("seq", model?.get("seq")?.asString?:"")
                    CommandIssuingAction.delToDoList(jsonObject, object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                        override fun doOnError(msg: String) {
                            if (msg == "stop") {
                                HomePageTabAction.timerStopCommandRevoke()
                            } else {
                                ToastUtils.showShort(msg)
                            }
                        }
                        override fun doOnResult(response: ResponseData<JsonObject>) {
                            finish()
                            ToastUtils.showShort("删除成功")
                            EventBus.getDefault().post(SchoolFragmentEvent())

                        }
                    }.onStartLoad(this, true, true))

                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog?.dismiss()
                }
                .show()


        }
        b?.header?.more?.visibility = View.GONE

        // These four rows share onClick, which dispatches by view id.
        arrayOf(
            b?.llMdr5,b?.llMdr6,
            b?.llReset3, b?.llSave
        ).forEach {
            it?.setOnClickListener(this)
        }
        // Merely focusing the content box counts as an edit, even without typing.
        b?.etContent?.setOnFocusChangeListener {v, hasFocus ->
            if(hasFocus){
                isEdit=true
            }
        }
        // Both pickers are built before the form is filled, so they exist by the time any row can
        // be clicked.
        initStartTimePicker()
        initStartTimePicker2()
        if (model != null) {
            val date=model?.get("date")?.asString?:""
            val singleDate=model?.get("singleDate")?.asString?:""
            var dateWeek=""
            // If both date and singleDate are empty, time and content are not filled from the
            // model; only the header title and delete button are set below.
            if(date.length>0||singleDate.length>0){
                // date holds weekday codes, e.g. 1,3 builds the text 每周一 每周三 with trailing spaces.
                val weeks=date.split(",")
                // At this point llMdr6 has its layout visibility and mdr6Tv its layout text, so
                // the once-only label is added only if both are already present.
                if(b?.llMdr6?.visibility==View.VISIBLE){
                    if(b?.mdr6Tv?.text.toString().length>0){
                        dateWeek=dateWeek+"仅一次 "
                    }
                }
                for(week in weeks){
                    when(week){
                        "1"-> dateWeek=dateWeek+"每周一 "
                        "2"-> dateWeek=dateWeek+"每周二 "
                        "3"-> dateWeek=dateWeek+"每周三 "
                        "4"-> dateWeek=dateWeek+"每周四 "
                        "5"-> dateWeek=dateWeek+"每周五 "
                        "6"-> dateWeek=dateWeek+"每周六 "
                        "7"-> dateWeek=dateWeek+"每周日 "
                    }
                }
                // The date row shows only when the built text lacks the once-only label; the
                // branches below can override this.
                if(dateWeek.indexOf("仅一次")>=0){
                    b?.llMdr6?.visibility=View.GONE
                }else{
                    b?.llMdr6?.visibility=View.VISIBLE
                }
                // A stored singleDate in yyyyMMdd form is shown as yyyy-MM-dd, e.g. 20240105
                // becomes 2024-01-05, and the repeat label says once-only; otherwise the weekday
                // text is shown and the date row hidden.
                if(singleDate.length>0){
                    b?.mdr6Tv?.text=TimeUtil.getTimeString(TimeUtil.stringToDate(singleDate,"yyyyMMdd").time,"yyyy-MM-dd")
                    b?.set3Tv?.text="仅一次"
                }else{
                    b?.set3Tv?.text=dateWeek
                    b?.llMdr6?.visibility=View.GONE
                }
                // Raw codes are kept here because submit sends this text as date and dialogWeek
                // reads it to precheck boxes.
                b?.week3Tv?.text=date
                var time = model?.get("time")?.asString?:""
                // A stored time without a colon, e.g. 0830, becomes 08:30: after the regex puts a
                // colon after every two characters, and dropLast removes the last colon to give
                // 08:30. Only a 5-character result gets a flag from hour 8; a time that already
                // has a colon keeps tvTime1 as it was.
                if (time.indexOf(":")<0){
                    time = time.replace(Regex("(.{2})"), "$1:")
                    time = time.dropLast(1)
                    if(time.length==5){
                        b?.tvTime1?.text=TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                    }else{
                        b?.tvTime1?.text=""
                    }
                }
                b?.mdr5Tv?.text = time
                val content = model?.get("content")?.asString?:""

                // Counter shows the character count against the 200 label.
                b?.tvNumberOfWords?.text = "${content.length}/200"
                b?.etContent?.setText(model?.get("content")?.asString?:"")
            }
            b?.header?.navTitleTv?.text = "编辑留言提醒"
            b?.header?.tvRight?.visibility = View.VISIBLE
        } else {
            b?.header?.navTitleTv?.text = "添加留言提醒"
            b?.header?.tvRight?.visibility = View.GONE
            // Add mode defaults to once-only: the label, code "0" so week3Tv shows 0, and a
            // visible date row that submit will require.
            sbf.append("仅一次")
            positionWeek.add("0")
            b?.llMdr6?.visibility=View.VISIBLE
            b?.set3Tv?.text = sbf.toString()
            b?.week3Tv?.text =
                TextUtils.join(",", positionWeek).replace("\"","")

            // The optional "message" extra prefills the content.
            val message=intent.getStringExtra("message")
            b?.etContent?.setText(message)
        }

        // Keeps the counter in step with every edit; the count is the raw character length.
        b?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                b?.tvNumberOfWords?.text = "${p0.toString().length}/200"
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        // Needed because setText in the add branch runs before the watcher is attached, so the
        // counter would otherwise not reflect the prefilled message.
        val num = b?.etContent?.length() ?: 0
        b?.tvNumberOfWords?.text = "$num/200"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_mdr5 -> {
                isEdit=true
                onkeyShowHide(v)
                var hour: String? = ""
                // The view passed to show is the one the picker's select callback receives, and
                // that callback checks it is ll_mdr5 before writing the time.
                mStartDatePickerView1!!.show(b?.llMdr5)
                val selectedDate = Calendar.getInstance()
                hour=b?.mdr5Tv?.text?.toString() ?: ""
                // An existing HH:mm value presets the picker's hour and minute, e.g. 07:45 sets
                // hour 7 and minute 45; the picker shows only those two columns.
                if (hour.indexOf(":")>=0){
                    val time = hour.split(":")
                    selectedDate.set(0, 0,0,time[0].toInt(),time[1].toInt()
                    )
                }
                mStartDatePickerView1?.setDate(selectedDate)
            }
            R.id.ll_reset3 -> {
                isEdit=true
                onkeyShowHide(v)
                // The row view is passed on because the dialog's confirm writes labels only when
                // opened from ll_reset3.
                dialogWeek(b?.llReset3)
            }
            // Opens the date picker preset to today's date, tagged with the ll_mdr6 row that its
            // callback checks.
            R.id.ll_mdr6 -> {
                isEdit=true
                onkeyShowHide(v)
                var hour: String? = ""
                val selectedDate = Calendar.getInstance()
                mStartDatePickerView2?.setDate(selectedDate)
                mStartDatePickerView2!!.show(b?.llMdr6)
                hour=b?.mdr5Tv?.text?.toString() ?: ""
                if (hour.indexOf(":")>=0){
                    val time = hour.split(":")
                    selectedDate.set(0, 0,0,time[0].toInt(),time[1].toInt()
                    )
                }
            }
            // Resets the time and repeat labels to the class_set string and clears the weekday
            // codes.
            R.id.clean_tv3 -> {
                isEdit=true
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.mdr5Tv?.setText(R.string.class_set)
                b?.set3Tv?.setText(R.string.class_set)
                b?.week3Tv?.text=""
            }
            R.id.ll_save -> submit()
        }
    }

    /**
     * Reads the form from the views. The 请设置 placeholder and colons are stripped from the time,
     * e.g. 08:30 becomes 0830. Checks run in order: content first. Then, in once-only mode (date
     * row visible), date and time; in weekly mode, time and weekday codes. Only the first failure
     * is shown, and request runs only when all pass.
     */
    fun submit(){
        arrayList = ArrayList()
        //闹钟时间
        val time5=b?.mdr5Tv?.text.toString().replace("请设置","").replace(":","")
        val time6=b?.mdr6Tv?.text.toString().replace("请设置","").replace(":","")
        val date3=b?.week3Tv?.text.toString()
        val etContent = b?.etContent?.text.toString()
        if (etContent.isEmpty()){
            ToastUtils.showShort("请填写留言内容")
        }else if(b?.llMdr6?.visibility==View.VISIBLE){
            if (time6.isEmpty()){
                ToastUtils.showShort("请选择提醒日期")
            }else if (time5.isEmpty()){
                ToastUtils.showShort("请选择提醒时间")
            }else{
                // date3 is still passed in once-only mode; request itself sends singleDate instead
                // when the date row is visible and has text.
                request(time5,date3)
            }
        }else{
            if (time5.isEmpty()){
                ToastUtils.showShort("请选择提醒时间")
            }else if (date3.isEmpty()){
                ToastUtils.showShort("请选择重复周期")
            }else{
                request(time5,date3)
            }
        }
    }
    /**
     * Two chained calls: first the device record is fetched to learn the existing to-do entries,
     * then the set command is built inside that success callback, so nothing is sent if the fetch
     * fails.
     */
    fun request(time5:String,date3:String){
        val dev = HomePageTabAction.devModel()
        // This local non-null binding shadows the field b for the rest of the method.
        val b = getBinding() ?: return
        val msgJson = JsonObject()
        msgJson.addProperty("deviceId", dev.get("id")?.asString?:"")

        DevModelRepository.requestDevice(msgJson,
            object : HttpResponseListenerImpl<JsonObject>(this@ScheduleReminderAddActivity.lifecycle) {
                override fun doOnError(msg: String) {}

                override fun doOnResult(response: ResponseData<JsonObject>) {
                    val resultObj = response.getmObject() ?: JsonObject()

                    var toDoLists = resultObj.getAsJsonArray("toDoLists")

                    if (toDoLists == null) {
                        toDoLists = JsonArray()
                    }

                    // Finds the lowest free seq from 1 to 9 by searching the serialized list for
                    // the text "seq":i followed by a comma. For example, entries with seq 1 and 2
                    // match, 3 does not, so seq is 3. It stays -1 when all nine are found.
                    var seq=-1
                    loop@ for (i in 1..9) {
                        val str = GsonUtils.toJson(toDoLists)
                        val index = str.indexOf("\"seq\":${i},")
                        if (index == -1) {
                            seq = i
                            break@loop
                        }
                    }
                    val jsonObject = JsonObject()
                    // Editing keeps the original seq as a string; adding uses the found number and
                    // stops with a toast when all nine slots are used.
                    if (model != null) {
                        //编辑状态，取之前的seq:
                        jsonObject.addProperty("seq", model?.get("seq")?.asString?:"")
                    } else {
                        if(seq==-1){
                            ToastUtils.showShort("最大可添加9条日程")
                            return
                        }
                        jsonObject.addProperty("seq", seq)
                    }
                    jsonObject.addProperty("deviceId", dev.get("id")?.asString?:"")
                    jsonObject.addProperty("content", b.etContent.text.toString())
                    jsonObject.addProperty("time", time5)

                    // Sends exactly one of singleDate or date: the once-only date with dashes
                    // removed, e.g. 2024-01-05 becomes 20240105, when the date row is visible and
                    // filled, otherwise the weekday codes.
                    var singleDate =  b.mdr6Tv.text.toString()
                    if(singleDate.length>0&&b.llMdr6.visibility==View.VISIBLE){
                        singleDate=singleDate.replace("-","")
                        jsonObject.addProperty("singleDate", singleDate)
                    }else{
                        jsonObject.addProperty("date", date3)
                    }

                    jsonObject.addProperty("code", MapData.utf8Gbk(dev))

                    val lifecycle: Lifecycle? = this@ScheduleReminderAddActivity.lifecycle

                    // On success it posts SchoolFragmentEvent, returns RESULT_OK to the caller and
                    // finishes; the "stop" error triggers the same timer revoke as delete.
                    CommandIssuingAction.setToDoList(
                        jsonObject,
                        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnError(msg: String) {
                                if (msg == "stop") {
                                    HomePageTabAction.timerStopCommandRevoke()
                                } else {
                                    ToastUtils.showShort(msg)
                                }
                            }

                            override fun doOnResult(response: ResponseData<JsonObject>) {
                                EventBus.getDefault().post(SchoolFragmentEvent())
                                ToastUtils.showShort("留言提醒操作成功")
                                setResult(RESULT_OK)
                                finish()
                            }
                        }.onStartLoad(
                            this@ScheduleReminderAddActivity,
                            true, true
                        ))

                }
            }.onStartLoad(this, true)
        )



    }

    /**
     * Shows the repeat checkbox dialog prechecked from current state and writes the choice back
     * into the labels and date row visibility on confirm.
     */
    private fun dialogWeek(v: View?) {
        val builder =
            AlertDialog.Builder(this@ScheduleReminderAddActivity)
        val view: View =
            this@ScheduleReminderAddActivity.layoutInflater.inflate(
                R.layout.dialog_week_list2,
                null
            )
        //取消或确定按钮监听事件处理
        val cancel = view.findViewById<View>(R.id.cancel_img) as TextView
        val confirm = view.findViewById<View>(R.id.confirm_tv) as TextView
        val cbox_week0 = view.findViewById<View>(R.id.cbox_week0) as CheckBox
        val cbox_week1 = view.findViewById<View>(R.id.cbox_week1) as CheckBox
        val cbox_week2 = view.findViewById<View>(R.id.cbox_week2) as CheckBox
        val cbox_week3 = view.findViewById<View>(R.id.cbox_week3) as CheckBox
        val cbox_week4 = view.findViewById<View>(R.id.cbox_week4) as CheckBox
        val cbox_week5 = view.findViewById<View>(R.id.cbox_week5) as CheckBox
        val cbox_week6 = view.findViewById<View>(R.id.cbox_week6) as CheckBox
        val cbox_week7 = view.findViewById<View>(R.id.cbox_week7) as CheckBox
        //"仅一次"与每周选项互斥
        cbox_week0.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week1.isChecked=false
                cbox_week2.isChecked=false
                cbox_week3.isChecked=false
                cbox_week4.isChecked=false
                cbox_week5.isChecked=false
                cbox_week6.isChecked=false
                cbox_week7.isChecked=false
            }
        }
        cbox_week1.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week2.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week3.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week4.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week5.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week6.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        cbox_week7.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                cbox_week0.isChecked=false
            }
        }
        builder.setView(view)
        // Not cancelable by back or outside touch; only the cancel and confirm controls close it.
        builder.setCancelable(false)
        val alertDialog = builder.show()
        alertDialog.window
            ?.setBackgroundDrawableResource(android.R.color.transparent)
        val dateStr = b?.week3Tv?.text.toString()
        // Once-only is prechecked when the date row is showing a chosen date.
        if(b?.llMdr6?.visibility==View.VISIBLE){
            if(b?.mdr6Tv?.text.toString().length>0){
                cbox_week0.isChecked = true
            }
        }
        // Each code in week3Tv checks its box, e.g. 1,3 checks Monday and Wednesday; "0" from the
        // add-mode default checks once-only.
        if (dateStr.length>0){
            val timeDate=dateStr.split(",")
            var i1=0
            for (date in timeDate) {
                i1++
                when(date){
                    "0"-> cbox_week0.isChecked = true
                    "1"-> cbox_week1.isChecked = true
                    "2"-> cbox_week2.isChecked = true
                    "3"-> cbox_week3.isChecked = true
                    "4"-> cbox_week4.isChecked = true
                    "5"-> cbox_week5.isChecked = true
                    "6"-> cbox_week6.isChecked = true
                    "7"-> cbox_week7.isChecked = true
                }

            }

        }

        cancel.setOnClickListener { alertDialog.dismiss() }

        // Rebuilds sbf and positionWeek from scratch. Once-only adds only its label and no code,
        // so choosing it alone leaves week3Tv empty; submit then checks the date row instead.
        // Choosing Monday and Wednesday gives labels 每周一每周三 and codes 1,3.
        confirm.setOnClickListener {
            cBoxWeek0 = cbox_week0.isChecked
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked
            sbf = StringBuffer()
            positionWeek = JsonArray()
            if(cBoxWeek0){
                sbf.append("仅一次")
            }
            if (cBoxWeek1) {
                sbf.append("每周一")
                positionWeek.add("1")
            }
            if (cBoxWeek2) {
                sbf.append("每周二")
                positionWeek.add("2")
            }
            if (cBoxWeek3) {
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
            val s = sbf.toString()
            val i = s.indexOf("仅一次")
            // The date row follows the once-only choice, which also switches submit between its
            // two validation paths.
            if (i>=0){
                b?.llMdr6?.visibility=View.VISIBLE
            }else{
                b?.llMdr6?.visibility=View.GONE
            }
            // Labels are written only when the dialog came from the ll_reset3 row; the visibility
            // change above applies either way.
            if (v?.id == R.id.ll_reset3){
                b?.set3Tv?.text = sbf.toString()
                b?.week3Tv?.text =  TextUtils.join(",", positionWeek).replace("\"","")
            }
            alertDialog.dismiss()
        }
    }
    /**
     * Builds the hour and minute picker with a range from 1970-01-01 to now; if the parse fails,
     * the start stays at the current time.
     */
    private fun initStartTimePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()

        // Writes HH:mm into mdr5Tv and sets tvTime1 from the hour, e.g. 14:05 passes 14 to
        // getTodayFlag; selections tagged with another view are ignored.
        val builder = TimePickerBuilder(this@ScheduleReminderAddActivity) { date, v ->
            if (v?.id == R.id.ll_mdr5) {

                val time1 = DateTimeHelper.formatToString(date, "HH:mm")

               b?.mdr5Tv?.text = time1
                if(time1.length==5){
                    b?.tvTime1?.text=TimeUtil.getTodayFlag(time1.split(":")[0].toInt())
                }else{
                    b?.tvTime1?.text=""
                }
            }
        }
        // The picker is attached inside rl_rootview rather than shown as a dialog, so that view
        // must exist in the layout.
        mStartDatePickerView1 = builder.setDecorView(
            findViewById<View>(R.id.rl_rootview) as RelativeLayout
        ) //非Dialog 模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .setType(
                booleanArrayOf(
                    false,
                    false,
                    false,
                    true,
                    true,
                    false
                )
            ) //分别对应年月日时分秒,默认全部显示
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false) //设置是否只显示中间选中项的label文字,false则每项item全部都带有label
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color)) //取消按钮文字颜色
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
    /**
     * Builds the year, month and day picker ranging from today to 2050-12-31, so past dates cannot
     * be chosen.
     */
    private fun initStartTimePicker2() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.time = DateTimeHelper.parseStringToDate("2050-12-31")
        val builder = TimePickerBuilder(this@ScheduleReminderAddActivity) { date, v ->
            if (v?.id == R.id.ll_mdr6) {
                // The yyyy-MM-dd text stored here is what submit checks and request turns into
                // singleDate by removing dashes.
                val time1 = DateTimeHelper.formatToString(date, "yyyy-MM-dd")
                b?.mdr6Tv?.text = time1
            }
        }
        mStartDatePickerView2 = builder.setDecorView(
            findViewById<View>(R.id.rl_rootview) as RelativeLayout
        ) //非Dialog 模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
            .setType(booleanArrayOf(true, true, true, false, false, false)) //分别对应年月日时分秒,默认全部显示
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false) //设置是否只显示中间选中项的label文字,false则每项item全部都带有label
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color)) //取消按钮文字颜色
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
}
