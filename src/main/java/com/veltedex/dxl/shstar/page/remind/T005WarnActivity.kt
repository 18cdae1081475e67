/*
 * Lets the user switch SMS, phone-call and app alerts on or off for the "T005" reminder on the
 * current device, and saves each change to the server. Each onStart, requestData loads the
 * device's SMS and call balances and the stay radius and duration, which fill the tip texts. In
 * onCreate, if the membership is not expired, request fetches the saved T005 settings, which set
 * the three flags, the checkboxes and wifiInfos. Each toggle copies the checkbox into its flag and
 * calls submit, which posts all three flags plus the stored wifiInfos. intUpdate shows the phone
 * row when SMS or call alerts are on but no notice phone is stored.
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
import com.veltedex.dxl.shstar.databinding.ActivityT005WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class T005WarnActivity : BaseActivity<ActivityT005WarnBinding>(), View.OnClickListener{

    /**
     * These flags mirror the three checkboxes and are only sent to the server by submit; request
     * overwrites them with the saved values.
     */
    var isSms = false
    var isPhone = false
    var isApp = false

    /**
     * Filled from the T005 settings response and sent back as-is by submit, so a save keeps the
     * server's wifi list; it stays empty if submit runs before request has answered.
     */
    var wifiInfos = JsonArray()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t005_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        requestData()
    }


    /**
     * Assigned in initView during onCreate; the llPhone click launches through it with a safe
     * call.
     */
    var registerForActivityResult : ActivityResultLauncher<Intent>? = null


    override fun onClick(v: View?) {
        val b = getBinding() ?: return
        when (v?.id) {
            R.id.llItem1 -> {//短信
                // When showMemberLevelIdentifier returns true, the click ends here and the
                // checkbox and flag stay as they were; it gets the current checked state, a
                // channel number and the launcher.
                if (MyAlert.showMemberLevelIdentifier(this, b.cbSms1.isChecked, 1,registerForActivityResult)) return
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }

            R.id.llItem2 -> {//电话
                if (MyAlert.showMemberLevelIdentifier(this, b.cbPhone1.isChecked, 2,registerForActivityResult)) return
                b.cbPhone1.isChecked = !b.cbPhone1.isChecked
                isPhone = b.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {//手机APP
                if (MyAlert.showMemberLevelIdentifier(this)) return
                b.cbApp1.isChecked = !b.cbApp1.isChecked
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) return
                isApp = b.cbApp1.isChecked
                submit()
            }

            R.id.tvItem1 -> {
                val intent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(intent)
            }

            // Goes through the launcher rather than startActivity, so the result reaches the
            // callback registered in initView.
            R.id.llPhone -> {
                val intent = Intent(this, ReminderSettingsActivity::class.java)
                intent.putExtra("position",2)
                registerForActivityResult?.launch(intent)
            }


        }

    }

    fun initView() {
        val b = getBinding() ?: return

        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener {
            finish()
        }

        b.header.more.visibility = View.GONE

        val btnList = listOf(b.llItem1, b.llItem2, b.llItem3, b.tvItem1, b.llPhone)
        btnList.forEach {
            it.setOnClickListener(this)
        }

        val dev = HomePageTabAction.devModel() ?: JsonObject()
        // 会员过期
        val platinumMemberIsExpired = dev.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }

        // Registered during onCreate, as AndroidX requires before the activity starts. A
        // "position" extra of 0 turns SMS on, and 1 turns calls on. With an intent but no extra,
        // getIntExtra returns 0, which means SMS. With no intent, the when sees null and the else
        // branch just refreshes the phone row.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(it.resultCode == RESULT_OK && !platinumMemberIsExpired) {
                when (it.data?.getIntExtra("position", 0)) {
                    0 -> {//短信
                        b.cbSms1.isChecked = true
                        isSms = true
                        submit()
                    }
                    1 -> {//电话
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
     * isShow is passed to onStartLoad as its show-dialog flag.
     */
    fun request(isShow: Boolean) {
        val b = getBinding() ?: return

        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T005")

        SensitiveLocationAction.querySensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnFinishLoad() {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {

                    val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    // T005 arrives as a JSON string inside data and is parsed a second time. If it
                    // is missing, "{}" is parsed, so all three flags become false and wifiInfos
                    // becomes empty.
                    val t005 = data.get("T005")?.asString
                    val jsonObject = GsonUtils.fromJson(t005 ?: "{}", JsonObject::class.java)

                    wifiInfos = jsonObject.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = jsonObject.get("sms")?.asBoolean ?: false
                    b.cbSms1.isChecked = isSms
                    isPhone = jsonObject.get("phone")?.asBoolean ?: false
                    b.cbPhone1.isChecked = isPhone
                    isApp = jsonObject.get("app")?.asBoolean ?: false
                    b.cbApp1.isChecked = isApp

                    // Called after the checkboxes are set, because the phone row's visibility
                    // depends on them.
                    intUpdate()
                }

            }.onStartLoad(this, isShow)
        )
    }

    /**
     * Runs on every onStart, so balances and tips refresh when the user returns from the screens
     * opened here.
     */
    private fun requestData() {
        val b = getBinding() ?: return
        val dev = HomePageTabAction.devModel()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev.get("id")?.asString ?: "")

        DevModelRepository.requestDevice(jsonObject,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {}

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val object1 = responseData.getmObject() ?: JsonObject()

                b.tvSms.setText(object1.get("smsBalance")?.asString ?: "0")
                b.tvPhone.setText(object1.get("phoneBalance")?.asString ?: "0")

                // The default is 400 metres. toInt truncates, so 400.7 is shown as 400.
                val sensitiveStayRadius = object1.get("sensitiveStayRadius")?.asFloat?:400f
                b.tvTip1.text = "1、附近有机场、火车站在停留点附近${sensitiveStayRadius.toInt()}米范围内；"

                // The default is 30 minutes in milliseconds (1,800,000). Dividing gives whole
                // minutes, so 90,500 ms becomes 1.
                val sensitiveStayDuration = object1.get("sensitiveStayDuration")?.asLong?:30 * 60*1000L
                val minute = sensitiveStayDuration / 1000 / 60
                var time = ""
                var timeStr = "分钟"
                // Only durations above 60 minutes are shown in hours. minute / 60 is Long
                // division, done before BigDecimal, so 150 minutes shows as 2 hours. Exactly 60
                // shows as 60 minutes.
                timeStr = if(minute > 60){
                    timeStr = "小时"
                    time = BigDecimal(minute / 60). setScale( 0 , BigDecimal. ROUND_HALF_UP). toString()
                    timeStr
                }else{
                    timeStr = "分钟"
                    time = BigDecimal(minute.toDouble()). setScale( 0 , BigDecimal. ROUND_HALF_UP). toString()
                    timeStr
                }
                b.tvTip2.text = "2、且在此处停留超过${time}${timeStr}"
            }

        }.onStartLoad(this, false))
    }

    /**
     * Sends the whole state each time, not just the field that changed. On success,
     * SchoolFragmentEvent is posted on the default EventBus for any subscribers.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", dev.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T005")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
        jsonObject.add("wifiInfos", wifiInfos)

        SensitiveLocationAction.setSensitiveLocation(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnFinishLoad() {

                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                }

            }.onStartLoad(this, true)
        )

    }


    /**
     * Reads the notice phone from the cached device model, not from a server response.
     */
    fun intUpdate() {
        val b = getBinding() ?: return

        val deviceInfo = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = deviceInfo.get("sensitiveNoticePhone")?.asString ?: ""

        // For example, SMS checked and no stored phone shows the row. If both SMS and phone are
        // unchecked, or a phone is stored, the row is hidden.
        if (sensitiveNoticePhone.isEmpty() && (b.cbSms1.isChecked || b.cbPhone1.isChecked)) {
            b.llPhone.visibility = View.VISIBLE
            return
        }

        b.llPhone.visibility = View.GONE

    }


}
