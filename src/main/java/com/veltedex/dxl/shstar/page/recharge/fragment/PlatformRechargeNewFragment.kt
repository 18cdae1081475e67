/*
 * Shows the current device's service expiry and a list of platform service plans, lets the user
 * pick one plan and a payment way (WeChat or Alipay), then creates a device order and passes the
 * returned data to Payment. requestData sends two requests: the device request fills the device
 * number and serviceExpireTime, and the plan request feeds collections for sorting and then
 * viewItem for rendering. Tapping a plan row sets paymentContentId and previews the new expiry,
 * and submit refuses to order until one is chosen. wayCode, paymentContentId, deviceIdList,
 * serviceExpireTime and viewItemOld are shared between the click handlers and the network
 * callbacks. EventBus registration in initView is paired with unregistration in onDestroy, and
 * each EventRechargOrderBinding event reloads the data.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.FragmentPlatformRechargeNewBinding
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.page.recharge.RechargeOrderNewActivity
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlatformRechargeNewFragment: BaseFragment<FragmentPlatformRechargeNewBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.fragment_platform_recharge_new

    /**
     * Expiry of the current device as returned by the device request, compared against
     * TimeUtil.getTimeLong(); 0 means none was returned. A plan click adds the plan's days to it.
     */
    var serviceExpireTime:Long = 0

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initView(rootView: View?) {
        // Registration comes before the binding check, so it happens even when the method returns
        // early; onDestroy only unregisters if registered.
        EventBus.getDefault().register(this)
        if (binding == null) {
            return
        }

        val deviceModel = HomePageTabAction.devModel()
        val deviceId = deviceModel["id"]?.asString ?: ""
        this.deviceId = deviceId
        // deviceIdList is sent as deviceIds both when creating an order and when looking up the
        // pending order to cancel, so it must hold the id before either can run.
        deviceIdList.add(deviceId)

        // These defaults match wayCode's initial ALI_APP, with Alipay shown as selected.
        binding!!.checkBox1.isChecked = false
        binding!!.checkBox2.isChecked = true
        // initListener already calls requestData, so the call on the next line sends both requests
        // a second time during setup.
        initListener()
        requestData()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showPage() {
        requestData()
    }

    var deviceIdList = JsonArray()

    var wayCode = "ALI_APP"


    override fun onClick(v: View?) {
        if (binding == null) {
            return
        }
        when (v?.id) {
            R.id.item_wx -> {
                // Tapping the way that is already selected does nothing; otherwise the two
                // checkboxes are flipped so exactly one is checked, and wayCode follows.
                if (binding!!.checkBox1.isChecked){
                    return
                }
                binding!!.checkBox1.isChecked = true
                binding!!.checkBox2.isChecked = false
                wayCode = "WX_APP"
            }
            R.id.item_zfb -> {
                if (binding!!.checkBox2.isChecked){
                    return
                }
                binding!!.checkBox2.isChecked = true
                binding!!.checkBox1.isChecked = false
                wayCode = "ALI_APP"
            }
            R.id.submit -> {
                // Rapid repeat taps are dropped so only one order request goes out.
                if (BaseUtils.isDoubleClick()) {
                    return
                }
                // paymentContentId is only set when a plan row from viewItem is tapped.
                if (paymentContentId.isEmpty()) {
                    ToastUtils.showShort("请选择服务套餐")
                    return
                }

                // Before ordering, the chosen payment app must be installed; WeChat is checked
                // through its SDK.
                if (wayCode == "WX_APP") {
                    // 判断是否安装微信
                    val msgApi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false)
                    if (!msgApi.isWXAppInstalled) {
                        ToastUtils.showShort("您需要安装微信客户端")
                        return
                    }
                }else{
                    // 判断是否安装支付寶
                    val uri = Uri.parse("alipays://platformapi/startApp")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // resolveActivity returns null when no installed app handles the alipays
                    // scheme, which stands for Alipay not being installed.
                    val componentName = intent.resolveActivity(context?.packageManager!!)
                    if (componentName == null){
                        ToastUtils.showShort("您需要安装支付宝客户端")
                        return
                    }
                }

                val data = JsonObject()
                data.addProperty("paymentContentId", paymentContentId)
                data.add("deviceIds", deviceIdList)
                data.addProperty("wayCode", wayCode)
                RechargeServiceAction.createDeviceOrder(data, object :
                    HttpResponseListenerImpl<JsonObject>(lifecycle)
                {
                    // A server error arrives twice, as JSON and then as text; only a failure
                    // without a JSON error is shown from the text.
                    private var jsonError = false

                    // For code 1160103 a dialog asks how to handle the previous unpaid order: go
                    // to RechargeOrderNewActivity with orderState 1 and this deviceId, or cancel
                    // it through request, which dismisses the dialog itself. Any other code shows
                    // the server message as a toast.
                    override fun doOnError(msg: JsonObject) {
                        jsonError = true
                        val code = msg["code"]?.asString ?: ""
                        if (code == "1160103") {
                            AlertDialog.Builder(context!!)
                                .setMessage("您有一笔尚未支付的订单，请选择如何处理前一笔订单？")
                                .setPositiveButton("去支付"){
                                        dialog,which->
                                    startActivity(Intent(context, RechargeOrderNewActivity::class.java).apply {
                                        putExtra("orderState", 1)
                                        putExtra("deviceId", deviceId)
                                    })
                                }
                                .setNegativeButton("取消前一单"){
                                    dialog,which->
                                    request(dialog)
                                }
                                .show()
                        }else{
                            ToastUtils.showShort(msg["msg"]?.asString ?: "")
                        }
                    }

                    override fun doOnError(msg: String) {
                        if (!jsonError) ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // wayCode is read when the response arrives, not when the request was
                        // sent, so it picks which SDK receives the data object.
                        val obj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()

                        when (wayCode) {
                            "WX_APP" -> {
                                Payment.wxPay(activity as Activity,obj)
                            }
                            "ALI_APP" -> {
                                Payment.aliPay(context as Activity, obj)
                            }
                        }
                    }
                }.onStartLoad(context, true))
            }
        }
    }

    /**
     * Hooks this fragment's onClick to the two payment rows and the submit button, after starting
     * a data load.
     */
    fun initListener() {

        if (binding == null) {
            return
        }

        requestData()

        binding!!.itemWx.setOnClickListener(this)
        binding!!.itemZfb.setOnClickListener(this)
        binding!!.submit.setOnClickListener(this)
    }

    private fun requestData() {
        // The binding is captured once so both callbacks write to the same views without
        // rechecking for null.
        val b = binding ?: return

        val mDeviceModel = HomePageTabAction.devModel()

        val dataReq = JsonObject()
        dataReq.addProperty("deviceId", mDeviceModel["id"]?.asString ?: "")
        DevModelRepository.requestDevice(
            dataReq,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val obj: JsonObject? = responseData.getmObject()
                    val data: JsonObject = obj ?: JsonObject()

                    b.tvDeviceNumber.text = data["deviceNumber"]?.asString ?: ""
                    serviceExpireTime = data["serviceExpireTime"]?.asLong ?: 0

                    // A positive expiry is shown as a date, or as expired once the current time
                    // passes it; a missing or zero value shows --.
                    if (serviceExpireTime > 0){
                        val time = TimeUtil.getTimeLong()
                        if (time > serviceExpireTime){
                            b.tvServiceExpireTime.text = "有效期至：已过期"
                        }else{
                            b.tvServiceExpireTime.text = "有效期至：${TimeUtil.getTimeString(data["serviceExpireTime"]?.asLong ?: 0L)}"
                        }
                    }else{
                        b.tvServiceExpireTime.text = "有效期至：--"
                    }
                }

                // Failures of the device request are ignored, so the views keep their previous
                // text.
                override fun doOnError(msg: String) {

                }

            }.onStartLoad(context, false)
        )

        val deviceModel: JsonObject = mDeviceModel["deviceModel"]?.asJsonObject ?: JsonObject()
        val reqData = JsonObject()
        // The plan list is filtered by the device model's id and name taken from the same device
        // model, with enable set to true.
        reqData.addProperty("deviceModelId", deviceModel["id"]?.asString ?: "")
        reqData.addProperty("deviceModelName", deviceModel["name"]?.asString ?: "")
        reqData.addProperty("enable", true)
        RechargeServiceAction.pagePlatformFee(
            reqData,
            object : HttpResponseListener<JsonObject> {

                override fun onResult(responseData: ResponseData<JsonObject>) {
                    val obj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    val array = obj.getAsJsonArray("content") ?: JsonArray()

                    // Round-tripping through Gson turns the array into plain maps whose numbers
                    // are Doubles, which is why collections casts timeLimit and price to Double.
                    // The sorted list is then converted back to a JsonArray for viewItem.
                    val list =
                        GsonUtils.fromJson(GsonUtils.toJson(array), List::class.java) as List<Map<String, Any>>

                    collections(list)

                    val newArray = GsonUtils.fromJson(GsonUtils.toJson(list),JsonArray::class.java)

                    viewItem(newArray)
                }

                override fun onError(msg: String) {

                }

            }
        )
    }

    /**
     * Sorts plans in place by price per day, ascending, with plans of 3650 days or more set to -1
     * days so their per-day value is negative and they come first. For example, a 30-day plan at
     * 3000 gives 100, and a 3650-day plan at 19900 gives -19900 and sorts ahead of it. Between two
     * such long plans the negated prices are compared in reverse, so they also run from cheaper to
     * dearer. The comparator never returns 0.
     */
    fun collections(list:List<Map<String, Any>>){
        Collections.sort(list) { lhs: Map<String, Any?>, rhs: Map<String, Any?> ->

            var lhsTimeLimit = lhs["timeLimit"] as Double
            var rhsTimeLimit = rhs["timeLimit"] as Double

            if (lhsTimeLimit >= 3650) lhsTimeLimit = -1.0
            if (rhsTimeLimit >= 3650) rhsTimeLimit = -1.0

            val lhsPrice = (lhs["price"] as Double) / lhsTimeLimit
            val rhsPrice = (rhs["price"] as Double) / rhsTimeLimit

            if (lhsTimeLimit == -1.0 && rhsTimeLimit == -1.0){
                if (lhsPrice < rhsPrice) 1 else -1
            }else{
                if (lhsPrice > rhsPrice) 1 else -1
            }

        }
    }

    fun viewItem(content: JsonArray){
        if (binding == null) return

        binding!!.llListAdd.removeAllViews()

        // The scroll area is 90dp per row for up to four rows, for example 3 rows give 270dp, and
        // is capped at 380dp from five rows on.
        if (content.size() <= 4){
            binding!!.programPlayMusicListScroll.layoutParams.height = DensityUtils.dp2px(context,content.size() * 90)
        }else{
            binding!!.programPlayMusicListScroll.layoutParams.height = DensityUtils.dp2px(context,380)
        }

        var index = 0
        content.forEach {
            val json = it.asJsonObject ?: JsonObject()
            val view = layoutInflater.inflate(R.layout.item_fragment_platform_recharge_new,null)
            // Only the first row after sorting shows the ivHg image.
            if (index == 0){
                val ivHg = view.findViewById<ImageView>(R.id.ivHg)
                ivHg.visibility = View.VISIBLE
            }
            // The flRxgj badge is shown only when marketText is non-empty.
            val marketText = json["marketText"]?.asString ?: ""
            val flRxgj = view.findViewById<FrameLayout>(R.id.flRxgj)
            if (marketText.isNotEmpty()){
                flRxgj.visibility = View.VISIBLE
                val tvMarketText = view.findViewById<TextView>(R.id.tvMarketText)
                tvMarketText.text = marketText
            }else{
                flRxgj.visibility = View.GONE
            }


            val flItem = view.findViewById<FrameLayout>(R.id.flItem)
            // Every row starts with the unselected background; the click handler swaps
            // backgrounds.
            flItem.setBackgroundResource(R.mipmap.ytzx_fwcz_weixuan)

            val tvName = view.findViewById<TextView>(R.id.tvName)
            tvName.text = json["name"]?.asString ?: ""

            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            // Prices are divided by 100 for display, keeping two decimals: a price of 1990 is cut
            // to 1990.00 and then becomes 19.90, shown as ￥19.90.
            val odb = BigDecimal(json["price"]?.asDouble ?: 0.0)
            val price = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
            tvPrice.text = "￥$price"

            val originalPrice = json["originalPrice"]?.asString
            if (originalPrice != null){
            }

            val tvOriginalCost1 = view.findViewById<TextView>(R.id.tvOriginalCost1)
            val odb2 = BigDecimal(json["originalPrice"]?.asDouble ?: 0.0)
            // The struck-through original price appears only when originalPrice is above zero; a
            // missing value counts as 0 and hides the view.
            if (odb2.toDouble() > 0){
                val originalPrice = odb2.setScale(2, BigDecimal.ROUND_DOWN).divide(
                    BigDecimal(100), RoundingMode.HALF_EVEN)
                tvOriginalCost1.text = "原价：$originalPrice"
                tvOriginalCost1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvOriginalCost1.visibility = View.VISIBLE
            }else{
                tvOriginalCost1.text = ""
                tvOriginalCost1.visibility = View.GONE
            }
            val tvTimeLimit = view.findViewById<TextView>(R.id.tvTimeLimit)

            // A missing timeLimit becomes -1, so it is labelled lifetime along with 3650 days and
            // above; 0 to 3649 shows the number of days.
            val timeLimit = json["timeLimit"]?.asInt ?: -1

            if (timeLimit in 0 .. 3649){
                tvTimeLimit.text = "(有效期：${timeLimit}天)"
            }else{
                tvTimeLimit.text = "(有效期：终生)"
            }


            // On click, the row's id becomes the plan to order, the previously selected row's
            // background is reset through viewItemOld, and the total and projected expiry are
            // updated.
            view.setOnClickListener {
                val id = json["id"]?.asString ?: ""
                paymentContentId = id
                Log.i("ztzt",id)

                // viewItemOld holds the frame of the last tapped row, so only one row shows the
                // selected background at a time.
                if (viewItemOld != null){
                    viewItemOld!!.setBackgroundResource(R.mipmap.ytzx_fwcz_weixuan)
                }
                flItem.setBackgroundResource(R.mipmap.ytsh_fwcz_xuanzhong)
                viewItemOld = flItem
                val price = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                binding!!.amount.text = "￥$price"
                Log.i("zt",serviceExpireTime.toString())

                val timeLimitDays = json["timeLimit"]?.asLong ?: -1
                if (timeLimitDays in 0 .. 3649){
                    // timeLimitDays is a Long, so the millisecond product cannot overflow. In Int
                    // arithmetic, 25 days (2,160,000,000 ms) would already be past Int.MAX_VALUE.
                    // The new expiry adds the plan's days to the stored serviceExpireTime, or to
                    // the current time if that is later; for example, 30 days adds 2,592,000,000 ms.
                    binding!!.tvServiceExpireTime.text = "有效期至：${TimeUtil.getTimeString(maxOf(serviceExpireTime, TimeUtil.getTimeLong()) + timeLimitDays * 24 * 60 * 60 * 1000)}"
                }else{
                    binding!!.tvServiceExpireTime.text = "有效期至：终生"
                }
            }

            binding!!.llListAdd.addView(view)
            index ++
        }
    }

    /**
     * Set only by row clicks; rows rebuilt by viewItem do not clear it, and paymentContentId also
     * keeps its last value.
     */
    private var viewItemOld:FrameLayout? = null

    /**
     * Empty until a plan is tapped; submit checks this to require a choice.
     */
    var paymentContentId = ""

    /**
     * Passed to RechargeOrderNewActivity when the user chooses to pay the pending order.
     */
    var deviceId = ""

    /**
     * Cancels the device's pending order: it fetches one order with orderState 1 for deviceIdList,
     * then abandons it by its payOrderId. The dialog is dismissed after a successful abandon, when
     * no order is found, or when the lookup fails. If the abandon call fails, only a toast is
     * shown and the dialog stays open.
     */
    fun request(dialog:DialogInterface){
        val data = JsonObject()
        data.add("deviceIds", deviceIdList)
        data.addProperty("page", 0)
        data.addProperty("pageSize", 1)
        data.addProperty("orderState", 1)
        RechargeServiceAction.pagingQueryDeviceOrder(
            data,
            object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    val obj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    var content = obj.getAsJsonArray("content") ?: JsonArray()
                    if (content.size() > 0) {
                        val reqData = JsonObject()
                        // Only the first order of the single-item page is used.
                        val payOrderId = content[0].asJsonObject["payOrderId"].asString
                        reqData.addProperty("payOrderId", payOrderId)
                        RechargeServiceAction.abandonDeviceOrder(
                            reqData,
                            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                                override fun doOnError(msg: String) {
                                    ToastUtils.showShort(msg)
                                }

                                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                    dialog.dismiss()

                                    ToastUtils.showLong("该订单已取消，请重新充值")
                                }
                            }.onStartLoad(context, true)
                        )
                    }else{
                        dialog.dismiss()
                    }
                }

                override fun onError(msg: String) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Delivered on the main thread, so requestData can update the views directly after an order
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventRechargOrderBinding) {
        requestData()
    }

}
