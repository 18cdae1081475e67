/*
 * Shows a SIM card's details and its purchasable data packages, lets the user pick one package and
 * Alipay or WeChat, and creates a payment order for it. initView reads the device model from
 * HomePageTabAction, wires the click listeners, and starts request() and requestPackage();
 * showPage runs both requests again. request() fills in the card details and enables the submit
 * button, while requestPackage() builds package rows whose MyOnClickListener writes the shared
 * paymentContentId, orderType and amount fields. Submit first checks that the chosen payment app
 * is present, then sends those fields to createDeviceOrder and passes the returned data to
 * Payment. If the server reports an unpaid order, a dialog offers to open the order list or to
 * cancel that order through requestCancellationOfOrder.
 */
package com.veltedex.dxl.shstar.page.recharge.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.FragmentSimCardRechargeBinding
import com.veltedex.dxl.shstar.page.recharge.PackageInformationActivity
import com.veltedex.dxl.shstar.page.recharge.RechargeRecordTabActivity
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SimCardRechargeFragment : BaseFragment<FragmentSimCardRechargeBinding>(),
    View.OnClickListener {
    override fun getContentLayoutId(): Int = R.layout.fragment_sim_card_recharge

    /**
     * Row that is currently highlighted. MyOnClickListener uses it to clear the previous
     * selection, and requestPackage resets it to the first basic row.
     */
    var myViewOld: View? = null
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * Device model from HomePageTabAction, or an empty object. Both requests read its "iccid" from
     * here, and it is also the fallback extra for the package information page.
     */
    var jsonObj = JsonObject()
    /**
     * Device ids sent with each order. initView fills it once with the uppercased iccid, so it is
     * empty when the model has no iccid.
     */
    var deviceIdList = JsonArray()

    /**
     * Payment channel sent with the order. It is either "ALI_APP" or "WX_APP", is switched by the
     * two payment rows, and decides which app check and which Payment call run.
     */
    var wayCode = "ALI_APP"
    /**
     * "2" for a basic package and "3" for a speed package. It is set by the default selection or
     * by MyOnClickListener.
     */
    var orderType = "2"
    /**
     * Id of the selected package as JSON text. It stays empty until a package row is chosen or the
     * first basic row is selected by default.
     */
    var paymentContentId = ""

    /**
     * Both flags start true and only decide which extras the "pay" button of the unpaid-order
     * dialog puts on its Intent.
     */
    var platformRecharge = true
    var simCardRecharge = true

    override fun initView(rootView: View?) {
        binding?.run {
            listOf(submit, itemZfb, itemWx, tvPackageInformation).forEach {
                it.setOnClickListener(this@SimCardRechargeFragment)
            }
            jsonObj = HomePageTabAction.devModel() ?: JsonObject()
            // Alipay's box starts ticked, as wayCode starts "ALI_APP".
            checkBox1.isChecked = false
            checkBox2.isChecked = true
            // The iccid is uppercased only for the order's deviceIds. The two requests send it as
            // stored.
            val deviceId = jsonObj.get("iccid")?.asString?.uppercase() ?: ""
            if (deviceId.isNotEmpty()) deviceIdList.add(deviceId)
            // Card details and the package list are fetched independently, and submit stays
            // unusable until request() succeeds.
            request()
            requestPackage()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Refreshes both the card details and the package rows each time the page is shown.
     */
    override fun showPage() {
        request()
        requestPackage()

    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onClick(v: View?) {
        binding?.run {
            when (v?.id) {
                R.id.item_zfb -> {
                    // The two checkboxes act as one radio pair. Tapping the row that is already
                    // ticked changes nothing.
                    if (!checkBox2.isChecked) {

                        checkBox2.isChecked = true
                        checkBox1.isChecked = false
                        wayCode = "ALI_APP"
                    }
                }

                R.id.item_wx -> {
                    if (!checkBox1.isChecked) {
                        checkBox1.isChecked = true
                        checkBox2.isChecked = false
                        wayCode = "WX_APP"
                    }
                }

                R.id.tvPackageInformation -> {
                    // Passes on the host activity's own extras when it has them; otherwise the
                    // device model loaded here is sent as JSON text.
                    startActivity(
                        Intent(activity, PackageInformationActivity::class.java)
                            .putExtra("deviceId", activity?.intent?.getStringExtra("deviceId"))
                            .putExtra(
                                "jsonObjItemData",
                                activity?.intent?.getStringExtra("jsonObjItemData") ?: jsonObj.toString()
                            )
                    )
                }

                R.id.submit -> {
                    // This returns only from the binding block. The two returns below leave
                    // onClick entirely, so no order is created when the payment app is absent.
                    if (BaseUtils.isDoubleClick()) return@run
                    if (wayCode == "WX_APP") {
                        val msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
                        if (!msgApi.isWXAppInstalled) {
                            ToastUtils.showShort("您需要安装微信客户端")
                            return
                        }
                    } else {
                        // Alipay is considered installed when something handles its URI scheme
                        val uri = Uri.parse("alipays://platformapi/startApp")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // resolveActivity returns null when no installed activity handles the URI.
                        // The `!!` throws if the fragment has no context.
                        val componentName =
                            intent.resolveActivity(context?.packageManager!!)
                        if (componentName == null) {
                            ToastUtils.showShort("您需要安装支付宝客户端")
                            return
                        }
                    }
                    // The request is built from the shared fields, so a submit before any package
                    // is chosen sends an empty paymentContentId.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("paymentContentId", paymentContentId)
                    jsonObject.add("deviceIds", deviceIdList)
                    jsonObject.addProperty("wayCode", wayCode)
                    jsonObject.addProperty("orderType", orderType)
                    DevMoreRepository.createDeviceOrder(jsonObject, object :
                        HttpResponseListenerImpl<JsonObject>(this@SimCardRechargeFragment.lifecycle) {
                        // A server error arrives twice, as JSON and then as text; only a failure
                        // without a JSON error is shown from the text.
                        private var jsonError = false

                        override fun doOnError(msg: String) {
                            if (!jsonError) ToastUtils.showShort(msg)
                        }

                        override fun doOnError(msg: JsonObject) {
                            jsonError = true

                            // A missing code counts as 0, which falls through to showing the
                            // server's "msg" text.
                            val code = msg.get("code")?.asInt ?: 0
                            // The server reports an existing unpaid order
                            if (code == 1160103) {
                                AlertDialog.Builder(context!!)
                                    .setMessage("您有一笔尚未支付的订单，请选择如何处理前一笔订单？")
                                    .setPositiveButton("去支付") { _, _ ->
                                        if (platformRecharge && simCardRecharge) {
                                            val intent =
                                                Intent(context, RechargeRecordTabActivity::class.java)
                                                    .putExtra("index", 0)
                                                    .putExtra("orderState", 1)
                                            startActivity(intent)
                                        } else {
                                            val intent =
                                                Intent(context, RechargeRecordTabActivity::class.java)
                                                    .putExtra("orderState", 1)
                                            startActivity(intent)
                                        }
                                    }
                                    .setNegativeButton("取消前一单") { dialog, _ ->
                                        requestCancellationOfOrder(dialog)

                                    }.show()
                            } else {
                                ToastUtils.showShort(msg.get("msg")?.asString ?: "")
                            }
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            // A missing "data" object still reaches Payment, as an empty object.
                            val jsonObj = responseData.getmObject().getAsJsonObject("data") ?: JsonObject()
                            if (wayCode == "WX_APP") {
                                Payment.wxPay(activity, jsonObj)
                            } else if (wayCode == "ALI_APP") {
                                // This cast requires the host context to be an Activity.
                                Payment.aliPay(context as Activity, jsonObj)
                            }
                        }
                    }.onStartLoad(context, true))
                }
            }
        }
    }

    fun requestPackage() {
        binding?.run {

            val jsonObj = JsonObject()
            // The iccid is sent as stored, or as an empty string when the model has none.
            jsonObj.addProperty("iccid", this@SimCardRechargeFragment.jsonObj.get("iccid")?.asString?:"")
            DevMoreRepository.getSimCardPackage(
                jsonObj,
                object : HttpResponseListenerImpl<JsonObject>(this@SimCardRechargeFragment.lifecycle) {
                    // Empty overrides replace the base start and finish handling for this request,
                    // while the caller still passes true to onStartLoad.
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val jsonData = responseData.getmObject()?.getAsJsonObject("data")

                        // Basic packages go into one list and speed packages into the other.
                        // Elements that are JSON null become empty objects.
                        val listSimAdd3 = JsonArray()
                        val listSimAdd4 = JsonArray()
                        val basicsePackage = jsonData?.get("basicsePackage")?.asJsonArray ?: JsonArray()
                        basicsePackage.forEach {
                            val json = it?.asJsonObject ?: JsonObject()
                            listSimAdd3.add(json)
                        }
                        val speedPackage = jsonData?.get("speedPackage")?.asJsonArray ?: JsonArray()
                        speedPackage.forEach {
                            val json = it?.asJsonObject ?: JsonObject()
                            listSimAdd4.add(json)
                        }

                        if (listSimAdd3.size() > 0) {
                            // Old rows are removed first, so each refresh rebuilds the list
                            // instead of appending to it.
                            this@run.llListSimAdd3.removeAllViews()
                            for ((index, value) in listSimAdd3.withIndex()) {
                                // The view is inflated without a parent, so its height and margin
                                // are set by hand below: 90 dp tall with a 10 dp gap.
                                val view = layoutInflater.inflate(R.layout.item_sim_add, null)
                                val ivAngleSign = view.findViewById<ImageView>(R.id.ivAngleSign)

                                // The first basic package starts out selected
                                if (index == 0) {
                                    view.setBackgroundResource(R.drawable.radio_button_mid18)
                                    ivAngleSign.visibility = View.VISIBLE
                                    myViewOld = view
                                    amount.text =
                                        value.asJsonObject?.get("price")?.asString ?: "--"
                                    // toString() gives the JSON text. A numeric id 12 becomes
                                    // "12", while a string id keeps its surrounding quotes.
                                    paymentContentId =
                                        value.asJsonObject?.get("packageId")?.toString() ?: ""
                                    this@SimCardRechargeFragment.orderType = "2"
                                }
                                // Clicking a basic row sets orderType "2". Speed rows below pass
                                // "3".
                                view.setOnClickListener(MyOnClickListener("2",value.asJsonObject))
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DensityUtils.dp2px(context!!, 90)
                                )
                                params.bottomMargin = DensityUtils.dp2px(context!!, 10)
                                view.layoutParams = params

                                val json = value.asJsonObject
                                val packageName = view.findViewById<TextView>(R.id.tvPackageName)
                                packageName.text = json?.get("packageName")?.asString ?: ""
                                val simPrice = view.findViewById<TextView>(R.id.tvPrice)
                                simPrice.text = json?.get("price")?.asString ?: ""
                                val cycle = json?.get("cycle")?.asString ?: ""
                                // Validity text appears only when "cycle" is present. A cycle of
                                // "3" shows "3个月有效期"; otherwise the layout's default text stays.
                                if (cycle.isNotEmpty()) {
                                    val tvTermOfValidity = view.findViewById<TextView>(R.id.tvTermOfValidity)
                                    tvTermOfValidity.text = "$cycle" + "个月有效期"
                                }

                                llListSimAdd3.addView(view)
                            }
                        } else {
                            // An empty basic list hides its section title, and the rows from an
                            // earlier load are left in place.
                            llListSimTitle3.visibility = View.GONE
                        }
                        if (listSimAdd4.size() > 0) {
                            this@run.llListSimAdd4.removeAllViews()
                            // No speed row is selected by default, so a speed package is only
                            // ordered after the user taps it.
                            for ((index, value) in listSimAdd4.withIndex()) {

                                val view = layoutInflater.inflate(R.layout.item_sim_add, null)
                                view.setOnClickListener(MyOnClickListener("3",value.asJsonObject))
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DensityUtils.dp2px(context!!, 90)
                                )
                                params.bottomMargin = DensityUtils.dp2px(context!!, 10)
                                view.layoutParams = params

                                val json = value.asJsonObject
                                val packageName = view.findViewById<TextView>(R.id.tvPackageName)
                                packageName.text = json?.get("packageName")?.asString ?: ""
                                val simPrice = view.findViewById<TextView>(R.id.tvPrice)
                                simPrice.text = json?.get("price")?.asString ?: ""
                                llListSimAdd4.addView(view)
                                val tvTermOfValidity = view.findViewById<TextView>(R.id.tvTermOfValidity)
                                // Every speed package gets the same fixed validity text, without
                                // reading any field.
                                tvTermOfValidity.text ="当月有效期"
                            }
                        } else {
                            llListSimTitle4.visibility = View.GONE
                        }
                    }

                }.onStartLoad(context, true)
            )
        }
    }

    fun request() {
        binding?.run {
            val jsonObj = JsonObject()
            // Same request body as requestPackage: the stored iccid, or an empty string.
            jsonObj.addProperty("iccid", this@SimCardRechargeFragment.jsonObj.get("iccid")?.asString?:"")
            DevMoreRepository.getSimCardInfo(
                jsonObj,
                object : HttpResponseListenerImpl<JsonObject>(this@SimCardRechargeFragment.lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {

                        // A missing "data" object makes every field below fall back to its default
                        // text.
                        val jsonData = responseData.getmObject()?.getAsJsonObject("data")
                        JsonParser().parse(jsonData?.get("packageList")?.asString ?:JsonArray().toString()).asJsonArray
                        this@run.phone.text = jsonData?.get("sim")?.asString ?: "-"
                        this@run.iccid.text = this@SimCardRechargeFragment.jsonObj.get("iccid")?.asString?:"-"

                        val expiredTime = jsonData?.get("expiredTime")?.asString ?: ""

                        // Submit is enabled only here, after the card details load successfully.
                        this@run.submit.isEnabled = true
                        this@run.submit.setBackgroundResource(R.drawable.radio_button_right_4)

                        // Only the date part of the expiry time is shown
                        this@run.expiredTime.text = "至" + expiredTime.split(" ")[0]
                    }
                }.onStartLoad(context, true)
            )
        }
    }

    /**
     * Keeps the package list single-select. It clears the previous row's highlight and badge,
     * highlights the tapped row, shows its price, and stores its package id and order type for the
     * next submit.
     */
    inner class MyOnClickListener(var orderType: String, var json: JsonObject) : View.OnClickListener {
        /**
         * The previous row gets the unselected background and loses its badge before the tapped
         * row is marked, which keeps exactly one row highlighted across both lists.
         */
        override fun onClick(v: View?) {
            if(myViewOld != null){
                myViewOld?.setBackgroundResource(R.drawable.radio_button_mid9)
                val ivAngleSign = myViewOld?.findViewById<ImageView>(R.id.ivAngleSign)
                ivAngleSign?.visibility = View.GONE
            }
            v?.setBackgroundResource(R.drawable.radio_button_mid18)
            val ivAngleSign = v?.findViewById<ImageView>(R.id.ivAngleSign)
            ivAngleSign?.visibility = View.VISIBLE
            myViewOld = v
            // Like the default selection, this stores the JSON text of "packageId".
            paymentContentId =  json.get("packageId")?.toString() ?: ""
            binding?.amount?.text = json.get("price")?.asString ?: "--"
            this@SimCardRechargeFragment.orderType = orderType
        }
    }

    /**
     * Looks up the unpaid orders of types 2 and 3 on the first page of 20 and abandons the first
     * one returned. Every outcome except an abandon error dismisses the dialog.
     */
    fun requestCancellationOfOrder(dialog:DialogInterface){
        val json = JsonObject()
        json.addProperty("page", 0)
        json.addProperty("pageSize", 20)
        json.addProperty("orderState", 1)
        val orderTypes = JsonArray()
        orderTypes.add(2)
        orderTypes.add(3)
        json.add("orderTypes", orderTypes)
        DevMoreRepository.pagingQueryDeviceOrder(
            json,
            object :
                HttpResponseListener<JsonObject> {
                override fun onError(msg: String) {
                    dialog.dismiss()
                }
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    val jsonData =
                        responseData.getmObject().getAsJsonObject("data") ?: JsonObject()
                    val jsonArray =
                        jsonData.getAsJsonArray("content") ?: JsonArray()
                    // Abandon the first unpaid order found
                    if (jsonArray.size() > 0) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty(
                            "payOrderId",
                            jsonArray.get(0).asJsonObject.get("payOrderId").asString
                        )
                        DevMoreRepository.abandonDeviceOrder(jsonObject, object :
                            HttpResponseListenerImpl<JsonObject>(this@SimCardRechargeFragment.lifecycle) {
                            // If abandoning fails, only the message is shown. The dialog is not
                            // dismissed here.
                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }

                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                dialog.dismiss()
                                ToastUtils.showLong(
                                    "该订单已取消，请重新充值"
                                )
                            }
                        }.onStartLoad(context, true))
                    } else {
                        dialog.dismiss()
                    }
                }

            })
    }

}
