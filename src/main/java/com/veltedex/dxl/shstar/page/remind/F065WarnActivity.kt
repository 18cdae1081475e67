/*
 * Screen for switching the SMS, phone and app channels of a stay reminder of type "T012" for the
 * current device, and for showing balances and trigger conditions. On creation, and only when the
 * membership flag says it is not expired, request loads the saved settings into the three
 * checkboxes, the matching Boolean fields and wifiInfos. Every onStart, requestData fills the
 * balance and condition texts. Each toggle updates one field and calls submit, which sends all
 * three flags plus wifiInfos, so the values loaded by request are what get written back. intUpdate
 * decides whether the row for setting up a notice phone is shown.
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
import com.veltedex.dxl.shstar.databinding.ActivityT065WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class F065WarnActivity : BaseActivity<ActivityT065WarnBinding>(), View.OnClickListener {
    /**
     * Filled only from the T012 response and sent unchanged on every submit; before request
     * finishes it is an empty array.
     */
    var wifiInfos: JsonArray = JsonArray()
    var isSms = false  //短信通知
    var isPhone = false //电话通知
    var isApp = false //app通知
    /**
     * Assigned in initView during onCreate; until then launches through it are skipped by the safe
     * call.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_t065_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so balances and tips refresh when returning from
        // ReminderSettingsActivity or the conditions screen.
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When this returns true the click ends here and the checkbox keeps its state, so
                // nothing is submitted.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult,
                    )
                ) {
                    return
                }
                // The row, not the checkbox, receives the click, so the checkbox is flipped in
                // code and the field copied from it before submit sends all three flags.
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbPhone1.isChecked,
                        2,
                        registerForActivityResult,
                    )
                ) {
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp = binding.cbApp1.isChecked
                submit()
            }
            // A CompoundButton toggles itself on click, so here its new state is only read, not
            // flipped.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isApp = binding.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java).apply {
                    putExtra("position", 2)
                }
                // The result comes back to the callback registered in initView.
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }

        binding.header.more.visibility = View.GONE

        arrayOf(binding.llItem1, binding.llItem2, binding.llItem3, binding.tvItem1, binding.llPhone).forEach { btn ->
            btn.setOnClickListener(this)
        }

        // A missing expiry flag counts as expired, which skips loading the saved settings and
        // makes the result callback ignore every result.
        val mDevItem = HomePageTabAction.devModel() ?: JsonObject()
        val isExpired = mDevItem.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!isExpired) {
            request(true)
        }
        // Calls the ComponentActivity method of the same name, not the field, because the field's
        // type can't be invoked; registering here in onCreate keeps it before the activity is
        // started, as the result API requires.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //通知吧返回
            if (result.resultCode == RESULT_OK && !isExpired) {
                // getIntExtra falls back to 0, so a result without "position" turns SMS on; 0
                // enables SMS, 1 enables phone, any other value only refreshes the phone row.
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

    fun request(isShow: Boolean) {
        val binding = binding ?: return
        val mDevItem = HomePageTabAction.devModel() ?: JsonObject() // 尝试获取用户的设备信息。
        val params = JsonObject().apply {
            addProperty("deviceId", mDevItem.get("id")?.asString ?: "") // 添加设备ID到请求参数中。
            addProperty("type", "T012") // 添加类型字段到请求参数中，这里固定为"T012"。
        }
        SensitiveLocationAction.querySensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // The T012 entry is a JSON string inside the data object, so it is parsed a second
                // time; when it is missing, "{}" yields all flags false and no wifi entries.
                val mDevItem = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                val jsonObj = GsonUtils.fromJson(mDevItem.get("T012")?.asString ?: "{}", JsonObject::class.java)
                wifiInfos = jsonObj.getAsJsonArray("wifiInfos") ?: JsonArray() //wifi
                isSms = jsonObj.get("sms")?.asBoolean ?: false
                binding.cbSms1.isChecked = isSms
                isPhone = jsonObj.get("phone")?.asBoolean ?: false
                binding.cbPhone1.isChecked = isPhone
                isApp = jsonObj.get("app")?.asBoolean ?: false
                binding.cbApp1.isChecked = isApp
                // Runs after the checkboxes are set because intUpdate reads their state.
                intUpdate()
            }
        }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val binding = binding ?: return
        val mDevItem = HomePageTabAction.devModel()
        val params = JsonObject().apply {
            addProperty("deviceId", mDevItem?.get("id")?.asString ?: "") // 添加设备ID到请求参数中。
        }
        DevModelRepository.requestDevice(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val itemAttr = responseData.getmObject() ?: JsonObject()
                // Missing balances are shown as "0".
                binding.tvSms.text = itemAttr.get("smsBalance")?.asString ?: "0"
                binding.tvPhone.text = itemAttr.get("phoneBalance")?.asString ?: "0"
                // Defaults are a 400 m radius and a 30-minute duration in milliseconds.
                val radius = itemAttr.get("sensitiveStayRadius")?.asFloat ?: 400f
                binding.tvTip1.text = "1、附近有球类体育运动在停留点附近${radius.toInt()}米范围内；"
                val duration = itemAttr.get("sensitiveStayDuration")?.asLong ?: (30 * 60 * 1000L)

                // Milliseconds become whole minutes, and anything above 60 minutes is shown in
                // hours. For example, 7,200,000 ms gives 120 minutes, shown as "2小时". Exactly 60
                // minutes stays "60分钟".
                val timeValue = duration / 1000 / 60
                val timeUnit: String
                val timeStr = if (timeValue > 60) {
                    timeUnit = "小时"
                    BigDecimal(timeValue / 60).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    timeUnit = "分钟"
                    BigDecimal(timeValue.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                }
                binding.tvTip2.text = "2、且在此处停留超过$timeStr$timeUnit"
            }

        }.onStartLoad(this, false))
    }

    /**
     * Sends the full current state each time, not just the channel that changed.
     */
    fun submit() {
        val mDevItem = HomePageTabAction.devModel() ?: JsonObject() // 尝试获取用户的设备信息。
        val params = JsonObject().apply {
            addProperty("deviceId", mDevItem.get("id")?.asString ?: "") // 添加设备ID到请求参数中。
            addProperty("type", "T012") // 添加类型字段到请求参数中，这里固定为"T012"。
            addProperty("sms", isSms)
            addProperty("phone", isPhone)
            addProperty("app", isApp)
            // Sending back the list from the last load keeps the stored wifi entries from being
            // replaced by nothing, as long as request finished first.
            add("wifiInfos", wifiInfos)
        }
        SensitiveLocationAction.setSensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Notifies EventBus subscribers of the change before confirming to the user.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }
        }.onStartLoad(this, true))
    }

    fun intUpdate() {
        val binding = binding ?: return
        val mDevItem = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = mDevItem.get("sensitiveNoticePhone")?.asString ?: ""
        // The row is shown only when the device has no notice phone and SMS or phone is checked.
        // With a notice phone set it is hidden; with none set and both unchecked it is also
        // hidden.
        if (sensitiveNoticePhone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else if (sensitiveNoticePhone.isEmpty()) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
