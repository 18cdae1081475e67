/*
 * Shows the selected device's temperature threshold and a temperature reading, both tied to the
 * device object returned by HomePageTabAction.devModel(). onCreate sets up the header and two rows
 * that open the threshold editor and the measurement history. onStart runs again whenever those
 * screens close, so it re-reads the threshold and re-requests the reading each time. requestData
 * fetches a one-item page of temperature data and colors the shown value by its abnormal flag.
 * alertDialog is a separate dialog path that posts a new threshold for the same device id.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityTemperatureBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * Implements View.OnClickListener itself so both rows share one onClick that dispatches on view
 * id.
 */
class TemperatureActivity : BaseActivity<ActivityTemperatureBinding>(), View.OnClickListener {
    var dateLong = 0L

    override fun getContentLayoutId(): Int {
        return R.layout.activity_temperature
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        binding?.apply {
            // Falls back to 37.2 when the key is missing, JSON null or not numeric: a stored
            // "36.5" shows 36.5℃, while "abc" shows 37.2℃.
            val temperatureThreshold = HomePageTabAction.devModel().get("temperatureThreshold")
                ?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull() ?: 37.2
            tvTemperatureThreshold.text =  "温度阈值：" +temperatureThreshold + "℃"
            // Called from onStart rather than onCreate so the reading is fetched again each time
            // the activity becomes visible.
            requestData()
        }

    }

    fun initView() {
        binding?.apply {

            header.navTitleTv.text = intent.getStringExtra("title")
            header.navBackBtn.setOnClickListener {
                finish()
            }
            header.more.visibility = View.GONE
            listOf(llItem1, llItem2).forEach {
                it.setOnClickListener(this@TemperatureActivity)
            }
        }
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.llItem1 -> {
                val intent2 = Intent(this@TemperatureActivity, TemperatureThresholdActivity::class.java)
                startActivity(intent2)
            }
            R.id.llItem2 -> {
                val intent = Intent(this@TemperatureActivity, TemperatureRecordAnctivity::class.java)
                startActivity(intent)
            }
        }

    }


    fun requestData() {
        binding?.apply {
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            // A missing device id is sent as an empty string rather than omitting the field.
            json.addProperty("deviceId", dev.get("id")?.asString ?: "")
            // Page 0 with pageSize 1 means at most one record comes back, and only content[0] is
            // read below.
            json.addProperty("page", 0)
            json.addProperty("pageSize", 1)
            SchoolModelAction.pagingTemperatureData(json, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                // Loads silently: no loading indicator is shown or dismissed
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A missing data object or content array becomes an empty one, so the block
                    // below is skipped and tvTemperature keeps its previous text and color.
                    val obj = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                    val content = obj?.getAsJsonArray("content") ?: JsonArray()
                    if (content.size() > 0) {
                        val content1 = content[0]?.asJsonObject ?: JsonObject()
                        // A missing temperature is shown as "-℃", and a missing abnormal flag
                        // counts as a normal reading.
                        val temperature = content1.get("temperature")?.asString ?: "-"
                        val abnormal = content1.get("abnormal")?.asBoolean ?: false
                        // The else branch resets the color because the same view is updated on
                        // every refresh, so an earlier abnormal color would otherwise stay.
                        if (abnormal ) {
                            tvTemperature.setTextColor(Color.parseColor("#f74c31"))
                        } else {
                            tvTemperature.setTextColor(Color.parseColor("#333333"))
                        }
                        tvTemperature.text = "$temperature℃"


                    }
                }

            }.onStartLoad(this@TemperatureActivity, false))
        }
    }

    /**
     * Builds a dialog whose confirm button posts the entered value as the device's threshold. The
     * dialog closes only on cancel or on a successful response, so an error leaves it open for
     * another try.
     */
    fun alertDialog() {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_body_temperature_record, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(view)
        alertDialog.setCancelable(false) //设置为true点击外部关闭dialog，false则相反
        alertDialog.show()
        val lp = alertDialog.window?.attributes
        alertDialog.window?.attributes = lp


        val etContent1: EditText = view.findViewById(R.id.etContent1)
        val confirm: TextView = view.findViewById(R.id.confirm)
        confirm.setOnClickListener {
            val etContent = etContent1.text.toString()
            // Only an empty field is rejected; any other text, numeric or not, is sent unchanged
            // as the threshold string.
            if (etContent.isEmpty()) {
                Toast.makeText(this@TemperatureActivity, "请输入体温数据", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            val deviceIdList = JsonArray()
            // Wraps the single device id in deviceIdList, the same payload shape
            // TemperatureThresholdActivity sends.
            deviceIdList.add(dev.get("id")?.asString ?: "")
            json.add("deviceIdList", deviceIdList)
            json.addProperty("temperatureThreshold", etContent)
            SchoolModelAction.setTemperatureThreshold(json, object :
                HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                // Unlike TemperatureThresholdActivity, success here does not write the value back
                // into devModel().
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("体温阈值添加成功")

                    alertDialog.dismiss()
                }

            }.onStartLoad(this@TemperatureActivity, true))
        }


        val cancel: TextView = view.findViewById(R.id.cancel)
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
