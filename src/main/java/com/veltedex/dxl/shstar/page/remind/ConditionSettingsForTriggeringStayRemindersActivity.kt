/*
 * Lets the user choose the stay duration and radius that trigger a stay reminder for the current
 * device, then saves them. On create, the views are wired and requestData loads the device's
 * stored values into the spinner and seek bar. The spinner and seek-bar listeners copy the chosen
 * values into the two fields, and submit sends those fields to the server. Whether platinum
 * membership has expired decides, in onStart and on each seek-bar touch, whether overlay views and
 * a popup block editing. A successful save posts SchoolFragmentEvent and closes the screen.
 */
package com.veltedex.dxl.shstar.page.remind

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.SensitiveLocationAction
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityConditionSettingsForTriggeringStayRemindersBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import org.greenrobot.eventbus.EventBus

class ConditionSettingsForTriggeringStayRemindersActivity : BaseActivity<ActivityConditionSettingsForTriggeringStayRemindersBinding>(), View.OnClickListener {
    /**
     * Stay duration in milliseconds, kept in step with the spinner position; 30 * 60 * 1000 =
     * 1,800,000 ms matches position 2, the default selection.
     */
    private var sensitiveStayDuration = 30 * 60 * 1000
    /**
     * Radius in metres, as shown by tvSensitiveStayRadius; it is updated only from the seek bar's
     * onSeeking callback.
     */
    private var sensitiveStayRadius = 400
    override fun getContentLayoutId() = R.layout.activity_condition_settings_for_triggering_stay_reminders
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }


    /**
     * Runs on every return to the screen, so the overlay views follow the current membership
     * state. A missing device model or flag counts as expired, which keeps tvSpinner and tvSeekBar
     * visible so that taps on them reach onClick's membership prompt.
     */
    override fun onStart()  {
        super.onStart()
        val b = binding ?: return
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true

        if(!platinumMemberIsExpired){
            b.tvSpinner.visibility=View.GONE
            b.tvSeekBar.visibility=View.GONE
        }else{
            b.tvSpinner.visibility=View.VISIBLE
            b.tvSeekBar.visibility=View.VISIBLE
        }
    }

    fun initView(){
        val b = binding ?: return
        b.header.navTitleTv.text=intent.getStringExtra("title")
        b.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        listOf(b.llSubmit,b.tvSpinner, b.tvSeekBar).forEach {
            it.setOnClickListener(this)
        }
        // Position 2 is the 30-minute entry, the same as the field's initial value; requestData
        // may move it once the device settings arrive.
        b.spinner2.setSelection(2)
        b.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the spinner position to milliseconds; for example, position 4 gives 240 *
                // 60 * 1000 = 14,400,000. The largest value, 1440 minutes, is 86,400,000 and still
                // fits an Int. Positions outside 0..7 leave the value unchanged.
                when(position){
                    0->{sensitiveStayDuration=3 * 60 * 1000 }
                    1->{sensitiveStayDuration=10 * 60 * 1000 }
                    2->{sensitiveStayDuration=30 * 60 * 1000 }
                    3->{sensitiveStayDuration=60 * 60 * 1000 }
                    4->{sensitiveStayDuration=240 * 60 * 1000 }
                    5->{sensitiveStayDuration=480 * 60 * 1000 }
                    6->{sensitiveStayDuration=720 * 60 * 1000 }
                    7->{sensitiveStayDuration=1440 * 60 * 1000 }
                }

            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        b.seekBar.onSeekChangeListener=object: OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Progress is taken as metres and echoed in the label with the 米 suffix.
                sensitiveStayRadius=seekParams.progress
                b.tvSensitiveStayRadius.text="$sensitiveStayRadius"+"米"
            }
            // Expired or unknown membership disables the seek bar and shows the platinum popup;
            // confirming or closing the popup enables the bar again.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                val dev =HomePageTabAction.devModel() ?: JsonObject()
                val platinumMemberIsExpired = dev["platinumMemberIsExpired"]?.asBoolean ?: true
                if(platinumMemberIsExpired){
                    b.seekBar.isEnabled=false
                    val alert =MyAlertDialog(this@ConditionSettingsForTriggeringStayRemindersActivity)
                    alert.mListener=object : MyAlertDialog.Listener(){
                        override fun onConfirm() {
                            super.onConfirm()
                            b.seekBar.isEnabled=true
                        }

                        override fun onClose() {
                            super.onClose()
                            b.seekBar.isEnabled=true
                        }
                    }
                    alert.showPlatinumPopUpWindow()
                }
            }
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }
        }
        requestData()
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when(v?.id){
            R.id.llSubmit->{
                // A true result from showMemberLevelIdentifier stops the save. The two overlay
                // views call it only for its prompt and ignore the result.
                if(MyAlert.showMemberLevelIdentifier(this)){
                    return
                }
                submit()
            }
            R.id.tvSpinner ->{ MyAlert.showMemberLevelIdentifier(this) }
            R.id.tvSeekBar ->{ MyAlert.showMemberLevelIdentifier(this) }
        }
    }

    /**
     * Loads the device's saved settings; deviceId falls back to an empty string when the device
     * model has no id.
     */
    private fun requestData() {
        val b = binding ?: return

        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val params = JsonObject().also {
            it.addProperty("deviceId",dev["id"]?.asString ?: "")
        }
        DevModelRepository.requestDevice(params,object :HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                ToastUtils.showShort(msg)
            }
            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                val jsonObj =   responseData.getmObject() ?: JsonObject()
                // Missing fields fall back to the same defaults as the two fields: 30 minutes and
                // 400 metres.
                val sensitiveStayDuration =jsonObj["sensitiveStayDuration"]?.asLong ?:  30 * 60 * 1000L
                val sensitiveStayRadius =jsonObj["sensitiveStayRadius"]?.asFloat ?: 400F
                b.seekBar.setProgress(sensitiveStayRadius)

                // Only the eight durations the spinner offers are matched, and any other stored
                // value leaves the current selection as it is. A changed selection calls
                // onItemSelected, which copies the loaded duration into the field.
                if(sensitiveStayDuration==3 * 60 * 1000L){
                    b.spinner2.setSelection(0)
                }else if(sensitiveStayDuration==10 * 60 * 1000L){
                    b.spinner2.setSelection(1)
                }else if(sensitiveStayDuration==30 * 60 * 1000L){
                    b.spinner2.setSelection(2)
                }else if(sensitiveStayDuration==60 * 60 * 1000L){
                    b.spinner2.setSelection(3)
                }else if(sensitiveStayDuration==240 * 60 * 1000L){
                    b.spinner2.setSelection(4)
                }else if(sensitiveStayDuration==480 * 60 * 1000L){
                    b.spinner2.setSelection(5)
                }else if(sensitiveStayDuration==720 * 60 * 1000L){
                    b.spinner2.setSelection(6)
                }else if(sensitiveStayDuration==1440 * 60 * 1000L){
                    b.spinner2.setSelection(7)
                }

            }

        }.onStartLoad(this, true))
    }


    /**
     * Sends the current radius, the duration in milliseconds and the device id. On success it
     * posts SchoolFragmentEvent so listeners can refresh, shows a toast and closes the screen.
     */
    fun submit() {
        val dev = HomePageTabAction.devModel() ?: JsonObject()
        val b = binding ?: return
        val params = JsonObject().also {
            it.addProperty("sensitiveStayRadius", sensitiveStayRadius)
            it.addProperty("sensitiveStayDuration", sensitiveStayDuration)
            it.addProperty("deviceId",dev["id"]?.asString ?: "")
        }
        SensitiveLocationAction.setSensitiveLocationConfig(params,object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            // Empty overrides replace the base class's loading-start and loading-finish hooks for
            // this request.
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
            override fun doOnFinishLoad() {}
            override fun doOnError(msg: String)  {
                ToastUtils.showShort(msg)
            }
            override fun doOnResult(responseData: ResponseData<JsonObject>)  {
                val jsonObj =   responseData.getmObject() ?: JsonObject()
                EventBus.getDefault().post(SchoolFragmentEvent())
                ToastUtils.showShort("保存成功")
                finish()
            }
        }.onStartLoad(this, true))
    }
}
