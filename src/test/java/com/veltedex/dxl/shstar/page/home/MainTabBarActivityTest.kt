/*
 * Drives the main screen of a signed-in account on the BackendStandIn server through Robolectric.
 * The first test starts from the splash and login screens, and the others sign in directly and
 * build MainTabBarActivity. Each test seeds server.store first, then opens the screen and uses
 * waitUntil for the asynchronous loads. It then checks views, toasts, shadowed activity starts and
 * the requests or store state the server recorded. The texts, shown and homeOf helpers read the
 * view tree of the home fragment, and start and stop give every test a fresh server and the same
 * LoginData values.
 */
package com.veltedex.dxl.shstar.page.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.home.fragment.HomeFragment
import com.veltedex.dxl.shstar.page.login.LoginPageActivity
import com.veltedex.dxl.shstar.page.login.SplashActivity
import com.veltedex.dxl.shstar.page.my.AddressListActivity
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen of an account with watches, its home tab, header, grid and banner. */
@RunWith(RobolectricTestRunner::class)
class MainTabBarActivityTest {
    /**
     * Set anew in start before each test and handed back in stop; every test reads its store and
     * its request log.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // Both LoginData values are set before any screen is built, so each test starts from them
        // whatever an earlier test left behind.
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Builds one grid function as the model carries it: an id and a display name.
     */
    private fun function(id: String, name: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
    }

    /**
     * Wraps the functions into a category with a title and a functionList array, kept in the order
     * given, which is the order the grid assertions expect.
     */
    private fun category(title: String, vararg functions: JsonObject) = JsonObject().apply {
        addProperty("title", title)
        add("functionList", JsonArray().apply { functions.forEach { add(it) } })
    }

    /** Two watches of the parent account; the first has a model with a grid and a banner slot. */
    private fun seedWatches(): List<Store.Device> {
        // getValue throws if the store holds no account under that name, so a bad setup fails here
        // rather than as an empty screen.
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        val first = server.store.addDevice("860000000000001", account.userId)
        val second = server.store.addDevice("860000000000002", account.userId)
        first.deviceName = "小明"
        second.deviceName = "小红"
        first.detail.addProperty("battery", 80)
        first.detail.addProperty("networkStatus", 1)
        first.detail.addProperty("baseMemberIsExpired", false)
        // 10L * 24 * 3600 * 1000 is 864,000,000 ms, ten days from now, the figure the expiration
        // reminder is checked against.
        first.detail.addProperty("baseMemberExpiredTime", System.currentTimeMillis() + 10L * 24 * 3600 * 1000)
        val functions = JsonArray().apply {
            // Four functions for the grid in this order; F999 is the entry that the last click of
            // the first test uses.
            add(category("金刚区", function("F004", "通讯录"), function("F009", "亲情号码"), function("F055", "续费"), function("F999", "新功能")))
            add(category("广告位", function("A001", "广告")))
        }
        // The model built from both categories is attached to the first watch only; the second
        // watch gets none.
        server.store.setModel(first, server.store.addDeviceModel("Y1", functions))
        server.store.marketing.add(JsonObject().apply {
            addProperty("tag", "APP首页广告")
            add("contents", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("picture_url", "file:///banner.png")
                    addProperty("jump_link", "##gotopage:VipRechargeServiceActvity")
                    addProperty("text", "APP")
                })
            })
        })
        return listOf(first, second)
    }

    /**
     * Collects the text of every TextView in the subtree, depth first in child order; it ignores
     * visibility, and EditText and Button count too because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the visible leaf views: an INVISIBLE or GONE view drops its whole subtree, and a
     * visible ViewGroup adds only its children, never itself.
     */
    private fun shown(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /**
     * first() throws if no HomeFragment is attached yet, and requireView throws if its view has
     * not been created.
     */
    private fun homeOf(main: MainTabBarActivity): View =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()

    @Test
    fun loginOpensTheHomeOfTheFirstWatchWithTheGridTheServerSent() {
        seedWatches()
        val login = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginPageActivity::class.java)
        login.findViewById<EditText>(R.id.login_user).setText(BackendStandIn.ACCOUNT)
        login.findViewById<EditText>(R.id.passwordEt).setText(BackendStandIn.PASSWORD)
        login.findViewById<android.widget.CheckBox>(R.id.agreement1).isChecked = true
        login.findViewById<View>(R.id.login_btn).performClick()
        // Login answers asynchronously, so the test waits until the login screen has queued a
        // start before following it to the main screen.
        waitUntil("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        val main = follow(login, MainTabBarActivity::class.java)
        val home = homeOf(main)

        waitUntil("the first watch's name") { home.findViewById<TextView>(R.id.tvDeviceName).text == "小明" }
        // requests() entries hold the path at index 0; waiting for this path before the grid
        // checks keeps them from racing the model request.
        waitUntil("the watch's model asked for") { server.requests().any { it[0] == "/query_device_model" } }
        assertEquals("80%", home.findViewById<TextView>(R.id.tvBatteryView).text.toString())
        val grid = home.findViewById<ViewGroup>(R.id.llHomeItemAdd)
        // Four children match the four seeded functions; the ?. keeps the wait polling while the
        // GridView is not yet inflated.
        waitUntil("the grid") { grid.findViewById<GridView>(R.id.gridView1)?.childCount == 4 }
        val shown = texts(grid.findViewById(R.id.gridView1))
        assertEquals(listOf("通讯录", "亲情号码", "续费", "新功能"), shown)
        // texts(grid) covers the whole grid container, not only the GridView, so no other entry
        // may carry this label, the title the steps screen is opened with.
        assertFalse(texts(grid).contains("计步"))
        // the banner slot holds the marketing entry; F055 shows the membership's days left
        assertEquals(View.VISIBLE, grid.findViewById<View>(R.id.llLayout1).visibility)
        val reminder = home.findViewById<TextView>(R.id.tvExpirationReminder)
        assertEquals(View.VISIBLE, reminder.visibility)
        assertTrue(reminder.text.toString(), reminder.text.startsWith("设备会员还有10天到期"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ivLeft).visibility)

        // a grid item opens the screen it maps to, titled with the function's name
        val gridView = grid.findViewById<GridView>(R.id.gridView1)
        // Position 0 is F004, the first function seeded.
        gridView.performItemClick(gridView.getChildAt(0), 0, 0)
        // nextStartedActivity removes the intent it returns, so the null check at the end sees
        // only what the second click started.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(AddressListActivity::class.java.name, next.component?.className)
        assertEquals("通讯录", next.getStringExtra("title"))
        // a function this version does not know asks for an update and opens nothing
        gridView.performItemClick(gridView.getChildAt(3), 3, 3)
        assertEquals("请更新APP版本，查看更多完整功能！", AppTestSupport.lastToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    private fun openMain(): MainTabBarActivity = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()

    @Test
    fun tabsSwitchTheHeaderAndBackTwiceLeaves() {
        // Signs in with one watch that has no name set; the home is then expected to show its
        // device number as the name.
        AppTestSupport.signIn(server, "860000000000001")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Disabled before the activity is built, since the dialog check below reads dialogs shown
        // during setup.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = openMain()
        // start-up: notifications are off, so the main screen prompts for them
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(android.R.id.message)?.text == "您通知权限未开启,无法及时收到信息！"
        })
        waitUntil("the watch") { homeOf(main).findViewById<TextView>(R.id.tvDeviceName).text == "860000000000001" }
        // every tab shows its label and icon; the chosen tab's icon has a colour of its own
        val tabs = listOf(R.id.tab_school, R.id.tab_loc, R.id.tab_msg, R.id.tab_my).map { shown(main.findViewById(it)) }
        // single() fails when a tab has no visible TextView or more than one.
        assertEquals(listOf("主页", "发现", "消息", "我的"), tabs.map { it.filterIsInstance<TextView>().single().text.toString() })
        // drawable.current resolves a state-list drawable to the one for the current state; the
        // cast fails unless it is a GradientDrawable, whose color is a ColorStateList.
        val colours = tabs.map { (it.filterIsInstance<android.widget.ImageView>().single().drawable.current as android.graphics.drawable.GradientDrawable).color }
        // colours[0] is compared only with colours[1]; the other three must all be equal to one
        // another.
        assertTrue(colours[0] != colours[1] && colours.drop(1).distinct().size == 1)
        val title = main.findViewById<TextView>(R.id.nav_title_tv)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPage)
        // The order never clicks the tab already shown and ends on the home tab, so every click
        // changes the page; the third value is the pager index that tab must select.
        for ((tab, text, page) in listOf(Triple(R.id.tab_msg, "消息", 2), Triple(R.id.tab_my, "我的", 3),
                Triple(R.id.tab_loc, "发现", 1), Triple(R.id.tab_school, "主页", 0))) {
            main.findViewById<View>(tab).performClick()
            // Drains pending work so that the title and the pager reflect the click before they
            // are read.
            AppTestSupport.idle()
            assertEquals(text, title.text.toString())
            assertEquals(page, pager.currentItem)
        }
        // The list is copied under its own lock, since the server can append to it while this poll
        // iterates; only the message and my taps must have arrived.
        waitUntil("the tab taps reach the analytics") {
            synchronized(server.store.buryingPoints) { server.store.buryingPoints.map { it["action"].asString } }
                .containsAll(listOf("首页点击导航栏的消息", "首页点击导航栏的我的"))
        }

        // The same ACTION_DOWN event is sent twice: the first press only shows the toast, and the
        // second finishes the activity.
        val back = android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)
        main.onKeyDown(back.keyCode, back)
        assertEquals("再按一次退出程序", AppTestSupport.lastToast())
        assertFalse(main.isFinishing)
        main.onKeyDown(back.keyCode, back)
        assertTrue(main.isFinishing)
    }

    /** The switch dialog's search finds a watch on the server; choosing it reloads the page. */
    @Test
    fun switchingToAWatchFoundBySearchStoresAndShowsIt() {
        // Signs in with two watches, the count the dialog must list before any search.
        AppTestSupport.signIn(server, "860000000000001", "860000000000002")
        val main = openMain()
        val home = homeOf(main)
        waitUntil("the first watch") { home.findViewById<TextView>(R.id.tvDeviceName).text == "860000000000001" }
        // a watch bound since the list was loaded: only the server knows it
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        val third = server.store.addDevice("860000000000777", account.userId).apply { deviceName = "小刚" }
        third.detail.addProperty("networkStatus", 2)
        // 2 * 3600 * 1000 is 7,200,000 ms, a last report two hours old; with these values the home
        // is expected to show the offline text asserted below.
        third.detail.addProperty("lastReportDataTime", System.currentTimeMillis() - 2 * 3600 * 1000)

        home.findViewById<View>(R.id.tvSwitch).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("both watches listed") { rows.childCount == 2 }
        // Part of the third watch's number; the list must narrow to that single row.
        dialog.findViewById<EditText>(R.id.etUser).setText("777")
        waitUntil("the server's answer") { rows.childCount == 1 && texts(rows).contains("小刚") }
        rows.getChildAt(0).findViewById<View>(R.id.LLItem).performClick()
        // Waiting for the mark keeps confirm from being pressed before the selection has taken
        // effect.
        waitUntil("the tapped row marked") { rows.getChildAt(0).findViewById<View>(R.id.ivYse).visibility == View.VISIBLE }
        dialog.findViewById<View>(R.id.confirm).performClick()

        waitUntil("the chosen watch") { home.findViewById<TextView>(R.id.tvDeviceName).text == "小刚" }
        assertFalse(dialog.isShowing)
        assertEquals("设备离线", home.findViewById<TextView>(R.id.tvStatus).text.toString())
        // The switch must be stored in LoginData, not only shown on screen.
        assertEquals(third.id, LoginData.getDevId())
        assertEquals(third.deviceNumber, LoginData.getDeviceNumber())
    }

    /** The account must verify its phone; the dialog stays until the right code is sent. */
    @Test
    fun phoneVerificationClosesOnlyWithTheCodeTheServerSent() {
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        // Set on the account before sign-in, so the main screen opens with verification required.
        account.phoneNeedVerify = true
        AppTestSupport.signIn(server)
        openMain()
        // Finds the verification dialog among all shown ones by its code field; first throws if it
        // never appeared.
        val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.etCode) != null }
        assertEquals(account.phoneNumber, dialog.findViewById<EditText>(R.id.etPhone).text.toString())

        // no code typed: refused before any request
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals("请输入验证码", AppTestSupport.lastToast())
        assertFalse(server.requests().any { it[0] == "/verify_phone" })

        // tvcode asks the server for a code, which the store keeps under the phone number joined
        // to a purpose string.
        dialog.findViewById<View>(R.id.tvcode).performClick()
        val key = account.phoneNumber + "|RESET_CONSUMER_PASSWORD"
        waitUntil("the code sent") { server.store.phoneCodes.containsKey(key) }
        val code = server.store.phoneCodes.getValue(key)
        val etCode = dialog.findViewById<EditText>(R.id.etCode)
        // Picks a code that cannot equal the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        etCode.setText(if (code == "000000") "111111" else "000000")
        dialog.findViewById<View>(R.id.confirm).performClick()
        // showedToast matches any toast shown so far, not only the latest.
        waitUntil("the refusal") { org.robolectric.shadows.ShadowToast.showedToast("验证码错误") }
        assertTrue(dialog.isShowing)

        etCode.setText(code)
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the dialog to close") { !dialog.isShowing }
        // Both the client flag and the server's account must be cleared.
        assertEquals(false, LoginData.phoneNeedVerify)
        assertFalse(account.phoneNeedVerify)
    }
}
