/*
 * Forwards each click on the view it is attached to into the activity's static onClickCheckBoxes.
 * It passes along the seven check boxes, the root view and the shared Boolean ref captured at
 * construction, plus the clicked view.
 */
package com.veltedex.dxl.shstar.page.remind

import android.view.View
import android.widget.CheckBox

import kotlin.jvm.internal.Ref

class GoToSchoolAutomaticTrackingClickListener(
    private val activity: GoToSchoolAutomaticTrackingActivity,
    private val checkBox1: CheckBox,
    private val checkBox2: CheckBox,
    private val checkBox3: CheckBox,
    private val checkBox4: CheckBox,
    private val checkBox5: CheckBox,
    private val checkBox6: CheckBox,
    private val checkBox7: CheckBox,
    private val mViewRoot: View,
    private val ref: Ref.ObjectRef<Boolean?>
) : View.OnClickListener {

    /**
     * The captured ObjectRef is the same object on every click, so whatever the activity stores in
     * it persists between clicks.
     */
    override fun onClick(view: View) {
        GoToSchoolAutomaticTrackingActivity.onClickCheckBoxes(
            activity,
            checkBox1,
            checkBox2,
            checkBox3,
            checkBox4,
            checkBox5,
            checkBox6,
            checkBox7,
            mViewRoot,
            ref,
            view
        )
    }

}
