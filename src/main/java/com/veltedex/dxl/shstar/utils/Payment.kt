/*
 * Starts payments by three routes. WeChat pay and WeChat mini-program both launch
 * WXPayEntryActivity, with the payload under "wx_pay" and a "type" extra of "wx" or "xcx". One
 * Alipay route opens a rewritten alipays: URI. The Alipay SDK route runs PayTask.payV2 on a worker
 * thread and hands its result map back through a Handler. Only that SDK route acts on the outcome
 * here: status 9000 posts two EventBus events, finishes the activity and shows a success toast,
 * while any other status shows the failure toast.
 */
package com.veltedex.dxl.shstar.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.PayResult
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.wxapi.WXPayEntryActivity
import org.greenrobot.eventbus.EventBus
import java.net.URLEncoder

object Payment {
    //微信支付
    fun wxPay(context: Activity?, jsonObj: JsonObject) {
        val wxIntent = Intent(context, WXPayEntryActivity::class.java)
        wxIntent.putExtra("wx_pay", jsonObj.get("payData")?.asString)
        wxIntent.putExtra("type", "wx")
        // Request code 101 lets the caller's onActivityResult match this launch, and a null
        // context starts nothing.
        context?.startActivityForResult(wxIntent, 101)
    }

    //微信小程序
    fun wxPay(context: Context?, userName: String, path: String?) {
        val wxIntent = Intent(context, WXPayEntryActivity::class.java)
        wxIntent.putExtra("wx_pay", path)
        wxIntent.putExtra("userName", userName)
        wxIntent.putExtra("type", "xcx")
        context?.startActivity(wxIntent)
    }

    //支付宝支付
    fun aliPay(context: Context, query: String) {
        // Failures such as no app handling the URI are only printed, so the caller gets no signal.
        try {
            var href = query.replace("alipay:", "alipays:")
            val hrefs = href.split("?")
            if (hrefs.size == 3) {
                href = URLEncoder.encode(hrefs[2], "UTF-8")
                val uri = Uri.parse(hrefs[0] + "?" + hrefs[1] + "?" + href)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            } else if (hrefs.size == 2) {
                val uri = Uri.parse(hrefs[0] + "?" + hrefs[1])
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //支付宝SDK支付
    fun aliPay(activity: Activity, jsonObj: JsonObject) {
        // 支付宝支付结果处理
        val mHandler = object : Handler() {
            // The Handler was created without an explicit looper, so this runs on the looper of
            // the thread that called aliPay.
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        val result: String = payResult.result // 同步返回需要验证的信息
                        // Only the exact string 9000 counts as success; any other status,
                        // including null, takes the failure branch.
                        val resultStatus: String = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            EventBus.getDefault().post(EventRechargOrderBinding())
                            EventBus.getDefault().post(SchoolFragmentEvent())
                            activity.finish()
                            ToastUtils.showLong(activity.getString(R.string.pay_success))
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.showLong(activity.getString(R.string.pay_fail))
                        }
                    }
                }
            }
        }
        // A missing payData becomes an empty order string rather than skipping the call.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(jsonObj.get("payData")?.asString ?: "", true)
            val msg = Message()
            msg.what = 0
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用支付接口
        val payThread = Thread(payRunnable)
        // aliPay returns at once, and the outcome arrives later through mHandler as message 0.
        payThread.start()
    }
}
