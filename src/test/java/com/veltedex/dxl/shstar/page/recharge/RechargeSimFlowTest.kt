/*
 * Exercises the platform-fee and SIM-card recharge screens under Robolectric against a per-test
 * BackendStandIn. Setup gives the first watch model M30 and an ICCID, then stores a matching SIM
 * card with usage data, two SIM packages and one platform fee for that model. It also caches the
 * watch's JSON in HomePageTabAction.devModel, where these screens read the selected watch. Tests
 * open the screens the way a banner link does, act through the page fragments, wait on list sizes
 * or the server's orders, and follow each started activity. Teardown clears the cached home data,
 * which would otherwise carry into the next test.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.page.recharge.fragment.PlatformRechargeFragment
import com.veltedex.dxl.shstar.page.recharge.fragment.SimCardRechargeFragment
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** The older SIM flow's tab, package and record screens, opened by a banner's "##gotopage:" link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // a phone tall enough to show the platform tab's watch list under its choices
class RechargeSimFlowTest {
    /**
     * Recreated for every test, so the orders and cards added by one test start empty in the next.
     */
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device
    /**
     * Six digits, year then month, for the day the test runs; it keys the "flow" map below, so the
     * usage screen always finds an entry for the current month.
     */
    private val month = SimpleDateFormat("yyyyMM").format(Date())

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // Only the first watch of the signed-in account is used; the platform tab later expects
        // exactly one watch row.
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Every fee added below carries deviceModelId M30, the id given here.
        watch.detail.add("deviceModel", JsonParser.parseString("""{"id":"M30","name":"A30"}"""))
        // The ICCID ends in lower case, while the card below is stored under the upper-case form;
        // the tests expect the card to be found anyway.
        watch.detail.addProperty("iccid", "89860000000000000abc")
        // With totalFlow 100 and leftFlow 60, the package screen is expected to show 40.00 used
        // (100 − 60); packageList is a JSON string holding an array, not an array itself, so its
        // quotes are escaped.
        server.store.simCards["89860000000000000ABC"] = JsonParser.parseString(
            """{"sim":"14400000001","expiredTime":"2027-06-30 23:59:59","totalFlow":100,"leftFlow":60,
               "packageList":"[{\"type\":3,\"packageName\":\"基础流量包\"}]","flow":{"$month":12.5}}""").asJsonObject
        // sim-1 is the basic package at price 20, which the SIM tab shows as its default total
        // "20" and the order detail as "￥20.00".
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"sim-1","packageId":501,"deviceModelId":"M30","name":"基础流量包","packageName":"基础流量包",
               "price":20,"cycle":"12","platformFeeTypeId":"sim-basic"}""").asJsonObject)
        // sim-2 has no cycle and a price of 500; picking it changes the SIM tab's total to "500".
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"sim-2","packageId":502,"deviceModelId":"M30","name":"加速包","packageName":"加速包",
               "price":500,"platformFeeTypeId":"sim-speed"}""").asJsonObject)
        // the platform tab's fixed choices "10元/1年", "20元/2年", "30元/3年" are packages 1, 2 and 3
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"1","deviceModelId":"M30","name":"平台服务费","price":1000,"timeLimit":365,"platformFeeTypeId":"platform"}""").asJsonObject)
        // the home screen caches the selected watch's detail before the banner opens a screen
        HomePageTabAction.devModel = watch.toJson()
    }

    @After
    fun stop() {
        // HomePageTabAction holds its data statically, so it is cleared before the server stops.
        HomePageTabAction.clearData()
        AppTestSupport.stopBackend(server)
    }

    /** A banner's "##gotopage:<page>" link, as HomeData builds its intent. */
    private fun <T : FragmentActivity> banner(page: Class<T>): T =
        Robolectric.buildActivity(page, Intent().putExtra("index", 1)).setup().get()

    /**
     * Takes the first attached fragment of type F; it throws if none is attached or its view is
     * not yet created.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): View =
        supportFragmentManager.fragments.filterIsInstance<F>()[0].requireView()

    @Test
    fun platformTabOrdersThePlatformFeeAndASecondOrderLeadsToTheUnpaidOneAndItsDetail() {
        val tab = banner(RechargeTabActivity::class.java)
        val platform = tab.page<PlatformRechargeFragment>()
        val rows = platform.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        // One row is expected because the account has exactly one watch.
        waitUntil("the watch row") { rows.childCount == 1 }
        assertEquals(watch.deviceNumber, rows.getChildAt(0).findViewById<TextView>(R.id.deviceNumber).text.toString())
        assertTrue(platform.findViewById<CheckBox>(R.id.checkBox2).isChecked)   // Alipay's, the way it pays
        // This must come before submit: without a resolvable Alipay scheme, the screen only shows
        // an install message and makes no order, as the last test shows.
        alipayInstalled(tab)
        submit(platform)
        waitUntil("the order") { server.store.orders.size == 1 }
        val order = server.store.orders[0]
        // Content id "1" is the platform fee added in setup, and state 1 is how these tests read
        // an unpaid order.
        assertEquals("1", order["paymentContentId"].asString)
        assertEquals(1, order["orderState"].asInt)
        // tvRight opens the order history from the tab's title bar.
        tab.findViewById<View>(R.id.tvRight).performClick()
        val history = follow(tab, RechargeOrderActivity::class.java)
        val listed = history.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the order in the records") { listed.childCount == 1 }
        // The pay buttons are visible because the order is still unpaid.
        assertEquals(View.VISIBLE, listed.getChildAt(0).findViewById<View>(R.id.payment).visibility)

        // A second submit while the first order is unpaid makes no new order and shows the prompt.
        submit(platform)
        waitUntil("the prompt") { prompt() != null }
        // The positive button leads to the records screen, where the unpaid order is listed.
        prompt()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's click handler start the next activity before follow looks for it.
        AppTestSupport.idle()
        val records = follow(tab, RechargeRecordTabActivity::class.java)
        val orders = records.page<com.veltedex.dxl.shstar.page.recharge.fragment.RechargeOrderFragment>()
            .findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the unpaid order") { orders.childCount == 1 }
        // The listed order is the first one, which confirms the second submit created nothing.
        assertEquals(order["payOrderId"].asString, orders.getChildAt(0).findViewById<TextView>(R.id.payOrderId).text.toString())
        orders.getChildAt(0).performClick()
        val detail = follow(records, RechargeOrderDetailsActivity::class.java)
        waitUntil("the pay buttons") { detail.findViewById<View>(R.id.paymentLayout).visibility == View.VISIBLE }
        assertEquals(order["payOrderId"].asString, detail.findViewById<TextView>(R.id.payOrderId).text.toString())
        // The platform fee's price of 1000 is shown as ￥10.00.
        assertEquals("￥10.00", detail.findViewById<TextView>(R.id.amount).text.toString())
    }

    @Test
    fun simTabShowsTheCardItsUsageAndItsRecordWithDetail() {
        val tab = banner(RechargeTabActivity::class.java)
        // tab1 switches the screen to the SIM page before its fragment is looked up.
        tab.findViewById<View>(R.id.tab1).performClick()
        val sim = tab.page<SimCardRechargeFragment>()
        waitUntil("the card") { sim.findViewById<TextView>(R.id.phone).text.toString() == "14400000001" }
        waitUntil("the packages") { sim.findViewById<LinearLayout>(R.id.llListSimAdd3).childCount == 1 }

        sim.findViewById<View>(R.id.tvPackageInformation).performClick()
        val info = follow(tab, PackageInformationActivity::class.java)
        waitUntil("the card's packages") { info.findViewById<LinearLayout>(R.id.llListSimAdd3).childCount == 1 }
        // Used flow is totalFlow minus leftFlow: 100 − 60 = 40.00.
        assertEquals("已用：40.00", info.findViewById<TextView>(R.id.tvUsedFlow).text.toString())
        // 12.5 is read from the "flow" entry for the current month key built in setup.
        waitUntil("this month's usage") { info.findViewById<TextView>(R.id.title).text.toString().endsWith("使用流量：12.5MB") }

        // back on the SIM tab: the total follows the picked package; the ticked box is Alipay's, the way it pays
        val total = sim.findViewById<TextView>(R.id.amount)
        assertEquals("20", total.text.toString())
        // The first row of llListSimAdd4 is sim-2, so the total becomes its 500; picking the
        // llListSimAdd3 row restores sim-1's 20.
        sim.findViewById<LinearLayout>(R.id.llListSimAdd4).getChildAt(0).performClick()
        assertEquals("500", total.text.toString())
        sim.findViewById<LinearLayout>(R.id.llListSimAdd3).getChildAt(0).performClick()
        assertEquals("20", total.text.toString())
        assertTrue(sim.findViewById<CheckBox>(R.id.checkBox2).isChecked && !sim.findViewById<CheckBox>(R.id.checkBox1).isChecked)
        // item_wx ticks the WeChat box; item_zfb then switches back to Alipay, so the order goes
        // through the Alipay scheme registered below.
        sim.findViewById<View>(R.id.item_wx).performClick()
        assertTrue(sim.findViewById<CheckBox>(R.id.checkBox1).isChecked)
        sim.findViewById<View>(R.id.item_zfb).performClick()
        // paying opens an order the stand-in keeps unpaid
        alipayInstalled(tab)
        submit(sim)
        waitUntil("the order") { server.store.orders.size == 1 }
        val order = server.store.orders[0]
        // The order is for sim-1, the default basic package, and the tests expect order type 2 for
        // a SIM package.
        assertEquals("sim-1", order["paymentContentId"].asString)
        assertEquals(2, order["orderType"].asInt)
        tab.findViewById<View>(R.id.tvRight).performClick()
        // On the SIM tab, tvRight leads to the package recharge records instead of the platform
        // order history.
        val records = follow(tab, PackageRechargeRecordActivity::class.java)
        val rows = records.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the record") { rows.childCount == 1 }
        assertEquals("基础流量包", rows.getChildAt(0).findViewById<TextView>(R.id.paymentContentName).text.toString())
        rows.getChildAt(0).performClick()
        val detail = follow(records, PackageRechargeRecordDetailsActivity::class.java)
        waitUntil("the detail") { detail.findViewById<View>(R.id.paymentLayout).visibility == View.VISIBLE }
        assertEquals(order["payOrderId"].asString, detail.findViewById<TextView>(R.id.payOrderId).text.toString())
        // The detail shows sim-1's price of 20 as ￥20.00.
        assertEquals("￥20.00", detail.findViewById<TextView>(R.id.amount).text.toString())
    }

    @Test
    fun theCardsPackageScreenOpensForACardTheServerDoesNotKnow() {
        // With no cards stored, the server has no match for the watch's ICCID.
        server.store.simCards.clear()
        // Opened with no intent extras, so the screen relies only on the cached devModel.
        val info = Robolectric.buildActivity(PackageInformationActivity::class.java).setup().get()
        // Waits until the card lookup has reached the server, then settles before checking that no
        // package rows were added.
        waitUntil("the answer") { server.requests().any { it[0] == "/get_sim_card_info" } }
        AppTestSupport.settle(server)
        assertEquals(0, info.findViewById<LinearLayout>(R.id.llListSimAdd3).childCount)
    }

    @Test
    fun platformRechargeWithoutAlipayMakesNoOrder() {
        // No Alipay scheme is registered here, so the screen stops on the client.
        val screen = banner(RechargeServiceActivity::class.java)
        submit(screen.page<PlatformRechargeFragment>())
        assertEquals("您需要安装支付宝客户端", lastToast())
        // Zero orders show that the missing client stopped the order before any request was made.
        assertEquals(0, server.store.orders.size)
    }

    /**
     * Returns the most recently shown AppCompat AlertDialog that is still showing, or null when
     * none is.
     */
    private fun prompt() = ShadowDialog.getShownDialogs()
        .filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }

    /** Taps the pay button as a user does, not right after another tap (the app ignores those). */
    private fun submit(page: View) = AppTestSupport.tap(page.findViewById(R.id.submit))

    /** The phone has the Alipay client: its scheme opens an activity. */
    private fun alipayInstalled(activity: android.app.Activity) {
        // A ResolveInfo with activityInfo set is what lets the Alipay view intent resolve to an
        // activity.
        val info = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" }
        }
        // addResolveInfoForIntent is deprecated in the shadow, but it still registers the match
        // used here.
        @Suppress("DEPRECATION")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info)
    }
}
