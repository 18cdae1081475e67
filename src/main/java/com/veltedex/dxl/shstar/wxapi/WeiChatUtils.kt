/*
 * Builds a WeChat PayReq from a WXPayParamBean and sends it only if the installed WeChat reports
 * payment support. One overload creates its own IWXAPI from the bean's app id. The other uses the
 * caller's instance, so replies reach a handler the caller already registered, as
 * WXPayEntryActivity does. That overload also finishes the calling Activity when payment is
 * unsupported.
 */
package com.veltedex.dxl.shstar.wxapi

import android.app.Activity
import android.content.Context

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.dxl.shstar.wxapi.model.WXPayParamBean
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeiChatUtils {

    /**
     * 调起微信支付
     * @param context 上下文
     * @param param 参数
     */
    fun wxPay(context: Context, param: WXPayParamBean) {

        val wxAppId = param.appId
        // This instance has no event handler attached here, so replies are not routed back through
        // it.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, wxAppId, false)

        val request = PayReq()
        request.appId = param.appId
        request.partnerId = param.partnerId
        request.prepayId = param.prepayId
        request.nonceStr = param.nonceStr
        request.timeStamp = param.timeStamp
        // packageValue fills the request's package field, which cannot be named "package" in
        // Kotlin or Java.
        request.packageValue = param.packageValue
        request.sign = param.sign

        // A wxAppSupportAPI value below PAY_SUPPORTED_SDK_INT means the installed WeChat cannot
        // handle PayReq, so only a toast is shown.
        if (api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT) {
            api.sendReq(request)
        } else {
            ToastUtils.showLong(context.getString(R.string.wx_not_support))
        }
    }

    /**
     * 调起微信支付
     * @param context 上下文
     * @param param 参数
     */
    fun wxPay(context: Context, api: IWXAPI, param: WXPayParamBean) {

        // The fields are copied one-to-one from the bean, exactly as in the other overload.
        val request = PayReq()
        request.appId = param.appId
        request.partnerId = param.partnerId
        request.prepayId = param.prepayId
        request.nonceStr = param.nonceStr
        request.timeStamp = param.timeStamp
        request.packageValue = param.packageValue
        request.sign = param.sign

        if (api.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT) {
            api.sendReq(request)
        } else {
            ToastUtils.showLong(context.getString(R.string.wx_not_support))
            // Only an Activity context is closed, while other contexts just get the toast.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
    }
}
