package com.veltedex.dxl.shstar.page.my

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.ShareEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Share requests, reached from the pending count on the home "+" binding dialog. */
@RunWith(RobolectricTestRunner::class)
class ShareApplicationTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /** The main screen, its "+" tapped: the binding dialog counts the requests to see; tapping it opens them. */
    private fun openRequestsFromTheBindingDialog(count: String): RecyclerView {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        main.findViewById<View>(R.id.more).performClick()
        waitUntil("the pending count") { pending()?.text?.toString() == count }
        pending()!!.performClick()
        val requests = follow(main, MemberApplicationActivity::class.java)
        val list = requests.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the requests") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Searches the shown dialogs from the newest for one whose tvPending view is visible on
     * screen. It returns null while no such dialog exists, which keeps the wait polling.
     */
    private fun pending(): TextView? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvPending)?.isShown == true }
        ?.findViewById(R.id.tvPending)

    /**
     * Reads only the first attached child; each test seeds a single request.
     */
    private fun RecyclerView.row(): View = getChildAt(0)

    @Test
    fun theAdminAgreesToAPendingRequestAndTheRequestorSharesTheWatch() {
        val watch = AppTestSupport.signIn(server, "20240000010").single()
        val requestor = server.store.addAccount("13900000001", "secret", 2)
        ShareEndpoints.requestShare(server.store, requestor, watch, "小红")
        val list = openRequestsFromTheBindingDialog("您有1条待处理申请 >>")
        val row = list.row()
        assertEquals("小红", row.findViewById<TextView>(R.id.title).text.toString())
        // The requestor's number is shown with its middle four digits masked.
        assertEquals("139****0001", row.findViewById<TextView>(R.id.tvRequestorUsername).text.toString())
        row.findViewById<View>(R.id.tvAgree).performClick()
        waitUntil("the answer") { ShadowToast.showedToast("请求成功") }
        // Agreeing sets the stored request's status to 1 and adds the requestor to the watch's
        // sharedUsers.
        assertEquals(1, server.store.shareRequests.single()["status"].asInt)
        assertTrue(watch.sharedUsers.containsKey(requestor.userId))
        // The row's buttons are hidden only after the list refreshes, so every poll lays the list
        // out again before reading the first child.
        waitUntil("the answered request without its buttons") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.row().findViewById<View>(R.id.itemLayout).visibility == View.GONE
        }
    }

    @Test
    fun aRefusedRequestIsReadAndAskedAgain() {
        val admin = server.store.addAccount("13900000002", "secret", 2)
        // The watch belongs to a different admin, so the signed-in account is the one asking to
        // share it.
        val watch = server.store.addDevice("20240000011", admin.userId)
        AppTestSupport.signIn(server)
        val me = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        val request = ShareEndpoints.requestShare(server.store, me, watch, "小明")
        // Status 2 marks the request as refused before the list is opened.
        request.addProperty("status", 2)
        val row = openRequestsFromTheBindingDialog("您有1条待处理申请 >>").row()
        assertEquals("您的共享申请已被拒绝", row.findViewById<TextView>(R.id.title).text.toString())
        // Showing the refused answer makes the app mark it read on the stored request.
        waitUntil("the answer marked read") { request["resultReaded"].asBoolean }
        row.findViewById<View>(R.id.tvReapply).performClick()
        waitUntil("the request sent again") { ShadowToast.showedToast("申请成功") }
        // Reapplying resets the same stored request to status 0.
        assertEquals(0, request["status"].asInt)
    }
}
