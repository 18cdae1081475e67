/*
 * Singleton holding the location page's current state and a coordinate for any caller to read or
 * set. It also maps each state to a fixed integer code and back.
 */
package com.veltedex.dxl.shstar.page.home.manager

import com.veltedex.del.map.model.RLatLng

object LocManager {
    var state = LocPageState.DEFAULT
    var latLng = RLatLng(0.0, 0.0)

     enum class LocPageState {
        DEFAULT, DEVLIST, DEVLIST_INFO, DEVLIST_VIEW_POSITION, INFO, PATH, TRACKING, WARN, STAY
    }

     /**
      * Codes follow this table, not enum order: DEVLIST_VIEW_POSITION is declared fourth but maps
      * to 7, so ordinal cannot replace this.
      */
     fun stateToInt(type: LocPageState): Int {
        return when (type) {
            LocPageState.DEFAULT -> 0
            LocPageState.DEVLIST -> 1
            LocPageState.DEVLIST_INFO -> 2
            LocPageState.INFO -> 3
            LocPageState.PATH -> 4
            LocPageState.TRACKING -> 5
            LocPageState.WARN -> 6
            LocPageState.DEVLIST_VIEW_POSITION -> 7
            LocPageState.STAY -> 8
        }
    }

     /**
      * Reverses stateToInt for codes 1 to 8; null, 0 and any other code give DEFAULT, so 9 yields
      * DEFAULT.
      */
     fun intToState(stateInt: Int?): LocPageState {
        return when (stateInt) {
            1 -> LocPageState.DEVLIST
            2 -> LocPageState.DEVLIST_INFO
            3 -> LocPageState.INFO
            4 -> LocPageState.PATH
            5 -> LocPageState.TRACKING
            6 -> LocPageState.WARN
            7 -> LocPageState.DEVLIST_VIEW_POSITION
            8 -> LocPageState.STAY
            else -> LocPageState.DEFAULT
        }

    }
}
