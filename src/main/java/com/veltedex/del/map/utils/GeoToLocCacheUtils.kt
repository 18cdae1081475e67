/*
 * Shared in-memory string map that callers fill, read and clear; entries stay until clear runs.
 */
package com.veltedex.del.map.utils

object GeoToLocCacheUtils {

    var mCachedTasks: MutableMap<String, String> = mutableMapOf()

    fun putData(key: String, value: String) {
        mCachedTasks[key] = value
    }

    fun getData(key: String) = mCachedTasks[key]

    fun clear() {
        mCachedTasks.clear()
    }


}
