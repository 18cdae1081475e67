/*
 * Screen for the current device's "T009" alert settings, with SMS, phone-call and in-app toggles.
 * On create it wires the clicks and registers a result launcher, and it loads the saved T009
 * settings only when the device's platinum membership is not expired. Every onStart reloads the
 * SMS and phone balances and the stay radius and duration shown in the two tips. Each toggle
 * change copies the checkbox into isSms, isPhone or isApp and calls submit, which sends all three
 * flags plus the wifiInfos kept from the last load.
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
import com.veltedex.dxl.shstar.databinding.ActivityT009WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T009WarnActivity : BaseActivity<ActivityT009WarnBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t009_warn
    }

    /**
     * These flags mirror the checkboxes and are what submit sends. Each path that changes a
     * checkbox sets its flag before calling submit, so a save never sends a stale value.
     */
    var isSms = false
    var isPhone = false
    var isApp = false

    /**
     * Filled by request from the stored T009 settings and sent back as is by submit, so saving a
     * toggle keeps the stored entries. It is empty until request has returned.
     */
    var wifiInfos = JsonArray()

    /**
     * Set in initView during onCreate, because the Activity Result API needs registration before
     * the activity is started. It is null before that, which the ?.launch in onClick tolerates.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the balances and tips refresh after returning from another
        // screen.
        requestData()
    }

    override fun onClick(v: View?) {
        val b: ActivityT009WarnBinding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When this returns true the click is dropped. The checkbox and flag stay
                // unchanged and nothing is submitted.
                if (MyAlert.showMemberLevelIdentifier(
                        this@T009WarnActivity,
                        b.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) return
                // A row click flips the checkbox itself, then copies the new state into the flag,
                // then saves.
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this@T009WarnActivity,
                        b.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) return
                b.cbPhone1.isChecked = !b.cbPhone1.isChecked
                isPhone = b.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this@T009WarnActivity)) return
                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked
                submit()
            }

            // Unlike the row, this branch reads the checkbox state as it is and does not flip it.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this@T009WarnActivity)) return
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
            //修改提醒手机号
            R.id.llPhone -> {
                // The result comes back to the launcher callback in initView. Position 2 is
                // neither 0 nor 1, so it only reaches intUpdate there.
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }

        }
    }

    fun initView() {
        val b: ActivityT009WarnBinding = binding ?: return
        b.header.navTitleTv.setText(intent.getStringExtra("title"))
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE

        // Every listed view shares this activity as its click handler, and onClick tells them
        // apart by id.
        listOf<View?>(b.llItem1, b.llItem2, b.llItem3, b.tvItem1,b.llPhone).forEach { it?.setOnClickListener(this) }

        val dev = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired. Then nothing is loaded, and the launcher callback
        // below ignores every result.
        val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired){
            request(true)
        }

        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && !platinumMemberIsExpired) {
                    when (val position  = result.data?.getIntExtra("position", 0)) {
                        0 -> {
                            b.cbSms1.isChecked = true
                            isSms = true
                            submit()
                        }

                        1 -> {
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

    /**
     * isShow is passed to onStartLoad. The start and finish hooks are left empty here.
     */
    fun request(isShow: Boolean) {
        val b: ActivityT009WarnBinding = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("deviceId", dev.get("id")?.asString ?: "")
        requestParams.addProperty("type", "T009")

        SensitiveLocationAction.querySensitiveLocation(
            requestParams,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

                override fun doOnFinishLoad() {}

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val data = responseData.mObject?.get("data")?.asJsonObject ?: JsonObject()
                    // The T009 settings arrive as a JSON string inside data and are parsed a
                    // second time. If the key is missing, "{}" is parsed, so all three flags
                    // become false and wifiInfos becomes empty.
                    val t009Info = GsonUtils.fromJson(
                        data.get("T009")?.asString ?: "{}",
                        JsonObject::class.java
                    )
                    wifiInfos = t009Info.getAsJsonArray("wifiInfos") ?: JsonArray()

                    isSms = t009Info.get("sms")?.asBoolean ?: false
                    b.cbSms1.isChecked = isSms

                    isPhone = t009Info.get("phone")?.asBoolean ?: false
                    b.cbPhone1.isChecked = isPhone

                    isApp = t009Info.get("app")?.asBoolean ?: false
                    b.cbApp1.isChecked = isApp
                    // Called after the checkboxes are set, because intUpdate reads their states.
                    intUpdate()
                }
            }.onStartLoad(this, isShow)
        )
    }

    private fun requestData() {
        val b: ActivityT009WarnBinding = binding ?: return
        val dev = HomePageTabAction.devModel()
        val param = JsonObject()
        param.addProperty("deviceId", dev.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(
            param,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val data = responseData.mObject ?: JsonObject()
                    b.tvSms.text = data.get("smsBalance")?.asString ?: "0"
                    b.tvPhone.text = data.get("phoneBalance")?.asString ?: "0"
                    // The radius defaults to 400 metres when it is absent. toInt truncates, so
                    // 400.7 shows as 400.
                    val sensitiveStayRadius = data.get("sensitiveStayRadius")?.asFloat ?: 400f
                    b.tvTip1.text = "1、附近有体育赛事或文艺演出在停留点附近"
                        .plus(sensitiveStayRadius.toInt())
                        .plus("米范围内；")
                    // The duration is in milliseconds and defaults to 30 minutes (1,800,000 ms).
                    val sensitiveStayDuration = data.get("sensitiveStayDuration")?.asLong ?: (30 * 60 * 1000L)
                    val sensitiveStayDurationSec = sensitiveStayDuration / 1000
                    var time: String
                    // Example: 1,800,000 ms becomes 1800 s, then 30 min, which is not over 60, so
                    // the tip shows "30分钟". 7,200,000 ms gives 120 min, which shows as "2小时".
                    val timeP = sensitiveStayDurationSec / 60
                    var timeStr = "分钟"
                    if (timeP > 60) {
                        // timeP / 60 is integer division on Long before BigDecimal sees it, so 150
                        // min gives 2 and the rounding has no fraction to act on. Exactly 60 min
                        // stays in minutes.
                        time = BigDecimal(timeP / 60).setScale(0, BigDecimal.ROUND_HALF_UP)
                            .toString()
                        timeStr = "小时"
                    } else {
                        time = BigDecimal(timeP.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP)
                            .toString()
                    }
                    b.tvTip2.text = "2、且在此处停留超过".plus(time).plus(timeStr)
                }
            }.onStartLoad(this, false)
        )
    }

    /**
     * Every save sends the full state: all three flags, type T009 and the current wifiInfos.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val requestParams = JsonObject()
        requestParams.addProperty("deviceId", dev.get("id")?.asString ?: "")
        requestParams.addProperty("type", "T009")
        requestParams.addProperty("sms", isSms)
        requestParams.addProperty("phone", isPhone)
        requestParams.addProperty("app", isApp)
        requestParams.add("wifiInfos",wifiInfos)

        SensitiveLocationAction.setSensitiveLocation(
            requestParams,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

                override fun doOnFinishLoad() {}

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // On success, SchoolFragmentEvent is posted on the default EventBus for any
                    // subscriber to refresh.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, true)
        )
    }

    /**
     * Shows the row for setting the notice phone only when the device has no sensitiveNoticePhone
     * and SMS or phone is checked. For example, an empty number with SMS checked shows the row. A
     * stored number hides it whatever the checkboxes are.
     */
    fun intUpdate(){
        val b: ActivityT009WarnBinding = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = dev.get("sensitiveNoticePhone")?.asString ?: ""

        if (sensitiveNoticePhone.isEmpty() && (!b.cbSms1.isChecked && !b.cbPhone1.isChecked)){
            b.llPhone.visibility = View.GONE
        }else{
            if (sensitiveNoticePhone.isEmpty()){
                b.llPhone.visibility = View.VISIBLE
            }else{
                b.llPhone.visibility = View.GONE
            }
        }
    }
}
