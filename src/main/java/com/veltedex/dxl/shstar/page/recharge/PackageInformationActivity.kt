/*
 * Shows a SIM card's information and its data usage for one chosen month. initView parses the item
 * JSON passed in the intent, then starts two requests: request() for the card's info and package
 * list, and getSimCardFlowByMonth() for one month's usage. Both requests send the "iccid" taken
 * from jsonObj. year1 and month1 hold the selected month and are shared by both response
 * callbacks: each one compares year1+month1 with the current yyyyMM to choose whether llView1 or
 * llView2 is shown. The date picker panel rewrites year1 and month1 and then requests that month's
 * usage again.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityPackageInformationBinding
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.utils.WidgetUtil
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal

class PackageInformationActivity:BaseActivity<ActivityPackageInformationBinding>(), View.OnClickListener {
    var myViewOld: View? = null
    /**
     * Item data parsed from the intent extra. If no extra was passed it stays an empty object, and
     * both requests then send an empty iccid.
     */
    var jsonObj: JsonObject = JsonObject()
    /**
     * Replaced by the response's totalFlow value, with 100.0 used when that field is missing.
     */
    var totalFlow = 100.0
    /**
     * Together with month1 this forms a yyyyMM key by concatenation, e.g. "2022" + "01" gives
     * "202201", which is compared with the current month's key.
     */
    var year1="2022"
    var month1="01"
    override fun getContentLayoutId(): Int {
        return R.layout.activity_package_information  //返回当前Activity布局xml
    }
    /**
     * initView runs after super.onCreate; if binding is still null at that point, initView returns
     * without wiring any view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View) {
        val b = binding ?: return
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val b = binding ?: return
        WidgetUtil.getStatusBarHeight(this)
        b.header.navBackBtn.setOnClickListener {
            finish()
        }
        // Falling back to the text of an empty object means the parse always has input. Text that
        // is not a JSON object would make asJsonObject throw.
        var jsonObjItemData = intent?.getStringExtra("jsonObjItemData") ?: JsonObject().toString()
        this.jsonObj = JsonParser().parse(jsonObjItemData).asJsonObject

        //请求接口
        request()
        //获取当月流量
        b.tvDate.setText(TimeUtil.getTimeString("yyyy-MM"))
        // The same yyyyMM format is used as the lookup key inside the monthly usage response.
        var date1 = TimeUtil.getTimeString("yyyyMM")
        getSimCardFlowByMonth(date1)
        year1 = TimeUtil.getTimeString("yyyy")
        month1 = TimeUtil.getTimeString("MM")
        //选择当月流量
        b.tvDate.setOnClickListener {
            b.llDatePicker2.visibility = View.VISIBLE
        }
        var datePicker2 = b.datePicker2
        // The picker only allows dates from TimeUtil.getMonth6No() up to the current moment.
        datePicker2.setMinDate(TimeUtil.getMonth6No())
        datePicker2.setMaxDate(System.currentTimeMillis()) // 将当前时间作为最大时间
        // Defaults to now, so pressing submit without touching the picker keeps the current month.
        var dateNumber: Long = TimeUtil.getTimeLong()//默认时间
        var selectedYear = TimeUtil.getTimeInt("yyyy")
        // DatePicker reports monthOfYear as zero-based, hence the +1: picking March gives
        // monthOfYear 2 and the text "year-3-day", which is parsed back with the "yyyy-MM-dd"
        // pattern into dateNumber.
        datePicker2.init(TimeUtil.getTimeInt("yyyy"), TimeUtil.getTimeInt("MM"), TimeUtil.getTimeInt("dd")) { view, year, monthOfYear, dayOfMonth ->
            selectedYear = year
            var dateStr = "${year}-${monthOfYear+1}-${dayOfMonth}"
            var timeLong = TimeUtil.getTimeLong("yyyy-MM-dd", dateStr)
            dateNumber = timeLong!!
        }
        // Submit closes the panel and rebuilds the month from selectedYear plus the two-digit
        // month of dateNumber. It then updates the labels and fetches usage for that yyyyMM key.
        b.tvSbumit.setOnClickListener {
            b.llDatePicker2.visibility = View.GONE
            b.tvDate.setText("${selectedYear}-${TimeUtil.getTimeString(dateNumber, "MM")}")
            year1 = ("${selectedYear}")
            month1 = ("${TimeUtil.getTimeString(dateNumber, "MM")}")
            b.tvTitle4.setText("${TimeUtil.getTimeString(dateNumber, "MM")}月套餐使用情况")
            getSimCardFlowByMonth(year1+month1)
        }
        b.tvCancel.setOnClickListener { b.llDatePicker2.visibility = View.GONE }
        setDatePickerDividerColor(datePicker2)
    }

    /**
     * Uses reflection to set NumberPicker's private mSelectionDivider field, so each spinner's
     * divider is drawn in the given color. This expects the DatePicker's first child to be a
     * LinearLayout whose own first child is the LinearLayout holding the NumberPickers; a
     * different layout makes the casts throw.
     */
    private fun setDatePickerDividerColor(datePicker: DatePicker) {
        // Divider changing:

        val llFirst = datePicker.getChildAt(0) as LinearLayout

        // 获取 mSpinners
        val mSpinners = llFirst.getChildAt(0) as LinearLayout
        for (i in 0 until mSpinners.childCount) {
            // 获取 NumberPicker
            val picker = mSpinners.getChildAt(i) as NumberPicker
            val pickerFields = NumberPicker::class.java.declaredFields
            for (pf in pickerFields) {
                // Only the first field with that name is changed; the loop breaks whether or not
                // the set call succeeded.
                if (pf.name == "mSelectionDivider") {
                    pf.isAccessible = true
                    try {
                        pf.set(picker, ColorDrawable(Color.parseColor("#1678FF")))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        }
    }

    /**
     * 接口
     */
    fun request() {
        // Fetches card info for the current iccid and fills the phone number, ICCID, flow progress
        // bar, usage texts and the package lists.
        val b = binding ?: return
        var json = JsonObject()
        json.addProperty("iccid", jsonObj.get("iccid")?.asString ?: "")
        DevMoreRepository.getSimCardInfo(
                json,
                object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                    }

                    override fun doOnFinishLoad() {

                    }

                    public override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    public override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        var mObject = responseData.getmObject() //服务器返回json对象
                        var json = mObject?.getAsJsonObject("data")
                        // packageList arrives as a string holding a JSON array, so it is parsed a
                        // second time; when it is absent an empty array is parsed instead.
                        var packageList = JsonParser().parse(json?.get("packageList")?.asString ?: (JsonArray().toString())).asJsonArray
                        b.phone.setText(json?.get("sim")?.asString ?: "-")
                        b.iccid.setText(jsonObj.get("iccid")?.asString ?: "-")
                        //进度条的最大值
                        totalFlow = json?.get("totalFlow")?.asDouble ?: 100.0
                        var leftFlow = json?.get("leftFlow")?.asDouble ?: 100.0
                        // The bar's max uses the integer form of totalFlow, while num below is
                        // computed from the double values.
                        b.pbTotalFlow.max = json?.get("totalFlow")?.asInt ?: 100
                        var num = totalFlow - leftFlow
                        // Usage above 0 but below 1 is shown as 1 so it stays visible: total 100
                        // and left 99.6 give num of about 0.4 and progress 1, not 0.
                        if (num > 0.0 && num < 1.0) {
                            b.pbTotalFlow.progress = 1
                        } else {
                            b.pbTotalFlow.progress = num.toInt()
                        }
                        // The exact double is rounded half-up to two decimals, e.g. 0.4 shows as
                        // 0.40.
                        b.tvUsedFlow.setText("已用：${BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP)}")
                        b.tvLeftFlow.setText("剩余：${BigDecimal(leftFlow).setScale(2, BigDecimal.ROUND_HALF_UP)}")
                        var date1 = year1+month1
                        var date2 = TimeUtil.getTimeString("yyyyMM")
                        // Same month check as in getSimCardFlowByMonth, since either response can
                        // arrive last.
                        if (date1 != date2) {
                            b.llView1.visibility = View.GONE
                            b.llView2.visibility = View.VISIBLE
                        } else {
                            b.llView1.visibility = View.VISIBLE
                            b.llView2.visibility = View.GONE
                        }
                        //按 type 分组，只取 3 和 4
                        var listSimAdd3 = JsonArray()
                        var listSimAdd4 = JsonArray()
                        for (json in packageList) {
                            var jsonObj = json?.asJsonObject ?: JsonObject()
                            var type = jsonObj.get("type")?.asInt ?: -1
                            when (type) {
                                3 -> {
                                    listSimAdd3.add(jsonObj)
                                }
                                4 -> {
                                    listSimAdd4.add(jsonObj)
                                }
                            }
                        }
                        // Old rows are removed first, so a repeated response does not duplicate
                        // them. Each row is 34dp high with a 10dp bottom margin, converted to
                        // pixels for this screen.
                        if(listSimAdd3.size() > 0 ) {
                            b.llListSimAdd3.removeAllViews()
                            for (json3 in listSimAdd3) {
                                val view: View = layoutInflater.inflate(R.layout.item_package_information, null)
                                var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this@PackageInformationActivity, 34))
                                params.bottomMargin = DensityUtils.dp2px(this@PackageInformationActivity, 10)
                                view.layoutParams = params

                                var jsonObj3 = json3.asJsonObject
                                var tvPackageName = view.findViewById<TextView>(R.id.tvPackageName)
                                tvPackageName.text = jsonObj3?.get("packageName")?.asString ?: ""
                                var expiredTime = json?.get("expiredTime")?.asString ?: ""
                                if (expiredTime.isNotEmpty()) {
                                    // Keeps only the text before the first space, dropping a
                                    // time-of-day part if present.
                                    var arrayList = expiredTime.split(" ")
                                    expiredTime = arrayList[0]
                                }
                                view.findViewById<TextView>(R.id.tvExpiredTime).text = expiredTime

                                b.llListSimAdd3.addView(view)
                            }
                        } else {
                            // With no type-3 packages the whole type-3 section title is hidden.
                            b.llListSimTitle3.visibility = View.GONE
                        }
                        if(listSimAdd4.size() > 0 ) {
                            b.llListSimAdd4.removeAllViews()
                            for (json4 in listSimAdd4) {
                                val view: View = layoutInflater.inflate(R.layout.item_package_information, null)
                                var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this@PackageInformationActivity, 34))
                                params.bottomMargin = DensityUtils.dp2px(this@PackageInformationActivity, 10)
                                view.layoutParams = params

                                var jsonObj4 = json4.asJsonObject
                                var tvPackageName = view.findViewById<TextView>(R.id.tvPackageName)
                                tvPackageName.text = jsonObj4?.get("packageName")?.asString ?: ""
                                var expiredTime = json?.get("expiredTime")?.asString ?: ""
                                if (expiredTime.isNotEmpty()) {
                                    var arrayList = expiredTime.split(" ")
                                    expiredTime = arrayList[0]
                                }
                                view.findViewById<TextView>(R.id.tvExpiredTime).text = expiredTime

                                b.llListSimAdd4.addView(view)
                            }
                        }

                    }
                }.onStartLoad(this, true)
        )
    }

    /**
     * 获取当月流量接口
     */
    fun getSimCardFlowByMonth(time:String) {
        // time is a yyyyMM key; the response's data object is read under that same key, and 0.0 is
        // shown when it is missing.
        val b = binding ?: return
        var json = JsonObject()
        json.addProperty("iccid", jsonObj.get("iccid")?.asString ?: "")
        json.addProperty("time", time)
        DevMoreRepository.getSimCardFlowByMonth(
            json,
            object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                }

                override fun doOnFinishLoad() {

                }

                public override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                public override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    var mObject = responseData.getmObject() //服务器返回json对象
                    var json = mObject?.getAsJsonObject("data")
                    var usedFlow = json?.get(time)?.asDouble ?: 0.0
                    var date1 = year1+month1
                    var date2 = TimeUtil.getTimeString("yyyyMM")
                    // The title takes the year and month from year1 and month1, not from the time
                    // argument, so they must be set before this response arrives.
                    b.title.text = "${year1}-${month1} 使用流量：${usedFlow}MB"
                    if (date1 != date2) {
                        b.llView1.visibility = View.GONE
                        b.llView2.visibility = View.VISIBLE
                    } else {
                        b.llView1.visibility = View.VISIBLE
                        b.llView2.visibility = View.GONE
                    }
                }
            }
        )

    }
}
