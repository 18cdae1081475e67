/*
 * Shows today's step count for the current device against its daily step target, and links to the
 * target editor and the sports history screens. onCreate wires the header and the two rows once.
 * onStart runs each time the screen becomes visible: it re-reads the target from the shared device
 * model and then refetches the steps, so a target saved in TargetStepsPerDayActivity shows on
 * return. The reply fills the progress view with the step count and a caption built from the
 * target. A separate dialog method posts a typed value for the same device id.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SchoolModelAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityStepsBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class StepsActivity : BaseActivity<ActivityStepsBinding>(), View.OnClickListener {

    override fun getContentLayoutId() = R.layout.activity_steps

    /**
     * Set in onStart before request runs; the result callback reads it for the caption, so request
     * relies on onStart having set it first.
     */
    var movingTarget = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val b = binding ?: return
        // Falls back to 5000 when there is no device model or it lacks movingTarget. Setting the
        // maximum before the request means the later update is drawn against the current target.
        movingTarget = HomePageTabAction.devModel()?.get("movingTarget")?.asInt ?: 5000
        b.colorProgressView.setMaxStepNum(movingTarget)
        request()
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title")
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE
        // Both rows share this activity's onClick, which dispatches on the view id.
        listOf(b.llItem1, b.llItem2).forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llItem1 -> startActivity(Intent(this, TargetStepsPerDayActivity::class.java))
            R.id.llItem2 -> startActivity(Intent(this, SportsHistoryActivity::class.java))
        }
    }

    fun request() {
        val b = binding ?: return
        val dev = HomePageTabAction.devModel()
        val json = JsonObject()
        json.addProperty("deviceId", dev?.get("id")?.asString ?: "")
        SchoolModelAction.getTodayStepsData(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                // A missing body or missing "data" object becomes an empty object, so the step
                // count falls back to 0 instead of throwing.
                val data = responseData.getmObject()?.getAsJsonObject("data") ?: JsonObject()
                // For example, a reply with data {"steps": 3200} and a target of 8000 passes 3200
                // and a caption containing 8000.
                val step = data.get("steps")?.asInt ?: 0
                b.colorProgressView.update(
                    step,
                    "目标：" + movingTarget + "步",
                    2000
                )
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
        }.onStartLoad(this, true))
    }

    /**
     * Builds a dialog that cannot be cancelled from outside, so only the cancel button or a
     * successful confirm closes it. On an error the dialog stays open with its text, so the user
     * can retry.
     */
    fun alertDialog() {
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        val view = layoutInflater.inflate(R.layout.dialog_steps, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
        val attributes = dialog.window?.attributes
        dialog.window?.attributes = attributes
        val etContent1 = view.findViewById<EditText>(R.id.etContent1)

        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            val temperature = etContent1.text.toString()
            // Empty input only shows a toast and sends nothing; the text is not checked in any
            // other way.
            if (temperature.isEmpty()) {
                Toast.makeText(this, "请输入步数", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val dev = HomePageTabAction.devModel()
            val json = JsonObject()
            json.addProperty("deviceId", dev?.get("id")?.asString ?: "")
            json.addProperty("temperature", temperature)
            SchoolModelAction.addTemperatureData(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    ToastUtils.showShort("体温数据添加成功")
                    dialog.dismiss()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }
            }.onStartLoad(this, true))
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
    }
}
