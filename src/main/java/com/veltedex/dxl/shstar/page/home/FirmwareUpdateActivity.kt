/*
 * Shows the current device's number and, when the save row is tapped, sends the "FOTA,#" command
 * for that device through CommandIssuingAction.commonDown. Both the number shown and the target id
 * are read from HomePageTabAction.devModel() when needed, so the screen keeps no device state of
 * its own. On success it shows a toast and closes. On error it shows the message, except for
 * "stop", which calls HomePageTabAction.timerStopCommandRevoke() instead.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityFirmwareUpdateBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class FirmwareUpdateActivity : BaseActivity<ActivityFirmwareUpdateBinding>() , View.OnClickListener {

    /**
     * Holds the same binding as the base class once initView has run, and stays null if that
     * binding was missing.
     */
    var b: ActivityFirmwareUpdateBinding? = null

    override fun getContentLayoutId(): Int =R.layout.activity_firmware_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 固件升级界面初始化
     */
    fun initView(){
        if(binding==null){
            return
        }
        this.b=binding

        b?.header?.navTitleTv?.text= intent.getStringExtra("title")

        //返回
        b?.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        //隐藏右侧按钮
        b?.header?.more?.visibility= View.GONE

        // Every view in this list is routed to onClick below, which picks the action by view id.
        val btnList= listOf(
            b?.llSave
        )
        for (btn in btnList){
            btn?.setOnClickListener(this)
        }
        b?.mdr1Tv?.text=HomePageTabAction.devModel().get("deviceNumber")?.asString?:""
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_save->{ //下发固件升级指令
                requestSubmit()
            }
            else->{
            }
        }
    }

    /**
     * 下发固件升级指令
     */
    fun requestSubmit(){
        val dev=HomePageTabAction.devModel()
        val postJson =JsonObject()
        postJson.addProperty("content", "FOTA,#")
        val ids= JsonArray()
        // A missing id is sent as an empty string rather than dropped, so the array always holds
        // exactly one element.
        ids.add(dev.get("id")?.asString?:"")
        postJson.add("deviceIds",ids)

        CommandIssuingAction.commonDown(postJson,object : HttpResponseListenerImpl<JsonObject>(lifecycle){
            override fun doOnError(msg: String) {
                // The literal message "stop" is handled apart from other errors and is never shown
                // to the user.
                if(msg=="stop"){
                    HomePageTabAction.timerStopCommandRevoke()
                }
                else{
                    ToastUtils.showShort(msg)
                }
            }

            override fun doOnResult(responseData: ResponseData<JsonObject>) {
                ToastUtils.showShort("固件升级指令发送成功")
                finish()
            }
        }.onStartLoad(this,true,true))
    }

}
