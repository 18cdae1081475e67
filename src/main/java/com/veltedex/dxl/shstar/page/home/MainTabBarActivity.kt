/*
 * Hosts the main screen shown after login: a four-page ViewPager kept in step with a bottom
 * navigation bar, plus a shared header whose title, buttons and left icon change with the page.
 * onCreate sends users without a token to the login page. Otherwise it fills tabModelList before
 * onStart builds the views from it, so the list must be ready first. Device binding runs over
 * EventBus: a MainTabBarActivityEvent opens the binding dialog, and its scan or manual-entry
 * screens return a device number through register, which alertDialog(deviceNumber, context) sends
 * to the server. A separate alertDialog() asks for phone verification when
 * LoginData.phoneNeedVerify is true.
 */
package com.veltedex.dxl.shstar.page.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.baidu.location.LocationClient
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.shstar.BuildConfig
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.CommandIssuingAction
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseFragment
import com.veltedex.dxl.shstar.components.DeviceBindingPageDialog
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LLActionName
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.data.MapData
import com.veltedex.dxl.shstar.data.MyAppUtils
import com.veltedex.dxl.shstar.databinding.ActivityProTabBarBinding
import com.veltedex.dxl.shstar.event.HideDisplayEvent
import com.veltedex.dxl.shstar.event.LocFragmentEvent
import com.veltedex.dxl.shstar.event.MainTabBarActivityEvent
import com.veltedex.dxl.shstar.event.SchoolFragmentEvent
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.page.home.fragment.DiscoverFragment
import com.veltedex.dxl.shstar.page.home.fragment.HomeFragment
import com.veltedex.dxl.shstar.page.home.model.MainTabModel
import com.veltedex.dxl.shstar.page.login.LoginPageActivity
import com.veltedex.dxl.shstar.page.login.RegRegisterActivity
import com.veltedex.dxl.shstar.page.msg.frament.MsgFragment
import com.veltedex.dxl.shstar.page.my.MemberApplicationActivity
import com.veltedex.dxl.shstar.page.my.fragment.SetUpFragment
import com.veltedex.dxl.shstar.page.recharge.VipRechargeServiceActvity
import com.veltedex.dxl.shstar.upgrade.AppUpgradeCheck
import com.veltedex.dxl.shstar.upgrade.PgyerUpgradeUtil
import com.veltedex.dxl.shstar.utils.SharePreUtils
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTabBarActivity : BaseActivity<ActivityProTabBarBinding>() {

    /**
     * Set true in onResume and checked in onStart, so initView and the upgrade check run only on
     * the first start; later restarts skip them and no second set of pager and navigation
     * listeners is added.
     */
    private var isInit: Boolean = false

    /**
     * The order of this list defines each page's pager position. The adapter, getTabItemIndex and
     * onPageSelected all index into it, so reordering it moves pages and changes which header
     * setup in initView applies to which page.
     */
    private var tabModelList: MutableList<MainTabModel> = ArrayList()

    @SuppressLint("MissingInflatedId")
    val register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 1001) {
            var sn = it.data?.getStringExtra("code") ?: ""
            // Device numbers are cut to 11 characters by keeping the last 11. A 15-character value
            // "ABCD12345678901" becomes "12345678901". A shorter value, including a missing extra
            // that falls back to "", shows a toast and stops. Exactly 11 characters pass
            // unchanged.
            if (sn.length > 11) {
                sn = sn.substring(sn.length - 11, sn.length)
            } else if (sn.length < 11) {
                Toast.makeText(this, "设备号输入错误，请确认", Toast.LENGTH_SHORT).show()
                return@registerForActivityResult
            }
            // The activity itself is passed as the context for any follow-up share dialog.
            alertDialog(sn, this)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_pro_tab_bar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyAppUtils.immersionStatusBar(window)
        LocationClient.setAgreePrivacy(true)
        // Registered before the token check. When the user is redirected, finish() still leads to
        // onDestroy, where the activity is unregistered, so register and unregister stay paired.
        EventBus.getDefault().register(this)
        val token = LoginData.token
        LoginData.userType.toString()
        LogUtils.d("token:${!token.isNullOrEmpty()}")
        // Without a token the login page is opened and this activity finishes and returns.
        // initData never runs, and Android goes straight to onDestroy without calling onStart.
        if (token.isNullOrEmpty()) {
            startActivity(Intent(this, LoginPageActivity::class.java))
            finish()
            return
        }
        MyMapUtils.initMarkerIcon(this)
        initData()

        // The prompt only offers a button that opens the permission settings; dismissing it
        // changes nothing else.
        val isGranted = XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")
        if (!isGranted) {
            AlertDialog.Builder(this).setMessage("您通知权限未开启,无法及时收到信息！")
                .setPositiveButton("前往") { dialog: DialogInterface, _: Int ->
                    XXPermissions.startPermissionActivity(this, "android.permission.NOTIFICATION_SERVICE")
                    dialog.dismiss()
                }.show()
        }
        // The navigation bar colour can only be set on Lollipop and above, so older versions keep
        // the system colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * On the first start isInit is still false, because onResume has not run yet. Every later
     * onStart returns here, after the first onResume has set the flag.
     */
    override fun onStart() {
        super.onStart()
        if (isInit) {
            return
        }
        initView()

        // The "uat" flavor uses AppUpgradeCheck; every other flavor uses PgyerUpgradeUtil, called
        // with an empty string and false.
        if (BuildConfig.FLAVOR == "uat") {
            AppUpgradeCheck(this).checkUpgrades()
        } else {
            PgyerUpgradeUtil.checkUpgrade(this, "", false)
        }
    }

    override fun onResume() {
        super.onResume()
        isInit = true

    }

    private fun initData() {
        // The list is cleared before filling so that a repeated call does not duplicate tabs. The
        // resulting positions are 0 Home, 1 Discover, 2 Msg and 3 SetUp, which the header switch
        // in initView relies on.
        tabModelList.clear()
        tabModelList.add(
            MainTabModel(R.id.tab_school, getString(R.string.home), HomeFragment::class.java)
        )
        tabModelList.add(
            MainTabModel(R.id.tab_loc, getString(R.string.find), DiscoverFragment::class.java)
        )
        tabModelList.add(
            MainTabModel(R.id.tab_msg, getString(R.string.msg), MsgFragment::class.java)
        )
        tabModelList.add(MainTabModel(R.id.tab_my, getString(R.string.my), SetUpFragment::class.java))
    }

    @SuppressLint("WrongConstant", "SetTextI18n")
    private fun initView() {
        // If the binding is null, nothing below is wired up and the screen stays without pager or
        // listeners.
        val binding = binding ?: return

        // Clearing the tint list makes the navigation icons keep their own drawable colours.
        binding.bottomNav.itemIconTintList = null
        // The left icon starts as a transparent placeholder until a HideDisplayEvent decides
        // whether a membership badge is shown.
        binding.header.ivLeft.setImageResource(R.color.transparent)
        binding.header.navTitleTv.text = "主页"
        binding.header.more.setImageResource(R.mipmap.shx2q_zy_tianjia1)
        binding.header.more.visibility = View.VISIBLE
        binding.header.more.setOnClickListener {
            // This event is received by onEvent in this same activity with state 0, which opens
            // the binding dialog and loads the pending share count.
            val event = MainTabBarActivityEvent()
            event.context = this
            event.state = 0
            EventBus.getDefault().post(event)
        }
        //初始化viewPager
        binding.viewPage.adapter = MainTabPagerAdapter(supportFragmentManager)
        // With 4 tabs the limit is 3, so every page stays alive off screen. max(1, …) keeps the
        // value at least 1 when the list has 0 or 1 entries.
        binding.viewPage.offscreenPageLimit = max(1, tabModelList.size - 1)

        binding.bottomNav.setOnNavigationItemSelectedListener { mItem ->
            val curIndex: Int = getTabItemIndex(mItem.itemId)
            // An item id not found in tabModelList returns false, so the navigation bar does not
            // mark that item as selected.
            if (curIndex == -1) {
                return@setOnNavigationItemSelectedListener false
            }
            // This guard also stops a loop. onPageSelected sets bottomNav.selectedItemId, which
            // can call this listener again, but by then the pager is already on curIndex, so
            // nothing repeats. Reselecting the current tab just returns true.
            if (binding.viewPage.currentItem != curIndex) {
                binding.viewPage.setCurrentItem(curIndex, false)
                // Only page 0 shows the "more" button and the left icon. Pages 1 to 3 hide both
                // and clear the tvRight background. Page 1 sends no buryingPoint call.
                when (curIndex) {
                    0 -> {
                        binding.header.navTitleTv.text = "主页"
                        binding.header.more.setImageResource(R.mipmap.shx2q_zy_tianjia1)
                        binding.header.more.visibility = View.VISIBLE
                        binding.header.ivLeft.visibility = View.VISIBLE
                        CommandIssuingAction.buryingPoint(LLActionName.LLActionNameHomeNaZhuye)
                    }
                    1 -> {
                        binding.header.navTitleTv.text = "发现"
                        binding.header.tvRight.background = null
                        binding.header.more.visibility = View.GONE
                        binding.header.ivLeft.visibility = View.GONE
                    }
                    2 -> {
                        binding.header.navTitleTv.text = "消息"
                        binding.header.tvRight.background = null
                        binding.header.more.visibility = View.GONE
                        binding.header.ivLeft.visibility = View.GONE
                        CommandIssuingAction.buryingPoint(LLActionName.LLActionNameHomeNavNews)
                    }
                    3 -> {
                        binding.header.navTitleTv.text = "我的"
                        binding.header.tvRight.background = null
                        binding.header.more.visibility = View.GONE
                        binding.header.ivLeft.visibility = View.GONE
                        CommandIssuingAction.buryingPoint(LLActionName.LLActionNameHomeNavMine)
                    }
                }

                // The page refresh runs only when the page actually changed, never on reselection.
                refreshPage(curIndex)
            }
            true
        }

        // Keeps the navigation bar in step when the page changes by any route, including swipes
        // and setCurrentItem, and logs memory use on each selection.
        binding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tabModel = tabModelList[position]
                // A tab without an id leaves the navigation selection unchanged and skips the
                // memory log.
                if (tabModel.id == null) return
                binding.bottomNav.selectedItemId = tabModel.id
                getMemory()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The verification prompt is shown inside initView, so it appears at most once per
        // activity instance, on the first start.
        if (LoginData.phoneNeedVerify == true) { //需要校验手机号
            alertDialog()
        }
    }

    /**
     * Logs heap figures in whole megabytes by integer division; 268435456 bytes, for example, logs
     * as 256.
     */
    private fun getMemory() {
        val run = Runtime.getRuntime()
        LogUtils.i("maxMemory:", (run.maxMemory() / (1024 * 1024)).toString())
        LogUtils.i("totalMemory:", (run.totalMemory() / (1024 * 1024)).toString())
        LogUtils.i("freeMemory:", (run.freeMemory() / (1024 * 1024)).toString())
    }

    /**
     * Returns the position of the first tab whose id matches, or -1 when no tab matches, which the
     * navigation listener treats as an unknown item.
     */
    private fun getTabItemIndex(id: Int): Int {
        tabModelList.forEach {
            if (it.id != null && id == it.id) {
                return tabModelList.indexOf(it)
            }
        }
        return -1
    }

    private fun refreshPage(index: Int) {
        val binding = binding ?: return
        // isNoScroll is set before the double-click check, so it is applied even when the refresh
        // below is skipped.
        binding.viewPage.isNoScroll = true
        // A second call within 200 ms skips showPage, so rapid tab switching does not refresh
        // pages repeatedly.
        if (BaseUtils.isDoubleClickTime(200)) {
            return
        }
        val f = getViewPagerFragment(R.id.viewPage, index)
        f.showPage()
    }


    /**
     * 用于记录上次点击“返回键”的时刻
     */
    var mExitTime: Long = 0


    /**
     * The back key is consumed. The first press, or any press more than 2000 ms after the last
     * recorded one, clears Api.showLBS, shows a toast and records the time; a press within 2000 ms
     * finishes the activity. Pressing at 10000 and then 11500 exits; pressing at 10000 and then
     * 12500 only shows the toast again. Because mExitTime starts at 0, the first press always
     * shows the toast.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Api.showLBS = false
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                //确定退出
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * FragmentPagerAdapter calls getItem only when a page has no fragment yet. Each page is built
     * by reflection from its class, which therefore needs a public no-argument constructor; a
     * failure is rethrown as a RuntimeException and crashes.
     */
    private inner class MainTabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            val tabBean = tabModelList[position]
            return try {
                tabBean.fragmentClass.newInstance()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        override fun getCount(): Int {
            return tabModelList.size
        }
    }

    //弹框
    var dialog: DeviceBindingPageDialog? = null

    /**
     * The binding dialog is built once and reused. It is reset to null only after a successful
     * bind in alertDialog, so the next event builds a fresh one. State 1 shows the event's alert
     * flag with a count of 0. State 0 asks the server for share requests not yet read and shows
     * their total. Any other state, or a null event, only shows the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainTabBarActivityEvent?) {
        Log.i("ztzt2", "弹出")
        if (dialog == null) {
            dialog = DeviceBindingPageDialog(this, object : DeviceBindingPageDialog.OnItemClickListener {
                override fun onScanCodeClick() {

                    // The scanner opens only when every requested permission is granted.
                    XXPermissions.with(this@MainTabBarActivity).permission("android.permission.CAMERA")
                        .request(object : OnPermissionCallback {
                            @SuppressLint("MissingInflatedId")
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    register.launch(Intent(this@MainTabBarActivity, BarcodeScanningActivity::class.java))
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>, never: Boolean
                            ) {
                                // never is true when the permission was permanently denied. In
                                // that case the user is sent to the settings page; otherwise only
                                // a toast is shown.
                                if (never) {
                                    AlertDialog.Builder(this@MainTabBarActivity)
                                        .setMessage("需要手动完成${MapData.permissionsNames(permissions)}等权限")
                                        .setPositiveButton("前往") { dialog: DialogInterface, _: Int ->
                                            XXPermissions.startPermissionActivity(this@MainTabBarActivity, permissions)
                                            dialog.dismiss()
                                        }.show()
                                } else {
                                    ToastUtils.showShort("${MapData.permissionsNames(permissions)}等权限授权失败，请完成相关授权")
                                }
                            }
                        })
                }

                override fun onInputClick() {
                    // Manual entry returns through the same launcher, so its result goes through
                    // the same 11-character check.
                    register.launch(Intent(this@MainTabBarActivity, ManualBindingActivity::class.java))
                }

                override fun onTvPendingClick() {
                    val intent = Intent(this@MainTabBarActivity, MemberApplicationActivity::class.java)
                    intent.putExtra("state", 0)
                    startActivity(intent)
                }
            }).builder()

            // The dialog cannot be closed by the back key or by tapping outside it; it closes only
            // through its own controls or after a successful bind.
            dialog?.setCancelable(false)?.setCanceledOnTouchOutside(false)
        }
        dialog?.show()
        if (event != null && event.state == 1) { //设置申请状态提示信息和更改提示状态
            dialog?.tvPending(0, event.alertBool)
        } else if (event != null && event.state == 0) {
            val jsonDev = JsonObject()
            jsonDev.addProperty("resultReaded", false)
            UserModelRepository.pagingDeviceShareRequest(jsonDev,
                object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}

                    override fun doOnFinishLoad() {}

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val responseObj = responseData.getmObject()
                        val json = responseObj?.getAsJsonObject("data") ?: JsonObject()
                        // A missing data object or totalElements field counts as 0 pending
                        // requests.
                        val totalElements = json.get("totalElements")?.asInt ?: 0
                        // The callback reads alertBool from the original event captured when the
                        // request was made.
                        dialog?.tvPending(totalElements, event.alertBool)
                    }

                    override fun doOnError(msg: String) {}
                }.onStartLoad(this, false)
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(hide: HideDisplayEvent?) {
        val binding = binding ?: return
        val devModel = HomePageTabAction.devModel() ?: JsonObject()
        val size = hide?.functions.toString().indexOf("F055")
        if (binding.viewPage.currentItem == 0 && size >= 0) {
            if (devModel.size() > 0) {
                // A missing membership flag counts as expired. An active platinum membership takes
                // priority over an active base membership, and each badge opens the recharge page
                // at index 1.
                val baseMemberIsExpired = devModel.get("baseMemberIsExpired")?.asBoolean ?: true
                val platinumMemberIsExpired = devModel.get("platinumMemberIsExpired")?.asBoolean ?: true
                if (!platinumMemberIsExpired) {
                    binding.header.ivLeft.setImageResource(R.mipmap.sh_zhuye_bojin)
                    binding.header.ivLeft.visibility = View.VISIBLE
                    binding.header.ivLeft.setOnClickListener {
                        val intent = Intent(this, VipRechargeServiceActvity::class.java)
                        intent.putExtra("index", 1)
                        startActivity(intent)
                        CommandIssuingAction.buryingPoint(LLActionName.LLActionNameHomeBojin)
                    }
                } else if (!baseMemberIsExpired) {
                    binding.header.ivLeft.setImageResource(R.mipmap.sh_zhuye_jichu)
                    binding.header.ivLeft.visibility = View.VISIBLE
                    binding.header.ivLeft.setOnClickListener {
                        val intent = Intent(this, VipRechargeServiceActvity::class.java)
                        intent.putExtra("index", 1)
                        startActivity(intent)
                    }
                } else {
                    binding.header.ivLeft.setImageResource(R.color.transparent)
                }
            } else {
                binding.header.ivLeft.setImageResource(R.color.transparent)
            }
        } else {
            binding.header.ivLeft.setImageResource(R.color.transparent)
        }
    }


    @SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
    fun alertDialog(deviceNumber: String, context: Context) {
        binding ?: return
        val json = JsonObject()
        json.addProperty("deviceNumber", deviceNumber)
        UserModelRepository.bindDevice(json,
            object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    val responseObj = responseData.getmObject() ?: JsonObject()
                    if (responseObj.get("code")?.asInt == 0) {
                        val sfe = SchoolFragmentEvent()
                        sfe.deviceNumber = deviceNumber
                        sfe.isShow = true
                        EventBus.getDefault().post(sfe)
                        dialog?.dismiss()
                        dialog = null
                        ToastUtils.showShort("设备绑定成功")
                    }
                }

                // Errors that arrive as plain strings are dropped without notice; only JSON errors
                // reach the user.
                override fun doOnError(msg: String) {}

                override fun doOnError(msg: JsonObject) {
                    if (msg.get("code")?.asInt == 1060102) {
                        // Inside this branch the local dialog shadows the activity's dialog field,
                        // which stays open underneath.
                        val dialog = AlertDialog.Builder(context)
                        val builder: AlertDialog = dialog.create()
                        @SuppressLint("MissingInflatedId") val inflate = layoutInflater.inflate(R.layout.dialog_nickname, null)
                        builder.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
                        builder.setView(inflate)
                        builder.setCancelable(false)
                        builder.show()
                        val params: WindowManager.LayoutParams? = builder.window?.attributes
                        builder.window?.attributes = params
                        val etUser = inflate.findViewById<EditText>(R.id.etUser)
                        val tvTips: TextView = inflate.findViewById(R.id.tvTips)
                        // The admin phone shown in the tip comes from the error's data field, and
                        // is empty when that field is absent.
                        val phone = msg.get("data")?.asString ?: ""
                        tvTips.text = "该设备已有管理员（$phone），你需要发送共享申请才可共享该设备"
                        tvTips.visibility = View.VISIBLE
                        val confirm = inflate.findViewById<TextView>(R.id.confirm)
                        confirm.setOnClickListener {
                            // An empty name blocks the request. Otherwise the device number and
                            // name are sent; success shows a toast, closes this dialog and posts a
                            // LocFragmentEvent.
                            if (etUser.text.isEmpty()) {
                                Toast.makeText(context, "请输入孩子的名字或昵称", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            val json = JsonObject()
                            json.addProperty("deviceNumber", deviceNumber)
                            json.addProperty("name", etUser.text.toString())
                            UserModelRepository.requestDeviceShare(json,
                                object : HttpResponseListenerImpl<JsonObject>(this@MainTabBarActivity.lifecycle) {
                                    override fun doOnError(msg: String) {
                                        ToastUtils.showShort(msg)
                                    }

                                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                                        ToastUtils.showShort("提交成功")
                                        builder.dismiss()
                                        EventBus.getDefault().post(LocFragmentEvent())

                                    }
                                }.onStartLoad(context, true)
                            )
                        }
                        val cancel = inflate.findViewById<TextView>(R.id.cancel)
                        cancel.setOnClickListener {
                            builder.dismiss()

                        }
                    } else {
                        ToastUtils.showShort(msg.get("msg")?.asString ?: "")
                    }
                }
            }.onStartLoad(this, true)
        )
    }

    @SuppressLint("MissingInflatedId")
    fun alertDialog() {
        val dialog = AlertDialog.Builder(this)
        val builder: AlertDialog = dialog.create()
        @SuppressLint("MissingInflatedId") val inflate = layoutInflater.inflate(R.layout.dialog_phone, null)
        builder.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        builder.setView(inflate)
        builder.setCancelable(false)
        builder.show()
        val params: WindowManager.LayoutParams? = builder.window?.attributes
        builder.window?.attributes = params
        //昵称
        val userNamePro = SharePreUtils.getInstance().getString("user_name", "")
        val etUser = inflate.findViewById<EditText>(R.id.etUser)
        val etPhone = inflate.findViewById<EditText>(R.id.etPhone)
        etPhone.setText(LoginData.phoneNumber) //设置手机号
        val etCode = inflate.findViewById<EditText>(R.id.etCode)
        val tvcode = inflate.findViewById<TextView>(R.id.tvcode)
        etUser.setText(userNamePro)
        tvcode.setOnClickListener {
            // The code button checks that the number has 11 characters and starts with "1".
            // "13800000000" passes; "23800000000" and the 10-character "1380000000" are rejected.
            // Other characters are not checked.
            val s = etPhone.text.toString()
            if (etPhone.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (s.length != 11) {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (s.substring(0, 1) != "1") {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val json = JsonObject()
            json.addProperty("phoneNumber", etPhone.text.toString())
            json.addProperty("authCodeType", "RESET_CONSUMER_PASSWORD")
            UserModelRepository.sendPhoneAuthCcode(json,
                object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // After the code is sent, the button runs a 60-second countdown that ticks
                        // every second, using the register screen's timer.
                        RegRegisterActivity.CountDownTimerUtils(tvcode, 60000, 1000).start()
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                }.onStartLoad(this, true)
            )
        }
        val confirm = inflate.findViewById<TextView>(R.id.confirm)
        confirm.setOnClickListener {
            // Repeats the same phone checks as the code button and also requires a non-empty code
            // before calling verifyPhone.
            val s = etPhone.text.toString()
            //校验手机号正确性
            if (etPhone.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (s.length != 11) {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (s.substring(0, 1) != "1") {
                Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (etCode.text.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val json = JsonObject()
            json.addProperty("phone", etPhone.text.toString()) //手机号
            json.addProperty("verifyCode", etCode.text.toString()) //验证码
            UserModelRepository.verifyPhone(json,
                object : HttpResponseListenerImpl<JsonObject>(this.lifecycle) {
                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        // 设置不再需要验证
                        LoginData.phoneNeedVerify = false
                        SharePreUtils.getInstance().setBoolean("phoneNeedVerify", false)
                        builder.dismiss()
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }
                }.onStartLoad(this, true)
            )
        }
    }


}
