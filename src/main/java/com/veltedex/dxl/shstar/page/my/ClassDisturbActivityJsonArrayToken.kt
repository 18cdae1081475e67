/*
 * Captures the JsonArray type as a Gson TypeToken for generic deserialization.
 */
package com.veltedex.dxl.shstar.page.my

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class ClassDisturbActivityJsonArrayToken : TypeToken<JsonArray>()
