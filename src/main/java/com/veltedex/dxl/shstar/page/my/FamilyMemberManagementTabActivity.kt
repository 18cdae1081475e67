/*
 * Hosts two fragment pages, member management and share applications, in a ViewPager under a pair
 * of text tabs. The tab list is built in onCreate, and the pager, adapter and listeners are wired
 * in the first onStart. The shared index field keeps the highlighted tab and the pager page in
 * step whether the user taps a tab or swipes. Tab taps restyle the tabs, move the pager and ask
 * the page fragment to show itself.
 */
package com.veltedex.dxl.shstar.page.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityFamilyMemberManagementBinding
import com.veltedex.dxl.shstar.page.home.model.MainTabModel
import com.veltedex.dxl.shstar.page.my.fragment.MemberManagementFragment
import com.veltedex.dxl.shstar.page.my.fragment.ShareApplicationFragment

class FamilyMemberManagementTabActivity :
    BaseActivity<ActivityFamilyMemberManagementBinding>(), View.OnClickListener {

    /**
     * Position of the currently highlighted tab; onClick and onPageSelected both read and write
     * it.
     */
    private var index = 0
    /**
     * Becomes true after the first onResume, so later onStart calls skip initView.
     */
    private var isInit: Boolean = false
    private val tabModelList = ArrayList<MainTabModel>()


    override fun getContentLayoutId(): Int {
        return R.layout.activity_family_member_management
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Without this guard, returning to the screen would set a new adapter and add another
        // page-change listener on each onStart.
        if (isInit) {
            return
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        isInit = true
    }

    private fun initData() {
        // Cleared first so the list holds exactly the two models; their order sets the page order,
        // index 0 then 1.
        tabModelList.clear()
        tabModelList.add(
            MainTabModel(
                R.id.tab_loc,
                getString(R.string.home),
                MemberManagementFragment::class.java
            )
        )
        tabModelList.add(
            MainTabModel(
                R.id.tab_msg,
                getString(R.string.msg),
                ShareApplicationFragment::class.java
            )
        )
    }

    private fun initView() {
        val dev = HomePageTabAction.devModel()
        val binding = binding ?: return
        binding.header.navTitleTv.text = dev.get("deviceName")?.asString ?: ""
        binding.header.navBackBtn.setOnClickListener {
            finish()
        }
        binding.viewPage.adapter = MainTabPagerAdapter(supportFragmentManager)
        // With two tabs this is 1, so the page next to the current one, here the other tab, stays
        // attached. coerceAtLeast keeps the limit at 1 or more for shorter lists.
        binding.viewPage.offscreenPageLimit = (tabModelList.size - 1).coerceAtLeast(1)
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A tab tap sets index before calling setCurrentItem, so this restyle is skipped
                // for a tap. A swipe arrives here with the old index and restyles both tabs.
                // Example: swiping from page 0 to 1 makes tab 2 bold and blue and tab 1 grey.
                if (position != index) {
                    index = position
                    binding.tabImg1.paint.isFakeBoldText = position == 0
                    binding.tabImg1.setTextColor(Color.parseColor(if (position == 0) "#1678FF" else "#999999"))
                    binding.tabImg2.paint.isFakeBoldText = position == 1
                    binding.tabImg2.setTextColor(Color.parseColor(if (position == 1) "#1678FF" else "#999999"))
                }
                val tabModel = tabModelList[position]
                // Memory is logged only when the selected model has an id.
                tabModel.id ?: return
                getMemory()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.tab1.setOnClickListener(this)
        binding.tab2.setOnClickListener(this)
    }

    private inner class MainTabPagerAdapter(
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

        /**
         * newInstance needs a public no-argument constructor; any reflection failure is rethrown
         * as an unchecked RuntimeException.
         */
        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList[position]
            try {
                return tabBean.fragmentClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        override fun getCount(): Int {
            return tabModelList.size
        }

    }

    /**
     * Values are whole megabytes by integer division; for example, a maxMemory of 268435456 bytes
     * logs 256.
     */
    private fun getMemory() {
        val rt = Runtime.getRuntime()
        LogUtils.i("maxMemory:", (rt.maxMemory() / (1024 * 1024)).toString())
        LogUtils.i("totalMemory:", (rt.totalMemory() / (1024 * 1024)).toString())
        LogUtils.i("freeMemory:", (rt.freeMemory() / (1024 * 1024)).toString())
    }

    /**
     * 获取tab id对应的 item index
     * @param id : Int
     * @return tabItemIndex :Int
     */
    private fun getTabItemIndex(id: Int): Int {
        // Models with a null id are skipped; the first id match gives its index, and -1 means no
        // match.
        for (tabModel in tabModelList) {
            val modelId = tabModel.id
            modelId ?: continue
            if (id == modelId) {
                return tabModelList.indexOf(tabModel)
            }
        }
        return -1
    }

    private fun refreshPage(index: Int) {
        val binding = binding ?: return
        // isNoScroll is set before the double-click check, so it stays set even when the refresh
        // is skipped.
        binding.viewPage.isNoScroll = true
        if (BaseUtils.isDoubleClickTime(200)) {
            return
        }
        val fragment = getViewPagerFragment(R.id.viewPage, index)
        fragment.showPage()
    }

    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.tab1 -> {
                // Tapping the already selected tab does nothing. Otherwise the tab texts and
                // styles are set directly, then index is updated before the pager moves.
                if (index == 0) return

                binding.tabImg1.text = "成员管理"
                binding.tabImg1.paint.isFakeBoldText = true
                binding.tabImg1.setTextColor(Color.parseColor("#1678FF"))
                binding.tabImg2.text = "共享申请"
                binding.tabImg2.paint.isFakeBoldText = false
                binding.tabImg2.setTextColor(Color.parseColor("#999999"))

                index = 0
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }
            R.id.tab2 -> {
                if (index == 1) return
                binding.tabImg1.text = "成员管理"
                binding.tabImg1.paint.isFakeBoldText = false
                binding.tabImg1.setTextColor(Color.parseColor("#999999"))
                binding.tabImg2.text = "共享申请"
                binding.tabImg2.paint.isFakeBoldText = true
                binding.tabImg2.setTextColor(Color.parseColor("#1678FF"))

                index = 1
                binding.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }
        }
    }

}
