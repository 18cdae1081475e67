/*
 * Lets the user switch SMS, phone and in-app notices for the T012 alert of the current device, and
 * saves the choice to the server. onCreate wires up the views. When the platinum membership flag
 * is false, it also loads the saved T012 settings into three checkboxes and the isSms, isPhone and
 * isApp fields. onStart fetches balances and stay thresholds for the two tip texts. Each toggle
 * that passes the membership check, and each OK result from ReminderSettingsActivity, updates a
 * field and calls submit, which sends all three flags plus the stored wifiInfos; intUpdate decides
 * whether the llPhone entry is shown.
 */
package com.veltedex.dxl.shstar.page.remind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityT012WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T012WarnActivity : BaseActivity<ActivityT012WarnBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int = R.layout.activity_t012_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // requestData runs on every onStart, so balances and tip texts refresh each time the
        // screen comes back to the front.
        requestData()
    }

    /**
     * These flags mirror the three checkboxes and are what submit sends; request sets them from
     * the server, and clicks or the result callback change them.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    /**
     * Holds the wifiInfos array from the last loaded settings; submit sends it back as is, so
     * saving the notice flags keeps it, and it stays empty if request never ran.
     */
    var wifiInfos: JsonArray = JsonArray()

    override fun onClick(v: View?) {
        val b = binding ?: return
        when(v?.id){
            R.id.llItem1 -> {
                // When showMemberLevelIdentifier returns true the click ends here and leaves
                // checkbox and flag untouched; otherwise the box is flipped by hand and the new
                // state is saved at once.
                if(MyAlert.showMemberLevelIdentifier(this, b.cbSms1.isChecked, 1, registerForActivityResult)){
                    return
                }
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 -> {
                if(MyAlert.showMemberLevelIdentifier(this, b.cbPhone1.isChecked, 2, registerForActivityResult)){
                    return
                }
                b.cbPhone1.isChecked = !b.cbPhone1.isChecked
                isPhone = b.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3 -> {
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked
                submit()
            }
            R.id.cbApp1 -> {
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                isApp = b.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1 -> {
                startActivity(Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java))
            }
            R.id.llPhone -> {
                // Its result comes back to the callback registered in initView; while the launcher
                // is still null, the safe call makes this click do nothing.
                registerForActivityResult?.launch(Intent(this, ReminderSettingsActivity::class.java).apply {
                    putExtra("position", 2)
                })
            }
        }
    }
    /**
     * Assigned in initView during onCreate; registering before the activity is started is what the
     * Activity Result API requires.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    @SuppressLint("SetTextI18n")
    fun initView() {
        val b = binding ?: return
        b.header.let { z ->
            z.navTitleTv.text = intent.getStringExtra("title")
            z.navBackBtn.setOnClickListener {
               finish()
            }
            z.more.isVisible = false
        }
        // The activity itself handles clicks on these five views in onClick.
        arrayOf(b.llItem1,b.llItem2,b.llItem3,b.tvItem1,b.llPhone).forEach {  it.setOnClickListener(this) }
        // A missing device model or missing flag counts as expired (true); then saved settings are
        // not loaded and OK results from ReminderSettingsActivity are ignored.
        var isReModel = (HomePageTabAction.devModel() ?: JsonObject()).get("platinumMemberIsExpired")?.asBoolean ?: true
        if(!isReModel){
            request(true)
        }
        // The returned position tells which notice channel to switch on: 0 = SMS, 1 = phone
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                if(isReModel){
                    return@registerForActivityResult
                }
                // A null result.data makes the when see null and fall to else, which only
                // refreshes llPhone; an Intent without the extra reads as 0 and turns SMS on.
                when(result.data?.getIntExtra("position", 0)){
                    0 ->{
                        b.cbSms1.isChecked = true
                        isSms = true
                        submit()
                    }
                    1 ->{
                        b.cbPhone1.isChecked = true
                        isPhone = true
                        submit()
                    }
                    else -> {
                        intUpdate()
                    }
                }
            }
        }

    }

    fun request(isShow : Boolean){
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T012")
        SensitiveLocationAction.querySensitiveLocation(jsonObject, object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(baseModel: ResponseData<JsonObject>) {
                val jsonObject = baseModel.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                // T012 arrives as a JSON string inside data and is parsed a second time; if either
                // is missing, parsing "{}" gives all three flags false and an empty wifiInfos.
                val jsonObject1 = GsonUtils.fromJson(jsonObject.get("T012")?.asString ?: "{}", JsonObject::class.java)
                wifiInfos = jsonObject1.getAsJsonArray("wifiInfos") ?: JsonArray()
                isSms = jsonObject1.get("sms")?.asBoolean ?: false
                b.cbSms1.isChecked = isSms
                isPhone = jsonObject1.get("phone")?.asBoolean ?: false
                b.cbPhone1.isChecked = isPhone
                isApp = jsonObject1.get("app")?.asBoolean ?: false
                b.cbApp1.isChecked = isApp
                // Runs after the boxes are set because intUpdate reads their checked state.
                intUpdate()
            }
        }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val b = binding ?: return
        val devModel: JsonObject = HomePageTabAction.devModel()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(jsonObject, object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
            override fun doOnError(msg: String) {

            }

            override fun doOnResult(baseModel: ResponseData<JsonObject>) {
                val item = baseModel.getmObject() ?: JsonObject()
                // Balances missing from the response are shown as "0".
                b.tvSms.text = item.get("smsBalance")?.asString ?: "0"
                b.tvPhone.text = item.get("phoneBalance")?.asString ?: "0"
                // Radius defaults to 400 and is shown truncated by toInt, so 412.7 becomes 412.
                val radius = item.get("sensitiveStayRadius")?.asFloat?:400f
                b.tvTip1.text = "1、附近有足球篮球场在停留点附近${radius.toInt()}米范围内；"
                // Duration is in milliseconds; the default 1800000 gives 1800 s, 30 min and the
                // text "30分钟", and exactly 60 min also stays in minutes.
                val duration = item.get("sensitiveStayDuration")?.asLong?: 1800000
                val sec = duration / 1000
                val min = sec / 60
                var timeStr2 = "分钟"
                // Above 60 minutes the text switches to hours: 9000000 ms is 150 min, and 150 / 60
                // is Long division giving 2, so the tip reads "2小时".
                val timeStr1 = if (min > 60) {
                    timeStr2 = "小时"
                    BigDecimal(min / 60).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    BigDecimal(min.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                }
                b.tvTip2.text = "2、且在此处停留超过${timeStr1}${timeStr2}"
            }
        }.onStartLoad(this , false))

    }

    @SuppressLint("CheckResult")
    fun submit(){
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T012")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
        jsonObject.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(jsonObject, object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(baseModel: ResponseData<JsonObject>) {
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }
        }.onStartLoad(this, true))
    }

    /**
     * llPhone is shown only when the device has no sensitiveNoticePhone and SMS or phone is
     * checked. For example, an empty number with only SMS checked shows it, while any stored
     * number hides it whatever the boxes say.
     */
    fun intUpdate(){
        val b = binding ?: return
        val devModel: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
        val list = devModel.get("sensitiveNoticePhone")?.asString?:""
        if(list.isEmpty() && !b.cbSms1.isChecked && !b.cbPhone1.isChecked){
            b.llPhone.isVisible = false
        }else if(list.isEmpty()){
            b.llPhone.isVisible = true
        }else {
            b.llPhone.isVisible = false
        }
    }

}
