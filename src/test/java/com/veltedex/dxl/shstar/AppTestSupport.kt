package com.veltedex.dxl.shstar

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.net.Api
import com.veltedex.dxl.shstar.net.HttpManager
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared set-up of the app's job tests: the backend stand-in, waiting, what the user sees. */
object AppTestSupport {
    /** Starts the backend stand-in on a free port and points the app at it. */
    fun startBackend(): BackendStandIn {
        val server = BackendStandIn.start(0)
        System.setProperty("shstar.api.url", server.url())
        Api.getUrl()
        HttpManager.build()
        return server
    }

    fun stopBackend(server: BackendStandIn) {
        server.stop()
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
        // the signed-in app's requests through getApiService() hand the new token to the callers
        // that read HttpManager.apiService directly
        HttpManager.getApiService()
        val watches = watchNumbers.map { server.store.addDevice(it, account.userId) }
        watches.firstOrNull()?.let { LoginData.setDevId(it.id, it.deviceNumber) }
        return watches
    }

    /** Runs the main looper (HTTP answers are posted there) until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The screen the activity opened, started the way Android would start it. */
    fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} opened no screen")
        check(next.component?.className == expected.name) { "opened ${next.component?.className}" }
        return Robolectric.buildActivity(expected, next).setup().get()
    }
}
