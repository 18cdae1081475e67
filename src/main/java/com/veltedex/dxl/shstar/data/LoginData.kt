/*
 * Keeps the logged-in user's session fields in memory and mirrors them into SharePreUtils.
 * setupDataFromSharef rebuilds the fields from storage at startup. setData and setKeyToken update
 * memory and storage together, and cleanData blanks part of both. The rest of the object stores
 * small preferences under fixed or caller-supplied keys, several of them as JSON strings parsed
 * with Gson.
 */
package com.veltedex.dxl.shstar.data

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.utils.SharePreUtils
import com.veltedex.dxl.shstar.utils.TimeUtil

object LoginData {
    /**
     * These fields are null until setupDataFromSharef or setData fills them, and cleanData nulls
     * most of them again.
     */
    var userName: String? = null
    var nickname: String? = null
    var phoneNumber: String? = null
    var ownerId: String? = null
    var token: String? = null
    var tokenAdmin: String? = null
    var password:String?=null
    var phoneNeedVerify:Boolean?=null

    var userId: String? = null
    var expiredAt: Long? = null
    var userType: Int? = null

    /**
     * This assigns the eight profile fields together without touching storage, token, tokenAdmin
     * or ownerId.
     */
    private fun init(
        userName: String?,
        nickname: String?,
        phoneNumber: String?,
        userId: String?,
        expiredAt: Long?,
        userType: Int?,
        password: String?,
        phoneNeedVerify: Boolean?
    ) {
        this.userName = userName
        this.nickname = nickname
        this.phoneNumber = phoneNumber
        this.userId = userId
        this.expiredAt = expiredAt
        this.userType = userType
        this.password=password
        this.phoneNeedVerify=phoneNeedVerify
    }

    /**
     * Missing keys come back as "", false or 0 rather than null, so after this call the fields
     * hold empty values instead of null.
     */
    fun setupDataFromSharef() {
        token = SharePreUtils.getInstance().getString("token", "")
        tokenAdmin = SharePreUtils.getInstance().getString("tokenAdmin", "")

        val userData = SharePreUtils.getInstance().getString("user_data", "{}")
        if (userData.isNullOrEmpty()) {
        }

        val userName = SharePreUtils.getInstance().getString("user_name", "")
        val nickname = SharePreUtils.getInstance().getString("nick_name", "")
        val phoneNumber = SharePreUtils.getInstance().getString("phoneNumber", "")
        val phoneNeedVerify = SharePreUtils.getInstance().getBoolean("phoneNeedVerify", false)
        val password = SharePreUtils.getInstance().getString("pass_word", "")
        val expiredAt = SharePreUtils.getInstance().getLong("expired_at", 0L)
        val userType = SharePreUtils.getInstance().getInt("userType", 0)
        val userId = SharePreUtils.getInstance().getString("userId", "")
        init(userName, nickname, phoneNumber, userId, expiredAt, userType, password, phoneNeedVerify)
    }

    /**
     * Each call overwrites the single stored record, stamping it with the current time from
     * TimeUtil.
     */
    fun setLastLoginMethod(lastLoginMethod: Int,isShowOneLogin: Boolean) {
        val json=JsonObject()
        json.addProperty("lastTime",TimeUtil.getTimeLong())
        json.addProperty("lastLoginMethod",lastLoginMethod)
        json.addProperty("isShowOneLogin",isShowOneLogin)
        SharePreUtils.getInstance().setString("lastLoginMethod",GsonUtils.toJson(json))
    }

    /**
     * This defaults to true when nothing is stored or the key is absent. A stored
     * {"isShowOneLogin":false} returns false.
     */
    fun getIsShowOneLogin():Boolean{
        val userDataList = SharePreUtils.getInstance().getString("lastLoginMethod", "")
        if (!userDataList.isNullOrEmpty()){
            val jsonObject = GsonUtils.fromJson(userDataList, JsonObject::class.java)
            return jsonObject?.get("isShowOneLogin")?.asBoolean ?: true
        }else{
            return true
        }
    }

    /**
     * The in-memory fields are always replaced. What reaches storage depends on whether userName
     * is the demo account.
     */
    fun setData(
        userName: String?,
        nickname: String?,
        phoneNumber: String?,
        userId: String?,
        expiredAt: Long?,
        userType: Int?,
        password: String?,
        phoneNeedVerify: Boolean?
    ) {
        init(userName, nickname, phoneNumber, userId, expiredAt, userType, password, phoneNeedVerify)
        // For the demo account, the stored nickname, phone and both tokens are blanked and
        // user_name and pass_word are left untouched. The next setupDataFromSharef therefore
        // restores no demo tokens.
        if (ConstUtils.userName1 == userName) {
            ConstUtils.isDemo = true
            SharePreUtils.getInstance().setString("nick_name", "")
            SharePreUtils.getInstance().setString("phoneNumber", "")
            SharePreUtils.getInstance().setString("token", "")
            SharePreUtils.getInstance().setString("tokenAdmin", "")
        } else {
            // A null userName leaves isDemo and the stored name and password as they were.
            if (userName != null) {
                ConstUtils.isDemo = false
                SharePreUtils.getInstance().setString("user_name", userName)
                // The password is kept only when the save-password switch is on. Otherwise an
                // empty string overwrites any previously saved one.
                SharePreUtils.getInstance().setString("pass_word", if (getSavePassword()) password ?: "" else "")
            }
            if (nickname != null)
                SharePreUtils.getInstance().setString("nick_name", nickname)
            if (phoneNumber != null)
                SharePreUtils.getInstance().setString("phoneNumber", phoneNumber)
        }

        // These four keys are written on every path. A null userType is stored as 2, while
        // setupDataFromSharef falls back to 0 only when the key was never written.
        SharePreUtils.getInstance().setString("userId", userId ?: "")
        SharePreUtils.getInstance().setInt("userType", userType ?: 2)
        SharePreUtils.getInstance().setBoolean("phoneNeedVerify", phoneNeedVerify ?: false)
        SharePreUtils.getInstance().setLong("expired_at", expiredAt ?: 0L)
    }

    /**
     * A null argument keeps the existing value in memory and storage. Only cleanData blanks the
     * tokens.
     */
    fun setKeyToken(token: String?, tokenAdmin: String?) {
        if (token != null) {
            this.token = token
            SharePreUtils.getInstance().setString("token", token)
        }

        if (tokenAdmin != null) {
            this.tokenAdmin = tokenAdmin
            SharePreUtils.getInstance().setString("tokenAdmin", tokenAdmin)
        }
    }

    /**
     * The address is saved first, so it is already stored when Api.getUrl and HttpManager.build
     * run.
     */
    fun setSaveIp(IP: Long) {
        SharePreUtils.getInstance().setLong("ip", IP)
        Api.getUrl()
        HttpManager.build()
    }

    fun getIp(): Long {
        return SharePreUtils.getInstance().getLong("ip", 0L) ?: 0L
    }

    /**
     * This is a per-name one-time flag: it reads true until setMaskName(name) stores false for
     * that name.
     */
    fun getMaskName(name: String): Boolean {
        return SharePreUtils.getInstance().getBoolean(name, true)
    }

    fun setMaskName(name: String) {
        SharePreUtils.getInstance().setBoolean(name, false)
    }

    fun setDragLayout(dragLayout: Boolean) {
        SharePreUtils.getInstance().setBoolean("dragLayout", dragLayout)
    }

    fun getDragLayout(): Boolean {
        return SharePreUtils.getInstance().getBoolean("dragLayout", false)
    }

    /**
     * Subclassing TypeToken keeps the full generic list-of-maps type available to Gson at runtime.
     */
    private class GetUserNameDataList1 : TypeToken<ArrayList<LinkedHashMap<String, String>>>() {}
    private class DelUserNameDataList1 : TypeToken<ArrayList<LinkedHashMap<String, String>>>() {}

    /**
     * This returns null when nothing has been stored under userDataList.
     */
    fun getUserNameData(): ArrayList<LinkedHashMap<String, String>>? {
        val userDataList = SharePreUtils.getInstance().getString("userDataList", "")
        if (!userDataList.isNullOrEmpty()) {
            return Gson().fromJson(
                userDataList,
                GetUserNameDataList1().type
            )
        }
        return null
    }

    /**
     * Removes one entry and writes the shortened list back, and does nothing when the list is
     * absent. index must be in 0 until the list size, or removeAt throws.
     */
    fun delUserNameData(index: Int) {
        val userDataList = SharePreUtils.getInstance().getString("userDataList", "")
        if (!userDataList.isNullOrEmpty()) {
            val SharePreUserDataList=SharePreUtils.getInstance().getString("userDataList", "")
            val list: ArrayList<LinkedHashMap<String, String>> = Gson()
                .fromJson(
                    SharePreUserDataList,
                    DelUserNameDataList1().type
                )
            list.removeAt(index)
            SharePreUtils.getInstance().setString("userDataList",GsonUtils.toJson(list))
        }
    }

    fun setDeviceModel(json: JsonObject) {
        SharePreUtils.getInstance().setString("deviceModel", GsonUtils.toJson(json))
    }

    /**
     * The default is a serialized empty object, so a device model that was never saved reads back
     * as an empty JsonObject.
     */
    fun getDeviceModel(): JsonObject {
        val obj =
            GsonUtils.fromJson(SharePreUtils.getInstance().getString("deviceModel", GsonUtils.toJson(JsonObject())), JsonObject::class.java)
        return obj as JsonObject
    }

    /**
     * This switch is read by setData to decide whether the password is persisted.
     */
    fun setSavePassword(bool: Boolean) {
        SharePreUtils.getInstance().setBoolean("PassWordBool", bool)
    }

    fun getSavePassword(): Boolean {
        return SharePreUtils.getInstance().getBoolean("PassWordBool", false)
    }

    fun getDevId(): String {
        return SharePreUtils.getInstance().getString("devId", "") ?: ""
    }

    fun getDeviceNumber():String{
        return  SharePreUtils.getInstance().getString("deviceNumber", "") ?: ""
    }

    /**
     * Device number and id are written as a pair and read back separately.
     */
    fun setDevId(setDevId: String,deviceNumber:String) {
        SharePreUtils.getInstance().setString("deviceNumber", deviceNumber)
        SharePreUtils.getInstance().setString("devId", setDevId)
    }

    /**
     * The caller's id is used directly as the storage key, so it shares one key space with every
     * other key here. getAudio returns "" when the key is absent.
     */
    fun setAudioId(id: String, data: String) {
        SharePreUtils.getInstance().setString(id, data)
    }

    fun setVersion(value: String) {
        SharePreUtils.getInstance().setString("version", value)
    }

    fun getVersion(): String {
        val data = SharePreUtils.getInstance().getString("version", "")
        return data ?: ""
    }

    fun getAudio(id: String): String {
        val data = SharePreUtils.getInstance().getString(id, "")
        return data ?: ""
    }

    fun setAgreement(bool: Boolean) {
        SharePreUtils.getInstance().setBoolean("agreement", bool)
    }

    fun getAgreement(): Boolean {
        // Defaults to true until setAgreement stores a value.
        return SharePreUtils.getInstance().getBoolean("agreement", true)
    }

    /**
     * The key is "reminder" plus the id, for example "reminder7" for id "7". getReminder returns
     * an empty object when that key is missing.
     */
    fun setReminder(id: String, reminderName: String) {
        val json=JsonObject()
        json.addProperty("devId",id)
        json.addProperty("reminderName",reminderName)
        SharePreUtils.getInstance().setString("reminder"+id,GsonUtils.toJson(json))
    }

    fun getReminder(id: String): JsonObject {
        val reminder=SharePreUtils.getInstance().getString("reminder"+id,"{}")
        return GsonUtils.fromJson(reminder,JsonObject::class.java) as JsonObject
    }

    /**
     * Stored under one fixed key, so each call replaces the previous value. getSosAelrt falls back
     * to an empty object.
     */
    fun setSosAelrt(setSos: JsonObject) {
        SharePreUtils.getInstance().setString("sosJson", GsonUtils.toJson(setSos))
    }

    fun getSosAelrt():JsonObject{
        val obj =
            GsonUtils.fromJson(SharePreUtils.getInstance().getString("sosJson", GsonUtils.toJson(JsonObject())), JsonObject::class.java)
        return obj as JsonObject
    }

    /**
     * userName and userType stay in memory, and user_name, pass_word, userId, userType and
     * expired_at stay in storage. A later setupDataFromSharef therefore restores them, but with
     * blank tokens. Api.showLBS is also reset.
     */
    fun cleanData() {
        ownerId = null
        token = null
        tokenAdmin = null
        userId = null
        expiredAt = null
        password = null
        phoneNumber = null
        nickname = null
        phoneNeedVerify = null
        SharePreUtils.getInstance().setString("nick_name", "")
        SharePreUtils.getInstance().setString("phoneNumber", "")
        SharePreUtils.getInstance().setString("token", "")
        SharePreUtils.getInstance().setString("tokenAdmin", "")
        Api.showLBS = false
    }
}
