package com.veltedex.dxl.shstar.wxapi.model

/**
 * 返回支付参数model
 */
data class WXPayParamBean(
    var appId: String = "YOUR_WX_APP_ID",
    var nonceStr: String = "",
    var packageValue: String = "",
    var partnerId: String = "",
    var prepayId: String = "",
    var sign: String = "",
    var timeStamp: String = ""
)
