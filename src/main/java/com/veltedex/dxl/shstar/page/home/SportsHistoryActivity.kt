/*
 * Shows a line chart of the device's step counts over the last seven days, plus a single step
 * figure in tvSteps. onCreate calls initView, which sets up the header and chart, installs a
 * point-selection listener and then sends two requests. requestData fetches paged step records and
 * hands them to setData, which builds seven x slots and either refreshes the existing dataset or
 * creates and styles a new one. request fetches today's count. Both responses and the selection
 * listener write tvSteps, so whichever writes last decides the number shown. set1 is shared:
 * setData assigns it and the listener relabels it with the selected date.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityStepsHistoryBinding
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * Screen bound to ActivityStepsHistoryBinding, using the activity_steps_history layout.
 */
class SportsHistoryActivity : BaseActivity<ActivityStepsHistoryBinding>(), View.OnClickListener {
    override fun getContentLayoutId(): Int = R.layout.activity_steps_history
    /**
     * All view setup waits until the base class has finished its own creation.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    fun initView(){
        // If no binding exists, nothing is configured and neither request is sent.
        var binding=getBinding()?:run{
            return
        }
        // 头布局
        binding.header.navTitleTv.text="运动历史"
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.header.more.setVisibility(View.GONE)

        // 图表
        var chart = binding.chart1
        chart.setNoDataText("7天内暂无数据")
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        // Offsets are in pixels, in the order left, top, right, bottom: 62 on each side, nothing
        // on top and 240 at the bottom.
        chart.setViewPortOffsets(62f, 0f, 62f, 240f)

        chart.getDescription().setEnabled(false)

        // Both y axes are hidden, but the left axis still supplies the scaling and the axisMinimum
        // that the fill formatter in setData reads.
        chart.getAxisRight().setEnabled(false)
        chart.getAxisLeft().setEnabled(false)


        var leftAxis = chart.getAxisLeft()
        leftAxis.    setLabelCount(7,false)
        leftAxis.        setTextColor(Color.WHITE)
        leftAxis.        setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.setDrawGridLines(false)
        leftAxis.        setAxisLineColor(Color.WHITE)

        var xAxis = chart.getXAxis()
        xAxis.        setDrawGridLines(false)
        xAxis.        setAxisLineColor(resources.getColor(R.color.item_split_color))
        xAxis.setYOffset(5f)

        // The label for position x is looked up by its integer as a string key, for example "3",
        // in the "value" object of getLatelyWeek. An unknown key gives an empty label, and
        // getLatelyWeek is called again for every label drawn.
        xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = TimeUtil.getLatelyWeek().getAsJsonObject("value").get(value.toInt().toString())?.asString?:""
        })
        xAxis.        setTextColor(resources.getColor(R.color.tab_text_normal_color))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // add a nice and smooth animation
        chart.animateXY(1000, 1000)

        // The legend form is NONE, so the legend shows only the dataset's label text, which is a
        // date.
        var l = chart.getLegend()
        l.xOffset=-36f
        l.yOffset=15f
        l.textSize = 20f
        l.setTypeface(Typeface.DEFAULT_BOLD)
        l.form = Legend.LegendForm.NONE
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // nowtime is today's date string parsed back with the day-only pattern. The x of
                // the tapped point picks how many days to subtract: x=1 gives six days before
                // today, and x=7, like any other value, falls to the else branch and shows today.
                // The largest offset, 6*24*3600*1000 = 518,400,000, still fits in an Int before it
                // is subtracted from the Long.
                var nowtime=    TimeUtil.getTimeLong("yyyy-MM-dd", TimeUtil.getTimeString())
               var day= when {
                    e?.x== 1f -> TimeUtil.getTimeString(nowtime - 6*24 * 3600 * 1000, " MM月 dd日")
                    e?.x== 2f -> TimeUtil.getTimeString(nowtime - 5 * 24 * 3600 * 1000, " MM月 dd日")
                    e?.x== 3f -> TimeUtil.getTimeString(nowtime - 4 * 24 * 3600 * 1000, " MM月 dd日")
                    e?.x== 4f -> TimeUtil.getTimeString(nowtime - 3 * 24 * 3600 * 1000, " MM月 dd日")
                    e?.x== 5f -> TimeUtil.getTimeString(nowtime - 2 * 24 * 3600 * 1000, " MM月 dd日")
                    e?.x  == 6f -> TimeUtil.getTimeString(nowtime - 1 * 24 * 3600 * 1000, " MM月 dd日")
                   else -> TimeUtil.getTimeString(" MM月 dd日")
                }
                // Relabelling set1 changes the legend text. If no data has been set yet, set1 is
                // null and the label is left alone.
                set1?.label=day

                chart.notifyDataSetChanged()
 // The tapped point's y is shown truncated to an integer; a null entry shows 0.
 binding.tvSteps.text=(e?.y?:0f).toInt().toString()
            }

            override fun onNothingSelected() {

            }
        })


        requestData()
        request()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
    /**
     * The single line dataset, null until setData first runs.
     */
    var set1: LineDataSet? = null
    fun setData(content:com.google.gson.JsonArray) {

        var binding=getBinding()?:run{
            return
        }
        var chart = binding.chart1
        val values = java.util.ArrayList<Entry>()
        // Seven zero-step placeholders with x from 1 to 7 fill indices 0 to 6, so a day with no
        // record still plots at zero.
        for (i in 1 until 8) {
            values.add(Entry(i.toFloat(), 0.toFloat(), resources.getDrawable(R.drawable.demo_add_friend)))
        }
        content.forEachIndexed { index, item ->
            var item= (item.asJsonObject?:JsonObject())
            // Each record's updateTime is turned into a weekday name and then mapped through the
            // "key" object of getLatelyWeek to a slot number. If that slot is "3", the entry at
            // index 2 is replaced with x=3. When two records fall on the same weekday, the later
            // one overwrites the earlier.
            var createTime=item.get("updateTime")?.asLong?:0L
            var weekOflastLong= TimeUtil.getTimeString(createTime,"EEEE")
            var steps=item.get("steps")?.asFloat?:0F
            var week= TimeUtil.getLatelyWeek().getAsJsonObject("key").get(weekOflastLong)?.asString?:""
            values.set(week.toInt()-1, Entry(week.toFloat(), steps, resources.getDrawable(R.drawable.demo_add_friend)))

        }

        // When a dataset already exists, its values are swapped and the dataset, the data and the
        // chart are each notified so bounds are recomputed. Otherwise a new styled dataset is
        // created, labelled with today's date.
        if (chart.getData() != null &&
            chart.getData().getDataSetCount() > 0
        ) {
            set1 =
                chart.getData().getDataSetByIndex(0) as LineDataSet
            set1!!.setValues(values)
            set1!!.notifyDataSetChanged()
            chart.getData().notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, TimeUtil.getTimeString(" MM月 dd日"))
            set1!!.mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            set1!!.setDrawIcons(false)
            set1!!.valueTextColor=resources.getColor(R.color.base_color)
            set1!!.valueTypeface = Typeface.DEFAULT_BOLD
            set1!!.setValueFormatter(object : ValueFormatter(){
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })
            set1!!.color=resources.getColor(R.color.base_color)
            set1!!.setCircleColor(resources.getColor(R.color.base_color))
            set1!!.lineWidth = 1f
            set1!!.circleRadius = 3f
            set1!!.setDrawCircleHole(true)

            set1!!.formLineWidth = 1f
            set1!!.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1!!.formSize = 15f

            set1!!.valueTextSize = 11f
            set1!!.enableDashedHighlightLine(10f, 5f, 0f)

            set1!!.setDrawFilled(true)
            // The area under the line is filled down to the left axis minimum, not to zero.
            set1!!.setFillFormatter(object : IFillFormatter {
                override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                    return chart.axisLeft.axisMinimum
                }
            })

            // On API 18 and above the gradient drawable is used; below that, a solid base colour
            // is used.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(this, R.drawable.fade_green)
                set1!!.setFillDrawable(drawable)
            } else {
                set1!!.setFillColor(resources.getColor(R.color.base_color))
            }

            // The chart is given a list holding only set1.
            var dataSets = java.util.ArrayList<ILineDataSet>()

            dataSets.add(set1!!) // add the data sets

            // create a data object with the data sets
            var data = LineData(dataSets)

            // set data
            chart.setData(data)
        }
    }


    fun requestData() {

        var binding=getBinding()?:run{
            return
        }
        // The deviceId comes from the current device model; if it has no id, an empty string is
        // sent.
        var devModel=HomePageTabAction.devModel()
        var requestJson=JsonObject().apply {
            addProperty("deviceId",devModel.get("id")?.asString?:"")

            // The window comes from getLast7Days, and a missing bound is sent as 0. Page 0 with
            // pageSize 7 asks for at most seven records, one for each chart slot.
            var Last7Days=TimeUtil.getLast7Days()
            addProperty("endTime",Last7Days.get("endTime")?.asLong?:0L)
            addProperty("startTime",Last7Days.get("startTime")?.asLong?:0L)
            addProperty("page",0)
            addProperty("pageSize",7)
        }
        // The false flag passed to onStartLoad differs from the true flag used by the today-count
        // request.
        SchoolModelAction.pagingStepsData(requestJson,object: HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
               ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Missing data or content becomes an empty array, so setData still draws seven
                // zero points.
                var data=responseData.getmObject()?.getAsJsonObject("data")?:JsonObject()
                var content=data.getAsJsonArray("content")?: JsonArray()
                if (content.size()>0){

                    // The first record's steps are shown; which day that record is depends on the
                    // order the server returns.
                    var item=content.get(0)?.asJsonObject?:JsonObject()

                HomePageTabAction.devModel()
            // If the first record has no steps, the text is left blank.
            binding.tvSteps.text=item.get("steps")?.asInt?.toString()?:""
                setData(content)
                }else{
                    setData(content)

                }
            }
        }.onStartLoad(this, false))
    }
    fun request() {

        var binding=getBinding()?:run{
            return
        }
        var devModel=HomePageTabAction.devModel()
        var requestJson=JsonObject().apply {
            addProperty("deviceId",devModel.get("id")?.asString?:"")
        }
        // This fetches only today's count for the same device, with the loading flag set to true.
        SchoolModelAction.getTodayStepsData(requestJson,object: HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
               ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                var data=responseData.getmObject()?.getAsJsonObject("data")?:JsonObject()
                // If steps is missing, 0 is shown rather than a blank.
                var steps=data.get("steps")?.asInt?:0
                binding.tvSteps.text=steps.toString()
            }
        }.onStartLoad(this, true))
    }
}
