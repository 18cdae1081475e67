/*
 * Shows the current device's name, phone and school, and opens the name or phone editor screen
 * when its row is tapped. Listeners are attached once in onCreate. The fields are reloaded from
 * HomePageTabAction.devModel on every onStart, so values changed in an editor appear on return.
 */
package com.veltedex.dxl.shstar.page.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityEditUserInfoBinding

class EditUserInfoActivity :
    BaseActivity<ActivityEditUserInfoBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_edit_user_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        val binding = binding ?: return
        val dev = HomePageTabAction.devModel()
        val name = dev.get("deviceName")?.asString ?: ""
        val phone = dev.get("phoneNo")?.asString ?: ""
        val school = dev.get("schoolName")?.asString ?: ""
        // Missing or empty values are shown as "--".
        binding.tvDevName.text = name.ifEmpty { "--" }
        binding.tvDevPhone.text = phone.ifEmpty { "--" }
        binding.tvSchoolName.text = school.ifEmpty { "--" }
    }

    fun initView() {
        val binding = binding ?: return
        // Sets the fixed header title and makes the back button close the screen.
        binding.header.navTitleTv.text = "编辑宝贝资料"
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        for (btn in listOf(binding.itemUserName,  binding.itemPhoneNumber)) {
            btn.setOnClickListener(this)
        }
    }

    /**
     * Only the two row ids start an activity; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.itemUserName -> {
                startActivity(Intent(this, NameEditorActivity::class.java))
            }
            R.id.itemPhoneNumber -> {
                startActivity(Intent(this, PhoneEditorActivity::class.java))
            }
        }
    }
}
