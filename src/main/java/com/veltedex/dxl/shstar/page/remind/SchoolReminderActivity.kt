/*
 * Shows and edits three arrival reminders for one saved location, plus switches for app, phone and
 * SMS alerts. initView wires the clicks, embeds a map fragment and calls request. request loads
 * the location, channel flags and reminders, then repaints every row, checkbox and the map marker.
 * Each edit (toggle, picked time, chosen repeat days, new or deleted location) is written into the
 * bound views and then passed to requestSave. requestSave rebuilds the payload from those views,
 * posts it and on success calls request again. The views act as the shared state, and all three
 * reminders share one repeat-day string (week1Tv) and one duration1.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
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
import com.veltedex.dxl.shstar.databinding.ActivitySchoolReminderBinding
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

class SchoolReminderActivity : BaseActivity<ActivitySchoolReminderBinding>(),View.OnClickListener {

    /**
     * Assigned in initView before request is first called; the marker, overlay and camera calls in
     * request's success path depend on it.
     */
    private lateinit var bmapManager: IMapManager
    /**
     * Built once by initStartTimePicker and shared by the three time rows; the row passed to
     * show() comes back in the select callback to tell the rows apart.
     */
    private var mStartDatePickerView: TimePickerView? = null

    /**
     * Mirrors of the three channel checkboxes, filled by request and by the item clicks;
     * requestSave reads the checkboxes themselves, not these flags.
     */
    var isPhone:Boolean = false
    var isSms:Boolean = false
    var isApp:Boolean = false
    var isEdit:Boolean = false
    /**
     * Saved location; request treats 0.0 or any negative value in either field as no location, and
     * the delete action sets both to 0.0 to clear it.
     */
    var lng:Double = 0.0
    var lat:Double = 0.0
    /**
     * One duration applied to all three reminders on save; request overwrites it with each entry's
     * duration in turn, so the last entry's value (default 5) wins.
     */
    var duration1 = 5

    /**
     * Rebuilt by every requestSave call; holds only the beans that passed its checks, in noon,
     * afternoon, evening order.
     */
    private var arrayList: ArrayList<ClockBean>? = null
    private var abean1: ClockBean? = null
    private var abean2: ClockBean? = null
    private var abean3: ClockBean? = null
    /**
     * Result of the last confirmed repeat-day dialog, one flag per weekday from Monday (1) to
     * Sunday (7).
     */
    private var cBoxWeek1: Boolean = false
    private var cBoxWeek2: Boolean = false
    private var cBoxWeek3: Boolean = false
    private var cBoxWeek4: Boolean = false
    private var cBoxWeek5: Boolean = false
    private var cBoxWeek6: Boolean = false
    private var cBoxWeek7: Boolean = false
    /**
     * Reused buffer for weekday labels; request and the dialog's confirm both replace it with a
     * new StringBuffer before appending.
     */
    private var sbf = StringBuffer()
    /**
     * Day numbers chosen in the dialog, stored as JSON strings in Monday-to-Sunday order.
     */
    private var positionWeek: JsonArray = JsonArray()

    /**
     * Launcher for the location screen; it takes the name of the ComponentActivity method it
     * calls. Registering it at construction meets the Activity Result API rule that registration
     * happens before the activity starts.
     */
    private val registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 1002){
            // A missing intent or extra yields 0.0, which request later treats as no location.
            lat = result.data?.getDoubleExtra("lat",0.0) ?: 0.0
            lng = result.data?.getDoubleExtra("lng",0.0) ?: 0.0

            // Choosing a location also turns on the first reminder and the app channel before
            // saving, so a new location is saved with at least those enabled.
            val b = binding ?: return@registerForActivityResult
            b.checkBox1.setChecked(true)
            b.cbApp1.setChecked(true)
            requestSave(lat, lng)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_school_reminder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Every branch except delete first calls MyAlert.showMemberLevelIdentifier and stops with
     * nothing changed when it returns true. Branches that change state end by calling requestSave
     * with the current lat and lng.
     */
    override fun onClick(v: View) {
        val b = binding ?: return

        when (v.id) {
            R.id.llConfirm, R.id.llEdit -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                // Both add and edit open the same map screen with type 1; edit also sends isModify
                // and the current coordinates. The result comes back through
                // registerForActivityResult.
                val intent = Intent(this, AlertMapsReminderLeavingHomeActivity::class.java)
                if (v.id == R.id.llEdit) {
                    intent.putExtra("isModify", true)
                    intent.putExtra("lat", lat)
                    intent.putExtra("lng", lng)
                }
                intent.putExtra("type", 1)
                registerForActivityResult.launch(intent)
            }
            R.id.llItem1 -> {
                // The SMS and phone rows pass their current checked state, a row number and the
                // launcher into the check, unlike the app row.
                if (MyAlert.showMemberLevelIdentifier(this,b.cbSms1.isChecked(),1,registerForActivityResult)){
                    return
                }

                // Toggle first, then copy into the mirror flag, then save; requestSave reads
                // cbSms1 directly, so only the flag depends on this order.
                b.cbSms1.setChecked(!b.cbSms1.isChecked())
                isSms = b.cbSms1.isChecked()
                requestSave(lat, lng)
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(this,b.cbPhone1.isChecked(),2,registerForActivityResult)){
                    return
                }

                b.cbPhone1.setChecked(!b.cbPhone1.isChecked())
                isPhone = b.cbPhone1.isChecked()
                requestSave(lat, lng)
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                // The app row uses the plain one-argument check, with no row number or launcher.
                b.cbApp1.setChecked(!b.cbApp1.isChecked())
                isApp = b.cbApp1.isChecked()
                requestSave(lat, lng)
            }
            R.id.llDel -> {
                val alert = MyAlertDialog(this)
                alert.mListener = object : MyAlertDialog.Listener() {
                    override fun onConfirm() {
                        super.onConfirm()
                        // Clearing means saving 0.0 for both; the reload after a successful save
                        // then shows the set-location prompt again.
                        lat = 0.0
                        lng = 0.0
                        requestSave(lat, lng)
                    }
                }
                alert.showDel("删除地址提示","删除地址后，您将收不到到校提醒通知。" + "确定要删除该地址吗？", "确定", "取消")
            }
            R.id.ll_time1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                isEdit = true
                // The !! relies on initStartTimePicker having built the picker in initView.
                // Passing llTime1 tags the selection so that the picker callback updates row one.
                mStartDatePickerView!!.show(b.llTime1)
                //查看当前设置时间
                val selectedDate = Calendar.getInstance()
                // The label holds HH:mm, or text without a colon such as "--" when unset; in that
                // case the picker opens at the current time.
                val timeStr = b.bjnz1Tv.text?.toString() ?: ""//HH:mm
                if (timeStr.indexOf(":") >= 0)
                {
                    val stime = timeStr.split(":")
                    // Calendar.set(year, month, day, hour, minute) with zeros for the date; only
                    // hour and minute matter to the hour-and-minute picker. "07:30" gives hour 7
                    // and minute 30.
                    selectedDate.set(0, 0, 0, stime[0].toInt(), stime[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_time2 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                isEdit = true
                mStartDatePickerView!!.show(b.llTime2)
                //查看当前设置时间
                val selectedDate = Calendar.getInstance()
                val timeStr = b.bjnz2Tv.text?.toString() ?: ""//HH:mm
                if (timeStr.indexOf(":") >= 0)
                {
                    val stime = timeStr.split(":")
                    selectedDate.set(0, 0, 0, stime[0].toInt(), stime[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_time3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                isEdit = true
                mStartDatePickerView!!.show(b.llTime3)
                //查看当前设置时间
                val selectedDate = Calendar.getInstance()
                val timeStr = b.bjnz3Tv.text?.toString() ?: ""//HH:mm
                if (timeStr.indexOf(":") >= 0)
                {
                    val stime = timeStr.split(":")
                    selectedDate.set(0, 0, 0, stime[0].toInt(), stime[1].toInt())
                }
                mStartDatePickerView?.setDate(selectedDate)
            }
            R.id.ll_repeat1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                isEdit = true
                // Only the first row opens the repeat-day dialog; the days it writes to week1Tv
                // are later sent with all three reminders.
                dialogWeek(b.llRepeat1)
            }
            R.id.flPowerCheckBox1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                // Checked means enabled, shown as dark text with the row's hint hidden; unchecked
                // shows pale text and the hint. request paints the same pairing on load, and the
                // second and third switches below follow it.
                b.checkBox1.setChecked(!b.checkBox1.isChecked())
                if (b.checkBox1.isChecked()){
                    b.tvText1.setTextColor(Color.parseColor("#333333"))
                    b.layoutItem1.visibility = View.GONE
                }else{
                    b.tvText1.setTextColor(Color.parseColor("#D0D0D0"))
                    b.layoutItem1.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            R.id.flPowerCheckBox2 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                b.checkBox2.setChecked(!b.checkBox2.isChecked())
                if (b.checkBox2.isChecked()){
                    b.tvText2.setTextColor(Color.parseColor("#333333"))
                    b.layoutItem2.visibility = View.GONE
                }else{
                    b.tvText2.setTextColor(Color.parseColor("#D0D0D0"))
                    b.layoutItem2.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            R.id.flPowerCheckBox3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }

                b.checkBox3.setChecked(!b.checkBox3.isChecked())
                if (b.checkBox3.isChecked()){
                    b.tvText3.setTextColor(Color.parseColor("#333333"))
                    b.layoutItem3.visibility = View.GONE
                }else{
                    b.tvText3.setTextColor(Color.parseColor("#D0D0D0"))
                    b.layoutItem3.visibility = View.VISIBLE
                }
                requestSave(lat, lng)
            }
            else -> {
            }
        }
    }

    fun initView(){
        // Runs once from onCreate. The order is listeners, then the map, then the first loads,
        // then the picker that the time rows need.
        val b = binding ?: return

        b.header?.navTitleTv?.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { this.finish() }

        listOf(
            b.llConfirm, b.llItem, b.llDel, b.llEdit,
            b.llItem1, b.llItem2, b.llItem3,
            b.llTime1, b.llTime2, b.llTime3, b.llRepeat1,
            b.flPowerCheckBox1, b.flPowerCheckBox2, b.flPowerCheckBox3
        ).forEach {
            it.setOnClickListener(this)
        }

        bmapManager = MapManagerFactory.getMapManager(false)
        
        // 尝试获取已存在的地图Fragment
        val existingFragment = supportFragmentManager.findFragmentById(R.id.mapFlDialog)
        // Reuses a fragment the FragmentManager has already restored into mapFlDialog, for example
        // after recreation, so a second map is not stacked on top. Only a newly created fragment
        // is added.
        val mapFragment = existingFragment ?: bmapManager.getMapFragment().also { newFragment ->
            // 只有当没有现有Fragment时才添加
            supportFragmentManager.beginTransaction()
                .add(R.id.mapFlDialog, newFragment)
                .commit()
        }
        
        // init receives whichever fragment is in the container, so the manager drives the visible
        // map.
        bmapManager.init(this, mapFragment)
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapStatusChange(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
            }

            override fun onMapClick(latitude: Double?, longitude: Double?) {
            }

            override fun onMarkerClick(model: MapClickModel?) {
            }

            override fun onLocationResult(latitude: Double?, longitude: Double?, errorCode: Int) {
            }

            // Reloads once the map is ready, with isShow false, so the marker and camera calls in
            // request run against a loaded map.
            override fun onMapLoaded() {
                request(false)
            }

        })

        // The first load passes true, while the reload triggered by the map passes false.
        request(true)
        requestDevice()

        initStartTimePicker()
    }

    /**
     * Fetches the device's SMS and phone balances and shows them. Missing fields show "0", and
     * errors are ignored, so the labels keep their layout text.
     */
    private fun requestDevice(){
        val b = binding ?: return

        val dev = HomePageTabAction.devModel()
        val paramsObject = JsonObject()
        // Each request identifies the device by the id in HomePageTabAction.devModel(), or by an
        // empty string when that id is absent.
        paramsObject.addProperty("deviceId", dev.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(paramsObject, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val resultObject = responseData.getmObject() ?: JsonObject()

                // asString on a JSON null or non-primitive member would throw here; only an absent
                // key falls back to "0".
                b.tvSms.text = resultObject.get("smsBalance")?.asString ?: "0"
                b.tvPhone.text = resultObject.get("phoneBalance")?.asString ?: "0"
            }

            override fun doOnError(msg: String) { }
        }.onStartLoad(this, false))
    }

    /**
     * Loads the saved location, channel flags and three reminders and repaints the screen from
     * them; isShow is only passed on to onStartLoad. The UI blocks below must keep their order,
     * because later blocks override earlier ones.
     */
    fun request(isShow:Boolean){
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return

        val paramsObject = JsonObject()
        paramsObject.addProperty("deviceId", dev.get("id")?.asString ?: "")
        RemindAction.listArrivalSchoolReminder(paramsObject, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val res = responseData.getmObject() ?: JsonObject()
                // Each missing object falls back to an empty JsonObject, which the checks below
                // then treat as not set.
                val resObject = res.getAsJsonObject("data") ?: JsonObject()

                val noonReminder = resObject.getAsJsonObject("noonReminder") ?: JsonObject()
                val afternoonReminder = resObject.getAsJsonObject("afternoonReminder") ?: JsonObject()
                // The third reminder is read from otherReminder, the same key that requestSave
                // writes it to.
                val eveningReminder = resObject.getAsJsonObject("otherReminder") ?: JsonObject()

                lat = resObject.get("lat")?.asDouble ?: 0.0
                lng = resObject.get("lng")?.asDouble ?: 0.0
                isSms = resObject.get("sms")?.asBoolean ?: false
                isPhone = resObject.get("phone")?.asBoolean ?: false
                isApp = resObject.get("app")?.asBoolean ?: false

                // 如果经纬度为0
                if (lat <= 0.0 || lng <= 0.0) {
                    // Any non-positive coordinate counts as unset: the map and details hide, the
                    // set-location prompt shows, and the channel boxes are cleared whatever flags
                    // were saved.
                    b.cvMap.visibility = View.GONE
                    b.llItem.visibility = View.GONE
                    b.llConfirm.visibility = View.VISIBLE
                    b.tvTitle.text = "请先设置家的位置"
                    b.layout1.visibility = View.VISIBLE
                    b.cbSms1.setChecked(false)
                    b.cbPhone1.setChecked(false)
                    b.cbApp1.setChecked(false)
                } else {
                    b.cbSms1.setChecked(isSms)
                    b.cbPhone1.setChecked(isPhone)
                    b.cbApp1.setChecked(isApp)

                    b.llItem.visibility = View.VISIBLE
                    b.cvMap.visibility = View.VISIBLE
                    b.llConfirm.visibility = View.GONE

                    b.tvTitle.text = "家庭位置"
                    b.layout1.visibility = View.GONE

                    // 根据经纬度获取地址
                    MapManagerFactory.requestLocation(false, this@SchoolReminderActivity, lat, lng, object : GeoCoderResultListener{
                        // The geocoder callback replaces the title with the address appended; an
                        // empty address keeps the plain title.
                        override fun onAddress(longitude: Double, latitude: Double, address: String) {
                            if (address.length > 0) {
                                b.tvTitle.text = "家庭位置：" + address
                            } else {
                                b.tvTitle.text = "家庭位置"
                            }
                        }
                    })

                    // Clears earlier overlays so that repeated loads (at startup, after the map
                    // loads, after each save) leave a single marker.
                    bmapManager.clearAllOverlay()

                    // 居中
                    val list: MutableList<MarkerData> = ArrayList()
                    val icon_marker_home = BitmapFactory.decodeResource(resources, R.mipmap.sh_dxtx_map_xuexiao)
                    list.add(MarkerData.build().showInfoWindow(false).lat(lat).lng(lng).icon(icon_marker_home).type(MyMapUtils.MarkerType.NODE))
                    bmapManager.addMarkers(list, 1, null)

                    // Centres on the saved location at zoom level 20.
                    bmapManager.moveTo(lat, lng, 20f,false)
                    // Shows the all-off hint when none of the three reminders is checked; this
                    // reads the checkboxes before the loop below updates them from this response.
                    if (!b.checkBox1.isChecked() && !b.checkBox2.isChecked() && !b.checkBox3.isChecked()){
                        b.tvText4.setTextColor(Color.parseColor("#D0D0D0"))
                        b.layoutItem4.visibility = View.VISIBLE
                    }else{
                        b.tvText4.setTextColor(Color.parseColor("#333333"))
                        b.layoutItem4.visibility = View.GONE
                    }
                }

                // Always three entries, in noon, afternoon, other order, so positions 0, 1 and 2
                // in the loop map to rows one to three.
                val arrayList = JsonArray()

                // 判断noonReminder是否为空
                if (noonReminder.size() > 0) {
                    arrayList.add(noonReminder)
                } else {
                    // 处理noonReminder为空的情况，添加默认值
                    val defaultReminder = JsonObject()
                     // size() counts members, so a missing or {} reminder gets a disabled default:
                     // days 1 to 5, duration 5, and time 0800, 1400 or 1900 by slot.
                     defaultReminder.addProperty("date", "1,2,3,4,5")
                     defaultReminder.addProperty("time", "0800")
                     defaultReminder.addProperty("duration", "5")
                     defaultReminder.addProperty("enable", false)
                    arrayList.add(defaultReminder)
                }

                // 分别判断afternoonReminder是否为空
                if (afternoonReminder.size() > 0) {
                    arrayList.add(afternoonReminder)
                } else {
                    // 处理afternoonReminder为空的情况，添加默认值
                    val defaultReminder = JsonObject()
                    defaultReminder.addProperty("date", "1,2,3,4,5")
                    defaultReminder.addProperty("time", "1400")
                    defaultReminder.addProperty("duration", "5")
                    defaultReminder.addProperty("enable", false)
                    arrayList.add(defaultReminder)
                }

                // 分别判断eveningReminder是否为空
                if (eveningReminder.size() > 0) {
                    arrayList.add(eveningReminder)
                } else {
                    // 处理eveningReminder为空的情况，添加默认值
                    val defaultReminder = JsonObject()
                    defaultReminder.addProperty("date", "1,2,3,4,5")
                    defaultReminder.addProperty("time", "1900")
                    defaultReminder.addProperty("duration", "5")
                    defaultReminder.addProperty("enable", false)
                    arrayList.add(defaultReminder)
                }

                // Sets a baseline before the loop. With no location, all rows look enabled and
                // hide their hints. With a location, all rows start pale with hints shown, and the
                // loop darkens each enabled one.
                if (lat <= 0.0 || lng <= 0.0) {
                    b.tvText1.setTextColor(Color.parseColor("#333333"))
                    b.tvText2.setTextColor(Color.parseColor("#333333"))
                    b.tvText3.setTextColor(Color.parseColor("#333333"))

                    b.layoutItem1.visibility = View.GONE
                    b.layoutItem2.visibility = View.GONE
                    b.layoutItem3.visibility = View.GONE
                } else {
                    b.tvText1.setTextColor(Color.parseColor("#D0D0D0"))
                    b.tvText2.setTextColor(Color.parseColor("#D0D0D0"))
                    b.tvText3.setTextColor(Color.parseColor("#D0D0D0"))

                    b.layoutItem1.visibility = View.VISIBLE
                    b.layoutItem2.visibility = View.VISIBLE
                    b.layoutItem3.visibility = View.VISIBLE
                }

                arrayList.forEachIndexed { position, _item ->
                    val item = _item?.asJsonObject ?: JsonObject()
                    val date = item.get("date")?.asString ?: ""
                    var time = item.get("time")?.asString ?: ""

                    // "1,2,3,4,5" becomes the five weekday names in order; unknown tokens add
                    // nothing.
                    val timeDate = date.split(",")
                    sbf = StringBuffer()
                    for (d in timeDate){
                        when(d){
                            "1" -> { sbf.append("周一") }
                            "2" -> { sbf.append("周二") }
                            "3" -> { sbf.append("周三") }
                            "4" -> { sbf.append("周四") }
                            "5" -> { sbf.append("周五") }
                            "6" -> { sbf.append("周六") }
                            "7" -> { sbf.append("周日") }
                        }
                    }

                    // Server times are HHmm, so "0800" becomes "08:00"; strings of other lengths
                    // are shown unchanged.
                    if (time.length == 4){
                        val s1 = time.substring(0, 2)
                        val s2 = time.substring(2, 4)
                        time  = "$s1:$s2"
                    }
                    // The shared week labels are rewritten on every iteration, so after the loop
                    // they hold the third entry's days.
                    if (sbf.toString() == "周一周二周三周四周五") {
                        b.bjnz1WeekTv.text="周一至周五"
                    } else if (sbf.toString() == "周一周二周三周四周五周六周日") {
                        b.bjnz1WeekTv.text="每天"
                    } else {
                        b.bjnz1WeekTv.text = sbf.toString()
                    }
                    b.week1Tv.text = date
                    duration1 = item.get("duration")?.asInt ?: 5

                    when(position){
                        0->{
                            // Only a five-character HH:mm string gets a flag from
                            // TimeUtil.getTodayFlag, which is passed the hour, for example 8 for
                            // "08:00".
                            if (time.length == 5) {
                                b.tvTime1.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                            }else{
                                b.tvTime1.text = ""
                            }
                            b.bjnz1Tv.text = time
                            // A missing enable reads as false; only an enabled reminder turns its
                            // text dark and hides its hint.
                            val enable = item.get("enable")?.asBoolean ?: false
                            b.checkBox1.setChecked(enable)
                            if (enable){
                                b.tvText1.setTextColor(Color.parseColor("#333333"))
                                b.layoutItem1.visibility = View.GONE
                            }
                        }
                        1->{
                            if (time.length == 5) {
                                b.tvTime2.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                            }else{
                                b.tvTime2.text = ""
                            }
                            b.bjnz2Tv.text = time
                            val enable = item.get("enable")?.asBoolean ?: false
                            b.checkBox2.setChecked(enable)
                            if (enable){
                                b.tvText2.setTextColor(Color.parseColor("#333333"))
                                b.layoutItem2.visibility = View.GONE
                            }
                        }
                        2->{
                            if (time.length == 5) {
                                b.tvTime3.text = TimeUtil.getTodayFlag(time.split(":")[0].toInt())
                            }else{
                                b.tvTime3.text = ""
                            }
                            b.bjnz3Tv.text = time
                            val enable = item.get("enable")?.asBoolean ?: false
                            b.checkBox3.setChecked(enable)
                            if (enable){
                                b.tvText3.setTextColor(Color.parseColor("#333333"))
                                b.layoutItem3.visibility = View.GONE
                            }
                        }
                    }
                }

                // The all-off panel shows only when a location is set and all three reminders are
                // off. Without a location the checkboxes are cleared after the loop, overriding
                // the enable values just applied.
                b.layout2.visibility = View.GONE
                if (lat > 0.0 && lng > 0.0) {
                    if (!b.checkBox1.isChecked() && !b.checkBox2.isChecked() && !b.checkBox3.isChecked()){
                        b.layout2.visibility = View.VISIBLE
                    }
                } else {
                    b.checkBox1.setChecked(false)
                    b.checkBox2.setChecked(false)
                    b.checkBox3.setChecked(false)
                }
            }

            override fun doOnError(msg: String) {
            }
        }.onStartLoad(this, isShow))
    }

    /**
     * Builds the save payload from what the views show, checks it, and posts it with the given
     * coordinates. On success it reloads, posts SchoolFragmentEvent on EventBus and shows a toast.
     */
    fun requestSave(latitude:Double, longitude:Double){
        val b = binding ?: return

        // This hint updates before the checks, so it changes even when the save below is
        // abandoned.
        if (!b.checkBox1.isChecked() && !b.checkBox2.isChecked() && !b.checkBox3.isChecked()){
            b.tvText4.setTextColor(Color.parseColor("#D0D0D0"))
            b.layoutItem4.visibility = View.VISIBLE
        }else{
            b.tvText4.setTextColor(Color.parseColor("#333333"))
            b.layoutItem4.visibility = View.GONE
        }

        arrayList = ArrayList()
        abean1 = ClockBean()
        // Labels hold HH:mm or "--"; stripping both gives "0800" from "08:00" and an empty time
        // from "--".
        abean1!!.setTime(b.bjnz1Tv.text.toString().replace(":", "").replace("--", ""))
        abean1!!.setDate(b.week1Tv.text.toString())
        abean1!!.setEnable(b.checkBox1.isChecked)
        abean1!!.setDuration(duration1)

        // The first reminder is kept when both time and days are set. A missing time with days set
        // aborts with a toast. With both empty the bean is skipped and saving continues.
        if ((abean1!!.getTime()?.length ?: 0) > 0
            && (abean1!!.getDate()?.length ?: 0) > 0)
        {
            arrayList!!.add(abean1!!)
        } else if (
            (abean1!!.getTime()?.length ?: 0) == 0
            && (abean1!!.getDate()?.length ?: 0) > 0
        ) {
            ToastUtils.showShort("请选择上午到家")
            return
        }

        abean2 = ClockBean()
        abean2!!.setTime(b.bjnz2Tv.text.toString().replace(":", "").replace("--", ""))
        // The second and third reminders reuse week1Tv and duration1; an empty time on either one
        // aborts the save.
        abean2!!.setEnable(b.checkBox2.isChecked)
        abean2!!.setDate(b.week1Tv.text.toString())
        abean2!!.setDuration(duration1)
        if ((abean2!!.getTime()?.length ?: 0) > 0)
        {
            arrayList!!.add(abean2!!)
        } else if ((abean2!!.getTime()?.length ?: 0) == 0){
            ToastUtils.showShort("请选择下午到家")
            return
        }

        abean3 = ClockBean()
        abean3!!.setTime(b.bjnz3Tv.text.toString().replace(":", "").replace("--", ""))
        abean3!!.setEnable(b.checkBox3.isChecked)
        abean3!!.setDate(b.week1Tv.text.toString())
        abean3!!.setDuration(duration1)
        if ((abean3!!.getTime()?.length ?: 0) > 0)
        {
            arrayList!!.add(abean3!!)
        } else if ((abean3!!.getTime()?.length ?: 0) == 0){
            ToastUtils.showShort("请选择晚上到家")
            return
        }

        // A first time without repeat days aborts here, after the list has already been filled.
        if ((abean1!!.getTime()?.length ?: 0) > 0
            && (abean1!!.getDate()?.length ?: 0) == 0
        ) {
            ToastUtils.showShort("请选择重复周期")
            return
        }

        val gsonBuilder = GsonBuilder()
        // The beans are serialised to JSON with nulls kept and read back as a JsonArray, so that
        // each entry can be added to the request as a JsonObject.
        val gson = gsonBuilder
            .serializeNulls()
            .create()
        val jsonCart = gson.toJson(arrayList)
        val jsonObjArray = Gson().fromJson<JsonArray>(jsonCart, (object : TypeToken<JsonArray?>(){}).type)

        val dev = HomePageTabAction.devModel()
        val paramsObject = JsonObject()
        paramsObject.addProperty("deviceId", dev.get("id")?.asString ?: "")
        paramsObject.addProperty("app", b.cbApp1.isChecked)
        paramsObject.addProperty("phone", b.cbPhone1.isChecked)
        paramsObject.addProperty("sms", b.cbSms1.isChecked)

        paramsObject.addProperty("lat", latitude)
        paramsObject.addProperty("lng", longitude)

        // Keys follow list position: if the first bean was skipped, the second bean is sent as
        // noonReminder and otherReminder is left out.
        if (jsonObjArray.size() >= 1) {
            paramsObject.add("noonReminder", jsonObjArray.get(0).asJsonObject ?: JsonObject())
        }
        if (jsonObjArray.size() >= 2) {
            paramsObject.add("afternoonReminder", jsonObjArray.get(1).asJsonObject ?: JsonObject())
        }
        if (jsonObjArray.size() >= 3) {
            paramsObject.add("otherReminder", jsonObjArray.get(2).asJsonObject ?: JsonObject())
        }

        RemindAction.setArrivalSchoolReminder(paramsObject, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Reloads the screen from the server after the save instead of keeping the local
                // view state.
                request(false)
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("设置成功")
            }

            override fun doOnError(msg: String) {
                // The message "stop" goes to HomePageTabAction.timerStopCommandRevoke instead of
                // being shown.
                if (msg == "stop") {
                    HomePageTabAction.timerStopCommandRevoke()
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        }.onStartLoad(this, true))
    }

    /**
     * Opens the repeat-day picker for the given row, pre-checked from week1Tv. On confirm it
     * writes both the label and the comma list, then saves.
     */
    private fun dialogWeek(v:View){
        val b = binding ?: return

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_week_list, null)
        val cancelBtn = view.findViewById<TextView>(R.id.cancel_img)
        val confirmBtn = view.findViewById<TextView>(R.id.confirm_tv)
        val cboxWeek1 = view.findViewById<CheckBox>(R.id.cbox_week1)
        val cboxWeek2 = view.findViewById<CheckBox>(R.id.cbox_week2)
        val cboxWeek3 = view.findViewById<CheckBox>(R.id.cbox_week3)
        val cboxWeek4 = view.findViewById<CheckBox>(R.id.cbox_week4)
        val cboxWeek5 = view.findViewById<CheckBox>(R.id.cbox_week5)
        val cboxWeek6 = view.findViewById<CheckBox>(R.id.cbox_week6)
        val cboxWeek7 = view.findViewById<CheckBox>(R.id.cbox_week7)
        builder.setView(view)
        // Not cancelable, so only the two buttons close the dialog; the window's default
        // background is replaced with transparent.
        builder.setCancelable(false)
        val dialog = builder.show()
        val dialogWindow = dialog.window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)

        var getWeek = ""
        // Only the first repeat row has stored days; any other view starts with nothing checked.
        if (b.llRepeat1.id == v.id) {
            getWeek = b.week1Tv.text.toString()
        }

        if (getWeek.isNotEmpty()) {
            val timeDate = getWeek.split(",")
            for (d in timeDate){
                when(d){
                    "1" -> { cboxWeek1.setChecked(true) }
                    "2" -> { cboxWeek2.setChecked(true) }
                    "3" -> { cboxWeek3.setChecked(true) }
                    "4" -> { cboxWeek4.setChecked(true) }
                    "5" -> { cboxWeek5.setChecked(true) }
                    "6" -> { cboxWeek6.setChecked(true) }
                    "7" -> { cboxWeek7.setChecked(true) }
                }
            }
        }

        cancelBtn?.setOnClickListener { dialog.dismiss() }

        confirmBtn?.setOnClickListener {
            cBoxWeek1 = cboxWeek1?.isChecked ?: false
            cBoxWeek2 = cboxWeek2?.isChecked ?: false
            cBoxWeek3 = cboxWeek3?.isChecked ?: false
            cBoxWeek4 = cboxWeek4?.isChecked ?: false
            cBoxWeek5 = cboxWeek5?.isChecked ?: false
            cBoxWeek6 = cboxWeek6?.isChecked ?: false
            cBoxWeek7 = cboxWeek7?.isChecked ?: false

            // Days are collected in Monday-to-Sunday order, whatever order they were ticked in,
            // which matches how request parses them back.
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
            // An empty selection shows a toast and leaves the dialog open.
            if (sbf.toString().isEmpty()){
                ToastUtils.showShort("请选择重复时间")
                return@setOnClickListener
            }
            when (v.id) {
                R.id.ll_repeat1 -> {
                    if (sbf.toString() == "周一周二周三周四周五") {
                        b.bjnz1WeekTv.text="周一至周五"
                    } else if (sbf.toString() == "周一周二周三周四周五周六周日") {
                        b.bjnz1WeekTv.text="每天"
                    } else {
                        b.bjnz1WeekTv.text = sbf.toString()
                    }

                    // Each JsonArray element prints as a quoted JSON string, so joining gives
                    // "1","3" with quotes; removing the quotes leaves 1,3.
                    val joined = TextUtils.join(",", positionWeek)
                    b.week1Tv.text = joined.replace("\"", "")
                }
            }
            // The save runs before dismissal, and the dialog closes even when requestSave rejects
            // the data.
            requestSave(lat, lng)
            dialog.dismiss()
        }
    }

    /**
     * Builds the shared hour-and-minute picker. Its callback finds the row from the view passed to
     * show(), writes HH:mm into that row's label and saves.
     */
    private fun initStartTimePicker() {
        val b = binding ?: return

        // The range runs from 1970-01-01 to now; if the date fails to parse, the start stays at
        // now.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // In the builder below, the six type flags are year, month, day, hour, minute and second,
        // so only the hour and minute wheels show. The empty labels drop the unit text, and the
        // picker attaches inside rl_rootview.
        val endDate = Calendar.getInstance()
        //时间选择器
        mStartDatePickerView = TimePickerBuilder(
              this@SchoolReminderActivity
        ) { date, v ->
            when (v?.id) {
                R.id.ll_time1 -> {
                    // Formatted as HH:mm; for example 14:05 passes hour 14 to
                    // TimeUtil.getTodayFlag before the label is set and saved.
                    val s = DateTimeHelper.formatToString(date, "HH:mm")
                    if (s.length == 5) {
                        b.tvTime1.text = TimeUtil.getTodayFlag(s.split(":")[0].toInt())
                    }else{
                        b.tvTime1.text = ""
                    }
                    b.bjnz1Tv.text = s
                    requestSave(lat, lng)
                }
                R.id.ll_time2 -> {
                    val s = DateTimeHelper.formatToString(date, "HH:mm")
                    if (s.length == 5) {
                        b.tvTime2.text = TimeUtil.getTodayFlag(s.split(":")[0].toInt())
                    }else{
                        b.tvTime2.text = ""
                    }
                    b.bjnz2Tv.text = s
                    requestSave(lat, lng)
                }
                R.id.ll_time3 -> {
                    val s = DateTimeHelper.formatToString(date, "HH:mm")
                    if (s.length == 5) {
                        b.tvTime3.text = TimeUtil.getTodayFlag(s.split(":")[0].toInt())
                    }else{
                        b.tvTime3.text = ""
                    }
                    b.bjnz3Tv.text = s
                    requestSave(lat, lng)
                }
            }
        }
            .setDecorView(this@SchoolReminderActivity.findViewById<View>(R.id.rl_rootview) as RelativeLayout)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .build()
    }
}
