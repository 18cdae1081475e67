/*
 * Holds fixed demo-account credentials and a process-wide demo flag that LoginData.setData sets.
 */
package com.veltedex.dxl.shstar.data

object ConstUtils {
    const val passWord1 = "PASSWORD1_PLACEHOLDER"
    const val userName1 = "体验账号"

    const val passWord2 = "PASSWORD2_PLACEHOLDER"
    const val userName2 = "10000000000"

    var isDemo = false
}
