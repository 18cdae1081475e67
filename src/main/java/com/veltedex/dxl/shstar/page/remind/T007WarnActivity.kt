/*
 * Lets the user switch three alert channels (SMS, phone call and app) for "T007"
 * sensitive-location reminders, and saves each change to the server. In onCreate, initView wires
 * the rows, loads the saved settings through request when platinumMemberIsExpired is false, and
 * registers the result launcher. On every onStart, requestData refreshes the balances and the
 * stay-rule tips. Each toggle updates isSms, isPhone or isApp and calls submit, which sends all
 * three flags plus the wifiInfos from the last load. intUpdate decides whether llPhone is shown,
 * based on the checkbox states.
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
import com.veltedex.dxl.shstar.databinding.ActivityT007WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class T007WarnActivity : BaseActivity<ActivityT007WarnBinding>(), View.OnClickListener {
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    /**
     * Filled only by request and sent back unchanged by submit, so if settings were never loaded,
     * submit sends an empty array.
     */
    var wifiInfos: JsonArray = JsonArray()
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t007_warn
    }

    /**
     * initView must run here so the activity-result launcher is registered before the activity is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every return to this screen, so balances and tips are refreshed after visiting the
     * settings screens.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = getBinding() ?: return
        when (v?.id) {
            binding.llItem1.id -> {
                // When the gate check returns true, the click stops here and the checkbox, the
                // flag and the server state stay unchanged. It gets the current SMS state, the
                // code 1 and the launcher.
                if (MyAlert.showMemberLevelIdentifier(
                        this@T007WarnActivity, binding.cbSms1.isChecked,
                        1,registerForActivityResult
                    )
                ) {
                    return
                }
                // The checkbox is flipped first and the flag copied from it, so submit sends
                // exactly what the user sees.
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }

            binding.llItem2.id -> {
                // Same gate as the SMS row, but with the phone state and the code 2.
                if (MyAlert.showMemberLevelIdentifier(
                        this@T007WarnActivity, binding.cbPhone1.isChecked,
                        2,registerForActivityResult
                    )
                ) {
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }

            binding.llItem3.id -> {
                // The app channel uses the single-argument gate, without a checked state or a
                // launcher.
                if (MyAlert.showMemberLevelIdentifier(this@T007WarnActivity)) {
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp = binding.cbApp1.isChecked
                submit()
            }

            binding.cbApp1.id -> {
                if (MyAlert.showMemberLevelIdentifier(this@T007WarnActivity)) {
                    return
                }
                // The checkbox has already toggled itself on click, so its state is read rather
                // than inverted.
                isApp = binding.cbApp1.isChecked
                submit()
            }

            binding.tvItem1.id -> {
                startActivity(
                    Intent(
                        this@T007WarnActivity,
                        ConditionSettingsForTriggeringStayRemindersActivity::class.java
                    )
                )
            }

            binding.llPhone.id -> {
                val intent = Intent(
                    this@T007WarnActivity,
                    ReminderSettingsActivity::class.java
                )
                // In the result callback, position 0 and 1 turn a channel on and anything else
                // only re-runs intUpdate, so launching with 2 refreshes llPhone when the user
                // comes back.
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
        arrayListOf(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone
        ).forEach {
            it.setOnClickListener(this)
        }
        // Defaults to true when devModel or the key is missing. In that case the saved settings
        // are never loaded and launcher results are ignored.
        var platinumMemberIsExpired =
            HomePageTabAction.devModel()?.get("platinumMemberIsExpired")?.asBoolean ?: true

        if (!platinumMemberIsExpired) {
            request(true)
        }

        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (platinumMemberIsExpired) {
                        return@registerForActivityResult
                    }
                    // If the returned Intent has data but no "position" extra, getIntExtra gives 0
                    // and SMS gets switched on. If the data is null, the when sees null and falls
                    // to else.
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

    /**
     * isShow is passed to onStartLoad; initView calls this with true.
     */
    fun request(isShow: Boolean) {
        val binding: ActivityT007WarnBinding = getBinding() ?: return
        val devModelJson: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
          val param = JsonObject().also {

            // A device without an id is sent as an empty string rather than skipped.
            it.addProperty("deviceId", devModelJson.get("id")?.asString ?: "")
            it.addProperty("type", "T007")
        }
          SensitiveLocationAction.querySensitiveLocation(
            param,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // The T007 settings arrive as a JSON string inside data and are parsed a
                    // second time. A missing entry becomes "{}", giving all flags false and an
                    // empty wifiInfos.
                    val json = responseData.getmObject()
                        ?.get("data")?.asJsonObject ?: JsonObject()
                    val jsonObj = GsonUtils.fromJson(
                        json.get("T007")?.asString ?: "{}",
                        JsonObject::class.java
                    )

                    wifiInfos = jsonObj.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jsonObj.get("sms")?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = jsonObj.get("phone")?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = jsonObj.get("app")?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp

                    // Called after the checkboxes are set, because intUpdate reads their checked
                    // state.
                    intUpdate()

                }

            }
                .onStartLoad(this@T007WarnActivity, isShow)
          )

    }

    private fun requestData() {
        var binding = getBinding() ?: return
        val devModel = HomePageTabAction.devModel()
        val req = JsonObject()
        req.addProperty("deviceId", devModel?.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(req, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {

            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                var json = responseData.getmObject() ?: JsonObject()
                binding.tvSms.text = json.get("smsBalance")?.asString ?: "0"
                binding.tvPhone.text = json.get("phoneBalance")?.asString ?: "0"
                // The radius falls back to 400 and is truncated with toInt, so 400.7 displays as
                // 400.
                var sensitiveStayRadius = json.get("sensitiveStayRadius")?.asFloat ?: 400f
                binding.tvTip1.text = "1、附近有事故灾害卫生事件在停留点附近${sensitiveStayRadius.toInt()}米范围内；"
                var args1 = json.get("sensitiveStayDuration")?.asLong ?: 1800000L
                // The duration is in milliseconds: the default 1800000 gives 30 minutes, which
                // shows in minutes.
                var sensitiveStayDuration = args1 / 1000 / 60
                // Only durations above 60 minutes switch to hours, so exactly 60 shows as "60分钟".
                var format = if (sensitiveStayDuration > 60)  "小时" else"分钟"
                val timeStr = if (sensitiveStayDuration > 60) {
                    // This is Long division, so it truncates before rounding: 120 minutes gives 2,
                    // while 90 minutes gives 1. The HALF_UP scale then works on a whole number.
                    sensitiveStayDuration /= 60
                    BigDecimal(sensitiveStayDuration).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    BigDecimal(sensitiveStayDuration.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                }
                binding.tvTip2.text = "2、且在此处停留超过$timeStr$format"
            }

        }.onStartLoad(this@T007WarnActivity, false))
    }

    /**
     * Sends the full channel state each time, not just the field that changed. If it fails, a
     * toast shows the message and the local flags and checkbox keep their new value.
     */
    fun submit() {

        val devModelJson: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
        val requestData = JsonObject().also {
            it.addProperty("deviceId", devModelJson.get("id")?.asString ?: "")
            it.addProperty("type", "T007")
            it.addProperty("sms", isSms)
            it.addProperty("phone", isPhone)
            it.addProperty("app", isApp)
            it.add("wifiInfos", wifiInfos)
        }
        SensitiveLocationAction.setSensitiveLocation(
            requestData,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {

                    // On success, the event is posted to EventBus for subscribers, followed by a
                    // confirmation toast.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")

                }
            }.onStartLoad(this@T007WarnActivity, true)
        )
    }

    /**
     * llPhone is visible only when devModel has no sensitiveNoticePhone and SMS or phone is
     * checked. With a stored number, or with both unchecked, it is hidden.
     */
    fun intUpdate(){

        val binding: ActivityT007WarnBinding = getBinding() ?: return

        val devModelJson: JsonObject = HomePageTabAction.devModel() ?: JsonObject()
        // The number is read from the cached devModel, not from the server response, so it stays
        // the same until devModel changes.
        val sensitiveNoticePhone = devModelJson.get("sensitiveNoticePhone")?.asString ?: ""

        if (sensitiveNoticePhone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE

        } else {
            if (sensitiveNoticePhone.isEmpty()) {
                binding.llPhone.visibility = View.VISIBLE
            } else {
                binding.llPhone.visibility = View.GONE
            }
        }
    }


}
