package com.veltedex.dxl.shstar.page.home

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.tapGridItem
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.my.NameEditorActivity
import com.veltedex.dxl.shstar.page.my.PhoneEditorActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The watch's details and editing them, calling it, its QR code; from the home tab. */
@RunWith(RobolectricTestRunner::class)
class DeviceProfileTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "20240000030").single()
        AppTestSupport.homeGrid(server, watch, "F003" to "打电话", "F020" to "设备二维码")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    private fun openHome(): MainTabBarActivity {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        waitUntil("the watch on the home tab") {
            main.findViewById<TextView>(R.id.tvDeviceName).text.toString() == watch.deviceName
        }
        // the home's own requests keep replacing the cached watch: they are done first
        AppTestSupport.settle(server)
        return main
    }

    @Test
    fun theDetailsShowTheWatchAndItsNameAndPhoneAreEdited() {
        watch.detail.addProperty("iccid", "89860000000000000001")
        val main = openHome()
        main.findViewById<View>(R.id.llDevDetail).performClick()
        val next = shadowOf(main).nextStartedActivity
        val details = Robolectric.buildActivity(DevInfoActivity::class.java, next).setup()
        val info = details.get()
        // the details are read again (the answer replaces the cached watch the editors start from)
        AppTestSupport.settle(server)
        assertEquals("89860000000000000001", info.findViewById<TextView>(R.id.iccid).text.toString())
        assertEquals("20240000030", info.findViewById<TextView>(R.id.tvImei).text.toString())
        assertEquals("--", info.findViewById<TextView>(R.id.tvDevPhone).text.toString())

        info.findViewById<View>(R.id.itemUserName).performClick()
        val names = follow(info, NameEditorActivity::class.java)
        names.findViewById<EditText>(R.id.et1).setText("小明的手表")
        names.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the name saved") { names.isFinishing }
        assertEquals("小明的手表", watch.deviceName)

        info.findViewById<View>(R.id.itemPhoneNumber).performClick()
        val phones = follow(info, PhoneEditorActivity::class.java)
        phones.findViewById<EditText>(R.id.et1).setText("13700000000")
        phones.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the phone saved") { phones.isFinishing }
        assertEquals("13700000000", watch.detail["phoneNo"].asString)
        assertEquals("小明的手表", watch.deviceName)

        // back on the details, they are read again
        details.pause().stop().restart().resume()
        waitUntil("the new details") { info.findViewById<TextView>(R.id.tvDevPhone).text.toString() == "13700000000" }
        assertEquals("小明的手表", info.findViewById<TextView>(R.id.tvDevName).text.toString())
    }

    @Test
    fun callingAWatchWithoutANumberAsksForItThenDialsIt() {
        val main = openHome()
        tapGridItem(main, "F003")
        val dialog = numberDialog()
        // a number that is no mobile number is refused before any request
        dialog.findViewById<EditText>(R.id.etPhone).setText("2370000000")
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals("手机号格式不正确", lastToast())
        assertFalse(server.requests().any { it[0] == "/update_device" })

        dialog.findViewById<EditText>(R.id.etPhone).setText("13700000001")
        dialog.findViewById<EditText>(R.id.etShortPhoneNo).setText("661")
        dialog.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the number saved") { ShadowToast.showedToast("更新设备成功") }
        assertFalse(dialog.isShowing)
        assertEquals("13700000001", watch.detail["phoneNo"].asString)

        tapGridItem(main, "F003")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:661", dial.dataString)
    }

    private fun numberDialog(): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.etShortPhoneNo) != null }

    @Test
    fun theQrCodeCarriesTheWatchNumber() {
        val main = openHome()
        tapGridItem(main, "F020")
        val qr = follow(main, DevQrCodeActivity::class.java)
        assertEquals("设备二维码", qr.findViewById<TextView>(R.id.nav_title_tv).text.toString())
        assertEquals("SN/设备编号:20240000030", qr.findViewById<TextView>(R.id.tvImei).text.toString())
        val bitmap = (qr.findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val text = MultiFormatReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(text, text.endsWith("?shstar?20240000030"))
    }
}
