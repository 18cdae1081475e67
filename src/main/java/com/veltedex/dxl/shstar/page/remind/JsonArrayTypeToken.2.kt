package com.veltedex.dxl.shstar.page.remind

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

//忽略警告
@Suppress("LocalVariableName", "PropertyName", "unused")
class JsonArrayTypeToken : TypeToken<JsonArray>() {
}
