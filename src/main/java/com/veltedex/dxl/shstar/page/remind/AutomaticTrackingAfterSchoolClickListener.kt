/*
 * Forwards a click on whatever view it is attached to, along with the seven check boxes, the
 * content view and the shared check-box holder captured at construction, to the activity's
 * onAutomaticTrackingClick. The state holder is passed as the same reference each time, so any
 * change the activity makes to its element is seen by later clicks.
 */
package com.veltedex.dxl.shstar.page.remind

import android.view.View
import android.widget.CheckBox
import kotlin.jvm.internal.Ref

class AutomaticTrackingAfterSchoolClickListener  constructor(private val activity: AutomaticTrackingAfterSchoolActivity , private val checkBox1: CheckBox?, private val checkBox2: CheckBox?, private val checkBox3: CheckBox?, private val checkBox4: CheckBox?, private val checkBox5: CheckBox?, private val checkBox6: CheckBox?, private val checkBox7: CheckBox?, private val contentView: View?, private val state: Ref.ObjectRef<CheckBox?>) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onAutomaticTrackingClick(checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,contentView,state,v)
    }
}
