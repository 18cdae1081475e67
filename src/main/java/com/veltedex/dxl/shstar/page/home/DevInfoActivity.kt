/*
 * Fills the rows of one watch's detail page from a device JsonObject, showing "--" for any blank
 * value and for a membership time of 0. Drawing always goes through showDevice: first with
 * HomePageTabAction.devModel() in onStart, then with the result of a detail request keyed by the
 * "deviceId" extra, or with an empty object when the result has none. The name and phone rows
 * route through onClick to their editors, and no data is passed to them.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityDevInfoBinding
import com.veltedex.dxl.shstar.page.my.NameEditorActivity
import com.veltedex.dxl.shstar.page.my.PhoneEditorActivity
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 设备信息: the details of the watch opened with the "deviceId" extra. The name and phone rows open
 * the editors, which save to the cached device; the screen reads the device again on every return.
 */
class DevInfoActivity : BaseActivity<ActivityDevInfoBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // binding may be null, and then no title or listener is set.
        val binding = binding ?: return
        binding.header.navTitleTv.text = "设备信息"
        binding.header.navBackBtn.setOnClickListener { finish() }
        for (btn in listOf(binding.itemUserName, binding.itemPhoneNumber)) {
            btn.setOnClickListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // The cached device shows at once; the detail request then replaces it (and the cache).
        showDevice(HomePageTabAction.devModel())
        request()
    }

    fun request() {
        val json = JsonObject()
        // A missing extra sends an empty deviceId rather than null.
        json.addProperty("deviceId", intent.getStringExtra("deviceId") ?: "")
        // onStartLoad gets false, so the request runs without the loading dialog while the cached
        // device is already on screen.
        DevModelRepository.requestDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                showDevice(responseData.getmObject() ?: JsonObject())
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, false))
    }

    fun showDevice(dev: JsonObject) {
        val binding = binding ?: return
        // A field absent from dev reads as null here and shows as "--".
        binding.tvDevName.text = text(dev.get("deviceName")?.asString)
        binding.tvDevPhone.text = text(dev.get("phoneNo")?.asString)
        binding.tvImei.text = text(dev.get("deviceNumber")?.asString)
        binding.tvDeviceModel.text = text(dev.getAsJsonObject("deviceModel")?.get("name")?.asString)
        binding.iccid.text = text(dev.get("iccid")?.asString)
        // An active platinum membership is shown before the base one, as on the home tab.
        var expiredTime = dev.get("baseMemberExpiredTime")?.asLong ?: 0L
        val platinumMemberExpiredTime = dev.get("platinumMemberExpiredTime")?.asLong ?: 0L
        // Example: base 1000 and platinum 2000 with platinumMemberIsExpired false shows 2000; a
        // missing platinumMemberIsExpired counts as expired, and a platinum time of 0 keeps the
        // base one.
        if (!(dev.get("platinumMemberIsExpired")?.asBoolean ?: true) && platinumMemberExpiredTime > 0) {
            expiredTime = platinumMemberExpiredTime
        }
        binding.tvExpiredTime.text = if (expiredTime > 0) TimeUtil.getTimeString(expiredTime) else "--"
    }

    private fun text(value: String?): String {
        return if (value.isNullOrEmpty()) "--" else value
    }

    override fun onClick(v: View?) {
        // Only the two rows given this listener in initView reach here; any other id is ignored.
        when (v?.id) {
            R.id.itemUserName -> {
                startActivity(Intent(this, NameEditorActivity::class.java))
            }
            R.id.itemPhoneNumber -> {
                startActivity(Intent(this, PhoneEditorActivity::class.java))
            }
        }
    }
}
