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

/** Jobs 65 to 74: recharge packages, orders, codes and pay results, reached from the home grid. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        watch.detail.add("deviceModel", JsonParser.parseString("""{"id":"M30","name":"A30"}"""))
        addFee("f1", "铂金版年卡", 9900, "铂金版", "value-added-service-package", """"duration":31536000000""")
        addFee("f2", "铂金版月卡", 1000, "铂金版", "value-added-service-package", """"duration":2592000000""")
        // the home screen caches the selected watch's detail before the grid opens a screen
        HomePageTabAction.devModel = watch.toJson()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun addFee(id: String, name: String, price: Int, member: String, type: String, more: String) {
        server.store.platformFees.add(JsonParser.parseString(
            """{"id":"$id","deviceModelId":"M30","name":"$name","price":$price,"originalPrice":${price * 2},
               "memberName":"$member","platformFeeTypeId":"$type","platformFeeTypeName":"增值服务套餐包","enable":true,"orderType":9,$more}"""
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
        waitUntil("the packages") { vip.findViewById<LinearLayout>(R.id.llLayout1).childCount == 2 }
        val first = vip.findViewById<LinearLayout>(R.id.llLayout1).getChildAt(0)
        assertEquals("铂金版年卡", first.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("99", vip.findViewById<TextView>(R.id.amount).text.toString().trim())
        vip.findViewById<LinearLayout>(R.id.llLayout1).getChildAt(1).performClick()
        assertEquals("10", vip.findViewById<TextView>(R.id.amount).text.toString().trim())

        // with the Alipay client on the phone, submitting opens an order the stand-in keeps unpaid
        alipayInstalled(vip)
        vip.findViewById<View>(R.id.submit).performClick()
        waitUntil("the order") { server.store.orders.size == 1 }
        val order = server.store.orders[0]
        assertEquals("f2", order["paymentContentId"].asString)
        assertEquals("ALI_APP", order["wayCode"].asString)
        assertEquals(1, order["orderState"].asInt)
    }

    @Test
    fun aSecondOrderWhileOneIsUnpaidGetsThePromptAndCanAbandonTheFirst() {
        val menu = openMenu()
        menu.findViewById<View>(R.id.llItem1).performClick()
        val vip = follow(menu, VipRechargeServiceActvity::class.java)
        waitUntil("the packages") { vip.findViewById<LinearLayout>(R.id.llLayout1).childCount == 2 }
        alipayInstalled(vip)
        vip.findViewById<View>(R.id.submit).performClick()
        waitUntil("the order") { server.store.orders.size == 1 }
        Thread.sleep(1100)
        vip.findViewById<View>(R.id.submit).performClick()
        waitUntil("the prompt") { prompt() != null }
        val prompt = prompt()!!
        assertEquals("您有一笔尚未支付的订单，请选择如何处理前一笔订单？",
            prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, server.store.orders.size)
        prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("the first order abandoned") { lastToast() == "该订单已取消，请重新充值" }
        assertEquals(4, server.store.orders[0]["orderState"].asInt)
    }

    private fun prompt() = ShadowDialog.getShownDialogs()
        .filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }

    /** The phone has the Alipay client: its scheme opens an activity. */
    private fun alipayInstalled(activity: android.app.Activity) {
        val info = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.eg.android.AlipayGphone"; name = "Pay" }
        }
        @Suppress("DEPRECATION")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("alipays://platformapi/startApp")), info)
    }
}
