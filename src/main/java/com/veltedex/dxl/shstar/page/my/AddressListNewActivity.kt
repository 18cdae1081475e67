/*
 * Shows and edits a device's contact whitelist and its switch for blocking unknown callers, then
 * sends both back to the device. onCreate builds the screen through initView. initView reads the
 * blocking flag and the SIM card merchant and passes the merchant to initData, which inflates one
 * ItemAddressNewListBinding row per slot into listView and fills it from the device's whiteList.
 * The fields enable and isEdit are shared state: enable follows the blocking checkbox and is what
 * submit sends, while isEdit marks the form as edited so onBack can offer to save. submit checks
 * each row through viewError, posts the list through CommandIssuingAction.whiteListV2 and closes
 * the screen on success.
 */
package com.veltedex.dxl.shstar.page.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevMoreRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.AlertMaskDialog
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityAddressNewListBinding
import com.veltedex.dxl.shstar.databinding.ItemAddressNewListBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class AddressListNewActivity : BaseActivity<ActivityAddressNewListBinding>(), View.OnClickListener {

    /**
     * Rows in the order they were inflated; a row's position here is the index that viewError and
     * submit use, and the order of the entries sent as whiteList.
     */
    var listView: MutableList<ItemAddressNewListBinding> = ArrayList()
    /**
     * Blocking switch value; seeded from the device model in initView, forced true for the three
     * matched merchants in initData, and toggled in onClick.
     */
    var enable = false
    /**
     * Set when any name or phone field gains focus or either checkbox is toggled, not when text
     * actually changes, so tapping a field is enough to trigger the save prompt in onBack.
     */
    var isEdit = false

    override fun getContentLayoutId(): Int {
        return R.layout.activity_address_new_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().post(SchoolFragmentEvent())
        initView()
    }

    /**
     * The back key is consumed here so it goes through the same unsaved-changes check as the
     * header back button.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            onBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    fun onBack(){
        val dev = HomePageTabAction.devModel()
        // The prompt appears only when the device model reports networkStatus 1; in every other
        // case the screen closes and edits are dropped. Confirm submits the current enable, and
        // submit closes the screen itself on success.
        if(isEdit&& dev["networkStatus"]?.asInt == 1){
            val alert = MyAlertDialog(this)
            alert.show("提示","检测到内容已修改，是否保存？","保存","不保存")
            alert.mListener = object : MyAlertDialog.Listener(){
                override fun onConfirm() {
                    submit(enable)
                }

                override fun onClose() {
                    finish()
                }
            }
        }else{
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        val mBinding = getBinding() ?: return

        mBinding.header.navTitleTv.text = "通讯录"
        mBinding.header.navBackBtn.setOnClickListener {
            onBack()
        }
        mBinding.run {
            listOf(llSubmit, tvHelp, llInterceptStrange).forEach {
                it.setOnClickListener(this@AddressListNewActivity)
            }
        }
        // A missing key defaults to blocking off.
        enable = HomePageTabAction.devModel()["interceptCalls"]?.asBoolean ?: false
        mBinding.checkBox1.isChecked = enable
        // Toggling agreement1 marks the form edited and caps every phone field at 11 characters;
        // when it is checked, longer text already entered is cut, so a 13-character entry keeps
        // only its first 11.
        mBinding.agreement1.setOnCheckedChangeListener { buttonView, isChecked ->
            isEdit = true
            var index = 0
            listView.forEach {
                index++
                if(isChecked){
                    it.etPhone1.filters = arrayOf(InputFilter.LengthFilter(11))
                    val phone = it.etPhone1.text.toString()
                    if(phone.length > 11){
                        it.etPhone1.setText(phone.substring(0,11))
                    }
                }else{
                    it.etPhone1.filters = arrayOf(InputFilter.LengthFilter(11))
                }
            }
        }
        // The merchant comes from cached SIM data; an absent value gives an empty string, which
        // matches none of the three substrings and so takes the 10-row branch in initData.
        val cardMerchant = DevMoreRepository.simCardData["cardMerchant"]?.asString ?: ""
        initData(cardMerchant)
    }

    /**
     * Switches the error state of the row at index; index must lie inside listView or the lookup
     * throws.
     */
    fun viewError(tip : String,isShow: Boolean,index : Int){
        val mBinding = getBinding()?: return
        val item = listView[index]
        if(isShow){
            item.tvFormat1.visibility = View.VISIBLE
            item.tvFormat1.text = tip
            item.llItem1.setBackgroundResource(R.drawable.radio_button_mid14)
            item.llItem1.setPadding(item.llItem1.paddingLeft, item.llItem1.paddingTop, 0, item.llItem1.paddingBottom)
            // The scroll is posted so it runs after layout, when the row's top reflects the newly
            // shown error text.
            item.llItem1.post(Runnable {
                mBinding.svList.smoothScrollTo(0, item.llItem1.top)
            })
        }else{
            item.tvFormat1.visibility = View.GONE
            item.tvFormat1.text = ""
            item.llItem1.setBackgroundResource(R.drawable.radio_button_mid3)
            item.llItem1.setPadding(item.llItem1.paddingLeft, item.llItem1.paddingTop, 0, item.llItem1.paddingBottom)
        }
    }

    // 设备添加白名单
    @SuppressLint("SetTextI18n")
    fun initData(cardMerchant: String) {

        val dev = HomePageTabAction.devModel()
        val mBinding = getBinding() ?: return
        // The highest row index, not a count: the loop runs 0..finalCount inclusive, so 9 gives 10
        // rows and 4 gives 5.
        var finalCount = 9
        val whiteList = if (dev["whiteList"] == null) {
            JsonArray()
        } else dev["whiteList"].asJsonArray

        /**********  遍历动态显示地址列表   **********/
        mBinding.ivShxLjdhBanner2.setOnClickListener {
            var intent = Intent(this, QueryNumberActivity::class.java)
            intent.putExtra("cardMerchant", cardMerchant)
            intent.putExtra("iccid", dev["iccid"]?.asString ?: "")
            startActivity(intent)
        }
        // If the merchant name contains any of these three substrings, the screen gets 5 rows,
        // blocking is forced on and the banner is shown; otherwise it gets 10 rows, the llAddress5
        // section and a guide mask.
        if (
            cardMerchant.indexOf("侠君") >= 0
            || cardMerchant.indexOf("中亿") >= 0
            || cardMerchant.indexOf("量讯") >= 0
        ) {
            finalCount = 4
            mBinding.checkBox1.isChecked = true
            enable = true

            mBinding.ivShxLjdhBanner2.visibility = View.VISIBLE
        } else {

            // Delayed so llItem1 has been laid out and its top is a real position for placing the
            // mask 45dp below it.
            mBinding.llItem1.postDelayed({
                val marginTop = DensityUtils.dp2px(this@AddressListNewActivity, 45) //dp45
                AlertMaskDialog().show("通讯录-普通卡", this, mBinding.llItem1.top + marginTop)
            },200L)

            mBinding.llAddress5.visibility = View.VISIBLE
        }
        // Rows are appended to llItemAdd and listView without clearing either first.
        for (i in 0..finalCount) {
            var itemNewBinding = DataBindingUtil.inflate<ItemAddressNewListBinding>(
                layoutInflater,
                R.layout.item_address_new_list,
                null,
                false
            )
            itemNewBinding.tvPhone.text = "号码${i + 1}"
            // These focus listeners set isEdit only when the field gains focus.
            itemNewBinding.etName1.setOnFocusChangeListener { view, b ->

                if (b){
                    isEdit = true
                }

            }
            itemNewBinding.etPhone1.setOnFocusChangeListener { view, b ->

                if (b){
                    isEdit = true
                }

            }
            mBinding.llItemAdd.addView(itemNewBinding.root)
            listView.add(itemNewBinding)
        }

        /**********  填充联系人数据   **********/
        if (whiteList.size() > 0) {
            var index = 0
            for (data in whiteList) {
                // Null or JSON-null entries and fields become empty strings, so such a slot shows
                // as a blank row.
                val menberObj = data?.takeIf { !it.isJsonNull }?.asJsonObject ?: JsonObject()
                val menberName = menberObj["name"]?.takeIf { !it.isJsonNull }?.asString ?: ""
                val menberPhone = menberObj["phone"]?.takeIf { !it.isJsonNull }?.asString ?: ""
                // Entries past the last row throw on listView[index] and are caught here, so with
                // 7 saved entries and 5 rows the last two are not shown.
                try {
                    val item = listView[index]
                    item.etName1.setText(menberName)
                    item.etPhone1.setText(menberPhone)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                index++
            }
        }
    }

    /**
     * Looks up the merchant for the device's ICCID and builds rows from the answer through
     * initData; a failure only shows a toast.
     */
    fun getSimCardInfo() {
        val dev = HomePageTabAction.devModel()
        getBinding() ?: return
        val cardParams = JsonObject()
        cardParams.addProperty("iccid", dev["iccid"]?.asString ?: "")
        /*  查询卡商    */
        DevMoreRepository.querySimCard(cardParams,
            object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                override fun doOnResult(data: ResponseData<JsonObject>) {
                    val resultParams = data.getmObject() ?: JsonObject()
                    val mData = resultParams["data"]?.asJsonObject ?: JsonObject()
                    val cardMerchant = mData["cardMerchant"]?.asString ?: ""

                    initData(cardMerchant)
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, false)
        )
    }

    /**
     * This parameter shadows the enable field; the callers pass the field's value.
     */
    fun submit(enable: Boolean) {
        val mBinding = getBinding() ?: return
        val dev = HomePageTabAction.devModel()
        val resultParams = JsonObject()
        val deviceIds = JsonArray()
        // Sent as a one-element array; a missing id gives an empty string.
        deviceIds.add(dev["id"]?.asString ?: "")
        resultParams.add("deviceIds", deviceIds)
        val familyNumbers = JsonArray()

        var whiteListCount = false
        // Every row is added to familyNumbers, empty ones included, so the request carries one
        // entry per row. The returns below are non-local returns from submit, so the first invalid
        // row stops the checks and nothing is sent.
        listView.forEachIndexed { index, itemNewAddressBinding ->
            val familyNumber = JsonObject()

            val etName = itemNewAddressBinding.etName1.text.toString()
            val etPhone = itemNewAddressBinding.etPhone1.text.toString()
            familyNumber.addProperty("name", etName)
            familyNumber.addProperty("phone", etPhone)
            familyNumbers.add(familyNumber)
            // Clears any earlier error on this row before checking it again.
            viewError("",false,index)
            if (etName.isEmpty() && etPhone.isNotEmpty()) {
                viewError("请填写关系名称",true,index)
                return
            }
            if (etName.isNotEmpty() && etPhone.isEmpty()) {
                viewError("*请填写电话号码",true,index)
                return
            }
            // With agreement1 checked, a non-empty phone must have 11 characters and start with 1;
            // for example 13812345678 passes and 0212345678 fails on length.
            if(mBinding.agreement1.isChecked){
                viewError("*手机号码格式不正确",false,index)
                if(itemNewAddressBinding.etPhone1.text.toString().isNotEmpty()){
                    if(itemNewAddressBinding.etPhone1.text.toString().length != 11){
                        viewError("*手机号码格式不正确",true,index)
                        return
                    }
                    if(itemNewAddressBinding.etPhone1.text.toString().substring(0,1) != "1"){
                        viewError("*手机号码格式不正确",true,index)
                        return
                    }
                }
            }
            // Records whether at least one row has both a name and a phone, which matters only
            // when blocking is on.
            if(enable && etName.isNotEmpty() && etPhone.isNotEmpty()){
                whiteListCount = true
            }
        }
        // With blocking on and an empty list every call would be refused, so at least one complete
        // row is required.
        if(enable && !whiteListCount){
            ToastUtils.showShort("您已开启拦截陌生来电，需至少设置一个号码")
            return
        }
        resultParams.add("whiteList", familyNumbers)
        resultParams.addProperty("enable", enable)

        // 使用命令下发控制器更改拦截设置
        CommandIssuingAction.whiteListV2(resultParams, object :
            HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
            override fun doOnResult(data: ResponseData<JsonObject>) {
                EventBus.getDefault().post(SchoolFragmentEvent())

                ToastUtils.showShort("保存成功")
                finish()

            }

            override fun doOnError(msg: String) {
                // An error message of exactly "stop" calls timerStopCommandRevoke instead of
                // showing a toast.
                if (msg == "stop") {
                    HomePageTabAction.timerStopCommandRevoke()
                } else {
                    ToastUtils.showShort(msg)

                }
            }
        }.onStartLoad(this, true, true))
    }

    override fun onClick(view: View?) {

        val mBinding = getBinding() ?: return
        when (view?.id) {
            // Flips the checkbox and enable together so the value submit sends matches what is
            // shown.
            R.id.llInterceptStrange -> {
                if (mBinding.checkBox1.isChecked) {
                    mBinding.checkBox1.isChecked = false
                    enable = false
                } else {
                    mBinding.checkBox1.isChecked = true
                    enable = true
                }
                isEdit = true
            }

            R.id.llSubmit -> {
                submit(enable)

            }

            R.id.tvHelp -> {

                val alert = MyAlertDialog(this)
                // The help text says that with blocking on only numbers in the list can call the
                // device, that with it off any number can, and that caller display must be enabled
                // on the SIM.
                val holdContent = "●开启拦截后，只有通讯录中的亲情号码才能打通设备电话；其他号码，设备将一律拒接；\n" +
                        "●关闭拦截后，任意电话号码都可以打给设备；\n" +
                        "●请确保插入设备的电话卡已开通【来电显示】功能。"
                alert.show("功能说明", holdContent)

            }
        }
    }
}
