/*
 * Tests the recharge menu and its screens under Robolectric against a BackendStandIn started fresh
 * for each test. Setup signs in, gives the first watch model M30, and adds two platinum fees for
 * that model. It then caches the watch's JSON in HomePageTabAction.devModel, where the screens
 * read the selected watch. Most tests open a screen directly or through the menu, act on its
 * views, and wait on the server's orders or the screen's lists. Some tests change the server's
 * data directly, through RechargeEndpoints.openOrder and markPaid, to model orders made or paid
 * outside the app. Teardown clears the static home data before stopping the server.
 */
package com.veltedex.dxl.shstar.page.recharge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.RechargeEndpoints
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
import org.robolectric.shadows.ShadowDialog

/** Recharge packages, orders, codes and pay results, reached from the home grid. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    /**
     * Fresh per test, so orders, codes and referrals never carry over between tests.
     */
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // Only the first watch of the signed-in account is used throughout.
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Every fee added through addFee carries deviceModelId M30, the id given here.
        watch.detail.add("deviceModel", JsonParser.parseString("""{"id":"M30","name":"A30"}"""))
        // The duration is in milliseconds: 31536000000 is 365 days for the yearly card, and
        // 2592000000 below is 30 days for the monthly one; a price of 9900 shows as "99".
        addFee("f1", "铂金版年卡", 9900, "铂金版", "value-added-service-package", """"duration":31536000000""")
        addFee("f2", "铂金版月卡", 1000, "铂金版", "value-added-service-package", """"duration":2592000000""")
        // the home screen caches the selected watch's detail before the grid opens a screen
        HomePageTabAction.devModel = watch.toJson()
    }

    @After
    fun stop() {
        HomePageTabAction.clearData()
        AppTestSupport.stopBackend(server)
    }

    /**
     * Builds a fee JSON whose originalPrice is double the price (9900 gives 19800). It always sets
     * enable true, orderType 9 and timeLimit 365. The arguments are spliced into the JSON text
     * without escaping, so they must not contain quotes. The more argument must hold at least one
     * complete "key":value pair, because it follows a comma and closes the object.
     */
    private fun addFee(id: String, name: String, price: Int, member: String, type: String, more: String) {
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"$id","deviceModelId":"M30","name":"$name","price":$price,"originalPrice":${price * 2},
               "memberName":"$member","platformFeeTypeId":"$type","platformFeeTypeName":"增值服务套餐包","enable":true,"orderType":9,"timeLimit":365,$more}"""
        ).asJsonObject)
    }

    /** The recharge menu as the grid's F055 item opens it. */
    private fun openMenu(): RechargeRenewalActivity =
        Robolectric.buildActivity(RechargeRenewalActivity::class.java,
            Intent().setClassName("com.veltedex.dxl.shstar", RechargeRenewalActivity::class.java.name).putExtra("title", "充值续费"))
            .setup().get()

    @Test
    fun platinumPackagesAreListedAndSubmittingOpensAnUnpaidOrder() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.llItem1).performClick()
        val vip = follow(menu, VipRechargeServiceActvity::class.java)
        // Two rows, one for each platinum fee from setup.
        waitUntil("the packages") { vip.findViewById<LinearLayout>(R.id.llLayout1).childCount == 2 }
        val first = vip.findViewById<LinearLayout>(R.id.llLayout1).getChildAt(0)
        assertEquals("铂金版年卡", first.findViewById<TextView>(R.id.tvName).text.toString())
        // The first package starts selected: price 9900 shows as 99. The text is trimmed because
        // the label may carry spaces.
        assertEquals("99", vip.findViewById<TextView>(R.id.amount).text.toString().trim())
        vip.findViewById<LinearLayout>(R.id.llLayout1).getChildAt(1).performClick()
        // Picking the second row switches the total to f2's price of 1000, shown as 10.
        assertEquals("10", vip.findViewById<TextView>(R.id.amount).text.toString().trim())

        // with the Alipay client on the phone, submitting opens an order the stand-in keeps unpaid
        alipayInstalled(vip)
        submit(vip)
        waitUntil("the order") { server.store.orders.size == 1 }
        val order = server.store.orders[0]
        // The order is for the picked f2, not the preselected f1; it pays by ALI_APP and has state
        // 1, which these tests read as unpaid.
        assertEquals("f2", order["paymentContentId"].asString)
        assertEquals("ALI_APP", order["wayCode"].asString)
        assertEquals(1, order["orderState"].asInt)
    }

    @Test
    fun aSecondOrderWhileOneIsUnpaidGetsThePromptAndCanAbandonTheFirst() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.llItem1).performClick()
        val vip = follow(menu, VipRechargeServiceActvity::class.java)
        // The second submit must wait until the packages have loaded, or there would be nothing to
        // order.
        waitUntil("the packages") { vip.findViewById<LinearLayout>(R.id.llLayout1).childCount == 2 }
        alipayInstalled(vip)
        submit(vip)
        waitUntil("the order") { server.store.orders.size == 1 }
        submit(vip)
        // A second submit while the first order is unpaid opens the prompt instead of a new order.
        waitUntil("the prompt") { prompt() != null }
        val prompt = prompt()!!
        assertEquals("您有一笔尚未支付的订单，请选择如何处理前一笔订单？",
            prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // While the prompt is open, the store still holds just the one order.
        assertEquals(1, server.store.orders.size)
        // The negative button abandons the first order, which is expected to end in state 4.
        prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("the first order abandoned") { lastToast() == "该订单已取消，请重新充值" }
        assertEquals(4, server.store.orders[0]["orderState"].asInt)
    }


    /**
     * getValue throws if the account is missing, so this only works while the signed-in account
     * exists.
     */
    private fun account() = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)

    /** An unpaid order made elsewhere (another phone, the mini program). */
    private fun orderMadeElsewhere(fee: String, wayCode: String): JsonObject =
        RechargeEndpoints.openOrder(server.store, account(), fee,
            com.google.gson.JsonArray().apply { add(watch.id) }, wayCode, null)

    @Test
    fun smsPacksShowTheBalanceAndAPaidPackAddsToIt() {
        // The watch starts with 3 messages, which the SMS screen shows as its remaining count.
        watch.detail.addProperty("smsBalance", 3)
        // An empty member name and the "sms" type keep this pack apart from the platinum fees;
        // smsLimit 50 is what a paid pack adds.
        addFee("s1", "短信包50条", 500, "", "sms", """"smsLimit":50""")
        val menu = openMenu()
        menu.findViewById<View>(R.id.llItem3).performClick()
        val sms = follow(menu, SmsPhoneRechargeServiceActvity::class.java)
        val packs = sms.findViewById<LinearLayout>(R.id.llLayout1)
        waitUntil("the packs") { packs.childCount == 1 }
        assertEquals("短信包50条", packs.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("短信剩余条数：3条", sms.findViewById<TextView>(R.id.tvAfterTime).text.toString())
        alipayInstalled(sms)
        submit(sms)
        waitUntil("the order") { server.store.orders.size == 1 }
        assertEquals("s1", server.store.orders[0]["paymentContentId"].asString)

        // once the test has paid it, the screen shows the watch's new balance
        RechargeEndpoints.markPaid(server.store, server.store.orders[0]["payOrderId"].asString)
        menu.findViewById<View>(R.id.llItem3).performClick()
        val again = follow(menu, SmsPhoneRechargeServiceActvity::class.java)
        waitUntil("the new balance") { again.findViewById<TextView>(R.id.tvAfterTime).text.toString() == "短信剩余条数：53条" }
    }

    @Test
    fun simListFromMyTabCopiesTheIccid() {
        // This ICCID is what the copy action must put on the clipboard.
        watch.detail.addProperty("iccid", "89860000000000000001")
        // the home screen keeps the account's watch list as /paging_devices gave it
        HomePageTabAction.list = com.google.gson.JsonArray().apply { add(watch.toJson()) }
        // The card list reads its rows from HomePageTabAction.list, which is set just above.
        val cards = Robolectric.buildActivity(com.veltedex.dxl.shstar.page.home.CardRechargeActivity::class.java).setup().get()
        val rows = cards.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the card row") { rows.childCount == 1 }
        assertEquals(watch.deviceNumber, rows.getChildAt(0).findViewById<TextView>(R.id.tvContent1).text.toString())
        // tvContent3 copies the card number and shows the "copied" toast.
        rows.getChildAt(0).findViewById<View>(R.id.tvContent3).performClick()
        assertEquals("已复制", lastToast())
        val clip = cards.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("89860000000000000001", clip.getItemAt(0).text.toString())
    }

    @Test
    fun simRechargeFromABannerLinkShowsTheCardAndItsPackagesAndOrdersOne() {
        // The lower-case ICCID is looked up against the upper-case key below, and the test expects
        // the card to be found.
        watch.detail.addProperty("iccid", "89860000000000000abc")
        // Re-cached because the ICCID was added after setup cached the watch.
        HomePageTabAction.devModel = watch.toJson()
        // An empty packageList string leaves the card's own package list empty; the row awaited
        // below comes from the sim-1 fee.
        server.store.simCards["89860000000000000ABC"] = JsonParser.parseString(
            """{"sim":"14400000001","expiredTime":"2027-06-30 23:59:59","packageList":"[]"}""").asJsonObject
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"sim-1","packageId":501,"deviceModelId":"M30","name":"基础流量包","packageName":"基础流量包",
               "price":20,"cycle":"12","platformFeeTypeId":"sim-basic"}""").asJsonObject)
        // a banner's "##gotopage:RechargeSimActivity" link opens the screen as HomeData builds it
        val sim = Robolectric.buildActivity(RechargeSimActivity::class.java, Intent().putExtra("index", 1)).setup().get()
        waitUntil("the card") { sim.findViewById<TextView>(R.id.phone).text.toString() == "14400000001" }
        // Only the date part of expiredTime is shown, after a prefix.
        assertEquals("至2027-06-30", sim.findViewById<TextView>(R.id.expiredTime).text.toString())
        val packages = sim.findViewById<LinearLayout>(R.id.llListSimAdd3)
        waitUntil("the packages") { packages.childCount == 1 }
        assertEquals("基础流量包", packages.getChildAt(0).findViewById<TextView>(R.id.tvPackageName).text.toString())
        alipayInstalled(sim)
        submit(sim)
        waitUntil("the order") { server.store.orders.size == 1 }
        assertEquals("sim-1", server.store.orders[0]["paymentContentId"].asString)
        // The order is for sim-1, and the test expects order type 2 for a SIM package.
        assertEquals(2, server.store.orders[0]["orderType"].asInt)
    }

    @Test
    fun platformFeeFromTheGridShowsThePackagesAndNeedsOneChosen() {
        // Clearing the platinum fees leaves p1 as the only package.
        server.store.platformFees.clear()
        addFee("p1", "平台服务年费", 3650, "", "platform", """"duration":0""")
        val screen = Robolectric.buildActivity(RechargeServiceNewActivity::class.java,
            Intent().putExtra("title", "服务充值")).setup().get()
        val list = screen.findViewById<LinearLayout>(R.id.llListAdd)
        waitUntil("the packages") { list.childCount == 1 }
        assertEquals("平台服务年费", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        // The validity shown comes from the timeLimit of 365 that addFee always sets.
        assertEquals("(有效期：365天)", list.getChildAt(0).findViewById<TextView>(R.id.tvTimeLimit).text.toString())
        assertTrue("Alipay, the way the order pays, is ticked", screen.findViewById<android.widget.CheckBox>(R.id.checkBox2).isChecked)
        // No package is preselected on this screen, so the first submit only shows the "choose a
        // package" toast.
        submit(screen)
        assertEquals("请选择服务套餐", lastToast())
        list.getChildAt(0).performClick()
        // Price 3650 is shown as ￥36.50.
        assertEquals("￥36.50", screen.findViewById<TextView>(R.id.amount).text.toString())
        alipayInstalled(screen)
        submit(screen)
        waitUntil("the order") { server.store.orders.size == 1 }
        assertEquals("p1", server.store.orders[0]["paymentContentId"].asString)
    }

    @Test
    fun ordersAreListedWithTheirDetailAndAnUnpaidOneCanBeCancelled() {
        // f1's price of 9900 is what the row later shows as ￥99.00.
        val order = orderMadeElsewhere("f1", "ALI_APP")
        val records = Robolectric.buildActivity(RechargeOrderNewActivity::class.java,
            Intent().putExtra("deviceId", watch.id)).setup().get()
        val rows = records.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the order row") { rows.childCount == 1 }
        val row = rows.getChildAt(0)
        // The row's payOrderId view is expected to show the fee's name.
        assertEquals("铂金版年卡", row.findViewById<TextView>(R.id.payOrderId).text.toString())
        assertEquals("￥99.00", row.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.payment).visibility)

        row.performClick()
        val detail = follow(records, RechargeOrderDetailsNewActivity::class.java)
        waitUntil("the detail") { detail.findViewById<TextView>(R.id.payOrderId).text.toString() == order["payOrderId"].asString }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.paymentLayout).visibility)

        // waiverOfPayment asks for confirmation, and only the positive button cancels the order.
        row.findViewById<View>(R.id.waiverOfPayment).performClick()
        prompt()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The test reads the same order object the server holds, so waiting on its state sees the
        // cancellation.
        waitUntil("the order cancelled") { order["orderState"].asInt == 4 }
        waitUntil("the row without pay buttons") { rows.getChildAt(0).findViewById<View>(R.id.payment).visibility == View.GONE }
    }

    @Test
    fun weChatPayResultShowsPaidAndTheListRefreshesFromTheServer() {
        val order = orderMadeElsewhere("f1", "WX_APP")
        val records = Robolectric.buildActivity(RechargeOrderNewActivity::class.java,
            Intent().putExtra("platformFeeTypeId", "value-added-service-package")).setup().get()
        val rows = records.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the order row") { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.payment).performClick()
        val next = shadowOf(records).nextStartedActivityForResult
        // The pay button is expected to start the payment for a result, with request code 101.
        assertEquals(101, next.requestCode)
        // The entry is built with the very intent the list started, so it gets the same order
        // data.
        val entry = Robolectric.buildActivity(com.veltedex.dxl.shstar.wxapi.WXPayEntryActivity::class.java, next.intent).setup().get()
        // no WeChat client on this phone: nothing is paid, the entry says so
        assertEquals("未安装微信或微信版本过低", lastToast())
        // The failed start leaves the order unpaid (state 1).
        assertEquals(1, order["orderState"].asInt)

        // the test pays the order at the stand-in; WeChat then reports success to the entry
        RechargeEndpoints.markPaid(server.store, order["payOrderId"].asString)
        // errCode 0 is WeChat's success code; the entry shows the paid toast and returns RESULT_OK
        // to the list.
        entry.onResp(com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = 0 })
        assertEquals("支付成功", lastToast())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(entry).resultCode)
        // The row may be rebuilt while the list reloads, hence the null-safe calls.
        waitUntil("the paid order") { rows.getChildAt(0)?.findViewById<View>(R.id.payment)?.visibility == View.GONE }
        // Paying f1 is expected to push the watch's platinum expiry past now.
        assertTrue(watch.detail["platinumMemberExpiredTime"].asLong > System.currentTimeMillis())
    }

    @Test
    fun merchantCodesFromTheMenuCreditTheWatchOnceAndUnknownOnesShowTheServersMessage() {
        // The duration is in milliseconds: 86400000 is one day of platinum.
        server.store.membershipCodes["M-100"] = JsonParser.parseString("""{"memberName":"铂金版","duration":86400000}""").asJsonObject
        val menu = openMenu()
        menu.findViewById<View>(R.id.llItem6).performClick()
        val redeem = follow(menu, RechargeThroughMerchantRedemptionCodeActivity::class.java)
        val code = redeem.findViewById<EditText>(R.id.etRecommendedCode)
        // An empty field is rejected on the client with the "enter a code" toast.
        redeem.findViewById<View>(R.id.ivBut).performClick()
        assertEquals("请输入兑换码", lastToast())

        code.setText("NO-SUCH")
        redeem.findViewById<View>(R.id.ivBut).performClick()
        // An unknown code gets the server's own message as the toast.
        waitUntil("the answer") { lastToast() == "兑换码不存在" }

        code.setText("M-100")
        redeem.findViewById<View>(R.id.ivBut).performClick()
        // A used code clears the field. The dialog then names the credited watch by its device
        // number, and the watch's platinum expiry moves into the future.
        waitUntil("the code used") { code.text.isEmpty() }
        assertEquals(watch.deviceNumber, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent2).text.toString())
        assertTrue(watch.detail["platinumMemberExpiredTime"].asLong > System.currentTimeMillis())
    }

    @Test
    fun myReferralCodeIsShownAndAFriendsCodeGivesPlatinum() {
        // The friend's watch belongs to the same account, and its referral code is stored under
        // its id.
        val friend = server.store.addDevice("860000000000002", account().userId)
        server.store.recommendCodes[friend.id] = "R-FRIEND"
        val promotion = Robolectric.buildActivity(PromotionActivity::class.java, Intent().putExtra("title", "推荐有礼")).setup().get()
        // The app is expected to show this watch's own code as "R" followed by its id.
        waitUntil("my code") { promotion.findViewById<TextView>(R.id.tvNumber).text.toString() == "推荐码：R" + watch.id }
        promotion.findViewById<View>(R.id.llItem2).performClick()
        val clip = promotion.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("R" + watch.id, clip.getItemAt(0).text.toString())

        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        exchange.findViewById<EditText>(R.id.etRecommendedCode).setText("R-FRIEND")
        exchange.findViewById<View>(R.id.ivBut).performClick()
        waitUntil("the gift") { exchange.findViewById<EditText>(R.id.etRecommendedCode).text.isEmpty() }
        // referralsUsed records which code this watch redeemed, keyed by the watch's id.
        assertEquals("R-FRIEND", server.store.referralsUsed[watch.id])
        assertTrue(watch.detail["platinumMemberExpiredTime"].asLong > System.currentTimeMillis())
    }

    /**
     * Returns the most recently shown AppCompat AlertDialog that is still showing, or null.
     */
    private fun prompt() = ShadowDialog.getShownDialogs()
        .filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }

    /** Taps the pay button as a user does, not within a second of the last tap (the app ignores those). */
    private fun submit(screen: android.app.Activity) = AppTestSupport.tap(screen.findViewById(R.id.submit))

    /** The phone has the Alipay client: its scheme opens an activity. */
    private fun alipayInstalled(activity: android.app.Activity) {
        // A ResolveInfo with activityInfo set is what lets the Alipay view intent resolve to an
        // activity.
        val info = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" }
        }
        // The shadow's addResolveInfoForIntent is deprecated but still registers the match.
        @Suppress("DEPRECATION")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info)
    }
}
