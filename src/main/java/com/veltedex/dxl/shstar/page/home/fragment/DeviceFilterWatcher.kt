/*
 * Keeps a DialogSwitchDeviceAdapter's filter in step with an edit field by passing the field's
 * text to the filter on each change.
 */
package com.veltedex.dxl.shstar.page.home.fragment

import android.text.Editable
import android.text.TextWatcher
import com.veltedex.dxl.shstar.page.my.adapter.DialogSwitchDeviceAdapter

class DeviceFilterWatcher(
    private val adapter: DialogSwitchDeviceAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The filter gets the whole current text, not only the range given by start and count.
        adapter.getFilter().filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
