/*
 * Lets the user choose which channels (SMS, phone call, app) deliver the T015 alert for the
 * current device, and saves each change right away. Each channel's checkbox is mirrored in the
 * isSms, isPhone and isApp flags. initView wires the clicks and registers the result launcher, and
 * it loads the saved settings only if the membership flag says platinum has not expired. Every
 * onStart refreshes the balances and the tip text. Each submit sends all three flags plus
 * wifiInfos from the last load, so a submit before that load returns sends an empty wifiInfos
 * array.
 */
package com.veltedex.dxl.shstar.page.remind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityT015WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class T015WarnActivity : BaseActivity<ActivityT015WarnBinding>(), View.OnClickListener {
    override fun getContentLayoutId() = R.layout.activity_t015_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        requestData()
    }

    /**
     * These flags are what submit sends; every toggle, load and returned result copies the
     * checkbox state into them before submitting.
     */
    var isSms = false
    var isPhone = false
    var isApp = false
    /**
     * Holds the wifiInfos array from the last query and sends it back unchanged on every submit;
     * it starts empty.
     */
    var wifiInfos = JsonArray()
    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            // showMemberLevelIdentifier gets the current checked state, channel number 1 and the
            // launcher; if it returns true, the toggle and submit are skipped.
            R.id.llItem1 -> {
                //判断会员等级
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        b.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) return
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                //判断会员等级
                if (MyAlert.showMemberLevelIdentifier(
                        this,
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
                //判断会员等级
                if (MyAlert.showMemberLevelIdentifier(this)) return
                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked
                submit()
            }
            // Unlike the row branches, this one does not flip the checkbox; it reads the state the
            // checkbox already has.
            R.id.cbApp1 -> {
                //判断会员等级
                if (MyAlert.showMemberLevelIdentifier(this)) return
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                //长时间停留提醒触发条件设置
                startActivity(
                    Intent(
                        this,
                        ConditionSettingsForTriggeringStayRemindersActivity::class.java
                    )
                )
            }

            // Opens the reminder settings page with position 2 through the launcher; the result is
            // handled by the callback registered in initView.
            R.id.llPhone -> {
                registerForActivityResult?.launch(
                    Intent(this, ReminderSettingsActivity::class.java).apply {
                        putExtra("position", 2)
                    }
                )
            }
        }
    }

    /**
     * Assigned in initView; until then it is null, so the ?.launch calls do nothing.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener {
            finish()
        }

        b.header.more.isVisible = false
        arrayOf(b.llItem1, b.llItem2, b.llItem3, b.tvItem1, b.llPhone).forEach {
            it.setOnClickListener(this)
        }
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        // A device model without this key counts as expired, so settings are not loaded and
        // returned results are ignored.
        val platinumMemberIsExpired = devModel["platinumMemberIsExpired"]?.asBoolean ?: true

        if (!platinumMemberIsExpired) request(true)

        // 从提醒设置页返回后，按返回的 position 打开对应的提醒方式
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Results only apply while the membership is not expired. Position 0 turns on SMS
                // and 1 turns on phone. Result data that lacks the extra also reads as 0. Null
                // data or any other position only re-checks llPhone visibility.
                if (it.resultCode == Activity.RESULT_OK && !platinumMemberIsExpired) {
                    when (it.data?.getIntExtra("position", 0)) {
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
     * Loads the saved T015 settings for the device, using an empty deviceId if the model has no
     * id; isShow controls the loading dialog.
     */
    fun request(isShow: Boolean) {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel["id"]?.asString ?: "")
        jsonObject.addProperty("type", "T015")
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
                    val tmp = responseData.getmObject() ?: JsonObject()
                    val result = tmp["data"]?.asJsonObject ?: JsonObject()
                    // The T015 value is a JSON string that is parsed a second time. If it is
                    // missing, "{}" is parsed, so every flag becomes false and wifiInfos becomes
                    // empty.
                    val t015 = result["T015"]?.asString
                    val jsonObject = GsonUtils.fromJson(t015 ?: "{}", JsonObject::class.java)
                    wifiInfos = jsonObject.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jsonObject["sms"]?.asBoolean ?: false
                    b.cbSms1.isChecked = isSms
                    isPhone = jsonObject["phone"]?.asBoolean ?: false
                    b.cbPhone1.isChecked = isPhone
                    isApp = jsonObject["app"]?.asBoolean ?: false
                    b.cbApp1.isChecked = isApp
                    // Runs after all three checkboxes are set, because the llPhone visibility
                    // depends on them.
                    intUpdate()
                }

            }.onStartLoad(this, isShow)
        )
    }

    /**
     * Fills the SMS and phone balances (shown as "0" if missing) and the two tip lines; errors are
     * silently dropped.
     */
    private fun requestData() {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel["id"]?.asString ?: "")
        DevModelRepository.requestDevice(jsonObject, object:HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val result = responseData.getmObject() ?: JsonObject()
                b.tvSms.text = result["smsBalance"]?.asString ?: "0"
                b.tvPhone.text = result["phoneBalance"]?.asString ?: "0"
                // The radius defaults to 400 and is truncated for display, so 400.7 shows as 400.
                val sensitiveStayRadius = result["sensitiveStayRadius"]?.asFloat?: 400f
                b.tvTip1.text =
                    "1、附近有台球乒乓球馆在停留点附近" + sensitiveStayRadius.toInt() + "米范围内；"

                val sensitiveStayDuration =
                    result["sensitiveStayDuration"]?.asLong?: 1800000L
                // The duration is in milliseconds and is turned into whole minutes by integer
                // division. Above 60 minutes it shows hours, also by integer division, so the
                // rounding step gets a whole number. The default 1800000 gives 30 minutes, exactly
                // 60 minutes stays "60分钟", and 90 minutes shows as 1 hour.
                val longTime = if (sensitiveStayDuration / 1000 / 60 > 60) "小时" to BigDecimal((sensitiveStayDuration / 1000 / 60) / 60).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString() else "分钟" to BigDecimal(
                    sensitiveStayDuration / 1000 / 60
                ).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toString()
                b.tvTip2.text = "2、且在此处停留超过${longTime.second}${longTime.first}"
            }
        }.onStartLoad(this, false))


    }

    /**
     * Sends the full current state, not just the changed channel, with a loading dialog. On
     * success it posts SchoolFragmentEvent so listeners can refresh.
     */
    fun submit() {
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel["id"]?.asString ?: "")
        jsonObject.addProperty("type", "T015")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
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
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this, true))
    }

    /**
     * llPhone is shown only when the device has no sensitiveNoticePhone and SMS or phone is
     * checked; in every other case it is hidden. The app checkbox plays no part.
     */
    fun intUpdate() {
        val b = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        if (devModel["sensitiveNoticePhone"]?.asString.isNullOrEmpty() && !b.cbSms1.isChecked && !b.cbPhone1.isChecked) {
            b.llPhone.visibility = View.GONE
        } else if (devModel["sensitiveNoticePhone"]?.asString.isNullOrEmpty()) {
            b.llPhone.visibility = View.VISIBLE
        } else {
            b.llPhone.visibility = View.GONE
        }
    }
}
