/*
 * Lets the user choose a device work mode and a night-power setting, then send them to the server
 * as a command. onCreate calls initView, which attaches the click and checkbox listeners and then
 * calls request to preselect the boxes from the first stored work-mode command for the device.
 * onCheckedChanged keeps the three mode boxes mutually exclusive and records the choice in
 * cBoxDefaultValue. sendWorkMode then posts that value and the night box state for the device
 * given by HomePageTabAction.devModel(). The night option shows only for modes 1 and 2.
 */
package com.veltedex.dxl.shstar.page.my

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MyPageAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivitySetWorkModeBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * @Description 设置工作模式
 */
class SetWorkModeActivity : BaseActivity<ActivitySetWorkModeBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    var dateLong: Long = 0

    /**
     * Work mode sent to the server: "1" power saving, "2" normal, "3" tethered tracking. It is set
     * by the mode box checked last or by the loaded command, and starts at "2".
     */
    private var cBoxDefaultValue = "2"//勾选的checkbox value

    private var page: Int = 0//当前页码
    private var total: Int = 0//总条数

    override fun getContentLayoutId(): Int {
        return R.layout.activity_set_work_mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // Returns early when the binding is not available, so in that case no listeners are
        // attached and no query runs.
        val b = binding ?: return
        b.header.navTitleTv.setText(R.string.activity_set_work_mode)
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE
        val btnList = listOf(b.llSendInstruct)
        for (btn in btnList) {
            btn.setOnClickListener(this)
        }
        val checkBoxList =
            listOf(b.powerSavingCbox, b.normalCbox, b.tetheredTrackingCbox,b.nightPowerCbox)
        for (cBox in checkBoxList) {
            cBox.setOnCheckedChangeListener(this)
        }
       // Runs after the listeners are attached, so the boxes that request checks in code also go
       // through onCheckedChanged.
       request()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_send_instruct -> { sendWorkMode() }
        }
    }

    /**
     * Only a check event acts. Unchecking a box, including the unchecks done in code below,
     * changes nothing, and checking the night box falls to else. Tapping the checked mode box off
     * therefore leaves cBoxDefaultValue at its last mode while no mode box is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val b = binding ?: return
        if (isChecked) {
            when (buttonView?.id) {
                R.id.power_saving_cbox -> {
                    cBoxDefaultValue = "1"
                    b.llNightPower.visibility = View.VISIBLE
                    // Choosing mode 1 or 2 turns night power on by default, and the user can clear
                    // it afterwards.
                    b.nightPowerCbox.isChecked = true
                    b.normalCbox.isChecked = false
                    b.tetheredTrackingCbox.isChecked = false
                }
                R.id.normal_cbox -> {
                    cBoxDefaultValue = "2"
                    b.llNightPower.visibility = View.VISIBLE
                    b.nightPowerCbox.isChecked = true
                    b.powerSavingCbox.isChecked = false
                    b.tetheredTrackingCbox.isChecked = false
                }
                R.id.tethered_tracking_cbox -> {
                    cBoxDefaultValue = "3"
                    // Tethered tracking hides and clears night power, so sendWorkMode then sends
                    // nightModel as false.
                    b.llNightPower.visibility = View.GONE
                    b.nightPowerCbox.isChecked = false
                    b.powerSavingCbox.isChecked = false
                    b.normalCbox.isChecked = false
                }
                else -> {}
            }
        }
    }

    private fun sendWorkMode() {
        // Read when the command is sent, so it reflects the box as currently shown. It is null
        // only if the binding is gone.
        val nightPower = binding?.nightPowerCbox?.isChecked
        val jsonObject = HomePageTabAction.devModel()
        var cmd = JsonObject().apply {
           add("deviceIds", JsonArray().apply {
               // A device with no id gives a list holding one empty string rather than an empty
               // list.
               add(jsonObject.get("id")?.asString ?: "")
           })
           addProperty("workModel", cBoxDefaultValue)
            addProperty("nightModel", nightPower)
        }
        MyPageAction.workModel(cmd,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                ToastUtils.showShort("发送成功")
                // The screen closes only after the server accepts the command. On error it stays
                // open and shows the message.
                finish()
            }

        }.onStartLoad(this@SetWorkModeActivity,true))

    }

    fun request() {
        val b = binding ?: return
        val jsonObject = HomePageTabAction.devModel()
        var cmd = JsonObject().apply {
            // Asks for one record of the current device's commands named for work mode with status
            // 3, and only the first result is applied.
            addProperty("page", 0)
            addProperty("pageSize", 1)
            addProperty("commandName", "工作模式")
            add("commandStatus", JsonArray().apply {
                add(3)
            })
            addProperty("deviceId", jsonObject.get("id")?.asString ?: "")
        }
        UserModelRepository.pagingQueryDeviceCmds(cmd, object :
            HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val result = responseData.getmObject() ?: JsonObject()
                val data = result.getAsJsonObject("data") ?: JsonObject()
                val content = data.getAsJsonArray("content") ?: JsonArray()
                // With no stored command, the screen keeps the layout's box states and
                // cBoxDefaultValue keeps its value.
                if (content.size() <= 0) return
                val first = content[0]?.asJsonObject ?: JsonObject()
                val command = first.getAsJsonObject("commandData") ?: JsonObject()
                // Missing fields fall back to normal mode with night off; nightModel is the
                // boolean sendWorkMode sends.
                val mode = command["workModel"]?.asString ?: "2"
                // Example: nightModel true gives 1, while false, JSON null or an absent field
                // gives 0.
                val nightValue = if (command["nightModel"]?.takeIf { !it.isJsonNull }?.asBoolean == true) 1 else 0
                // A mode other than 1, 2 or 3 matches no branch and leaves the boxes unchanged.
                when (mode) {
                    "1" -> {
                        cBoxDefaultValue = "1"
                        b.llNightPower.visibility = View.VISIBLE
                        // Checking this box in code fires onCheckedChanged, which forces night
                        // power on. The next line then replaces that with the stored value, so the
                        // two lines must stay in this order.
                        b.powerSavingCbox.isChecked = true
                        b.nightPowerCbox.isChecked = nightValue != 0
                        b.normalCbox.isChecked = false
                        b.tetheredTrackingCbox.isChecked = false
                    }
                    "2" -> {
                        cBoxDefaultValue = "2"
                        b.llNightPower.visibility = View.VISIBLE
                        // Same order as in mode 1: this check may turn night power on, and the
                        // line after it restores the stored value.
                        b.normalCbox.isChecked = true
                        b.nightPowerCbox.isChecked = nightValue != 0
                        b.powerSavingCbox.isChecked = false
                        b.tetheredTrackingCbox.isChecked = false
                    }
                    "3" -> {
                        cBoxDefaultValue = "3"
                        b.llNightPower.visibility = View.GONE
                        b.nightPowerCbox.isChecked = false
                        b.powerSavingCbox.isChecked = false
                        b.normalCbox.isChecked = false
                        b.tetheredTrackingCbox.isChecked = true
                    }
                }
            }
        }.onStartLoad(this@SetWorkModeActivity,true))
    }
}
