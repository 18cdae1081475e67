/*
 * Gson TypeToken that captures JsonArray as a generic type.
 */
package com.veltedex.dxl.shstar.page.remind

import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken

class JsonArrayTypeToken : TypeToken<JsonArray>()
