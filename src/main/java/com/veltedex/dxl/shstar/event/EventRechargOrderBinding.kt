/*
 * Carries a nullable string named JsonObject, null until a sender sets it.
 */
package com.veltedex.dxl.shstar.event

class EventRechargOrderBinding {

    var JsonObject: String? = null
}
