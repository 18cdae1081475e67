/*
 * Shows and edits the T006 notification settings for the current device: whether alerts go out by
 * sms, by phone call or in the app. Each time the screen starts, requestData fills the sms and
 * phone balances and the two tip texts. initView loads the saved T006 settings only while the
 * platinum membership is not expired. Every toggle updates its flag and calls submit, which sends
 * all three flags together with the wifiInfos from the last load. intUpdate decides whether
 * llPhone is shown from the checkbox states and the device's sensitiveNoticePhone.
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
import com.veltedex.dxl.shstar.databinding.ActivityT006WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class T006WarnActivity : BaseActivity<ActivityT006WarnBinding>(), View.OnClickListener {

    /**
     * isSms, isPhone and isApp hold the values submit sends. Each toggle path sets its checkbox
     * first and then copies it here, so the two stay equal.
     */
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * Filled only by request and sent back unchanged by submit. If no load has finished, submit
     * sends an empty array.
     */
    var wifiInfos = JsonArray()
    /**
     * Assigned in initView, which runs from onCreate, so the launcher is registered before the
     * activity starts.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t006_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart rather than onCreate, so the balances and tips are fetched again each
        // time the screen comes back to the foreground.
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When this returns true, the click ends here: the checkbox is not toggled and
                // nothing is sent. The checkbox's current state, the channel number and the
                // launcher are passed in.
                if (MyAlert.showMemberLevelIdentifier(
                        this@T006WarnActivity,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                // The checkbox is flipped before the flag is copied, so submit reads the new
                // value.
                binding.cbSms1.isChecked = binding.cbSms1.isChecked.not()
                isSms = binding.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this@T006WarnActivity,
                        binding.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                binding.cbPhone1.isChecked = binding.cbPhone1.isChecked.not()
                isPhone = binding.cbPhone1.isChecked
                submit()
            }
            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this@T006WarnActivity
                    )
                ) {
                    return
                }
                binding.cbApp1.isChecked = binding.cbApp1.isChecked.not()
                isApp = binding.cbApp1.isChecked
                submit()
            }
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this@T006WarnActivity
                    )
                ) {
                    return
                }
                // When the click comes from the checkbox itself, its state has already changed, so
                // only the flag is copied and nothing is toggled here.
                isApp = binding.cbApp1.isChecked
                submit()
            }
            R.id.tvItem1 -> {
                val intent = Intent(
                    this@T006WarnActivity,
                    ConditionSettingsForTriggeringStayRemindersActivity::class.java
                )
                startActivity(intent)
            }
            R.id.llPhone -> {
                val intent = Intent(this@T006WarnActivity, ReminderSettingsActivity::class.java)
                // The result callback in initView reads "position" back from the returned intent
                // to choose which channel to turn on.
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val binding = binding ?: return

        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE
        listOf(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone,
        ).forEach { it.setOnClickListener(this) }
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        // A missing device model or key counts as expired. In that case no settings are loaded,
        // and the result callback below ignores every result.
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK && !platinumMemberIsExpired) {
                    // Position 0 turns on sms and 1 turns on phone, each followed by a submit. Any
                    // other value only refreshes llPhone's visibility.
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
     * Loads the saved T006 settings into the flags, the checkboxes and wifiInfos. isShow is passed
     * to onStartLoad, while the start and finish hooks are left empty.
     */
    fun request(isShow: Boolean) {
        val binding = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val info = JsonObject().also {
            it.addProperty("deviceId", devModel.get("id")?.asString ?: "")
            it.addProperty("type", "T006")
        }
        object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val rData = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                // The T006 value is itself a JSON string, so it is parsed a second time. If it is
                // missing, "{}" is parsed, which turns every flag off and leaves wifiInfos empty.
                val msg: String = rData.get("T006")?.asString ?: "{}"

                val json = GsonUtils.fromJson(msg, JsonObject::class.java)

                wifiInfos = json.getAsJsonArray("wifiInfos") ?: JsonArray()
                isSms = json.get("sms")?.asBoolean ?: false
                binding.cbSms1.isChecked = isSms

                isPhone = json.get("phone")?.asBoolean ?: false
                binding.cbPhone1.isChecked = isPhone

                isApp = json.get("app")?.asBoolean ?: false
                binding.cbApp1.isChecked = isApp
                // Runs after the checkboxes are set, because intUpdate reads their checked states.
                intUpdate()
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this@T006WarnActivity, isShow).let {
            SensitiveLocationAction.querySensitiveLocation(info, it)
        }

    }

    /**
     * Fills the balance labels and the two condition tips from the device record. Errors are
     * ignored, so the labels keep their earlier text.
     */
    private fun requestData() {
        val binding = binding ?: return

        val devModel = HomePageTabAction.devModel()

        val json = JsonObject().also {
            it.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        }
        object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val rData = responseData.getmObject() ?: JsonObject()
                binding.tvSms.text = rData.get("smsBalance")?.asString ?: "0"
                binding.tvPhone.text = rData.get("phoneBalance")?.asString ?: "0"
                val sensitiveStayRadius =
                    rData.get("sensitiveStayRadius")?.asFloat ?: 400.0f
                binding.tvTip1.text = "1、附近有医院卫生院在停留点附近" + sensitiveStayRadius.toInt() + "米范围内；"

                // Milliseconds are turned into whole minutes. The fallback 1000*60*30 gives
                // 1800000 / 1000 / 60 = 30.
                val due =
                    ((rData.get("sensitiveStayDuration")?.asLong ?: (1000L * 60 * 30)) / 1000 / 60)
                var msg = "分钟"
                val s = when {
                    // Only durations strictly over 60 minutes switch the unit text to hours. due /
                    // 60 is Long division, so 150 minutes shows as 2 and setScale has nothing left
                    // to round. Exactly 60 stays in minutes.
                    due > 60 -> {
                        msg = "小时"
                        BigDecimal(due / 60).setScale(0, 4).toString()
                    }
                    else -> {
                        BigDecimal(due.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    }
                }
                binding.tvTip2.text = "2、且在此处停留超过$s${msg}"
            }

            override fun doOnError(msg: String) {
            }
        }.onStartLoad(this@T006WarnActivity, isShowDialog = false).let {
            DevModelRepository.requestDevice(
                json,
                it
            )
        }
    }

    /**
     * Sends the whole T006 setting every time, all three flags plus wifiInfos, so one toggle
     * rewrites the full record. On success it posts SchoolFragmentEvent and shows a toast.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val info = JsonObject().also {
            it.addProperty(
                "deviceId",
                devModel.get("id")?.asString ?: ""
            )
            it.addProperty("type", "T006")
            it.addProperty("sms", isSms)
            it.addProperty("phone", isPhone)
            it.addProperty("app", isApp)
            it.add("wifiInfos", wifiInfos)
        }
        object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                EventBus
                    .getDefault()
                    .post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this@T006WarnActivity, true).let {
            SensitiveLocationAction.setSensitiveLocation(info, it)
        }

    }

    /**
     * llPhone is visible only when the device has no sensitiveNoticePhone and at least one of sms
     * or phone is checked. For example, an empty number with only sms checked shows it, and any
     * saved number hides it.
     */
    fun intUpdate() {
        val binding = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = devModel.get("sensitiveNoticePhone")?.asString ?: ""
        if (sensitiveNoticePhone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else if (sensitiveNoticePhone.isEmpty()) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
