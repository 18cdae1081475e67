/*
 * Carries a device number, a Context, an isShow flag (false) and a state (0).
 */
package com.veltedex.dxl.shstar.event

import android.content.Context

class SchoolFragmentEvent {
    var deviceNumber: String? = null
    var context: Context? = null
    var isShow: Boolean = false
    var state: Int? = 0
}
