/*
 * Wraps one SharedPreferences file, userinfoYouth, in a lazily created singleton and names the
 * keys that user login data is stored under. initSpref must run before any getter or setter,
 * because mSharePreference is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. Every setter writes with commit, and the getters and
 * setters log the key through LogUtils.
 */
package com.veltedex.dxl.shstar.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.LogUtils

class SharePreUtils private constructor() {
    companion object {
        const val KEY_PHONE_NUMBER = "phoneNumber"
        const val KEY_USER_ID = "userId"
        const val KEY_PASS_WORD = "pass_word"
        const val KEY_NICK_NAME = "nick_name"
        const val KEY_NEED_VERIFY = "phoneNeedVerify"
        const val KEY_USER_TYPE = "userType"
        const val KEY_USER_NAME = "user_name"
        const val KEY_USER_DATA = "user_data"
        const val KEY_TOKEN_ADMIN = "tokenAdmin"
        const val KEY_TOKEN = "token"
        const val KEY_EXPIRED_AT = "expired_at"
        const val LastLoginMethod = "lastLoginMethod"

        /**
         * The holder object is initialised on the first call, so one instance is created lazily
         * under JVM class-initialisation locking.
         */
        fun getInstance(): SharePreUtils = SingletonHolder.holder
    }

    private lateinit var mSharePreference: SharedPreferences

    private object SingletonHolder {
        val holder = SharePreUtils()
    }

    fun initSpref(context: Context) {
        // Calling this again replaces the reference with the file from the new context;
        // MODE_PRIVATE limits the file to this app.
        mSharePreference = context.getSharedPreferences("userinfoYouth", Context.MODE_PRIVATE)
    }

    /**
     * Reading a key that was stored under another type makes SharedPreferences throw
     * ClassCastException.
     */
    fun getString(key: String, default: String): String? {
        val value = mSharePreference.getString(key, default)
        LogUtils.d("SharePreUtils", "getString-key:$key")
        return value
    }

    fun setString(key: String, value: String) {
        LogUtils.d("SharePreUtils", "setString-key:$key")
        // commit blocks the calling thread until the write finishes, and its boolean result is
        // dropped.
        mSharePreference.edit().putString(key, value).commit()
    }

    fun getLong(key: String, defaultValue: Long): Long? {
        val value = mSharePreference.getLong(key, defaultValue)
        LogUtils.d("SharePreUtils", "getLong-key:$key-value:$value")
        return value
    }

    fun setLong(key: String, value: Long) {
        LogUtils.d("SharePreUtils", "setLong-key:$key-value:$value")
        mSharePreference.edit().putLong(key, value).commit()
    }

    fun setInt(key: String, value: Int) {
        LogUtils.d("SharePreUtils", "setLong-key:$key-value:$value")
        mSharePreference.edit().putInt(key, value).commit()
    }

    fun getInt(key: String, defaultValue: Int): Int? {
        val value = mSharePreference.getInt(key, defaultValue)
        LogUtils.d("SharePreUtils", "getLong-key:$key-value:$value")
        return value
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = mSharePreference.getBoolean(key, defaultValue)
        LogUtils.d("SharePreUtils", "getLong-key:$key-value:$value")
        return value
    }

    fun setBoolean(key: String, value: Boolean) {
        LogUtils.d("SharePreUtils", "setLong-key:$key-value:$value")
        mSharePreference.edit().putBoolean(key, value).commit()
    }

    /**
     * Removes every key in the file, including the tokens and the last login method, not only the
     * user-info keys.
     */
    fun clearUserInfo() {
        mSharePreference.edit().clear().commit()
    }
}
