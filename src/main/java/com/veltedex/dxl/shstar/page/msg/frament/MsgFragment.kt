/*
 * Shows a paged list of device alarm messages with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. Each load first fetches the alarm-type table, then
 * requests one page of alarms, then marks alarms as read. The fields page and total are shared by
 * the refresh listeners, the request callbacks and the load-more guard. The adapter holds both the
 * list rows and the type table that the click handler uses to look up names.
 */
package com.veltedex.dxl.shstar.page.msg.frament

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MsgPageAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentMsgBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.msg.MsgDetailActivity
import com.veltedex.dxl.shstar.page.msg.adapter.AlarmAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus

class MsgFragment : BaseFragment<FragmentMsgBinding>() {

    /**
     * Page index sent to the server; 0 means the first page and makes a response replace the list
     * instead of appending to it.
     */
    var page: Int = 0
    /**
     * Total alarm count reported by the last response, compared against the loaded row count to
     * stop load-more.
     */
    var total: Int = 0
    lateinit var adapter: AlarmAdapter
    /**
     * Filled only from the host activity's "extras" JSON; it is not added to the query built in
     * requestData.
     */
    var deviceNumber = ""

    override fun getContentLayoutId(): Int = R.layout.fragment_msg;

    override fun setStatusBarLightMode(): Boolean = true

    override fun initView(rootView: View?) {
        // If the view binding is already gone, nothing is wired.
        val mBinding = binding ?: return
        adapter = AlarmAdapter(requireContext(), JsonArray())
        mBinding.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        mBinding.swiperefreshlayout.adapter = adapter
        mBinding.refreshLayout.autoRefresh()
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setOnRefreshListener { refreshlayout ->
            page = 0
            requestData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener { refreshlayout ->
            page++
            requestData()
        }
        // Tapping a row resolves its alarm type name through the table that requestData stored on
        // the adapter, then opens the detail screen.
        adapter.mListener = object : AlarmAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val deviceName = model?.get("deviceName")?.asString ?: ""
                val alarmTypeCode: String = model?.get("alarmTypeCode")?.asString ?: ""
                val alarmTypeInfo: JsonObject? =
                    adapter.alarmTypeData.get(alarmTypeCode)?.asJsonObject
                val alarmTypeName = alarmTypeInfo?.get("name")?.asString ?: ""
                // 详情
                val intent = Intent(context, MsgDetailActivity::class.java)
                intent.putExtra("deviceName", deviceName)
                intent.putExtra("alarmTypeName", alarmTypeName)
                // The whole row is passed as a JSON string so the detail screen gets every field,
                // not only the two names.
                intent.putExtra("devMsgAlarmItem", GsonUtils.toJson(model))
                startActivity(intent)
            }

            override fun onNavClick(model: JsonObject, position: Int) {
            }
        };
    }


    /**
     * Showing the page always reloads from the first page.
     */
    override fun showPage() {
        page = 0
        requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun requestData() {
        val mBinding = binding ?: return
        // Load-more stops once every row is loaded: with total 40 and 40 rows, a load-more that
        // raised page to 2 ends here without a request.
        if (page != 0 && adapter.data.size() >= total) {
            mBinding.refreshLayout.finishLoadMore(500)
            return
        }
        MsgPageAction.queryAlarmTypeInfo(
            JsonObject(),
            object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    // A missing "data" object gives an empty table, so the type names shown on
                    // click fall back to empty strings.
                    val result = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    adapter?.alarmTypeData = result
                    // 加载消息
                    val queryParams = JsonObject()
                    val intent = activity?.intent
                    val extras = intent?.getStringExtra("extras")
                    // An "extras" string on the host intent sets only deviceNumber; otherwise the
                    // query is limited to the current device's id, sent as "" when no device model
                    // exists.
                    if (!extras.isNullOrEmpty()) {
                        var extrasObj: JsonObject = Gson().fromJson<JsonObject>(
                            extras,
                            object : TypeToken<JsonObject>() {}.type
                        )
                        deviceNumber = extrasObj.get("deviceNumber")?.asString ?: ""
                    } else {
                        val devModel = HomePageTabAction.devModel()
                        val deviceIdList = JsonArray()
                        deviceIdList.add(devModel?.get("id")?.asString ?: "")
                        queryParams.add("deviceIdList", deviceIdList)
                    }

                    val alarmTypeCodeList = JsonArray()
                    // Pages hold 20 rows, so page 2 asks for rows 40 to 59.
                    queryParams.addProperty("page", page)
                    queryParams.addProperty("pageSize", 20)
                    MsgPageAction.pagingDeviceAlarms(
                        queryParams,
                        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                            override fun doOnFinishLoad() {}
                            override fun doOnError(msg: String) {
                                // Undoes the load-more increment so the next pull asks for the
                                // same page again: a failed page 3 becomes 2, and the next
                                // load-more requests 3.
                                if (page > 0) page--
                                mBinding.refreshLayout.finishRefresh()
                                mBinding.refreshLayout.finishLoadMore(false)
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                val data = adapter
                                // 分页数据
                                val result =
                                    responseData.getmObject()?.getAsJsonObject("data")
                                        ?: JsonObject()
                                // The server's own page number replaces the local one and decides
                                // between append and replace; if "paging" is missing it becomes 0
                                // and the list is replaced.
                                page = result!!.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                                // Stored for the load-more guard at the top of requestData.
                                total = result.get("totalElements")?.asInt ?: 0
                                val contentArr = result.getAsJsonArray("content") ?: JsonArray()
                                if (page > 0) {
                                    adapter.data.addAll(contentArr)
                                } else {
                                    adapter.data = contentArr
                                }
                                // The empty view follows the merged list, so an empty later page
                                // keeps earlier rows visible.
                                if (adapter.data.size() == 0) {
                                    mBinding.noData.visibility = View.VISIBLE
                                } else {
                                    mBinding.noData.visibility = View.GONE
                                }
                                adapter.notifyDataSetChanged()
                                mBinding.refreshLayout.finishRefresh()
                                // Ends the load-more animation after a 500 ms delay.
                                mBinding.refreshLayout.finishLoadMore(500)
                                // data is the same adapter, so this checks the merged list;
                                // readAlarms needs at least one row.
                                if (data.data.size() > 0) {
                                    readAlarms()
                                }
                            }

                        }.onStartLoad(context, false)
                    )
                }

                override fun onError(msg: String) {
                    // Same rollback as the paging error path, for a failure of the type-table
                    // request.
                    if (page > 0) page--
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore(false)
                    ToastUtils.showShort(msg)
                }


            }
        )
    }

    /**
     * Precondition: adapter.data is not empty, which requestData checks before calling; a row
     * without "deviceId" sends an empty string.
     */
    fun readAlarms() {
        val queryParams = JsonObject()
        val deviceIdList = JsonArray()
        // Only the watch of the first item in the list is sent.
        deviceIdList.add(adapter.data.get(0)?.asJsonObject?.get("deviceId")?.asString ?: "")
        queryParams.add("deviceIdList", deviceIdList)
        MsgPageAction.readAlarms(
            queryParams,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Posts a SchoolFragmentEvent on the default EventBus so its subscribers learn
                    // that the alarms were marked read; nothing is posted on error.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                }

            }.onStartLoad(context, false)
        )
    }


}
