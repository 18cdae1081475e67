/*
 * Screen where the user turns SMS, phone-call and app-push alerts on or off for the current
 * device's "T001" sensitive-location stay reminder. While the platinum flag is not expired,
 * initView loads the saved flags and wifiInfos through querySensitiveLocation. Each onStart loads
 * the SMS and phone balances and the stay radius and duration through requestDevice. Each toggle
 * copies a checkbox into isSms, isPhone or isApp, and submit sends all three with the cached
 * wifiInfos through setSensitiveLocation. Results from ReminderSettingsActivity come back through
 * the launcher: position 0 turns SMS on, position 1 turns phone on, and anything else re-runs
 * intUpdate.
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
import com.veltedex.dxl.shstar.databinding.ActivityT064WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class F064WarnActivity : BaseActivity<ActivityT064WarnBinding>(), View.OnClickListener {
    //短信
    var isSms = false

    //电话
    var isPhone = false

    //app推送
    var isApp = false

    /**
     * Created in initView and null before that; onClick both passes it to MyAlert and uses it to
     * open ReminderSettingsActivity.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the array from the last query and is resent unchanged by submit; it stays an empty
     * array until a query result arrives.
     */
    var wifiInfos = JsonArray()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t064_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the balances and tip texts refresh each time the user comes
        // back to this screen.
        requestData()
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When this returns true, the toggle and save are skipped; the current checkbox
                // state and the channel number 1 (2 for phone below) are passed in.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        b.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                // The row click does not flip the checkbox itself, so it is flipped here and
                // mirrored into the field that submit reads.
                b.cbSms1.setChecked(!b.cbSms1.isChecked)
                isSms = b.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        b.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                b.cbPhone1.setChecked(!b.cbPhone1.isChecked)
                isPhone = b.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                b.cbApp1.setChecked(!b.cbApp1.isChecked)
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                startActivity(
                    Intent(
                        this,
                        ConditionSettingsForTriggeringStayRemindersActivity::class.java
                    )
                )
            }

            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                // Position 2 tells the settings screen which entry was opened; its result comes
                // back through the launcher callback.
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.setText(intent.getStringExtra("title"))
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE

        val btnList = listOf(b.llItem1, b.llItem2, b.llItem3, b.tvItem1, b.llPhone)
        for (btn in btnList) {
            btn.setOnClickListener(this)
        }
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired, so the stored settings are only queried for a device
        // whose flag is explicitly false.
        val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {

            request(true)
        }

        // Registration happens in initView, which onCreate calls, because the Activity Result API
        // requires launchers to be registered before the activity is started.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Uses the flag captured when initView ran, so results are ignored for an
                    // expired member even after they return OK.
                    if (platinumMemberIsExpired) {
                        return@registerForActivityResult
                    }
                    // Null data gives a null position, which falls through to intUpdate. Data
                    // without the extra defaults to 0, which turns SMS on.
                    val position =
                        result.data?.getIntExtra("position", 0)
                    if (position == 0) {
                        b.cbSms1.setChecked(true)
                        isSms = true
                        submit()
                    } else if (position == 1) {
                        b.cbPhone1.setChecked(true)
                        isPhone = true
                        submit()
                    } else {
                        intUpdate()
                    }
                }
            }
    }

    /**
     * isShow is forwarded to onStartLoad; the start and finish hooks are overridden empty, so
     * nothing is shown or hidden here.
     */
    fun request(isShow: Boolean) {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", dev["id"]?.asString ?: "")
        json.addProperty("type", "T001")
        SensitiveLocationAction.querySensitiveLocation(
            json,
            object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnResult(data: ResponseData<JsonObject>) {
                    val resp = data.getmObject()
                    val dataObj = resp?.get("data")?.asJsonObject ?: JsonObject()
                    // The T001 entry arrives as a JSON string inside data and is parsed again; a
                    // missing entry parses "{}", leaving all three flags false and wifiInfos
                    // empty.
                    val jsonObj =
                        GsonUtils.fromJson(
                            dataObj["T001"]?.asString ?: "{}",
                            JsonObject::class.java
                        )
                    wifiInfos = jsonObj["wifiInfos"]?.asJsonArray ?: JsonArray()
                    isSms = jsonObj["sms"]?.asBoolean ?: false
                    b.cbSms1.setChecked(isSms)
                    isPhone = jsonObj["phone"]?.asBoolean ?: false
                    b.cbPhone1.setChecked(isPhone)
                    isApp = jsonObj["app"]?.asBoolean ?: false
                    b.cbApp1.setChecked(isApp)
                    // Called after the checkboxes are set, because intUpdate decides the llPhone
                    // visibility from their checked state.
                    intUpdate()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", dev["id"]?.asString ?: "")
        DevModelRepository.requestDevice(json, object :
            HttpResponseListenerImpl<JsonObject>(
                lifecycle
            ) {
            override fun doOnResult(data: ResponseData<JsonObject>) {
                val jsonObj = data.getmObject() ?: JsonObject()
                b.tvSms.setText(jsonObj["smsBalance"]?.asString ?: "0")
                b.tvPhone.setText(jsonObj["phoneBalance"]?.asString ?: "0")
                // Defaults are 400 metres and 1800000 ms when the device omits these fields.
                val sensitiveStayRadius = jsonObj["sensitiveStayRadius"]?.asFloat ?: 400f
                b.tvTip1.setText("1、附近有水域河边玩耍在停留点附近" + sensitiveStayRadius.toInt() + "米范围内；")
                val sensitiveStayDuration = jsonObj["sensitiveStayDuration"]?.asLong ?: 1800000L

                var t1 = "分钟"
                // Long division truncates: 1800000 / 1000 / 60 = 30, shown as "30分钟".
                val newTime = sensitiveStayDuration / 1000 / 60
                // Rounding mode 4 is half-up; the value is already whole, so this only formats it
                // without a fractional part.
                var time = newTime.let { BigDecimal(it.toDouble()).setScale(0, 4).toString() }
                // Over 60 minutes is shown in hours
                if (newTime > 60) {
                    t1 = "小时"
                    // Hours also use Long division: 120 minutes gives "2小时", while 90 minutes
                    // gives 90 / 60 = 1, "1小时", dropping the remainder. Exactly 60 minutes stays
                    // in minutes.
                    time =
                        (newTime / 60).let { BigDecimal(it).setScale(0, 4)
                            .toString() }
                }
                b.tvTip2.setText("2、且在此处停留超过$time$t1")
            }

            override fun doOnError(msg: String) {
            }
        }.onStartLoad(this, false))
    }

    /**
     * Always sends the complete state (all three flags plus wifiInfos), not just the channel that
     * changed. Success posts SchoolFragmentEvent so other listeners can refresh.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", dev["id"]?.asString ?: "")
        json.addProperty("type", "T001")
        json.addProperty("sms", isSms)
        json.addProperty("phone", isPhone)
        json.addProperty("app", isApp)
        json.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(
            json,
            object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnResult(rsp: ResponseData<JsonObject>) {
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, true))
    }

    fun intUpdate() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = dev["sensitiveNoticePhone"]?.asString ?: ""
        // llPhone is visible only when the device has no sensitiveNoticePhone and SMS or phone is
        // checked. With a number set, or with nothing checked, it stays hidden.
        if (sensitiveNoticePhone.isEmpty() && !b.cbSms1.isChecked && !b.cbPhone1.isChecked) {
            b.llPhone.visibility = View.GONE
        } else if (sensitiveNoticePhone.isEmpty()) {
            b.llPhone.visibility = View.VISIBLE
        } else {
            b.llPhone.visibility = View.GONE
        }
    }
}
