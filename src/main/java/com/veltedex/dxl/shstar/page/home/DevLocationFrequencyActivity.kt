/*
 * Lets the user choose how often the current device reports its location, sends that interval as a
 * device command, then polls until the command is recorded. On create, initView wires the five
 * checkboxes, the custom-minutes field and a cancellable loading dialog, and request preselects a
 * box from the device's stored frequency. onCheckedChanged and the text watcher keep the chosen
 * minutes in content. onClick checks the range and calls setCommonDown, and its success sets
 * msgBool and starts requestSubmit. msgBool decides whether polling goes on.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.MyPageAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityDevLocationFrequencyBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.LoadingDialogBuilder
import com.veltedex.lib.net.ResponseData
import org.greenrobot.eventbus.EventBus

/**
 * 设置定位频率。
 */
class DevLocationFrequencyActivity : BaseActivity<ActivityDevLocationFrequencyBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // duration
    private var content: Long = 0
    var dateLong: Long = 0
    /**
     * Set when the command is accepted. While it is true, requestSubmit reissues itself after each
     * JsonObject-typed error, and the dialog's cancel button sets it back to false.
     */
    var msgBool: Boolean = false
    /**
     * Stays null if initView returned early. It is shown before sending and dismissed on error, on
     * cancel or when a poll ends.
     */
    var loadingDialog: Dialog? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_location_frequency
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        request()
    }

    fun initView() {
        binding?:return
        binding?.header?.navTitleTv?.text = "设置定位频率"
        binding?.header?.navBackBtn?.setOnClickListener { finish() }
        binding?.header?.more?.visibility = View.GONE

        val btnList = listOf(
            binding?.llSendInstruct
        )
        btnList.forEach{
            it?.setOnClickListener(this)
        }

        val checkBoxList = listOf(
            binding?.cbTime1,
            binding?.cbTime2,
            binding?.cbTime3,
            binding?.cbTime4,
            binding?.cbTime5
        )

        checkBoxList.forEach {
            it?.setOnCheckedChangeListener(this)
        }

        // All boxes start unchecked, and request's response then checks one. These unchecks reach
        // onCheckedChanged with false, which it ignores.
        binding?.cbTime1?.isChecked = false
        binding?.cbTime2?.isChecked = false
        binding?.cbTime3?.isChecked = false
        binding?.cbTime4?.isChecked = false
        binding?.cbTime5?.isChecked = false

        binding?.etStudentNumber?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Typing text switches to custom mode. The presets are unchecked, and cbTime5 is
            // checked with its listener detached, because its onCheckedChanged branch would zero
            // content and clear the text being typed.
            override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                //onTextChanged监听对象内容的改变
                if (s.length > 0) {
                    binding?.cbTime1?.isChecked = false
                    binding?.cbTime2?.isChecked = false
                    binding?.cbTime3?.isChecked = false
                    binding?.cbTime4?.isChecked = false
                    binding?.cbTime5?.setOnCheckedChangeListener(null)
                    binding?.cbTime5?.isChecked = true
                    binding?.cbTime5?.setOnCheckedChangeListener(this@DevLocationFrequencyActivity)

                    // The whole text is parsed as minutes, so "45" gives 45.
                    content = s.toString().toLong()
                } else {
                    // An empty field resets content to 0 only when no preset is checked. Clearing
                    // it after a preset is chosen keeps the preset's value, while an emptied
                    // custom entry leaves 0, which onClick rejects.
                    if (binding?.cbTime1?.isChecked == false) {
                        if (binding?.cbTime2?.isChecked == false) {
                            if (binding?.cbTime3?.isChecked == false) {
                                if (binding?.cbTime4?.isChecked == false) {
                                    content = 0
                                }
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        val builder = LoadingDialogBuilder(this)
        builder.title("点击取消")
        builder.mListener = object : LoadingDialogBuilder.Listener {
            override fun onClick() {
                msgBool = false
                loadingDialog?.dismiss()
            }
        }
        loadingDialog = builder.build()

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ll_send_instruct -> {
                val dev = HomePageTabAction.devModel()
                val json = JsonObject()

                // Valid values run from 1 to 1080 minutes, so 0 or 1200 shows the toast and sends
                // nothing.
                if(content> 18*60 || content< 1){
                    ToastUtils.showShort("最少1分钟，最多18小时，整数")
                    return
                }

                loadingDialog?.show()
                // The command carries seconds: 10 minutes becomes "FREQ,600#". A missing device id
                // is sent as an empty string.
                json.addProperty("content", "FREQ,${(content*60)}#")
                val deviceIds = JsonArray()
                deviceIds.add(dev["id"]?.asString ?: "")
                json.add("deviceIds", deviceIds)
                MyPageAction.setCommonDown(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                        loadingDialog?.dismiss()
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        msgBool = true
                        requestSubmit()
                    }
                }.onStartLoad(this, false))
            }
        }
    }

    /**
     * Fetches one record of this device's instructions matching the command name and data prefix.
     * A non-empty content array counts as delivered.
     */
    fun requestSubmit() {
        binding?:return
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()

        json.addProperty("commandName", "下发自定义模式")
        json.addProperty("dataContent", "FREQ,")
        json.addProperty("page", 0)
        json.addProperty("pageSize", 1)
        json.addProperty("deviceId", dev["id"]?.asString ?: "")
        HomePageTabAction.instructionLoop(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
                loadingDialog?.dismiss()
            }

            // This overload retries at once while msgBool holds, so polling runs until a result or
            // a cancel. The String overload stops.
            override fun doOnError(msg: JsonObject) {
                if(msgBool){
                    requestSubmit()
                }else{
                    loadingDialog?.dismiss()
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj = responseData.getmObject() ?: JsonObject()
                val data = jsonObj.getAsJsonObject("data") ?: JsonObject()
                val jsonArray = data.getAsJsonArray("content") ?: JsonArray()
                // An empty array ends polling with no retry. A non-empty one posts
                // SchoolFragmentEvent, shows a toast and closes the screen.
                if(jsonArray.size()>0) {
                    EventBus.getDefault().post(SchoolFragmentEvent())
                    ToastUtils.showShort("发送成功")
                    finish()
                }
                loadingDialog?.dismiss()
            }
        }.onStartLoad(this, false))
    }

    /**
     * Reacts only when a box becomes checked. A preset sets its minutes, unchecks the others and
     * clears the field. For example, checking cbTime2 sets 10, and the watcher then keeps 10
     * because cbTime2 is checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding?:return
        if (isChecked) {
            when (buttonView?.id) {
                R.id.cbTime1 -> {
                    content = 3
                    binding?.cbTime2?.isChecked = false
                    binding?.cbTime3?.isChecked = false
                    binding?.cbTime4?.isChecked = false
                    binding?.cbTime5?.isChecked = false
                    binding?.etStudentNumber?.setText("")
                }
                R.id.cbTime2 -> {
                    content = 10
                    binding?.cbTime1?.isChecked = false
                    binding?.cbTime3?.isChecked = false
                    binding?.cbTime4?.isChecked = false
                    binding?.cbTime5?.isChecked = false
                    binding?.etStudentNumber?.setText("")
                }
                R.id.cbTime3 -> {
                    content = 15
                    binding?.cbTime1?.isChecked = false
                    binding?.cbTime2?.isChecked = false
                    binding?.cbTime4?.isChecked = false
                    binding?.cbTime5?.isChecked = false
                    binding?.etStudentNumber?.setText("")
                }
                R.id.cbTime4 -> {
                    content = 30
                    binding?.cbTime1?.isChecked = false
                    binding?.cbTime2?.isChecked = false
                    binding?.cbTime3?.isChecked = false
                    binding?.cbTime5?.isChecked = false
                    binding?.etStudentNumber?.setText("")
                }
                R.id.cbTime5 -> {
                    content = 0
                    binding?.cbTime1?.isChecked = false
                    binding?.cbTime2?.isChecked = false
                    binding?.cbTime3?.isChecked = false
                    binding?.cbTime4?.isChecked = false
                    binding?.etStudentNumber?.setText("")
                }
            }
        }
    }

    /**
     * Converts the stored frequency from seconds to minutes: 600 gives 10.0 and checks cbTime2.
     * Values other than 3, 10, 15 or 30 go to the custom field.
     */
    fun request(){
        val dev = HomePageTabAction.devModel()
        binding?:return
        val json = JsonObject()
        json.addProperty("deviceId", dev["id"]?.asString?:"")
        DevModelRepository.requestDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj = responseData.getmObject()?:JsonObject()
                val frequency = jsonObj["frequency"]?.asDouble ?:0.0
                if(frequency>0){
                    val time = frequency /60
                    if(time ==3.0){
                        content = 3
                        binding?.cbTime1?.isChecked = true
                    }else if(time ==10.0){
                        content = 10
                        binding?.cbTime2?.isChecked = true
                    }else if(time ==15.0){
                        content = 15
                        binding?.cbTime3?.isChecked = true
                    }else if(time ==30.0){
                        content = 30
                        binding?.cbTime4?.isChecked = true
                    }else{
                        binding?.cbTime5?.isChecked = true
                        content = time.toLong()
                        binding?.etStudentNumber?.setText(time.toInt().toString())
                    }
                }else{
                    content = 3
                    binding?.cbTime1?.isChecked = true
                }
            }
        }.onStartLoad(this, true))
    }
}
