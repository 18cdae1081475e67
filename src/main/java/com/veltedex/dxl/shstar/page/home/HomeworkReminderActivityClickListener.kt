/*
 * Forwards a click to the static HomeworkReminderActivity.handleConfirmClick. It passes along the
 * activity, eight checkboxes, an anchor view and a Ref.ObjectRef that were captured when the
 * listener was built. The click logic stays in that helper, and this object only holds its
 * arguments.
 */
package com.veltedex.dxl.shstar.page.home

import android.view.View
import android.widget.CheckBox
import kotlin.jvm.internal.Ref

class HomeworkReminderActivityClickListener(
    private val activity: HomeworkReminderActivity,
    private val checkBox1: CheckBox,
    private val checkBox2: CheckBox,
    private val checkBox3: CheckBox,
    private val checkBox4: CheckBox,
    private val checkBox5: CheckBox,
    private val checkBox6: CheckBox,
    private val checkBox7: CheckBox,
    private val checkBox8: CheckBox,
    private val anchor: View,
    private val ref: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The captured references are passed unchanged, and the clicked view is added last.
        HomeworkReminderActivity.handleConfirmClick(
            activity,
            checkBox1,
            checkBox2,
            checkBox3,
            checkBox4,
            checkBox5,
            checkBox6,
            checkBox7,
            checkBox8,
            anchor,
            ref,
            view
        )
    }
}
