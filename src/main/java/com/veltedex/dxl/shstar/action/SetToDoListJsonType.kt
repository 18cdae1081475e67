package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Gson type token naming JsonObject for the copy in SetToDoListCallback.
 */
class SetToDoListJsonType : TypeToken<JsonObject>()
