/*
 * Supplies Gson with the reified JsonObject type for parsing.
 */
package com.veltedex.dxl.shstar.action

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

internal class HomePageTabActionJsonObjectTypeToken : TypeToken<JsonObject>()
