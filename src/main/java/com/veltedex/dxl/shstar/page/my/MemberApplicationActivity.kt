/*
 * Hosts a ShareApplicationFragment in frameLayoutMaillist under a fixed title. The launching
 * intent's "state" extra is passed to the fragment as its "state" argument.
 */
package com.veltedex.dxl.shstar.page.my

import android.os.Bundle
import android.view.View

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityMemberApplicationBinding
import com.veltedex.dxl.shstar.page.my.fragment.ShareApplicationFragment

class MemberApplicationActivity : BaseActivity<ActivityMemberApplicationBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_member_application
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onClick(v: View?) {}

    fun initView() {
        val binding = binding?:return
        with(binding) {
            header.navTitleTv.text = "共享申请"
            header.navBackBtn.setOnClickListener { finish() }
        }

        val bundle = Bundle()
        // When the intent carries no "state" extra, the fragment receives 1.
        bundle.putInt("state", intent.getIntExtra("state",1))
        val fragment1 = ShareApplicationFragment()
        fragment1.arguments = bundle

        val fm = supportFragmentManager
        val fmTransition = fm.beginTransaction()
        // replace swaps out any fragment already in the container. commit schedules the
        // transaction instead of running it immediately.
        fmTransition.replace(R.id.frameLayoutMaillist, fragment1);
        fmTransition.commit()
    }

}
