/*
 * Shows and saves one device's T013 reminder settings, with SMS, phone-call and in-app switches.
 * On creation, `initView` wires the click handlers and registers the result launcher, and it loads
 * the saved settings through `request` only when the device model reports an unexpired platinum
 * membership. Each `onStart` calls `requestData`, which refreshes the SMS and phone balances and
 * the radius and stay-time tips. Every toggle updates a flag field and calls `submit`, which posts
 * all three flags and the cached `wifiInfos` together. `intUpdate` decides whether the
 * notice-phone entry is shown.
 */
package com.veltedex.dxl.shstar.page.remind

import android.annotation.SuppressLint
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
import com.veltedex.dxl.shstar.databinding.ActivityT013WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * T013 提醒
 */
class T013WarnActivity : BaseActivity<ActivityT013WarnBinding>(), View.OnClickListener {

    /**
     * These flags mirror the three checkboxes, and `submit` sends all three on every save, so a
     * flag left stale would overwrite the server value for that channel.
     */
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * This holds the `wifiInfos` array exactly as `request` last loaded it and is sent back
     * unchanged by `submit`; if `request` never ran, an empty array is posted.
     */
    var wifiInfos = JsonArray()

    /**
     * This stays null until `initView` assigns it in `onCreate`; the `?.launch` calls and
     * `showMemberLevelIdentifier` receive it after that.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int = R.layout.activity_t013_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * This runs on every return to the screen, so balances and tips are fetched again each time,
     * while the saved switch states are loaded only once from `initView`.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun onClick(v: View?) {
        binding?.let {
            when (v?.id) {
                R.id.llItem1 -> {
                    // When `showMemberLevelIdentifier` returns true, the click ends here and the
                    // checkbox, the flag and the server all stay unchanged; otherwise the box is
                    // flipped by hand and saved.
                    if (MyAlert.showMemberLevelIdentifier(this, it.cbSms1.isChecked, 1, registerForActivityResult)) {
                        return
                    }
                    it.cbSms1.isChecked = !it.cbSms1.isChecked
                    isSms = it.cbSms1.isChecked
                    submit()
                }
                R.id.llItem2 -> {
                    if (MyAlert.showMemberLevelIdentifier(this, it.cbPhone1.isChecked, 2, registerForActivityResult)) {
                        return
                    }
                    it.cbPhone1.isChecked = !it.cbPhone1.isChecked
                    isPhone = it.cbPhone1.isChecked
                    submit()
                }
                R.id.llItem3 -> {
                    // This check is given only the activity, unlike the SMS and phone rows, which
                    // also pass the current check state, a channel number and the launcher.
                    if (MyAlert.showMemberLevelIdentifier(this)) {
                        return
                    }
                    it.cbApp1.isChecked = !it.cbApp1.isChecked
                    isApp = it.cbApp1.isChecked
                    submit()
                }
                // Here the checkbox has already changed its own state, so the flag just copies it
                // instead of flipping it.
                R.id.cbApp1 -> {
                    if (MyAlert.showMemberLevelIdentifier(this)) {
                        return
                    }
                    isApp = it.cbApp1.isChecked
                    submit()
                }
                // The settings screen is opened through the launcher so that its result reaches
                // the callback registered in `initView`.
                R.id.llPhone -> {
                    val intent = Intent(this, ReminderSettingsActivity::class.java)
                    intent.putExtra("position", 2)
                    registerForActivityResult?.launch(intent)
                }
                R.id.tvItem1 -> {
                    val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    fun initView() {
        binding?.apply {
            header.navTitleTv.text = intent.getStringExtra("title")
            header.navBackBtn.setOnClickListener {
                finish()
            }
            header.more.visibility = View.GONE

            // `cbApp1` is not in this list.
            listOf(llItem1, llItem2, llItem3, tvItem1, llPhone).forEach { btn ->
                btn.setOnClickListener(this@T013WarnActivity)
            }

            val devModel = HomePageTabAction.devModel() ?: JsonObject()
            // If the device model or the field is missing, the membership counts as expired, so no
            // settings are loaded and the result callback ignores returns.
            val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
            if (!platinumMemberIsExpired) {
                request(true)
            }
            // The launcher must be registered while the activity is being created, which is why
            // this happens inside `initView` called from `onCreate`.
            registerForActivityResult =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // `platinumMemberIsExpired` is the value read once when the view was set
                        // up, not a fresh check.
                        if (!platinumMemberIsExpired) {
                            val data = result.data
                            // A null result intent reaches the `else` branch, but an intent
                            // without a `position` extra gives 0 and turns SMS on. Position 0
                            // saves SMS, position 1 saves phone, and any other value only
                            // refreshes the phone entry.
                            when (data?.getIntExtra("position", 0)) {
                                0 -> {
                                    cbSms1.isChecked = true
                                    isSms = true
                                    submit()
                                }

                                1 -> {
                                    cbPhone1.isChecked = true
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
    }

    /**
     * `isShow` is passed to `onStartLoad`, and the start and finish hooks below are overridden
     * empty.
     */
    fun request(isShow: Boolean) {
        binding?.apply {
            val devModel = HomePageTabAction.devModel() ?: JsonObject()
            val body = JsonObject()
            body.addProperty("deviceId", devModel.get("id")?.asString ?: "")
            body.addProperty("type", "T013")
            SensitiveLocationAction.querySensitiveLocation(body,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    }

                    override fun doOnFinishLoad() {
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // Settings arrive as a JSON string inside `data.T013` and are parsed into
                        // an object; when the string is absent, "{}" is parsed, so every switch
                        // reads false and `wifiInfos` becomes empty.
                        val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                        val t013JsonData = data.get("T013")?.asString
                        val t013Json = GsonUtils.fromJson(t013JsonData ?: "{}", JsonObject::class.java)

                        val wifiInfosData = t013Json.getAsJsonArray("wifiInfos")
                        // This cache is kept so that later calls to `submit` send the same
                        // `wifiInfos` back.
                        this@T013WarnActivity.wifiInfos = wifiInfosData ?: JsonArray()

                        val smsData = t013Json.get("sms")
                        this@T013WarnActivity.isSms = smsData?.asBoolean ?: false
                        cbSms1.isChecked = this@T013WarnActivity.isSms

                        val phoneData = t013Json.get("phone")
                        this@T013WarnActivity.isPhone = phoneData?.asBoolean ?: false
                        cbPhone1.isChecked = this@T013WarnActivity.isPhone

                        val appData = t013Json.get("app")
                        this@T013WarnActivity.isApp = appData?.asBoolean ?: false
                        cbApp1.isChecked = this@T013WarnActivity.isApp

                        // This runs after the checkboxes are set, because `intUpdate` reads their
                        // checked state.
                        this@T013WarnActivity.intUpdate()
                    }
                }.onStartLoad(this@T013WarnActivity, isShow))
        }
    }

    /**
     * This fetches device data to show the SMS and phone balances and to fill both tip lines. The
     * default radius is 400, and the default stay time is 1800000 ms, which is 30 minutes.
     */
    @SuppressLint("SetTextI18n")
    private fun requestData() {
        binding?.apply {
            val devModel = HomePageTabAction.devModel()
            val body = JsonObject()
            body.addProperty("deviceId", devModel.get("id")?.asString ?: "")

            DevModelRepository.requestDevice(body,
                object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                    override fun doOnError(msg: String) {
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val data = responseData.getmObject() ?: JsonObject()
                        tvSms.text = data.get("smsBalance")?.asString ?: "0"
                        tvPhone.text = data.get("phoneBalance")?.asString ?: "0"

                        val sensitiveStayRadius = data.get("sensitiveStayRadius")?.asFloat ?: 400F
                        tvTip1.text = "1、附近有溜冰场滑雪场在停留点附近${sensitiveStayRadius.toInt()}米范围内；"
                        //时间处理
                        val sensitiveStayDuration = data.get("sensitiveStayDuration")?.asLong ?: 1800000L
                        // Milliseconds become whole minutes. For example, 7200000 ms gives 120
                        // minutes, which is above 60, so the tip reads 2 hours; 1800000 ms gives
                        // 30, which shows as minutes.
                        var time = sensitiveStayDuration / 1000 / 60
                        val day = 60
                        val timeStr1: String
                        val timeStr2: String
                        if (time > day) {
                            val i = time / day
                            timeStr1 = BigDecimal(i).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                            timeStr2 = "小时"
                        } else {
                            timeStr1 = BigDecimal(time.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                            timeStr2 = "分钟"
                        }

                        tvTip2.text = "2、且在此处停留超过$timeStr1${timeStr2}"
                    }
                }.onStartLoad(this@T013WarnActivity, false))
        }
    }

    /**
     * The request always sends all three flags with the cached `wifiInfos`, so it must run only
     * after the flags hold the intended state.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val body = JsonObject()
        body.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        body.addProperty("type", "T013")
        body.addProperty("sms", isSms)
        body.addProperty("phone", isPhone)
        body.addProperty("app", isApp)
        body.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(body,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // On success, `SchoolFragmentEvent` is posted so that EventBus subscribers can
                    // react to the saved settings.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this@T013WarnActivity, true))
    }

    /**
     * 根据通知号码和勾选状态刷新电话设置入口的显示
     */
    fun intUpdate() {
        binding?.apply {
            val devModel = HomePageTabAction.devModel() ?: JsonObject()
            val sensitiveNoticePhone = devModel.get("sensitiveNoticePhone")?.asString ?: ""
            // The entry is visible only when no notice phone is stored and SMS or phone is
            // checked. With no number and nothing checked, or with a number already stored, it is
            // hidden.
            when {
                ((sensitiveNoticePhone.isEmpty()) && !(cbSms1.isChecked || cbPhone1.isChecked)) -> {
                    llPhone.visibility = View.GONE
                }

                sensitiveNoticePhone.isEmpty() -> {
                    llPhone.visibility = View.VISIBLE
                }

                else -> {
                    llPhone.visibility = View.GONE
                }
            }
        }
    }
}
