/*
 * Lets the user edit the selected device's temperature threshold. initView pre-fills the field
 * from devModel() with the same 37.2 fallback that TemperatureActivity uses. Tapping
 * llSendInstruct posts the field's text for that device id. On success, the value is written into
 * the device object and the screen finishes, returning to a caller whose onStart reads the
 * threshold again.
 */
package com.veltedex.dxl.shstar.page.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityTemperatureThresholdBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class TemperatureThresholdActivity : BaseActivity<ActivityTemperatureThresholdBinding>(), View.OnClickListener {
    var dateLong = 0L

    override fun getContentLayoutId(): Int {
        return R.layout.activity_temperature_threshold
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding?.apply {


            header.navTitleTv.text = "温度阈值"
            header.navBackBtn.setOnClickListener {
                finish()
            }
            header.more.visibility = View.GONE
            listOf(llSendInstruct).forEach {
                it.setOnClickListener(this@TemperatureThresholdActivity)
            }
            val temperatureThreshold = HomePageTabAction.devModel().get("temperatureThreshold")
                ?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull() ?: 37.2
            // Shows the Double's string form, so a stored "37" appears as "37.0".
            etTemperatureThreshold.setText(temperatureThreshold.toString())



        }
    }


    override fun onClick(v: View?) {
        binding?.apply {

            when (v?.id) {
                R.id.ll_send_instruct -> {
                    val dev = HomePageTabAction.devModel()
                    val json = JsonObject()
                    val deviceIdList = JsonArray()
                    deviceIdList.add(dev.get("id")?.asString ?: "")
                    json.add("deviceIdList", deviceIdList)
                    // The raw field text is sent without parsing, so an empty or non-numeric entry
                    // reaches the server unchanged.
                    json.addProperty("temperatureThreshold", etTemperatureThreshold.text.toString())
                    SchoolModelAction.setTemperatureThreshold(json, object :
                        HttpResponseListenerImpl<JsonObject>(lifecycle) {
                        // On failure only a toast appears; the screen stays open and the device
                        // object is left as it was.
                        override fun doOnError(msg: String) {
                            ToastUtils.showShort(msg)
                        }

                        override fun doOnResult(responseData: ResponseData<JsonObject>) {
                            dev.addProperty("temperatureThreshold", etTemperatureThreshold.text.toString())
                            ToastUtils.showShort("体温阈值修改成功")
                            finish()
                        }

                    }.onStartLoad(this@TemperatureThresholdActivity, true))
                }
            }
        }

    }

}
