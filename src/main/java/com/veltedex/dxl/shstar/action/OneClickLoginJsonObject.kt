/*
 * Subclass of Gson's TypeToken that captures JsonObject as its target type.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class OneClickLoginJsonObject :TypeToken<JsonObject>() {
}
