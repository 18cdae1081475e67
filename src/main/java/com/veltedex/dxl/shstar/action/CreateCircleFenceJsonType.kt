/*
 * Supplies a Gson type token for reading a response as a JsonObject.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CreateCircleFenceJsonType : TypeToken<JsonObject>() {
}
