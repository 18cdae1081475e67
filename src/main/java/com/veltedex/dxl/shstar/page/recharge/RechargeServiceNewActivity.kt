/*
 * Hosts PlatformRechargeNewFragment under a title taken from the "title" extra, plus a right-side
 * "充值记录" action that opens RechargeOrderNewActivity for the current device. Leaving through the
 * header back button or the hardware back key posts SchoolFragmentEvent and then
 * RechargeServiceNewEvent on the default EventBus before finishing, so subscribers elsewhere are
 * told. A RESULT_OK from a child activity finishes the screen without posting those events.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityRechargeServiceBinding
import com.veltedex.dxl.shstar.event.RechargeServiceNewEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.page.recharge.fragment.PlatformRechargeNewFragment
import org.greenrobot.eventbus.EventBus

class RechargeServiceNewActivity: BaseActivity<ActivityRechargeServiceBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView() {
        val binding = binding ?: return
        // A missing extra passes null to setText, which leaves the title blank.
        binding.header.navTitleTv.text = intent.getStringExtra("title")
        binding.header.navBackBtn.setOnClickListener { 
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
        }
        binding.header.tvRight.text = "充值记录"
        binding.header.tvRight.setOnClickListener {
            var intent = Intent(this, RechargeOrderNewActivity::class.java)
            // Passes the device model's "id" as "deviceId"; if the model has no id, an empty
            // string is sent.
            intent.putExtra("deviceId", HomePageTabAction.devModel().get("id")?.asString ?: "")
            startActivity(intent)
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val rechargeFragment = PlatformRechargeNewFragment()
        // replace keeps a single fragment in the container; recreation commits a fresh instance.
        transaction.replace(R.id.devMoreRecharge, rechargeFragment)
        transaction.commit()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so an OK result from any activity started for a result
        // closes this screen, and this exit posts no EventBus events.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handles the back key the same way as the header back button so both exits post the same
        // two events; returning true stops the default back handling, so finish runs only once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(SchoolFragmentEvent())
            EventBus.getDefault().post(RechargeServiceNewEvent())
            finish()
            return true  // 表示消费了这个事件
        }
        return super.onKeyDown(keyCode, event)
    }

}
