/*
 * Gson type token for a JsonObject, used when re-parsing device replies.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class HomePageTabActionRequestQueryDevicesJsonObjType : TypeToken<JsonObject>()
