package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * 获取围栏列表json类型
 */
class FenceRequestListJsonObjectType : TypeToken<JsonObject?>()
