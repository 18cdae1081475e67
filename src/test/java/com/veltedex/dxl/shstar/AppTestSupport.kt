package com.veltedex.dxl.shstar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.veltedex.dxl.shstar.data.BaseUtils
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.page.my.fragment.SetUpFragment
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared set-up of the app's job tests: the backend stand-in, waiting, what the user sees. */
object AppTestSupport {
    /** Starts the backend stand-in on a free port and points the app at it. */
    fun startBackend(): BackendStandIn {
        val server = BackendStandIn.start(0)
        // a fresh start: no watch loaded from an earlier test's backend, no command being polled
        HomePageTabAction.clearData()
        HomePageTabAction.timer?.cancel()
        HomePageTabAction.timer = null
        // and no screen of an earlier test still listening for the app's events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        System.setProperty("shstar.api.url", server.url())
        Api.getUrl()
        HttpManager.build()
        return server
    }

    fun stopBackend(server: BackendStandIn) {
        // the requests a screen still has under way are answered within the test that made them
        var seen = -1
        repeat(20) {
            if (seen == server.requests().size) return@repeat
            seen = server.requests().size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        server.stop()
        // OkHttp names its call threads "OkHttp <url>" while a call runs
        repeat(50) {
            if (Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") }) return@repeat
            Thread.sleep(100)
        }
        idle()
        System.clearProperty("shstar.api.url")
    }

    /**
     * Signs the stand-in's parent account in as the login screen does (token and account stored)
     * and gives it these watches, the first one selected. Returns the watches.
     */
    fun signIn(server: BackendStandIn, vararg watchNumbers: String): List<Store.Device> {
        val account = server.store.accountsByName.getValue(BackendStandIn.ACCOUNT)
        LoginData.setData(account.username, account.username, account.phoneNumber, account.userId, 0L,
            account.type, account.password, account.phoneNeedVerify)
        LoginData.setKeyToken(server.store.newToken(account, 86400), null)
        val watches = watchNumbers.map { server.store.addDevice(it, account.userId) }
        watches.firstOrNull()?.let { LoginData.setDevId(it.id, it.deviceNumber) }
        return watches
    }

    /**
     * Loads the signed-in account's watches as the main screen does, so the selected one is the
     * device model the screens read.
     */
    fun loadWatches() {
        HomePageTabAction.clearData()
        var loaded = false
        HomePageTabAction.requestQueryDevices(JsonObject(), object : HttpResponseListenerImpl<JsonObject>(null) {
            override fun doOnResult(responseData: ResponseData<JsonObject>) { loaded = true }
            override fun doOnError(msg: String) { throw AssertionError(msg) }
        })
        waitUntil("the watches") { loaded }
    }

    /** Runs the main looper (HTTP answers are posted there) until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // the app's clock moves on by at most 15 s; a slow machine gets up to 30 s of real time
        val deadline = System.nanoTime() + 30_000_000_000L
        var clock = 0
        while (System.nanoTime() < deadline) {
            if (clock++ < 150) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else idle()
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
        BaseUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        view.performClick()
    }

    /** The main screen of the signed-in account with its "我的" tab chosen; returns that tab. */
    fun openMyTab(): Pair<MainTabBarActivity, SetUpFragment> {
        val main = Robolectric.buildActivity(MainTabBarActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my).performClick()
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<SetUpFragment>().single()
    }

    /** The screen the activity opened, started the way Android would start it. */
    fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} opened no screen")
        check(next.component?.className == expected.name) { "opened ${next.component?.className}" }
        return Robolectric.buildActivity(expected, next).setup().get()
    }
}
