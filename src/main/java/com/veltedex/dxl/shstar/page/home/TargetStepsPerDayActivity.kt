/*
 * Lets the user pick the device's daily step target with a seek bar and a number field that mirror
 * each other, then saves it. Typing sets the bar's progress. Moving the bar snaps its value and
 * rewrites the text. Both start from the device model's target, which defaults to 5000. Saving
 * resends the device's other fields with the new target. On success it also updates the shared
 * device model in place, so StepsActivity.onStart sees the new value, and then it finishes.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityTargetStepsPerDayFrequencyBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class TargetStepsPerDayActivity :
    BaseActivity<ActivityTargetStepsPerDayFrequencyBinding>(), View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

    override fun getContentLayoutId() = R.layout.activity_target_steps_per_day_frequency

    var dateLong: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "每天目标步数"
        b.header.navBackBtn.setOnClickListener { finish() }
        b.header.more.visibility = View.GONE
        listOf(b.llSendInstruct).forEach { it.setOnClickListener(this) }
        b.seekBar.setOnSeekBarChangeListener(this)
        // Captured by the watcher below and holds the last value parsed from the field.
        var process = 0
        // Keep the seek bar in sync with the typed step count
        b.etProgress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field writes "0" back, which re-enters this watcher with "0", so
                // the field is never left empty. afterTextChanged then moves the cursor to the end
                // after such rewrites.
                if (s.toString().isEmpty()) {
                    process = 0
                    b.etProgress.setText("0")
                } else {
                    process = s.toString().toInt()
                }
                // Setting the progress fires onProgressChanged, which may snap it and rewrite the
                // text. For example, typing 1234 sets 1234, which snaps to 1000, so the field then
                // reads 1000.
                b.seekBar.progress = process
            }

            override fun afterTextChanged(s: Editable?) {
                b.etProgress.setSelection(b.etProgress.text.length)
            }
        })
        b.etProgress.setSelection(b.etProgress.text.length)
        b.etProgress.isCursorVisible = false
        val movingTarget = HomePageTabAction.devModel()?.get("movingTarget")?.asInt ?: 5000
        // setText fires the watcher, which already sets the bar; the next line sets the same value
        // again.
        b.etProgress.setText(movingTarget.toString())
        b.seekBar.progress = movingTarget
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.ll_send_instruct -> {
                // The field is read rather than the bar; the two listeners keep them equal.
                val movingTarget = binding.etProgress.text.toString().toInt()
                // Zero is refused before any request is sent.
                if (movingTarget <= 0) {
                    ToastUtils.showShort("目标步数必须大于0")
                    return
                }
                val dev = HomePageTabAction.devModel()
                val json = JsonObject()
                // The device's current name, use range code and remark are sent back so the update
                // keeps them; missing values go out as empty strings.
                json.addProperty("deviceId", dev?.get("id")?.asString ?: "")
                json.addProperty("deviceName", dev?.get("deviceName")?.asString ?: "")
                json.addProperty("movingTarget", movingTarget)
                json.addProperty("useRangeCode", dev?.get("useRangeCode")?.asString ?: "")
                json.addProperty("remark", dev?.get("remark")?.asString ?: "")
                UserModelRepository.updateDevice(json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        ToastUtils.showShort("目标步数修改成功")
                        // Changes the shared device model only after the server accepts the
                        // update, so a failed save leaves the cached target as it was.
                        dev?.addProperty("movingTarget", movingTarget)
                        finish()
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }
                }.onStartLoad(this, true))
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val b = binding ?: return
        var num = seekBar?.progress!!
        // Snap the progress down to a multiple of 500
        if (num > 500) {
            // Values of 500 or less pass through unchanged. For example, 1499 becomes 1000 and 300
            // stays 300. Setting the snapped value calls this method again, and that value is
            // already a multiple of 500, so it stays put.
            seekBar?.progress = num / 500 * 500
        }
        // The watcher then sets the bar to this same value, which does not change the progress, so
        // the loop between the two listeners stops here.
        b.etProgress.setText(seekBar?.progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.progress
    }
}
