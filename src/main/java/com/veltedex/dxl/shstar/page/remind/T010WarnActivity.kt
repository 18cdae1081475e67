/*
 * Lets the user turn the T010 stay-reminder channels (SMS, phone call, in-app) on or off for the
 * current device and shows the SMS and call balances and the trigger conditions. onCreate runs
 * initView, which wires the clicks, registers the result launcher and loads the saved settings
 * through request unless the platinum membership is expired. onStart runs requestData each time
 * the screen becomes visible. Every toggle updates the isSms/isPhone/isApp flags and calls submit,
 * which sends all three flags together with the last loaded wifiInfos. intUpdate runs after a load
 * or a result and decides whether the bind-phone row llPhone is shown.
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
import com.veltedex.dxl.shstar.databinding.ActivityT010WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class T010WarnActivity : BaseActivity<ActivityT010WarnBinding>(), View.OnClickListener {
    /**
     * These flags mirror the three checkboxes and are what submit sends; they start false until
     * request loads the saved values.
     */
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * Kept from the last query and sent back unchanged by submit, so saving a toggle resends the
     * stored Wi-Fi list rather than overwriting it; it stays empty if no query has finished.
     */
    var wifiInfos = JsonArray()

    /**
     * Null until initView registers it; the safe calls below quietly do nothing while it is null.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int = R.layout.activity_t010_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView() //初始化界面
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the balances and tips refresh when the user comes back from
        // ReminderSettingsActivity.
        requestData()

    }

    override fun onClick(v: View?) {
        var binding = binding ?: return
        val vId = v?.id
        when (vId) {
            R.id.llItem1 -> {
                // If showMemberLevelIdentifier returns true, the click stops here and nothing is
                // toggled or saved; it gets the current checked state, the code 1 and the
                // launcher.
                if (MyAlert.showMemberLevelIdentifier(this@T010WarnActivity, binding.cbSms1.isChecked, 1,  registerForActivityResult)) {
                    return
                }
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit() //提交保存
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(this@T010WarnActivity, binding.cbPhone1.isChecked, 2,  registerForActivityResult)) {
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit() //提交保存
            }
            R.id.llItem3 -> {
                // The in-app item uses the one-argument form, without a checked state or launcher.
                if (MyAlert.showMemberLevelIdentifier(this@T010WarnActivity)) {
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                isApp = binding.cbApp1.isChecked
                submit() //提交保存
            }
            //----------   点击按钮     begin   ----------------
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this@T010WarnActivity)) {
                    return
                }
                // A checkbox has already changed its own state when its click reaches here, so the
                // state is read rather than flipped.
                isApp = binding.cbApp1.isChecked
                submit() //提交保存
            }
            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                // 传递额外数据
                intent.putExtra("position", 2)
                // The result comes back to the callback registered in initView, where position
                // decides which channel is enabled.
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE

        val btnList = listOf<View>(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone
        )
        for (btn in btnList) {
            btn.setOnClickListener(this)
        }
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired, so the saved settings are then not loaded.
        var platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true
        // 没到期才去请求整体数据
        if (platinumMemberIsExpired.not()) {
            request(true)
        }

        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // 处理结果
            if (result.resultCode == Activity.RESULT_OK && platinumMemberIsExpired.not()) {
                // With no data the position is null and falls to the else branch; with data but no
                // extra it defaults to 0 and enables SMS.
                val position = result.data?.getIntExtra("position", 0)
                when (position) {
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
     * isShow is passed to onStartLoad as its show flag; initView passes true.
     */
    fun request(isShow: Boolean) {
        val binding = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val params = JsonObject()
        params.addProperty("deviceId", dev["id"]?.asString ?: "")
        params.addProperty("type", "T010")

        SensitiveLocationAction.querySensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            override fun doOnError(msg: String) { ToastUtils.showShort(msg) }

            override fun doOnResult(t: ResponseData<JsonObject>) {
                // 具体请求成功处理
                val obj = t.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                // The T010 entry holds a JSON string and is parsed a second time; when it is
                // missing, "{}" yields all flags false and an empty wifiInfos.
                val mySdata = GsonUtils.fromJson(obj["T010"]?.asString ?: "{}", JsonObject::class.java)
                wifiInfos = mySdata.getAsJsonArray("wifiInfos") ?: JsonArray()

                isSms = mySdata["sms"]?.asBoolean ?: false
                binding.cbSms1.isChecked = isSms

                isPhone = mySdata["phone"]?.asBoolean ?: false
                binding.cbPhone1.isChecked = isPhone

                isApp = mySdata["app"]?.asBoolean ?: false
                binding.cbApp1.isChecked = isApp

                // Runs after the checkboxes are set, because intUpdate reads their checked state.
                intUpdate() //更新界面
            }
        }.onStartLoad(this, isShow))
    }

    private fun requestData() {
        val binding = binding ?: return
        val dev = HomePageTabAction.devModel()

        val deviceId = JsonObject()
        deviceId.addProperty("deviceId", dev["id"]?.asString ?: "")
        DevModelRepository.requestDevice(deviceId, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) { }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                with(responseData) {
                    val data = getmObject() ?: JsonObject()
                    binding.tvSms.text = data["smsBalance"]?.asString ?: "0"
                    binding.tvPhone.text = data["phoneBalance"]?.asString ?: "0"
                    // Defaults to 400 metres; toInt drops the fraction, so 400.7 shows as 400.
                    var stayRadius = data["sensitiveStayRadius"]?.asFloat ?: 400.0f
                    binding.tvTip1.text = "1、附近有图书馆美术馆科技馆在停留点附近${stayRadius.toInt()}米范围内；"

                    // Defaults to 30 minutes in milliseconds. With integer division, 5400000 ms
                    // gives t = 90, which is over 60, so t becomes 1 and the text reads 1小时.
                    // 2700000 ms gives 45分钟, and exactly 60 minutes stays 60分钟.
                    var sensitiveStayDuration = data["sensitiveStayDuration"]?.asLong ?: 30 * 60 * 1000L
                    var tStrF = ""
                    var t = sensitiveStayDuration / 1000 / 60
                    if (t > 60) {
                        t /= 60
                        tStrF = BigDecimal(t).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                        tStrF = "${tStrF}小时"
                    } else {
                        tStrF = BigDecimal(t.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                        tStrF = "${tStrF}分钟"
                    }
                    binding.tvTip2.text = "2、且在此处停留超过$tStrF"
                }

            }
        }.onStartLoad(this, false))

    }

    /**
     * Always sends the full state of all three channels, not only the changed one.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val params = JsonObject()
        params.addProperty("deviceId", dev["id"]?.asString ?: "")
        params.addProperty("type", "T010")
        params.addProperty("sms", isSms)
        params.addProperty("phone", isPhone)
        params.addProperty("app", isApp)
        params.add("wifiInfos", wifiInfos)

        SensitiveLocationAction.setSensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            // On failure the message is toasted, and the local flags and checkboxes keep the new
            // value.
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(t: ResponseData<JsonObject>) {
                // Posts SchoolFragmentEvent to EventBus subscribers after a successful save.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }
        }.onStartLoad(this, true))
    }

    // 界面更新
    fun intUpdate() {
        // llPhone is shown only when no notice phone is bound and SMS or call is checked. With a
        // bound phone it is hidden, and with no bound phone and both unchecked it is hidden.
        val binding = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val bindPhone = dev["sensitiveNoticePhone"]?.asString ?: ""
        if (bindPhone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
            return
        }
        // 未绑定通知号码但已开启短信或电话提醒时显示
        binding.llPhone.visibility = if (bindPhone.isEmpty()) View.VISIBLE else View.GONE
    }


}
