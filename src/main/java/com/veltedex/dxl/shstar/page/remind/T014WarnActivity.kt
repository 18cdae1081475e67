/*
 * Shows and edits the T014 sensitive-location reminder settings for the current device, with three
 * channels: app, SMS and phone. The isApp, isSms and isPhone flags mirror the checkboxes. Each
 * toggle, or each result from the reminder-settings screen, updates a flag and then calls submit
 * to save the whole configuration. request loads the saved configuration, including the wifiInfos
 * array that submit echoes back unchanged. requestData runs on every onStart to refresh balances
 * and the stay radius and duration tips. intUpdate decides whether the phone-number prompt row is
 * visible.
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
import com.veltedex.dxl.shstar.databinding.ActivityT014WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.RoundingMode

/**
 * T014敏感区域提醒的页面
 * 提醒条件中的距离和停留时长取自服务端返回的 sensitiveStayRadius、sensitiveStayDuration
 */

class T014WarnActivity : BaseActivity<ActivityT014WarnBinding>(), View.OnClickListener {
    /**
     * These flags are the values submit sends; every path that changes a checkbox also sets its
     * flag before calling submit.
     */
    var isApp: Boolean = false
    var isPhone: Boolean = false
    var isSms: Boolean = false
    /**
     * Filled only by request and sent back as-is by submit, so a submit before the query returns
     * sends an empty array.
     */
    var wifiInfos: JsonArray = JsonArray()
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null


    override fun getContentLayoutId(): Int {
        return R.layout.activity_t014_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so balances and tips refresh after returning from the child screens
        // this page opens.
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return

        when (v?.id) {
            // Clicking the checkbox itself has already flipped its state, so that state is only
            // read; clicking the row flips the checkbox by hand first.
            R.id.cbApp1, R.id.llItem3 -> {
                if (v?.id == R.id.cbApp1) {
                    // When this returns true, the click is dropped before any flag, checkbox or
                    // server state changes.
                    if (MyAlert.showMemberLevelIdentifier(this)) {
                        return
                    }
                    isApp = binding.cbApp1.isChecked
                    submit()
                } else {
                    if (MyAlert.showMemberLevelIdentifier(this)) {
                        return
                    }
                    binding.cbApp1.isChecked = !binding.cbApp1.isChecked
                    isApp = binding.cbApp1.isChecked
                    submit()
                }
            }

            R.id.llItem1 -> {
                // This overload also receives the current checked state, a channel code and the
                // launcher.
                if (MyAlert.showMemberLevelIdentifier(
                        this, binding.cbSms1.isChecked, 1, registerForActivityResult
                    )
                ) {
                    return
                }
                binding.cbSms1.isChecked = !binding.cbSms1.isChecked
                isSms = binding.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this, binding.cbPhone1.isChecked, 2, registerForActivityResult
                    )
                ) {
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                val intent =
                    Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }

            R.id.llPhone -> {
                var intent = Intent(this, ReminderSettingsActivity::class.java)
                // The result comes back through the launcher callback set up in initView, not
                // through onActivityResult.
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

        arrayListOf(
            binding.llItem1, binding.llItem2, binding.llItem3, binding.tvItem1, binding.llPhone
        ).onEach {
            it.setOnClickListener(this)
        }

        val devModel = (HomePageTabAction.devModel() ?: JsonObject())
        // A missing flag counts as expired, so the saved configuration is not loaded and results
        // from the settings screen are ignored.
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true

        if (!platinumMemberIsExpired) {
            request(true)
        }
        // Registered from onCreate, which the androidx result API needs because launchers must
        // exist before the activity is started.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK && !platinumMemberIsExpired) {
                    // A result with no "position" extra defaults to 0 and enables SMS; a null data
                    // Intent gives null, which falls to the else branch and only refreshes the
                    // prompt row.
                    val position = it.data?.getIntExtra("position", 0)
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
        val devModel = (HomePageTabAction.devModel() ?: JsonObject())

        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T014")


        SensitiveLocationAction.querySensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // "T014" holds a JSON string that needs a second parse; if it is missing, "{}"
                    // is parsed and every channel becomes false with an empty wifiInfos.
                    val map = responseData.mObject?.get("data")?.asJsonObject ?: JsonObject()
                    val jsonElement1 = GsonUtils.fromJson(
                        map["T014"]?.asString ?: "{}", JsonObject::class.java
                    )

                    wifiInfos = jsonElement1.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jsonElement1["sms"]?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = jsonElement1["phone"]?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = jsonElement1["app"]?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp

                    // Runs last because intUpdate reads the checkbox states that were just set.
                    intUpdate()
                }
            }.onStartLoad(this, isShowDialog = isShow)
        )


    }

    private fun requestData() {
        val binding = binding ?: return
        val devModel = (HomePageTabAction.devModel() ?: JsonObject())
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")


        DevModelRepository.requestDevice(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val model = responseData.mObject ?: JsonObject()
                    binding.tvSms.text = model["smsBalance"]?.asString ?: "0"
                    binding.tvPhone.text = model["phoneBalance"]?.asString ?: "0"

                    // Defaults used when the server omits them: a 400 m radius and 1,800,000 ms,
                    // which is 30 minutes.
                    val radius = model["sensitiveStayRadius"]?.asFloat ?: 400f
                    binding.tvTip1.text = "1、附近有游泳馆海滨浴场在停留点附近${radius.toInt()}米范围内；"

                    val time = model["sensitiveStayDuration"]?.asLong ?: 1_800_000L

                    // 停留时长以分钟显示，超过 60 分钟时换算为小时
                    var timeStr1 = (time / 1000 / 60).toBigDecimal().setScale(
                        0, RoundingMode.HALF_UP
                    ).toString()
                    var timeStr2 = "分钟"
                    if (timeStr1.toLong() > 60) {
                        timeStr1 = (timeStr1.toLong() / 60).toString()
                        timeStr2 = "小时"
                    }
                    binding.tvTip2.text = "2、且在此处停留超过$timeStr1$timeStr2"
                }
            }.onStartLoad(this, isShowDialog = false)
        )
    }


    /**
     * Sends the full current state, not only the changed channel. On error only a toast is shown,
     * and the flags and checkboxes keep their toggled values.
     */
    fun submit() {
        val devModel = (HomePageTabAction.devModel() ?: JsonObject())
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T014")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
        // The same array instance obtained from the last query is attached to the request.
        jsonObject.add("wifiInfos", wifiInfos)
        SensitiveLocationAction.setSensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Lets other screens listening for SchoolFragmentEvent reload after a
                    // successful save.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, isShowDialog = true)
        )
    }


    /**
     * Shows llPhone only when no sensitiveNoticePhone is stored and SMS or phone is checked. For
     * example, an empty number with SMS checked shows the row, while any stored number hides it
     * whatever the checkboxes say.
     */
    fun intUpdate() {
        val binding = binding ?: return
        val devModel = (HomePageTabAction.devModel() ?: JsonObject())
        val length = (devModel.get("sensitiveNoticePhone")?.asString ?: "").length

        if (length == 0 && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else if (length == 0) {
            binding.llPhone.visibility = View.VISIBLE
        } else {
            binding.llPhone.visibility = View.GONE
        }
    }
}
