/*
 * Shows two recharge-record lists, SIM card records and platform service records, as pages of a
 * ViewPager under a custom two-tab header. onCreate fills tabModelList, and the pager adapter
 * reads it to build each page's fragment by reflection. onStart wires up the views only once,
 * guarded by isInit, which onResume sets. Tab clicks and the "index" intent extra both style the
 * header through tabButton, move the pager and then call refreshPage, which asks that page's
 * fragment to showPage. index is the shared record of which tab is selected.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityRechargeTabBinding
import com.veltedex.dxl.shstar.page.home.model.MainTabModel
import com.veltedex.dxl.shstar.page.recharge.fragment.RechargeOrderFragment
import com.veltedex.dxl.shstar.page.recharge.fragment.SimCardRechargeRecordFragment

class RechargeRecordTabActivity : BaseActivity<ActivityRechargeTabBinding>(), View.OnClickListener {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_tab
    }

    /**
     * Stays false until the first onResume, so only the first onStart runs initView; a later
     * onStart, after returning from the background, skips it instead of adding another page-change
     * listener and resetting index from the intent.
     */
    private var isInit: Boolean = false
    /**
     * Selected tab: 0 for SIM card records, 1 for platform service records, matching tabModelList
     * order and pager positions.
     */
    private var index: Int = 0

    // tab数据
    private val tabModelList = mutableListOf<MainTabModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = ContextCompat.getColor(this,R.color.base_bg_color2)
        // Must run before onStart's initView, because the adapter's getCount and
        // offscreenPageLimit read tabModelList.
        initData()
    }

    override fun onStart() {
        super.onStart()
        if (isInit) {
            return
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        isInit = true
    }

    // 处理点击事件
    override fun onClick(v: View?) {
        val binding = binding ?: return
        when(v?.id) {
            R.id.tab1 -> {
                // Tapping the tab that is already selected returns early, so the page is not
                // reloaded.
                if (index == 0) return
                index = 0
                tabButton(0)
                // Smooth scroll for user taps; the initial positioning in initView uses false to
                // jump without animation.
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }
            R.id.tab2 -> {
                if (index == 1) return
                index = 1
                tabButton(1)
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }
        }
    }

    // 初始化数据
    private fun initData() {
        // Clearing first keeps repeated calls from duplicating tabs; insertion order fixes
        // position 0 to SimCardRechargeRecordFragment and position 1 to RechargeOrderFragment.
        tabModelList.clear()
        tabModelList.add(MainTabModel(0, "SIM卡充值", SimCardRechargeRecordFragment::class.java))
        tabModelList.add(MainTabModel(1, "平台服务充值", RechargeOrderFragment::class.java))
    }

    // 初始化视图
    private fun initView() {
        val binding = binding ?: return
        binding.header.navTitleTv.text = "充值续费"
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }

        listOf(
            binding.tab1, binding.tab2
        ).forEach {
            it.setOnClickListener(this)
        }

        binding.viewPage.apply {
            setAdapter(MainTabPagerAdapter(supportFragmentManager))
            // With two tabs, (2 - 1) = 1, so the neighbouring page stays alive; coerceAtLeast(1)
            // keeps the limit at 1 even if the list held a single tab.
            offscreenPageLimit = (tabModelList.size - 1).coerceAtLeast(1)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    val model = tabModelList[position]
                    model.id
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // The caller picks the starting tab through the "index" extra; without it the SIM card tab
        // opens.
        index = intent.getIntExtra("index", 0)
        tabButton(index)
        binding.viewPage.setCurrentItem(index, false)
        // Posted so the fragment lookup in refreshPage runs after the pager has been given its
        // adapter and position and has had a layout pass.
        binding.viewPage.post {
            refreshPage(index)
        }
    }

    // 刷新页面
    private fun refreshPage(index: Int) {
        val binding = binding ?: return
        binding.viewPage.isNoScroll = true
        // When BaseUtils.isDoubleClickTime(200) reports a repeat, the refresh is dropped, but the
        // header style and pager position have already changed by then.
        if (BaseUtils.isDoubleClickTime(200)) return
        // Looks up the fragment shown at this pager position through the base activity's helper
        // and tells it to load its page.
        val f = getViewPagerFragment(R.id.viewPage, index)
        f.showPage()
    }

    /**
     * Creates each page from tabModelList's fragmentClass with its no-arg constructor;
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position it has no fragment for.
     */
    private inner class MainTabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm){
        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList[position]
            try {
                return tabBean.fragmentClass.newInstance()
            } catch (e: Exception) {
                // A reflection failure, such as a fragment with no public no-arg constructor, is
                // rethrown unchecked and crashes instead of leaving an empty page.
                throw RuntimeException(e)
            }
        }
        override fun getCount(): Int = tabModelList.size
    }


    /**
     * The selected tab gets blue bold text and a visible indicator, and the other gets grey normal
     * text with its indicator gone; an id other than 0 or 1 changes nothing.
     */
    fun tabButton(id: Int) {
        val binding = binding ?: return
        when (id) {
            0 -> {
                binding.tabImg1.setText("SIM卡充值")
                binding.tabImg1.paint.isFakeBoldText = true
                binding.tabImg1.setTextColor(Color.parseColor("#1678FF"))
                binding.tabView1.visibility = View.VISIBLE

                binding.tabImg2.setText("平台服务充值")
                binding.tabImg2.paint.isFakeBoldText = false
                binding.tabImg2.setTextColor(Color.parseColor("#999999"))
                binding.tabView2.visibility = View.GONE
            }
            1 -> {
                binding.tabImg1.setText("SIM卡充值")
                binding.tabImg1.paint.isFakeBoldText = false
                binding.tabImg1.setTextColor(Color.parseColor("#999999"))
                binding.tabView1.visibility = View.GONE

                binding.tabImg2.setText("平台服务充值")
                binding.tabImg2.paint.isFakeBoldText = true
                binding.tabImg2.setTextColor(Color.parseColor("#1678FF"))
                binding.tabView2.visibility = View.VISIBLE
            }
        }
    }

}
