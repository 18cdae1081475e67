/*
 * Shows and saves one device's sensitive-stay alert settings, which are three delivery switches
 * (SMS, phone call, app) stored on the server under type T009. On create, the saved switches are
 * loaded, but only when the member is not expired. Each row click flips one switch and calls
 * submit, which sends all three flags plus the cached wifiInfos. Each time the screen starts,
 * device balances and the stay radius and duration are loaded into the hint texts. intUpdate then
 * shows the phone-number row only when no notice phone is set and SMS or phone is on.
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
import com.veltedex.dxl.shstar.databinding.ActivityT067WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * **说明** 敏感驻留
 */
class F067WarnActivity : BaseActivity<ActivityT067WarnBinding>(), View.OnClickListener {
    /**
     * Mirrors cbSms1; submit sends this flag, never the checkbox state directly.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    /**
     * Filled by request and sent back unchanged by submit, so saving a switch does not clear the
     * stored Wi-Fi entries.
     */
    var wifiInfos: JsonArray = JsonArray()
    /**
     * Stays null until initView registers it; the llPhone row and MyAlert calls use it to open
     * ReminderSettingsActivity for a result.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t067_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so balances are refreshed after returning from another screen.
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // A true result from MyAlert ends the click before any switch changes; the current
                // checked state and index 1 are passed along with the launcher.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) return
                // A row click does not toggle the checkbox itself, so the state is flipped here
                // before being copied and saved.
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
                if (MyAlert.showMemberLevelIdentifier(
                        this@F067WarnActivity
                    )
                ) return
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked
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
                registerForActivityResult?.launch(intent)
            }

            // A click on the checkbox itself has already toggled it, so only its new state is
            // read.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this
                    )
                ) return
                isApp = binding.cbApp1.isChecked
                submit()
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
        for (btn in btnList) btn.setOnClickListener(this)
        // A missing flag or missing device model counts as expired, which skips loading the saved
        // switches and ignores later activity results.
        val bool = (HomePageTabAction.devModel() ?: JsonObject())["platinumMemberIsExpired"]?.asBoolean ?: true
        if (!bool) {
            request(true)
        }
        // Registration happens from onCreate because androidx requires launchers to be registered
        // before the activity is STARTED.
        registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && !bool) {
                // getIntExtra falls back to 0 when the extra is missing, so that case enables SMS.
                // A null result intent yields null and only re-runs intUpdate.
                val value = result.data?.getIntExtra("position", 0)
                when (value) {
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
     * Loads the saved T009 settings into the three flags and checkboxes, then updates the phone
     * row; isShow controls the loading dialog.
     */
    fun request(isShow: Boolean) {
        val binding = binding ?: return
        val devData = HomePageTabAction.devModel() ?: JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", devData["id"]?.asString ?: "")
        json.addProperty("type", "T009")
        SensitiveLocationAction.querySensitiveLocation(
            json,
            object :
                HttpResponseListenerImpl<JsonObject>(this@F067WarnActivity.lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // The T009 value is a JSON string nested inside data, so it is parsed a second
                    // time. When it is missing, "{}" leaves all three switches false.
                    val obj = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    val json =
                        GsonUtils.fromJson<JsonObject?>(obj["T009"]?.asString ?: "{}", JsonObject::class.java)
                    wifiInfos = json.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = json["sms"]?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = json["phone"]?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = json["app"]?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp
                    intUpdate()
                }
            }.onStartLoad(this, isShow)
        )
    }

    /**
     * Fills the balances and the two hint lines from the device record. The radius defaults to 400
     * m and the duration to 1800000 ms.
     */
    private fun requestData() {
        val binding = binding ?: return
        val devData = HomePageTabAction.devModel()
        val json = JsonObject()
        json.addProperty("deviceId", devData["id"]?.asString ?: "")
        DevModelRepository.requestDevice(
            json,
            object :
                HttpResponseListenerImpl<JsonObject>(this@F067WarnActivity.lifecycle) {
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val obj = responseData.getmObject() ?: JsonObject()
                    binding.tvSms.text = obj["smsBalance"]?.asString ?: "0"
                    binding.tvPhone.text = obj["phoneBalance"]?.asString ?: "0"
                    val v = obj["sensitiveStayRadius"]?.asFloat ?: 400f
                    binding.tvTip1.text = "1、附近有大型赛事演出聚集在停留点附近${v.toInt()}米范围内；"
                    //停留时长（毫秒）
                    val stayDuration = obj["sensitiveStayDuration"]?.asLong ?: 1800000L
                    // The duration is converted to whole minutes. Above 60 minutes it is shown in
                    // hours with integer division: 1800000 ms gives "30分钟", 7200000 ms gives
                    // "2小时", 5400000 ms gives "1小时", and exactly 60 minutes stays "60分钟".
                    var it = stayDuration / 1000 / 60
                    var unit = "分钟"
                    var check: String = if (it > 60) {
                        unit = "小时"
                        it /= 60
                        BigDecimal(it).setScale(0, RoundingMode.HALF_UP).toString()
                    } else {
                        BigDecimal(it.toDouble()).setScale(0, RoundingMode.HALF_UP).toString()
                    }
                    binding.tvTip2.text = "2、且在此处停留超过$check$unit"
                }
            }.onStartLoad(this, false)
        )
    }

    /**
     * Always sends the full state of all three flags and wifiInfos, not only the switch that
     * changed.
     */
    fun submit() {
        val devData = HomePageTabAction.devModel() ?: JsonObject()
        val json = JsonObject()
        json.addProperty("deviceId", devData["id"]?.asString ?: "")
        json.addProperty("type", "T009")
        json.addProperty("sms", isSms)
        json.addProperty("phone", isPhone)
        json.addProperty("app", isApp)
        json.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(
            json,
            object :
                HttpResponseListenerImpl<JsonObject>(this@F067WarnActivity.lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Tells listeners such as the school fragment that the settings changed, then
                    // confirms the save.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, true)
        )
    }

    /**
     * Decides whether the phone-number row is needed from the notice phone and the SMS and phone
     * checkboxes.
     */
    fun intUpdate() {
        val binding = binding ?: return
        val devData = HomePageTabAction.devModel() ?: JsonObject()
        val phone = devData["sensitiveNoticePhone"]?.asString ?: ""
        // The row is visible only when the phone is empty and at least one of SMS or phone is
        // checked. An existing phone, or both unchecked, hides it.
        if (phone.isEmpty() && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
            return
        }
        if (phone.isEmpty()){
            binding.llPhone.visibility = View.VISIBLE
        }else{
            binding.llPhone.visibility = View.GONE
        }
    }
}
