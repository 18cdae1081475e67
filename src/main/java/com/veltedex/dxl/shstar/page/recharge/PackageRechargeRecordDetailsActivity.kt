/*
 * Shows the details of one package recharge order, passed in as a JSON string under the "model"
 * extra, and lets the user pay it when its orderState is 1. onCreate parses the extra into
 * returnData, and initView fills the views from it and then starts two requests: a SIM card lookup
 * by iccid and an order lookup by payOrderId. Both callbacks rewrite the same views, so whichever
 * answer arrives last decides what is shown. The order lookup also stores its data in jsonObj,
 * which the submit button reads to choose the payment route.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityPackageRechargeRecordDetailsBinding
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import java.math.RoundingMode

class PackageRechargeRecordDetailsActivity :
    BaseActivity<ActivityPackageRechargeRecordDetailsBinding>() {

    /**
     * Order JSON from the intent. It is set in onCreate before initView reads it, and later
     * supplies the fallback fields merged into the SIM card answer.
     */
    lateinit var returnData: JsonObject
    /**
     * Order data from getDeviceOrder. It starts empty and is replaced only in that callback.
     */
    private var jsonObj: JsonObject = JsonObject()
    private var context: Context? = null
    var iccid: String = ""
    override fun getContentLayoutId(): Int {
        return R.layout.activity_package_recharge_record_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        val findStr = intent.getStringExtra("model")

        val jsonParser = JsonParser()
        // asJsonObject is taken directly, so the extra has to hold a JSON object.
        returnData = jsonParser.parse(findStr).asJsonObject
        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initView() {
        val bindingTem = binding ?: return
        bindingTem.header.navTitleTv.text = "订单详情"
        initListener()

        bindingTem.paymentContentId.text = returnData.get("paymentContentName")?.asString
        bindingTem.payOrderId.text = returnData.get("payOrderId")?.asString ?: "-"
        // The amount is in hundredths: 1999 becomes 1999.00 after setScale, and dividing by 100
        // keeps scale 2, giving "￥19.99". A missing amount shows ￥0.00.
        val odb = BigDecimal(returnData.get("amount")?.asDouble ?: 0.0)
        bindingTem.amount.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
            .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)
        bindingTem.amount2.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
            .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)
        bindingTem.payTime.text =
            TimeUtil.getTimeString(returnData.get("payTime")?.asLong ?: 0) ?: "-"
        bindingTem.wayCode.text =
            MapData.wayCode(returnData.get("wayCode")?.asString ?: "")

        // Uses the first device of the order, or an empty string when the devices array is missing
        // or empty.
        val deviceId: String =
            (returnData.getAsJsonArray("devices")?.firstOrNull() ?: JsonObject()).asJsonObject.get("deviceId")?.asString
                ?: ""
        // This visibility lasts only briefly, because requestData() below hides the layout again
        // until an answer confirms orderState 1.
        if (returnData.get("orderState").asInt == 1) {
            bindingTem.paymentLayout.visibility = View.VISIBLE
        } else {
            bindingTem.paymentLayout.visibility = View.GONE
        }
        // Both requests run at once and write to the same views, so the later answer overwrites
        // the earlier one.
        requestData(deviceId)
        requestData()
    }

    fun initListener() {
        val bindingTem = binding ?: return
        bindingTem.header.navBackBtn.setOnClickListener {
            finish()
        }
        // Routes on jsonObj's wayCode. The two app codes start an in-app payment, the QR, native
        // and lite codes only show a toast, and any other value does nothing.
        bindingTem.submit.setOnClickListener {
            // jsonObj is filled only in the getDeviceOrder response. Until then it is empty and
            // no payment route matches.
            if ((jsonObj.get("wayCode")?.asString ?: "") == "WX_APP") {
                Payment.wxPay(this, jsonObj)
            } else if ((jsonObj.get("wayCode")?.asString ?: "") == "ALI_APP") {
                // context is this activity, set in onCreate, so the cast holds.
                Payment.aliPay(context as Activity, jsonObj)
            } else if ((jsonObj.get("wayCode")?.asString ?: "") == "ALI_QR") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if ((jsonObj.get("wayCode")?.asString ?: "") == "WX_NATIVE") {
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if ((jsonObj.get("wayCode")?.asString ?: "") == "WX_LITE") {
                ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")
            }
        }
    }


    private fun requestData(deviceId: String) {
        val data = JsonObject()
        data.addProperty("deviceId", deviceId)
        // The iccid comes from HomePageTabAction.devModel(), with an empty string when that object
        // has none.
        val json = HomePageTabAction.devModel()
        this.request(json.get("iccid")?.asString ?: "")
    }


    /**
     * Looks up the SIM card by iccid and redraws the order views from the merged answer.
     */
    fun request(iccid: String) {
        val bindingTem = binding ?: return
        val data = JsonObject()
        data.addProperty("iccid", iccid)
        DevMoreRepository.getSimCardInfo(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val obj = responseData.getmObject()
                // A missing data object gives an empty one, so every field below then falls back
                // to returnData.
                val itemContent = obj?.getAsJsonObject("data") ?: JsonObject()
                // the card's answer holds no order fields: those read below are the listed order's
                returnData.entrySet().forEach { if (!itemContent.has(it.key)) itemContent.add(it.key, it.value) }
                var array = JsonParser().parse(itemContent.get("packageList")?.asString ?: "[]").asJsonArray

                bindingTem.payOrderId.text = itemContent.get("payOrderId")?.asString ?: "-"
                val odb = BigDecimal(itemContent.get("amount")?.asDouble ?: 0.0)
                bindingTem.amount.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
                    .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)

                bindingTem.amount2.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
                    .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)

                // Appends "年" to the content name.
                bindingTem.paymentContentId.text = itemContent.get("paymentContentName")?.asString+"年"

                bindingTem.payTime.text= TimeUtil.getTimeString(itemContent.get("payTime")?.asLong ?: 0) ?: "-"
                bindingTem.wayCode.text =
                    MapData.wayCode(itemContent.get("wayCode")?.asString ?: "")

                val deviceId: String =
                    (itemContent.getAsJsonArray("devices")?.firstOrNull() ?: JsonObject()).asJsonObject.get("deviceId")?.asString
                        ?: ""
                // orderState comes from the card answer if it has one, otherwise from returnData.
                // It is read without a null check, so one of them has to carry it.
                if (itemContent.get("orderState").asInt == 1) {
                    bindingTem.paymentLayout.visibility = View.VISIBLE
                } else {
                    bindingTem.paymentLayout.visibility = View.GONE
                }


            }
        }.onStartLoad(context, true))
    }

    /**
     * Fetches the order by payOrderId. It hides paymentLayout first, so the pay section appears
     * only after an answer reports orderState 1.
     */
    private fun requestData() {
        val bindingTem = binding ?: return
        bindingTem.paymentLayout.visibility=View.GONE
        val data = JsonObject()
        data.addProperty("payOrderId", returnData.get("payOrderId")?.asString ?: "")
        DevMoreRepository.getDeviceOrder(data, object : HttpResponseListener<JsonObject> {
            override fun onResult(responseData: ResponseData<JsonObject>) {

                // Stores the order for the submit listener. An answer without data leaves jsonObj
                // empty, and submit then does nothing.
                jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                // Unlike initView, a missing orderState here simply leaves the layout hidden.
                if (jsonObj.get("orderState")?.asInt == 1) {
                    bindingTem.paymentLayout.visibility=View.VISIBLE
                }

                bindingTem.payOrderId.text = jsonObj.get("payOrderId")?.asString ?: "-"
                val odb = BigDecimal(jsonObj.get("amount")?.asDouble ?: 0.0)
                bindingTem.amount.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
                    .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)
                bindingTem.amount2.text = "￥" + odb.setScale(2, BigDecimal.ROUND_DOWN)
                    .divide(BigDecimal("100"), RoundingMode.HALF_EVEN)
                bindingTem.payTime.text = TimeUtil.getTimeString(jsonObj.get("payTime")?.asLong ?: 0) ?: "-"
                bindingTem.wayCode.text =
                    MapData.wayCode(jsonObj.get("wayCode")?.asString ?: "")
            }

            // On error only a toast appears, and jsonObj keeps its previous value.
            override fun onError(msg: String) {
                ToastUtils.showShort(msg)
            }
        })

    }



}
