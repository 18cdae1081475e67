/*
 * Shows and saves the T002 alert settings for the current device, which are three switches for
 * SMS, phone and app alerts. onStart calls requestData, which fills in the SMS and phone balances
 * and the stay radius and duration tips. When the platinum membership has not expired, request
 * loads the saved switches and the wifiInfos array. Each tap flips one switch, stores it in the
 * matching flag and calls submit, which resends all three flags and the cached wifiInfos.
 * intUpdate shows the phone-setup row only when no notice phone is set and SMS or phone is
 * checked.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.veltedex.dxl.shstar.databinding.ActivityT002WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * The three flags mirror the checkboxes and are what submit sends, so every path that changes a
 * box also updates its flag before calling submit.
 */
class T002WarnActivity : BaseActivity<ActivityT002WarnBinding>(), View.OnClickListener {
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * Holds the wifiInfos array from the last request so that submit can send it back along with
     * the flags.
     */
    var wifiInfos = JsonArray()
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_t002_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        requestData()
    }
    override fun onClick(v: View?) {
        val binding = getBinding() ?: return
        when (v?.id) {
            R.id.llItem1 ->{
                // When this call returns true, the click is dropped, and the box, the flag and the
                // server stay as they were.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )){
                    return
                }
                // The row flips its checkbox itself, so a tap on the row toggles the setting.
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 ->{
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )){
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3 ->{
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp = binding.cbApp1.isChecked
                submit()
            }
            R.id.cbApp1 ->{
                if (MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                // The checkbox has already changed its own state here, so its value is read as it
                // stands rather than flipped.
                isApp = binding.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1 -> {
                startActivity(Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java))
            }
            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                // Passes position 2 so that, if the same value comes back in the result, the
                // launcher takes the else branch and only recomputes llPhone visibility.
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE
        val views = listOf(binding.llItem1, binding.llItem2, binding.llItem3,
            binding.tvItem1,binding.llPhone)

        views.forEach {
            it.setOnClickListener(this)
        }
        // A missing field counts as expired, so the saved settings load only when the model says
        // false.
        val model = HomePageTabAction.devModel() ?: JsonObject()
        val memberIsExpired = model.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!memberIsExpired){
            request(true)
        }
        // The callback captures memberIsExpired as it was when the view was set up. A result of 0
        // turns SMS on and 1 turns phone on, and each then saves, while any other position only
        // refreshes the phone row.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK  && !memberIsExpired) {
                val data = it.data
                when (data?.getIntExtra("position", 0)) {
                    0 -> {
                        binding.cbSms1.isChecked = true
                        isSms = true
                        submit()
                    }
                    1 -> {
                        binding.cbPhone1.isChecked = true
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

    fun request(isShow: Boolean) {
        val binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val body = JsonObject()
        body.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        body.addProperty("type", "T002")
        // The onStartLoad flag decides the loading dialog, and initView passes true.
        SensitiveLocationAction.querySensitiveLocation(body,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // The settings come back as a JSON string under data.T002 and are parsed a
                    // second time. If the key is missing, "{}" is parsed, so every switch falls
                    // back to false and wifiInfos to an empty array.
                    val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    val jsonObject = GsonUtils.fromJson(
                        data.get("T002")?.asString ?: "{}", JsonObject::class.java
                    )
                    wifiInfos = jsonObject.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jsonObject.get("sms")?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = jsonObject.get("phone")?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = jsonObject.get("app")?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp
                    // This runs after the boxes are set, because intUpdate reads the checkbox
                    // states and not the flags.
                    intUpdate()
                }

            }.onStartLoad(this@T002WarnActivity,isShow))
    }

    private fun requestData() {
        val binding = getBinding() ?: return
        //请求数据
        val devModel = HomePageTabAction.devModel()
        val json = JsonObject()
        json.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject() ?: JsonObject()
                // A missing balance is shown as "0".
                binding.tvSms.text = data.get("smsBalance")?.asString ?: "0"
                binding.tvPhone.text = data.get("phoneBalance")?.asString ?: "0"
                val sensitiveStayRadius =
                    data.get("sensitiveStayRadius")?.asFloat ?: 400f
                binding.tvTip1.text =
                    "1、附近有KTV、酒吧在停留点附近${sensitiveStayRadius.toInt()}米范围内；"
                val sensitiveStayDuration =
                    data.get("sensitiveStayDuration")?.asLong ?: 1800000L
                // The milliseconds become whole minutes by Long division. The default 1800000
                // becomes 1800000 / 1000 / 60 = 30, shown as "30分钟".
                var d = sensitiveStayDuration / 1000 / 60
                var t = "分钟"
                var dur = BigDecimal(d.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                // Only more than 60 minutes switches to hours. For example, 7200000 ms is 120
                // minutes, and 120 / 60 = 2 gives "2小时". Exactly 60 stays as "60分钟".
                if (d > 60) {
                    d /= 60
                    dur = BigDecimal(d).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    t = "小时"
                }
                binding.tvTip2.text = "2、且在此处停留超过$dur$t"
            }
        }.onStartLoad(this@T002WarnActivity, false))
    }
    /**
     * The request always carries all three flags plus wifiInfos, so one toggle saves the full T002
     * state. If request has not filled wifiInfos yet, an empty array is sent.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val body = JsonObject()
        body.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        body.addProperty("type", "T002")
        body.addProperty("sms", isSms)
        body.addProperty("phone", isPhone)
        body.addProperty("app", isApp)
        body.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(body,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {}
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // On success, an event is posted so that other screens can refresh. On
                    // failure, only the server message is shown, and the changed box stays as it
                    // is.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, true))
    }
    /**
     * Decides whether to prompt for a notice phone. With no phone and neither SMS nor phone
     * checked, the row is hidden. With no phone and either one checked, it is shown. Once a phone
     * is set, the row is always hidden.
     */
    fun intUpdate() {
        val binding = getBinding() ?: return
        val model = HomePageTabAction.devModel() ?: JsonObject()
        val phone = model.get("sensitiveNoticePhone")?.asString ?: ""
        val length = phone.length
        if (length == 0 && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            //没设置监管信息
            binding.llPhone.visibility = View.GONE
        } else if (length == 0){
            binding.llPhone.visibility = View.VISIBLE
        }else{
            binding.llPhone.visibility = View.GONE
        }
    }
}
