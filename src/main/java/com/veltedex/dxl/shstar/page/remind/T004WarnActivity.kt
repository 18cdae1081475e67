/*
 * Shows and edits, through the server, whether alerts of type "T004" for the current device go out
 * by SMS, phone call and in-app notice. On creation it wires the rows and registers a result
 * launcher. It loads the saved flags and a wifiInfos list only when the device model reports
 * platinumMemberIsExpired as false. Each onStart reloads the balances and the stay radius and
 * duration shown as tips. Every toggle updates a checkbox and its flag, then submit sends all
 * three flags with the stored wifiInfos, while intUpdate decides from the checkboxes and the
 * device's notice phone whether the llPhone row shows.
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
import com.veltedex.dxl.shstar.databinding.ActivityT004WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

/**
 * 建议风险
 * */
class T004WarnActivity : BaseActivity<ActivityT004WarnBinding>(), View.OnClickListener {
    /**
     * The three flags mirror cbApp1, cbSms1 and cbPhone1 and are what submit sends, so each place
     * that changes a checkbox also sets its flag.
     */
    var isApp = false
    var isSms = false
    var isPhone = false
    /**
     * Assigned in initView during onCreate; the Activity Result API requires registration before
     * the activity reaches STARTED, so registering later would throw.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the wifiInfos array from the last request so that submit can send it back unchanged;
     * it stays an empty array until request returns, so it remains empty whenever request is
     * skipped.
     */
    var wifiInfos = JsonArray()
    override fun getContentLayoutId() = R.layout.activity_t004_warn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity comes back to the foreground, so balances and tips refresh
        // after returning from another screen.
        requestData()
    }

    override fun onClick(v: View?) = binding?.run {
        when (v?.id) {
            R.id.llItem1 -> {
                // When showMemberLevelIdentifier returns true the click ends here, and neither the
                // checkbox nor the server changes; it receives the current state, the value 1 and
                // the launcher.
                if (MyAlert.showMemberLevelIdentifier(this@T004WarnActivity, cbSms1.isChecked, 1, registerForActivityResult)) return
                // The click lands on the row, not the checkbox, so the box is flipped by hand
                // before its state is copied to isSms and sent.
                cbSms1.isChecked = !cbSms1.isChecked
                isSms = cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(
                        this@T004WarnActivity,
                        cbPhone1.isChecked,
                        2,
                        registerForActivityResult
                    )
                ) return
                cbPhone1.isChecked = !cbPhone1.isChecked
                isPhone = cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                // Unlike the SMS and phone rows, this check passes no checkbox state or launcher.
                if (MyAlert.showMemberLevelIdentifier(this@T004WarnActivity)) return
                cbApp1.isChecked = !cbApp1.isChecked
                isApp = cbApp1.isChecked
                submit()
            }

            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this@T004WarnActivity)) return
                isApp = cbApp1.isChecked
                submit()
            }
            //停留提醒触发条件设置
            R.id.tvItem1 -> {
                val intent = Intent(
                    this@T004WarnActivity,
                    ConditionSettingsForTriggeringStayRemindersActivity::class.java
                )
                startActivity(intent)
            }

            R.id.llPhone -> {
                val intent = Intent(this@T004WarnActivity, ReminderSettingsActivity::class.java)
                // The screen opened here returns its own position extra, which the launcher
                // callback in initView reads.
                intent.putExtra("position", 2)
                registerForActivityResult?.launch(intent)
            }
        }
    } ?: Unit

    fun initView() = binding?.run {
        header.navTitleTv.text = intent.getStringExtra("title")
        header.navBackBtn.setOnClickListener {
            finish()
        }
        header.more.visibility = View.GONE
        val btnList = listOf(
            llItem1,
            llItem2,
            llItem3,
            tvItem1,
            llPhone
        )
        for (btn in btnList)
            btn.setOnClickListener(this@T004WarnActivity)

        val dev = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired, so with no device model the saved settings are never
        // loaded.
        val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true
        // Only a non-expired device fetches the saved flags; otherwise the checkboxes are not set
        // from the server and wifiInfos stays empty.
        if (!platinumMemberIsExpired)
            request(true)
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // platinumMemberIsExpired was captured when initView ran, so results are
                    // ignored for an expired device even if the model changes later.
                    if (platinumMemberIsExpired) return@registerForActivityResult
                    // A missing extra reads as 0 and turns SMS on; 1 turns phone on, and any other
                    // value only rechecks llPhone visibility.
                    when (result?.data?.getIntExtra("position", 0)) {
                        0 -> {
                            cbSms1.isChecked = true
                            isSms = true
                            submit()
                        }

                        1 -> {
                            cbPhone1.isChecked = true
                            isPhone = true
                            submit()
                        }

                        else -> {
                            intUpdate()
                        }
                    }
                }
            }
    } ?: Unit

    fun request(isShow: Boolean) = binding?.run {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
        jsonObject.addProperty("type", "T004")
        //提醒设置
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
                    val `object` = responseData.getmObject()
                    // The T004 entry is itself a JSON string parsed separately; if it is absent,
                    // "{}" yields an empty object and all three flags become false.
                    val data = `object`?.get("data")?.asJsonObject ?: JsonObject()
                    val jData =
                        GsonUtils.fromJson(data["T004"]?.asString ?: "{}", JsonObject::class.java)
                    wifiInfos = jData?.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jData["sms"]?.asBoolean ?: false
                    cbSms1.isChecked = isSms
                    isPhone = jData["phone"]?.asBoolean ?: false
                    cbPhone1.isChecked = isPhone
                    isApp = jData["app"]?.asBoolean ?: false
                    cbApp1.isChecked = isApp

                    // Runs after the checkboxes are set, because its visibility choice reads them.
                    intUpdate()

                }
            }.onStartLoad(this@T004WarnActivity, isShow)
        )
    } ?: Unit

    private fun requestData() = binding?.run {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
        DevModelRepository.requestDevice(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val jData = responseData.getmObject() ?: JsonObject()
                    tvSms.text = jData["smsBalance"]?.asString ?: "0"
                    tvPhone.text = jData["phoneBalance"]?.asString ?: "0"

                    // Defaults to 400 metres; toInt drops the fraction, so 250.7 is shown as 250.
                    val radius = jData["sensitiveStayRadius"]?.asFloat ?: 400.0f
                    tvTip1.text =
                        "1、附近有公安派出所在停留点附近${radius.toInt()}米范围内；"

                    // The duration is in milliseconds; the default 1000*60*30 is 30 minutes.
                    val time = jData["sensitiveStayDuration"]?.asLong ?: (1000 * 60 * 30)
                    var timeStr: String
                    var timeUnit: String
                    // More than 60 minutes is shown in whole hours, otherwise in minutes. For
                    // example, 5,400,000 ms is 90 minutes, and 90/60 in Long division gives 1,
                    // shown as 1 hour. Exactly 3,600,000 ms is 60 minutes, which is not over 60,
                    // so it shows as 60 minutes.
                    if (time / 1000 / 60 > 60) {
                        timeUnit = "小时"
                        timeStr = BigDecimal(time / 1000 / 60 / 60).setScale(
                            0,
                            BigDecimal.ROUND_HALF_UP
                        ).toString()
                    } else {
                        timeUnit = "分钟"
                        timeStr = BigDecimal((time / 1000 / 60).toDouble()).setScale(
                            0,
                            BigDecimal.ROUND_HALF_UP
                        ).toString()
                    }
                    tvTip2.text =
                        "2、且在此处停留超过$timeStr${timeUnit}"

                }
            }.onStartLoad(this@T004WarnActivity, false)
        )
    } ?: Unit


    /**
     * Sends the full state rather than only the changed flag, so each call carries all three flags
     * and the stored wifiInfos together.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev["id"]?.asString ?: "")
        jsonObject.addProperty("type", "T004")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
        jsonObject.add("wifiInfos", wifiInfos)


        //提醒设置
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
                    // On success a SchoolFragmentEvent is posted on the default EventBus before
                    // the saved toast is shown.
                    EventBus.getDefault()
                        .post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }
            }.onStartLoad(this@T004WarnActivity, true)
        )
    }


    /**
     * llPhone shows only when the device has no sensitiveNoticePhone and SMS or phone is checked.
     * For example, an empty phone with SMS on shows it, while a set phone, or both boxes off,
     * hides it.
     */
    fun intUpdate() = binding?.run {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jPhone = dev["sensitiveNoticePhone"]?.asString ?: ""
        if (jPhone.isEmpty() && !cbSms1.isChecked && !cbPhone1.isChecked) {
            llPhone.visibility = View.GONE
        } else if (jPhone.isEmpty()) {
            llPhone.visibility = View.VISIBLE
        } else {
            llPhone.visibility = View.GONE
        }
    } ?: Unit
}
