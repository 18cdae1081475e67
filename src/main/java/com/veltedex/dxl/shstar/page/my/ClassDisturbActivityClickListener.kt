/*
 * Forwards every click to ClassDisturbActivity.handleDisturbClick. It passes along the seven
 * checkboxes, the target view, the shared JsonObject reference and the clicked view, so the state
 * captured at construction reaches the activity unchanged.
 */
package com.veltedex.dxl.shstar.page.my

import android.view.View
import android.widget.CheckBox
import com.google.gson.JsonObject
import kotlin.jvm.internal.Ref

class ClassDisturbActivityClickListener(
    private val activity: ClassDisturbActivity,
    private val box: CheckBox,
    private val box1: CheckBox,
    private val box2: CheckBox,
    private val box3: CheckBox,
    private val box4: CheckBox,
    private val box5: CheckBox,
    private val box6: CheckBox,
    private val target: View,
    private val ref: Ref.ObjectRef<JsonObject>
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.handleDisturbClick(
            box, box1, box2, box3, box4, box5, box6, target, ref, view
        )
    }
}
