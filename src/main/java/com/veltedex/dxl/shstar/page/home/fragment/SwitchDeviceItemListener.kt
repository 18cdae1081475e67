/*
 * Handles a click in DialogSwitchDeviceAdapter's list by writing the clicked item and its index
 * into Ref holders that the creator shares, and by setting the adapter's devId.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.page.my.adapter.DialogSwitchDeviceAdapter
import kotlin.jvm.internal.Ref

class SwitchDeviceItemListener(
    private val modelItem: Ref.ObjectRef<com.google.gson.JsonObject?>,
    private val selectIndex: Ref.IntRef,
    private val adapter: DialogSwitchDeviceAdapter
) : DialogSwitchDeviceAdapter.Listener {
    override fun onItemClick(model: JsonObject, position: Int) {
        modelItem.element = model
        // The index is read from the item's own "position" member, not from the position argument.
        // A missing member gives 0, and a missing "id" gives an empty devId.
        selectIndex.element = model.get("position")?.asInt ?: 0
        adapter.devId = model.get("id")?.asString ?: ""
    }
}
