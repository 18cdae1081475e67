/*
 * Holds the error message that both callbacks treat as session expiry.
 */
package com.veltedex.lib.net

class Util {
    companion object {
        val tokenCode:String = "Token is invalid or expired"
    }
}
