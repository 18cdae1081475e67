/*
 * Handles a tap on a push notification by reading the push payload from the launching intent,
 * reporting the open to JPush and passing the payload's extras on to MsgDetailActivity. The
 * payload is looked for in the intent data URI, then the JMessageExtra extra, then the
 * cn.jpush.android.EXTRA extra. With no payload it opens AlarmListActivity instead, and if the
 * JSON cannot be parsed it opens MainTabBarActivity. Each of these paths calls finish(), so this
 * activity does not stay on the back stack.
 */
package com.veltedex.dxl.shstar.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.msg.AlarmListActivity
import com.veltedex.dxl.shstar.page.msg.MsgDetailActivity

import org.json.JSONException
import org.json.JSONObject

class PushClickActivity:AppCompatActivity(){

    private val TAG = "OpenClickActivity"

    private val KEY_MSGID = "msg_id"
    private val KEY_WHICH_PUSH_SDK = "rom_type"
    private val KEY_TITLE = "n_title"
    private val KEY_CONTENT = "n_content"
    private val KEY_EXTRAS = "n_extras"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_click)
        handleOpenClick()
    }

    /**
     * 处理点击事件
     */
    private fun handleOpenClick() {
        //获取Intent中数据（点击后弹出的信息）
        var data: String? = null
        if (intent.data != null) {
            data = intent.data!!.toString()
        }
        // Falls back to the extra when the URI gave nothing, whether null or an empty string.
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            data = intent.extras!!.getString("JMessageExtra")
        }
        // Runs only while data is still null, so an empty JMessageExtra value skips this lookup
        // and then takes the empty-payload branch below.
        if (data == null) {
            data = intent.extras?.getString("cn.jpush.android.EXTRA")
        }

        if (TextUtils.isEmpty(data)) {
            val intent_message = Intent(this, AlarmListActivity::class.java)
            startActivity(intent_message)
            finish()
            return
        }
        try {
            val jObject = JSONObject(data)
            val msgId = jObject.optString(KEY_MSGID)
            // optInt gives 0 when rom_type is absent, and getPushSDKName maps 0 to jpush.
            val whichPushSDK = jObject.optInt(KEY_WHICH_PUSH_SDK)
            val notificationTitle = jObject.optString(KEY_TITLE)
            val notificationContent = jObject.optString(KEY_CONTENT)
            // optString returns an empty string for a missing key, which triggers the whole-object
            // fallback below.
            var extras = jObject.optString(KEY_EXTRAS)
            if (extras.isEmpty()) {
                extras = jObject.toString()      //兼容旧版本：如果获取不到extras，则将整个jObeject赋值给extras
            }
            val sb = StringBuilder()
            sb.append("msgId:")
            sb.append(msgId.toString())
            sb.append("\n")
            sb.append("title:")
            sb.append(notificationTitle.toString())
            sb.append("\n")
            sb.append("content:")
            sb.append(notificationContent.toString())
            sb.append("\n")
            sb.append("extras:")
            sb.append(extras.toString())
            sb.append("\n")
            sb.append("platform:")
            sb.append(getPushSDKName(whichPushSDK))
            //JPush上报推送消息被手机用户点击的启动应用事件
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK.toByte())
            //这里写Activity跳转事件
            var intent = Intent(this, MsgDetailActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MsgDetailActivity in the task
            // instead of stacking another copy on top of them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("extras",extras)
            startActivity(intent)
            finish()
        } catch (e: JSONException) {
            e.printStackTrace()
            startActivity(Intent(this, MainTabBarActivity::class.java))
            finish()
        }

    }

    /**
     * 获取推送方式渠道名称
     */
    private fun getPushSDKName(whichPushSDK: Int): String {
        // Also the result for codes with no branch, so 7 or -1 returns jpush.
        var name: String = "jpush"
        when (whichPushSDK) {
            0 ->
                // jpush
                name = "jpush"
            1 ->
                // xiaomi
                name = "xiaomi"
            2 ->
                // huawei
                name = "huawei"
            3 ->
                // meizu
                name = "meizu"
            4 ->
                // oppo
                name = "oppo"
            5 ->
                // vivo
                name = "vivo"

            6 ->
                // asus
                name = "asus"

            8 ->
                // fcm
                name = "fcm"
            else -> {}
        }
        return name
    }
}
