/*
 * Shows one recharge order's details, drawn first from the JSON passed in the "model" intent extra
 * and then from the server. onCreate parses that extra into returnData and fills the views from
 * it. Each onResume calls requestData, which asks RechargeServiceAction.getDeviceOrder for the
 * same payOrderId and overwrites the amounts, pay time and pay method with the response. The
 * response is kept in jsonObj, which the submit button reads to start a payment. jsonObj is
 * assigned only inside that response callback, while platformFeeTypeId is always read from
 * returnData.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderDetailsNewBinding
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.TimeUtil
import java.math.BigDecimal
import java.math.RoundingMode

class RechargeOrderDetailsNewActivity :
    BaseActivity<ActivityRechargeOrderDetailsNewBinding>() {
    /**
     * Holds the "data" object of the latest getDeviceOrder response; assigned only in
     * requestData's callback.
     */
    private lateinit var jsonObj: JsonObject
    private var context: Context? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_order_details_new
    }
    lateinit var returnData: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        var jsonString = intent.getStringExtra("model")
        returnData = JsonParser().parse(jsonString).asJsonObject
        initView()
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }

    fun initView() {
        // binding is nullable; when it is null nothing is set up.
        val b = binding ?: return
        b.header.navTitleTv.text = "订单详情"
        b.header.navBackBtn.setOnClickListener { finish() }
        initListener()
        // Only "sms" and "phone" relabel the remaining-quota caption; any other value leaves the
        // layout's own text.
        var platformFeeTypeId = returnData.get("platformFeeTypeId")?.asString?:""
        if(platformFeeTypeId == "sms"){
            b.tvAfterTime1.setText("充值后短信剩余条数：")
        }else if(platformFeeTypeId == "phone"){
            b.tvAfterTime1.setText("充值后电话剩余次数：")
        }
        b.tvPaymentContentName.setText(returnData.get("paymentContentName")?.asString ?: "--")
        //金额格式化
        var odb = BigDecimal(returnData.get("unitPrice")?.asDouble ?: 0.0)
        // unitPrice is cut to two decimals and then divided by 100, keeping scale 2. For example,
        // 1999 gives 1999.00 and then 19.99, and 5 gives 0.05. A missing field gives 0.00.
        var od = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
        b.amount.setText("￥${od}")
        //金额格式化
        var od2 = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
        b.amount2.setText("￥${od2}")

        //支付时间
        var timeString2 = TimeUtil.getTimeString(returnData.get("payTime")?.asLong ?: 0L)
        b.payTime.setText(timeString2 ?: "--")
        //支付方式
        var wayCode = returnData.get("wayCode")?.asString?:""
        b.wayCode.setText(MapData.wayCode(wayCode))
        //支付结果
        val orderState = returnData.get("orderState")?.asInt ?: -1
        b.tvOrderState.setText(MapData.orderState(orderState))
        //支付结果图片
        val orderStateImg = MapData.orderStateImgNew(returnData.get("orderState")?.asInt ?: -1)
        if (orderStateImg != -1) {
            b.ivOrderState.setImageResource(orderStateImg)
            b.ivOrderState.visibility = View.VISIBLE
        } else {
            b.ivOrderState.visibility = View.GONE
        }
    }

    fun initListener() {
        val b = binding ?: return
        b.header.navBackBtn.setOnClickListener {
            finish()
        }
        b.header.navTitleTv.text = "订单详情"
        // Chooses the payment route by the server's wayCode. WX_APP and ALI_APP hand the whole
        // response object to Payment. The QR, native and mini-program codes only show a toast
        // saying the order must be paid where it was created. Any other code does nothing.
        b.submit.setOnClickListener {
            var wayCode = jsonObj.get("wayCode")?.asString?:""
            if (wayCode == "WX_APP") {//微信
                Payment.wxPay(this, jsonObj)
            }  else  if (wayCode == "ALI_APP") {//支付宝
                // context was set to this activity in onCreate, so the cast is to this activity
                // itself.
                Payment.aliPay(context as Activity, jsonObj)
            } else if (wayCode == "ALI_QR") {//支付宝扫码
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if (wayCode == "WX_NATIVE") {//微信扫码
                ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")
            } else if (wayCode == "WX_LITE") {//微信小程序
                ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")
            }
        }
    }

    private fun requestData() {
        val b = binding ?: return
        // Hidden before each request so it becomes visible only when the response reports
        // orderState 1.
        b.paymentLayout.visibility = View.GONE
        var data = JsonObject()
        data.addProperty("payOrderId", returnData.get("payOrderId")?.asString ?: "")
        RechargeServiceAction.getDeviceOrder(data, object : HttpResponseListener<JsonObject> {
            override fun onResult(responseData: ResponseData<JsonObject>) {
                // A missing body or "data" field becomes an empty object, so every lookup below
                // falls back to its default.
                jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                if (jsonObj.get("orderState")?.asInt == 1) {
                    b.paymentLayout.visibility = View.VISIBLE
                }
                b.payOrderId.setText(jsonObj.get("payOrderId")?.asString ?: "-")
                //金额格式化
                var d = jsonObj.get("unitPrice")?.asDouble ?: 0.0
                var odb = BigDecimal(d)
                var od = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                b.amount.setText("￥${od}")
                //金额格式化
                var od2 = odb.setScale(2, BigDecimal.ROUND_DOWN).divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                b.amount2.setText("￥${od2}")
                //支付时间
                var timeString = TimeUtil.getTimeString(jsonObj.get("payTime")?.asLong ?: 0L)
                b.payTime.setText(timeString ?: "--")
                //支付方式
                var wayCode = jsonObj.get("wayCode")?.asString?:""
                b.wayCode.setText(MapData.wayCode(wayCode))
                // 首个设备的充值后剩余额度
                var devices = jsonObj.getAsJsonArray("devices") ?: JsonArray()
                if (devices.size() > 0) {
                    var devicesObj = devices[0]?.asJsonObject ?: JsonObject()
                    var deviceNumber = devicesObj.get("deviceNumber")?.asString ?: "--"
                    b.tvDevNumber.setText(deviceNumber)

                    var platformFeeTypeName = jsonObj.get("platformFeeTypeName")?.asString ?: ""
                    // The fee type comes from the intent's JSON, not from the response.
                    var platformFeeTypeId = returnData.get("platformFeeTypeId")?.asString?:""
                    if(platformFeeTypeId == "sms"){
                        var smsAfterLimit = devicesObj.get("smsAfterLimit")?.asLong ?: 0L
                        b.tvAfterTime2.setText("$smsAfterLimit")
                    }else if(platformFeeTypeId == "phone"){
                        var phoneAfterLimit = devicesObj.get("phoneAfterLimit")?.asLong ?: 0L
                        b.tvAfterTime2.setText("$phoneAfterLimit")
                    }else{
                        // For the value-added package, memberName picks which per-device expiry
                        // time is shown: platinum for "铂金版", base for anything else.
                        if ("增值服务套餐包" == platformFeeTypeName) {
                            var memberName = jsonObj.get("memberName")?.asString ?: ""
                            if(memberName == "铂金版"){
                                var timeString2 = com.veltedex.dxl.shstar.utils.TimeUtil.getTimeString(devicesObj.get("platinumMemberAfterTime")?.asLong ?: 0L)
                                b.tvAfterTime2.setText(timeString2 ?: "--")
                            }else{
                                var timeString2 = com.veltedex.dxl.shstar.utils.TimeUtil.getTimeString(devicesObj.get("baseMemberAfterTime")?.asLong ?: 0L)
                                b.tvAfterTime2.setText(timeString2 ?: "--")
                            }

                        } else {
                            var afterTime = devicesObj.get("afterTime")?.asLong ?: 0L
                            // A positive afterTime is formatted as a date. The value -1 shows the
                            // lifetime label, and 0 or any other negative value shows "--".
                            if (afterTime > 0) {
                                val timeString1= com.veltedex.dxl.shstar.utils.TimeUtil.getTimeString(afterTime )
                                b.tvAfterTime2.text =
                                     timeString1 ?: "--"
                            } else {
                                if (afterTime == -1L) {
                                    b.tvAfterTime2.text = "终生有效"
                                } else {
                                    b.tvAfterTime2.text = "--"
                                }
                            }

                        }
                    }


                }
            }

            // On failure only a toast appears; the views keep the values set from the intent.
            override fun onError(msg: String) {
                ToastUtils.showShort(msg)
            }

        })
    }

}
