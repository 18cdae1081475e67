/*
 * Lets the user pick a tracking length and sends it for the device HomePageTabAction holds as
 * selected. initView also reverse-geocodes that device's last coordinate and hands the address to
 * DevTrackingAddressListener. On success the page posts SchoolFragmentEvent and LocFragmentEvent
 * so other pages reload, then closes; on failure it stays open with a toast.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityProDevMoreTrackingBinding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

/**
 * 实时追踪: sends the selected device the tracking command (/track) for the chosen number of
 * minutes, which then reports its position often until they are up. The home page and the map
 * page read that command back ("追踪模式", commandData.minute) to show that tracking runs. The page
 * also shows the address of the device's last position.
 */
class DevTrackingActivity : BaseActivity<ActivityProDevMoreTrackingBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_dev_more_tracking
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = "实时追踪"
        binding.header.navBackBtn.setOnClickListener { finish() }
        binding.header.more.visibility = View.GONE
        binding.llSendInstruct.setOnClickListener(this)

        // A device without a position gets no address.
        val coordinate = HomePageTabAction.devModel().getAsJsonObject("positionInfo")
            ?.getAsJsonObject("coordinate") ?: JsonObject()
        val lat = coordinate["lat"]?.asDouble ?: 0.0
        val lng = coordinate["lng"]?.asDouble ?: 0.0
        // A 0 in either coordinate counts as no position, so a device at exactly latitude 0 or
        // longitude 0 also gets no address.
        if (lat != 0.0 && lng != 0.0) {
            MapManagerFactory.requestLocation(false, this, lat, lng, DevTrackingAddressListener(binding))
        }
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            // Only llSendInstruct gets this listener, set in initView.
            R.id.ll_send_instruct -> {
                // Example: rbTime3 checked sends 30; any other button, or none checked
                // (checkedRadioButtonId is -1), sends 5.
                val minute = when (binding.rgTrackingTime.checkedRadioButtonId) {
                    R.id.rbTime2 -> 10
                    R.id.rbTime3 -> 30
                    R.id.rbTime4 -> 60
                    else -> 5
                }
                val json = JsonObject()
                val deviceIds = JsonArray()
                // A device without an id sends an empty string in deviceIds.
                deviceIds.add(HomePageTabAction.devModel()["id"]?.asString ?: "")
                json.add("deviceIds", deviceIds)
                json.addProperty("minute", minute)
                // The answer comes once the command is delivered (polled through /query_device_cmd).
                CommandIssuingAction.track(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("发送成功")
                        // Both events are posted before finish(), so their subscribers reload with
                        // the new command even though this page closes.
                        EventBus.getDefault().post(SchoolFragmentEvent())
                        EventBus.getDefault().post(LocFragmentEvent())
                        finish()
                    }
                }.onStartLoad(this, true))
            }
        }
    }
}
