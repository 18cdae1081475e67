/*
 * Opens two screens that nothing in the app starts: the test screen and the network trace viewer.
 * The trace viewer lists requests the HTTP stack has recorded, so a screen that makes a request is
 * opened first. `HomePageTabAction.devModel` is static, set from the signed-in watch before each
 * test and cleared after it.
 */
package com.veltedex.dxl.shstar.page.my

import android.widget.LinearLayout
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.page.recharge.PromotionActivity
import com.veltedex.lib.net.ui.NetMainActivity
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens nothing in the app opens (registered so Android can): the test screen and the network trace viewer. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // Screens that read the current watch find it here rather than through the home tab.
        HomePageTabAction.devModel = AppTestSupport.signIn(server, "860000000000001")[0].toJson()
    }

    @After
    fun stop() {
        HomePageTabAction.clearData()
        AppTestSupport.stopBackend(server)
    }

    @Test
    fun theTestScreenOpensAndTheTraceViewerShowsTheCallsMade() {
        // A non-null binding shows the screen inflated its layout.
        assertTrue(Robolectric.buildActivity(TestActivity::class.java).setup().get().getBinding() != null)

        // a screen's request is traced by the HTTP stack
        val promotion = Robolectric.buildActivity(PromotionActivity::class.java).setup().get()
        waitUntil("the referral code") { server.requests().any { it[0] == "/query_recommend_code" } }
        // Lets the trace record for that request be delivered before the viewer reads it.
        AppTestSupport.idle()
        val traces = Robolectric.buildActivity(NetMainActivity::class.java).setup().get()
            .findViewById<LinearLayout>(com.veltedex.lib.net.R.id.llItem)
        assertTrue(traces.childCount >= 1)
        val first = traces.getChildAt(0) as LinearLayout
        // Each trace row's first text ends in its duration in " ms".
        assertTrue(first.childCount >= 1 && (first.getChildAt(0) as TextView).text.endsWith(" ms"))
        promotion.finish()
    }
}
