/*
 * Sets up an add-contact screen: a fixed title, a back button that finishes, a hidden "more"
 * header item, and a save row routed to onClick.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMailListAddBinding

class MailListAddActivity : BaseActivity<ActivityMailListAddBinding>(), View.OnClickListener {

    /**
     * Stays null if getBinding() returns null, because the elvis return in initView exits before
     * the assignment.
     */
    var b: ActivityMailListAddBinding? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_mail_list_add
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        b = getBinding() ?: return
        b?.header?.navTitleTv?.setText("添加联系人")
        b?.header?.navBackBtn?.setOnClickListener {
            finish()
        }
        b?.header?.more?.visibility = View.GONE
        // Only the save row is registered, so the flHeadPortrait branch in onClick is never
        // reached through this listener.
        listOf(b?.llSave).forEach {
            it?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_save -> {

            }

            R.id.flHeadPortrait -> {

            }
        }
    }
}
