/*
 * A Gson TypeToken subclass that captures the type JsonObject? for use when deserializing.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class VoiceStatusJsonType : TypeToken<JsonObject?>() {
}
