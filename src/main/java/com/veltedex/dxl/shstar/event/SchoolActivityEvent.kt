/*
 * Carries a nullable state defaulting to 0 and an optional Context.
 */
package com.veltedex.dxl.shstar.event

import android.content.Context

class SchoolActivityEvent {
    var state: Int? = 0
    var context: Context? = null
}
