/*
 * Shows a paged list of device recharge orders and lets the user cancel one. initView builds the
 * adapter, reads an optional order state filter from the host activity's intent, wires the
 * listeners and loads page 0. requestData is the single path for every load, called by
 * pull-to-refresh (page reset), load-more (page plus one), a successful cancel and an EventBus
 * event. The fields page and total and the adapter's data are shared state: total from the last
 * response decides when load-more stops, and page decides whether a response replaces or extends
 * the list. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.content.DialogInterface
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
import com.veltedex.dxl.shstar.databinding.FragmentSimCardRechargeRecordBinding
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.page.recharge.PackageRechargeRecordDetailsActivity
import com.veltedex.dxl.shstar.page.recharge.adapter.SimCardRechargeRecordAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class SimCardRechargeRecordFragment :
    BaseFragment<FragmentSimCardRechargeRecordBinding>(),
    View.OnClickListener {
    var page: Int = 0// 当前分页
    /**
     * Device ID filter sent with requests; it is created empty in initView and filled from the
     * intent's iccid extra inside requestData.
     */
    private lateinit var deviceIds: JsonArray
    /**
     * Optional order state filter; null means no state is sent, and it also selects the in-place
     * update path after a cancel.
     */
    var orderState: Int? = null
    lateinit var adapter: SimCardRechargeRecordAdapter
    /**
     * totalElements from the most recent response, 0 until one arrives; requestData compares it
     * with the loaded row count to stop paging.
     */
    private var total = 0
    private lateinit var jsonObj: JsonObject

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_sim_card_recharge_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)//注册订阅者
    }

    override fun initView(rootView: View?) {
        val binding = binding ?: return
        deviceIds = JsonArray()
        adapter = SimCardRechargeRecordAdapter(requireContext(), JsonArray())
        binding.swiperefreshlayout.adapter = adapter
        binding.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        // When there is no activity, the safe call yields null, which is not -1, so orderState is
        // set to null.
        val orderStateV = activity?.intent?.getIntExtra("orderState", -1)
        // -1 means no state filter was passed; keep the current value then
        if (orderStateV != -1) {
            orderState = orderStateV
        }


        // Listeners are wired before the first load so the adapter callback and refresh handlers
        // are in place when rows appear.
        initListener()
        binding.refreshLayout.autoRefresh()
        requestData(0)
    }

    override fun showPage() {
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()


    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun initListener() {
        val binding = binding ?: return
        binding.refreshLayout.setOnRefreshListener {
            page = 0
            requestData(0)
        }
        // Passes 1 so requestData advances page before querying.
        binding.refreshLayout.setOnLoadMoreListener {
            requestData(1)
        }

        adapter.mListener = object : SimCardRechargeRecordAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
                val intent = Intent(
                    this@SimCardRechargeRecordFragment.context,
                    PackageRechargeRecordDetailsActivity::class.java
                )
                // The row travels to the details screen as its JSON text under the key model.
                intent.putExtra("model", model.toString())
                startActivity(intent)

            }

            override fun onItemWaiverOfPaymentClick(model: JsonObject, position: Int) {
                val alertDialog = AlertDialog.Builder(context!!)
                alertDialog.setMessage("您确定要取消订单吗？")
                    .setPositiveButton("确定",
                        DialogInterface.OnClickListener { dialog, id ->

                            val jsonObject = JsonObject()
                            jsonObject.addProperty("payOrderId", model.get("payOrderId").asString)


                            DevMoreRepository.abandonDeviceOrder(
                                jsonObject,
                                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                                    override fun doOnResult(responseData: ResponseData<JsonObject>) {

                                        // With a state filter, the cancelled order may no longer
                                        // match it, so the list is reloaded from page 0; without
                                        // one, the row's own JsonObject gets orderState 4 and the
                                        // list is redrawn without a network round trip.
                                        if (orderState != null) {

                                            page = 0
                                            requestData(0)

                                        } else {
                                            model.addProperty("orderState", 4)
                                            adapter.notifyDataSetChanged()


                                        }

                                    }

                                    override fun doOnError(msg: String) {
                                        ToastUtils.showShort(msg)

                                    }
                                }.onStartLoad(context, true)
                            )



                        }).setNegativeButton("取消"
                    ) { dialog, id -> dialog?.dismiss() }.show()


            }

        }


    }


    //请求订单列表接口
    fun requestData(num: Int) {

        // num is 0 for a first-page load or reload and 1 for load-more, so page either stays where
        // callers set it or moves one forward.
        page += num
        val binding = binding ?: return
        if (page != 0) {
            // Stops load-more once every row is loaded: with total 40 and 40 rows shown, a pull-up
            // raises page to 2 and returns here without a request.
            if (adapter.data.size() >= this.total) {
                binding.refreshLayout.finishLoadMore(500)
                return
            }
        }

        /**
         * 分页查询设备订单
         */
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("pageSize", 20)
        if (orderState != null) {
            jsonObject.addProperty("orderState", orderState)
        }
        val orderTypes = JsonArray()
        orderTypes.add(2)
        orderTypes.add(3)
        jsonObject.add("orderTypes", orderTypes)

        // A missing extra becomes an empty string, which skips the device filter; Locale.ROOT
        // keeps uppercasing independent of the device language.
        val iccidv = activity?.intent?.getStringExtra("iccid") ?: ""
        val deviceIdv = iccidv.uppercase(Locale.ROOT)
        if (deviceIdv.isNotEmpty()) {
            deviceIds.add(deviceIdv)
            jsonObject.add("deviceIds", deviceIds)//设备ID集合
        }


        DevMoreRepository.pagingQueryDeviceOrder(jsonObject, object :
            HttpResponseListener<JsonObject> {

            override fun onResult(responseData: ResponseData<JsonObject>) {
                // A missing data object or totalElements falls back to empty and 0, which leads to
                // the empty view being shown.
                jsonObj = responseData.getmObject().getAsJsonObject("data") ?: JsonObject()
                total = jsonObj.get("totalElements")?.asInt ?: 0

                val userSignInLogs = jsonObj.getAsJsonArray("content") ?: JsonArray()

                // Page 0 replaces the list; later pages append to it.
                if (page > 0) {
                    adapter.data.addAll(userSignInLogs)
                } else {
                    adapter.data = userSignInLogs

                }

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
                ToastUtils.showShort(msg)
                // Undo the page step only if page still equals the page sent: a failed load-more
                // from page 2 to 3 returns page to 2, but if a refresh reset page to 0 meanwhile,
                // it is left alone.
                if (page == jsonObject.get("page").asInt) page -= num
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(false)
            }
        })
    }

    /**
     * Any posted EventRechargOrderBinding, delivered on the main thread, reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventRechargOrderBinding) {
        page = 0
        requestData(0)
    }

}
