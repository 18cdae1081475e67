/*
 * Acts as the timeout for the single-command loop by checking the time elapsed since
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
 * 指令轮询 - 轮询超时任务
 */
class InstructionLoopSingleTask(val time: Int,val tipError: String,val rl: HttpResponseListener<JsonObject>) : TimerTask() {
    override fun run() {
        val timeEnd= TimeUtil.getTimeLong()
        // Integer division means that with time 30, an elapsed 30,999 ms counts as 30 and waits,
        // while 31,000 ms triggers the stop-and-revoke and the error post.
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
