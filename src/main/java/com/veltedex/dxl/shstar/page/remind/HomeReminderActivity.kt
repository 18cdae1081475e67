/*
 * Implements a screen for home-arrival reminders: a home location shown on a map, three reminder
 * times sharing one weekly repeat pattern, and SMS, phone and app notification switches. initView
 * wires clicks, sets up the map and loads data with request, which also runs again on every
 * successful save. Every edit (times, repeat days, switches, location pick or delete) ends in
 * requestSave. requestSave rebuilds the whole payload from what the views currently show, so the
 * views act as the single source of state between the server and the user. The location picker
 * returns through the registerForActivityResult launcher, and time picks return through the shared
 * TimePickerView built in initStartTimePicker.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.baidu.mapapi.map.MapStatus
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RemindAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityHomeReminderBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.my.bean.ClockBean
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * 到家提醒
 */
class HomeReminderActivity : BaseActivity<ActivityHomeReminderBinding>(), View.OnClickListener {

    /**
     * Rebuilt from scratch on each requestSave call; holds the ClockBeans in the order they passed
     * validation.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    /**
     * Hold the beans for the three reminder rows; each requestSave call replaces them before
     * reading them.
     */
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    /**
     * Set from the server in request and on each switch tap; requestSave sends the checkbox states
     * directly, not these fields.
     */
    var isApp = false
    var isPhone = false
    var isSms = false
    private lateinit var bmapManager: IMapManager
    /**
     * Home coordinates; 0.0 means no home is set. request treats any value at or below zero in
     * either one as unset.
     */
    var lng: Double = 0.0
    var lat: Double = 0.0
    var isEdit: Boolean = false


    override fun getContentLayoutId(): Int {
        return R.layout.activity_home_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. It is also handed to MyAlert for the SMS and phone items, so results
     * from that flow land here too.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Only result code 1002 is acted on. Missing extras fall back to 0.0, which the next
            // request would show as "no home set".
            if (it.resultCode === 1002) {
                lat = it.data?.getDoubleExtra("lat", 0.0) ?: 0.0
                lng = it.data?.getDoubleExtra("lng", 0.0) ?: 0.0
                // The activity may have no binding by the time the result arrives; in that case
                // the coordinates are kept but nothing is saved.
                binding ?: return@registerForActivityResult
                // Enabling the first reminder before saving means a newly chosen home is sent with
                // reminder 1 switched on.
                binding!!.checkBox1.isChecked = true
                requestSave(lat, lng)
            }
        }

    /**
     * Each branch below changes view state first and then calls requestSave where needed, because
     * requestSave reads the views rather than fields. When MyAlert.showMemberLevelIdentifier
     * returns true, the click is dropped with no change.
     */
    override fun onClick(v: View?) {
        binding ?: return
        when (v?.id) {
            R.id.ll_time1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isEdit = true
                // show() is given the clicked row, and the picker callback in initStartTimePicker
                // switches on that view's id to know which row to fill. This relies on
                // initStartTimePicker having already built the picker.
                mStartDatePickerView!!.show(binding!!.llTime1)
                val selectedDate = Calendar.getInstance()
                val hour = binding?.bjnz1Tv?.text?.toString() ?: ""
                if (hour.indexOf(":") >= 0) {
                    val timeDate = hour.split(":")
                    // Kotlin indexing maps to Calendar.set(year, month, date, hourOfDay, minute),
                    // so "08:30" splits to hour 8 and minute 30. This preselects the shown time in
                    // the picker, which only has hour and minute columns.
                    selectedDate[0, 0, 0, timeDate[0].toInt()] = timeDate[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_time2 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isEdit = true
                mStartDatePickerView!!.show(binding!!.llTime2)
                val selectedDate = Calendar.getInstance()
                val hour = binding?.bjnz2Tv?.text?.toString() ?: ""
                if (hour.indexOf(":") >= 0) {
                    val timeDate = hour.split(":")
                    selectedDate[0, 0, 0, timeDate[0].toInt()] = timeDate[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_time3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isEdit = true
                mStartDatePickerView!!.show(binding!!.llTime3)
                val selectedDate = Calendar.getInstance()
                val hour = binding?.bjnz3Tv?.text?.toString() ?: ""
                if (hour.indexOf(":") >= 0) {
                    val timeDate = hour.split(":")
                    selectedDate[0, 0, 0, timeDate[0].toInt()] = timeDate[1].toInt()
                }
                mStartDatePickerView?.setDate(selectedDate)
            }

            // Both entries open the map picker. Its answer comes back through the launcher above
            // with result code 1002.
            R.id.llEdit,
            R.id.llConfirm -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                val intent = Intent(
                    this,
                    AlertMapsReminderLeavingHomeActivity::class.java
                )
                // Only editing passes the current coordinates and the isModify flag; the
                // first-time confirm starts without them.
                if (v?.id == R.id.llEdit) {
                    intent.putExtra("isModify", true)
                    intent.putExtra("lat", lat)
                    intent.putExtra("lng", lng)
                }
                intent.putExtra("type", 0)
                registerForActivityResult.launch(
                    intent
                )
            }
            // Deleting saves coordinates of 0.0. The follow-up request then shows the "set home
            // first" layout, because both values are not above zero.
            R.id.llDel -> {
                val alert = MyAlertDialog(this)
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        super.onConfirm()
                        lat = 0.0
                        lng = 0.0
                        requestSave(lat, lng)
                    }
                }
                alert.showDel(
                    "删除地址提示",
                    "删除地址后，您将收不到到家提醒通知。确定要删除该地址吗？",
                    "确定",
                    "取消"
                )
            }

            // The three power branches share one pattern: flip the checkbox, restyle its row, and
            // save. The flip must come first because requestSave sends the checkbox state.
            R.id.flPowerCheckBox1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                // A checked row gets #333333 text and its layoutItem hidden; an unchecked row gets
                // #D0D0D0 and its layoutItem shown. request applies the same pairing.
                binding!!.checkBox1.isChecked = !binding!!.checkBox1.isChecked
                if (binding!!.checkBox1.isChecked) {
                    binding!!.tvText1.setTextColor(Color.parseColor("#333333"))
                    binding!!.layoutItem1.visibility = View.GONE
                } else {
                    binding!!.tvText1.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.layoutItem1.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            R.id.flPowerCheckBox2 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                binding!!.checkBox2.isChecked = !binding!!.checkBox2.isChecked
                if (binding!!.checkBox2.isChecked) {
                    binding!!.tvText2.setTextColor(Color.parseColor("#333333"))
                    binding!!.layoutItem2.visibility = View.GONE
                } else {
                    binding!!.tvText2.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.layoutItem2.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            R.id.flPowerCheckBox3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                binding!!.checkBox3.isChecked = !binding!!.checkBox3.isChecked
                if (binding!!.checkBox3.isChecked) {
                    binding!!.tvText3.setTextColor(Color.parseColor("#333333"))
                    binding!!.layoutItem3.visibility = View.GONE
                } else {
                    binding!!.tvText3.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.layoutItem3.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            // Only one repeat row exists; dialogWeek writes the chosen days into week1Tv, which
            // all three reminders share.
            R.id.ll_repeat1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isEdit = true
                dialogWeek(binding!!.llRepeat1)
            }
            // The SMS and phone items pass the current checked state, an item number and the
            // launcher to MyAlert; the app item below uses the plain overload.
            R.id.llItem1 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding!!.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                // The toggled state goes straight into the save payload; isSms only mirrors it.
                binding!!.cbSms1.setChecked(!binding!!.cbSms1.isChecked)
                isSms = binding!!.cbSms1.isChecked
                requestSave(lat, lng)
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding!!.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                binding!!.cbPhone1.setChecked(!binding!!.cbPhone1.isChecked)
                isPhone = binding!!.cbPhone1.isChecked
                requestSave(lat, lng)
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                binding!!.cbApp1.setChecked(!binding!!.cbApp1.isChecked)
                isApp = binding!!.cbApp1.isChecked
                requestSave(lat, lng)
            }
        }
    }

    /**
     * Default reminder duration. request overwrites it with each reminder's duration in turn, so
     * it ends as the third entry's value and is then sent for all three reminders.
     */
    var duration1: Int = 5
    /**
     * Order matters here: listeners and the map are set up before the first request. The picker is
     * built last, but it exists before any user tap can reach onClick.
     */
    fun initView() {
        binding ?: return
        binding!!.header?.navTitleTv?.text = intent.getStringExtra("title")
        binding!!.header!!.navBackBtn.setOnClickListener { finish() }

        // Every listed view goes to onClick. llItem is included although onClick has no branch for
        // its id, so taps on it do nothing there.
        val btns = arrayOf(
            binding!!.llConfirm,
            binding!!.llItem,
            binding!!.llDel,
            binding!!.llEdit,
            binding!!.llItem1,

            binding!!.llItem2,
            binding!!.llItem3,
            binding!!.llTime1,
            binding!!.llTime2,
            binding!!.llTime3,
            binding!!.llRepeat1,
            binding!!.flPowerCheckBox1,
            binding!!.flPowerCheckBox2,
            binding!!.flPowerCheckBox3
        )
        for (btn in btns) {
            btn.setOnClickListener(this)
        }

        bmapManager = MapManagerFactory.getMapManager(false)
        // A map fragment already attached under mapFlDialog, for example after the activity is
        // recreated, is reused instead of adding a second one.
        var mapFragment = supportFragmentManager.findFragmentById(R.id.mapFlDialog)
        if (mapFragment == null) {
            mapFragment = bmapManager.getMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.mapFlDialog, mapFragment)
                .commit()
        }
        bmapManager.init(this, mapFragment)
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapStatusChange(status: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(status: MapStatus?) {
            }

            override fun onMapClick(lat: Double?, lng: Double?) {
            }

            override fun onMarkerClick(model: MapClickModel?) {
            }

            override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {
            }

            // The list is requested again once the map is ready, so the marker and camera move
            // happen on a loaded map. This is in addition to request(true) below.
            override fun onMapLoaded() {
                request(false)
            }
        })
        // First load passes true to onStartLoad; the reloads after the map loads or after a save
        // pass false.
        request(true)
        requestDevice()
        initStartTimePicker()
    }

    /**
     * Fills the SMS and phone balance texts for the current device; errors are ignored and the old
     * texts stay.
     */
    private fun requestDevice() {
        binding ?: return
        val dev = HomePageTabAction.devModel()
        val jsonObject = JsonObject()
        // A device model with no "id" sends an empty deviceId rather than skipping the call.
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
        DevModelRepository.requestDevice(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A missing body or balance field shows "0" instead of leaving the previous
                    // text.
                    var jsonObject = responseData.getmObject() ?: JsonObject()
                    binding!!.tvSms.setText(jsonObject["smsBalance"]?.asString ?: "0")
                    binding!!.tvPhone.setText(jsonObject["phoneBalance"]?.asString ?: "0")
                }
            }.onStartLoad(this, false)
        )
    }

    /**
     * Loads the saved reminder settings and redraws the whole screen from them: location block,
     * map marker, notification switches and the three reminder rows. Missing reminders are
     * replaced by defaults so that all three rows are always filled.
     */
    fun request(isShow: Boolean) {
        val dev = HomePageTabAction.devModel()
        binding ?: return
        val json = JsonObject()
        json.addProperty("deviceId", dev.get("id")?.asString ?: "")
        RemindAction.listArrivalHomeReminder(json, object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject() ?: JsonObject()

                // The payload sits under "data"; any missing level falls back to an empty object,
                // so the lookups below yield defaults instead of throwing.
                val obj = data.getAsJsonObject("data") ?: JsonObject()
                var noonReminder = obj.getAsJsonObject("noonReminder") ?: JsonObject()
                var afternoonReminder = obj.getAsJsonObject("afternoonReminder") ?: JsonObject()
                var otherReminder = obj.getAsJsonObject("otherReminder") ?: JsonObject()
                // These overwrite the fields that later saves send, so a save right after loading
                // keeps the server's coordinates.
                lat = obj["lat"]?.asDouble ?: 0.0
                lng = obj["lng"]?.asDouble ?: 0.0
                binding!!.cvMap.visibility = View.GONE
                isSms = obj["sms"]?.asBoolean ?: false
                isPhone = obj["phone"]?.asBoolean ?: false
                isApp = obj["app"]?.asBoolean ?: false
                // Unset home: the map and item block are hidden and the confirm button invites
                // setting a location. All three notification boxes are cleared whatever the server
                // sent.
                if (lat <= 0 || lng <= 0) {
                    binding!!.cvMap.visibility = View.GONE
                    binding!!.llItem.visibility = View.GONE
                    binding!!.llConfirm.visibility = View.VISIBLE
                    binding!!.tvTitle.setText("请先设置家的位置")
                    binding!!.layout1.visibility = View.VISIBLE
                    binding!!.cbSms1.isChecked = false
                    binding!!.cbPhone1.isChecked = false
                    binding!!.cbApp1.isChecked = false
                } else {
                    // With a home set, the notification boxes follow the server flags, and the
                    // title is refined once the reverse geocode answers.
                    binding!!.cbSms1.isChecked = isSms
                    binding!!.cbPhone1.isChecked = isPhone
                    binding!!.cbApp1.isChecked = isApp
                    binding!!.llItem.visibility = View.VISIBLE
                    binding!!.cvMap.visibility = View.VISIBLE
                    binding!!.llConfirm.visibility = View.GONE
                    binding!!.tvTitle.setText("家庭位置")
                    binding!!.layout1.visibility = View.GONE
                    MapManagerFactory.requestLocation(
                        false,
                        this@HomeReminderActivity,
                        lat,
                        lng,
                        object : GeoCoderResultListener {
                            override fun onAddress(lng: Double, lat: Double, address: String) {
                                // An empty address leaves the plain title, so the colon is never
                                // shown without text after it.
                                if (address.length > 0) {
                                    binding!!.tvTitle.setText("家庭位置：$address")
                                } else {
                                    binding!!.tvTitle.setText("家庭位置")
                                }
                            }
                        })
                    // Clearing first keeps exactly one home marker on the map across repeated
                    // loads; the camera then centers on it at zoom 20.
                    bmapManager.clearAllOverlay()
                    val markerList = ArrayList<MarkerData>()
                    val bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.sh_djtx_map_jia
                    )

                    markerList.add(
                        MarkerData.build()
                            .showInfoWindow(false)
                            .lat(lat)
                            .lng(lng)
                            .icon(bitmap)
                            .type(MyMapUtils.MarkerType.NODE)
                    )
                    bmapManager.addMarkers(markerList, 1, null)
                    bmapManager.moveTo(lat, lng, 20f, false)

                    // These checkbox states are the ones from before this response, because the
                    // reminder loop further down is what sets them.
                    if (!binding!!.checkBox1.isChecked && !binding!!.checkBox2.isChecked && !binding!!.checkBox3.isChecked) {
                        binding!!.tvText4.setTextColor(Color.parseColor("#D0D0D0"))
                        binding!!.layoutItem4.visibility = View.VISIBLE
                    } else {
                        binding!!.tvText4.setTextColor(Color.parseColor("#333333"))
                        binding!!.layoutItem4.visibility = View.GONE
                    }
                }

                // Always holds three entries in order: noon, afternoon, other. An empty or absent
                // reminder becomes a disabled default for weekdays 1–5 at 0800, 1400 or 1900 with
                // duration "5".
                var timeArr = JsonArray()
                if (noonReminder.size() > 0) {
                    timeArr.add(noonReminder)
                } else {
                    var noonReminder = JsonObject()
                    noonReminder.addProperty("date", "1,2,3,4,5");
                    noonReminder.addProperty("time", "0800");
                    noonReminder.addProperty("duration", "5");
                    noonReminder.addProperty("enable", false);
                    timeArr.add(noonReminder)
                }
                if (afternoonReminder.size() > 0) {
                    timeArr.add(afternoonReminder)
                } else {
                    var afternoonReminder = JsonObject()
                    afternoonReminder.addProperty("date", "1,2,3,4,5");
                    afternoonReminder.addProperty("time", "1400");
                    afternoonReminder.addProperty("duration", "5");
                    afternoonReminder.addProperty("enable", false);
                    timeArr.add(afternoonReminder)
                }

                if (otherReminder.size() > 0) {
                    timeArr.add(otherReminder)
                } else {
                    var otherReminder = JsonObject()
                    otherReminder.addProperty("date", "1,2,3,4,5");
                    otherReminder.addProperty("time", "1900");
                    otherReminder.addProperty("duration", "5");
                    otherReminder.addProperty("enable", false);
                    timeArr.add(otherReminder)
                }

                // With a home set, all three rows are first painted unchecked; the loop then
                // restyles only the enabled ones. Without a home, all rows are styled as checked
                // but the checkboxes are cleared at the end.
                if (lat > 0 && lng > 0) {
                    binding!!.tvText1.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.tvText2.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.tvText3.setTextColor(Color.parseColor("#D0D0D0"))
                    binding!!.layoutItem1.visibility = View.VISIBLE
                    binding!!.layoutItem2.visibility = View.VISIBLE
                    binding!!.layoutItem3.visibility = View.VISIBLE
                } else {
                    binding!!.tvText1.setTextColor(Color.parseColor("#333333"))
                    binding!!.tvText2.setTextColor(Color.parseColor("#333333"))
                    binding!!.tvText3.setTextColor(Color.parseColor("#333333"))
                    binding!!.layoutItem1.visibility = View.GONE
                    binding!!.layoutItem2.visibility = View.GONE
                    binding!!.layoutItem3.visibility = View.GONE
                }

                // position is 1-based after the increment, so 1, 2 and 3 select the first, second
                // and third row views.
                var position = 0
                for (items in timeArr) {
                    position++
                    val item = items?.asJsonObject ?: JsonObject()
                    // "date" is a comma list of day digits 1–7. For example, "1,3,5" builds
                    // "周一周三周五"; unknown tokens are skipped.
                    var week = item["date"]?.asString ?: ""
                    var time = item["time"]?.asString ?: ""
                    val timeDate = week.split(",")
                    // Reuses the shared sbf field, which dialogWeek also rebuilds on confirm.
                    sbf = StringBuffer()
                    for (date in timeDate) {
                        when (date) {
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
                    // A four-character time such as "1400" becomes "14:00". Other lengths are kept
                    // as they are and, with no length of 5, give an empty day flag below.
                    if (time.length == 4) {
                        val timeStr = time.substring(0, 2)
                        val timeStr1 = time.substring(2, 4)
                        time = "$timeStr:$timeStr1"
                    }

                    // Exactly Monday to Friday in order shows the weekday label, and all seven
                    // days show the every-day label; any other set shows the joined day names.
                    if ("周一周二周三周四周五" == sbf.toString()) {
                        binding!!.bjnz1WeekTv.setText("周一至周五")
                    } else if ("周一周二周三周四周五周六周日" == sbf.toString()) {
                        binding!!.bjnz1WeekTv.setText("每天")
                    } else {
                        binding!!.bjnz1WeekTv.setText(sbf.toString())
                    }
                    // Every entry writes the same week views, so after the loop they show the
                    // third reminder's days; requestSave later sends these for all three.
                    binding!!.week1Tv.setText(week)
                    // A missing duration falls back to 5.
                    duration1 = item["duration"]?.asInt ?: 5
                    when (position) {
                        1 ->
                        {
                            // Only an "HH:mm" string is passed on. For "08:00",
                            // TimeUtil.getTodayFlag receives 8.
                            if(time.length == 5){
                                val timeDate = time.split(":")
                                binding!!.tvTime1.setText(TimeUtil.getTodayFlag(timeDate[0].toInt())) }else{
                                binding!!.tvTime1.setText("")
                            }
                            binding!!.bjnz1Tv.setText(time)
                            val enable = item["enable"]?.asBoolean ?: false
                            // The enabled flag from the server sets the checkbox without calling
                            // requestSave, because only onClick saves.
                            binding!!.checkBox1.isChecked = enable
                            if (binding!!.checkBox1.isChecked) {
                                binding!!.tvText1.setTextColor(Color.parseColor("#333333"))
                                binding!!.layoutItem1.visibility = View.GONE
                            }
                        }
                        2 -> {
                            if(time.length == 5){
                                val timeDate = time.split(":")
                                binding!!.tvTime2.setText(TimeUtil.getTodayFlag(timeDate[0].toInt()))
                            }else{
                                binding!!.tvTime2.setText("")
                            }

                            binding!!.bjnz2Tv.setText(time)
                            val enable = item["enable"]?.asBoolean ?: false
                            binding!!.checkBox2.isChecked = enable
                            if (binding!!.checkBox2.isChecked) {
                                binding!!.tvText2.setTextColor(Color.parseColor("#333333"))
                                binding!!.layoutItem2.visibility = View.GONE
                            }
                        }
                        3 -> {
                            if(time.length == 5){
                                val timeDate = time.split(":")
                                binding!!.tvTime3.setText(TimeUtil.getTodayFlag(timeDate[0].toInt()))
                            }else{
                                binding!!.tvTime3.setText("")
                            }
                            binding!!.bjnz3Tv.setText(time)
                            val enable = item["enable"]?.asBoolean ?: false
                            binding!!.checkBox3.isChecked = enable
                            if (binding!!.checkBox3.isChecked) {
                                binding!!.tvText3.setTextColor(Color.parseColor("#333333"))
                                binding!!.layoutItem3.visibility = View.GONE
                            }
                        }
                    }
                }
                // layout2 appears only when a home is set and none of the three reminders is
                // enabled.
                binding!!.layout2.visibility = View.GONE
                if (lat > 0 && lng > 0) {
                    if (!binding!!.checkBox1.isChecked && !binding!!.checkBox2.isChecked && !binding!!.checkBox3.isChecked) {
                        binding!!.layout2.visibility = View.VISIBLE
                    }
                } else {
                    // Without a home, all reminders show as off no matter what the server
                    // returned.
                    binding!!.checkBox1.isChecked = false
                    binding!!.checkBox2.isChecked = false
                    binding!!.checkBox3.isChecked = false
                }
            }
        }.onStartLoad(this, isShow))
    }

    /**
     * Built once by initStartTimePicker and shared by the three time rows; onClick dereferences it
     * with !!.
     */
    private var mStartDatePickerView: TimePickerView? = null

    /**
     * Sends the complete reminder setup in one request, taking coordinates from the arguments and
     * everything else from the views. It may stop early with a toast when a time is empty. On
     * success it reloads through request and posts SchoolFragmentEvent.
     */
    fun requestSave(latitude: Double, longitude: Double) {
        binding ?: return
        arrayList = ArrayList()
        abean1 = ClockBean()
        // Colons and any "--" are stripped, so "08:30" becomes "0830" and "--" becomes empty,
        // which the checks below treat as no time chosen.
        abean1!!.time = binding!!.bjnz1Tv.text.toString().replace(":", "").replace("--", "")
        abean1!!.date = binding!!.week1Tv.text.toString()
        abean1!!.isEnable = binding!!.checkBox1?.isChecked ?: false
        abean1!!.duration = duration1
        // If both time and days are empty, the first bean is silently left out rather than
        // rejected.
        if (abean1!!.time!!.length > 0 && abean1!!.date!!.length > 0) {
            arrayList!!.add(abean1!!)
        } else if (abean1!!.time!!.length == 0 && abean1!!.date!!.length > 0) {
            ToastUtils.showShort("请选择上午到家")
            return
        }

        // The second and third beans copy the days from week1Tv as well; only their time and
        // enabled state come from their own rows.
        abean2 = ClockBean()
        abean2!!.time = binding!!.bjnz2Tv.text.toString().replace(":", "").replace("--", "")
        abean2!!.isEnable = binding!!.checkBox2?.isChecked ?: false
        abean2!!.date = binding!!.week1Tv.text.toString()
        abean2!!.duration = duration1
        // An empty second or third time always aborts the save with a toast, whatever the day
        // text.
        if (abean2!!.time!!.length > 0) {
            arrayList!!.add(abean2!!)
        } else if (abean2!!.time!!.length == 0) {
            ToastUtils.showShort("请选择下午到家")
            return
        }

        abean3 = ClockBean()
        abean3!!.time = binding!!.bjnz3Tv.text.toString().replace(":", "").replace("--", "")
        abean3!!.isEnable = binding!!.checkBox3?.isChecked ?: false
        abean3!!.date = binding!!.week1Tv.text.toString()
        abean3!!.duration = duration1
        if (abean3!!.time!!.length > 0) {
            arrayList!!.add(abean3!!)
        } else if (abean3!!.time!!.length == 0) {
            ToastUtils.showShort("请选择晚上到家")
            return
        }


        // Runs only after all three beans are built; an empty day text blocks the save even when
        // the times are valid.
        if (abean1!!.time!!.length > 0 && abean1!!.date!!.length == 0) {
            ToastUtils.showShort("请选择重复周期")
            return
        }

        // serializeNulls keeps null bean fields as explicit JSON nulls, and the round trip through
        // Gson turns the list into a JsonArray that can be attached to the request object.
        val gson = GsonBuilder().serializeNulls().create()
        val jsonArr: JsonArray =
            Gson().fromJson(gson.toJson(arrayList), object : TypeToken<JsonArray>() {}.type)
        val dev = HomePageTabAction.devModel()
        var jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
        jsonObject.addProperty("app", binding!!.cbApp1.isChecked)
        jsonObject.addProperty("phone", binding!!.cbPhone1.isChecked)
        jsonObject.addProperty("sms", binding!!.cbSms1.isChecked)
        jsonObject.addProperty("lat", latitude)
        jsonObject.addProperty("lng", longitude)
        // Keys are assigned by array position: index 0 goes to noonReminder, 1 to
        // afternoonReminder and 2 to otherReminder, whichever beans were added.
        if (jsonArr.size() >= 1) {
            val item = jsonArr[0].asJsonObject ?: JsonObject()

            jsonObject.add("noonReminder", item)
        }
        if (jsonArr.size() >= 2) {
            val item = jsonArr[1].asJsonObject ?: JsonObject()

            jsonObject.add("afternoonReminder", item)
        }
        if (jsonArr.size() >= 3) {
            val item = jsonArr[2].asJsonObject ?: JsonObject()

            jsonObject.add("otherReminder", item)
        }

        RemindAction.setArrivalHomeReminder(
            jsonObject, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    // The message "stop" triggers HomePageTabAction.timerStopCommandRevoke()
                    // instead of a toast.
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                // Reloading with request(false) redraws the screen from what the server now holds,
                // not from the local edits.
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    request(false)
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("设置成功")
                }
            }.onStartLoad(this, true)
        )
    }

    /**
     * Capture the dialog's day checkboxes on confirm; they are only written there.
     */
    private var cBoxWeek1 = false
    private var cBoxWeek2 = false
    private var cBoxWeek3 = false
    private var cBoxWeek4 = false
    private var cBoxWeek5 = false
    private var cBoxWeek6 = false
    private var cBoxWeek7 = false
    /**
     * Shared by request's label building and dialogWeek's confirm; each rebuilds it before use.
     */
    private var sbf = StringBuffer()
    /**
     * Day digits as JSON strings, in Monday-to-Sunday order, as last confirmed in dialogWeek.
     */
    private var positionWeek = JsonArray()

    /**
     * Shows the repeat-day dialog with its checkboxes preset from week1Tv. On confirm it rewrites
     * the label and digit views and then saves immediately.
     */
    private fun dialogWeek(v: View?) {

        binding ?: return
        // 初始化对话框
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_week_list, null)
        val cancel = view.findViewById<View>(R.id.cancel_img) as TextView
        val confirm = view.findViewById<View>(R.id.confirm_tv) as TextView
        val cbox_week1 = view.findViewById<View>(R.id.cbox_week1) as CheckBox
        val cbox_week2 = view.findViewById<View>(R.id.cbox_week2) as CheckBox
        val cbox_week3 = view.findViewById<View>(R.id.cbox_week3) as CheckBox
        val cbox_week4 = view.findViewById<View>(R.id.cbox_week4) as CheckBox
        val cbox_week5 = view.findViewById<View>(R.id.cbox_week5) as CheckBox
        val cbox_week6 = view.findViewById<View>(R.id.cbox_week6) as CheckBox
        val cbox_week7 = view.findViewById<View>(R.id.cbox_week7) as CheckBox
        builder.setView(view)
        builder.setCancelable(false)
        // The dialog cannot be dismissed from outside; it closes only through cancel or a valid
        // confirm.
        val alertDialog = builder.show()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        var dataStr = ""
        // Days are preset only when the dialog was opened from llRepeat1; otherwise every box
        // starts unchecked.
        if (binding!!.llRepeat1.id == v?.id) {
            dataStr = binding!!.week1Tv.text.toString()
        }
        // For "1,2,3,4,5", boxes 1 through 5 start checked; an empty text leaves all unchecked.
        if (dataStr.length > 0) {
            val timeDate = dataStr.split(",")
            var position = 0
            for (date in timeDate) {
                position++
                when (date) {
                    "1" -> {
                        cbox_week1.isChecked = true
                    }
                    "2" -> {
                        cbox_week2.isChecked = true
                    }
                    "3" -> {
                        cbox_week3.isChecked = true
                    }
                    "4" -> {
                        cbox_week4.isChecked = true
                    }
                    "5" -> {
                        cbox_week5.isChecked = true
                    }
                    "6" -> {
                        cbox_week6.isChecked = true
                    }
                    "7" -> {
                        cbox_week7.isChecked = true
                    }
                }
            }
        }
        // Cancel closes the dialog without changing the views or saving.
        cancel.setOnClickListener { alertDialog.dismiss() }
        confirm.setOnClickListener {
            cBoxWeek1 = cbox_week1.isChecked
            cBoxWeek2 = cbox_week2.isChecked
            cBoxWeek3 = cbox_week3.isChecked
            cBoxWeek4 = cbox_week4.isChecked
            cBoxWeek5 = cbox_week5.isChecked
            cBoxWeek6 = cbox_week6.isChecked
            cBoxWeek7 = cbox_week7.isChecked
            // Both builders are rebuilt from the checkboxes in fixed Monday-to-Sunday order, so
            // the label checks below see a canonical order.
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
            // With no day chosen, a toast is shown and the dialog stays open.
            if (sbf.toString().length == 0) {
                ToastUtils.showShort("请选择重复时间")
                return@setOnClickListener
            }
            // The views are written only for llRepeat1, but the save below runs in every case.
            if (v?.id == R.id.ll_repeat1) {
                if ("周一周二周三周四周五" == sbf.toString()) {
                    binding!!.bjnz1WeekTv.setText("周一至周五")
                } else if ("周一周二周三周四周五周六周日" == sbf.toString()) {
                    binding!!.bjnz1WeekTv.setText("每天")
                } else {
                    binding!!.bjnz1WeekTv.setText(sbf.toString())
                }
                // Each JsonPrimitive is joined with its quotes, giving "\"1\",\"3\"", so the
                // quotes are removed to store "1,3" in week1Tv.
                var str: String = TextUtils.join(",", positionWeek)
                binding!!.week1Tv.setText(str.replace("\"", ""))
            }
            // requestSave reads week1Tv, so it must run after the text is set above.
            requestSave(lat, lng)
            alertDialog.dismiss()
        }
    }

    /**
     * Builds the shared hour-and-minute picker. In its callback, v is the row passed to show() in
     * onClick, so each time row updates its own views and then saves.
     */
    private fun initStartTimePicker() {
        binding ?: return
        val selectedDate = Calendar.getInstance() //系统当前时间

        // The selectable range runs from 1970-01-01 to the current moment; if parsing fails,
        // startDate stays at the current time.
        val startDate = Calendar.getInstance()
        try {
            val sdf = "1970-01-01"
            startDate.time = DateTimeHelper.parseStringToDate(sdf)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val endDate = Calendar.getInstance()
        //时间选择器

        val pvTime = TimePickerBuilder(
            this
        ) { date: Date?, v: View? ->
            val id = v?.id
            when (id) {
                R.id.ll_time1 -> {
                    // Formatted as "HH:mm", for example "07:05"; the hour part feeds
                    // TimeUtil.getTodayFlag and the full string goes into the row's time text.
                    var timeStr = DateTimeHelper.formatToString(date, "HH:mm")
                    if(timeStr.length == 5){
                        val timeDate = timeStr.split(":")
                        binding!!.tvTime1.setText(TimeUtil.getTodayFlag(timeDate[0].toInt()))
                    }else{
                        binding!!.tvTime1.setText("")
                    }
                    binding!!.bjnz1Tv.setText(timeStr)
                    requestSave(lat, lng)
                }
                R.id.ll_time2 -> {
                    var timeStr = DateTimeHelper.formatToString(date, "HH:mm")
                    if(timeStr.length == 5){
                        val timeDate = timeStr.split(":")
                        binding!!.tvTime2.setText(TimeUtil.getTodayFlag(timeDate[0].toInt()))
                    }else{
                        binding!!.tvTime2.setText("")
                    }
                    binding!!.bjnz2Tv.setText(timeStr)
                    requestSave(lat, lng)
                }
                R.id.ll_time3 -> {
                    var timeStr = DateTimeHelper.formatToString(date, "HH:mm")
                    if(timeStr.length == 5){
                        val timeDate = timeStr.split(":")
                        binding!!.tvTime3.setText(TimeUtil.getTodayFlag(timeDate[0].toInt()))
                    }else{
                        binding!!.tvTime3.setText("")
                    }

                    binding!!.bjnz3Tv.setText(timeStr)
                    requestSave(lat, lng)
                }
            }
        }
            .setType(
                booleanArrayOf(
                    false,
                    false,
                    false,
                    true,
                    true,
                    false
                )
            )
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消") //取消按钮文字
            .setCancelColor(resources.getColor(R.color.text_tips_color)) //取消按钮文字颜色
            .setSubmitText("确定") //确认按钮文字
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color)) //确定按钮文字颜色
            .setContentTextSize(16)
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setDecorView(findViewById<RelativeLayout>(R.id.rl_rootview) as ViewGroup)
            .build()

        // Stored for onClick, which calls show() on it with the tapped row.
        mStartDatePickerView = pvTime
    }


}
