/*
 * Shows the alarm list screen. onCreate calls initView, which sets the header title, wires the
 * back button and places a MsgFragment into the devMoreRecharge container, where the list itself
 * is shown. The back button starts MainTabBarActivity only when isExistMainActivity finds no
 * running task based on it, and then always finishes this screen.
 */
package com.veltedex.dxl.shstar.page.msg

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityAlarmListBinding
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.msg.adapter.AlarmAdapter
import com.veltedex.dxl.shstar.page.msg.frament.MsgFragment

class AlarmListActivity : BaseActivity<ActivityAlarmListBinding>() {
    private var adapter: AlarmAdapter? = null
    private var page = 0
    private var total = 0
    var deviceNumber = ""
    override fun getContentLayoutId(): Int {
        return R.layout.activity_alarm_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Returns true only when two things hold: the class resolves to an installed activity, and one
     * of the up to 10 tasks reported by getRunningTasks has it as its base activity, compared by
     * ComponentName.
     */
    private fun isExistMainActivity(activity: Class<*>): Boolean {
        val intent = Intent(this, activity)
        val cmpName = intent.resolveActivity(packageManager)
        var flag = false
        if (cmpName != null) { // 说明系统中存在这样一个activity
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val taskInfoList = am.getRunningTasks(10)
            val info: ActivityManager.RunningTaskInfo = taskInfoList[0]
            val size: Int = taskInfoList[0].numActivities
            for (taskInfo in taskInfoList) {
                if (taskInfo.baseActivity == cmpName) {
                    flag = true
                    break //说明它已经启动了
                }
            }
        }
        return flag
    }


    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "告警信息"

        b.header.navBackBtn.setOnClickListener { view: View? ->
            val intent = Intent()
            intent.setClassName(packageName, MainTabBarActivity::class.java.name)
            // If a task already has MainTabBarActivity as its base, no new instance is started,
            // and in both cases this screen is finished.
            if (!isExistMainActivity(MainTabBarActivity::class.java)) {
                startActivity(intent)
            }
            finish()
        }

        val manager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        val fragment = MsgFragment()
        transaction.replace(R.id.devMoreRecharge, fragment)
        transaction.commit()
    }
}
