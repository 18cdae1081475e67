/*
 * Helpers the screen tests call roughly in this order: startBackend, then signIn and optionally
 * homeGrid, then screens driven with tap, tapGridItem, waitUntil or settle, and stopBackend last.
 * They drive Robolectric's main looper, where HTTP answers arrive. To tell when traffic has
 * stopped, they read OkHttp's running-call count through the Retrofit service in HttpManager.
 * State that carries over between tests, the EventBus default instance and
 * BaseUtils.lastClickTime, is reset by reflection.
 */
package com.veltedex.dxl.shstar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.my.fragment.SetUpFragment
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.stub.backend.BackendStandIn
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import com.veltedex.stub.backend.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared set-up of the app's screen tests: the backend stand-in, waiting, what the user sees. */
object AppTestSupport {
    /** Starts the backend stand-in on a free port and points the app at it. */
    fun startBackend(): BackendStandIn {
        // screens of earlier tests stay subscribed to the app's event bus: this test gets a fresh one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // nor does an earlier test's last tap count against this one's first (the repeat-tap guard)
        forgetTaps()
        // Port 0 asks for a free port; the property is set before HttpManager.build(), so the
        // rebuilt service uses this server's URL.
        val server = BackendStandIn.start(0)
        System.setProperty("shstar.api.url", server.url())
        Api.getUrl()
        HttpManager.build()
        return server
    }

    fun stopBackend(server: BackendStandIn) {
        // the answers still on their way belong to this test: they land here, not in the next one.
        // With the stand-in stopped every further request fails at once; done when nothing is
        // under way or queued three times running.
        server.stop()
        // A 10 s real-time limit; past it the loop simply ends without failing.
        val deadline = System.nanoTime() + 10_000_000_000L
        var quiet = 0
        while (quiet < 3 && System.nanoTime() < deadline) {
            HomePageTabAction.timer?.cancel()
            idle()
            Thread.sleep(30)
            // quiet counts consecutive rounds with no running call and an idle looper; any busy
            // round resets it to 0, so three clean rounds in a row are needed.
            quiet = if (runningCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
        }
        // Cleared so that the next test's startBackend sets the URL afresh.
        System.clearProperty("shstar.api.url")
    }

    /** The app's HTTP calls under way (its Retrofit service's OkHttp client). */
    private fun runningCalls(): Int {
        val service = HttpManager.apiService ?: return 0
        val handler = Proxy.getInvocationHandler(service)
        // The service is a dynamic proxy whose handler holds the Retrofit in a field found by its
        // type; first throws if no field matches.
        val retrofit = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
            .apply { isAccessible = true }.get(handler) as Retrofit
        // callFactory is the OkHttpClient that BaseHttpManager.build() handed to Retrofit; its
        // dispatcher counts the calls executing now.
        return (retrofit.callFactory() as OkHttpClient).dispatcher().runningCallsCount()
    }

    /**
     * Signs the stand-in's parent account in as the login screen does (token and account stored)
     * and gives it these watches, the first one selected. Returns the watches.
     */
    fun signIn(server: BackendStandIn, vararg watchNumbers: String): List<Store.Device> {
        // getValue throws if the store has no account under BackendStandIn.ACCOUNT.
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        LoginData.setData(account.username, account.username, account.phoneNumber, account.userId, 0L,
            account.type, account.password, account.phoneNeedVerify)
        // The token is valid for 86400 seconds, one day.
        LoginData.setKeyToken(server.store.newToken(account, 86400), null)
        // the signed-in app's requests through getApiService() hand the new token to the callers
        // that read HttpManager.apiService directly
        HttpManager.getApiService()
        val watches = watchNumbers.map { server.store.addDevice(it, account.userId) }
        // The first watch becomes the selected device; with no numbers given, nothing is selected.
        watches.firstOrNull()?.let { LoginData.setDevId(it.id, it.deviceNumber) }
        return watches
    }

    /** The watch's device model offers these functions ({id to name}) on the home grid. */
    fun homeGrid(server: BackendStandIn, watch: Store.Device, vararg functions: Pair<String, String>) {
        val list = JsonArray()
        // One {id, name} object per pair, in the order given, all under a single category.
        functions.forEach { (id, name) -> list.add(JsonObject().apply { addProperty("id", id); addProperty("name", name) }) }
        val category = JsonObject().apply { addProperty("title", "金刚区"); add("functionList", list) }
        server.store.setModel(watch, server.store.addDeviceModel("手表", JsonArray().apply { add(category) }))
    }

    /** Taps the home grid's item of this function id, once the grid shows it. */
    fun tapGridItem(main: Activity, functionId: String) {
        var position = -1
        waitUntil("the grid item $functionId") {
            val adapter = main.findViewById<GridView>(R.id.gridView1)?.adapter
            // Reads each adapter item as a JsonObject and matches its "id" string; a missing grid
            // or adapter counts as zero items.
            position = (0 until (adapter?.count ?: 0)).firstOrNull {
                (adapter!!.getItem(it) as JsonObject)["id"].asString == functionId
            } ?: -1
            position >= 0
        }
        main.findViewById<GridView>(R.id.gridView1).performItemClick(null, position, position.toLong())
    }

    /** Runs the main looper until the screens send no more requests and their answers are in. */
    fun settle(server: BackendStandIn) {
        var seen = -1
        var quiet = 0
        // Each round moves the app clock 300 ms in three 100 ms steps, with 20 ms real sleeps.
        // seen starts at -1, so the first round is never quiet.
        for (round in 0 until 100) {
            if (quiet >= 3) break
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            val asked = server.requests().size
            // A round is quiet when the server has seen no new request since the last round and no
            // call is running. Three quiet rounds end the wait, with 100 rounds at most.
            quiet = if (asked == seen && runningCalls() == 0) quiet + 1 else 0
            seen = asked
        }
    }

    /**
     * Loads the signed-in account's watches as the main screen does, so the selected one is the
     * device model the screens read.
     */
    fun loadWatches() {
        HomePageTabAction.clearData()
        var loaded = false
        // No lifecycle is passed; an error answer throws AssertionError carrying its message.
        HomePageTabAction.requestQueryDevices(JsonObject(), object : HttpResponseListenerImpl<JsonObject>(null) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) { loaded = true }
            override fun doOnError(msg: String) { throw AssertionError(msg) }
        })
        waitUntil("the watches") { loaded }
    }

    /**
     * Runs the main looper (HTTP answers are posted there) until the condition holds; more tries
     * for what waits on real time (the app's command time-outs). The app's clock moves on by at
     * most tries x 100 ms; a slow machine gets 30 s more of real time.
     */
    fun waitUntil(what: String, tries: Int = 150, condition: () -> Boolean) {
        // The real-time deadline is 30 s plus 20 ms per try, so 150 tries give 33 s.
        val deadline = System.nanoTime() + (30_000L + tries * 20L) * 1_000_000L
        var clock = 0
        while (System.nanoTime() < deadline) {
            // Each of the first tries rounds moves the app clock on by 100 ms, 15 s in all for
            // 150. Later rounds only run tasks already due and leave the clock where it is.
            if (clock++ < tries) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * A user's tap on a view whose click the app drops when it follows another within 500 ms
     * (BaseUtils.isDoubleClick): taps from earlier tests, on a clock that starts again with each
     * test, are forgotten first.
     */
    fun tap(view: View) {
        // Setting lastClickTime to -1,000,000 ms puts any clock reading from 0 more than 500 ms
        // later, so this tap is never taken as a repeat.
        forgetTaps()
        view.performClick()
    }

    /** Clears the app's repeat-tap guard (BaseUtils.lastClickTime). */
    private fun forgetTaps() =
        BaseUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)

    /** The main screen of the signed-in account with its "我的" tab chosen; returns that tab. */
    fun openMyTab(): Pair<MainTabBarActivity, SetUpFragment> {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        // The tab gets a direct performClick, not tap(), and the looper is idled so the tab's
        // fragment is attached before the lookup.
        main.findViewById<View>(R.id.tab_my).performClick()
        idle()
        // single() throws unless exactly one SetUpFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SetUpFragment>().single()
    }

    /** The screen the activity opened, started the way Android would start it. */
    fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
        // Fails if the activity started nothing or started another class; the new activity
        // receives the same intent, extras included.
        val next: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} opened no screen")
        check(next.component?.className == expected.name) { "opened ${next.component?.className}" }
        return Robolectric.buildActivity(expected, next).setup().get()
    }
}
