/*
 * Lists a device's recorded positions for one day between two times, newest first, and lets the
 * user change the day and times with an inline date picker and two time pickers. The starting day,
 * times and position types come from intent extras. The picker listeners keep dateStr, time1 and
 * time2 current, but startTime and endTime, the millisecond bounds actually sent, change only when
 * the confirm button passes its check. requestData posts those bounds with the device id to
 * DevModelRepository.requestDeviceLocation and gives the reversed result to the adapter, and
 * leaving the screen returns the selected strings to the caller.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityProFootprintRecordBinding
import com.veltedex.dxl.shstar.page.home.adapter.DevFootprintRecordAdapter
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.utils.WidgetUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.util.Collections

/**
 * 足迹记录对应的见面
 */
class FootprintRecordActivity : BaseActivity<ActivityProFootprintRecordBinding>(){

    lateinit var adapter:DevFootprintRecordAdapter
    /**
     * Flipped on each navRightBtn tap and passed to showDatePicker to open or close the panel.
     */
    private var isDatePickerShow=false

    /**
     * The day as text: "yyyy-MM-dd" from the intent or today, or year-month-day without zero
     * padding once the date picker changes it.
     */
    var dateStr = ""
    /**
     * Start and end times as "H:m:ss" text. The pickers always write seconds 00 for the start and
     * 59 for the end.
     */
    var time1 = ""
    var time2 = ""
    /**
     * Epoch millisecond bounds used by requestData. Pull-to-refresh reuses them, so picker changes
     * that were not confirmed have no effect on it.
     */
    private var startTime=0L
    private var endTime=0L

    var positionTypes=JsonArray()

    override fun getContentLayoutId(): Int =R.layout.activity_pro_footprint_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){

        val b=binding?:return

        //状态栏修改padding
        b.mNavBar.setPadding(
                0,WidgetUtil.getStatusBarHeight(this),
                0,0)
        //列表
        adapter= DevFootprintRecordAdapter(this, JsonArray())
        b.swiperefreshlayout.layoutManager=LinearLayoutManager(this)
        b.swiperefreshlayout.adapter=adapter

        // Must come after the adapter assignment, because initListener sets adapter.mListener and
        // the lateinit property would throw if it were still unset.
        initListener()

        b.navRightBtn2.setOnClickListener {
            // Parsed with seconds, so time2's trailing :59 makes the end the last second of the
            // chosen minute.
            val startTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "$dateStr $time1")
            val endTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "$dateStr $time2")

            // Rejects equal or reversed bounds, for example time1 10:00:00 with time2 09:30:59.
            // The old range is kept and the panel stays open.
            if(startTime>=endTime){
                ToastUtils.showShort("结束时间不能晚于开始时间")
            }
            else{
                this.startTime=startTime
                this.endTime=endTime
                requestData()
                showDatePicker(false)
            }
        }

        //24小时制
        b.time1.setIs24HourView(true)
        b.time2.setIs24HourView(true)
        // The hour and minute setters exist only from API 23 (M), so below that these defaults are
        // skipped and only the intent values applied further down reach the pickers.
        when(Build.VERSION.SDK_INT){
            in Build.VERSION_CODES.M..Int.MAX_VALUE->{
                b.time1.hour=0
                b.time1.minute=0

                b.time2.hour = 23
                b.time2.minute = 59
            }
        }

        //数据
        dateStr = intent?.getStringExtra("dateStr") ?: TimeUtil.getTimeString("yyyy-MM-dd")
        time1 = intent?.getStringExtra("time1") ?: "00:00:00"
        time2 = intent?.getStringExtra("time2") ?: "23:59:59"
        positionTypes= GsonUtils.fromJson(intent?.getStringExtra("positionTypes")?:"[]",JsonArray::class.java)

        // Only hour and minute are used and the seconds are dropped, so "08:30:00" sets 8 and 30.
        // A part that is not a number makes toInt throw.
        if(time1.isNotEmpty()){
            //变更时间
            val str=time1.split(":")
            when(Build.VERSION.SDK_INT){
                in Build.VERSION_CODES.M..Int.MAX_VALUE->{
                    b.time1.hour=str[0].toInt()
                    b.time1.minute=str[1].toInt()
                }
                else->{
                    b.time1.currentHour=str[0].toInt()
                    b.time1.currentMinute=str[1].toInt()
                }
            }
        }
        if(time2.isNotEmpty()){
            //变更时间
            val str=time2.split(":")
            when(Build.VERSION.SDK_INT){
                in Build.VERSION_CODES.M..Int.MAX_VALUE->{
                    b.time2.hour=str[0].toInt()
                    b.time2.minute=str[1].toInt()
                }
                else->{
                    b.time2.currentHour=str[0].toInt()
                    b.time2.currentMinute=str[1].toInt()
                }
            }
        }

        //日期选择
        b.datePicker.setDate(TimeUtil.getTimeLong("yyyy-MM-dd",dateStr),true,true)
        // The listener is attached after setDate, so the first positioning does not rewrite
        // dateStr. Months arrive zero-based, so month 2 is written as 3.
        b.datePicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            dateStr = "$year-${month + 1}-$dayOfMonth"
        }
        // Keeps days after today from being picked.
        b.datePicker.maxDate = System.currentTimeMillis()
        //选择时间
        b.time1.setOnTimeChangedListener { _, hourOfDay, minute ->
            time1 = "$hourOfDay:$minute:00"
        }
        b.time2.setOnTimeChangedListener { _, hourOfDay, minute ->
            time2 = "$hourOfDay:$minute:59"
        }

        // These locals shadow the fields and read the extras again, so the first request uses the
        // intent's range (by default all of today, 00:00:00 to 23:59:59), whatever the picker
        // setup above did.
        val dateStr = intent?.getStringExtra("dateStr") ?: TimeUtil.getTimeString("yyyy-MM-dd")
        val time1 = intent?.getStringExtra("time1") ?: "00:00:00"
        val time2 = intent?.getStringExtra("time2") ?: "23:59:59"

        startTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "$dateStr $time1")
        endTime = TimeUtil.getTimeLong("yyyy-MM-dd HH:mm:ss", "$dateStr $time2")
        //加载数据
        requestData()
    }

    override fun onBackPressed() {
        val intent= Intent()
        intent.putExtra("dateStr",dateStr)
        intent.putExtra("time1",time1)
        intent.putExtra("time2",time2)
        // Hands the current selection, confirmed or not, back under result code 100. The nav back
        // button does the same when the picker panel is closed.
        setResult(100, intent)
        finish()
    }

    /**
     * 设置监听
     */
    fun initListener(){

        val b=binding?:return
        //顶部左边返回事件
        b.navBackBtn.setOnClickListener {
            // navRightBtn2 is visible only while the picker panel is open, so back first closes
            // the panel instead of leaving.
            if(b.navRightBtn2.visibility==View.VISIBLE){
                //时间选择器
                showDatePicker(false)
            }
            else{
                //页面返回
                val intent= Intent()
                intent.putExtra("dateStr",dateStr)
                intent.putExtra("time1",time1)
                intent.putExtra("time2",time2)
                setResult(100, intent)
                finish()

            }
        }
        //切换日期选择布局
        b.navRightBtn.setOnClickListener {
            isDatePickerShow=!isDatePickerShow
            showDatePicker(isDatePickerShow)
        }
        //下拉刷新
        b.refreshLayout.setOnRefreshListener {
            requestData()
        }

        adapter.mListener = object :DevFootprintRecordAdapter.Listener{
            override fun onItemClick(model: JsonObject, position: Int) {

            }

            override fun onNavClick(model: JsonObject, position: Int) {

            }
        }

    }

    /**
     * 显示日期选择布局
     */
    private fun showDatePicker(isShow:Boolean){
        val b=binding?:return
        if(isShow){
            //显示日期选择的布局信息
            b.dateTime.visibility=View.VISIBLE
            b.navRightBtn.visibility=View.GONE
            b.navRightBtn2.visibility=View.VISIBLE
        }
        else{
            b.dateTime.visibility=View.GONE
            b.navRightBtn.visibility=View.VISIBLE
            b.navRightBtn2.visibility=View.GONE
        }
    }

    /**
     * 加载数据
     */
    private fun requestData(){
        val b=binding?:return
        val data=JsonObject()
        data.addProperty("startTime",startTime)
        data.addProperty("endTime",endTime)
        data.addProperty("coordinateSystem","GCJ02")
        data.addProperty("deviceId",intent.getStringExtra("deviceId"))
        data.add("positionTypes",positionTypes)

        DevModelRepository.requestDeviceLocation(data,object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg.ifEmpty {
                    ""
                })
                // Ends both refresh indicators so the spinner does not stay on after a failure.
                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore(false)
            }
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A missing "data" array is treated as empty.
                val data=responseData.getmObject().getAsJsonArray("data")?: JsonArray()
                //数组倒序显示
                val list=GsonUtils.fromJson(GsonUtils.toJson(data),MutableList::class.java)
                // The data was turned into a plain list just above only so it can be reversed here
                // and converted back into a JsonArray. The adapter therefore gets the items in the
                // opposite order to the response.
                Collections.reverse(list)
                val content=GsonUtils.fromJson(GsonUtils.toJson(list),JsonArray::class.java)
                // Shows the empty state when nothing came back.
                if(content.size()<=0){
                    b.noData.visibility=View.VISIBLE
                }
                else{
                    b.noData.visibility=View.GONE
                }
                // Replaces the whole list, so each request shows only the latest range rather than
                // adding a page.
                adapter.data = content
                adapter.notifyDataSetChanged()
                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore(500)
            }
        })
    }
}
