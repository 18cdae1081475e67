package com.veltedex.lib.net.model

/**
 *@description 全局返回格式
 */
data class BaseResponseData<T>(
    val code: Int,
    var msg: String,
    var content: T,
)
