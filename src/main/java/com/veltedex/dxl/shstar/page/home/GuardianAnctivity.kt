/*
 * Builds a screen whose header title comes from the launching intent's "title" extra, whose back
 * button closes the screen, and whose frame container holds a new MemberManagementFragment, all
 * set up in onCreate.
 */
package com.veltedex.dxl.shstar.page.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMemberApplicationBinding
import com.veltedex.dxl.shstar.page.my.fragment.MemberManagementFragment

class GuardianAnctivity  : BaseActivity<ActivityMemberApplicationBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_member_application
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView(){
        // If the binding is null, setup stops, leaving no title, no back handler and no fragment.
        val binding = getBinding() ?: return
        // With no "title" extra, getStringExtra returns null and the title shows empty.
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { finish() }
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val mMemberManagementFragment=MemberManagementFragment()
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.frameLayoutMaillist, mMemberManagementFragment)
        transaction.commit()
    }
    override fun onClick(v: View) {

    }
}
