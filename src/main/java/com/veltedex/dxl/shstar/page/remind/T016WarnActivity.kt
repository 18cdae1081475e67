/*
 * Screen for the "T016" stay-reminder alert channels (SMS, phone call, app user) of the current
 * device. initView wires the clicks, registers the result launcher and, when the device model
 * reports an unexpired platinum membership, loads the saved flags through request. onStart calls
 * requestData on every start to refresh balances and the stay-condition tips. Every toggle copies
 * a checkbox into isSms/isPhone/isApp, and submit then sends all three flags together with the
 * cached wifiInfos. intUpdate decides whether the emergency-contact row is shown.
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
import com.veltedex.dxl.shstar.databinding.ActivityT016WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T016WarnActivity : BaseActivity<ActivityT016WarnBinding>(), View.OnClickListener {
    /**
     * Assigned in initView and null before then; it is launched by the llPhone row and handed to
     * MyAlert for the SMS and phone rows.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * Filled from the query result and sent back unchanged by submit, so the stored list is kept;
     * it stays empty until request gets a result.
     */
    var wifiInfos: JsonArray = JsonArray()
    /**
     * These three flags mirror the checkboxes and are the only source of the channel values that
     * submit sends.
     */
    var isSms = false
    var isPhone = false
    var isApp = false


    override fun getContentLayoutId(): Int {
        return R.layout.activity_t016_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so balances and tips refresh after returning from the settings
        // screens.
        requestData()
    }

    override fun onClick(v: View?) {
        val b = binding ?: return

        when (v?.id) {
            R.id.llItem1 -> {    //短信提醒
                // A true return from the gate stops the toggle. The current checked state, the
                // channel number 1 or 2 and the launcher are passed in.
                if (MyAlert.showMemberLevelIdentifier(this, b.cbSms1.isChecked, 1, registerForActivityResult)) return

                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked

                submit()
            }
            R.id.llItem2 -> { //电话提醒
                if (MyAlert.showMemberLevelIdentifier(this, b.cbPhone1.isChecked, 2, registerForActivityResult)) return

                b.cbPhone1.isChecked = !b.cbPhone1.isChecked
                isPhone = b.cbPhone1.isChecked

                submit()
            }
            R.id.llItem3 -> { //给App用户发送
                if (MyAlert.showMemberLevelIdentifier(this)) return

                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked

                submit()
            }
            // The CheckBox has already toggled itself when its click listener runs, so this branch
            // reads the new state instead of flipping it.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return

                isApp = b.cbApp1.isChecked

                submit()
            }
            R.id.tvItem1 -> { //触发防丢的保护条件
                // 设置驻留点提醒条件
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
            // Position 2 is passed on; in the result handler any position other than 0 or 1 only
            // re-runs intUpdate.
            R.id.llPhone -> { //未设置紧急联系人
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val b = binding ?: return

        // 标题
        b.header.navTitleTv.text = intent.getStringExtra("title")
        // 返回
        b.header.navBackBtn.setOnClickListener {
            finish()
        }
        // 更多
        b.header.more.visibility = View.GONE

        // cbApp1 is not in this list; only the rows and the text item get this listener here.
        listOf(
            *arrayOf(
                b.llItem1,
                b.llItem2,
                b.llItem3,
                b.tvItem1,
                b.llPhone
            )
        ).forEach {
            it.setOnClickListener(this)
        }

        val dev = HomePageTabAction.devModel() ?: JsonObject()

        // A missing flag counts as expired, which skips both the initial query and all result
        // handling.
        val isExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true

        if (!isExpired)
            request(true)

        // Registering here, during onCreate, meets the rule that launchers must be registered
        // before the activity is started. The call resolves to the framework method, not to the
        // property of the same name.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && !isExpired) {
                // getIntExtra falls back to 0, so a result without "position" re-checks SMS, while
                // null data falls to the else branch.
                when (it.data?.getIntExtra("position", 0)) {
                    0 -> {
                        b.cbSms1.isChecked = true
                        isSms = b.cbSms1.isChecked
                        submit()
                    }
                    1 -> {
                        b.cbPhone1.isChecked = true
                        isPhone = b.cbPhone1.isChecked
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
     * isShow is only forwarded to onStartLoad; the start and finish hooks are left empty here.
     */
    fun request(isShow: Boolean) {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val paramJson = JsonObject()
        paramJson.addProperty("deviceId", dev["id"]?.asString.orEmpty())
        paramJson.addProperty("type", "T016")

        SensitiveLocationAction
            .querySensitiveLocation(paramJson, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

                override fun doOnFinishLoad() {}

                override fun doOnResult(it: ResponseData<JsonObject>) {
                    // data.T016 holds a JSON string that is parsed a second time. If it is
                    // missing, "{}" gives all three flags false and an empty wifi list.
                    val res = it.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    val map = GsonUtils.fromJson(res["T016"]?.asString ?: "{}", JsonObject::class.java)

                    wifiInfos = map.getAsJsonArray("wifiInfos") ?: JsonArray()
                    b.cbSms1.isChecked = map["sms"]?.asBoolean ?: false
                    isSms = b.cbSms1.isChecked
                    b.cbPhone1.isChecked = map["phone"]?.asBoolean ?: false
                    isPhone = b.cbPhone1.isChecked
                    b.cbApp1.isChecked = map["app"]?.asBoolean ?: false
                    isApp = b.cbApp1.isChecked

                    // Called after the boxes are set, so the row's visibility follows the loaded
                    // state.
                    intUpdate()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel()
        val paramJson = JsonObject()
        paramJson.addProperty("deviceId", dev["id"]?.asString.orEmpty())

        DevModelRepository.requestDevice(paramJson, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {}

            override fun doOnResult(it: ResponseData<JsonObject>) {
                val res = it.getmObject() ?: JsonObject()
                b.tvSms.text = res["smsBalance"]?.asString ?: "0"
                b.tvPhone.text = res["phoneBalance"]?.asString ?: "0"

                // Defaults to 400 when absent; toInt truncates, so 400.7 is shown as 400.
                val sensitiveStayRadius = res["sensitiveStayRadius"]?.asFloat ?: 400f
                b.tvTip1.text = "1、附近有网球场羽毛球场在停留点附近" + sensitiveStayRadius.toInt() + "米范围内；"

                // The default is 30 minutes in milliseconds (1,800,000).
                val sensitiveStayDuration = res["sensitiveStayDuration"]?.asLong ?: 30*60*1000L

                // 毫秒转分钟
                var duration = sensitiveStayDuration / 1000 / 60
                var timeStr1 = ""
                var timeStr2 = "分钟"

                if (duration > 60) { //大于1小时
                    duration /= 60
                    timeStr1 = BigDecimal(duration).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    timeStr2 = "小时"
                } else {
                    timeStr1 = BigDecimal(duration.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                }

                b.tvTip2.text = "2、且在此处停留超过${timeStr1}${timeStr2}"
            }
        }.onStartLoad(this, false))
    }

    /**
     * Every call sends the full state of all three channels, not only the one that changed. On
     * success it posts SchoolFragmentEvent and shows a toast.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val paramJson = JsonObject()
        paramJson.addProperty("deviceId", dev["id"]?.asString.orEmpty())
        paramJson.addProperty("type", "T016")
        paramJson.addProperty("sms", isSms)
        paramJson.addProperty("phone", isPhone)
        paramJson.addProperty("app", isApp)
        paramJson.add("wifiInfos", wifiInfos)

        SensitiveLocationAction
            .setSensitiveLocation(paramJson, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

                override fun doOnFinishLoad() {}

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(it: ResponseData<JsonObject>) {
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, true))
    }

    /**
     * Net effect: llPhone is visible only when no sensitiveNoticePhone is set and SMS or phone is
     * checked. For example, an empty phone with SMS on shows it, while an empty phone with both
     * off hides it.
     */
    fun intUpdate() {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val phone = dev["sensitiveNoticePhone"]?.asString.orEmpty()

        if (phone.isEmpty() && !b.cbSms1.isChecked && !b.cbPhone1.isChecked) {  //不需要添加下面内容
            b.llPhone.visibility = View.GONE
        } else {
            b.llPhone.visibility = if (phone.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
