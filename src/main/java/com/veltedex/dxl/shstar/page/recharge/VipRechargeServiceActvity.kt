/*
 * Shows the membership packages that can be bought for the current device, in two tiers, and
 * starts a WeChat or Alipay app payment for the package the user picks. Device data is read from
 * and written to HomePageTabAction.devModel: onStart refreshes it from the server and then calls
 * request, which rebuilds the package cards and ends by calling tabSwitch to redraw the tier
 * header, expiry text and banners from that same device data. Selection state lives in mutable
 * fields (memberName, wayCode, position, paymentContentId, expiredTime) that the card listeners,
 * tabSwitch and the submit branch of onClick all read and write. A tier change therefore has to
 * pass through tabSwitch and request before submit sees the right package. Submitting creates an
 * order and passes the returned data to Payment, and one server error code opens a dialog that can
 * cancel the earlier pending order.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.ComponentName
import android.content.Context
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
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.RechargeServiceAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityVipRechargeServiceBinding
import com.veltedex.dxl.shstar.databinding.ViewVipRchargeServiceBinding
import com.veltedex.dxl.shstar.event.RechargeServiceNewEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.Payment
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own click listener for the header-less buttons registered in initView, so
 * every tap on those views is routed through onClick by view id.
 */
class VipRechargeServiceActvity : BaseActivity<ActivityVipRechargeServiceBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_vip_recharge_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every return to the screen, not only the first, so the package list is reloaded each
     * time, for example after coming back from a payment app.
     */
    override fun onStart() {
        super.onStart()
        getBinding() ?: return
        val devUUID = HomePageTabAction.devModel() ?: JsonObject()
        val userReq = JsonObject().apply {
            addProperty("deviceId",devUUID.get("id")?.asString ?: "")
        }
        // The device is looked up by the id from the cached model, falling back to an empty id
        // when nothing is cached. On success the cache is replaced before request runs, so request
        // and tabSwitch read the fresh expiry fields.
        DevModelRepository.requestDevice(userReq, object : HttpResponseListenerImpl<JsonObject>(
            lifecycle
        ) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val devJsonData = responseData.getmObject() ?: JsonObject()
                HomePageTabAction.devModel = devJsonData
                request()
            }

            // On failure neither the cache nor the card list is touched, so the screen keeps
            // whatever the previous load or initView drew.
            override fun doOnError(msg: String) {}
        }.onStartLoad(this,false))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The two payment rows behave like radio buttons: tapping the row that is already checked
     * returns early, and the other row sets one box, clears the other and records the matching
     * wayCode.
     */
    override fun onClick(v: View?) {
        val binding = getBinding()?:return
        val devClient = HomePageTabAction.devModel()?: JsonObject()
        when(v?.id){
            R.id.item_wx->{
                if(binding.checkBox1.isChecked)return
                binding.checkBox1.isChecked = true
                binding.checkBox2.isChecked = false
                wayCode = "WX_APP"
            }
            R.id.item_zfb->{
                if(binding.checkBox2.isChecked)return
                binding.checkBox2.isChecked = true
                binding.checkBox1.isChecked = false
                wayCode = "ALI_APP"
            }
            R.id.submit->{

                // Submit checks its guards in order (repeat tap, no cards loaded, lifetime basic
                // membership, payment app present), and only then builds the order, so any failed
                // guard leaves no order on the server.
                if(BaseUtils.isDoubleClick())return
                // listView is emptied at the start of request and refilled only when the response
                // arrives, so a tap during a reload ends here with a toast.
                if(listView.size<=0){ToastUtils.showShort("请选择套餐");return}

                // expiredTime and memberName are set by tabSwitch. The repeat-purchase dialog can
                // only appear on the basic tier, when it has a positive expiry and
                // TimeUtil.DateCompare returns true for threshold 10.
                if (expiredTime>0&&memberName=="基础版"){
                    val isDate = TimeUtil.DateCompare(Date(),Date(expiredTime),10)
                    if (isDate){
                        MyAlertDialog(this)
                            .show("提示", " 您已经是基础版终生会员，不用重复支付哦", "我知道了")
                        return
                    }
                }
                HomePageTabAction.tvOnline(this,devClient,null)

                // Any wayCode other than WX_APP goes through the Alipay check, which asks the
                // package manager whether some activity resolves the alipays scheme URI. A null
                // result means none is installed.
                if(wayCode == "WX_APP"){
                    val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
                    if(!api.isWXAppInstalled){
                        ToastUtils.showShort("您需要安装微信客户端")
                        return
                    }
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val fileUri = Uri.parse("alipays://platformapi/startApp")
                    intent.data = fileUri
                    val cn: ComponentName? = intent.resolveActivity(packageManager)
                    if(cn==null){
                        ToastUtils.showShort("您需要安装支付宝客户端")
                        return
                    }
                }
                // The order always names a single device, the cached one, with an empty string if
                // its id is absent. paymentContentId is the id of the card last selected in
                // request.
                val devIDs = JsonArray()
                devIDs.add(devClient.get("id")?.asString ?: "")
                val parameter = JsonObject().apply {
                    addProperty("paymentContentId", paymentContentId)
                    add("deviceIds", devIDs)
                    addProperty("wayCode", wayCode)
                }
                RechargeServiceAction.createDeviceOrder(parameter,object:HttpResponseListenerImpl<JsonObject>(lifecycle){
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // The order payload is taken from the response's data object. Only the two
                        // known wayCode values start a payment, so any other value makes the
                        // success path do nothing.
                        val dic =responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                        if(wayCode == "WX_APP"){
                            Payment.wxPay(this@VipRechargeServiceActvity,dic)
                        } else if(wayCode == "ALI_APP"){
                            Payment.aliPay(this@VipRechargeServiceActvity,dic)
                        }
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort("未完成支付")
                    }

                    // This overload receives the structured error body. Code 1160103 alone gets
                    // the dialog; every other code shows the server's msg text, or an empty toast
                    // when msg is missing.
                    override fun doOnError(msg: JsonObject) {
                        val code = msg.get("code")?.asInt ?: 0
                        // The positive button opens the order list with orderState 1, and the
                        // negative button cancels through requestCancellationOfOrder. The current
                        // order is not retried, so the user has to press submit again.
                        if(code == 1160103){
                            AlertDialog.Builder(this@VipRechargeServiceActvity)
                                .setMessage("您有一笔尚未支付的订单，请选择如何处理前一笔订单？")
                                .setPositiveButton("去支付"){_,_->
                                    val intent = Intent(this@VipRechargeServiceActvity,RechargeOrderNewActivity::class.java)
                                    intent.putExtra("orderState",1)
                                    startActivity(intent)
                                }.setNegativeButton("取消前一单"){_,_->
                                    requestCancellationOfOrder()
                                }.show()
                        } else {
                            ToastUtils.showShort(msg.get("msg")?.asString ?: "")
                        }
                    }
                }.onStartLoad(this,true))
            }


            // The tier rows reset the payment method to Alipay and call tabSwitch right away, so
            // the header changes before the network reply. request then rebuilds the cards for the
            // new memberName.
            R.id.llVip1 ->{ //基础版
                binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_jichu)
                memberName = "基础版"
                wayCode = "ALI_APP"
                tabSwitch(0)
                request()
            }
            R.id.llVip3 ->{ //铂金版
                binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_bojin)
                memberName = "铂金版"
                wayCode = "ALI_APP"
                tabSwitch(1)
                request()
            }
            R.id.tvVip1 ->{
                val intent = Intent(this,PromotionActivity::class.java)
                intent.putExtra("title","推荐好友送免费铂金版")
                startActivity(intent)
            }
            R.id.tvIllustrate->{
                val intent = Intent(this,ServiceDescriptionActivity::class.java)
                startActivity(intent)
            }
        }

    }

    /**
     * Runs from onCreate, before onStart has fetched the device, so the first tabSwitch here uses
     * whatever device model was already cached.
     */
    fun initView(){
        val binding = getBinding()?:return
        binding.header?.navTitleTv?.text = "高级功能服务"
        // The header back button and the hardware back key in onKeyDown do the same three things:
        // post both events, then finish.
        binding.header?.navBackBtn?.setOnClickListener {
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
        }
        binding.header?.more?.visibility = View.GONE
        binding.header.tvRight.text = "充值记录"
        binding.header.tvRight.setOnClickListener{
            val intent = Intent(this@VipRechargeServiceActvity,RechargeOrderNewActivity::class.java)
            intent.putExtra("platformFeeTypeId",platformFeeTypeId)
            startActivity(intent)
        }

        // These are the only views routed to onClick. The package cards get their own lambdas in
        // request instead.
        listOf<View>(
            binding.submit,
            binding.itemWx,
            binding.itemZfb,
            binding.llVip1,
            binding.llVip3,
            binding.tvIllustrate,
            binding.tvVip1).forEach {
            it.setOnClickListener(this)
        }

        // The caller's index extra picks the first tab: 0 is basic and any other value is
        // platinum, because tabSwitch only tests for 0.
        val index = intent.getIntExtra("index", 0)
        tabSwitch(index)
        // This makes the first request after opening pass true to onStartLoad, and request clears
        // it after its first successful result.
        isShowDialog = true
    }


    /**
     * Builds the package query from the cached device model and the current memberName, then
     * replaces every card in llLayout1 with one card per returned package.
     */
    fun request(){
        val binding = getBinding()?:return
        val devData = HomePageTabAction.devModel()?:JsonObject()

        // The old cards are removed before the call, not when the reply arrives, so an error
        // leaves the list empty with only a toast.
        binding.llLayout1.removeAllViews()
        listView.clear()
        // deviceModel can be JSON null, which takeIf turns into an empty object, so deviceModelId
        // is sent as an empty string instead of throwing.
        val devName = devData.get("deviceModel")?.takeIf { !it.isJsonNull }?.asJsonObject ?: JsonObject()

        val req = JsonObject().apply {
            addProperty("deviceModelId",devName.get("id")?.asString ?: "")
            addProperty("enable",true)
            addProperty("memberName",memberName)
            addProperty("platformFeeTypeId","value-added-service-package")
        }

        RechargeServiceAction.pagePlatformFee(req,object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {

            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Clearing the flag here means later reloads (tier switches, onStart) pass false
                // to onStartLoad.
                isShowDialog = false
                val array =responseData.getmObject()
                    ?.get("data")?.asJsonObject
                    ?.get("content")?.asJsonArray ?: JsonArray()

                array.forEachIndexed { index, item ->
                    val dic =item?.asJsonObject ?: JsonObject()
                    val  view = DataBindingUtil.inflate<ViewVipRchargeServiceBinding>(
                        layoutInflater,
                        R.layout.view_vip_rcharge_service,
                        null,
                        false)
                    // With exactly three packages each card gets an equal weight of 1, so they
                    // split the row width. For any other count the cards keep the layout's own
                    // sizing.
                    if (array.size()==3){
                        val params = LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT).apply{
                            weight = 1f
                            gravity = Gravity.CENTER
                        }
                        view.root.layoutParams = params
                    }

                    // prices arrive in cents
                    var price = BigDecimal(dic.get("price")?.asDouble ?: 0.0).setScale(2, BigDecimal.ROUND_DOWN)
                    // Worked example: a price of 1990 becomes 1990.00 after setScale, and divide
                    // keeps that scale, giving 19.90. formatDouble then shows 19.9, while 2000
                    // ends as 20.00 and is shown as 20.
                    val originalPrice = BigDecimal(dic.get("originalPrice")?.asDouble ?: 0.0).setScale(2, BigDecimal.ROUND_DOWN)
                    val name = dic.get("name")?.asString ?: ""
                    price = price.divide(BigDecimal(100), RoundingMode.HALF_EVEN)
                    val origPrice = originalPrice.divide(BigDecimal(100), RoundingMode.HALF_EVEN)

                    view.tvName.text = name
                    view.tvPrice.text = formatDouble(price.toDouble())
                    view.tvOriginalPrice.text = "￥${formatDouble(origPrice.toDouble())}"
                    view.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    val saveMoney = dic.get("marketText")?.asString ?: ""
                    view.tvSaveMoney.text = saveMoney
                    view.flSaveMoney.visibility = View.VISIBLE
                    if (saveMoney=="")view.flSaveMoney.visibility = View.GONE

                    view.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_weixuan)
                    view.tvSaveMoney.setTextColor(Color.parseColor("#D8872A"))
                    view.tvOriginalPrice.setTextColor(Color.parseColor("#D8872A"))

                    // The first card is preselected, so the amount, paymentContentId and tip
                    // reflect package 0 until the user taps another card. The tip count is
                    // smsLimit plus phoneLimit, with 0 for a missing field.
                    if(index==0){
                        position = 0
                        view.ivBg.setImageResource(R.mipmap.sh_hy_tao_xz)
                        binding.amount.text = "${formatDouble(price.toDouble())} "
                        paymentContentId = dic.get("id")?.asString ?: ""
                        val smsLimit = dic.get("smsLimit")?.asLong ?: 0L
                        val phoneLimit = dic.get("phoneLimit")?.asLong ?: 0L
                        val tips = smsLimit+phoneLimit
                        binding.tvTip1.text = "*赠送${tips}次AI智能专属提醒服务"
                        // Every successful reload resets the payment method to Alipay, overriding
                        // a WeChat choice made earlier.
                        binding.checkBox1.isChecked = false
                        binding.checkBox2.isChecked = true
                        wayCode = "ALI_APP"
                        view.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_xuanzhong)
                        view.tvSaveMoney.setTextColor(Color.parseColor("#FFFFFF"))
                        view.tvOriginalPrice.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                    // Each card's lambda captures its own index, price and dic. Tapping it
                    // restores the unselected look on the card at the current position, then
                    // highlights itself and copies its amount, id and tip to the footer.
                    view.root.setOnClickListener {
                        // position is -1 only before the first non-empty load. After that it is
                        // set to 0 on each reload whose first item arrives, so it indexes into the
                        // freshly filled listView.
                        if (position>=0){
                            listView[position].ivBg.setImageResource(R.mipmap.sh_hy_tao_wxz)
                            listView[position].ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_weixuan)
                            listView[position].tvSaveMoney.setTextColor(Color.parseColor("#D8872A"))
                            listView[position].tvOriginalPrice.setTextColor(Color.parseColor("#D8872A"))
                        }

                        position = index
                        view.ivBg.setImageResource(R.mipmap.sh_hy_tao_xz)
                        view.ivImage.setImageResource(R.mipmap.sh_hy_tao_jiaobiao_xuanzhong)
                        view.tvSaveMoney.setTextColor(Color.parseColor("#FFFFFF"))
                        view.tvOriginalPrice.setTextColor(Color.parseColor("#FFFFFF"))

                        binding.amount.text = "${formatDouble(price.toDouble())} "
                        paymentContentId = dic.get("id")?.asString ?: ""
                        val smsLimit = dic.get("smsLimit")?.asLong ?: 0L
                        val phoneLimit = dic.get("phoneLimit")?.asLong ?: 0L
                        val tips = smsLimit+phoneLimit
                        binding.tvTip1.text = "*赠送${tips}次AI智能专属提醒服务"

                    }
                    listView.add(view)
                    binding.llLayout1.addView(view.root)

                    val scaleAni = ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    scaleAni.setDuration(500)
                    view.root.startAnimation(scaleAni)
                }
                // Redraws the tier header after the cards are built. When the cached device
                // changed in onStart, this is also where the expiry text picks up the new values.
                if (memberName=="基础版"){
                    tabSwitch(0)
                } else {
                    tabSwitch(1)
                }

            }

        }.onStartLoad(this,isShowDialog) )

        // Set right away from the cached model, before the package reply arrives. It shows an
        // empty number when deviceNumber is absent.
        binding.tvDeviceNumber.text = "设备号sn："+( devData.get("deviceNumber")?.asString ?: "")
    }
    /**
     * Switches every tier-dependent view and resets memberName, isExpired and expiredTime from the
     * cached device. The submit guard depends on expiredTime, so tabSwitch has to run before
     * submit for the current tier.
     */
    fun tabSwitch(index:Int){
        val binding = getBinding()?:return

        val devData = HomePageTabAction.devModel()?: JsonObject()

        val element = devData?.getAsJsonObject("deviceModel")
        val deviceModelName = element?.get("name")?.asString

        if(index==0){
            binding.ivVipFunctionIntroduction1.visibility = View.VISIBLE
            binding.ivVipFunctionIntroduction2.visibility = View.GONE
            binding.ivVipBg1.visibility = View.VISIBLE
            binding.ivVipBg2.visibility = View.GONE


            binding.tvTip1.visibility = View.GONE
            binding.amount.visibility = View.GONE
            binding.moneyflag.visibility = View.GONE
            binding.jichuText.text = "您已是【基础版】终生会员"
            binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_jichu)

            Glide.with(this).load("$imgfunc1?date=$time").placeholder(R.mipmap.sh_hy_jichu_gn_info).into( binding.ivVipFunctionIntroduction1)
            Glide.with(this).load("$imgBanner1?date=$time").placeholder(R.mipmap.sh_hy_jichu_gn_tt).into(binding.ivVipBg1)
            Glide.with(this).load("$imgTableWireless1?date=$time").placeholder(R.mipmap.sh_hy_jichu_excel).into(binding.ivImage3)

            memberName = "基础版"
            // Basic tier reads baseMemberExpiredTime and isExpired, while the platinum branch
            // reads platinumMemberExpiredTime and isAdvancedExpired. A missing field counts as 0
            // or false.
            val baseMemberExpiredTime = devData.get("baseMemberExpiredTime")?.asLong ?: 0L
            isExpired = devData.get("isExpired")?.asBoolean ?: false
            // expiredTime is cleared first so that a device with no positive expiry skips the
            // lifetime-purchase guard in onClick.
            expiredTime = 0
            if (baseMemberExpiredTime>0){
                // When DateCompare returns true for threshold 20 the label reads lifetime
                // validity, otherwise the formatted expiry date. Submit uses a threshold of 10 for
                // its own check.
                val isDate = TimeUtil.DateCompare(Date(),Date(baseMemberExpiredTime),20)
                expiredTime = baseMemberExpiredTime
                if (isDate){
                    binding.tvAfterTime.text = "当前基础版有效期至:终生有效"
                } else {
                    binding.tvAfterTime.text = "当前基础版有效期至:${TimeUtil.getTimeString(baseMemberExpiredTime)}"
                }
            }else{
                binding.tvAfterTime.text = "当前基础版有效期至:--"
            }
        } else {

            binding.ivVipFunctionIntroduction1.visibility = View.GONE
            binding.ivVipFunctionIntroduction2.visibility = View.VISIBLE
            binding.tvTip1.visibility = View.VISIBLE
            binding.ivVipBg1.visibility = View.GONE
            binding.ivVipBg2.visibility = View.VISIBLE
            binding.ivTab.setImageResource(R.mipmap.sh_hy_tab_bojin)

            binding.amount.visibility = View.VISIBLE
            binding.moneyflag.visibility = View.VISIBLE
            binding.jichuText.text = "确认协议并支付"

            Glide.with(this).load("$imgfunc2_A?date=$time").placeholder(R.mipmap.sh_hy_bojin_gn_info).into( binding.ivVipFunctionIntroduction2)
            Glide.with(this).load("$imgBanner2_A?date=$time").placeholder(R.mipmap.sh_hy_bojin_gn_tt).into(binding.ivVipBg2)
            Glide.with(this).load("$imgTableWireless2?date=$time").placeholder(R.mipmap.sh_hy_bojin_excel).into( binding.ivImage3)

            memberName = "铂金版"
            val platinumMemberExpiredTime = devData.get("platinumMemberExpiredTime")?.asLong ?: 0L
            isExpired = devData.get("isAdvancedExpired")?.asBoolean ?: false
            expiredTime = 0
            if (platinumMemberExpiredTime>0){
                val isDate = TimeUtil.DateCompare(Date(),Date(platinumMemberExpiredTime),20)
                expiredTime = platinumMemberExpiredTime
                if (isDate){
                    binding.tvAfterTime.text = "当前铂金版有效期至:终生有效"
                } else {
                    binding.tvAfterTime.text = "当前铂金版有效期至:${TimeUtil.getTimeString(platinumMemberExpiredTime)}"
                }
            }else{
                binding.tvAfterTime.text = "当前铂金版有效期至:--"
            }
        }

    }

    /**
     * Fetches the first page (page 0, up to 20 entries) of orders with orderState 1 and order type
     * 9, then abandons only the first order returned.
     */
    fun requestCancellationOfOrder(){
        val rechargeReq = JsonObject().apply {
            addProperty("page",0)
            addProperty("pageSize",20)
            addProperty("orderState",1)
            val orderTypes = JsonArray()
            orderTypes.add(9)
            add("orderTypes",orderTypes)
        }
        RechargeServiceAction.pagingQueryDeviceOrder(rechargeReq,object :
            HttpResponseListener<JsonObject> {
            override fun onResult(responseData: ResponseData<JsonObject>) {
                val rechargeData = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                val orderArray = rechargeData.getAsJsonArray("content") ?: JsonArray()
                // An empty result does nothing, with no message, so the user gets no feedback when
                // there is no matching order.
                if (orderArray.size()>0){
                    val req = JsonObject().apply {
                        // payOrderId is read without a null fallback, unlike the other fields on
                        // this screen.
                        addProperty("payOrderId", orderArray[0].asJsonObject.get("payOrderId").asString)
                    }
                    RechargeServiceAction.abandonDeviceOrder(req,object:HttpResponseListenerImpl<JsonObject>(lifecycle){
                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            ToastUtils.showLong("该订单已取消，请重新充值")
                        }
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }
                    }.onStartLoad(this@VipRechargeServiceActvity,true))
                }

            }
            override fun onError(msg: String) {}
        })
    }

    /**
     * Holds WX_APP or ALI_APP. It is set by the payment rows, the tier rows and each successful
     * package load, and read at submit.
     */
    var wayCode = "ALI_APP"
    /**
     * Index into listView of the highlighted card, or -1 before any card has been selected.
     */
    var position = -1
    /**
     * Card bindings in display order, matching the children of llLayout1. It is cleared and
     * refilled together with the layout in request.
     */
    var listView = mutableListOf<ViewVipRchargeServiceBinding>()
    /**
     * Id of the selected package, sent as paymentContentId. It stays empty until the first package
     * loads.
     */
    var paymentContentId = ""
    var memberName = "基础版"  //铂金版  基础版
    /**
     * Rounds half-up to two decimals, then drops the fraction when it is zero. For example 19.999
     * becomes 20.00, then 20.0, and is shown as 20, while 5.5 stays 5.5.
     */
    fun formatDouble(d: Double):String {
        val bg = BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP)
        val num = bg.toDouble()
        // Math.round gives a Long, so the subtraction is zero exactly when the rounded double has
        // no fractional part.
        return if (Math.round(num) - num == 0.0) num.toLong().toString() else num.toString()
    }

    var imgTableWireless1 = "https://cdn.example/banner/member/sh_hy_jichu_excel@3x.png"
    var imgTableWireless2 = "https://cdn.example/banner/member/sh_hy_bojin_excel@3x.png"
    var imgBanner1 = "https://cdn.example/banner/member/sh_hy_jichu_gn_tt@3x.png"
    var imgfunc1 = "https://cdn.example/banner/member/sh_hy_jichu_gn_info@3x.png"
    var imgBanner2_A = "https://cdn.example/banner/member/sh_hy_bojin_gn_tt@3x.png"
    var imgfunc2_A = "https://cdn.example/banner/member/sh_hy_bojin_gn_info@3x.png"

    /**
     * Any screen started for a result that returns RESULT_OK closes this activity too, and other
     * results keep it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==RESULT_OK){
            finish()
        }
    }

    /**
     * Evaluated once when the activity is created, to the minute. Every image URL of this instance
     * carries the same date query, and instances created in different minutes request different
     * URLs.
     */
    var time = TimeUtil.getTimeString("yyyy-MM-dd HH:mm")

    var platformFeeTypeId = "value-added-service-package"
    /**
     * expiredTime is the selected tier's expiry in milliseconds, or 0 when it has none, and
     * isExpired is the matching flag from the device model. Both are rewritten by each tabSwitch
     * call.
     */
    var expiredTime : Long = 0 ; var isExpired=false

    /**
     * Intercepts only the back key so the two events are posted before closing. Every other key
     * goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean{
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Passed to onStartLoad in request. It is false until initView runs and again after the first
     * successful package load.
     */
    var isShowDialog = false
}
