package com.veltedex.dxl.shstar.page.my

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.tapGridItem
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.home.GuardianAnctivity
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.my.fragment.MemberManagementFragment
import com.veltedex.dxl.shstar.page.my.fragment.ShareApplicationFragment
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.ShareEndpoints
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The watch's members and guardians, from the home grid (F010) and the members screens. */
@RunWith(RobolectricTestRunner::class)
class MemberManagementTest {
    /**
     * Started fresh in start and stopped in stop, so store contents never carry over from one test
     * to the next.
     */
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device
    /**
     * A second account with its own userId; tests make it a member either by writing
     * watch.sharedUsers directly or through the invite screen.
     */
    private lateinit var grandma: Store.Account

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        // signIn returns the signed-in account's watches; single() fails the setup unless exactly
        // one comes back.
        watch = AppTestSupport.signIn(server, "20240000040").single()
        grandma = server.store.addAccount("13900000005", "secret", 2)
        // Places the F010 item on the home grid so tapGridItem can find it by that code.
        AppTestSupport.homeGrid(server, watch, "F010" to "监护人")
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Returns only once the home tab shows the watch's number, which means the device list has
     * loaded. Screens opened afterwards depend on that current watch.
     */
    private fun openHome(): MainTabBarActivity {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        waitUntil("the watch on the home tab") {
            main.findViewById<TextView>(R.id.tvDeviceName).text.toString() == "20240000040"
        }
        return main
    }

    /**
     * Waits for the adapter to report exactly count items, then measures and lays the list out on
     * a fixed 1080 by 1920 area. Without that layout pass a RecyclerView under Robolectric has no
     * attached children to return. The rows come back top to bottom.
     */
    private fun RecyclerView.rows(count: Int): List<View> {
        waitUntil("$count rows") { adapter?.itemCount == count }
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theAdminSeesTheMembersAndRemovesOne() {
        // Writing the map in the store before the screen loads makes the list show the admin row
        // plus one member row.
        watch.sharedUsers[grandma.userId] = "奶奶"
        val main = openHome()
        tapGridItem(main, "F010")
        val guardians = follow(main, GuardianAnctivity::class.java)
        assertEquals("监护人", guardians.findViewById<TextView>(R.id.nav_title_tv).text.toString())
        // The destructuring relies on rows(2) ordering: the signed-in admin first, then the seeded
        // member.
        val (admin, member) = guardians.findViewById<RecyclerView>(R.id.swiperefreshlayout).rows(2)
        assertEquals("管理员", admin.text(R.id.tvStatus))
        assertEquals(BackendStandIn.ACCOUNT, admin.text(R.id.tvPhone))
        assertEquals("奶奶", member.text(R.id.tvTitle))
        assertEquals("家族成员", member.text(R.id.tvStatus))
        assertEquals(View.VISIBLE, member.findViewById<View>(R.id.llDel).visibility)

        member.findViewById<View>(R.id.llDel).performClick()
        // Takes the newest dialog that is still showing and has a tvContent view, skipping any
        // other dialogs ShadowDialog still tracks.
        val prompt = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tvContent) != null }
        assertEquals("确定解绑该成员？", prompt.findViewById<TextView>(R.id.tvTitle).text.toString())
        prompt.findViewById<View>(R.id.confirm).performClick()
        // The screen finishes once the unbind call succeeds, so isFinishing serves as the signal
        // that the server removed the member.
        waitUntil("the members screen closed") { guardians.isFinishing }
        assertTrue(watch.sharedUsers.isEmpty())
    }

    @Test
    fun aGuardianIsInvitedByPhoneAndAWrongNumberIsRefused() {
        // Opening home first loads the current watch, which the invite screen then uses for its
        // request.
        openHome()
        val invite = Robolectric.buildActivity(InvitationPersonnelActivity::class.java).setup().get()
        val row = invite.findViewById<LinearLayout>(R.id.llItem).getChildAt(0)
        row.findViewById<EditText>(R.id.et1).setText("奶奶")
        // A seven-digit number fails the client-side format check: a toast appears and nothing is
        // sent, as the request log check below confirms.
        row.findViewById<EditText>(R.id.et2).setText("1390000")
        invite.findViewById<View>(R.id.llSubmit).performClick()
        assertEquals("手机号格式不正确", lastToast())
        assertFalse(server.requests().any { it[0] == "/add_shared_user" })

        // a number with no account is refused by the server
        row.findViewById<EditText>(R.id.et2).setText("13900000099")
        invite.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the server's answer") { lastToast() == "13900000099未注册" }

        // This number belongs to grandma's account, so the add succeeds and the screen closes.
        row.findViewById<EditText>(R.id.et2).setText("13900000005")
        invite.findViewById<View>(R.id.llSubmit).performClick()
        waitUntil("the guardian added") { invite.isFinishing }
        assertTrue(ShadowToast.showedToast("添加监护人成功"))
        // The whole map is compared, so any extra or missing entry fails the test.
        assertEquals(mapOf(grandma.userId to "奶奶"), watch.sharedUsers)
    }

    @Test
    fun theFamilyScreenShowsTheMembersAndTheShareRequests() {
        watch.sharedUsers[grandma.userId] = "奶奶"
        // Creates a third account and a pending share request from it, so the requests tab has
        // exactly one row.
        ShareEndpoints.requestShare(server.store, server.store.addAccount("13900000006", "secret", 2), watch, "小刚")
        openHome()
        val family = Robolectric.buildActivity(FamilyMemberManagementTabActivity::class.java).setup().get()
        assertEquals("20240000040", family.findViewById<TextView>(R.id.nav_title_tv).text.toString())
        // The fragment list is read once, before the tab click. The later lookup for the requests
        // fragment therefore expects it to exist as soon as setup returns.
        val fragments = family.supportFragmentManager.fragments
        val members = fragments.filterIsInstance<MemberManagementFragment>().single().requireView()
        // Index 1 skips the admin row and reads the seeded member.
        assertEquals("奶奶", members.findViewById<RecyclerView>(R.id.swiperefreshlayout).rows(2)[1].text(R.id.tvTitle))
        family.findViewById<View>(R.id.tab2).performClick()
        val requests = fragments.filterIsInstance<ShareApplicationFragment>().single().requireView()
        assertEquals("小刚", requests.findViewById<RecyclerView>(R.id.swiperefreshlayout).rows(1)[0].text(R.id.title))
    }
}
