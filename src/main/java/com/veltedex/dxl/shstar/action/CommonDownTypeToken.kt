/*
 * A reusable Gson type token for parsing JSON into a JsonObject.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CommonDownTypeToken : TypeToken<JsonObject>() {}
