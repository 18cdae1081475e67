/*
 * Edits the current device's phone number. The field is prefilled from devModel(), and the whole
 * record is sent through UserModelRepository.updateDevice with phoneNo taken from et1. On success
 * the code patches devModel(), posts LocFragmentEvent on the default EventBus and finishes. On
 * error it shows only a toast.
 */
package com.veltedex.dxl.shstar.page.my

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityPhoneEditorBinding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class PhoneEditorActivity : BaseActivity<ActivityPhoneEditorBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getContentLayoutId(): Int {
       return R.layout.activity_phone_editor
    }

    fun initView() {
        // Returning on a null binding skips both the prefill and the submit listener.
        val b = binding ?: return
        with(b){
            header.navTitleTv.text = "编辑宝贝手机号"
            header.navBackBtn.setOnClickListener { finish() }

            val dev = HomePageTabAction.devModel()
            // The field starts as an empty string when the device JSON has no phoneNo.
            et1.setText(dev.get("phoneNo")?.asString ?: "")

            llSubmit.setOnClickListener {
                submit()
            }
        }
    }

    override fun onClick(v: View?) {

    }

    fun submit() {
        val b = binding ?: return
        with(b) {
            val dev = HomePageTabAction.devModel()
            // The et1 text goes in as phoneNo without checks, so an empty field is sent as an
            // empty string. Absent device fields likewise become empty strings.
            val json = JsonObject().apply {
                addProperty("deviceId", dev.get("id")?.asString ?: "")
                addProperty("deviceName", dev.get("deviceName")?.asString ?: "")
                addProperty("phoneNo", et1.text.toString())
                addProperty("useRangeCode", dev.get("useRangeCode")?.asString ?: "")
                addProperty("remark", dev.get("remark")?.asString ?: "")
            }
            UserModelRepository.updateDevice(json, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("更新设备成功")
                    // This write-back changes only phoneNo in the devModel() object. It uses the
                    // field's text at response time.
                    dev.addProperty("phoneNo", et1.text.toString())
                    EventBus.getDefault().post(LocFragmentEvent())
                    finish()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

            }.onStartLoad(this@PhoneEditorActivity, true))
        }
    }
}
