/*
 * Shows and edits the current device's T017 warning options, which are three switches for SMS,
 * phone and app notices. onCreate wires the clicks and the result launcher, and loads the saved
 * options only when the platinum membership is not expired. onStart reloads balances and tip text
 * each time the screen becomes visible. Each toggle updates a flag, then submit sends the full
 * flag set with the stored wifiInfos, and intUpdate decides whether the notice-phone row is shown.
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
import com.veltedex.dxl.shstar.databinding.ActivityT017WarnBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class T017WarnActivity : BaseActivity<ActivityT017WarnBinding>(),
    View.OnClickListener {
    /**
     * Kept from the last query so that submit sends the same Wi-Fi list back instead of an empty
     * one.
     */
    var wifiInfos: JsonArray = JsonArray()
    /**
     * These flags mirror the three checkboxes and are the values submit sends.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    /**
     * Created in initView during onCreate, because the result API requires registering before the
     * activity is started; it stays null until then.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? =
        null
    override fun getContentLayoutId() = R.layout.activity_t017_warn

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
            R.id.llItem1 -> {
                // When this check returns true the click stops here, and the checkbox and flag
                // stay unchanged.
                if (MyAlert.showMemberLevelIdentifier(
                        this, b.cbSms1.isChecked, 1,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this, b.cbPhone1.isChecked, 2,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                b.cbPhone1.isChecked = !b.cbPhone1.isChecked
                isPhone = b.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked
                submit()
            }

            // Reads the checkbox state as it stands instead of flipping it, unlike the row
            // branches.
            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }

            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position", 2)
                // Launched through the result launcher so the callback in initView can act on the
                // returned position.
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE
        listOf(
            b.llItem1,
            b.llItem2,
            b.llItem3,
            b.tvItem1,
            b.llPhone
        ).forEach { it.setOnClickListener(this) }

        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired, so saved options are only loaded when the model
        // explicitly says false.
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }
        registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Uses the membership value captured when the launcher was created, not a fresh
                // read.
                if (!platinumMemberIsExpired) {
                    // Position 0 turns on SMS and 1 turns on phone, and each is saved at once. A
                    // null result intent gives null and falls to else, which only refreshes the
                    // phone row. A missing extra defaults to 0 and so counts as SMS.
                    when (result.data?.getIntExtra("position", 0)) {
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
    }

    /**
     * Loads the saved T017 options; isShow is passed to onStartLoad as the dialog flag.
     */
    fun request(isShow: Boolean) {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val param = JsonObject().apply {
            addProperty("deviceId", devModel.get("id")?.asString ?: "")
            addProperty("type", "T017")
        }
        SensitiveLocationAction.querySensitiveLocation(param,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    // The options arrive as a JSON string under data.T017 and are parsed into an
                    // object. When that string is absent, "{}" is parsed instead, so every flag
                    // becomes false and wifiInfos is empty.
                    val dataStr = data.get("T017")?.asString
                    val asJsonObject =
                        GsonUtils.fromJson(
                            dataStr ?: "{}",
                            JsonObject::class.java
                        )
                    wifiInfos = asJsonObject.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = asJsonObject.get("sms")?.asBoolean ?: false
                    b.cbSms1.isChecked = isSms
                    isPhone = asJsonObject.get("phone")?.asBoolean ?: false
                    b.cbPhone1.isChecked = isPhone
                    isApp = asJsonObject.get("app")?.asBoolean ?: false
                    b.cbApp1.isChecked = isApp
                    // Called after the boxes are set because its check reads their checked state.
                    intUpdate()
                }
            }.onStartLoad(this@T017WarnActivity, isShow)
        )
    }


    /**
     * Fetches the device record so RequestDataResponseListener can fill balances and tips, without
     * a loading dialog.
     */
    private fun requestData() {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel()
        val params = JsonObject().apply {
            addProperty("deviceId", devModel.get("id")?.asString ?: "")
        }
        DevModelRepository.requestDevice(params,
            RequestDataResponseListener(b, lifecycle).onStartLoad(
                this@T017WarnActivity,
                false
            )
        )
    }

    /**
     * Always sends all three flags and the stored wifiInfos, so the server receives the full state
     * rather than just the changed switch. SubmitResponseListener handles the reply.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val param = JsonObject().apply {
            addProperty("deviceId", devModel.get("id")?.asString ?: "")
            addProperty("type", "T017")
            addProperty("sms", isSms)
            addProperty("phone", isPhone)
            addProperty("app", isApp)
            add("wifiInfos", wifiInfos)
        }
        SensitiveLocationAction.setSensitiveLocation(param,
            SubmitResponseListener(lifecycle)
                .onStartLoad(this@T017WarnActivity, true)
        )
    }

    fun intUpdate() {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = devModel.get("sensitiveNoticePhone")?.asString ?: ""
        // The phone row shows only when no notice phone is set and SMS or phone is checked. An
        // empty number with both off hides it, an empty number with either on shows it, and a set
        // number hides it.
        if (sensitiveNoticePhone.isEmpty() && !b.cbSms1.isChecked && !b.cbPhone1.isChecked) {
            b.llPhone.visibility = View.GONE
        } else if (sensitiveNoticePhone.isEmpty()) {
            b.llPhone.visibility = View.VISIBLE
        } else {
            b.llPhone.visibility = View.GONE
        }
    }
}
