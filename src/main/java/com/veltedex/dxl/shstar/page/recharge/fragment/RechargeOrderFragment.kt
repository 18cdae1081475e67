/*
 * Shows a paged list of recharge orders in a pull-to-refresh list and opens a details screen when
 * an order is tapped. Each page is fetched by requestData, which tracks the page number in the
 * page field and the server's total in total. A fetch of page 0 replaces the adapter's data, and
 * later pages are appended. Cancelling an order goes through a confirmation dialog and then either
 * reloads the list or updates the row in place. An EventBus subscription, registered in onCreate
 * and unregistered in onDestroy, reloads from page 0 whenever an EventRechargOrderBinding is
 * posted.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentRechargeOrderBinding
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.page.recharge.RechargeOrderDetailsActivity
import com.veltedex.dxl.shstar.page.recharge.adapter.RechargeOrderAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeOrderFragment : BaseFragment<FragmentRechargeOrderBinding>(),
    View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    lateinit var adapter: RechargeOrderAdapter

    /**
     * A null value means the request is sent without an orderState filter.
     */
    var orderState: Int? = null
    private lateinit var deviceIds: JsonArray
    var page: Int = 0
    /**
     * Set from the response's totalElements and compared with the loaded row count to decide
     * whether more pages exist.
     */
    private var total: Int = 0
    private lateinit var jsonObj: JsonObject

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_recharge_order
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun showPage() {

    }

    override fun onClick(v: View) {

    }

    override fun initView(rootView: View?) {
        val b = binding ?: return
        deviceIds = JsonArray()

        adapter = RechargeOrderAdapter(requireContext(), JsonArray())
        b.swiperefreshlayout.adapter = adapter
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(context)

        // -1 means no order state filter was passed
        val DeliverStatus = activity?.intent?.getIntExtra("orderState", -1)
        // If the activity or its intent is absent, DeliverStatus is null, and orderState stays
        // null as well.
        if (DeliverStatus != -1) orderState = DeliverStatus

        initListener()
        // Starts the refresh indicator and issues the first page-0 fetch directly.
        b.refreshLayout.autoRefresh()
        requestData(0)
    }

    fun initListener() {
        val b = binding ?: return
        b.refreshLayout.setOnRefreshListener {
            // Resets paging so that the next response replaces the whole list instead of appending
            // to it.
            page = 0
            requestData(0)
        }
        b.refreshLayout.setOnLoadMoreListener {
            // A num of 1 advances page by one before the request is built.
            requestData(1)
        }
        adapter.mListener = object : RechargeOrderAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val intent = Intent(context, RechargeOrderDetailsActivity::class.java)
                intent.putExtra("model", model.toString())
                startActivity(intent)
            }

            override fun onItemWaiverOfPaymentClick(model: JsonObject, position: Int) {
                AlertDialog.Builder(context!!)
                    .setMessage("您确定要取消订单吗？")
                    .setPositiveButton("确定") { _, _ ->
                        val data = JsonObject()
                        // Only payOrderId is sent, so every model passed here is expected to carry
                        // that field.
                        data.addProperty("payOrderId", model["payOrderId"].asString)
                        DevMoreRepository.abandonDeviceOrder(
                            data,
                            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    // When the list is filtered, it is reloaded from page 0.
                                    // Without a filter, the row's orderState is set to 4 in place
                                    // and the adapter is redrawn.
                                    if (orderState != null) {
                                        page = 0
                                        requestData(0)
                                    } else {
                                        model?.addProperty("orderState", 4)
                                        adapter.notifyDataSetChanged()
                                    }
                                }

                                override fun doOnError(msg: String) {
                                    ToastUtils.showShort(msg)
                                }
                            }.onStartLoad(context, true)
                        )
                    }.setNegativeButton(
                        "取消"
                    ) { dialog, _ ->
                        dialog?.dismiss()
                    }.show()
            }
        }
    }

    fun requestData(num: Int) {
        // The increment happens before the binding check, so num selects a refresh (0) or the next
        // page (1).
        page += num
        val b = binding ?: return
        // Example: with a page size of 20 and a total of 45, pages 0, 1 and 2 hold 45 rows. The
        // next load-more moves page to 3, sees 45 >= 45, and ends loading without sending a
        // request.
        if (page != 0 && adapter.data.size() >= total) {
            b.refreshLayout.finishLoadMore(500)
            return
        }
        val data = JsonObject()
        data.addProperty("page", page)
        data.addProperty("pageSize", 20)
        if (orderState != null)
            data.addProperty("orderState", orderState)
        // A non-empty deviceId extra restricts the query to that device through the deviceIds
        // array.
        val deviceId = activity?.intent?.getStringExtra("deviceId") ?: ""
        if (deviceId.isNotEmpty()) {
            deviceIds.add(deviceId)
            data.add("deviceIds", deviceIds)
        }
        DevMoreRepository.pagingQueryDeviceOrder(
            data,
            object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    // A missing data object falls back to an empty one, so total becomes 0 and
                    // content becomes an empty array.
                    jsonObj = responseData.getmObject().getAsJsonObject("data") ?: JsonObject()
                    total = jsonObj.get("totalElements")?.asInt ?: 0
                    val content = jsonObj.getAsJsonArray("content") ?: JsonArray()
                    // Page 0 replaces the adapter's array. Any higher page appends to the rows
                    // already shown.
                    if (page > 0) {
                        adapter.data.addAll(content)
                    } else {
                        adapter.data = content
                    }
                    // The empty-state view is shown only when no rows at all are loaded.
                    if (adapter.data.size() <= 0) {
                        b.noData.visibility = View.VISIBLE
                    } else {
                        b.noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    // Both indicators are finished because this response can come from either a
                    // refresh or a load-more.
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)
                }

                override fun onError(msg: String) {
                    ToastUtils.showShort(msg)
                    // Undoes this call's increment so that a retry asks for the same page again.
                    if (page > 0) page -= num
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(false)
                }

            }
        )

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the views and the adapter are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventRechargOrderBinding) {
        page = 0
        requestData(0)
    }
}
