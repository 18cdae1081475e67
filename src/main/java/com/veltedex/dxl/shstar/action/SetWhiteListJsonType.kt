/*
 * Gson type token for parsing a reply as a JsonObject.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class SetWhiteListJsonType : TypeToken<JsonObject>() {

}
