/*
 * Drives the home tab's unbind flow against BackendStandIn and then checks both the app's screens
 * and the server's store. Each test signs in and opens MainTabBarActivity through openHome, which
 * waits until the expected watch name is shown. It then calls unbind, which taps the button and
 * confirms the prompt. The prompt's title shows which path ran. An admin's unbind removes the
 * device for everyone, while a member's unbind only drops their entry from sharedUsers and keeps
 * the device in the store.
 */
package com.veltedex.dxl.shstar.page.home

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.veltedex.dxl.shstar.AppTestSupport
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Unbinding the current watch from the home tab, or leaving a watch shared with the account. */
@RunWith(RobolectricTestRunner::class)
class UnbindDeviceTest {
    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * The name is read only after waitUntil sees it, because the activity fills tvDeviceName some
     * time after setup returns.
     */
    private fun openHome(expectedName: String): MainTabBarActivity {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        waitUntil("the watch on the home tab") { name(main) == expectedName }
        return main
    }

    private fun name(main: MainTabBarActivity) = main.findViewById<TextView>(R.id.tvDeviceName).text.toString()

    /** Taps "unbind" and confirms the prompt, whose title it returns. */
    private fun unbind(main: MainTabBarActivity): String {
        main.findViewById<View>(R.id.llDevUnbind).performClick()
        // Other dialogs may be open, so the prompt is taken as the most recent showing dialog that
        // has a tvContent view. The title is read after confirming, from the same dialog object.
        val prompt = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tvContent) != null }
        prompt.findViewById<View>(R.id.confirm).performClick()
        return prompt.findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    @Test
    fun theAdminUnbindsTheWatchForEveryoneAndTheHomeTabShowsTheNextOne() {
        val (first, second) = AppTestSupport.signIn(server, "20240000020", "20240000021")
        // Giving the watch a shared user makes it a watch with other members, and the admin's
        // unbind still deletes it for all of them.
        first.sharedUsers["someone"] = "奶奶"
        val main = openHome("20240000020")
        assertEquals("确定解绑？", unbind(main))
        waitUntil("the next watch") { name(main) == "20240000021" }
        assertTrue(ShadowToast.showedToast("解绑成功"))
        // Only the second watch is left in the store, and the home tab has moved on to it.
        assertEquals(setOf(second.id), server.store.devices.keys)
        assertTrue(server.store.unboundWatches.contains("20240000020"))
    }

    @Test
    fun aMemberLeavesASharedWatchAndIsAskedToBindOne() {
        val admin = server.store.addAccount("13900000003", "secret", 2)
        val watch = server.store.addDevice("20240000022", admin.userId)
        AppTestSupport.signIn(server)
        val me = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        watch.sharedUsers[me.userId] = me.username
        val main = openHome("20240000022")
        // A member gets a different prompt title than the admin.
        assertEquals("确定解绑该设备？", unbind(main))
        waitUntil("the binding dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.llInputBinding) != null }
        }
        // Only the member's sharedUsers entry is gone, and the device itself stays stored under
        // its admin.
        assertFalse(watch.sharedUsers.containsKey(me.userId))
        assertTrue(server.store.devices.containsKey(watch.id))
    }
}
