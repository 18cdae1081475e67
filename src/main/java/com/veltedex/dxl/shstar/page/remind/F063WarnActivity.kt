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
import com.veltedex.dxl.shstar.databinding.ActivityT063WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * Screen for one alert type ("T018") with three notification switches (SMS, phone call, app).
 * initView loads the saved switch states once, and onStart refreshes the balances and tip text
 * every time the screen becomes visible. Each toggle immediately saves all three flags together.
 */
class F063WarnActivity : BaseActivity<ActivityT063WarnBinding>(),
    View.OnClickListener {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_t063_warn
    }

    /**
     * Mirrors of the three checkboxes. submit sends these fields, not the checkbox states, so each
     * handler copies the checkbox into its field before calling submit.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    /**
     * Filled from the loaded "T018" settings and sent back unchanged by submit, so a save carries
     * the same list that was loaded. It stays empty if request never ran or the response had no
     * list.
     */
    var wifiInfos: JsonArray = JsonArray()
    /**
     * Assigned in initView, which runs from onCreate. The launcher is registered there because
     * registration must happen before the activity is started. It stays null until then, which is
     * why callers use ?.launch.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every return to the screen, including after ReminderSettingsActivity closes, so the
     * balances and stay conditions are re-read each time.
     */
    override fun onStart() {
        super.onStart()
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // If the helper returns true, the click is dropped and the checkbox stays as it
                // is. Otherwise the box is flipped and all flags are saved at once.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) return
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) return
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

            // When the checkbox itself is clicked, its checked state has already changed, so the
            // state is read rather than flipped. The row handlers above flip it by hand.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return
                isApp = binding.cbApp1.isChecked
                submit()
            }

            R.id.llPhone -> {
                // Launched through the result launcher so that a RESULT_OK reply can switch a
                // channel on. See the callback in initView.
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }

            R.id.tvItem1 -> {
                val intent =
                    Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }
        }
    }

    fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE


        var list = listOf<View>(
            binding.llItem1,
            binding.llItem2,
            binding.llItem3,
            binding.tvItem1,
            binding.llPhone
        )
        // Only these five views get this listener. No listener is set on cbApp1 here.
        list!!.forEach {
            it.setOnClickListener(this)
        }
        val dev: JsonObject = HomePageTabAction.devModel()
        // A missing device model or missing field counts as expired. In that case the saved
        // settings are not loaded, and launcher results are ignored.
        var isExpired = dev?.get("platinumMemberIsExpired")?.asBoolean ?: true

        if (!isExpired) {
            request(true)
        }
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (isExpired) return@registerForActivityResult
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

    fun request(isShow: Boolean) {
        val binding = binding ?: return
        var `object` = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", `object`.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T018")
        // Loads the saved settings. The server returns them as a JSON string under data.T018,
        // which is parsed a second time below.
        SensitiveLocationAction.querySensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    var `object` = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    // When T018 is absent, the literal "{}" is parsed instead. That gives an empty
                    // wifiInfos list and all three flags false.
                    val json = GsonUtils.fromJson(
                        `object`.get("T018")?.asString ?: "{}",
                        JsonObject::class.java
                    )
                    wifiInfos = json.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = json.get("sms")?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = json.get("phone")?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = json.get("app")?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp
                    // Runs after the checkboxes are set, because intUpdate reads the checkbox
                    // states, not the fields.
                    intUpdate()
                }
            }.onStartLoad(this@F063WarnActivity, isShow))
    }

    private fun requestData() {
        val binding = binding ?: return
        val `object` = HomePageTabAction.devModel()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", `object`.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {}

                override fun doOnResult(respData: ResponseData<JsonObject>) {
                    // The response fills the two balance labels and the two tip lines. Missing
                    // balances show "0".
                    val jsonObject2 = respData.getmObject() ?: JsonObject()
                    binding.tvSms.text = jsonObject2.get("smsBalance")?.asString ?: "0"
                    binding.tvPhone.text = jsonObject2.get("phoneBalance")?.asString ?: "0"
                    // A missing radius falls back to 400, shown as a whole number through toInt
                    // (for example 400.7 shows as 400).
                    val fenceRadius = jsonObject2.get("sensitiveStayRadius")?.asFloat ?: 400f
                    binding.tvTip1.text =
                        "1、附近有商场购物在停留点附近" + fenceRadius.toInt() + "米范围内；"
                    // The duration is in milliseconds. The default 1,800,000 becomes 30, and since
                    // 30 is not above 60 the text uses minutes. A value of 7,200,000 gives 120
                    // minutes, which becomes 2 with the hour unit. The division is on Long, so 90
                    // minutes gives 1 hour before BigDecimal rounds. Exactly 60 minutes stays as
                    // 60 minutes.
                    val time = jsonObject2.get("sensitiveStayDuration")?.asLong ?: (1800 * 1000L)
                    var result = time / 1000 / 60
                    val unit: String
                    if (result > 60) {
                        result /= 60
                        unit = "小时"
                    } else {
                        unit = "分钟"
                    }
                    binding.tvTip2.text =
                        "2、且在此处停留超过" + BigDecimal(result.toDouble()).setScale(
                            0,
                            BigDecimal.ROUND_HALF_UP
                        ).toString() + unit
                }
            }.onStartLoad(this, false))
    }

    /**
     * Sends the device id, type, all three flags and wifiInfos in one request, so every toggle
     * overwrites the whole setting.
     */
    fun submit() {
        val `object` = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", `object`.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T018")
        jsonObject.addProperty("sms", isSms)//  短信通知
        jsonObject.addProperty("phone", isPhone)// boolean 电话通知
        jsonObject.addProperty("app", isApp)// boolean APP通知
        jsonObject.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // On success, posts SchoolFragmentEvent to the default EventBus and shows a
                    // toast. On error, only the message is shown and the checkbox keeps its new
                    // state.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this@F063WarnActivity, true))
    }

    /**
     * Decides whether the llPhone row is shown. It is visible only when sensitiveNoticePhone is
     * empty or missing and SMS or phone is checked. Example: no contact and SMS checked shows it.
     * A contact present, or nothing checked, hides it.
     */
    fun intUpdate() {
        val binding = binding ?: return
        val `object` = HomePageTabAction.devModel() ?: JsonObject()
        val notifyContacts = `object`.get("sensitiveNoticePhone")?.asString ?: ""
        val size = notifyContacts?.length ?: 0

        if (size == 0 && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else if (size == 0) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
