/*
 * Screen for the device's stay-warning rule of type "T001", where the user switches the SMS, phone
 * and app notification channels on or off. Each start loads the SMS and phone balances and the
 * stay radius and duration shown as tips. When the cached device model's platinum membership is
 * not expired, it also fetches the saved T001 rule into the three flags and their checkboxes. Each
 * toggle copies a checkbox into its flag and calls submit, which sends all three flags plus the
 * wifiInfos kept from the last fetch. Results from the reminder-settings screen can pre-check a
 * channel or refresh the phone-row visibility.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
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
import com.veltedex.dxl.shstar.databinding.ActivityT001WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * 停留预警
 */
class T001WarnActivity : BaseActivity<ActivityT001WarnBinding>(), View.OnClickListener {

    /**
     * The three channel flags mirror the checkboxes. They are filled by request and sent together
     * by submit, so a toggle always resubmits all three.
     */
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * Taken from the last fetched T001 rule and sent back unchanged by submit; if nothing was
     * fetched, an empty array is sent.
     */
    var wifiInfos = JsonArray()
    /**
     * Created in initView and handed to MyAlert and the phone row; it stays null until initView
     * has run.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId() = R.layout.activity_t001_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every start, not only on creation, so balances and tips are reloaded when the user
     * returns from another screen.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = getBinding() ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When showMemberLevelIdentifier returns true, the click is consumed: the checkbox
                // and flag stay as they were and nothing is submitted. It receives the current
                // checked state, channel number 1 and the launcher.
                if (MyAlert.showMemberLevelIdentifier(this, binding.cbSms1.isChecked(), 1, registerForActivityResult)) return
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                // Same guard as the SMS row, with channel number 2.
                if (MyAlert.showMemberLevelIdentifier(this, binding.cbPhone1.isChecked(), 2, registerForActivityResult)) return
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp = binding.cbApp1.isChecked
                submit()
            }

            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return
                isApp = binding.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }

            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position", 2)
                // Position 2 is sent; the returned position picks the branch in the result
                // callback set up in initView.
                registerForActivityResult?.launch(intent)
            }

            else -> {}
        }
    }

    fun initView() {
        val binding = getBinding() ?: return
        // 设置标题
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.header.more.visibility = View.GONE

        listOf(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone,
        ).forEach {
            it.setOnClickListener(this)
        }

        // A missing device model or missing expiry flag counts as expired, so the saved rule is
        // only fetched for an unexpired member.
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val isExpired = devModel["platinumMemberIsExpired"]?.asBoolean ?: true
        if (! isExpired) {
            request(true)
        }
        // Registered during onCreate, before the activity starts, as the result API requires. The
        // callback uses the isExpired value captured here, so results are ignored for an expired
        // member. A missing "position" extra reads as 0 and checks SMS. A null data intent falls
        // to the else branch.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && !isExpired) {
                val data: Intent? = result.data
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

    /**
     * isShow is passed to onStartLoad and controls whether a loading dialog is shown. In the
     * response, the rule sits under data.T001 as a JSON string and is parsed a second time. A
     * missing rule parses as "{}", which clears all three channels and empties wifiInfos.
     */
    fun request(isShow: Boolean) {
        val binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject()
        params.addProperty("deviceId", devModel["id"]?.asString ?: "")
        params.addProperty("type", "T001")
        SensitiveLocationAction.querySensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                val obj = GsonUtils.fromJson(data["T001"]?.asString ?: "{}", JsonObject::class.java)
                wifiInfos = obj.getAsJsonArray("wifiInfos") ?: JsonArray()
                isSms = obj["sms"]?.asBoolean ?: false
                binding.cbSms1.isChecked = isSms
                isPhone = obj["phone"]?.asBoolean ?: false
                binding.cbPhone1.isChecked = isPhone
                isApp = obj["app"]?.asBoolean ?: false
                binding.cbApp1.isChecked = isApp
                // Runs after the checkboxes are set, because the phone-row visibility depends on
                // their states.
                intUpdate()
            }
        }.onStartLoad(this, isShow))
    }

    /**
     * Falls back to a 400 m radius and a duration of 30 minutes (1,800,000 ms) when the device
     * data lacks them; errors are ignored silently.
     */
    private fun requestData() {
        val binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject()
        params.addProperty("deviceId", devModel["id"]?.asString ?: "")
        DevModelRepository.requestDevice(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject() ?: JsonObject()
                binding.tvSms.text = data["smsBalance"]?.asString ?: "0"
                binding.tvPhone.text = data["phoneBalance"]?.asString ?: "0"
                val distance = data["sensitiveStayRadius"]?.asFloat ?: 400f
                binding.tvTip1.text = "1、附近有水库、湖泊在停留点附近${distance.toInt()}米范围内；"
                val timeStr = data["sensitiveStayDuration"]?.asLong ?: (30 * 60 * 1000L)
                var timeStr2 = "分钟"
                // Minutes use integer division. Example: 5,400,000 ms gives 90 minutes, which is
                // over 60, so it becomes 90 / 60 = 1 and shows "1小时". Exactly 60 minutes stays as
                // "60分钟".
                var v = timeStr / 1000L / 60L
                val timeStr1 = if (v > 60) {
                    timeStr2 = "小时"
                    v /= 60L
                    BigDecimal(v).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    BigDecimal(v.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                }
                binding.tvTip2.text = "2、且在此处停留超过${timeStr1}${timeStr2}"
            }
        }.onStartLoad(this, false))
    }

    /**
     * Sends the full current state rather than only the changed channel, with a loading dialog. On
     * success it posts SchoolFragmentEvent so that subscribers elsewhere can react to the change.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject()
        params.addProperty("deviceId", devModel["id"]?.asString ?: "")
        params.addProperty("type", "T001")
        params.addProperty("sms", isSms)
        params.addProperty("phone", isPhone)
        params.addProperty("app", isApp)
        params.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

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
        }.onStartLoad(this, true))
    }

    /**
     * The phone row is shown only when the device has no notice phone and SMS or phone is checked.
     * Example: no phone and SMS checked shows it; any phone set hides it whatever is checked.
     */
    fun intUpdate() {
        val binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val phone = devModel["sensitiveNoticePhone"]?.asString ?: ""
        if (phone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else if (phone.isEmpty()) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
