/*
 * Acts as the timeout for the location-command loop by checking the time elapsed since
 * HomePageTabAction.timeStart on each run.
 */
package com.veltedex.dxl.shstar.action

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.lib.net.HttpResponseListener
import java.util.TimerTask

/**
 * 执行定位指令-轮询任务
 */
class InstructionLoopSingleLocTask(val time: Int,val tipError: String,val rl: HttpResponseListener<JsonObject>) : TimerTask() {
    override fun run() {
        val timeEnd= TimeUtil.getTimeLong()
        // The elapsed time is divided down to whole seconds and must exceed time. When it does,
        // the command is stopped and revoked, then tipError, or the fixed default if empty, is
        // posted.
        if ((timeEnd-HomePageTabAction.timeStart)/1000 > time){
            HomePageTabAction.timerStopCommandRevoke()
            var error="设备暂无响应，指令执行失败，请稍后再试"
            if (tipError.isNotEmpty()){
                error=tipError
            }
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {  rl.onError(error) }
        }
    }
}
