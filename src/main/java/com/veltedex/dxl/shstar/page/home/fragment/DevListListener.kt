/*
 * Handles the device list reply in one of two ways. An empty list clears the cached device data
 * and posts school and tab bar events. A non-empty list selects the requested device, starts the
 * fragment's follow-up queries and, 300 ms later on the main thread, posts refresh events. A reply
 * without a data object returns with no effect, and errors show a toast and dismiss the fragment's
 * loading dialog.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.event.MainTabBarActivityEvent
import com.veltedex.dxl.shstar.event.MyFragmentEvent
import com.veltedex.dxl.shstar.event.SchoolActivityEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

/**
 * 获取设备列表监听
 */
class DevListListener(
    private val deviceNumber: String?,
    private val fragment: HomeFragment,
    lifecycle: Lifecycle
) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        // 解析设备数据
        val result: JsonObject = responseData.getmObject()?.getAsJsonObject("data") ?: return
        val jsonObject: JsonArray = result.getAsJsonArray("content") ?: JsonArray()
        if (jsonObject.size() == 0) {
            HomePageTabAction.clearData()
            EventBus.getDefault().post(SchoolActivityEvent())
            // The tab bar event is posted with alertBool true and state 1 only in this empty-list
            // case.
            val eventData = MainTabBarActivityEvent()
            eventData.alertBool = true
            eventData.state = 1
            EventBus.getDefault().post(eventData)
        } else {
            // 设置设备信息
            if (!deviceNumber.isNullOrEmpty()) {
                HomePageTabAction.devNumberToModel(deviceNumber)
                val dev: JsonObject = HomePageTabAction.devModel()
                val devId = dev.get("id")?.asString ?: ""
                val deviceNo = dev.get("deviceNumber")?.asString ?: ""
                LoginData.setDevId(devId, deviceNo)
            }
            // 查询敏感位置
            fragment.querySensitiveLocation()
            // 查询是否出校园提醒
            fragment.listOverSchoolReminder()
            // 查询是否进校园提醒
            fragment.listGoToSchoolReminder()
            fragment.homeSchoolRequest()
            // 查询营销活动
            fragment.queryMarketing()
            // 围栏消息
            fragment.fenceRequestList()

            // 延迟 300ms 发送事件
            Handler(Looper.getMainLooper()).postDelayed({
                postEvents()
            }, 300)
        }
    }

    /**
     * 发送事件
     */
    private fun postEvents() {
        EventBus.getDefault().post(SchoolActivityEvent())
        EventBus.getDefault().post(MyFragmentEvent())
    }

    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
        fragment.loadingDialog?.dismiss()
    }

}
