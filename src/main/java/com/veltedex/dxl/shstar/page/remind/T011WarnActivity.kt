/*
 * Lets the user switch SMS, phone-call and in-app alerts on or off for one reminder type, tagged
 * "T011", on the current device. initView wires the clicks and registers a result launcher. If the
 * device model's platinum flag is false, it also loads the saved T011 settings through request.
 * Every onStart, requestData refreshes the SMS and phone balances and the stay-radius and
 * stay-duration tips. Each toggle copies its checkbox into isSms, isPhone or isApp and calls
 * submit, which sends those flags plus the wifiInfos kept from the last load, so submit always
 * reflects whatever these fields hold at that moment.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityT011WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T011WarnActivity : BaseActivity<ActivityT011WarnBinding>(), View.OnClickListener {
    /**
     * Assigned in initView, which runs from onCreate, before the activity starts, as the Activity
     * Result API requires. While it is null, the ?.launch calls do nothing.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Taken from the request response and sent back unchanged by submit. It stays an empty array
     * until request has returned.
     */
    var wifiInfos=JsonArray()
    override fun getContentLayoutId(): Int = R.layout.activity_t011_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        requestData()
    }
    /**
     * These flags mirror the checkboxes, and submit reads them rather than the views.
     */
    var isSms=false
    var isPhone=false
    var isApp=false
    override fun onClick(view: View?) {
        val binding=binding?:return
        when (view?.id) {
            R.id.llItem1 -> {
                // 短信
                if (  MyAlert.showMemberLevelIdentifier(this,binding.cbSms1.isChecked,1,registerForActivityResult))return
                // Reached only when showMemberLevelIdentifier returned false. The row tap flips
                // the checkbox in code before saving.
                binding.cbSms1.isChecked=!binding.cbSms1.isChecked
                isSms=binding.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 -> {
                if (  MyAlert.showMemberLevelIdentifier(this,binding.cbPhone1.isChecked,2,registerForActivityResult))return
                binding.cbPhone1.isChecked=!binding.cbPhone1.isChecked
                isPhone=binding.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3 -> {
                // The app row uses the one-argument form, with no checkbox state, index or
                // launcher.
                if (  MyAlert.showMemberLevelIdentifier(this))return
                binding.cbApp1.isChecked=!binding.cbApp1.isChecked
                isApp=binding.cbApp1.isChecked
                submit()
            }
            R.id.cbApp1 -> {
                if (  MyAlert.showMemberLevelIdentifier(this))return
                isApp=binding.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1 -> {
                val intent=Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
            //短信/电话提醒
            R.id.llPhone -> {
                val intent= Intent(this, ReminderSettingsActivity::class.java)
                // The result callback reads "position" back from the returned data to decide which
                // checkbox to turn on.
                intent.putExtra("position",2)
                registerForActivityResult?.launch(intent)
            }

        }
    }

    fun initView(){
        val binding=binding?:return
        binding.header.navTitleTv.text=intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE
        for (btn in listOf<View>(binding.llItem1,binding.llItem2,binding.llItem3,binding.tvItem1,binding.llPhone)){
            btn.setOnClickListener(this)
        }
        val devModel= HomePageTabAction.devModel()?: JsonObject()
        // A missing flag counts as expired. With no device model, the settings are not loaded and
        // results from ReminderSettingsActivity are ignored.
        val platinumMemberIsExpired: Boolean =devModel.get("platinumMemberIsExpired")?.asBoolean?: true
        if (  !platinumMemberIsExpired ) {
            request(true)
        }
        // The callback keeps the platinumMemberIsExpired value computed here. If data comes back
        // without "position", getIntExtra gives 0 and the SMS box is checked. If there is no data
        // at all, the when sees null and only intUpdate runs.
        registerForActivityResult=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (  result.resultCode == RESULT_OK && !platinumMemberIsExpired) {
                when(result.data?.getIntExtra("position",0)){
                    0 ->{
                        binding.cbSms1.isChecked=true
                        isSms=true
                        submit()
                    }
                    1 ->{
                        binding.cbPhone1.isChecked=true
                        isPhone=true
                        submit()
                    }
                    else -> intUpdate()
                }
            }
        }
    }


    /**
     * isShow is only passed through to onStartLoad.
     */
    fun request(isShow:Boolean){
        val binding=binding?:return
        val devModel=HomePageTabAction.devModel()?: JsonObject()
        val param= JsonObject()
        param.addProperty("deviceId",devModel.get("id")?.asString?:"")
        param.addProperty("type","T011")
        SensitiveLocationAction.querySensitiveLocation(param,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                // The T011 field holds a JSON string that is parsed a second time. When it is
                // missing, "{}" yields all flags false and an empty wifiInfos.
                val json: JsonObject = GsonUtils.fromJson<JsonObject>(data.get("T011")?.asString ?: "{}", JsonObject::class.java)
                wifiInfos=json.getAsJsonArray("wifiInfos")?: JsonArray()
                isSms=json.get("sms")?.asBoolean?:false
                binding.cbSms1.isChecked=isSms
                isPhone=json.get("phone")?.asBoolean?:false
                binding.cbPhone1.isChecked=isPhone
                isApp=json.get("app")?.asBoolean?:false
                binding.cbApp1.isChecked=isApp
                // Runs after the checkboxes are set, because the llPhone visibility depends on
                // them.
                intUpdate()
            }

        }.onStartLoad(this,isShow))
    }

    /**
     * Runs on every onStart, so balances and tips refresh after returning from the settings
     * screens.
     */
    private fun requestData() {
        val binding=binding?:return
        val devModel=HomePageTabAction.devModel()
        val param= JsonObject()
        param.addProperty("deviceId",devModel.get("id")?.asString?:"")
        DevModelRepository.requestDevice(param,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject()?: JsonObject()
                binding.tvSms.text=data.get("smsBalance")?.asString?:"0"
                binding.tvPhone.text=data.get("phoneBalance")?.asString?:"0"
                // Defaults to 400 when absent, shown truncated to whole metres.
                var sensitiveStayRadius = data.get("sensitiveStayRadius")?.asFloat?:400f
                binding.tvTip1.text="1、附近有在港口码头停留点附近${sensitiveStayRadius.toInt()}米范围内；"
                // The value is in milliseconds. The default 1800000 becomes 1800 s, then 30
                // minutes.
                var sensitiveStayDuration = data.get("sensitiveStayDuration")?.asLong?:1800000L
                sensitiveStayDuration/=1000
                sensitiveStayDuration /= 60

                var textH = "分钟"
                var text1 = ""
                // Values above 60 minutes switch to hours by long division. For example, 7200000
                // ms becomes 120 min, shown as 2 小时, and 5400000 ms becomes 90 min, shown as 1 小时,
                // because the remainder is dropped before BigDecimal sees it. Exactly 60 stays 60
                // 分钟.
                if (  sensitiveStayDuration > 60 ) {
                    sensitiveStayDuration /= 60
                    textH = "小时"
                    text1 = BigDecimal(sensitiveStayDuration).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    ).toString()
                } else {
                    text1 = BigDecimal(sensitiveStayDuration.toDouble()).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    ).toString()
                }
                binding.tvTip2.text="2、且在此处停留超过$text1$textH"
            }

        }.onStartLoad(this,false))
    }

    /**
     * Sends the full state each time, not just the changed flag. On success it posts
     * SchoolFragmentEvent for any EventBus subscriber.
     */
    fun submit(){
        val devModel= HomePageTabAction.devModel()?: JsonObject()
        val param= JsonObject()
        param.addProperty("deviceId",devModel.get("id")?.asString?:"")
        param.addProperty("type","T011")
        param.addProperty("sms",isSms)
        param.addProperty("phone",isPhone)
        param.addProperty("app",isApp)
        param.add("wifiInfos",wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(param,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }

        }.onStartLoad(this,true))
    }

    /**
     * llPhone is visible only when the device has no sensitiveNoticePhone and at least one of SMS
     * or phone is checked. For example, with an empty number and SMS checked it is shown, while
     * with a number set it is hidden whatever the boxes say.
     */
    fun intUpdate(){
        val binding=binding?:return
        val devModel= HomePageTabAction.devModel()?: JsonObject()
        val sensitiveNoticePhone: String =devModel.get("sensitiveNoticePhone")?.asString?:""
        if (  sensitiveNoticePhone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked ) {
            binding.llPhone.visibility = View.GONE
        } else if (  sensitiveNoticePhone.isEmpty() ) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }

}
