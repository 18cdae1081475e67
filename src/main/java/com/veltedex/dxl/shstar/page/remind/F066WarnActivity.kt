/*
 * Builds the settings screen for stay reminders at sensitive places (request type "T013"), with
 * three on/off channels: SMS, phone call and app. In onCreate, initView wires the clicks and
 * registers the result launcher. If platinum membership has not expired, it also calls request,
 * which loads the saved switches and wifiInfos into the fields and checkboxes. Each onStart,
 * requestData refreshes the balances and the tip text. Every toggle updates its field and calls
 * submit, which sends all three flags together with the stored wifiInfos. intUpdate then shows or
 * hides llPhone from sensitiveNoticePhone and the checkbox states.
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
import com.veltedex.dxl.shstar.databinding.ActivityT066WarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class F066WarnActivity : BaseActivity<ActivityT066WarnBinding>(), View.OnClickListener {

    /**
     * Mirrors of the three checkboxes. submit sends these fields, not the views, so each toggle
     * path sets its field right after changing the checkbox.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false

    /**
     * Filled by request from the server and sent back unchanged by every submit. It stays empty if
     * submit runs before request has returned.
     */
    var wifiInfos = JsonArray()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t066_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Runs on every return to the foreground, for example after
     * ConditionSettingsForTriggeringStayRemindersActivity closes, so the tips show any changed
     * thresholds.
     */
    override fun onStart() {
        super.onStart()

        // 重新加载数据
        requestData()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.llItem1 -> {
                // If showMemberLevelIdentifier returns true, the click stops here, and neither the
                // checkbox nor the server setting changes. It is given the current checked state,
                // channel number 1 and the launcher.
                if (MyAlert.showMemberLevelIdentifier(
                        this,
                        binding.cbSms1.isChecked,
                        1,
                        registerForActivityResult
                    )
                ) {
                    return
                }
                // The row was clicked, not the checkbox, so the checked state is flipped by hand
                // before it is copied into isSms.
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
                ) {
                    return
                }
                binding.cbPhone1.isChecked = !binding.cbPhone1.isChecked
                isPhone = binding.cbPhone1.isChecked
                submit()
            }

            R.id.llItem3 -> {
                // The app channel uses the one-argument overload, with no checked state and no
                // launcher.
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }
                binding.cbApp1.isChecked = !binding.cbApp1.isChecked

                isApp = binding.cbApp1.isChecked
                submit()
            }

            R.id.cbApp1 -> {
                if (MyAlert.showMemberLevelIdentifier(this)) {
                    return
                }

                // A click on the CheckBox itself has already toggled it, so its state is only
                // read, not flipped.
                isApp = binding.cbApp1.isChecked
                submit()
            }

            R.id.llPhone -> {

                // Launched through the launcher so the result comes back to the callback in
                // initView: position 0 or 1 switches SMS or phone on, and anything else refreshes
                // llPhone.
                var mIntent = Intent(this, ReminderSettingsActivity::class.java)
                mIntent.putExtra("position", 2)
                registerForActivityResult?.launch(mIntent)

            }

            R.id.tvItem1 -> {
                // Started without a result callback. New thresholds appear through requestData in
                // onStart.
                val mIntent = Intent(this, ConditionSettingsForTriggeringStayRemindersActivity::class.java)
                startActivity(mIntent)
            }
        }
    }

    fun initView() {
        val binding = binding ?: return

        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE

        for (btn in listOf(
            binding.llItem1,binding.llItem2,binding.llItem3,binding.tvItem1,binding.llPhone
        )) {
            btn.setOnClickListener(this)
        }

        // 白金会员未过期时才加载提醒设置
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        // A missing key counts as expired, so the settings load only when the dev model explicitly
        // holds false.
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }

        // The callback captures platinumMemberIsExpired as read here. If the result has no data,
        // position is null and intUpdate runs. If data is present but has no "position" extra, the
        // default 0 turns SMS on and submits.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // 白金会员未过期时才更新
                    if (!platinumMemberIsExpired) {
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

    }

    /**
     * isShow is passed to onStartLoad as the dialog flag. initView passes true.
     */
    fun request(isShow: Boolean) {
        val binding = binding ?: return

        val devModel = HomePageTabAction.devModel() ?: JsonObject()

        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T013")

        SensitiveLocationAction.querySensitiveLocation(
            jsonObject, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                }

                override fun doOnFinishLoad() {

                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val rsp = responseData.getmObject()
                    val data = rsp?.get("data")?.asJsonObject ?: JsonObject()

                    // "T013" holds a JSON string that is parsed a second time. If it is absent,
                    // "{}" leaves all three flags false and wifiInfos empty.
                    val fromJson = GsonUtils.fromJson(data.get("T013")?.asString ?: "{}", JsonObject::class.java)

                    wifiInfos = fromJson.getAsJsonArray("wifiInfos") ?: JsonArray()

                    isSms = fromJson.get("sms")?.asBoolean ?: false
                    binding.cbSms1.isChecked = isSms
                    isPhone = fromJson.get("phone")?.asBoolean ?: false
                    binding.cbPhone1.isChecked = isPhone
                    isApp = fromJson.get("app")?.asBoolean ?: false
                    binding.cbApp1.isChecked = isApp

                    // Runs after the checkboxes are set, because intUpdate reads their checked
                    // state.
                    intUpdate()
                }

            }.onStartLoad(this, isShow)
        )
    }

    /**
     * Loads the balances and the stay thresholds shown in the two tips. Errors are ignored, so the
     * old text stays.
     */
    private fun requestData() {
        val binding = binding ?: return

        val devModel = HomePageTabAction.devModel()
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(
            jsonObject,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val result = responseData.getmObject() ?: JsonObject()
                    val str1 = result.get("smsBalance")?.asString ?: "0"
                    binding.tvSms.text = str1

                    val str2 = result.get("phoneBalance")?.asString ?: "0"
                    binding.tvPhone.text = str2

                    // The radius defaults to 400 and is truncated, not rounded, for display, so
                    // 400.7 shows as 400.
                    val sensitiveStayRadius = result.get("sensitiveStayRadius")?.asFloat ?: 400f
                    binding.tvTip1.text = "1、附近有游泳溜冰运动在停留点附近${sensitiveStayRadius.toInt()}米范围内；"

                    val sensitiveStayDuration = result.get("sensitiveStayDuration")?.asLong ?: 1800000L
                    // Milliseconds become whole minutes by integer division, so the default
                    // 1800000 gives 30. The text then reads "30分钟".
                    var time = (sensitiveStayDuration / 1000) / 60
                    var unit = "分钟"
                    val timeStr: String
                    // Exactly 60 stays in minutes. 9000000 ms gives 150 minutes, and 150 / 60 = 2
                    // with the remainder dropped, so it shows "2小时". time is already whole, so
                    // setScale leaves it as it is.
                    if(time > 60) {
                        time /= 60
                        timeStr = BigDecimal(time).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                        unit = "小时"
                    } else {
                        timeStr = BigDecimal(time.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    }
                    binding.tvTip2.text = "2、且在此处停留超过$timeStr$unit"
                }

            }.onStartLoad(this, false)
        )
    }

    /**
     * 上传提交
     */
    fun submit() {
        // Sends the full state every time: deviceId, type, all three flags and wifiInfos. On
        // success it posts SchoolFragmentEvent and shows a toast. On error it only shows the
        // message, and the checkbox and field keep the new value.
        val devModel = HomePageTabAction.devModel() ?: JsonObject()

        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", devModel.get("id")?.asString ?: "")
        jsonObject.addProperty("type", "T013")
        jsonObject.addProperty("sms", isSms)
        jsonObject.addProperty("phone", isPhone)
        jsonObject.addProperty("app", isApp)
        jsonObject.add("wifiInfos", wifiInfos)

        SensitiveLocationAction.setSensitiveLocation(
            jsonObject, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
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
     * Stays null until initView registers it. The llPhone click uses ?. so it does nothing before
     * then.
     */
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    /**
     * llPhone becomes visible only when sensitiveNoticePhone is empty and SMS or phone is checked.
     * With an empty number and only SMS checked it shows. With any number set it is hidden
     * whatever the checkboxes say.
     */
    fun intUpdate() {
        val binding = binding ?: return

        // The dev model is read fresh on each call, so a number saved elsewhere takes effect the
        // next time this runs.
        var devModel = HomePageTabAction.devModel() ?: JsonObject()

        val sensitiveNoticePhone = devModel.get("sensitiveNoticePhone")?.asString ?: ""
        val b = sensitiveNoticePhone.length
        if (b == 0 && !binding.cbSms1.isChecked && !binding.cbPhone1.isChecked) {
            binding.llPhone.visibility = View.GONE
        } else {
            if (b == 0) {
                binding.llPhone.visibility = View.VISIBLE
            } else {
                binding.llPhone.visibility = View.GONE
            }
        }
    }
}
