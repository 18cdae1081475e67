/*
 * Carries a JsonArray named functions, which starts empty rather than null.
 */
package com.veltedex.dxl.shstar.event

import com.google.gson.JsonArray

class HideDisplayEvent {
    var functions: JsonArray = JsonArray()
}
