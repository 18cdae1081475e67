/*
 * Lets the user set up a school-residency power-saving reminder for the current device. It loads
 * the stored school coordinates, the SMS, phone and app channel flags, and a power model (enable
 * flag, frequency in seconds, power-on and shutdown times) through
 * RemindAction.queryResidencyModel, then fills the map marker, checkboxes, spinner and time
 * labels. Most user actions (channel toggles, the enable switch, a spinner pick, a time pick, a
 * location returned by the map picker, deletion) end in requestSave. requestSave rebuilds the
 * whole payload from the current widget state plus the lat and lng fields. After a successful save
 * it reloads after one second and posts a SchoolFragmentEvent. The fields lat, lng, frequency and
 * spinnerIndex link the load path and the save path, so a save sends meaningful values only after
 * a load has filled them.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
import com.veltedex.dxl.shstar.action.MyPageAction
import com.veltedex.dxl.shstar.action.RemindAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivitySchoolPowerReminderBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.DateTimeHelper
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.baidu.mapapi.map.MapStatus
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class SchoolPowerReminderActivity :
    BaseActivity<ActivitySchoolPowerReminderBinding>(),
    View.OnClickListener {

    // 短信开关
    var isSms: Boolean = false

    // 拨号开关
    var isPhone: Boolean = false

    // 手机app
    var isApp: Boolean = false
    /**
     * The loaded model's enable flag, which drives checkBox1 and the row colouring in request; the
     * value saved comes from checkBox1.
     */
    var enable: Boolean = false
    /**
     * Reporting interval in seconds sent as model.frequency; it is set from the loaded model and
     * from spinner picks through setSpinnerValue, e.g. spinner position 4 gives 7200.
     */
    var frequency: Int = 0
    var isEdit: Boolean = false

    /**
     * School coordinates; request treats either one at or below 0.0 as not set, and deletion
     * stores 0.0 for both.
     */
    var lng: Double = 0.0
    var lat: Double = 0.0
    /**
     * Assigned in initView before the first request call, because a successful load calls
     * clearAllOverlay, addMarkers and moveTo on it.
     */
    private lateinit var bmapManager: IMapManager
    /**
     * Spinner position matching the last loaded frequency; only updateSpinnerIndex writes it, and
     * the spinner listener compares against it to skip saving the position that is already
     * applied.
     */
    var spinnerIndex: Int = 0

    /**
     * One picker is shared by both time rows and is built in initStartTimePicker; the time-row
     * clicks dereference it with !!, so initView must have run first.
     */
    private var mStartDatePickerView: TimePickerView? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_school_power_reminder
    }

    /**
     * All setup is in initView after super.onCreate; each method here does nothing when binding is
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initView()
    }

    /**
     * Dispatches on the clicked view id; most branches first call
     * MyAlert.showMemberLevelIdentifier and stop if it returns true.
     */
    override fun onClick(p0: View?) {
        binding?.let { binding ->
            when (p0?.id) {
                R.id.llConfirm, R.id.llEdit -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)) {
                        return
                    }
                    // Both confirm (no location yet) and edit open the map picker with type 1;
                    // edit also passes isModify and the current coordinates. The result comes back
                    // through registerForActivityResult, which acts only on result code 1002.
                    val intent = Intent(
                        this@SchoolPowerReminderActivity,
                        AlertMapsReminderLeavingHomeActivity::class.java
                    )
                    if (p0.id == R.id.llEdit) {
                        intent.putExtra("isModify", true)
                        intent.putExtra("lat", this@SchoolPowerReminderActivity.lat)
                        intent.putExtra("lng", this@SchoolPowerReminderActivity.lng)
                    }
                    intent.putExtra("type", 1)
                    registerForActivityResult.launch(intent)
                }

                R.id.llDel -> {
                    // Deleting asks for confirmation first; on confirm it zeroes both coordinates
                    // and saves, so the next reload shows the unset-location layout and forces the
                    // enable switch off.
                    val alert = MyAlertDialog(this@SchoolPowerReminderActivity)
                    alert.mListener = object : MyAlertDialog.Listener() {
                        override fun onConfirm() {
                            super.onConfirm()
                            this@SchoolPowerReminderActivity.lat = 0.0
                            this@SchoolPowerReminderActivity.lng = 0.0
                            this@SchoolPowerReminderActivity.requestSave(
                                this@SchoolPowerReminderActivity.lat,
                                this@SchoolPowerReminderActivity.lng
                            )
                        }
                    }
                    alert.showDel(
                        "删除地址提示",
                        "删除地址后，您将收不到住校省电模式提醒通知。确定要删除该地址吗？",
                        "确定",
                        "取消"
                    )
                }

                R.id.ll_time2 -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)) {
                        return
                    }
                    this@SchoolPowerReminderActivity.isEdit = true
                    // Showing the picker with llTime2 as the anchor is what lets the picker
                    // callback tell the power-on row apart by v.id.
                    this@SchoolPowerReminderActivity.mStartDatePickerView!!.show(binding.llTime2)
                    val selectedDate = Calendar.getInstance()
                    val bjnz2Tv = binding.bjnz2Tv.text?.toString() ?: ""
                    // Preselects the time shown in the label. A label without a colon, such as an
                    // empty one, leaves the current time selected.
                    if (bjnz2Tv.indexOf(":") >= 0) {
                        val strs = bjnz2Tv.split(":")
                            .toTypedArray()
                        // Kotlin maps this index assignment to Calendar.set(year, month, date,
                        // hourOfDay, minute); for "06:30" the hour becomes 6 and the minute 30,
                        // and the zeroed date fields are not shown by the hour-and-minute picker.
                        selectedDate[0, 0, 0, strs[0].toInt()] = strs[1].toInt()
                    }
                    this@SchoolPowerReminderActivity.mStartDatePickerView?.setDate(selectedDate)
                }

                R.id.ll_time3 -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)) {
                        return
                    }
                    this@SchoolPowerReminderActivity.isEdit = true
                    // Same flow as the power-on row, anchored on llTime3 so the callback updates
                    // the shutdown label instead.
                    this@SchoolPowerReminderActivity.mStartDatePickerView!!.show(binding.llTime3)
                    val selectedDate = Calendar.getInstance()
                    val bjnz3Tv = binding.bjnz3Tv.text?.toString() ?: ""
                    if (bjnz3Tv.indexOf(":") >= 0) {
                        val strs = bjnz3Tv.split(":")
                            .toTypedArray()
                        selectedDate[0, 0, 0, strs[0].toInt()] = strs[1].toInt()
                    }
                    this@SchoolPowerReminderActivity.mStartDatePickerView?.setDate(selectedDate)
                }

                R.id.flPowerCheckBox -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)) {
                        return
                    }
                    // The switch is flipped before anything is sent, so requestSave below reads
                    // the new state from checkBox1.
                    binding.checkBox1.isChecked = !binding.checkBox1.isChecked
                    // Turning off first sends a device command through MyPageAction.setCommonDown
                    // and saves only in doOnResult; on an error just a toast appears and nothing
                    // is saved. Turning on shows the school power-saving dialog and saves at once.
                    if (!binding.checkBox1.isChecked) {
                        val dev = HomePageTabAction.devModel()
                        val datas = JsonObject()
                        datas.addProperty("content", "FREQ,600#")
                        val arr = JsonArray()
                        // The device id falls back to an empty string when the device model has no
                        // id.
                        arr.add(dev.get("id")?.asString ?: "")
                        datas.add("deviceIds", arr)
                        val litener = object : HttpResponseListenerImpl<JsonObject>(this@SchoolPowerReminderActivity.lifecycle) {
                            public override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            public override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                this@SchoolPowerReminderActivity.requestSave(
                                    this@SchoolPowerReminderActivity.lat,
                                    this@SchoolPowerReminderActivity.lng
                                )
                            }
                        }.onStartLoad(this@SchoolPowerReminderActivity, true)
                        MyPageAction.setCommonDown(datas, litener)
                    } else {
                        MyAlertDialog(this@SchoolPowerReminderActivity).showDialogSchoolPowerSavingMode()
                        this@SchoolPowerReminderActivity.requestSave(
                            this@SchoolPowerReminderActivity.lat,
                            this@SchoolPowerReminderActivity.lng
                        )
                    }
                }

                R.id.llItem1 -> {
                    // This overload of the membership check also gets the current checked state, a
                    // channel number (1 here, 2 for phone) and the result launcher.
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity, binding.cbSms1.isChecked, 1, this@SchoolPowerReminderActivity.registerForActivityResult)) {
                        return
                    }
                    binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                    isSms = binding.cbSms1.isChecked
                    this@SchoolPowerReminderActivity.requestSave(this@SchoolPowerReminderActivity.lat, this@SchoolPowerReminderActivity.lng)
                }

                R.id.llItem2 -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity, binding.cbPhone1.isChecked, 2, this@SchoolPowerReminderActivity.registerForActivityResult)) {
                        return
                    }
                    binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                    isPhone = binding.cbPhone1.isChecked
                    this@SchoolPowerReminderActivity.requestSave(this@SchoolPowerReminderActivity.lat, this@SchoolPowerReminderActivity.lng)
                }

                R.id.llItem3 -> {
                    if (MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)) {
                        return
                    }
                    binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                    isApp = binding.cbApp1.isChecked
                    this@SchoolPowerReminderActivity.requestSave(this@SchoolPowerReminderActivity.lat, this@SchoolPowerReminderActivity.lng)
                }

                // Registered in initView, but a click here does nothing.
                R.id.ll_time1 -> {
                }

                R.id.llPowerTime2 -> {
                    // Only the membership check runs here. This row is shown instead of
                    // llPowerTime1 when requestDevice finds platinumMemberIsExpired true or
                    // missing.
                    MyAlert.showMemberLevelIdentifier(this@SchoolPowerReminderActivity)
                }
            }
        }
    }

    /**
     * Wires click listeners, attaches the map fragment, starts the device and reminder loads,
     * builds the time picker and installs the spinner listener. The order matters: bmapManager
     * must be set before request's result can arrive, and the picker must exist before a time row
     * can be clicked.
     */
    fun initView() {
        binding?.let { binding ->
            binding.header.navTitleTv.text = this.intent.getStringExtra("title")
            binding.header.navBackBtn.setOnClickListener {
                this.finish()
            }
            val btnList: MutableList<View> = java.util.ArrayList()
            btnList.add(binding.llConfirm)
            btnList.add(binding.llItem)
            btnList.add(binding.llDel)
            btnList.add(binding.llEdit)
            btnList.add(binding.llItem1)
            btnList.add(binding.llItem2)
            btnList.add(binding.llItem3)
            btnList.add(binding.llTime1)
            btnList.add(binding.llTime2)
            btnList.add(binding.llTime3)
            btnList.add(binding.flPowerCheckBox)
            btnList.add(binding.llPowerTime2)
            for (btn in btnList) {
                btn.setOnClickListener(this)
            }
            this.bmapManager = MapManagerFactory.getMapManager(false)
            // Reuses a map fragment already in the container, so a recreated activity does not add
            // a second one.
            var mapFragment: Fragment? = this.supportFragmentManager.findFragmentById(R.id.mapFlDialog)
            if (mapFragment == null) {
                mapFragment = this.bmapManager.getMapFragment()
                this.supportFragmentManager.beginTransaction()
                    .add(R.id.mapFlDialog, mapFragment!!)
                    .commit()
            }
            this.bmapManager.init(this, mapFragment!!)
            this.bmapManager.setMapActionListener(object : MapActionListener {
                override fun onLocationResult(lat: Double?, lng: Double?, index: Int) {
                }

                override fun onMapLoaded() {
                    // Loads again once the map is ready, without a loading indicator, so the
                    // marker and camera move are applied to a loaded map.
                    this@SchoolPowerReminderActivity.request(false)
                }

                override fun onMapStatusChange(p0: MapStatus?) {
                }

                override fun onMapStatusChangeFinish(status: MapStatus?) {
                }

                override fun onMapClick(p0: Double?, p1: Double?) {
                }

                override fun onMarkerClick(model: MapClickModel?) {
                }
            })
            this.request(true)
            this.requestDevice()
            this.initStartTimePicker()
            // Position 0 is selected before the listener is attached; the spinnerIndex guard then
            // keeps a selection callback for the shown position from triggering a save.
            binding.spinner2.setSelection(0)
            binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Example: a loaded frequency of 7200 sets spinnerIndex to 4 and selects 4, so
                    // the callback for 4 is skipped. Picking 5 stores 10800 and saves.
                    // spinnerIndex itself changes only when the reload after the save runs
                    // updateSpinnerIndex.
                    if (this@SchoolPowerReminderActivity.spinnerIndex != position) {
                        this@SchoolPowerReminderActivity.frequency = this@SchoolPowerReminderActivity.setSpinnerValue(position)
                        this@SchoolPowerReminderActivity.requestSave(
                            this@SchoolPowerReminderActivity.lat,
                            this@SchoolPowerReminderActivity.lng
                        )
                    }
                }

                public override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Fetches the SMS and phone balances into their labels, showing "0" when a value is missing,
     * and switches between the two power-time rows. Errors are ignored.
     */
    private fun requestDevice() {
        binding?.let { binding ->
            val dev = HomePageTabAction.devModel()
            val json2 = JsonObject()
            json2.addProperty("deviceId", dev?.get("id")?.asString ?: "")
            DevModelRepository.requestDevice(json2, object :
                HttpResponseListenerImpl<JsonObject>(this@SchoolPowerReminderActivity.lifecycle) {
                public override fun doOnError(msg: String) {
                }

                public override fun doOnResult(data: ResponseData<JsonObject>) {
                    val jsonObj = data.getmObject() ?: JsonObject()
                    binding.tvSms.text = jsonObj.get("smsBalance")?.asString ?: "0"
                    binding.tvPhone.text = jsonObj.get("phoneBalance")?.asString ?: "0"

                    // A missing platinumMemberIsExpired flag counts as expired, which shows
                    // llPowerTime2, the row that only runs the membership check.
                    val const = dev?.get("platinumMemberIsExpired")?.asBoolean ?: true
                    if (const) {
                        binding.llPowerTime1.visibility = View.GONE
                        binding.llPowerTime2.visibility = View.VISIBLE
                    } else {
                        binding.llPowerTime1.visibility = View.VISIBLE
                        binding.llPowerTime2.visibility = View.GONE
                    }
                }
            }.onStartLoad(this, false))
        }
    }

    /**
     * isShow only decides whether onStartLoad shows a loading indicator: true on the first load,
     * false for map-ready and post-save reloads.
     */
    fun request(isShow: Boolean) {
        binding?.let { binding ->
            val dev = HomePageTabAction.devModel()
            val json2 = JsonObject()
            json2.addProperty("deviceId", dev.get("id")?.asString ?: "")
            RemindAction.queryResidencyModel(json2, object :
                HttpResponseListenerImpl<JsonObject>(this@SchoolPowerReminderActivity.lifecycle) {
                public override fun doOnError(msg: String) {
                }

                public override fun doOnResult(data: ResponseData<JsonObject>) {
                    // Each missing level falls back to an empty object, so the reads below get
                    // their defaults instead of failing.
                    val jsonObj = (data.getmObject() ?: JsonObject()).getAsJsonObject("data") ?: JsonObject()
                    val model = jsonObj.getAsJsonObject("model") ?: JsonObject()
                    this@SchoolPowerReminderActivity.lat = jsonObj.get("lat")?.asDouble ?: 0.0
                    this@SchoolPowerReminderActivity.lng = jsonObj.get("lng")?.asDouble ?: 0.0
                    this@SchoolPowerReminderActivity.isSms = jsonObj.get("sms")?.asBoolean ?: false
                    this@SchoolPowerReminderActivity.isPhone = jsonObj.get("phone")?.asBoolean ?: false
                    this@SchoolPowerReminderActivity.isApp = jsonObj.get("app")?.asBoolean ?: false
                    // Either coordinate at or below zero means no school is set. The map and item
                    // rows are hidden, the confirm button is shown, and all three channel boxes
                    // are cleared whatever the server flags say.
                    if (this@SchoolPowerReminderActivity.lat <= 0.0 || this@SchoolPowerReminderActivity.lng <= 0.0) {
                        binding.cvMap.visibility = View.GONE
                        binding.llItem.visibility = View.GONE
                        binding.llConfirm.visibility = View.VISIBLE
                        binding.tvTitle.text = "请先设置学校的位置"
                        binding.layout1.visibility = View.VISIBLE
                        binding.cbSms1.isChecked = false
                        binding.cbPhone1.isChecked = false
                        binding.cbApp1.isChecked = false
                    } else {
                        binding.cbSms1.isChecked = this@SchoolPowerReminderActivity.isSms
                        binding.cbPhone1.isChecked = this@SchoolPowerReminderActivity.isPhone
                        binding.cbApp1.isChecked = this@SchoolPowerReminderActivity.isApp
                        binding.llItem.visibility = View.VISIBLE
                        binding.cvMap.visibility = View.VISIBLE
                        binding.llConfirm.visibility = View.GONE
                        binding.tvTitle.text = "学校位置"
                        binding.layout1.visibility = View.GONE
                        // Reverse-geocodes the stored point; the title shows the address when one
                        // comes back and the plain label when it is empty.
                        MapManagerFactory.requestLocation(
                            false,
                            this@SchoolPowerReminderActivity,
                            this@SchoolPowerReminderActivity.lat,
                            this@SchoolPowerReminderActivity.lng,
                            object : GeoCoderResultListener {
                                public override fun onAddress(lng: Double, lat: Double, address: String) {
                                    if (address.length > 0) {
                                        binding.tvTitle.text = "学校位置：$address"
                                    } else {
                                        binding.tvTitle.text = "学校位置"
                                    }
                                }
                            })
                        // Clears earlier overlays so repeated reloads leave exactly one school
                        // marker, then centres on it at zoom 20.
                        this@SchoolPowerReminderActivity.bmapManager.clearAllOverlay()
                        val list: MutableList<MarkerData> = java.util.ArrayList()
                        val bitmap = BitmapFactory.decodeResource(this@SchoolPowerReminderActivity.getResources(), R.mipmap.sh_dxtx_map_xuexiao)
                        list.add(
                            MarkerData.build()
                                .showInfoWindow(false)
                                .lat(this@SchoolPowerReminderActivity.lat)
                                .lng(this@SchoolPowerReminderActivity.lng)
                                .icon(bitmap)
                                .type(MyMapUtils.MarkerType.NODE)
                        )
                        this@SchoolPowerReminderActivity.bmapManager.addMarkers(list, 1, null)
                        this@SchoolPowerReminderActivity.bmapManager.moveTo(
                            this@SchoolPowerReminderActivity.lat,
                            this@SchoolPowerReminderActivity.lng,
                            20f,
                            false
                        )
                    }
                    val models = JsonArray()
                    // size() counts the model's members, so an empty or missing model is replaced
                    // by defaults: disabled, 3600 seconds, power-on "0600", shutdown "0000".
                    if (model.size() > 0) {
                        models.add(model)
                    } else {
                        val json = JsonObject()
                        json.addProperty("enable", false)
                        json.addProperty("frequency", 3600)
                        json.addProperty("powerOnTime", "0600")
                        json.addProperty("shutdownTime", "0000")
                        models.add(json)
                    }
                    // Three layouts result from this block and the enable check in the loop.
                    // Without a location the text is dark and the layoutItem views are hidden.
                    // With a location but disabled, the text is grey and they are shown. With a
                    // location and enabled, the loop sets them dark and hidden again.
                    if (this@SchoolPowerReminderActivity.lat > 0.0 && this@SchoolPowerReminderActivity.lng > 0.0) {
                        binding.tvText1.setTextColor(Color.parseColor("#D0D0D0"))
                        binding.tvText2.setTextColor(Color.parseColor("#D0D0D0"))
                        binding.tvText3.setTextColor(Color.parseColor("#D0D0D0"))
                        binding.layoutItem1.visibility = View.VISIBLE
                        binding.layoutItem2.visibility = View.VISIBLE
                        binding.layoutItem3.visibility = View.VISIBLE
                    } else {
                        binding.tvText1.setTextColor(Color.parseColor("#333333"))
                        binding.tvText2.setTextColor(Color.parseColor("#333333"))
                        binding.tvText3.setTextColor(Color.parseColor("#333333"))
                        binding.layoutItem1.visibility = View.GONE
                        binding.layoutItem2.visibility = View.GONE
                        binding.layoutItem3.visibility = View.GONE
                    }

                    var i = 0
                    // models always holds exactly one entry, so this loop runs once and its values
                    // are the ones left on screen.
                    for (jsonElement in models) {
                        i++
                        val json = jsonElement?.asJsonObject ?: JsonObject()
                        // Only the shown defaults guarantee a frequency; a server model without
                        // one fails here, because asInt is called without a null check.
                        val oKeyFrequency = json.get("frequency").asInt
                        this@SchoolPowerReminderActivity.frequency = oKeyFrequency

			            // updateSpinnerIndex also stores spinnerIndex, so the listener skips the
			            // selection this call causes.
			            val index = this@SchoolPowerReminderActivity.updateSpinnerIndex(oKeyFrequency)
                        binding.spinner2.setSelection(index)

                        var OKeyPowerOnTime = json.get("powerOnTime")?.asString ?: ""
                        // Stored times are four digits without a separator, e.g. "0600" becomes
                        // "06:00". Values of any other length, such as "", stay unchanged.
                        if (OKeyPowerOnTime.length == 4) {
                            val h = OKeyPowerOnTime.substring(0, 2)
                            val m = OKeyPowerOnTime.substring(2, 4)
                            OKeyPowerOnTime = "$h:$m"
                        }
                        var OKeyShutdownTime = json.get("shutdownTime")?.asString ?: ""
                        if (OKeyShutdownTime.length == 4) {
                            val h = OKeyShutdownTime.substring(0, 2)
                            val m = OKeyShutdownTime.substring(2, 4)
                            OKeyShutdownTime = "$h:$m"
                        }
                        this@SchoolPowerReminderActivity.enable = json.get("enable")?.asBoolean ?: false
                        binding.checkBox1.isChecked = this@SchoolPowerReminderActivity.enable
                        if (this@SchoolPowerReminderActivity.enable) {
                            binding.tvText1.setTextColor(Color.parseColor("#333333"))
                            binding.layoutItem1.visibility = View.GONE
                            binding.tvText2.setTextColor(Color.parseColor("#333333"))
                            binding.layoutItem2.visibility = View.GONE
                            binding.tvText3.setTextColor(Color.parseColor("#333333"))
                            binding.layoutItem3.visibility = View.GONE
                        }
                        if (OKeyPowerOnTime.length == 5) {
                            // Only a full "HH:mm" value gets a day label, built from the hour,
                            // e.g. "06:00" passes 6 to TimeUtil.getTodayFlag.
                            binding.tvTime2?.text = TimeUtil.getTodayFlag(OKeyPowerOnTime.split(":").toTypedArray()[0].toInt())
                        } else {
                            binding.tvTime2?.text = ""
                        }
                        binding.bjnz2Tv?.text = OKeyPowerOnTime

                        if (OKeyShutdownTime.length == 5) {
                            binding.tvTime3?.text = TimeUtil.getTodayFlag(OKeyShutdownTime.split(":").toTypedArray()[0].toInt())
                        } else {
                            binding.tvTime3?.text = ""
                        }
                        binding.bjnz3Tv?.text = OKeyShutdownTime
                    }
                    // Without a school location the enable switch is forced off, whatever the
                    // loaded model says.
                    if (this@SchoolPowerReminderActivity.lat <= 0.0 || this@SchoolPowerReminderActivity.lng <= 0.0) {
                        binding.checkBox1.isChecked = false
                    }
                }
            }.onStartLoad(this, isShow))
        }
    }

    /**
     * Builds the full reminder payload from what the widgets show now, not from the boolean
     * fields; only the coordinates come from the arguments. The caller passes lat and lng, or the
     * zeros set by delete.
     */
    fun requestSave(latitude: Double, longitude: Double) {
        binding?.let { binding ->
            val arr2 = binding.bjnz2Tv.text.toString().replace(":", "").replace("--", "")
            val arr3 = binding.bjnz3Tv.text.toString().replace(":", "").replace("--", "")
            val model = JsonObject()
            model.addProperty("enable", binding.checkBox1.isChecked)
            model.addProperty("frequency", this.frequency)
            model.addProperty("powerOnTime", arr2)
            model.addProperty("shutdownTime", arr3)
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")
            json.addProperty("app", binding.cbApp1.isChecked)
            json.addProperty("phone", binding.cbPhone1.isChecked)
            json.addProperty("sms", binding.cbSms1.isChecked)
            json.addProperty("lat", latitude)
            json.addProperty("lng", longitude)
            json.add("model", model)
            RemindAction.setResidencyModel(json, object :
                HttpResponseListenerImpl<JsonObject>(this@SchoolPowerReminderActivity.lifecycle) {
                public override fun doOnError(msg: String) {
                    // The error text "stop" is routed to HomePageTabAction.timerStopCommandRevoke
                    // instead of a toast.
                    if (msg == "stop") {
                        HomePageTabAction.timerStopCommandRevoke()
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }

                public override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("设置成功")
                    // Reloads on the main thread after 1000 ms without a loading indicator, so the
                    // screen shows what was stored; the event lets subscribers of
                    // SchoolFragmentEvent refresh as well.
                    Handler(Looper.getMainLooper()).postDelayed({
                        this@SchoolPowerReminderActivity.request(false)
                    }, 1000)
                    EventBus.getDefault().post(SchoolFragmentEvent())
                }
            }.onStartLoad(this, true))
        }
    }

    /**
     * 初始化开始时间
     */
    private fun initStartTimePicker() {
        // The selectable range runs from 1970-01-01 to now. If parsing fails, startDate keeps the
        // current time and the range shrinks to that moment.
        val binding = this.binding ?: return
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        try {
            startDate.time = DateTimeHelper.parseStringToDate("1970-01-01")
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val endDate = Calendar.getInstance()
        // The callback gets the view passed to show(), so its id decides which label gets the
        // chosen time; ll_time1 is never shown with this picker by the click handler.
        val pvTime: TimePickerBuilder = TimePickerBuilder(this) { date: Date?, v: View? ->
            if (v?.id == R.id.ll_time1) {
            } else if (v?.id == R.id.ll_time2) {
                // "HH:mm" always gives five characters, e.g. "07:45", which updates the day label,
                // sets the power-on label and saves.
                val s = DateTimeHelper.formatToString(date, "HH:mm")

                if (s.length == 5) {
                    binding.tvTime2?.text = TimeUtil.getTodayFlag(s.split(":").toTypedArray()[0].toInt())
                } else {
                    binding.tvTime2?.text = ""
                }
                binding.bjnz2Tv?.text = s

                this@SchoolPowerReminderActivity.requestSave(
                    this@SchoolPowerReminderActivity.lat,
                    this@SchoolPowerReminderActivity.lng
                )
            } else if (v?.id == R.id.ll_time3) {
                // 断电时间
                val s = DateTimeHelper.formatToString(date, "HH:mm")

                if (s.length == 5) {
                    binding.tvTime3?.text = TimeUtil.getTodayFlag(s.split(":").toTypedArray()[0].toInt())
                } else {
                    binding.tvTime3?.text = ""
                }
                binding.bjnz3Tv?.text = s

                this@SchoolPowerReminderActivity.requestSave(
                    this@SchoolPowerReminderActivity.lat,
                    this@SchoolPowerReminderActivity.lng
                )
            }
        }
        // The picker is attached to the root view, which must be a RelativeLayout or this cast
        // throws.
        val decorView = this.findViewById<View>(R.id.rl_rootview) as RelativeLayout
        // Only the hour and minute columns are enabled, following the picker's year, month, day,
        // hour, minute, second order, and all unit labels are empty.
        mStartDatePickerView = pvTime.setDecorView(decorView)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("", "", "", "", "", "")
            .isCenterLabel(false)
            .setCancelText("取消")
            .setCancelColor(resources.getColor(R.color.text_tips_color))
            .setSubmitText("确定")
            .setSubmitColor(resources.getColor(R.color.pickerview_title_text_color))
            .setContentTextSize(16)
            .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
            .setRangDate(
                startDate,
                endDate
            )
            .setDate(selectedDate)
            .build()
    }

    /**
     * Maps a frequency in seconds to a spinner position and records it in spinnerIndex. The table
     * holds 1800, 2400 and 3000, then every full hour from 3600 to 86400, giving positions 0 to
     * 26; e.g. 10800 gives 5. Any other value returns 0 and leaves spinnerIndex unchanged.
     */
    fun updateSpinnerIndex(oKeyFrequency: Int): Int {
        when (oKeyFrequency) {
            1800 -> {
            this.spinnerIndex = 0
            return 0
            }
            2400 -> {
                this.spinnerIndex = 1
                return 1
            }
            3000 -> {
                this.spinnerIndex = 2
                return 2
            }
            3600 -> {
                this.spinnerIndex = 3
                return 3
            }
            7200 -> {
                this.spinnerIndex = 4
                return 4
            }
            10800 -> {
                this.spinnerIndex = 5
                return 5
            }
            14400 -> {
                this.spinnerIndex = 6
                return 6
            }
            18000 -> {
                this.spinnerIndex = 7
                return 7
            }
            21600 -> {
                this.spinnerIndex = 8
                return 8
            }
            25200 -> {
                this.spinnerIndex = 9
                return 9
            }
            28800 -> {
                this.spinnerIndex = 10
                return 10
            }
            32400 -> {
                this.spinnerIndex = 11
                return 11
            }
            36000 -> {
                this.spinnerIndex = 12
                return 12
            }
            39600 -> {
                this.spinnerIndex = 13
                return 13
            }
            43200 -> {
                this.spinnerIndex = 14
                return 14
            }
            46800 -> {
                this.spinnerIndex = 15
                return 15
            }
            50400 -> {
                this.spinnerIndex = 16
                return 16
            }
            54000 -> {
                this.spinnerIndex = 17
                return 17
            }
            57600 -> {
                this.spinnerIndex = 18
                return 18
            }
            61200 -> {
                this.spinnerIndex = 19
                return 19
            }
            64800 -> {
                this.spinnerIndex = 20
                return 20
            }
            68400 -> {
                this.spinnerIndex = 21
                return 21
            }
            72000 -> {
                this.spinnerIndex = 22
                return 22
            }
            75600 -> {
                this.spinnerIndex = 23
                return 23
            }
            79200 -> {
                this.spinnerIndex = 24
                return 24
            }
            82800 -> {
                this.spinnerIndex = 25
                return 25
            }
            86400 -> {
                this.spinnerIndex = 26
                return 26
            }
            else -> return 0
        }
    }

    /**
     * Inverse of updateSpinnerIndex. From position 3 on, the value is (position − 2) × 3600, e.g.
     * 5 gives 10800 and 26 gives 86400; out-of-range positions give 0. Both tables must list the
     * same pairs in the same order.
     */
    fun setSpinnerValue(spinnerIndex: Int): Int{
        when (spinnerIndex) {
            0 -> return 1800
            1 -> return 2400
            2 -> return 3000
            3 -> return 3600
            4 -> return 7200
            5 -> return 10800
            6 -> return 14400
            7 -> return 18000
            8 -> return 21600
            9 -> return 25200
            10 -> return 28800
            11 -> return 32400
            12 -> return 36000
            13 -> return 39600
            14 -> return 43200
            15 -> return 46800
            16 -> return 50400
            17 -> return 54000
            18 -> return 57600
            19 -> return 61200
            20 -> return 64800
            21 -> return 68400
            22 -> return 72000
            23 -> return 75600
            24 -> return 79200
            25 -> return 82800
            26 -> return 86400
            else -> return 0
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. The map picker
     * and the membership check for the SMS and phone rows use it.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 1002 carries a chosen location; any other result leaves the state
            // as it was.
            if (it.resultCode == 1002) {
                // Missing extras fall back to 0.0, which the reload after saving treats as no
                // location.
                lat = it.data?.getDoubleExtra("lat", 0.0) ?: 0.0
                lng = it.data?.getDoubleExtra("lng", 0.0) ?: 0.0
                binding?.let { binding ->
                    binding.checkBox1.isChecked = true
                    binding.cbApp1.isChecked = true
                    requestSave(lat, lng)
                }
            }
        }
}
