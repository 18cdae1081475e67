/*
 * Carries a nullable device number and Context, both null until set.
 */
package com.veltedex.dxl.shstar.event

import android.content.Context

class ManualBindingEvent {

    var deviceNumber: String? = null
    var context: Context? = null
}
