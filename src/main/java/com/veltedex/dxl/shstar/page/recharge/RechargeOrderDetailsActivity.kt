/*
 * Shows one recharge order. onCreate parses the order JSON from the "model" intent extra and fills
 * the header fields at once. Each onResume then fetches the same order by payOrderId through
 * DevMoreRepository.getDeviceOrder and overwrites those fields with the server's copy. The server
 * reply is stored in jsonObj, which the pay button and the device list adapter both read. The
 * submit handler uses jsonObj, which is assigned only inside the request callback.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.databinding.ActivityRechargeOrderDetailsBinding
import com.veltedex.dxl.shstar.page.recharge.adapter.RechargeOrderDetailsAdapter
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import java.math.RoundingMode

class RechargeOrderDetailsActivity : BaseActivity<ActivityRechargeOrderDetailsBinding>() {
    /**
     * Order snapshot handed in by the launching screen; after the first fill it is used only to
     * supply payOrderId to every request.
     */
    lateinit var returnData: JsonObject
    private lateinit var jsonObj: JsonObject
    /**
     * Paging state: page is replaced by the server's paging.page on each reply, and total holds
     * totalElements, which the request guard compares with the adapter's item count.
     */
    private var page: Int = 0
    private var total: Int = 0
    private lateinit var adapter: RechargeOrderDetailsAdapter
    private var context: Context? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_order_details
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        val model = intent.getStringExtra("model")
        val parser = JsonParser()
        // Gson's asJsonObject throws if the extra does not parse to a JSON object, so the caller
        // must pass an object string.
        returnData = parser.parse(model).asJsonObject
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Resetting to 0 makes every resume count as a first load, so the reply replaces the
        // device list instead of appending to it.
        page = 0
        requestData(0)
    }

    fun initView() {
        getBinding()?.apply {
            header.navTitleTv.text = "订单详情"
            header.navBackBtn.setOnClickListener { finish() }
            adapter = RechargeOrderDetailsAdapter(this@RechargeOrderDetailsActivity, JsonArray())
            swiperefreshlayout?.setAdapter(adapter)
            swiperefreshlayout.setLayoutManager(LinearLayoutManager(context))
            initListener()
            payOrderId.text = returnData.get("payOrderId")?.asString ?: "-"
            // amount is divided by 100 and keeps scale 2 for display; e.g. 1999 becomes 1999.00,
            // then 19.99, shown as ￥19.99; a missing amount shows ￥0.00.
            val money = BigDecimal(((returnData.get("amount")?.asDouble) ?: 0.00)).setScale(2, BigDecimal.ROUND_DOWN)
                .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
            amount.text = "￥$money"
            val money2 = BigDecimal(((returnData.get("amount")?.asDouble) ?: 0.00)).setScale(2, BigDecimal.ROUND_DOWN)
                .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
            amount2.text = "￥$money2"
            paymentContentId.text = returnData.get("paymentContentId")?.asString + "年"
            payTime.text = TimeUtil.getTimeString(returnData.get("payTime")?.asLong ?: 0L) ?: "-"
            wayCode.text = MapData.wayCode(returnData.get("wayCode")?.asString ?: "")
        }
    }

    fun initListener() {
        getBinding()?.apply {
            header.navBackBtn.setOnClickListener { finish() }
            submit.setOnClickListener {
                // Only the two app pay codes start a payment; the QR and mini-program codes just
                // show a toast, and any other wayCode does nothing.
                when {
                    (jsonObj.get("wayCode")?.asString ?: "") == "WX_APP" -> Payment.wxPay(this@RechargeOrderDetailsActivity, jsonObj)//微信app支付
                    (jsonObj.get("wayCode")?.asString ?: "") == "ALI_APP" -> Payment.aliPay(context as Activity, jsonObj)//支付宝app支付
                    (jsonObj.get("wayCode")?.asString ?: "") == "ALI_QR" -> ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")//支付宝二维码
                    (jsonObj.get("wayCode")?.asString ?: "") == "WX_NATIVE" -> ToastUtils.showLong("此订单为平台创建的订单，需在平台完成支付")//微信二维码
                    (jsonObj.get("wayCode")?.asString ?: "") == "WX_LITE" -> ToastUtils.showLong("此订单为小程序创建的订单，需在小程序完成支付")//微信小程序
                }
            }
            adapter.mListener = object : RechargeOrderDetailsAdapter.Listener {
                override fun onItemClick(model: JsonObject, position: Int) {

                }
            }
        }
    }

    /**
     * 订单
     */
    private fun requestData(num: Int) {
        // onResume passes 0, so page stays where it was reset.
        this.page += num
        getBinding()?.apply {
            // The pay section is hidden before every request and shown again only by a reply whose
            // orderState is 1, which includes the case where the guard below returns early.
            paymentLayout.visibility = View.GONE
            // Skips the request once a later page is loaded and the list already holds total
            // items; e.g. page 1, total 20 and 20 rows returns here.
            if (this@RechargeOrderDetailsActivity.page != 0 && adapter.data.size() >= this@RechargeOrderDetailsActivity.total) return
            val data = JsonObject().apply {
                addProperty("payOrderId", returnData.get("payOrderId")?.asString ?: "")
            }
            DevMoreRepository.getDeviceOrder(data, object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    // A missing data object becomes an empty one, so every field below falls back
                    // to its default ("-", 0 or an empty list).
                    this@RechargeOrderDetailsActivity.jsonObj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    if (jsonObj.get("orderState")?.asInt == 1) paymentLayout.visibility = View.VISIBLE//订单状态
                    payOrderId.text = jsonObj.get("payOrderId")?.asString ?: "-"
                    val money = BigDecimal(((jsonObj.get("amount")?.asDouble) ?: 0.00)).setScale(2, BigDecimal.ROUND_DOWN)
                        .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                    amount.text = "￥$money"
                    val money2 = BigDecimal(((jsonObj.get("amount")?.asDouble) ?: 0.00)).setScale(2, BigDecimal.ROUND_DOWN)
                        .divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                    amount2.text = "￥$money2"
                    payTime.text = TimeUtil.getTimeString(jsonObj.get("payTime")?.asLong ?: 0L) ?: "-"
                    wayCode.text = MapData.wayCode(jsonObj.get("wayCode")?.asString ?: "")
                    this@RechargeOrderDetailsActivity.page = this@RechargeOrderDetailsActivity.jsonObj.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                    this@RechargeOrderDetailsActivity.total = this@RechargeOrderDetailsActivity.jsonObj.get("totalElements")?.asInt ?: 0
                    val content = jsonObj.getAsJsonArray("devices") ?: JsonArray()
                    // With page 2 the new devices are appended to the existing rows; with page 0
                    // they replace the list.
                    if (this@RechargeOrderDetailsActivity.page > 0) {
                        adapter.data.addAll(content);
                    } else {
                        adapter.data = content;
                    }
                    // The adapter also receives the whole order object alongside the device rows.
                    adapter.jsonObj = jsonObj
                    adapter.notifyDataSetChanged();
                }

                // On failure only a toast appears; the fields keep the values from the intent or
                // from the last successful reply.
                override fun onError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
        }
    }
}
