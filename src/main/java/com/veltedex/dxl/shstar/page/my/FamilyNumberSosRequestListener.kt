/*
 * Writes the device's saved family contacts into the activity's three rows when the device request
 * made in request() answers. Entries of familyList map by position to rows 1 to 3. Entries past
 * the third are ignored, and rows beyond the list length keep what they held. A missing response
 * object or list counts as empty and changes nothing.
 */
package com.veltedex.dxl.shstar.page.my

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityFamilyNumberSosBinding
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class FamilyNumberSosRequestListener(private val b: ActivityFamilyNumberSosBinding, lifecycle: Lifecycle) : HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * On error the fields keep whatever they already hold, and the message is shown.
     */
    override fun doOnError(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        val jsonObj: JsonObject = (responseData.getmObject() ?: JsonObject())
        val contentList: JsonArray = (jsonObj.getAsJsonArray("familyList") ?: JsonArray())

        if (contentList.size() > 0) {
            when (contentList.size()) {
                in 1..Int.MAX_VALUE -> {
                    // A missing phone, name or sortPhone becomes an empty string, so that field is
                    // cleared instead of keeping old text. For example, an entry with only a name
                    // empties row 1's phone and short number.
                    val phone1 = contentList[0]?.asJsonObject?.get("phone")?.asString ?: ""
                    val name1 = contentList[0].asJsonObject?.get("name")?.asString ?: ""
                    val sortPhone1 = contentList[0].asJsonObject?.get("sortPhone")?.asString ?: ""
                    b.etName1.setText(name1)
                    b.etPhone1.setText(phone1)
                    b.etSortPhone1.setText(sortPhone1)

                    // Rows 2 and 3 are filled only when the list is long enough, so a one-entry
                    // list leaves them untouched.
                    if (contentList.size() >= 2) {
                        val phone2 = contentList[1]?.asJsonObject?.get("phone")?.asString ?: ""
                        val name2 = contentList[1].asJsonObject?.get("name")?.asString ?: ""
                        val sortPhone2 = contentList[1].asJsonObject?.get("sortPhone")?.asString ?: ""
                        b.etName2.setText(name2)
                        b.etPhone2.setText(phone2)
                        b.etSortPhone2.setText(sortPhone2)
                    }

                    if (contentList.size() >= 3) {
                        val phone3 = contentList[2]?.asJsonObject?.get("phone")?.asString ?: ""
                        val name3 = contentList[2].asJsonObject?.get("name")?.asString ?: ""
                        val sortPhone3 = contentList[2].asJsonObject?.get("sortPhone")?.asString ?: ""
                        b.etName3.setText(name3)
                        b.etPhone3.setText(phone3)
                        b.etSortPhone3.setText(sortPhone3)
                    }
                }
            }
        }
    }
}
