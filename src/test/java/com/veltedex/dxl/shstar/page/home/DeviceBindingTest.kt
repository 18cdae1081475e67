package com.veltedex.dxl.shstar.page.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.king.mlkit.vision.camera.AnalyzeResult
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Binding a watch from the main screen's binding dialog, and asking its admin to share it. */
@RunWith(RobolectricTestRunner::class)
class DeviceBindingTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        AppTestSupport.signIn(server)
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /** The main screen of the signed-in account with no watch: it shows the binding dialog by itself. */
    private fun openMain(): MainTabBarActivity {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        waitUntil("the binding dialog") { bindingDialog() != null }
        return main
    }

    private fun bindingDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.llInputBinding) != null }

    /** Types the number on the manual binding screen the dialog opens and hands its result back. */
    private fun typeNumber(main: MainTabBarActivity, number: String) {
        bindingDialog()!!.findViewById<View>(R.id.llInputBinding).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(ManualBindingActivity::class.java.name, started.intent.component?.className)
        val manual = Robolectric.buildActivity(ManualBindingActivity::class.java, started.intent).setup().get()
        manual.findViewById<EditText>(R.id.etUser).setText(number)
        manual.findViewById<View>(R.id.confirm).performClick()
        assertTrue(manual.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)
    }

    private fun homeDeviceName(main: MainTabBarActivity) = main.findViewById<TextView>(R.id.tvDeviceName).text.toString()

    @Test
    fun typedNumberBindsTheWatchAndTheHomeTabShowsIt() {
        server.store.unboundWatches.add("20240000001")
        val main = openMain()
        typeNumber(main, "20240000001")
        waitUntil("the bound watch on the home tab") { homeDeviceName(main) == "20240000001" }
        assertTrue(ShadowToast.showedToast("设备绑定成功"))
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        assertEquals(account.userId, server.store.devices.values.single().ownerId)
        assertFalse(bindingDialog()?.isShowing == true)
    }

    @Test
    fun scannedCodeBindsItsLastElevenCharacters() {
        server.store.unboundWatches.add("20240000002")
        val main = openMain()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        bindingDialog()!!.findViewById<View>(R.id.llScanCodeBinding).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(BarcodeScanningActivity::class.java, started.intent).setup().get()
        // the camera finds one code: the scanner hands it back
        scanner.onScanResultCallback(AnalyzeResult(null, listOf(barcode("IMEI20240000002"))))
        assertTrue(scanner.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        waitUntil("the bound watch on the home tab") { homeDeviceName(main) == "20240000002" }
    }

    @Test
    fun unknownNumberShowsTheServersMessageAndAShortOneIsRefusedBeforeAnyRequest() {
        val main = openMain()
        typeNumber(main, "123")
        assertEquals("设备号输入错误，请确认", lastToast())
        assertFalse(server.requests().any { it[0] == "/bind_device" })

        typeNumber(main, "20249999999")
        waitUntil("the server's answer") { lastToast() == "设备不存在，请确认设备号" }
        assertTrue(server.store.devices.isEmpty())
        assertTrue(bindingDialog()!!.isShowing)
    }

    @Test
    fun watchWithAnAdminLeadsToTheShareRequest() {
        val admin = server.store.addAccount("13900000009", "secret", 2)
        val watch = server.store.addDevice("20240000003", admin.userId)
        val main = openMain()
        typeNumber(main, "20240000003")
        waitUntil("the share request dialog") { shareDialog() != null }
        val share = shareDialog()!!
        assertEquals("该设备已有管理员（13900000009），你需要发送共享申请才可共享该设备",
            share.findViewById<TextView>(R.id.tvTips).text.toString())
        // the child's name is needed first
        share.findViewById<View>(R.id.confirm).performClick()
        assertEquals("请输入孩子的名字或昵称", lastToast())
        share.findViewById<EditText>(R.id.etUser).setText("小明")
        share.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the request sent") { lastToast() == "提交成功" }
        val request = server.store.shareRequests.single()
        assertEquals(watch.id, request["deviceId"].asString)
        assertEquals("小明", request["requestorName"].asString)
        assertEquals(0, request["status"].asInt)
        assertFalse(share.isShowing)
    }

    private fun shareDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvTips) != null }

    private fun barcode(value: String) = Barcode(object : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        override fun getRawBytes(): ByteArray? = value.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    })
}
