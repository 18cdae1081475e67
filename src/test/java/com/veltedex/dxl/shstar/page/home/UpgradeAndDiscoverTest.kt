/*
 * Tests the upgrade prompt that the main screen shows at start, the manual check on the "my" tab,
 * and the discover tab's web page and shop button. PgyerSDKManager.setLatestVersion sets what the
 * upgrade check will see, and stop resets it to null so no offer carries into the next test. Every
 * test starts signed in and reaches MainTabBarActivity through SplashActivity, as the launcher
 * would. The upgrade test serves the apk bytes from the server's files map and then checks the
 * downloaded file on disk.
 */
package com.veltedex.dxl.shstar.page.home

import android.view.View
import android.webkit.WebView
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.page.login.SplashActivity
import com.veltedex.dxl.shstar.upgrade.PgyerGrantPermissionActivity
import com.veltedex.stub.backend.BackendStandIn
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
import java.io.File

/** The upgrade check on the main screen's start and from the "my" tab; the discover tab. */
@RunWith(RobolectricTestRunner::class)
class UpgradeAndDiscoverTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // With these values set and an account signed in, SplashActivity leads on to the main
        // screen, as openMain relies on.
        LoginData.setAgreement(false)
        LoginData.setVersion("1.2.2")
        AppTestSupport.signIn(server)
    }

    @After
    fun stop() {
        PgyerSDKManager.setLatestVersion(null)
        AppTestSupport.stopBackend(server)
    }

    /** The main screen, as the launcher opens it for a signed-in account. */
    private fun openMain(): MainTabBarActivity =
        follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainTabBarActivity::class.java)

    /**
     * Only a showing android.app.AlertDialog counts, so other dialogs on screen never pass for the
     * upgrade prompt. A null result means no such dialog is up.
     */
    private fun upgradeDialog() = ShadowDialog.getShownDialogs()
        .filterIsInstance<android.app.AlertDialog>().lastOrNull { it.isShowing }

    @Test
    fun aNewVersionOfferedAtStartShowsTheDialogAndDownloadsTheApk() {
        // The apk served is 2048 bytes long, and the length checked at the end must match it.
        server.files["/apk/app-2.0.apk"] = ByteArray(2048) { it.toByte() }
        PgyerSDKManager.setLatestVersion(CheckSoftModel().apply {
            buildVersion = "2.0.0"; downloadURL = server.url() + "apk/app-2.0.apk"
        })
        val main = openMain()
        waitUntil("the upgrade dialog") { upgradeDialog() != null }
        val dialog = upgradeDialog()!!
        // The version in the message comes from buildVersion, with a V in front of it.
        assertEquals("新版本 V2.0.0已发布，是否立即更新？",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // In this dialog the negative button starts the download, as the wait below shows.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // downloaded, the app asks for the right to install it
        waitUntil("the install permission screen") {
            shadowOf(main).peekNextStartedActivity()?.component?.className == PgyerGrantPermissionActivity::class.java.name
        }
        // The apk is saved in the app's external Downloads folder, named after the last path
        // segment of downloadURL.
        val apk = File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "app-2.0.apk")
        assertEquals(2048L, apk.length())
    }

    @Test
    fun withNoNewVersionStartSaysNothingAndTheMyTabCheckSaysItIsCurrent() {
        val main = openMain()
        // Idling lets the start-up check finish first. A null dialog then means the check answered
        // with no offer, not that it had not run yet.
        AppTestSupport.idle()
        assertEquals(null, upgradeDialog())
        main.findViewById<View>(R.id.tab_my).performClick()
        AppTestSupport.idle()
        // the "my" tab ignores a tap too soon after another one
        AppTestSupport.tap(main.findViewById(R.id.itemCheck))
        waitUntil("the answer") { lastToast() == "当前已是最新版本" }
    }

    @Test
    fun discoverTabShowsTheShopPageAndOpensTheShopApp() {
        val main = openMain()
        main.findViewById<View>(R.id.tab_loc).performClick()
        AppTestSupport.idle()
        // The discover tab loads the shop page into this WebView.
        val web = main.findViewById<WebView>(R.id.webView)
        assertEquals("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=123456789", shadowOf(web).lastLoadedUrl)
        // without the shop app the store page for it opens
        main.findViewById<View>(R.id.ivTaoBao).performClick()
        assertEquals("market://details?id=com.taobao.taobao", shadowOf(main).nextStartedActivity.dataString)
        // with it, the shop opens in the app
        shadowOf(main.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.taobao.taobao" })
        main.findViewById<View>(R.id.ivTaoBao).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith("taobao://shop.m.taobao.com/"))
    }
}
