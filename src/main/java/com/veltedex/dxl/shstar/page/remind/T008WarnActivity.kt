/*
 * Shows and edits the T008 stay-reminder switches for SMS, phone and app notices on the current
 * device. onCreate runs initView, which wires clicks, loads saved switches through request only
 * when the device model reports the platinum membership as not expired, and registers the result
 * launcher. onStart runs requestData to fill balances and the tip texts. A click is first offered
 * to MyAlert and then toggles a checkbox, copies it into isSms, isPhone or isApp and calls submit,
 * which always sends all three flags plus wifiInfos. intUpdate re-derives the llPhone visibility
 * after a load or a returned result.
 */
package com.veltedex.dxl.shstar.page.remind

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
import com.veltedex.dxl.shstar.databinding.ActivityT008WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T008WarnActivity : BaseActivity<ActivityT008WarnBinding>(), View.OnClickListener {
    /**
     * Stays null if initView returns before registering, so each launch goes through ?. and is
     * then skipped.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    // 开关状态值
    var isSms = false
    var isPhone = false
    var isApp = false

    // wifi
    var wifiInfos: JsonArray = JsonArray()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t008_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        requestData()
    }

    /**
     * Two passes: the first when handles the MyAlert gate and the items that only open screens,
     * returning early; only clicks that get past it reach the second when, which toggles and
     * saves.
     */
    override fun onClick(v: View?) {
        val binding = getBinding() ?: return
        when (v?.getId()) {
            // If MyAlert.showMemberLevelIdentifier returns true the click stops here and nothing
            // toggles; llItem1 passes the current SMS state with 1, llItem2 the phone state with
            // 2.
            R.id.llItem1 -> if (MyAlert.showMemberLevelIdentifier(
                    this,
                    binding.cbSms1.isChecked, 1, registerForActivityResult
                )
            ) return
            R.id.llItem2 -> if (MyAlert.showMemberLevelIdentifier(
                    this,
                    binding.cbPhone1.isChecked, 2, registerForActivityResult
                )
            ) return
            R.id.llItem3 -> if (MyAlert.showMemberLevelIdentifier(this)) return
            R.id.cbApp1 -> if (MyAlert.showMemberLevelIdentifier(this)) return
            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
                return
            }
            R.id.llPhone -> {
                val intent1 = Intent(this, ReminderSettingsActivity::class.java)
                intent1.putExtra("position", 2)
                registerForActivityResult?.launch(intent1)
                return
            }
        }
        // Each branch flips the checkbox first and then reads it back, so the field always matches
        // what is on screen before submit sends it.
        when (v?.getId()) {
            R.id.llItem1 -> {
                binding.cbSms1.setChecked(!binding.cbSms1.isChecked())
                isSms = binding.cbSms1.isChecked()
                submit()
            }
            R.id.llItem2 -> {
                binding.cbPhone1.setChecked(!binding.cbPhone1.isChecked())
                isPhone = binding.cbPhone1.isChecked()
                submit()
            }
            R.id.llItem3 -> {
                binding.cbApp1.setChecked(!binding.cbApp1.isChecked())
                isApp = binding.cbApp1.isChecked()
                submit()
            }
            // Unlike the rows, this branch does not flip the box; it reads the state the checkbox
            // already holds.
            R.id.cbApp1 -> {
                isApp = binding.cbApp1.isChecked()
                submit()
            }
        }
    }

    fun initView() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.text = getIntent().getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE

        val btnList = mutableListOf(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone
        )
        // cbApp1 is not in btnList, so this loop gives it no listener.
        btnList.forEach {
            it.setOnClickListener(this)
        }
        val devModelObj = HomePageTabAction.devModel() ?: JsonObject()
        // A missing device model or a missing key counts as expired, so the saved settings are not
        // loaded.
        val platinumMemberIsExpired = devModelObj["platinumMemberIsExpired"]?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }
        // 注册结果回调
        registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // platinumMemberIsExpired is the value captured when initView ran, not re-read per
                // result.
                if (!platinumMemberIsExpired) {
                    // getIntExtra defaults to 0, so a result without the extra turns SMS on; a
                    // null data Intent gives null and falls to else, which only refreshes llPhone.
                    when (result.data?.getIntExtra("position", 0)) {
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
    }

    // 查询停留提醒设置
    fun request(isShow: Boolean) {
        // isShow goes to onStartLoad, while doOnStartLoad is overridden empty here.
        val binding = getBinding() ?: return
        val devModelObj = HomePageTabAction.devModel() ?: JsonObject()
        val requestBody = JsonObject().apply {
            addProperty("deviceId", devModelObj["id"]?.asString ?: "")
            addProperty("type", "T008")
        }
        val lifecycle = lifecycle
        SensitiveLocationAction.querySensitiveLocation(requestBody, object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {

            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

            override fun doOnFinishLoad() {}

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val dataObj = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                // data.T008 holds the settings as a JSON string, parsed again here; when it is
                // missing, "{}" makes every switch false and wifiInfos empty.
                val jsonObject = GsonUtils.fromJson(dataObj["T008"]?.asString ?: "{}", JsonObject::class.java)
                // wifi数据
                wifiInfos = jsonObject.getAsJsonArray("wifiInfos") ?: JsonArray()
                // 短信通知
                isSms = jsonObject["sms"]?.asBoolean ?: false
                binding.cbSms1.setChecked(isSms)
                // 电话通知
                isPhone = jsonObject["phone"]?.asBoolean ?: false
                binding.cbPhone1.setChecked(isPhone)
                // app弹窗
                isApp = jsonObject["app"]?.asBoolean ?: false
                binding.cbApp1.setChecked(isApp)

                // Run after the checkboxes are set, because the llPhone rule reads their checked
                // state.
                intUpdate()
            }

        }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val binding = getBinding() ?: return
        val device = HomePageTabAction.devModel()
        val requestBody = JsonObject().apply {
            // With device null, device["id"] has no ?. guard.
            addProperty("deviceId", device["id"]?.asString ?: "")
        }
        DevModelRepository.requestDevice(requestBody, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj = responseData.getmObject() ?: JsonObject()
                binding.tvSms.text = jsonObj["smsBalance"]?.asString ?: "0"
                binding.tvPhone.text = jsonObj["phoneBalance"]?.asString ?: "0"
                // 提示
                val sensitive_stay_radius = jsonObj["sensitiveStayRadius"]?.asFloat ?: 400f
                // toInt truncates, e.g. 400.7 shows as 400; with no value the default is 400.
                binding.tvTip1.text = "1、附近有展会或商城活动在停留点附近" + sensitive_stay_radius.toInt() + "米范围内；"

                // The value is in milliseconds; the default 1800000 gives 1800000 / 1000 / 60 =
                // 30, shown as 30分钟.
                val sensitive_stay_duration = jsonObj["sensitiveStayDuration"]?.asLong ?: 1800000
                var duration = sensitive_stay_duration / 1000 / 60
                var fiveMin = "分钟"
                // Long division: 7200000 gives 120, over 60, so 2 hours; 5400000 gives 90 and then
                // 1, shown as 1小时; exactly 60 stays 60分钟.
                if (duration > 60) {
                    duration /= 60
                    fiveMin = "小时"
                }
                // duration is already whole, so the HALF_UP scale only formats it without a
                // decimal part.
                binding.tvTip2.text = "2、且在此处停留超过" + BigDecimal(duration.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + fiveMin
            }
            // Errors here are dropped silently, so the texts keep whatever they held before.
            override fun doOnError(msg: String) {

            }
        }.onStartLoad(this, false))
    }

    // 提交数据
    fun submit() {
        // Sends the full current set of flags each time, not just the one that changed.
        val devModelObj = HomePageTabAction.devModel() ?: JsonObject()
        val requestBody = JsonObject().apply {
            addProperty("deviceId", devModelObj["id"]?.asString ?: "")
            addProperty("type", "T008")
            addProperty("sms", isSms)
            addProperty("phone", isPhone)
            addProperty("app", isApp)
            add("wifiInfos", wifiInfos)
        }
        val lifecycle = lifecycle
        SensitiveLocationAction.setSensitiveLocation(requestBody, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {


            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

            override fun doOnFinishLoad() {}

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Posted only after a successful save so other listeners can refresh; failures
                // only show the message.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }

        }.onStartLoad(this, true))
    }

    /**
     * llPhone is visible only when no sensitiveNoticePhone is set and SMS or phone is checked; a
     * set phone number always hides it, as does an empty number with both unchecked.
     */
    fun intUpdate() {
        val binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val sensitive_notice_phone = devModel["sensitiveNoticePhone"]?.asString ?: ""
        if (sensitive_notice_phone.isEmpty() && !binding.cbSms1.isChecked() && !binding.cbPhone1.isChecked()) {
            binding.llPhone.visibility = View.GONE
        } else if (sensitive_notice_phone.isEmpty()) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
