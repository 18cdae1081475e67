/*
 * Carries an alert flag, an optional Context and a nullable state defaulting to 0.
 */
package com.veltedex.dxl.shstar.event

import android.content.Context

class MainTabBarActivityEvent {
    var alertBool: Boolean = false
    var context: Context? = null
    var state: Int? = 0
}
