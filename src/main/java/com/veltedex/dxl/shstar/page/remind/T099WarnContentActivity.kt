/*
 * Loads and saves one device's T099 settings: a free-text list of custom locations plus sms, phone
 * and app flags and a wifiInfos array. initView wires the buttons and the live length counter, and
 * calls request only when the dev model reports the platinum membership as not expired. request
 * fills the fields and the text box from the server, showing stored '|' separators as commas.
 * submit sends the fields back, with the edited text converted to '|' separators. If request never
 * ran, the flags are sent as false and wifiInfos as an empty array.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityT099ContentWarnBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import org.greenrobot.eventbus.EventBus

class T099WarnContentActivity : BaseActivity<ActivityT099ContentWarnBinding>(), View.OnClickListener {

    /**
     * These fields are set only from request's response, and submit sends them back as they are,
     * because nothing on this screen edits them.
     */
    var isSms: Boolean = false
    var isPhone: Boolean = false
    var isApp: Boolean = false
    var wifiInfos: JsonArray = JsonArray()
    var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_t099_content_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onClick(v: View?) {
        val dataBinding = binding ?: return

        // Only confirm and cancel have branches here; cancel only empties the text box and keeps
        // the screen open.
        when (v?.id) {
            R.id.confirm -> {
                submit()
            }

            R.id.cancel -> {
                dataBinding.etContent.setText("")
            }
        }
    }

    fun initView() {
        val dataBinding = binding ?: return
        dataBinding.header.navTitleTv.text = "添加关注地点"
        dataBinding.header.navBackBtn.setOnClickListener { finish() }
        dataBinding.header.more.visibility = View.GONE

        val btnList = listOf(
            dataBinding.llPhone,
            dataBinding.cancel,
            dataBinding.confirm
        )
        btnList.forEach { btn ->
            btn.setOnClickListener(this)
        }

        // A missing dev model is treated as an empty object, and a missing
        // "platinumMemberIsExpired" counts as expired, so saved settings load only when that key
        // is present and false.
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
        if (!platinumMemberIsExpired) {
            request(true)
        }

        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()
            ) {

            }

        dataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length against 40, so "home,school" gives "11/40";
                // the limit is only shown here and not enforced by this code.
                dataBinding?.tvNumberOfWords?.setText(s.toString().length.toString() + "/40")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    /**
     * isShow is passed with this activity to onStartLoad; the start and finish hooks below do
     * nothing here.
     */
    fun request(isShow: Boolean) {
        val dataBinding = binding ?: return

        val devModel = HomePageTabAction.devModel() ?: JsonObject()

        val body = JsonObject()
        // A missing device id is sent as an empty string rather than left out.
        body.addProperty("deviceId", devModel["id"]?.asString ?: "")
        body.addProperty("type", "T099")
        SensitiveLocationAction.querySensitiveLocation(
            body,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, showDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val data = responseData.getmObject()?.get("data")?.asJsonObject ?: JsonObject()
                    // The "T099" value is itself a JSON string that is parsed a second time; when
                    // it is missing, "{}" is parsed instead, so every field below falls back to
                    // its default.
                    val aa = data["T099"]?.asString
                    val tempData = GsonUtils.fromJson(aa ?: "{}", JsonObject::class.java)
                    wifiInfos = tempData.getAsJsonArray("wifiInfos") ?: JsonArray()
                    isSms = tempData["sms"]?.asBoolean ?: false
                    isPhone = tempData["phone"]?.asBoolean ?: false
                    isApp = tempData["app"]?.asBoolean ?: false

                    // Stored '|' separators are shown as ASCII commas, so "park|mall" appears as
                    // "park,mall"; the counter is set even when the text is empty, giving "0/40".
                    var s = tempData["customLocationInfo"]?.asString ?: ""
                    if (s.length > 0) {
                        s = s.replace("|", ",")
                        dataBinding?.etContent?.setText(s)
                    }
                    dataBinding?.tvNumberOfWords?.setText(s.length.toString() + "/40")

                }
            }.onStartLoad(this@T099WarnContentActivity, isShow)
        )
    }

    fun submit() {
        val dataBinding = binding ?: return

        val devModel = HomePageTabAction.devModel() ?: JsonObject()

        val body = JsonObject()
        body.addProperty("deviceId", devModel["id"]?.asString ?: "")
        body.addProperty("type", "T099")
        body.addProperty("sms", isSms)
        body.addProperty("phone", isPhone)
        body.addProperty("app", isApp)
        body.add("wifiInfos", wifiInfos)
        val content = dataBinding.etContent.text.toString()
        // An empty text box still sends customLocationInfo, as an empty string, instead of leaving
        // the key out.
        if (content.length > 0) {
            // entries are stored separated by '|' instead of ASCII or full-width commas
            var customLocationInfo = content.replace(",", "|")
            // Full-width commas are converted too, so "a，b,c" is saved as "a|b|c"; request only
            // turns '|' back into ASCII commas.
            customLocationInfo = customLocationInfo.replace("，", "|")
            body.addProperty("customLocationInfo", customLocationInfo)
        } else {
            body.addProperty("customLocationInfo", "")
        }

        SensitiveLocationAction.setSensitiveLocation(
            body,
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnStartLoad(context: Context, showDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    // On failure the message is shown and the screen stays open with the edited
                    // text, so confirm can be pressed again.
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // Only on success does it post a SchoolFragmentEvent, show the saved toast,
                    // set result code 1001 and finish.
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("保存成功")
                    setResult(1001)
                    finish()
                }
            }.onStartLoad(this@T099WarnContentActivity, true)
        )

    }

}
