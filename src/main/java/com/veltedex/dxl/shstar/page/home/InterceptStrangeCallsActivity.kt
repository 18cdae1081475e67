/*
 * Shows and toggles the device's whitelist setting, described to the user as blocking calls from
 * strangers. request fetches the newest matching "白名单" command record and ticks checkBox1 when its
 * commandData.content array is non-empty. Tapping the row either asks for confirmation and then
 * enables the setting, or disables it at once, through sumbit. The checkbox is changed only in the
 * two success handlers. It therefore follows what the server returned, not the tap itself.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityInterceptStrangeCallsBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class InterceptStrangeCallsActivity : BaseActivity<ActivityInterceptStrangeCallsBinding>() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_intercept_strange_calls
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val binding = getBinding() ?: return
    }


    fun initView() {
        val binding = getBinding() ?: return
        binding.header.navTitleTv.setText(intent.getStringExtra("title"))
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.header.more.visibility = View.GONE

        binding.llInterceptStrange.setOnClickListener {
            // An unticked box means the feature is off, so this tap turns it on, and only that
            // direction shows the warning dialog. It explains that only contacts and SOS/family
            // numbers will get through and that the SIM needs caller ID.
            if (!binding.checkBox1.isChecked) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle("开启拦截陌生人来电")
                    .setMessage("开启后，只有“通讯录”和\"SOS/亲情号\"中的联系人才能给设备拨打电话，其他人的号码设备将一律自动拒接。\n" +
                            "注意：为了让设备能够识别来电号码，需要您为设备中的SIM卡开通[来电显示]功能。")
                    .setPositiveButton("确定") { dialog, which ->
                        sumbit(true)
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog?.dismiss()
                    }
                    .show()
            } else {
                // Turning the feature off needs no confirmation and sends enable=false straight
                // away.
                sumbit(false)
            }
        }

        request()
    }

    fun request() {
        val binding = getBinding() ?: return
        val model = HomePageTabAction.devModel()
        val data0 = JsonObject()
        // Page 0 with a pageSize of 1 asks for only the first matching record.
        data0.addProperty("page", 0)
        data0.addProperty("pageSize", 1)
        val array = JsonArray()
        // The commandStatus filter is an array holding the single value 3.
        array.add(3)
        data0.add("commandStatus", array)
        data0.addProperty("commandName", "白名单")
        data0.addProperty("deviceId", model.get("id")?.asString ?: "")

        UserModelRepository.pagingQueryDeviceCmds(data0, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val data = responseData.getmObject() ?: JsonObject()
                val data1 = data.getAsJsonObject("data") ?: JsonObject()
                val content = data1.getAsJsonArray("content") ?: JsonArray()
                // With no matching record, the checkbox keeps its current state instead of being
                // cleared.
                if (content.size() > 0) {
                    val data2 = content.get(0)?.asJsonObject ?: JsonObject()
                    val commandData = data2.getAsJsonObject("commandData") ?: JsonObject()
                    // This inner content shadows the outer array; it is the list stored inside the
                    // command's commandData.
                    val content = commandData.get("content")?.asJsonArray ?: JsonArray()
                    binding.checkBox1.isChecked = content.size() > 0
                }
            }
        }.onStartLoad(this, true))
    }

    /**
     * The request carries the flag plus a one-element deviceIds array. An empty string is used
     * when the device model has no "id".
     */
    fun sumbit(enable: Boolean) {
        val binding = getBinding() ?: return
        val model = HomePageTabAction.devModel()
        val data = JsonObject()
        data.addProperty("enable", enable)
        val ids = JsonArray()
        ids.add(model.get("id")?.asString ?: "")
        data.add("deviceIds", ids)
        CommandIssuingAction.whiteList(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                // As in the other command screens, the message "stop" calls timerStopCommandRevoke
                // instead of showing a toast.
                if (msg == "stop") {
                    HomePageTabAction.timerStopCommandRevoke()
                } else {
                    ToastUtils.showShort(msg)
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // The box is ticked or cleared only after the server accepts the change. On error
                // it keeps its previous state.
                binding.checkBox1.isChecked = enable
            }
        }.onStartLoad(this, true, true))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
