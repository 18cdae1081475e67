package com.veltedex.lib.net.model

/**
 *@description 全局返回格式
 */
data class BaseListResponseData<T>(
    val content: ArrayList<T>,
    var pageNo: Int,
    var pageSize: Int,
    var total: Int,
)
