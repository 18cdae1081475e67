/*
 * Shows a paged list of attendance records for the current device within a date range the user
 * picks. The header's right button opens a sheet of preset ranges (today, yesterday, this week,
 * last week, this month), and each choice stores startTime and endTime, resets page to 0 and
 * reloads. Pull-to-refresh resets the page and load-more advances it, and both go through
 * requestData, which posts the range, device id, page and a page size of 20. On success the
 * response replaces the adapter's array for page 0 or is appended to it for later pages, and the
 * empty-state view is toggled to match.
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
import com.veltedex.dxl.shstar.components.ActionSheetDialog
import com.veltedex.dxl.shstar.components.ActionSheetDialog.OnSheetItemClickListener
import com.veltedex.dxl.shstar.databinding.ActivityAttendanceRecordBinding
import com.veltedex.dxl.shstar.school.adapter.AttendanceRecordAdapter
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class AttendanceRecordActivity: BaseActivity<ActivityAttendanceRecordBinding>(), View.OnClickListener {
    lateinit var adapter: AttendanceRecordAdapter
    /**
     * Zero-based page index. It is incremented before a load-more request, rolled back when no
     * request is sent or the request fails, and overwritten by the server's paging.page on
     * success.
     */
    var page=0;
    /**
     * totalElements from the last successful response, used by requestData to decide whether
     * another page exists.
     */
    var total=0
    /**
     * These start from TimeUtil.getCurrentTime, but initView replaces them with this week's range
     * before it starts any load.
     */
    private var startTime = TimeUtil.getCurrentTime().get("startTime").asLong
    private var endTime = TimeUtil.getCurrentTime().get("endTime").asLong
    override fun getContentLayoutId(): Int {
        return R.layout.activity_attendance_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView(){
        val b= binding?:return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.tvRight.text = "本周"
        // The default range matches the "本周" label set just above, so the first refresh asks for
        // this week.
        val json=TimeUtil.getThisWeek()
        startTime=json.get("startTime").asLong
        endTime = json.get("endTime").asLong
        b.header.tvRight.setOnClickListener {
            ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("今日",
                    ActionSheetDialog.SheetItemColor.Blue,
                    OnSheetItemClickListener {
                        // Every sheet item follows the same steps: set the label, store the range,
                        // reset page and request. Resetting page makes the response replace the
                        // list instead of appending to the old range's records.
                        val json=TimeUtil.getCurrentTime()
                        startTime=json.get("startTime").asLong
                        endTime = json.get("endTime").asLong
                        b.header.tvRight.text="今日"
                        page=0
                        requestData()
                    })
                .addSheetItem("昨日",
                    ActionSheetDialog.SheetItemColor.Blue,
                    OnSheetItemClickListener {
                        b.header.tvRight.text="昨日"
                        val json=TimeUtil.getYesterdayTime()
                        startTime=json.get("startTime").asLong
                        endTime = json.get("endTime").asLong
                        page=0
                        requestData()
                    })
                .addSheetItem("本周",
                    ActionSheetDialog.SheetItemColor.Blue,
                    OnSheetItemClickListener {
                        b.header.tvRight.text="本周"
                        val json=TimeUtil.getThisWeek()
                        startTime=json.get("startTime").asLong
                        endTime = json.get("endTime").asLong
                        page=0
                        requestData()
                    })

                .addSheetItem("上周",
                    ActionSheetDialog.SheetItemColor.Blue,
                    OnSheetItemClickListener {
                        b.header.tvRight.text="上周"
                        val json=TimeUtil.getLastWeek()
                        startTime=json.get("startTime").asLong
                        endTime = json.get("endTime").asLong
                        page=0
                        requestData()
                    })
                .addSheetItem("本月",
                    ActionSheetDialog.SheetItemColor.Blue,
                    OnSheetItemClickListener {
                        b.header.tvRight.text="本月"
                        val json=TimeUtil.getThisMonth()
                        startTime=json.get("startTime").asLong
                        endTime = json.get("endTime").asLong
                        page=0
                        requestData()
                    })
                .show()
        }
        adapter= AttendanceRecordAdapter(this,JsonArray())
        b.swiperefreshlayout.layoutManager=LinearLayoutManager(this)
        b.swiperefreshlayout.adapter=adapter
        b.refreshLayout.autoRefresh()
        b.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        b.refreshLayout.setOnRefreshListener {
            page=0
            requestData()
        }
        b.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request. If requestData finds nothing more to fetch,
            // it steps the page back.
            page+=1
            requestData()
        }
        adapter.mListener = object : AttendanceRecordAdapter.Listener {
            override fun onNavClick(model: JsonObject, position: Int) {

            }

            override fun onItemClick(model: JsonObject, position: Int) {

            }

        }
    }

    override fun onClick(v: View) {
        TODO("Not yet implemented")
    }
    fun requestData(){
        val b=binding?:return
        // Further pages are only requested while fewer items than the server total are shown
        if (page==0||adapter.data.size()<total){
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("startTime", startTime)
            json.addProperty("endTime", endTime)
            // If the device model has no "id", an empty string is sent as deviceId.
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")
            json.addProperty("page", page)
            json.addProperty("pageSize", 20)

            SchoolModelAction.pagingAttendanceRecordInDate(json,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                    }

                    override fun doOnFinishLoad() {

                    }

                    override fun doOnError(msg: String) {
                        // A failed load-more leaves page on the last page actually loaded.
                        if (page > 0) page -= 1
                        b.refreshLayout.finishRefresh()
                        // Passing false ends the load-more spinner in its failed state.
                        b.refreshLayout.finishLoadMore(false)
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // A missing body or a missing "data" object is treated as an empty object,
                        // so the fields below fall back to their defaults.
                        val jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                        // The page comes from the server, not the local counter. If paging.page is
                        // absent it becomes 0, and the array then replaces the list.
                        page = jsonObj.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                        total= jsonObj.get("totalElements")?.asInt ?: 0
                        // A missing "content" is treated as an empty array. On page 0 this empties
                        // the list and shows the noData view.
                        val array = jsonObj.getAsJsonArray("content") ?: JsonArray()
                        if (page > 0) {
                            adapter.data.addAll(array)
                        } else {
                            adapter.data = array
                        }
                        if (adapter.data.size() == 0) {
                            b.noData.visibility = View.VISIBLE
                        } else {
                            b.noData.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                        b.refreshLayout.finishRefresh()
                        // The load-more spinner is closed with a 500 ms delay.
                        b.refreshLayout.finishLoadMore(500)
                    }

                }.onStartLoad(this, false)
            )
        }else{
            // This undoes the increment from the load-more listener, so page stays on the last
            // page that was actually loaded.
            page-=1
            b.refreshLayout.finishLoadMore(500)
        }

    }
}
