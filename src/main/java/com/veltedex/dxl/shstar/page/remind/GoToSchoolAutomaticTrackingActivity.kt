/*
 * Edits three weekly "go to school" reminder slots for the current device and sends them back to
 * the server. On creation the screen wires its clickable rows, builds one hour-minute picker and
 * one duration picker, then asks RemindAction for the stored reminders, whose listener fills the
 * views. Each slot keeps its state only in views: a time label, a weekday label, a hidden comma
 * list of weekday codes, an enable checkbox and a duration field. Saving reads those views back
 * into ClockBean objects, checks that each slot is either complete or empty, and posts the filled
 * ones by position. Leaving after an edit while the device is online first offers to save.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RemindAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityGoToSchoolAutomaticTrackingBinding
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import java.text.ParseException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Click listener for every row registered in initView. The three slots share one time picker, one
 * duration picker and one weekday dialog builder, and each of these writes into the slot chosen by
 * the view id or target label it was opened with.
 */
class GoToSchoolAutomaticTrackingActivity : BaseActivity<ActivityGoToSchoolAutomaticTrackingBinding>(),
    View.OnClickListener {
    /**
     * Rebuilt from the slot views on each submit call, so they carry no state from one save to the
     * next.
     */
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    private var arrayList: ArrayList<ClockBean>? = null
    /**
     * Text the save button must show before the time and repeat rows open their pickers; the check
     * is an exact text comparison against the button label.
     */
    private var strSave = "保存"
    /**
     * Target label for the duration picker. The llItemTime rows set it just before showing the
     * picker, and the picker's confirm handler reads its id to decide which slot's duration to
     * write.
     */
    private var tvSpinner: TextView? = null//公用的
    var pvNoLinkOptions: OptionsPickerView<String>? = null
    private var mStartDatePickerView: TimePickerView? = null
    /**
     * Checkbox states from the last confirmed weekday dialog; they are read only inside that
     * dialog's confirm handler.
     */
    private var cBoxWeek1 = false
    private var cBoxWeek2 = false
    private var cBoxWeek3 = false
    private var cBoxWeek4 = false
    private var cBoxWeek5 = false
    private var cBoxWeek6 = false
    private var cBoxWeek7 = false
    private var dateLong: Long = 0
    /**
     * Weekday codes "1" (周一) to "7" (周日) from the last confirm, kept in that order; each confirm
     * replaces the array rather than appending to it.
     */
    private var positionWeek: JsonArray = JsonArray()
    /**
     * Concatenated weekday labels from the last confirm, matched against fixed strings to choose
     * the summary text.
     */
    var sbf = StringBuffer()
    private var page = 0
    private var total = 0

    /**
     * 是否有编辑过
     */
    var isEdit = false
    override fun getContentLayoutId() = R.layout.activity_go_to_school_automatic_tracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    //监听物理返回键
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key here sends it through onBack, so the unsaved-change prompt cannot
        // be bypassed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The prompt appears only when isEdit is set and the device model reports networkStatus 1. In
     * every other case, including an offline device or a missing status, the screen finishes at
     * once. Confirm calls submit and does not finish here; close discards the edits and finishes.
     */
    fun onBack() {
        val dev: JsonObject = HomePageTabAction.devModel()
        //进行检测
        val networkStatus: JsonElement? = dev.get("networkStatus");
        if (isEdit) {//状态（0，离线1，在线）
            if (networkStatus != null && networkStatus.asInt == 1) {
                val alert =
                    com.veltedex.dxl.shstar.components.MyAlertDialog(this)
                alert.show(
                    "提示",
                    "检测到内容已修改，是否保存？",
                    "保存",
                    "不保存"
                )
                alert.mListener = object : com.veltedex.dxl.shstar.components.MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        submit()
                    }

                    override fun onClose() {
                        finish()
                    }
                }
                // Returning keeps the activity open while the dialog waits for a choice.
                return
            }
        }
        finish()
    }

    /**
     * Nothing is wired when getBinding returns null. Both pickers are built here, before any row
     * can be tapped, because onClick dereferences mStartDatePickerView with !!.
     */
    fun initView() {
        binding = getBinding() ?: return
        binding!!.header?.navTitleTv?.text = intent.getStringExtra("title")
        binding?.header?.navBackBtn?.setOnClickListener { onBack() }
        binding?.header?.more?.visibility = View.GONE
        binding?.saveTv?.text = resources.getString(R.string.item_save)
        // Every non-null view in this array sends its clicks to onClick.
        val views = arrayOf(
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
            binding?.llItemTime3
        )
        for (btn in views) {
            btn?.setOnClickListener(this@GoToSchoolAutomaticTrackingActivity)
        }
        initStartTimePicker()
        initNoLinkOptionsPicker()
        request()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // isEdit is set before the label check, so a tap counts as an edit even when the
            // picker stays closed. The row is passed to show, and the picker callback reads that
            // view's id to pick the slot to fill.
            R.id.ll_time1 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime1)
                    val selectedDate = Calendar.getInstance()
                    var hour = ""
                    hour = binding?.bjnz1Tv?.text.toString()
                    // Presets the picker from the current label. "07:30" splits into 7 and 30, and
                    // Calendar.set(year, month, date, hourOfDay, minute) receives 0, 0, 0, 7, 30;
                    // only the hour and minute wheels are displayed. A "--" label has no colon, so
                    // the picker keeps the current time.
                    if (hour.indexOf(":") >= 0) {
                        val time = hour.split(":").toTypedArray()
                        selectedDate[0, 0, 0, time[0].toInt()] = time[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            R.id.ll_time2 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime2)
                    val selectedDate = Calendar.getInstance()
                    var hour = ""
                    hour = binding?.bjnz2Tv?.text.toString()
                    if (hour.indexOf(":") >= 0) {
                        val time = hour.split(":").toTypedArray()
                        selectedDate[0, 0, 0, time[0].toInt()] = time[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            R.id.ll_time3 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) {
                    mStartDatePickerView!!.show(binding?.llTime3)
                    val selectedDate = Calendar.getInstance()
                    var hour = ""
                    hour = binding?.bjnz3Tv?.text.toString()
                    if (hour.indexOf(":") >= 0) {
                        val time = hour.split(":").toTypedArray()
                        selectedDate[0, 0, 0, time[0].toInt()] = time[1].toInt()
                    }
                    mStartDatePickerView?.setDate(selectedDate)
                }
            }
            // Repeat rows open the weekday dialog for their own slot, under the same save-label
            // rule as the time rows.
            R.id.ll_repeat1 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) dialogWeek(binding?.llRepeat1)
            }
            R.id.ll_repeat2 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) dialogWeek(binding?.llRepeat2)
            }
            R.id.ll_repeat3 -> {
                isEdit = true
                if (binding?.saveTv?.text == strSave) dialogWeek(binding?.llRepeat3)
            }
            // Clearing a slot resets its labels to "--" and empties the hidden weekday codes and
            // the time flag. submit then treats the slot as empty and skips it.
            R.id.clean_tv1 -> {
                isEdit = true
                binding?.bjnz1Tv?.setText("--")
                binding?.bjnz1WeekTv?.setText("--")
                binding?.week1Tv?.setText("")
                binding?.tvTime1?.setText("")
            }
            R.id.clean_tv2 -> {
                isEdit = true
                binding?.bjnz2Tv?.setText("--")
                binding?.bjnz2WeekTv?.setText("--")
                binding?.week2Tv?.setText("")
                binding?.tvTime2?.setText("")
            }
            R.id.clean_tv3 -> {
                isEdit = true
                binding?.bjnz3Tv?.setText("--")
                binding?.bjnz3WeekTv?.setText("--")
                binding?.week3Tv?.setText("")
                binding?.tvTime3?.setText("")
            }
            // When MyAlert.showMemberLevelIdentifier returns true, the save stops here.
            R.id.ll_save, R.id.save_tv -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return
                submit()
            }
            // Flips checkBox1. When the box was unchecked and becomes checked, layout1 is hidden;
            // unchecking it shows layout1 again. These toggles do not set isEdit.
            R.id.llItem1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                val cb = binding?.checkBox1?.isChecked ?: false
                binding?.checkBox1?.isChecked = (!cb)
                if (!cb) {
                    binding?.layout1?.visibility = View.GONE
                } else {
                    binding?.layout1?.visibility = View.VISIBLE
                }
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                val cb = binding?.checkBox2?.isChecked ?: false
                binding?.checkBox2?.isChecked = (!cb)
                if (!cb) {
                    binding?.layout2?.visibility = View.GONE
                } else {
                    binding?.layout2?.visibility = View.VISIBLE
                }
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                val cb = binding?.checkBox3?.isChecked ?: false
                binding?.checkBox3?.isChecked = (!cb)
                if (!cb) {
                    binding?.layout3?.visibility = View.GONE
                } else {
                    binding?.layout3?.visibility = View.VISIBLE
                }
            }
            // Points the shared duration picker at this slot's label before showing it.
            R.id.llItemTime1 -> {
                tvSpinner = binding?.tvSpinner1;
                pvNoLinkOptions?.show()
            }
            R.id.llItemTime2 -> {
                tvSpinner = binding?.tvSpinner2;
                pvNoLinkOptions?.show()
            }
            R.id.llItemTime3 -> {
                tvSpinner = binding?.tvSpinner3;
                pvNoLinkOptions?.show()
            }
        }
    }


    /**
     * For each slot, the time is the label with the colon and "--" removed, so "07:30" becomes
     * "0730" and "--" becomes empty; the date is the hidden code list, such as "1,3,5". Complete
     * slots are appended and fully empty slots are skipped. A half-filled slot shows a toast and
     * aborts the whole save before any request is made.
     */
    fun submit() {
        arrayList = ArrayList<ClockBean>();
        abean1 = ClockBean();
        abean1!!.time = binding?.bjnz1Tv?.text.toString().replace(":", "").replace("--","");
        abean1!!.date = binding?.week1Tv?.text.toString();
        abean1!!.isEnable = binding?.checkBox1?.isChecked ?: false;
        abean1!!.duration = duration1;
        if (abean1!!.time!!.length > 0 && abean1!!.date!!.length > 0) {
            arrayList!!.add(abean1!!);
        } else if (abean1!!.time!!.length == 0 && abean1!!.date!!.length > 0) {
            ToastUtils.showShort("请选择上学1的时间");
            return;
        } else if (abean1!!.time!!.length > 0 && abean1!!.date!!.length == 0) {
            ToastUtils.showShort("请选择上学1的重复周期");
            return;
        }
        abean2 = ClockBean();
        abean2!!.time = binding?.bjnz2Tv?.text.toString().replace(":", "").replace("--","");
        abean2!!.date = binding?.week2Tv?.text.toString();
        abean2!!.isEnable = binding?.checkBox2?.isChecked ?: false;
        abean2!!.duration = duration2;

        if (abean2!!.time!!.length > 0 && abean2!!.date!!.length > 0) {
            arrayList!!.add(abean2!!);
        } else if (abean2!!.time!!.length == 0 && abean2!!.date!!.length > 0) {
            ToastUtils.showShort("请选择上学2的时间");
            return;
        } else if (abean2!!.time!!.length > 0 && abean2!!.date!!.length == 0) {
            ToastUtils.showShort("请选择上学2的重复周期");
            return;
        }
        abean3 = ClockBean();
        abean3!!.time = binding?.bjnz3Tv?.text.toString().replace(":", "").replace("--","");
        abean3!!.date = binding?.week3Tv?.text.toString();
        abean3!!.isEnable = binding?.checkBox3?.isChecked ?: false;
        abean3!!.duration = duration3;
        if (abean3!!.time!!.length > 0 && abean3!!.date!!.length > 0) {
            arrayList!!.add(abean3!!);
        } else if (abean3!!.time!!.length == 0 && abean3!!.date!!.length > 0) {
            ToastUtils.showShort("请选择上学3的时间");
            return;
        } else if (abean3!!.time!!.length > 0 && abean3!!.date!!.length == 0) {
            ToastUtils.showShort("请选择上学3的重复周期");
            return;
        }
        // The JSON round trip turns the bean list into a JsonArray. serializeNulls keeps keys for
        // null fields.
        val gson = GsonBuilder().serializeNulls().create();

        val jsonObj = gson.toJson(arrayList);
        val jsonObj1: JsonArray =
            Gson().fromJson(jsonObj, object : TypeToken<JsonArray>() {}.type)
        val dev: JsonObject = HomePageTabAction.devModel()
        val para = JsonObject()
        para.addProperty("deviceId", "${dev.get("id")?.asString ?: ""}")
        // Keys go by position in the filled list, not by slot number. If slot 1 is empty and slots
        // 2 and 3 are filled, slot 2 is sent as noonReminder, slot 3 as afternoonReminder, and
        // otherReminder is left out. With no filled slots, only deviceId is sent.
        if (jsonObj1.size() >= 1) {
            para.add("noonReminder", jsonObj1.get(0).asJsonObject ?: JsonObject())
        }
        if (jsonObj1.size() >= 2) {
            para.add("afternoonReminder", jsonObj1.get(1).asJsonObject ?: JsonObject())
        }
        if (jsonObj1.size() >= 3) {
            para.add("otherReminder", jsonObj1.get(2).asJsonObject ?: JsonObject())
        }
        // The submit listener receives para wrapped in a Ref, along with this activity and its
        // lifecycle; handling of the response is up to it.
        RemindAction.setGoToSchoolReminder(
            para,
            GoToSchoolAutomaticTrackingSubmitListener(Ref.ObjectRef<JsonObject>().apply { element = para }, this, lifecycle).onStartLoad(
                this, true, true
            )
        )
    }

    /**
     * Duration currently selected in the duration picker, in milliseconds. It starts at 10 minutes
     * (600000) and is shared by all three slots, so it keeps the last wheel value between
     * openings.
     */
    var time = (1000 * 60 * 10).toLong()
    /**
     * v is the repeat row that was tapped. Its id decides which hidden code list preloads the
     * boxes and which labels the confirm writes. The dialog is not cancelable, so it closes only
     * through cancel, which changes nothing, or through confirm.
     */
    private fun dialogWeek(v: View?) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_week_list, null)
        val ImgClose = dialogView.findViewById<View>(R.id.cancel_img) as TextView
        val TvConfirm = dialogView.findViewById<View>(R.id.confirm_tv) as TextView
        val cbox_week1 = dialogView.findViewById<View>(R.id.cbox_week1) as CheckBox
        val cbox_week2 = dialogView.findViewById<View>(R.id.cbox_week2) as CheckBox
        val cbox_week3 = dialogView.findViewById<View>(R.id.cbox_week3) as CheckBox
        val cbox_week4 = dialogView.findViewById<View>(R.id.cbox_week4) as CheckBox
        val cbox_week5 = dialogView.findViewById<View>(R.id.cbox_week5) as CheckBox
        val cbox_week6 = dialogView.findViewById<View>(R.id.cbox_week6) as CheckBox
        val cbox_week7 = dialogView.findViewById<View>(R.id.cbox_week7) as CheckBox
        builder.setView(dialogView)
        builder.setCancelable(false)
        val alertDialog = builder.show()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        var timeDate = ""
        if (binding?.llRepeat1?.id == v?.id) {
            timeDate = binding?.week1Tv?.text.toString()
        } else if (binding?.llRepeat2?.id == v?.id) {
            timeDate = binding?.week2Tv?.text.toString()
        } else if (binding?.llRepeat3?.id == v?.id) {
            timeDate = binding?.week3Tv?.text.toString()
        }
        // A stored "1,3" checks the 周一 and 周三 boxes; items outside "1".."7" are ignored.
        if (timeDate.length > 0) {
            val arrayListDate: Array<String> = timeDate.split(",").toTypedArray()
            for (item in arrayListDate) {
                when (item) {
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
        ImgClose.setOnClickListener { alertDialog.dismiss() }
        TvConfirm.setOnClickListener {
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked
            // Labels and codes are collected in 周一-to-周日 order regardless of tap order, and the
            // exact-string matches below rely on that order.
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
            Log.i("ztztzt", sbf.toString())
            when (v?.id) {
                R.id.ll_repeat1 -> {
                    // Exactly 周一 to 周五 shows "周一至周五", all seven days show "每天", and anything else
                    // shows the joined labels. Confirming with no boxes checked leaves both texts
                    // empty, so submit skips the slot or, if a time is set, rejects it.
                    when (sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding?.bjnz1WeekTv?.text = "周一至周五"

                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding?.bjnz1WeekTv?.text = "每天"
                        }
                        else -> {
                            binding?.bjnz1WeekTv?.text = sbf.toString()
                        }

                    }
                    // Each JsonArray element prints with quotes, so the join gives "\"1\",\"3\"".
                    // Stripping the quotes leaves "1,3", the form that submit sends and dialogWeek
                    // parses.
                    binding?.week1Tv?.text = TextUtils.join(",", positionWeek)
                        .replace("\"", "")
                }
                R.id.ll_repeat2 -> {
                    when (sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding?.bjnz2WeekTv?.text = "周一至周五"

                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding?.bjnz2WeekTv?.text = "每天"
                        }
                        else -> {
                            binding?.bjnz2WeekTv?.text = sbf.toString()
                        }

                    }
                    binding?.week2Tv?.text = TextUtils.join(",", positionWeek)
                        .replace("\"", "")
                }
                R.id.ll_repeat3 -> {
                    when (sbf.toString()) {
                        "周一周二周三周四周五" -> {
                            binding?.bjnz3WeekTv?.text = "周一至周五"

                        }
                        "周一周二周三周四周五周六周日" -> {
                            binding?.bjnz3WeekTv?.text = "每天"
                        }
                        else -> {
                            binding?.bjnz3WeekTv?.text = sbf.toString()
                        }

                    }
                    binding?.week3Tv?.text = TextUtils.join(",", positionWeek)
                        .replace("\"", "")

                }
            }
            alertDialog.dismiss()
        }
    }


    /**
     * Builds one picker for all three time rows, showing only the hour and minute wheels, with a
     * range from 1970-01-01 to now. The callback's v is the view passed to show, which routes the
     * result to its slot.
     */
    private fun initStartTimePicker() {
//Pickerview时间的进行初始化
        var selectedDate = Calendar.getInstance();
        var startDate = Calendar.getInstance();
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01");
        } catch (e: ParseException) {
            e.printStackTrace();
        }
        var endDate = Calendar.getInstance();
        //设置PickerView监听器以及样式设置
        val builder = TimePickerBuilder(this) { date, v ->
            val time = DateTimeHelper.formatToString(date, "HH:mm")
            when (v?.id) {
                R.id.ll_time1 -> {
                    // Only a five-character result is treated as HH:mm, and its hour is passed to
                    // TimeUtil.getTodayFlag; otherwise the flag label is cleared. The time label
                    // takes the formatted string in either case.
                    if (time.length == 5) {
                        binding?.tvTime1?.setText(TimeUtil.getTodayFlag(time.split(":")[0].toInt()));
                    } else {
                        binding?.tvTime1?.text = ""
                    }
                    binding?.bjnz1Tv?.setText(time)
                }
                R.id.ll_time2 -> {
                    if (time.length == 5) {
                        binding?.tvTime2?.setText(TimeUtil.getTodayFlag(time.split(":")[0].toInt()));
                    } else {
                        binding?.tvTime2?.text = ""
                    }
                    binding?.bjnz2Tv?.text = time
                }
                R.id.ll_time3 -> {
                    if (time.length == 5) {
                        binding?.tvTime3?.setText(TimeUtil.getTodayFlag(time.split(":")[0].toInt()));
                    } else {
                        binding?.tvTime3?.text = ""
                    }
                    binding?.bjnz3Tv?.text = time
                }
            }
        }
        mStartDatePickerView = builder.setDecorView(findViewById<View>(R.id.rl_rootview) as RelativeLayout)
            .setType(booleanArrayOf(false, false, false, true, true, false)) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setLabel("", "", "", "", "", "") //默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间的label，默认显示三个
            .setCancelText("取消") //取消按钮文字
            .setCancelColor(resources.getColor(R.color.text_tips_color)) //取消按钮文字颜色
            .setSubmitText("确定") //确认按钮文字
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color)) //确定按钮文字颜色
            .setContentTextSize(16) //滚轮文字大小
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color)) //设置选中项文字颜色
            .setLineSpacingMultiplier(2f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color)) //设置分割线的颜色
            .setRangDate(startDate, endDate) //设置起始时间
            .setDate(selectedDate) //设置默认选中的时间
            .build()
    }

    /**
     * deviceId is the device model's "id", or an empty string when that key is absent. The
     * listener receives the binding, this activity, the device model and the lifecycle, and fills
     * the views from the reply. Nothing is sent when the binding is null.
     */
    fun request() {
        val dev: JsonObject = HomePageTabAction.devModel()
        val binding: ActivityGoToSchoolAutomaticTrackingBinding = getBinding() ?: return
        val paramet = JsonObject()
        paramet.addProperty("deviceId", "${dev.get("id")?.asString ?: ""}")
        RemindAction.listGoToSchoolReminder(
            paramet,
            GoToSchoolAutomaticTrackingRequestListener(
                binding,
                this@GoToSchoolAutomaticTrackingActivity,
                dev,
                lifecycle
            ).onStartLoad(this@GoToSchoolAutomaticTrackingActivity, true)
        )
    }

    /**
     * The custom layout supplies the confirm and cancel buttons. The select-change listener keeps
     * time in sync as hour index × 3600000 plus minute index × 60000, so wheels at 1 and 15 give
     * 4500000 ms, or 75 minutes. The options-selected callback only logs.
     */
    private fun initNoLinkOptionsPicker() {
        getBinding() ?: return
        pvNoLinkOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
            Log.i("zt1111", options1.toString())

        }.setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
            val tvSubmit = v.findViewById<View>(R.id.tv_finish) as TextView
            val ivCancel = v.findViewById<View>(R.id.iv_cancel) as TextView
            tvSubmit.setOnClickListener(View.OnClickListener {
                // Below 10 minutes the confirm is refused and the picker stays open. Above 30
                // minutes a power warning is shown, but the value is still applied.
                if (time < 1000 * 60 * 10) {
                    ToastUtils.showShort("最短持续追踪时间为10分钟")
                    return@OnClickListener
                }
                if (time > 1000 * 60 * 30) {
                    val alert = MyAlertDialog(this)
                    alert.showTip(
                        "耗电提示",
                        "请注意，您设置的跟踪时间越长，设备的待机时间将越短。",
                        ""
                    )
                }
                // For 4500000 ms the label shows "75分钟" and 75 is stored for the slot whose label
                // id matches tvSpinner. An id matching none of the three only updates the label.
                tvSpinner?.setText((time / 1000 / 60).toString() + "分钟")
                pvNoLinkOptions?.dismiss()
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
            })
            ivCancel.setOnClickListener { pvNoLinkOptions?.dismiss() }
        }.setOptionsSelectChangeListener { options1, options2, options3 ->
            time =
                options1.toLong() * 1000 * 60 * 60 + options2.toLong() * 1000 * 60
        }.setOutSideCancelable(false)
            .build<String>()

        // The hour wheel runs 0..7 and the minute wheel 0..59, so the longest duration is 7 h 59
        // min, or 479 minutes. The preselection (0, 10) matches the 10-minute starting value of
        // time.
        val list60Seconds = ArrayList<String>()
        for (i in 0..59) {
            list60Seconds.add(i.toString() + "分")
        }
        val list8Seconds = ArrayList<String>()
        for (i in 0..7) {
            list8Seconds.add(i.toString() + "时")
        }
        pvNoLinkOptions?.setNPicker(list8Seconds, list60Seconds, null)
        pvNoLinkOptions?.setSelectOptions(0, 10, 0)
        pvNoLinkOptions?.setKeyBackCancelable(false)
    }

    /**
     * Per-slot tracking duration in minutes, sent as ClockBean.duration. The default of 10 equals
     * the smallest value the duration picker accepts.
     */
    var duration1 = 10
    var duration2 = 10
    var duration3 = 10
}
