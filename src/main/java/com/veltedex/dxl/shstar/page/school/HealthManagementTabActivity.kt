/*
 * Shows three health-history pages in a ViewPager, switched by three tab buttons in the layout.
 * onCreate builds the tab list and hides the buttons that the device model's modelLabels turn off.
 * The first onStart then wires the header, the buttons and the pager, and opens the page given by
 * the "index" intent extra. The shared index field holds the current tab, and onClick and initView
 * change it, then call tabButton to restyle the buttons and refreshPage to ask the shown fragment
 * to show its page. The pager adapter builds fragments from the classes stored in tabModelList.
 */
package com.veltedex.dxl.shstar.page.school

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.databinding.ActivityHealthManagementBinding
import com.veltedex.dxl.shstar.page.home.model.MainTabModel
import com.veltedex.dxl.shstar.page.school.frament.BodyTemperatureRecordFragment
import com.veltedex.dxl.shstar.page.school.frament.HeightAndWeightFragment
import com.veltedex.dxl.shstar.school.frament.StepRecordFragment

class HealthManagementTabActivity :BaseActivity<ActivityHealthManagementBinding>(), View.OnClickListener {
    /**
     * Order here fixes pager positions: 0 is the temperature fragment, 1 height and weight, 2
     * steps. The list holds all three even when a button is hidden.
     */
    private var tabModelList = mutableListOf<MainTabModel>()
    /**
     * Set by onResume so that later onStart calls skip initView; it stays false until the first
     * resume.
     */
    private var isInit = false

    override fun getContentLayoutId(): Int {
            return R.layout.activity_health_management
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // initView therefore runs on the first start only; after a return from the background,
        // onResume has already set isInit, so listeners and the adapter are not set up again.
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
        val b = binding ?: return
        tabModelList.clear()
        tabModelList.add(
            MainTabModel(
                0,
                "体温记录",
                BodyTemperatureRecordFragment::class.java
            )
        )
        tabModelList.add(
            MainTabModel(
                1,
                "身高体重",
                HeightAndWeightFragment::class.java
            )
        )
        tabModelList.add(
            MainTabModel(
                2,
                "步数记录",
                StepRecordFragment::class.java
            )
        )

        // A label key missing from modelLabels, or a missing modelLabels object, counts as true
        // and the tab stays visible; only an explicit false hides the button and its divider line.
        val devModel = HomePageTabAction.devModel()
        // 设备支持的模块权限
        val modelLabels = (devModel["modelLabels"]?.asJsonObject?: JsonObject())
        val planSportShow = modelLabels["/view/temperature"]?.asBoolean ?: true
        if (!planSportShow) {
            b.tab1.visibility = View.GONE
            b.tabLine1.visibility = View.GONE
        }
        val walkShow = modelLabels["/view/heightWeight"]?.asBoolean ?: true
        if (!walkShow) {
            b.tab2.visibility = View.GONE
            b.tabLine2.visibility = View.GONE
        }
        val sportShow = modelLabels["/view/steps/healthPage"]?.asBoolean ?: true
        if (!sportShow) {
            b.tab3.visibility = View.GONE
            b.tabLine3.visibility = View.GONE
        }
    }

    private fun initView() {
        val devModel = HomePageTabAction.devModel()
        val b = binding ?: return
        b.header.navTitleTv.text = "历史数据"
        b.header.navBackBtn.setOnClickListener { //返回
            finish()
        }
        val btnList = listOf(b!!.tab1, b!!.tab2, b!!.tab3)
        for (btn in btnList) {
            btn.setOnClickListener(this)
        }
        //初始化ViewPager
        b!!.viewPage.adapter =
            MainTabPagerAdapter(
                supportFragmentManager
            )
        // For three tabs this gives 2, so every page is kept alive beside the current one; the
        // floor of 1 covers a list of one or zero entries.
        b!!.viewPage.offscreenPageLimit = (tabModelList.size - 1).coerceAtLeast(1)
        b!!.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only memory figures are logged here; index and the tab highlight are changed by
            // onClick and initView, not by this listener.
            override fun onPageSelected(position: Int) {
                val tabBean = tabModelList[position]
                if (tabBean.id == null) {
                    return
                }
                getMemory()
            }


            override fun onPageScrollStateChanged(state: Int) {}
        })
        //第一个显示
        index = intent.getIntExtra("index", 0)
        //第一个显示
        tabButton(index)
        // The jump is not animated, and refreshPage is posted so that it runs on a later pass of
        // the main thread, after this setup has returned.
        b!!.viewPage.setCurrentItem(index, false)
        b!!.viewPage.post { refreshPage(index) }
    }

    private fun getMemory() {
        // 返回Java虚拟机可使用的最大内存
        val max: Long = Runtime.getRuntime().maxMemory() / (1024 * 1024)
        LogUtils.i("maxMemory:", max.toString())
        // 返回Java虚拟机的当前的内存
        val vmMemory: Long = Runtime.getRuntime().totalMemory() / (1024 * 1024)
        LogUtils.i("totalMemory:", vmMemory.toString())
        // 返回Java虚拟机的空闲内存
        val vmFree: Long = Runtime.getRuntime().freeMemory() / (1024 * 1024)
        LogUtils.i("freeMemory:", vmFree.toString())
    }

    /**
     * 获得tab的bean的index
     */
    private fun getTabItemIndex(id: Int): Int {
        // Returns the list position of the first model whose id equals the given id, skipping
        // models with no id, and -1 when none match; for the list built in initData, id 2 gives 2.
        for (tabModel in tabModelList) {
            val tabId = tabModel.id ?: continue
            if (id == tabId) {
                return tabModelList.indexOf(tabModel)
            }
        }
        return -1
    }

    /**
     * 刷新对应页面
     */
    private fun refreshPage(index: Int) {
        // The fragment from getViewPagerFragment is forced non-null, so if no fragment is found at
        // that position the call throws.
        val b = binding ?: return
        // The pager's isNoScroll flag is set before the fast-click check, so it is set even when
        // the refresh is skipped.
        b!!.viewPage.isNoScroll = true
        //点击太快屏蔽
        if (BaseUtils.isDoubleClickTime(200)) {
            return
        }
        //获取相关的Fragment
        val f = getViewPagerFragment(R.id.viewPage, index)
        //更新刷新页面
        f!!.showPage()
    }

    private inner class MainTabPagerAdapter(
        fm: FragmentManager
    ) :
        FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
         * position. A new instance is made by reflection from the stored class, so each fragment
         * needs a no-argument constructor, and any failure is rethrown as an unchecked exception.
         */
        override fun getItem(position: Int): Fragment {
            val tabBean =
                tabModelList[position]
            return try {
                tabBean.fragmentClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        /**
         * Count follows the list, so it is 3 after initData.
         */
        override fun getCount(): Int {
            return tabModelList.size
        }
    }

    override fun onClick(v: View?) {
        val b = binding ?: return
        when (v?.id) {
            R.id.tab1 -> {
                // Tapping the tab that is already current does nothing. Otherwise index is updated
                // before the pager moves, so the shared field matches the page being shown.
                if (index == 0) {
                    return
                }
                index = 0
                tabButton(0)
                b!!.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }

            R.id.tab2 -> {
                if (index == 1) {
                    return
                }
                index = 1
                tabButton(1)
                b!!.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }

            R.id.tab3 -> {
                if (index == 2) {
                    return
                }
                index = 2
                tabButton(2)
                b!!.viewPage.setCurrentItem(index, true)
                refreshPage(index)
            }

            else -> {}
        }
    }

    /**
     * Current tab position shared by onClick, initView and refreshPage calls; it is 0 until
     * initView reads the intent extra.
     */
    private var index = 0

    /**
     * The chosen tab gets bold text in #1678FF and a visible underline view, and the other two get
     * normal text in #999999 with their underline gone; ids outside 0..2 change nothing.
     */
    fun tabButton(id: Int) {
        val b = binding ?: return
        when (id) {
            0 -> {
                //Tab1
                b!!.tabImg1.text = "体温"
                //加粗
                    b!!.tabImg1.getPaint().setFakeBoldText(true)
                b!!.tabImg1.setTextColor(Color.parseColor("#1678FF"))
                b!!.tabView1.visibility = View.VISIBLE

                //Tab2
                b!!.tabImg2.text = "身高/体重"
                //正常
                b!!.tabImg2.getPaint().setFakeBoldText(false)
                b!!.tabImg2.setTextColor(Color.parseColor("#999999"))
                b!!.tabView2.visibility = View.GONE

                //Tab3
                b!!.tabImg3.text = "步数"
                //正常
                b!!.tabImg3.getPaint().setFakeBoldText(false)
                b!!.tabImg3.setTextColor(Color.parseColor("#999999"))
                b!!.tabView3.visibility = View.GONE
            }

            1 -> {
                //Tab1
                b!!.tabImg1.text = "体温"
                b!!.tabImg1.getPaint().setFakeBoldText(false)
                b!!.tabImg1.setTextColor(Color.parseColor("#999999"))
                b!!.tabView1.visibility = View.GONE

                //Tab2
                b!!.tabImg2.text = "身高/体重"
                //加粗
                b!!.tabImg2.getPaint().setFakeBoldText(true)
                b!!.tabImg2.setTextColor(Color.parseColor("#1678FF"))
                b!!.tabImg3.text = "步数"
                b!!.tabView2.visibility = View.VISIBLE

                b!!.tabImg3.getPaint().setFakeBoldText(false)
                b!!.tabImg3.setTextColor(Color.parseColor("#999999"))
                b!!.tabView3.visibility = View.GONE
            }

            2 -> {
                //Tab1
                b!!.tabImg1.text = "体温"
                b!!.tabImg1.getPaint().setFakeBoldText(false)
                b!!.tabImg1.setTextColor(Color.parseColor("#999999"))
                b!!.tabView1.visibility = View.GONE

                //Tab2
                b!!.tabImg2.text = "身高/体重"
                //正常
                b!!.tabImg2.getPaint().setFakeBoldText(false)
                b!!.tabImg2.setTextColor(Color.parseColor("#999999"))
                b!!.tabView2.visibility = View.GONE

                //Tab3
                b!!.tabImg3.text = "步数"
                //加粗
                b!!.tabImg3.getPaint().setFakeBoldText(true)
                b!!.tabImg3.setTextColor(Color.parseColor("#1678FF"))
                b!!.tabView3.visibility = View.VISIBLE
            }
        }
    }
}
