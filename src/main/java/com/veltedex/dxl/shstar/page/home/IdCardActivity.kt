/*
 * Loads and edits the student name and class tied to the current device. initView wires the back
 * button and the save row, then calls request, which queries the device by the id from
 * HomePageTabAction.devModel() and fills both fields. submit checks that both fields are non-blank
 * and sends them through CommandIssuingAction.setStudentInfo. On success it posts
 * SchoolFragmentEvent and closes the screen. Each method returns early if getBinding() gives null.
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
import com.veltedex.dxl.shstar.databinding.ActivityIdCardBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

class IdCardActivity : BaseActivity<ActivityIdCardBinding>(),
    View.OnClickListener {

    /**
     * Holds -1 until request's response arrives, and stays -1 when the response has no gender
     * field.
     */
    var gender = -1

    override fun getContentLayoutId(): Int {
        return R.layout.activity_id_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val binding = getBinding() ?: return
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.header.navTitleTv.setText(intent.getStringExtra("title"))
        // Only the save row is routed to onClick, so the flHeadPortrait branch there is never
        // reached from this registration.
        listOf(binding.llSave).forEach {
            it.setOnClickListener(this)
        }

        request()
    }

    fun submit() {
        val binding = getBinding() ?: return
        // The trimmed values are used only to reject blank input, so a name made only of spaces
        // counts as empty.
        val name = binding.etStudentName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入姓名")
            return
        }

        val className = binding.etClassName.text.toString().trim()
        if (className.isEmpty()) {
            ToastUtils.showShort("请输入班级")
            return
        }

        val model = HomePageTabAction.devModel()
        val data = JsonObject()
        // The raw field text, not the trimmed copy, is sent, so leading or trailing spaces reach
        // the request.
        data.addProperty("className", binding.etClassName.text.toString())
        data.addProperty("studentName", binding.etStudentName.text.toString())
        val ids = JsonArray()
        // If the device model has no "id", an empty string is added, so deviceIds always holds
        // exactly one element.
        ids.add(model.get("id")?.asString ?: "")
        data.add("deviceIds", ids)


        CommandIssuingAction.setStudentInfo(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                // The literal message "stop" calls timerStopCommandRevoke instead of showing a
                // toast; any other message is shown to the user.
                if (msg == "stop") {
                    HomePageTabAction.timerStopCommandRevoke()
                } else {
                    ToastUtils.showShort(msg)
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // The event is posted before finish() so that subscribers are told about the saved
                // info.
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
                finish()
            }
        }.onStartLoad(this, true))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flHeadPortrait -> {

            }

            R.id.ll_save -> {
                submit()
            }
        }
    }

    fun request() {
        val binding = getBinding() ?: return
        val model = HomePageTabAction.devModel()
        val data = JsonObject()
        data.addProperty("deviceId", model.get("id")?.asString ?: "")
        DevModelRepository.requestDevice(data, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A null payload becomes an empty object, so each missing field falls back to an
                // empty string, or to -1 for gender.
                val data = responseData.getmObject() ?: JsonObject()
                binding.etClassName.setText(data.get("className")?.asString ?: "")
                binding.etStudentName.setText(data.get("studentName")?.asString ?: "")
                // the age is read but not shown
                data.get("age")?.asInt
                gender = data.get("gender")?.asInt ?: -1
            }
        }.onStartLoad(this, true))
    }
}
