/*
 * Lets the user pay for a yearly service plan for the current device by choosing WeChat or Alipay
 * and one of three tiers, then creating an order on the server and passing its payment data to the
 * matching payment call. initView seeds the device list, the default selections and the adapter
 * before wiring click listeners, so onClick relies on adapter already being set. Clicks on the
 * payment-method rows and tier radio buttons update wayCode, paymentContentId and the adapter
 * year, and the submit branch reads these to build the order. When the server reports a pending
 * unpaid order, a dialog lets the user go pay it or cancel it through request. An EventBus
 * subscription and showPage both reload the single-device list.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.FragmentPlatformRechargeBinding
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.page.recharge.RechargeOrderActivity
import com.veltedex.dxl.shstar.page.recharge.RechargeRecordTabActivity
import com.veltedex.dxl.shstar.page.recharge.adapter.RechargeServiceAdapter
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlatformRechargeFragment : BaseFragment<FragmentPlatformRechargeBinding>(),
    View.OnClickListener {

    private lateinit var adapter: RechargeServiceAdapter
    /**
     * Device ids sent as deviceIds in the order body; initView adds one entry, which is the
     * current device id or an empty string when there is no device model or id.
     */
    var deviceIdList: JsonArray = JsonArray()
    /**
     * Payment method code sent as wayCode; its default must agree with checkBox2 being checked in
     * initView, and onClick switches it together with the two check boxes.
     */
    var wayCode: String = "ALI_APP" // 默认支付宝
    /**
     * Tier sent as paymentContentId; the values 1, 2 and 3 match the three radio buttons and the
     * adapter year of the same number.
     */
    var paymentContentId: Int = 1 // 套餐ID
    var platformRecharge: Boolean = true // 平台充值开关
    var simCardRecharge: Boolean = true // 卡充值开关

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_platform_recharge
    }

    /**
     * Registration happens in initView, so the check skips unregistering when initView never
     * registered this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView(rootView: View?) {
        // Registers for EventRechargOrderBinding so onEvent can reload the device list; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        val binding = binding ?: return
        // 默认ID传递为 本设备ID
        val model = HomePageTabAction.devModel() ?: JsonObject()
        // A missing model becomes an empty JsonObject, so the id falls back to an empty string
        // instead of failing.
        deviceIdList.add(model.get("id")?.asString ?: "")
        // 设置两个按钮单选同时只能点一个
        binding.checkBox1.isChecked = false
        // Alipay starts checked to match the default wayCode of ALI_APP.
        binding.checkBox2.isChecked = true
        // 设置三个按钮单选同时只能点一个
        binding.tabLayout1.radioButtonTest001.isChecked = true
        adapter = RechargeServiceAdapter(requireContext(), JsonArray())
        binding.swiperefreshlayout?.adapter = adapter
        binding.swiperefreshlayout.layoutManager = LinearLayoutManager(context)
        binding.tabLayout1.radioButtonTest001.text = "10元/1年"
        binding.tabLayout1.radioButtonTest002.text = "20元/2年"
        binding.tabLayout1.radioButtonTest003.text = "30元/3年"
        initListener()
        requestData()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun showPage() {
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.item_wx -> {
                // Clicking the method that is already selected does nothing; otherwise both boxes
                // flip so exactly one stays checked, and wayCode follows it.
                if (!binding.checkBox1.isChecked) {
                    binding.checkBox1.isChecked = true
                    binding.checkBox2.isChecked = false
                    wayCode = "WX_APP"
                }
            }
            R.id.item_zfb -> {
                if (!binding.checkBox2.isChecked) {
                    binding.checkBox2.isChecked = true
                    binding.checkBox1.isChecked = false
                    wayCode = "ALI_APP"
                }
            }
            // Each tier branch sets the id, the note, the shown price and the adapter year; for
            // example, the second button gives id 2, ￥20.00 and year 2, and the list is redrawn to
            // show it.
            R.id.radio_button_test_001 -> {
                paymentContentId = 1
                binding.remarks.text = "备注：单台设备10元/1年"
                binding.amount.text = "￥10.00"
                adapter.year = 1
                adapter.notifyDataSetChanged()
            }
            R.id.radio_button_test_002 -> {
                paymentContentId = 2
                binding.remarks.text = "备注：单台设备20元/2年"
                binding.amount.text = "￥20.00"
                adapter.year = 2
                adapter.notifyDataSetChanged()
            }
            R.id.radio_button_test_003 -> {
                paymentContentId = 3
                binding.remarks.text = "备注：单台设备30元/3年"
                binding.amount.text = "￥30.00"
                adapter.year = 3
                adapter.notifyDataSetChanged()
            }
            // 提交订单
            R.id.submit -> {
                // Returns early when BaseUtils.isDoubleClick is true, so no further order request
                // is sent for that tap.
                if (BaseUtils.isDoubleClick()) {
                    return
                }
                // The chosen payment app must be present before any order is created: WeChat is
                // checked through its SDK, and Alipay by whether any activity resolves its URI
                // scheme.
                if (wayCode == "WX_APP") {
                    val msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false)
                    if (!msgApi.isWXAppInstalled) {
                        ToastUtils.showShort("您需要安装微信客户端")
                        return
                    }
                } else {
                    val uri: Uri = Uri.parse("alipays://platformapi/startApp")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(context?.packageManager!!) == null) {
                        ToastUtils.showShort("您需要安装支付宝客户端")
                        return
                    }
                }
                // For example, tier 2 paid through WeChat sends paymentContentId 2, the device id
                // array and wayCode WX_APP.
                val jsonObject = JsonObject().apply {
                    addProperty("paymentContentId", paymentContentId)
                    add("deviceIds", deviceIdList)
                    addProperty("wayCode", wayCode)
                }
                DevMoreRepository.createDeviceOrder(jsonObject,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        // A server error arrives twice, as JSON and then as text; only a failure
                        // without a JSON error is shown from the text.
                        private var jsonError = false

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            // A response without a data object passes an empty JsonObject on to
                            // the payment call.
                            val jsonObj = responseData.mObject.getAsJsonObject("data")
                                ?: JsonObject()
                            when (wayCode) {
                                "WX_APP" -> {
                                    Payment.wxPay(activity, jsonObj)
                                }
                                "ALI_APP" -> {
                                    Payment.aliPay(context as Activity, jsonObj)
                                }
                                else -> {}
                            }
                        }

                        override fun doOnError(msg: JsonObject) {
                            // Set before the branches so the later text callback stays silent for
                            // this failure.
                            jsonError = true
                            // A missing code reads as 0 and falls to the toast branch; only
                            // 1160103 opens the pending-order dialog.
                            when (msg.get("code")?.asInt ?: 0) {
                                1160103 -> {
                                    AlertDialog.Builder(context!!)
                                        .setMessage("您有一笔尚未支付的订单，请选择如何处理前一笔订单？")
                                        .setPositiveButton("去支付") { dialog, which ->
                                            if (platformRecharge && simCardRecharge) {
                                                val intent =
                                                    Intent(context, RechargeRecordTabActivity::class.java).apply {
                                                        putExtra("index", 1)
                                                        putExtra("orderState", 1)
                                                    }
                                                startActivity(intent)
                                            } else {
                                                val intent = Intent(context, RechargeOrderActivity::class.java).apply {
                                                    putExtra("orderState", 1)
                                                }
                                                startActivity(intent)
                                            }
                                        }
                                        .setNegativeButton("取消前一单") { dialog, _ ->
                                            request(dialog)
                                        }
                                        .show()
                                }
                                else -> {
                                    // An absent msg shows an empty toast instead of throwing.
                                    val p = msg.get("msg")?.asString
                                    ToastUtils.showShort(p ?: "")
                                }
                            }
                        }

                        override fun doOnError(msg: String) {
                            if (!jsonError) ToastUtils.showShort(msg)
                        }
                    }.onStartLoad(context, true))
            }
        }
    }

    /**
     * Must run after adapter is created in initView, because it assigns the adapter listener.
     */
    fun initListener() {
        val binding = binding ?: return
        adapter.mListener = object : RechargeServiceAdapter.Listener {
            override fun onItemClick(model: JsonObject, position: Int) {
            }
        }
        binding.itemWx.setOnClickListener(this)
        binding.itemZfb.setOnClickListener(this)
        binding.submit.setOnClickListener(this)
        binding.tabLayout1.radioButtonTest001.setOnClickListener(this)
        binding.tabLayout1.radioButtonTest002.setOnClickListener(this)
        binding.tabLayout1.radioButtonTest003.setOnClickListener(this)
    }

    /**
     * Shows one row built from the current device model, replacing whatever data the adapter held
     * before.
     */
    private fun requestData() {
        val model = HomePageTabAction.devModel()
        val arrays = JsonArray().apply {
            add(model)
        }
        adapter.data = arrays
        adapter.notifyDataSetChanged()
    }

    /**
     * Cancels the pending order from the dialog: it fetches the first page of up to 20 orders with
     * orderState 1 and abandons the first one by its payOrderId.
     */
    fun request(dialog: DialogInterface) {
        val query = JsonObject().apply {
            addProperty("page", 0)
            addProperty("pageSize", 20)
            addProperty("orderState", 1)
        }
        DevMoreRepository.pagingQueryDeviceOrder(query, object : HttpResponseListener<JsonObject> {
            override fun onResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.mObject.getAsJsonObject("data") ?: JsonObject()
                val content = data.getAsJsonArray("content") ?: JsonArray()
                // When no pending order is found, or when the query fails in onError, the dialog
                // just closes.
                if (content.size() > 0) {
                    val param = JsonObject().apply {
                        addProperty("payOrderId", content[0].asJsonObject.get("payOrderId").asString)
                    }
                    DevMoreRepository.abandonDeviceOrder(param, object :
                        HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        // The dialog closes only after the abandon succeeds; on failure it stays
                        // open with an error toast, so the user can choose again.
                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            dialog.dismiss()
                            ToastUtils.showLong("该订单已取消，请重新充值")
                        }

                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }
                    }.onStartLoad(context, true))
                } else {
                    dialog.dismiss()
                }
            }

            override fun onError(msg: String) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Runs on the main thread because requestData updates the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventRechargOrderBinding) {
        requestData()
    }
}
