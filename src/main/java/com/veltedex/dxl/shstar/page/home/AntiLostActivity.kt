/*
 * Screen for editing the current device's family phone and home address. onCreate wires the header
 * and the save button, then request() loads the device's stored phone and address into the two
 * fields, using the id from HomePageTabAction.devModel(). Tapping save with an empty phone first
 * shows a dialog, and only closing it goes on to requestSubmit. requestSubmit validates both
 * fields and sends the device's id, name, range code, phone and address. On success it posts
 * LocFragmentEvent and finishes.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.databinding.ActivityAntiLostBinding
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class AntiLostActivity : BaseActivity<ActivityAntiLostBinding>(), View.OnClickListener {
    var b: ActivityAntiLostBinding? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_anti_lost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        request()
    }
    fun initView() {
        // If binding is not ready, initView returns early, so b stays null and no listeners are
        // set.
        b = binding ?: return
        // The title comes from the "title" intent extra.
        b?.header?.navTitleTv?.text = intent.getStringExtra("title")
        b?.header?.navBackBtn?.setOnClickListener { finish() }
        b?.header?.more?.visibility = View.GONE

        val btnList = listOf(b?.llSave)
        for (btn in btnList) {
            btn?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // ll_save is the only view given this listener.
        if(v?.id == R.id.ll_save){
            val familyPhone = b?.tvFamilyPhone?.text.toString()
            if (familyPhone?.isEmpty()==true)
            {
                // onConfirm does nothing here; requestSubmit, with its own checks, runs only from
                // onClose.
                MyAlertDialog(this@AntiLostActivity).apply {
                    antiLostSettingShow()
                    mListener = object : MyAlertDialog.Listener() {
                        override fun onConfirm() {

                        }

                        override fun onClose() {
                            requestSubmit()
                        }

                    }
                }

            }else{
                requestSubmit()

            }


        }
    }

    fun requestSubmit() {
        val familyPhone = b?.tvFamilyPhone?.text.toString()
        val homeAddress = b?.tvHomeAddress?.text.toString()

        // The checks run in order: address present, phone present, then a phone length of exactly
        // 11. For example, "1380013800" (10 characters) fails the third check, and only the length
        // is checked.
        if (homeAddress.isEmpty()){
                ToastUtils.showShort("请输入家庭住址")
            return
        }
        if (familyPhone?.isEmpty()==true)
        {
            ToastUtils.showShort("请输入家庭电话")
            return
        }
        if (familyPhone.length!=11)
        {
            ToastUtils.showShort("手机号码格式不正确")
            return
        }

        // This local b shadows the field and reads binding directly.
        val b = binding?: return
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        // Missing device fields are sent as empty strings.
        json.addProperty("deviceId", dev.get("id")?.getAsString()?:"")
        json.addProperty("deviceName", dev.get("deviceName")?.getAsString()?:"")
        json.addProperty("useRangeCode", dev.get("useRangeCode")?.getAsString()?:"")
        // The phone is sent trimmed, and the address is sent as entered.
        json.addProperty("familyPhone", b.tvFamilyPhone.text.toString().trim())
        json.addProperty("address", b.tvHomeAddress.text.toString())
        UserModelRepository.updateDevice(json,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                ToastUtils.showShort("更新设备成功")
                // Posts LocFragmentEvent on the default EventBus before closing the screen.
                EventBus.getDefault().post(LocFragmentEvent())
                finish()
            }
        }.onStartLoad(this, true))
    }

    fun request() {
        val dev = HomePageTabAction.devModel()
        val b = binding ?: return
        val json = JsonObject()
        json.addProperty("deviceId", dev.get("id")?.getAsString() ?: "")
        DevModelRepository.requestDevice(json,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A null response object is treated as empty, so both fields are set to empty
                // strings.
                val jsonObj = responseData.getmObject() ?: JsonObject()
                b.tvFamilyPhone.setText(jsonObj.get("familyPhone")?.getAsString() ?: "")
                b.tvHomeAddress.setText(jsonObj.get("address")?.getAsString() ?: "")

                if (jsonObj.get("familyPhone")?.getAsString() == null) {
                }
                if (jsonObj.get("address")?.getAsString() == null) {
                }
            }

            // Load errors are ignored, and the fields keep their current text.
            override fun doOnError(msg: String) {
            }
        }.onStartLoad(this, true))
    }
}
