/*
 * Shows whether automatic call answering is on for the current device and lets the user switch it.
 * On creation, `request` loads the device record and sets `checkBox1` from its `autoAnswer` flag.
 * Tapping the `llInterceptStrange` row calls `requestSubmit` with an on or off command string. The
 * reply echoes the command, and the checkbox is set only from that echo, never directly by the
 * tap. Each successful submit posts a `SchoolFragmentEvent` on the default EventBus.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityAutoAnswerBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class AutoAnswerActivity : BaseActivity<ActivityAutoAnswerBinding>(),View.OnClickListener{
    /**
     * Holds the binding after `initView`; it stays null if the binding was unavailable, so every
     * `b?.` call later does nothing.
     */
    var b: ActivityAutoAnswerBinding? = null

    override fun getContentLayoutId() = R.layout.activity_auto_answer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        request()
    }

    fun initView() {
        // Returning here also skips wiring the click listener, so the screen stays inert without a
        // binding.
        b = binding ?: return
        this.b?.header?.navTitleTv?.setText(intent.getStringExtra("title"))
        this.b?.header?.navBackBtn?.setOnClickListener { finish() }
        this.b?.header?.more?.setVisibility(View.GONE)
        val btnList = listOf(b?.llInterceptStrange)
        btnList.forEach { it?.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.llInterceptStrange -> {
                // A checked box means the feature is on now, so this tap sends the off command;
                // unchecked sends the on command.
                val isOnOff = b?.checkBox1?.isChecked ?: false
                if (isOnOff) {
                    requestSubmit("AUTOANSWER,0,0#")
                } else {
                    val dev = HomePageTabAction.devModel()
                    val whiteList = dev.get("whiteList")?.asJsonArray ?: JsonArray()
                    val familyList = dev.get("familyList")?.asJsonArray ?: JsonArray()
                    // The feature is enabled only if at least one list has an entry. For example,
                    // an empty `whiteList` with one `familyList` entry still passes.
                    if (whiteList.size() <= 0 && familyList.size() <= 0) {
                        ToastUtils.showShort("需设置通讯录和SOS/亲情号码后才可启用自动接听")
                        return
                    }
                    requestSubmit("AUTOANSWER,1,5#")
                }
            }
        }
    }

    fun requestSubmit(content: String) {
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        json.addProperty("content", content)
        val deviceIds = JsonArray()
        // A device without an `id` is sent as an empty string, not skipped.
        deviceIds.add(dev.get("id")?.asString ?: "")
        json.add("deviceIds", deviceIds)
        val observer = object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                // The message "stop" is handled by the shared timer routine instead of being shown
                // to the user.
                if (msg == "stop") {
                    HomePageTabAction.timerStopCommandRevoke()
                } else {
                    ToastUtils.showShort(msg)
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val json = responseData.getmObject()
                // Any content other than the exact on string clears the checkbox, including a
                // missing `commandData`.
                val content = json?.get("commandData")?.asJsonObject?.get("content")?.asString ?: ""
                if (content == "AUTOANSWER,1,5#") {
                    b?.checkBox1?.setChecked(true)
                }else{
                    b?.checkBox1?.setChecked(false)
                }
                EventBus.getDefault().post(SchoolFragmentEvent())
            }
        }
        CommandIssuingAction.commonDown(json, observer.onStartLoad(this, true, true))
    }

    fun request() {
        val dev = HomePageTabAction.devModel()
        // This local `b` shadows the field and is non-null, so the callback below writes the
        // checkbox without null checks.
        val b = getBinding() ?: return
        val param = JsonObject()
        param.addProperty("deviceId", dev.get("id")?.asString ?: "")
        val observer = object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj = responseData.getmObject() ?: JsonObject()
                // A missing `autoAnswer` flag counts as off.
                val autoAnswer = jsonObj.get("autoAnswer")?.asBoolean ?: false
                if (autoAnswer) {
                    b.checkBox1.isChecked = true
                }else{
                    b.checkBox1.isChecked = false
                }
            }

            // Load errors are ignored, so the checkbox keeps its layout default.
            override fun doOnError(msg: String) {

            }
        }
        DevModelRepository.requestDevice(param, observer.onStartLoad(this, true))
    }
}
