/*
 * Hosts a two-tab recharge screen, SIM card and platform service, on a ViewPager whose pages are
 * built from tabModelList. initData fills that list in onCreate, and it must run before initView,
 * which reads the list for the adapter count and the offscreen limit. initView runs only on the
 * first onStart. The shared index field holds the selected tab. Tab taps, the header's record
 * button and refreshPage all read it, and refreshPage asks the fragment at that position to show
 * its page.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityRechargeTabBinding
import com.veltedex.dxl.shstar.page.home.model.MainTabModel
import com.veltedex.dxl.shstar.page.recharge.fragment.PlatformRechargeFragment
import com.veltedex.dxl.shstar.page.recharge.fragment.SimCardRechargeFragment
import kotlin.ranges.coerceAtLeast

/**
 * 充值续费
 *
 */
class RechargeTabActivity : BaseActivity<ActivityRechargeTabBinding>(), View.OnClickListener {

    /**
     * The position of each entry in this list is its page position and also the value used for
     * index, so the order of the entries decides which tab is 0 and which is 1.
     */
    private val tabModelList: MutableList<MainTabModel> = mutableListOf()

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_tab
    }

    /**
     * Selected tab, either 0 (SIM card) or 1 (platform service). It decides which record screen
     * the header's right button opens.
     */
    private var index = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.base_bg_color2)
        initData()
    }

    private var isInit = false
    override fun onStart() {
        super.onStart()
        // isInit only becomes true in onResume, so initView runs once. Later onStart calls, such
        // as returning from a record screen, do not rebuild the adapter or reset the tab.
        if (isInit) return
        initView()
    }

    override fun onResume() {
        super.onResume()
        isInit = true
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.tab1 -> {
                // Tapping the tab that is already selected returns here, so the page is not
                // refreshed a second time.
                if (index == 0) return
                index = 0
                tabButton(index)
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }

            R.id.tab2 -> {
                if (index == 1) return
                index = 1
                tabButton(index)
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }
        }
    }

    private fun initData() {
        tabModelList.apply {
            // Clearing the list first means a repeated call replaces the two entries instead of
            // adding two more.
            clear()
            add(MainTabModel(0, "SIM卡充值", SimCardRechargeFragment::class.java))
            add(MainTabModel(1, "平台服务充值", PlatformRechargeFragment::class.java))
        }
    }

    private fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = "充值续费"
        binding.header.tvRight.text = "充值记录"
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.header.tvRight.setOnClickListener {
            // Any field missing from the device model is sent as an empty string in the extras
            // below.
            val dev = HomePageTabAction.devModel()
            // Tab 0 opens the package recharge records with both the iccid and the deviceId. Any
            // other index opens the recharge orders with only the deviceId.
            when (index) {
                0 -> {
                    // packageRecordRecharge
                    val intent = Intent(this, PackageRechargeRecordActivity::class.java).apply {
                        putExtra("iccid", dev.get("iccid")?.asString ?: "")
                        putExtra("deviceId", dev.get("id")?.asString ?: "")
                    }
                    startActivity(intent)
                }
                else -> {
                    // 平台服务充值
                    val intent = Intent(this, RechargeOrderActivity::class.java).apply {
                        putExtra("deviceId", dev.get("id")?.asString ?: "")
                    }
                    startActivity(intent)
                }
            }
        }
        // tab
        listOf<LinearLayout>(binding.tab1, binding.tab2).forEach {
            it.setOnClickListener(this)
        }

        binding.viewPage.setAdapter(MainTabPagerAdapter(this.supportFragmentManager))
        // With two tabs this gives 2 - 1 = 1, so both pages stay alive. The floor of 1 still
        // applies when the list has one entry or none.
        binding.viewPage.setOffscreenPageLimit((tabModelList.size - 1).coerceAtLeast(1))
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val model = tabModelList[position]
                when (model.getId()) {

                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        // The caller picks the starting tab through the "index" extra, which defaults to 0.
        // tabButton styles only the values 0 and 1.
        index = intent.getIntExtra("index", 0)
        // 初始化状态
        tabButton(index)
        // Passing false jumps to the page with no animation on first display.
        binding.viewPage.setCurrentItem(index, false)
        // Posting the call delays refreshPage until after the current message, so the pager has
        // processed the adapter and the page it just selected.
        binding.viewPage.post {
            refreshPage(index)
        }
    }

    private fun refreshPage(index: Int) {
        val binding = binding ?: return
        // This is set on every call, even when the check below ends the method early.
        binding.viewPage.isNoScroll = true
        // When BaseUtils.isDoubleClickTime(200) returns true, the method returns before showPage,
        // so the fragment is not refreshed on that call.
        if (BaseUtils.isDoubleClickTime(200)) {
            let {
                return
            }
        }

        // Looks up the fragment hosted in R.id.viewPage for this position and calls its showPage.
        val f = getViewPagerFragment(R.id.viewPage, index)
        f.showPage()
    }

    /**
     * Marks the given tab as selected with bold #1678FF text and a visible indicator, and the
     * other tab as unselected with grey text and a hidden indicator. Ids other than 0 and 1 change
     * nothing.
     */
    fun tabButton(id: Int) {
        val binding = binding ?: return
        when (id) {
            0 -> {
                binding.tabImg1.setText("SIM卡充值")
                binding.tabImg1.getPaint().setFakeBoldText(true);
                binding.tabImg1.setTextColor(Color.parseColor("#1678FF"))
                binding.tabView1.visibility = View.VISIBLE

                binding.tabImg2.setText("平台服务充值")
                binding.tabImg2.getPaint().setFakeBoldText(false);
                binding.tabImg2.setTextColor(Color.parseColor("#999999"))
                binding.tabView2.visibility = View.GONE
            }

            1 -> {
                binding.tabImg1.setText("SIM卡充值")
                binding.tabImg1.getPaint().setFakeBoldText(false);
                binding.tabImg1.setTextColor(Color.parseColor("#999999"))
                binding.tabView1.visibility = View.GONE

                binding.tabImg2.setText("平台服务充值")
                binding.tabImg2.getPaint().setFakeBoldText(true);
                binding.tabImg2.setTextColor(Color.parseColor("#1678FF"))
                binding.tabView2.visibility = View.VISIBLE
            }
        }
    }

    private inner class MainTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList[position]
            try {
                // The fragment is created by reflection, so each fragment class needs a public
                // no-argument constructor. Any failure is rethrown as a RuntimeException.
                // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment
                // stored for that position.
                return tabBean.getFragmentClass().newInstance()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        override fun getCount(): Int {
            return tabModelList.size
        }
    }


}
