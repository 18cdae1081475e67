/*
 * Opens WeChat either to launch a mini program or to pay, then reports the payment result. The
 * "wx_pay" extra carries a page path when the "type" extra is "xcx", and otherwise payment JSON.
 * That JSON is parsed into WXPayParamBean and handed to WeiChatUtils.wxPay. Both branches keep the
 * created IWXAPI in wxApi and register this activity as its handler, so results that arrive later
 * through onNewIntent reach onResp. onResp turns the SDK error code into a toast, posts EventBus
 * events on success and then finishes.
 */
package com.veltedex.dxl.shstar.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.GsonUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.event.EventRechargOrderBinding
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.wxapi.model.WXPayParamBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

/**
 * 对接微信支付回调以及微信小程序打开
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Extra key for the payload, which is a mini-program page path or payment JSON depending on
     * "type".
     */
    val INTENT_WX_PAY = "wx_pay"
    /**
     * These codes are compared with BaseResp.errCode in onResp.
     */
    private val PAY_FAIL = -1  //支付失败
    private val PAY_CANCEL = -2 //支付取消
    private var PAY_SUCCESS = 0 //支付成功
    /**
     * Set in onCreate from the branch's app id. It stays null when the extra is empty, so
     * onNewIntent then dispatches nothing.
     */
    private var wxApi: IWXAPI? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()

        val jsonParam = intent.getStringExtra(INTENT_WX_PAY)
        val type = intent.getStringExtra("type")

        // An empty or missing payload returns before any IWXAPI exists, so no WeChat request is
        // sent.
        if (jsonParam.isNullOrEmpty()) {
            return
        }

        if ("xcx" == type) {

            try {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
                wxApi?.handleIntent(intent, this)

                val req = WXLaunchMiniProgram.Req()
                // The target mini program comes from the "userName" extra, and the payload becomes
                // the page path inside it.
                req.userName = intent.getStringExtra("userName")
                req.path = jsonParam;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                wxApi?.sendReq(req)

            } catch (e: Exception) {
                // Any SDK failure here is only shown as a toast, and the activity is not finished
                // by this branch.
                ToastUtils.showLong(e.message)
                e.printStackTrace()
            }
        } else {
            //wx支付
            val payParam = GsonUtils.fromJson<WXPayParamBean>(jsonParam, WXPayParamBean::class.java)
            wxApi = WXAPIFactory.createWXAPI(this, payParam.appId, false)
            wxApi?.handleIntent(intent, this)
            // jsonParam was already checked non-empty above, so in practice this only depends on
            // wxApi being created.
            if (!jsonParam.isNullOrEmpty() && wxApi != null) {
                //拉起微信进行支付
                WeiChatUtils.wxPay(this, wxApi!!, payParam)
            } else {
                finish()
            }

        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent consistent with the result intent WeChat
        // delivers back.
        setIntent(intent)
        // handleIntent decodes WeChat's reply and calls onResp on this activity.
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {

    }

    override fun onResp(baseResp: BaseResp?) {
        val code = baseResp?.errCode
        // A null response or null code skips every branch and shows pay_error. For example,
        // errCode -1 or -2 both show pay_fail.
        if (code != null && code == PAY_SUCCESS) {
            //支付成功
            EventBus.getDefault().post(EventRechargOrderBinding())
            EventBus.getDefault().post(SchoolFragmentEvent())
            ToastUtils.showLong(getString(R.string.pay_success))

            val result = RESULT_OK
            setResult(result)

        } else if (code != null && code == PAY_FAIL) {
            ToastUtils.showLong(getString(R.string.pay_fail))
        } else if (code != null && code == PAY_CANCEL) {
            ToastUtils.showLong(getString(R.string.pay_fail))
        } else {
            ToastUtils.showLong(getString(R.string.pay_error))
        }

        // The activity closes after every response, whatever the code.
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The activity finishes whenever its window gains focus, for example when the user returns
        // from WeChat.
        if (hasFocus) {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result shows the pay_cancel message, whatever the codes are.
        ToastUtils.showLong(getString(R.string.pay_cancel))
    }


}
