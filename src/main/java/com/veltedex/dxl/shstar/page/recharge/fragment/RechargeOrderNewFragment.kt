/*
 * Shows a paged, pull-to-refresh list of recharge orders for the current device, optionally
 * filtered by an order state passed in the host activity's intent. initView sets up the adapter
 * and filter, then initListener wires refresh, load-more and item callbacks, and all of these
 * funnel into requestData. requestData keeps the shared page counter and total count in step with
 * each server reply, replacing the list on page 0 and appending otherwise. Cancelling an order
 * from a row and receiving an EventRechargOrderBinding event both lead back to a reload, and the
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.databinding.FragmentRechargeOrderNewBinding
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.page.recharge.RechargeOrderDetailsNewActivity
import com.veltedex.dxl.shstar.page.recharge.adapter.RechargeOrderNewAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeOrderNewFragment : BaseFragment<FragmentRechargeOrderNewBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {return true}
    lateinit var adapter: RechargeOrderNewAdapter
    private lateinit var deviceIds: JsonArray
    var orderState: Int? = null
    /**
     * Server-reported count of all matching orders, read from totalElements. requestData compares
     * it with the loaded size to decide whether another page exists.
     */
    private var total = 0
    /**
     * Zero-based index of the page most recently requested. requestData changes it before the call
     * and winds it back if the call fails.
     */
    var page = 0
    /**
     * Data object from the last successful reply, or an empty object when the reply had none.
     */
    private lateinit var jsonObj: JsonObject

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_recharge_order_new
    }

    override fun showPage() {

    }

    override fun onClick(v: View?) {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(rootView: View?) {
        getBinding()?.also {

            deviceIds = JsonArray()
            activity?.intent?.getStringExtra("deviceId")
                .orEmpty().apply { if (isNotEmpty()) deviceIds.add(this) }
            val context = requireContext()
            adapter = RechargeOrderNewAdapter(context, JsonArray())
            it.swiperefreshlayout?.adapter = adapter
            it.swiperefreshlayout.layoutManager =  LinearLayoutManager(context)

            // -1 means no order state filter
            orderState = activity?.intent?.getIntExtra("orderState", -1)
            if (orderState== null || orderState == -1){
                orderState = null
            }
            initListener()
            it.refreshLayout.autoRefresh()
            requestData(0)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun initListener() {
        getBinding()?.also { binding->
            binding.refreshLayout.setOnRefreshListener {
                page = 0
                requestData(0)
            }
            binding.refreshLayout.setOnLoadMoreListener {
                requestData(1)
            }

            // Rows report taps through this listener: a plain tap opens the details screen, and
            // the second callback asks the user to confirm cancelling the order.
            adapter.mListener = object : RechargeOrderNewAdapter.Listener {
                override fun onItemClick(model: JsonObject, position: Int) {
                    val intent = Intent(this@RechargeOrderNewFragment.context, RechargeOrderDetailsNewActivity::class.java)
                    intent.putExtra("model", model.toString())
                    startActivity(intent)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onItemWaiverOfPaymentClick(
                    model: JsonObject,
                    position: Int
                ) {
                    AlertDialog.Builder(this@RechargeOrderNewFragment.context!!)
                        .setMessage("您确定要取消订单吗？").apply {
                            setPositiveButton("确定"){dialog, which ->
                                val data = JsonObject()
                                // Only payOrderId is sent. If the model has no such key, reading
                                // it fails before any request is made.
                                data.addProperty("payOrderId",model["payOrderId"].asString)
                                RechargeServiceAction.abandonDeviceOrder(data,
                                    object :HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                            // When a filter is active, the cancelled order may no
                                            // longer match it, so the list is fetched again from
                                            // the first page. Without a filter, only the row's
                                            // orderState is changed in place and the list is
                                            // redrawn, so there is no network round trip.
                                            if (orderState != null){
                                                page = 0
                                                requestData(0)
                                            }else{
                                                model.addProperty("orderState",4)
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                        override fun doOnError(msg: String) {
                                            ToastUtils.showShort(msg)
                                        }
                                    }.onStartLoad(this@RechargeOrderNewFragment.context,true))
                            }
                            setNegativeButton("取消"){dialog, which ->
                                dialog?.dismiss()
                            }
                        }
                        .show()
                }
            }

        }

    }

    /**
     * num is 0 to reload the current page or 1 to fetch the next one. For example, with total 45
     * and 20 per page, pages 0, 1 and 2 load 20, 40 and then 45 rows. A later load-more moves page
     * to 3, sees 45 >= 45 and ends the loading animation without a request.
     */
    fun requestData(num: Int) {
        page += num
        getBinding()?.also { binding->
            if (page != 0 && (adapter.data.size() >= total)){
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(true)
                return
            }
            val data = JsonObject()
            data.addProperty("page", page)
            data.addProperty("pageSize", 20)
            // The orderState field is sent only when a real filter is set, so the server returns
            // orders in every state otherwise.
            if (orderState != null && orderState != -1){
                data.addProperty("orderState",orderState)
            }
            data.addProperty("deviceNumber", HomePageTabAction.devModel()["deviceNumber"]?.asString ?: "")
            RechargeServiceAction.pagingQueryDeviceOrder(data, object :HttpResponseListener<JsonObject> {

                override fun onResult(responseData: ResponseData<JsonObject>) {

                    jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    total = jsonObj["totalElements"]?.asInt ?: 0
                    val content = jsonObj.getAsJsonArray("content") ?: JsonArray()
                    // Page 0 replaces the adapter's array, which drops rows left from an earlier
                    // query. Later pages append to it.
                    if (page > 0) {
                        adapter.data.addAll(content)
                    }else{
                        adapter.data = content
                    }
                    // The empty view follows the combined list, not just this reply, so an empty
                    // later page does not hide rows already shown.
                    if (adapter.data.size() <= 0) {
                        binding.noData.visibility = View.VISIBLE
                    } else {
                        binding.noData.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore(500)
                }

                override fun onError(msg: String) {
                    // Undoing the increment lets the next load-more ask for the same page again,
                    // rather than skipping it.
                    page -= num
                    ToastUtils.showShort(msg)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore(false)
                }
            })
        }
    }

    /**
     * Registering here and unregistering in onDestroy ties event delivery to the fragment's
     * lifetime. The isRegistered check avoids unregistering an instance that was never registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventRechargOrderBinding)
    {
        page = 0
        requestData(0)
    }
}
