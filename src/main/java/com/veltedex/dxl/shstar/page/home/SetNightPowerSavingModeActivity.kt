/*
 * Lets the user turn a device's night power-saving mode on or off. onCreate wires the header and
 * tap row, then asks the server for the device's current state to set the checkbox. A tap sends a
 * command that is chosen from the checkbox's state at that moment. The checkbox is changed only
 * after a server reply, never by the tap itself. Both requests target the id from
 * HomePageTabAction.devModel().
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
import com.veltedex.dxl.shstar.components.AlertDialogDontoDisturb
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivitySetNightPowerSavingModeBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

/*
夜间省电模式
 */
class SetNightPowerSavingModeActivity : BaseActivity<ActivitySetNightPowerSavingModeBinding>(),
    View.OnClickListener {

    var b: ActivitySetNightPowerSavingModeBinding? = null

    override fun getContentLayoutId() = R.layout.activity_set_night_power_saving_mode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        request()
    }

    fun initView() {
        // If binding is null, nothing below runs, so the header and tap row stay unwired.
        val binding = binding ?: return
        b=binding
        b?.header?.navTitleTv?.text = intent.getStringExtra("title")
        b?.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        b?.header?.more?.visibility = View.GONE
        for (view in listOf(b?.llInterceptStrange)) {
            view?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llInterceptStrange -> {
                // Unchecked sends the enable command for 22:00 to 06:00. Checked sends the
                // all-zero window with flag 0, which disables the mode.
                val isOnOff = b?.checkBox1?.isChecked ?: false
                when (isOnOff) {
                    false -> {
                        requestSubmit("NIGHTMODE,1,2200-0600#")
                    }
                    else -> {
                        requestSubmit("NIGHTMODE,0,0000-0000#")
                    }
                }
            }
        }
    }

    /**
     * 指令
     */
    fun requestSubmit(content: String) {
        val dev = HomePageTabAction.devModel()
        CommandIssuingAction.commonDown(JsonObject().apply {
            addProperty("content", content)
            add("deviceIds", JsonArray().apply {
                // A device without an id still gets a one-element array holding an empty string.
                add(dev["id"]?.asString ?: "")
            })
        }, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                // The message "stop" stops the command timer instead of showing a toast.
                if (msg == "stop") HomePageTabAction.timerStopCommandRevoke()
                else ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val json = responseData.getmObject()
                val content = json?.get("commandData")?.asJsonObject?.get("content")?.asString ?: ""
                // Only an exact echo of the enable command checks the box. Any other content
                // unchecks it, including the empty string when commandData or content is missing.
                when (content) {
                    "NIGHTMODE,1,2200-0600#" -> {
                        AlertDialogDontoDisturb.loginBool = true
                        MyAlertDialog(this@SetNightPowerSavingModeActivity).show(
                            "已开启夜间省电模式",
                            "·晚上22:00至次日早上6:00，设备会 断网离线。"
                        )
                        b?.checkBox1?.isChecked = true
                    }
                    else -> {
                        b?.checkBox1?.isChecked = false
                    }
                }
                // Posted after every successful reply, whichever branch ran.
                EventBus.getDefault().post(SchoolFragmentEvent())
            }
        }.onStartLoad(this,true,true))
    }

    fun request() {
        val dev = HomePageTabAction.devModel()
        // Captured once here, so the callback writes to this binding even though it runs later.
        val binding=binding?:return
        val json = JsonObject()
        json.addProperty("deviceId",dev["id"]?.asString?:"")
        DevModelRepository.requestDevice(json,object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            // Errors are ignored, so the checkbox keeps its layout default.
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val json=responseData.getmObject()?:JsonObject()
                // A missing or JSON-null nightModel counts as off.
                val nightModel=json["nightModel"]?.takeIf { !it.isJsonNull }?.asBoolean?:false
                when{
                    nightModel->{
                        binding.checkBox1.isChecked=true
                    }
                    else->{
                        binding.checkBox1.isChecked=false
                    }
                }
            }
        }.onStartLoad(this,true))
    }
}
