/*
 * Gives Gson the JsonObject target type for parsing copied responses.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class AddSharedUserJsonObjectType : TypeToken<JsonObject?>()
