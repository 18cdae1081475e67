/*
 * Shows a device's location track for one day and time range by hosting a LocFragment in the
 * dev_more_path_fl container and driving its trajector. Setup runs only after location permission
 * is granted: initView wires the nav bar, the date and time pickers and the day-step buttons, then
 * adds the fragment with the device id, the PATH page state and fields read from the
 * jsonObjItemData extra. The shared state is dateStr, time1 and time2. The pickers, the previous
 * and next day buttons and onActivityResult all rewrite these three fields, and initDateTimeStr
 * pushes them back into the pickers and asks the trajector for the history of that range.
 * showDatePicker swaps navRightBtn and navRightBtn2 together with the picker panel, so which of
 * the two is visible tells whether the panel is open.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.baidu.location.LocationClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityProDevMorePathBinding
import com.veltedex.dxl.shstar.page.home.fragment.LocFragment
import com.veltedex.dxl.shstar.page.home.manager.LocManager
import com.veltedex.dxl.shstar.utils.PermissionUtil
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.utils.WidgetUtil

class DevPathActivity : BaseActivity<ActivityProDevMorePathBinding>(), View.OnClickListener {

    /**
     * Tracks the panel state only for the title tap toggle; the other callers of showDatePicker do
     * not change it.
     */
    private var isDatePickerShow = false
    /**
     * Holds the selected day as "yyyy-MM-dd". The calendar listener writes month+1 because the
     * calendar view counts months from zero, and it does not zero-pad the month or day.
     */
    var dateStr = ""
    /**
     * time1 and time2 hold the range bounds as hour:minute:second. The picker listeners add ":00"
     * to the start and ":59" to the end, so an end of 23:59 covers the whole last minute.
     */
    var time1 = ""
    var time2 = ""

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_dev_more_path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Privacy consent for the Baidu location SDK is set before the permission request, so it
        // is in place before initView adds the fragment.
        LocationClient.setAgreePrivacy(true)
        // The view is set up only in onGranted. Without the permission, no listener is wired and
        // no fragment is added.
        PermissionUtil.locationPermission(this, object : PermissionUtil.myOnPermissionCallback{
            override fun onGranted() {
                initView()
            }
        })
    }

    private fun initView() {
        val binding = binding ?: return
        arrayListOf(binding.ibLeft, binding.ibRight).forEach { it.setOnClickListener(this) }
        val topPadding = WidgetUtil.getStatusBarHeight(this)
        binding.mNavBar.setPadding(0,topPadding,0,0)
        binding.navBackBtn.setOnClickListener {
            // While the picker panel is open, navRightBtn2 is visible, so back only closes the
            // panel instead of finishing the activity.
            if(binding.navRightBtn2.visibility == View.VISIBLE){
                showDatePicker(false)
                return@setOnClickListener
            }
            finish()
        }
        binding.navRightBtn.setOnClickListener{
            // A missing deviceId extra makes the !! below throw. The cast also assumes the
            // container holds a LocFragment.
            val deviceId = intent.getStringExtra("deviceId")
            val fragment = (supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment)
            fragment.trajector?.navRightBtn(deviceId!!, dateStr, time1, time2)
        }
        binding.navRightBtn2.setOnClickListener{
            // Both bounds share dateStr, so a range can never cross midnight. An end equal to or
            // before the start is rejected with a toast.
            val st = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time1}")
            val et = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time2}")
            if (st >= et){
                ToastUtils.showShort("结束时间不能晚于开始时间")
            }else{
                val fragment = (supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment)
                fragment.trajector?.requestHisLocListByDateSelector(st, et)
                fragment.trajector?.isShow = true
                binding.navTitleTv.text = dateStr
                binding.navTitleTv2.text = "${TimeUtil.getTimeString(st, "HH:mm:ss")}-${TimeUtil.getTimeString(et, "HH:mm:ss")}"
                //判断是否"今天"做处理
                val startSelDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", "${dateStr} ${time1}")
                // Both values are parsed with the day pattern so they compare whole days. A later
                // day cannot be picked because the calendar's max date is now; a past day gets the
                // other arrow icon.
                val nowDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", TimeUtil.getTimeString(TimeUtil.getTimeLong(), "yyyy-MM-dd"))
                if (nowDayTime == startSelDayTime) {
                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt)
                    binding.navTitleTv.text = "今天"
                } else if (nowDayTime > startSelDayTime) {
                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt1)
                }
                showDatePicker(false)
            }
        }
        binding.navTitleTvLayout.setOnClickListener {
            isDatePickerShow = !isDatePickerShow
            showDatePicker(isDatePickerShow)
        }

        // Defaults to the whole of today, 00:00:00 to 23:59:59. The picker widgets are preset only
        // on API 23 and up, but the strings are set on every version.
        binding.navTitleTv.text = "今天"
        binding.datePicker.setMaxDate(System.currentTimeMillis())
        binding.time1.setIs24HourView(true)
        binding.time2.setIs24HourView(true)
        dateStr = TimeUtil.getTimeString("yyyy-MM-dd")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.time1.hour = 0
            binding.time1.minute = 0
            binding.time2.hour = 23
            binding.time2.minute = 59
        }
        time1 = "00:00:00"
        time2 = "23:59:59"
        // The view and widget arguments are unused; only the date parts are stored. Nothing is
        // requested until navRightBtn2 is pressed.
        binding.datePicker.setOnDateChangeListener { view, year, month, dayOfMonth ->
            dateStr = "$year-${month+1}-$dayOfMonth"
        }
        binding.time1.setOnTimeChangedListener { view, hourOfDay, minute -> time1 = "$hourOfDay:$minute:00" }
        binding.time2.setOnTimeChangedListener { view, hourOfDay, minute -> time2 = "$hourOfDay:$minute:59" }
        val ft = supportFragmentManager.beginTransaction()
        val locFragment = LocFragment()
        val bundle = Bundle()
        bundle.putString("deviceId", intent.getStringExtra("deviceId"))
        bundle.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.PATH))
        val jsonParser = JsonParser()
        // When the extra is absent, "{}" is parsed, so both get calls return null and the bundle
        // receives empty strings.
        val jsonObjItemData = jsonParser.parse(this@DevPathActivity.intent?.getStringExtra("jsonObjItemData") ?: JsonObject().toString()).asJsonObject
        bundle.putString("deviceNumber", jsonObjItemData.get("deviceNumber")?.asString ?: "")
        bundle.putString("deviceName", jsonObjItemData.get("deviceName")?.asString ?: "")
        // The raw JSON string is passed through as is, and it is null when the extra is missing.
        bundle.putString("model", this@DevPathActivity.intent?.getStringExtra("jsonObjItemData"))
        locFragment.arguments = bundle
        // replace rather than add keeps only one fragment in the container.
        ft.replace(R.id.dev_more_path_fl, locFragment)
        ft.commit()
    }

    override fun onStart() {
        super.onStart()
        val binding = binding ?: return
        // The 200 ms delay lets the fragment transaction settle. The null check covers a start
        // before permission was granted, when no fragment exists yet.
        binding.devMorePathFl.postDelayed({
            val fragment = supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) ?: return@postDelayed
            val trajector = (fragment as LocFragment).trajector
            trajector?.isShow = true
        }, 200)
    }

    /**
     * setBounds is needed because setCompoundDrawables draws with the drawable's own bounds. The
     * arrow icon and the visibility of both right buttons always flip together with the panel.
     */
    private fun showDatePicker(isShow: Boolean) {
        val binding = binding ?: return

        if (isShow) {
            val drawable = resources.getDrawable(R.mipmap.shx_zuji_xiala2, null)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding.navTitleTv.setCompoundDrawables(null, null, drawable, null)
            binding.dateTime.visibility = View.VISIBLE
            binding.navRightBtn.visibility = View.GONE
            binding.navRightBtn2.visibility = View.VISIBLE
        } else {
            val drawable = resources.getDrawable(R.mipmap.shx_zuji_xiala, null)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            binding.navTitleTv.setCompoundDrawables(null, null, drawable, null)
            binding.dateTime.visibility = View.GONE
            binding.navRightBtn.visibility = View.VISIBLE
            binding.navRightBtn2.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return

        // Rapid repeat taps are dropped before any date arithmetic.
        if(BaseUtils.isDoubleClick()) return
        when(v?.id){
            R.id.ibLeft -> {//前一天
                //判断是否"今天"做处理
                val startSelDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", "${dateStr} ${time1}") - 24*60*60*1000
                val nowDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", TimeUtil.getTimeString(TimeUtil.getTimeLong(), "yyyy-MM-dd"))

                val st = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time1}") - 24*60*60*1000
                val et = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time2}") - 24*60*60*1000
                //icon
                if (nowDayTime > startSelDayTime){
                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt1)
                } else {
                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt)
                }
                // dateStr and both times are rebuilt from the shifted millis, so the formatted
                // strings stay zero-padded.
                dateStr = TimeUtil.getTimeString(st,"yyyy-MM-dd")
                time1 = TimeUtil.getTimeString(st,"HH:mm:ss")
                time2 = TimeUtil.getTimeString(et,"HH:mm:ss")
                initDateTimeStr()

                val fragment = (supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment)
                fragment.trajector?.isShow = true
            }
            R.id.ibRight -> {//后一天
                //判断是否"今天"做处理
                val startSelDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", "${dateStr} ${time1}") + 24*60*60*1000
                val nowDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", TimeUtil.getTimeString(TimeUtil.getTimeLong(), "yyyy-MM-dd"))

                val st = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time1}") + 24*60*60*1000
                val et = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time2}") + 24*60*60*1000
                if (nowDayTime > startSelDayTime){
                    dateStr = TimeUtil.getTimeString(st,"yyyy-MM-dd")
                    time1 = TimeUtil.getTimeString(st,"HH:mm:ss")
                    time2 = TimeUtil.getTimeString(et,"HH:mm:ss")
                    initDateTimeStr()

                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt1)
                } else if (nowDayTime == startSelDayTime){
                    dateStr = TimeUtil.getTimeString(st,"yyyy-MM-dd")
                    time1 = TimeUtil.getTimeString(st,"HH:mm:ss")
                    time2 = TimeUtil.getTimeString(et,"HH:mm:ss")
                    initDateTimeStr()

                    binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt)
                    binding.navTitleTv.text = "今天"
                }

                val fragment = (supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment)
                fragment.trajector?.isShow = true
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the result whose request code and result code are both 100. Any missing
        // extra falls back to the matching whole-of-today default.
        if(requestCode == 100 && resultCode == 100){
            dateStr = data?.getStringExtra("dateStr") ?: TimeUtil.getTimeString("yyyy-MM-dd")
            time1 = data?.getStringExtra("time1") ?: "00:00:00"
            time2 = data?.getStringExtra("time2") ?: "23:59:59"
            initDateTimeStr()

            val binding = binding ?: return
            val startSelDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", "${dateStr} ${time1}")
            val nowDayTime = TimeUtil.getTimeLong("yyyy-MM-dd", TimeUtil.getTimeString(TimeUtil.getTimeLong(), "yyyy-MM-dd"))
            //icon
            if (nowDayTime == startSelDayTime){
                binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt)
                binding.navTitleTv.text = "今天"
            }else if (nowDayTime > startSelDayTime){
                binding.ibRight.setBackgroundResource(R.mipmap.shx_zuji_hyt1)
            }
        }
    }

    /**
     * Pushes the state into the pickers using only the hour and minute fields. API 23 and up uses
     * hour and minute; older versions use currentHour and currentMinute. It then requests the
     * range, updates both titles and closes the panel. It needs the strings in hour:minute form,
     * or split and toInt throw.
     */
    fun initDateTimeStr(){
        val binding = binding ?: return
        if (time1.isNotEmpty()) {
            val t1 = time1.split(":")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.time1.hour = t1[0].toInt()
                binding.time1.minute = t1[1].toInt()
            } else {
                binding.time1.currentHour = t1[0].toInt()
                binding.time1.currentMinute = t1[1].toInt()
            }
        }
        if (time2.isNotEmpty()) {
            val t2 = time2.split(":")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.time2.hour = t2[0].toInt()
                binding.time2.minute = t2[1].toInt()
            } else {
                binding.time2.currentHour = t2[0].toInt()
                binding.time2.currentMinute = t2[1].toInt()
            }
        }
        // The calendar is moved to dateStr with animation and centred on it.
        binding.datePicker.setDate(TimeUtil.getTimeLong("yyyy-MM-dd",dateStr ), true, true)
        // 起始时间
        val startSelTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time1}")
        val endSelTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "${dateStr} ${time2}")

        val fragment = (supportFragmentManager.findFragmentById(R.id.dev_more_path_fl) as LocFragment)
        fragment.trajector?.requestHisLocListByDateSelector(startSelTime, endSelTime)
        // Callers that land on today overwrite this date title with "今天" afterwards.
        binding.navTitleTv?.setText(dateStr)
        binding.navTitleTv2.text = "${TimeUtil.getTimeString(startSelTime, "HH:mm:ss")}-${TimeUtil.getTimeString(endSelTime, "HH:mm:ss")}"
        showDatePicker(false)
    }

}
