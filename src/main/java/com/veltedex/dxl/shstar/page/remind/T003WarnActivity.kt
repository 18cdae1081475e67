/*
 * Shows and saves the three alert channels (SMS, phone call, app) for the device's T003
 * sensitive-location reminder, and shows the device's SMS and phone balances and stay thresholds.
 * The flow starts in onCreate, where initView wires the clicks and registers the result launcher.
 * It then loads the saved T003 settings through request, but only when the device's
 * platinumMemberIsExpired flag is false. Each time the screen starts, requestData fills the
 * balance and tip texts. Every toggle updates the matching isSms/isPhone/isApp field and calls
 * submit, which sends all three flags together with the wifiInfos array from the last load.
 * intUpdate shows or hides llPhone from the checkbox states and the device's notice phone.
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
import com.veltedex.dxl.shstar.databinding.ActivityT003WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class T003WarnActivity : BaseActivity<ActivityT003WarnBinding>(), View.OnClickListener {
    /**
     * These three flags mirror cbApp1, cbSms1 and cbPhone1, and submit always sends all three, so
     * a toggle handler must update its flag before calling submit.
     */
    var isApp = false
    var isSms = false
    var isPhone = false
    /**
     * Holds the wifiInfos array from the last T003 load so that submit can send it back with the
     * flags; it stays empty until request succeeds.
     */
    var wifiInfos: JsonArray = JsonArray()
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t003_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on the first one, so the balances and tips are read again
        // when the user comes back from a screen opened here.
        requestData()
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // When showMemberLevelIdentifier returns true, the click is consumed and the
                // checkbox, the flag and the server all stay unchanged.
                if (MyAlert.showMemberLevelIdentifier(this,b.cbSms1.isChecked,1,registerForActivityResult)) {
                    return
                }
                b.cbSms1.isChecked = !b.cbSms1.isChecked
                isSms = b.cbSms1.isChecked
                submit()
            }
            R.id.llItem2 -> {
                if (MyAlert.showMemberLevelIdentifier(this,b.cbPhone1.isChecked,2,registerForActivityResult)) {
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
                val intent = Intent(this,ReminderSettingsActivity::class.java);
                intent.putExtra("position",2)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener {
            finish()
        }
        b.header.more.visibility = View.GONE

        arrayOf(b.llItem1, b.llItem2,b.llItem3,b.tvItem1,b.llPhone).forEach {
            it.setOnClickListener(this)
        }
        // devModel falls back to an empty object, so a missing id is sent as an empty deviceId
        // instead of throwing.
        val  dev = HomePageTabAction.devModel() ?: JsonObject()
        // A missing flag counts as expired. In that case no settings are loaded, and the result
        // callback below ignores every result.
        val platinumMemberIsExpired = dev?.get("platinumMemberIsExpired") ?.asBoolean ?: true
        if (!platinumMemberIsExpired){
            request(true)
        }

        // Registered inside onCreate because the Activity Result API requires the launcher to be
        // registered before the activity is started.
        registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && !platinumMemberIsExpired) {
                val data: Intent? = result.data
                // If the result has no data, position is null and the else branch runs. If the
                // data has no position extra, it falls back to 0 and turns SMS on.
                val position =  data?.getIntExtra("position", 0)
                when (position){
                    0->{
                        b.cbSms1.isChecked  = true
                        isSms = true
                        submit()
                    }
                    1->{
                        b.cbPhone1.isChecked  = true
                        isPhone = true
                        submit()
                    }
                    else->{
                        intUpdate()
                    }
                }
            }
        }
    }


    fun request(isShow: Boolean) {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject().also {
            // The deviceId and type pair selects which stored settings come back, and submit sends
            // the same pair.
            it.addProperty("deviceId", dev.get("id")?.asString ?: "")
            it.addProperty("type", "T003")
        }
        SensitiveLocationAction.querySensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject()
                val dataDev = data?.get("data")?.asJsonObject ?: JsonObject()
                // The T003 entry is itself a JSON string, so it is parsed a second time. If it is
                // missing, "{}" gives all three flags false and an empty wifiInfos.
                val jsonObj = GsonUtils.fromJson(dataDev.get("T003")?.asString ?: "{}", JsonObject::class.java)
                wifiInfos = jsonObj.getAsJsonArray("wifiInfos") ?: JsonArray()

                isSms = jsonObj.get("sms")?.asBoolean ?: false
                b.cbSms1.isChecked = isSms
                isPhone = jsonObj.get("phone")?.asBoolean ?: false
                b.cbPhone1.isChecked = isPhone
                isApp = jsonObj.get("app")?.asBoolean ?: false
                b.cbApp1.isChecked = isApp
                // Runs after the checkboxes are set, because intUpdate reads their checked state
                // to decide whether llPhone is shown.
                intUpdate()
            }
        }.onStartLoad(this, isShow))
    }

    /**
     * 获取设备信息：短信、电话余额及停留提醒条件
     */
    private fun requestData() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject().also {
            it.addProperty("deviceId", dev.get("id")?.asString ?: "")
        }

        DevModelRepository.requestDevice(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val jsonObj = responseData.getmObject() ?: JsonObject()
                    // Both balances are shown as the server's raw string, and "0" is shown when a
                    // field is absent.
                    b.tvSms.text = jsonObj.get("smsBalance")?.asString ?: "0"
                    b.tvPhone.text = jsonObj.get("phoneBalance")?.asString ?: "0"

                    // Defaults to 400, and the value is cut to a whole number for the text, so
                    // 400.7 shows as 400.
                    val sensitiveStayRadius = jsonObj.get("sensitiveStayRadius")?.asFloat ?: 400f
                    b.tvTip1.text = "1、附近有网吧、游戏厅在停留点附近${sensitiveStayRadius.toInt()}米范围内；"
                    //统一 把毫秒数转成分钟
                    val sensitiveStayDuration = jsonObj.get("sensitiveStayDuration")?.asLong ?: 30*60*1000L
                    // Integer division of milliseconds down to whole minutes. For example, the
                    // default 1,800,000 ms gives 30 minutes and the tip reads "30分钟".
                    var time =  sensitiveStayDuration/1000/60
                    var  timeStr1 = "" // 数量
                    var  timeStr2 = "分钟" // 单位分钟，小时
                    // Only values above 60 minutes switch to hours, so exactly 60 still shows as
                    // "60分钟". time / 60 is Long division, so 90 minutes becomes 1 before
                    // BigDecimal sees it and shows as "1小时".
                    if (time > 60){
                        timeStr1 = BigDecimal(time / 60).setScale(0, java.math.RoundingMode.HALF_UP).toString()
                        timeStr2 = "小时"
                    }else{
                        timeStr1 = BigDecimal(time.toDouble()).setScale(0, java.math.RoundingMode.HALF_UP).toString()
                    }
                    b.tvTip2.text = "2、且在此处停留超过${timeStr1}${timeStr2}"
                }
                }.onStartLoad(this, false))
    }

    /*
** 提交数据
*/
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()

        val params = JsonObject().also {
            it.addProperty("deviceId", dev?.get("id")?.asString ?: "")
            it.addProperty("type", "T003")
            it.addProperty("sms", isSms)
            it.addProperty("phone", isPhone)
            it.addProperty("app", isApp)
            // The stored array is sent as it is, so the flag changes made here keep the wifi list
            // from the last load.
            it.add("wifiInfos", wifiInfos)
        }
        SensitiveLocationAction.setSensitiveLocation(params, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
            }

            override fun doOnFinishLoad() {
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // Sent only after a successful save, so other listeners refresh only when the
                // server has accepted the change. On failure only the error message is shown.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
            }
        }.onStartLoad(this, true))
    }
    fun intUpdate(){
        val b = binding ?: return
        val  dev = HomePageTabAction.devModel() ?: JsonObject()
        val sensitiveNoticePhone = dev?.get("sensitiveNoticePhone")?.asString ?: ""
        // With no notice phone and neither SMS nor phone checked, llPhone is hidden. With no
        // notice phone and either one checked, it is shown. With a notice phone set, it is always
        // hidden, whatever the checkboxes say.
        if (sensitiveNoticePhone.isEmpty() && (!b.cbSms1.isChecked && !b.cbPhone1.isChecked)){
            b.llPhone.visibility = View.GONE
        }else if (sensitiveNoticePhone.isEmpty()){
            b.llPhone.visibility = View.VISIBLE
        }else{
            b.llPhone.visibility = View.GONE
        }
    }
}
