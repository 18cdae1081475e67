/*
 * Shows a paged list of the current device's sleep and get-up records for a chosen day, along with
 * the previous night's sleep length. initView wires the header calendar toggle, the date picker,
 * the list adapter and the refresh and load-more callbacks; each callback sets page and then calls
 * requestData. requestData sends a paging request. On success it replaces or appends the adapter
 * data and then sends a second request for the sleep stats of the day before dateLong. The fields
 * page, total and dateLong are shared by the UI listeners and the network callbacks, and initView
 * must run before requestData because adapter is lateinit.
 */
package com.veltedex.dxl.shstar.page.school

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivitySleepRecordBinding
import com.veltedex.dxl.shstar.school.adapter.SleepRecordAdapter
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 睡眠记录
 */
class SleepRecordActivity : BaseActivity<ActivitySleepRecordBinding>() {
    private lateinit var adapter: SleepRecordAdapter
    /**
     * Zero-based page index. It is overwritten with the server's paging.page after each successful
     * load.
     */
    private var page: Int = 0
    /**
     * Holds totalElements from the last response and is used to stop load-more once every record
     * is shown.
     */
    private var total: Int = 0
    /**
     * Sent as dateOfGetUp and treated as milliseconds, since the stats request subtracts one day
     * as 86,400,000.
     */
    var dateLong: Long = 0

    override fun getContentLayoutId(): Int {
        return R.layout.activity_sleep_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // Returns without wiring anything if the view binding is not available.
        val b = binding ?: return
        b.header.navTitleTv.text = "睡眠记录"
        b.header.navBackBtn.setOnClickListener {
            finish()
        }

        b.header.more.visibility = View.VISIBLE
        b.header.more.setImageResource(R.mipmap.calendar)
        b.header.more.setOnClickListener {
            // The calendar icon only shows or hides the picker container; picking a date is what
            // triggers a reload.
            if (b.dateTime.visibility == View.VISIBLE) {
                b.dateTime.visibility = View.GONE
            } else {
                b.dateTime.visibility = View.VISIBLE
            }
        }
        // 获取当前时间
        dateLong = TimeUtil.getTimeLong()
        val datePicker = b.datePicker
        //设置日期改变监听器
        datePicker.setOnDateChangeListener { view, year, month, dayOfMonth ->
            // 构建日期字符串
            val date = "$year-${month+1}-$dayOfMonth"
            // 解析选择的日期字符串得到时间戳
            val time = TimeUtil.getTimeLong("yyyy-MM-dd", date)
            dateLong = time
            b.dateTime.visibility = View.GONE
            // Resetting to page 0 makes the result replace the list instead of being appended to
            // it.
            page = 0
            requestData()
        }

        adapter = SleepRecordAdapter(this, JsonArray())
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
        b.swiperefreshlayout.adapter = adapter

        b.refreshLayout.autoRefresh()
        b.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        b.refreshLayout.setOnRefreshListener {
            page = 0
            requestData()
        }
        b.refreshLayout.setOnLoadMoreListener {
            // requestData may undo this increment if every record is already loaded.
            page++
            requestData()
        }

        adapter.mListener = object : SleepRecordAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {

            }

            override fun onNavClick(model: JsonObject, position: Int) {

            }
        }
    }

    fun requestData() {
        val b = binding ?: return
        /// pageInfo中的page第一页从零开始
        if (page != 0 && adapter.data.size() >= total) {
            page--
            b.refreshLayout.finishLoadMore(500)
            return
        }

        val devModel = HomePageTabAction.devModel();
        val paramData = JsonObject()
        // An empty deviceId is sent when there is no device model or it has no id.
        paramData.addProperty("deviceId", devModel?.get("id")?.asString ?: "")
        paramData.addProperty("dateOfGetUp", dateLong)
        paramData.addProperty("page", page)
        paramData.addProperty("pageSize", 20)

        val activity = this
        SchoolModelAction.pagingSleepAndGetUpRecord(paramData, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                // Rolls back the load-more increment so that the next attempt asks for the same
                // page again.
                if (activity.page > 0) {
                    activity.page--
                }
                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                // The page comes from the server's reply, so it can differ from the page that was
                // requested; a missing value falls back to 0.
                activity.page = data?.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                activity.total = data?.get("totalElements")?.asInt ?: 0
                val dataContent = data.getAsJsonArray("content") ?: JsonArray()
                // 刷新
                if (activity.page > 0) {
                    activity.adapter.data.addAll(dataContent)
                } else {
                    activity.adapter.data = dataContent
                }
                // 空态
                if (activity.adapter.data.size() == 0) {
                    b.noData.visibility = View.VISIBLE
                } else {
                    b.noData.visibility = View.GONE
                }
                // 列表刷新
                activity.adapter.notifyDataSetChanged()

                b.refreshLayout.finishRefresh()
                b.refreshLayout.finishLoadMore(500)

                val _paramData = JsonObject()
                _paramData.addProperty("deviceId", devModel?.get("id")?.asString ?: "")
                // Subtracts one day in milliseconds so the stats cover the night before the
                // selected day.
                _paramData.addProperty("dateOfGetUp", activity.dateLong - (24 * 60 * 60 * 1000))
                // The title stays hidden until the stats reply decides whether to show it.
                b.tvTitle.visibility = View.GONE
                SchoolModelAction.statSleepByDeviceAndDate(_paramData, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val data = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                        val sleepingHours = data?.get("sleepingHours")?.asLong ?: 0L
                        // A missing flag counts as abnormal, so the title shows "--" instead of an
                        // hour count.
                        val sleepingHoursAbnormal = data?.get("sleepingHoursAbnormal")?.asBoolean ?: true
                        // The previous-night title is shown only when the record list is not
                        // empty.
                        if (activity.adapter.data.size() > 0) {
                            if (!sleepingHoursAbnormal) {
                                b.tvTitle.text = "前一晚睡眠时长：" + sleepingHours + "小时"
                                b.tvTitle.visibility = View.VISIBLE
                            } else {
                                b.tvTitle.text = "前一晚睡眠时长：--"
                                b.tvTitle.visibility = View.VISIBLE
                            }
                        } else {
                            b.tvTitle.visibility = View.GONE
                        }
                    }
                }.onStartLoad(activity, false))
            }

        }.onStartLoad(this, false))
    }
}
