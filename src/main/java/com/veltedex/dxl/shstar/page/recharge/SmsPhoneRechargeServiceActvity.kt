/*
 * Shows the SMS and phone reminder packages for the current device and starts an in-app payment
 * for the chosen package. Each time the screen starts, the device record is fetched again and
 * stored in HomePageTabAction. After that, request() loads the package list for the active fee
 * type and builds one bound card per package. The tab switch, the card click handlers and the
 * submit button share platformFeeTypeId, position, paymentContentId and wayCode, so submit pays
 * for the card and payment way selected last. If the server reports a pending order, the user can
 * open the order list or abandon the first unpaid order that a query returns.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivitySmsPhoneRechargeServiceBinding
import com.veltedex.dxl.shstar.databinding.ViewSmsRchargeServiceBinding
import com.veltedex.dxl.shstar.event.RechargeServiceNewEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.TimeUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

/**
 * All clicks go through the single onClick below, so a view only reacts if this activity is set as
 * its listener; initView sets it on five views.
 */
class SmsPhoneRechargeServiceActvity : BaseActivity<ActivitySmsPhoneRechargeServiceBinding>(),
    View.OnClickListener {
    var expiredTime: Long = 0 //有效期截止时间
    /**
     * Set by tabSwitch from the device record: the SMS tab reads isExpired and the phone tab reads
     * isAdvancedExpired, with false when the key is absent.
     */
    var isExpired: Boolean = false
    /**
     * True from initView until the first package list arrives, so only the first request() after
     * creation passes true as the loading flag to onStartLoad.
     */
    var isShowDialog: Boolean = false

    //支付方式
    var wayCode = "ALI_APP"

    override fun getContentLayoutId() = R.layout.activity_sms_phone_recharge_service


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Refreshes the device record before the list loads. The new record replaces
     * HomePageTabAction.devModel, both balances are read from it with "0" as fallback, and only
     * then is request() called, so the list query uses the freshly fetched deviceModel id. On
     * failure nothing is refreshed and request() is not called from here.
     */
    override fun onStart() {
        super.onStart()
        val binding = getBinding() ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val para = JsonObject()
        para.addProperty("deviceId", dev.get("id")?.asString ?: "")

        DevModelRepository.requestDevice(
            para, object : HttpResponseListenerImpl<JsonObject>(lifecycle)

            {
                override fun doOnError(msg: String) {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val json = responseData.getmObject() ?: JsonObject()
                    HomePageTabAction.devModel = json
                    smsBalance = json.get("smsBalance")?.asString ?: "0"
                    phoneBalance = json.get("phoneBalance")?.asString ?: "0"
                    if (platformFeeTypeId == "sms") {
                        binding.tvAfterTime.text = "短信提醒剩余：${smsBalance}次"
                    } else {
                        binding.tvAfterTime.text = "电话提醒剩余：${phoneBalance}次"
                    }
                    request()
                }

            }.onStartLoad(this, false)
        )
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Dispatches by view id; only submit talks to the server for an order, while the tab items
     * reload the package list.
     */
    override fun onClick(v: View?) {
        val binding = getBinding() ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        when (v?.id) {
            R.id.submit -> {
                // A second tap that lands soon after the first is ignored, so one press cannot
                // create two orders.
                if (BaseUtils.isDoubleClick()) {
                    return
                }
                // listView only has entries after a package list has loaded; with none, there is
                // no selected paymentContentId to buy.
                if (listView.size <= 0) {
                    ToastUtils.showShort("请选择套餐")
                    return
                }
                // Before any order is created, the client for the chosen way must be present: for
                // WX_APP it is checked through the WeChat SDK, otherwise the alipays URI must
                // resolve to an installed activity.
                if (wayCode == "WX_APP") {
                    val api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false)
                    if (!api.isWXAppInstalled) {
                        ToastUtils.showShort("您需要安装微信客户端")
                        return
                    }
                } else {
                    val uri: Uri = Uri.parse("alipays://platformapi/startApp")
                    val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                    if (null == intent.resolveActivity(packageManager)) {
                        ToastUtils.showShort("您需要安装支付宝客户端")
                        return
                    }
                }
                // The order carries one device id inside an array, plus the selected package id
                // and the payment way.
                val deviceIds = JsonArray()
                deviceIds.add(dev.get("id")?.asString ?: "")
                val data = JsonObject()
                data.addProperty("paymentContentId", paymentContentId)
                data.add("deviceIds", deviceIds)
                data.addProperty("wayCode", wayCode)
                RechargeServiceAction.createDeviceOrder(data,
                    object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            val jsonData =
                                responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                            // wayCode is read when the response arrives, so it decides which
                            // helper gets jsonData; an unknown value starts no payment.
                            when (wayCode) {
                                "WX_APP" -> {
                                    Payment.wxPay(this@SmsPhoneRechargeServiceActvity, jsonData)
                                }
                                "ALI_APP" -> {
                                    Payment.aliPay(this@SmsPhoneRechargeServiceActvity, jsonData)
                                }
                            }
                        }

                        override fun doOnError(msg: String) {
                            ToastUtils.showShort("未完成支付")
                        }

                        // For structured errors, only code 1160103 opens the dialog about an
                        // earlier unpaid order. Any other code shows the server's msg, or an empty
                        // toast if msg is missing; a missing code counts as 0.
                        override fun doOnError(msg: JsonObject) {
                            val code = msg.get("code")?.asInt ?: 0
                            if (code == 1160103) {
                                AlertDialog.Builder(
                                    this@SmsPhoneRechargeServiceActvity
                                ).setMessage("您有一笔尚未支付的订单，请选择如何处理前一笔订单？")
                                    .setPositiveButton(
                                        "去支付",
                                        DialogInterface.OnClickListener { dialog, which ->
                                            val intent = Intent(
                                                this@SmsPhoneRechargeServiceActvity,
                                                RechargeOrderNewActivity::class.java
                                            )
                                            // Opens the order list with orderState 1, the same
                                            // state value that requestCancellationOfOrder queries.
                                            intent.putExtra("orderState", 1)
                                            startActivity(intent)
                                        }).setNegativeButton(
                                        "取消前一单",
                                        DialogInterface.OnClickListener { dialog, which ->
                                            requestCancellationOfOrder()
                                        }).show()
                            } else {
                                ToastUtils.showShort(msg.get("msg")?.asString ?: "")
                            }
                        }
                    }.onStartLoad(this@SmsPhoneRechargeServiceActvity, true)
                )
            }
            // The two checkboxes act as a radio pair: selecting one clears the other, and tapping
            // the item that is already checked changes nothing.
            R.id.item_wx -> {
                binding.apply {
                    if (!checkBox1.isChecked) {
                        checkBox1.isChecked = true
                        checkBox2.isChecked = false
                        wayCode = "WX_APP"
                    }
                }
            }
            R.id.item_zfb -> {
                binding.apply {
                    if (!checkBox2.isChecked) {
                        checkBox2.isChecked = true
                        checkBox1.isChecked = false
                        wayCode = "ALI_APP"
                    }
                }
            }
            R.id.tvIllustrate -> {//服务说明
                val intent = Intent(this, ServiceDescriptionActivity::class.java)
                startActivity(intent)
            }
            // Switching tab resets the payment way to ALI_APP and reloads the list; request() then
            // preselects the first card and checks the second box to match.
            R.id.llVip1 -> {//短信服务
                platformFeeTypeId = "sms"
                binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_duanxin)
                wayCode = "ALI_APP"
                tabSwitch(0)
                request()
            }
            R.id.llVip3 -> {//电话服务
                platformFeeTypeId = "phone"
                binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_dianhua)
                wayCode = "ALI_APP"
                tabSwitch(1)
                request()
            }
            R.id.tvVip1 -> {//充值续费
                val intent = Intent(this, PromotionActivity::class.java)
                intent.putExtra("title", "充值续费")
                startActivity(intent)
            }
        }

    }

    /**
     * Index into listView of the highlighted card, -1 before any list has loaded; card click
     * handlers use it to restore the unselected style on the previous card.
     */
    var position: Int = -1
    /**
     * Holds the card bindings in display order, so listView[i] is the card built from content
     * element i; it is cleared at the start of each request().
     */
    var listView = mutableListOf<ViewSmsRchargeServiceBinding>()
    /**
     * Id of the selected package, sent as paymentContentId when ordering; it is set when the first
     * card is built and whenever a card is tapped.
     */
    var paymentContentId = ""
    var time: String? = TimeUtil.getTimeString("yyyy-MM-dd HH:mm")

    /**
     * Sets up the header and click listeners, then picks the starting tab from the "index" extra
     * (0 for SMS, any other value for phone). The package list is loaded later by onStart, which
     * runs after onCreate.
     */
    fun initView() {
        val binding = getBinding() ?: return
        binding.header?.navTitleTv?.text = "高级功能服务"
        // The back arrow posts the same two events and finishes, just like the hardware back key
        // in onKeyDown, so both exits notify listeners the same way.
        binding.header?.navBackBtn?.setOnClickListener {
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
        }
        binding.header?.more?.visibility = View.GONE
        binding.header.tvRight.text = "充值记录"
        binding.header.tvRight.setOnClickListener {
            val intent = Intent(this, RechargeOrderNewActivity::class.java)
            // The order history opens filtered by the fee type that is active at the moment of the
            // click.
            intent.putExtra("platformFeeTypeId", platformFeeTypeId)
            startActivity(intent)
        }
        binding.apply {
            listOf<View>(submit, itemWx, itemZfb, llVip1, llVip3).forEach {
                it.setOnClickListener(this@SmsPhoneRechargeServiceActvity)
            }
        }
        val index = intent.getIntExtra("index", 0)
        tabSwitch(index)
        isShowDialog = true
    }

    /**
     * Rebuilds the package cards for the current platformFeeTypeId and the deviceModel id of the
     * stored device record. Views and listView are cleared before the request is sent, so a failed
     * request leaves no cards and submit refuses to pay.
     */
    fun request() {
        val binding = getBinding() ?: return
        val dev = HomePageTabAction.devModel()
        binding.llLayout1.removeAllViews()
        listView.clear()
        val deviceModel = dev.get("deviceModel")?.asJsonObject ?: JsonObject()

        val para = JsonObject()
        para.addProperty("deviceModelId", deviceModel.get("id")?.asString ?: "")
        para.addProperty("enable", true)
        para.addProperty("platformFeeTypeId", platformFeeTypeId)

        RechargeServiceAction.pagePlatformFee(
            para,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                // These empty overrides replace the listener's start and finish loading hooks for
                // this call.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    isShowDialog = false
                    val json = responseData.getmObject()?.get("data")?.asJsonObject?.get("content")?.asJsonArray
                        ?: JsonArray()
                    // Each content element becomes one card, and the cards are added to llLayout1
                    // in order, so a card's index matches its listView position.
                    json.forEachIndexed { index, jsonElement ->
                        val item = jsonElement?.asJsonObject ?: JsonObject()
                        val itemView = DataBindingUtil.inflate<ViewSmsRchargeServiceBinding>(
                            layoutInflater, R.layout.view_sms_rcharge_service, null, false
                        )
                        itemView.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //添加中划线
                        // With exactly three packages, each card gets zero width and weight 1, so
                        // the three share the row equally; with any other count the inflated
                        // layout keeps its own sizing.
                        if (json.size() == 3) {
                            val params = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.weight = 1.0F
                            params.gravity = Gravity.CENTER
                            itemView.root.layoutParams = params
                        }
                        val rawPrice = BigDecimal(item.get("price")?.asDouble ?: 0.0)
                        val rawOriginalPrice = BigDecimal(item.get("originalPrice")?.asDouble ?: 0.0)
                        val itemName = item.get("name")?.asString ?: ""
                        // 价格以分为单位，转换为元
                        val price = rawPrice.setScale(2, BigDecimal.ROUND_DOWN) / BigDecimal(100)
                        val originalPrice = rawOriginalPrice.setScale(2, BigDecimal.ROUND_DOWN) / BigDecimal(100)
                        // duration arrives in milliseconds; dividing by 1000 and then by 86400
                        // gives whole days, so 2592000000 gives 30.
                        val duration = (item.get("duration")?.asLong ?: 0) / 1000
                        val day = duration / 60 / 60 / 24

                        itemView.tvName.text = itemName
                        if (day / 365.0 > 30) {
                        }

                        itemView.tvPrice.text = formatDouble(price.toDouble())
                        itemView.tvOriginalPrice.text = "原价：$originalPrice"
                        val saveMoney = item.get("marketText")?.asString ?: ""
                        itemView.tvSaveMoney.text = saveMoney
                        itemView.flSaveMoney.visibility = View.VISIBLE
                        // The discount badge stays visible only when marketText is present and not
                        // empty.
                        if (saveMoney.isEmpty()) {
                            itemView.flSaveMoney.visibility = View.GONE
                        }
                        // Every card starts in the unselected style; the first card is switched to
                        // the selected style below.
                        itemView.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_weixuan)
                        itemView.tvSaveMoney.setTextColor(Color.parseColor("#D8872A"))
                        itemView.tvOriginalPrice.setTextColor(Color.parseColor("#D8872A"))

                        // The first card is selected by default: it sets position 0, the amount
                        // and the package id, and resets the payment way to ALI_APP with its
                        // checkbox checked.
                        if (index == 0) {
                            position = 0
                            itemView.ivBg.setImageResource(R.mipmap.sh_hy_tao_xz)
                            binding.amount.text = price.toString()
                            paymentContentId = item.get("id")?.asString ?: ""
                            if (platformFeeTypeId == "sms") {
                                binding.tvAfterTime.text = "短信剩余条数：${smsBalance}条"
                            } else {
                                binding.tvAfterTime.text = "电话剩余次数：${phoneBalance}条"
                            }
                            binding.checkBox1.isChecked = false
                            binding.checkBox2.isChecked = true
                            wayCode = "ALI_APP"
                            itemView.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_xuanzhong)
                            itemView.tvSaveMoney.setTextColor(Color.parseColor("#FFFFFF"))
                            itemView.tvOriginalPrice.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                        // Tapping a card restores the unselected style on the previously selected
                        // card, then highlights this one and copies its price and id into the
                        // shared fields. The captured index matches this card's slot in listView.
                        itemView.root.setOnClickListener {
                            if (position >= 0) {
                                listView[position].ivBg.setImageResource(R.mipmap.sh_hy_tao_wxz)
                                listView[position].ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_weixuan)
                                listView[position].tvSaveMoney.setTextColor(Color.parseColor("#D8872A"))
                                listView[position].tvOriginalPrice.setTextColor(
                                    Color.parseColor(
                                        "#D8872A"
                                    )
                                )
                            }
                            position = index
                            itemView.ivBg.setImageResource(R.mipmap.sh_hy_tao_xz)
                            itemView.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_xuanzhong)
                            itemView.tvSaveMoney.setTextColor(Color.parseColor("#FFFFFF"))
                            itemView.tvOriginalPrice.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.amount.text = price.toString()
                            paymentContentId = item.get("id")?.asString ?: ""
                            val smsLimit = item.get("smsLimit")?.asLong ?: 0
                            val phoneLimit = item.get("phoneLimit")?.asLong ?: 0
                            if (day / 365.0 > 30) {
                            }

                        }

                        listView.add(itemView)
                        binding.llLayout1.addView(itemView.root)
                        // Each card grows from zero to full size around its centre over 500 ms.
                        val scaleAni =
                            ScaleAnimation(
                                0f,
                                1f,
                                0f,
                                1f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f
                            )
                        scaleAni.duration = 500
                        itemView.root.startAnimation(scaleAni)

                    }
                }
            }.onStartLoad(this, isShowDialog)
        )

        // The device number is set right after the request is sent, from the same stored record; a
        // missing value appears as the text "null" through the string template.
        binding.tvDeviceNumber.text =
            "设备号sn：${dev.get("deviceNumber")?.asString}"
    }

    /**
     * Remaining counts from the last device fetch, kept as strings from the response; they stay
     * "0" until the fetch in onStart succeeds.
     */
    var smsBalance = "0"
    var phoneBalance = "0"
    /**
     * Either "sms" or "phone". It is sent as the list query's fee type and passed to the order
     * history, and it decides which balance the label shows.
     */
    var platformFeeTypeId = "sms"
    /**
     * Sets the tab image, the expiry flag and the fee type for index 0 (SMS) or any other index
     * (phone), then rewrites the balance label. It does not reload packages: onClick follows it
     * with request(), and at creation onStart does the loading.
     */
    fun tabSwitch(index: Int) {
        val binding = getBinding() ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        if (index == 0) {
            binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_duanxin)
            isExpired = dev.get("isExpired")?.asBoolean ?: false
            expiredTime = 0
            platformFeeTypeId = "sms"
        } else {
            binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_dianhua)
            isExpired = dev.get("isAdvancedExpired")?.asBoolean ?: false
            expiredTime = 0
            platformFeeTypeId = "phone"
        }
        if (platformFeeTypeId == "sms") {
            binding.tvAfterTime.text = "短信剩余条数：${smsBalance}条"
        } else {
            binding.tvAfterTime.text = "电话剩余次数：${phoneBalance}条"
        }
    }

    /**
     * Looks up unpaid orders (page 0, up to 20, orderState 1, orderTypes containing 9) and
     * abandons the first one returned by sending its payOrderId. If the query returns none,
     * nothing is abandoned and no message appears.
     */
    fun requestCancellationOfOrder() {
        val para = JsonObject()
        para.addProperty("page", 0)
        para.addProperty("pageSize", 20)
        para.addProperty("orderState", 1)
        val orderTypes = JsonArray().apply {
            add(9)
        }
        para.add("orderTypes", orderTypes)
        // This query uses the plain listener interface with no onStartLoad call; only the abandon
        // call that follows passes true to onStartLoad.
        RechargeServiceAction.pagingQueryDeviceOrder(para, object : HttpResponseListener<JsonObject> {
            override fun onError(msg: String) {


            }

            override fun onResult(responseData: ResponseData<JsonObject>) {

                val json = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                val content = json.getAsJsonArray("content") ?: JsonArray()
                if (content.size() > 0) {
                    val data = JsonObject()
                    data.addProperty("payOrderId", content[0].asJsonObject.get("payOrderId").asString)
                    RechargeServiceAction.abandonDeviceOrder(data,
                        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                ToastUtils.showLong("该订单已取消，请重新充值")
                            }

                            override fun doOnError(msg: String) {
                                ToastUtils.showShort(msg)
                            }
                        }.onStartLoad(this@SmsPhoneRechargeServiceActvity, true)
                    )
                }
            }

        })

    }

    /**
     * Any screen started for a result that returns RESULT_OK closes this one too; the request code
     * is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            finish()
        }


    }

    /**
     * Rounds half-up to two decimals and drops the fraction when it is whole: 20.0 gives "20",
     * 19.9 gives "19.9", and 19.999 gives "20".
     */
    fun formatDouble(d: Double): String {
        val bg: BigDecimal = BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP)
        val num: Double = bg.toDouble()
        // Math.round returns a Long, and subtracting the Double gives zero only when the rounded
        // value has no fractional part.
        return if (Math.round(num) - num == 0.0) {
            num.toLong().toString()
        } else {
            num.toString()
        }
    }

    /**
     * The back key is consumed here: it posts SchoolFragmentEvent and RechargeServiceNewEvent and
     * then finishes, matching the header back arrow; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)

    }

}
