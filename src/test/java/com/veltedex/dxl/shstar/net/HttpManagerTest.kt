/*
 * Drives the app's request actions, UserModelRepository and MyPageAction, against a BackendStandIn
 * that is started before each test and stopped after it. Each call gets a fresh Outcome, which a
 * listener fills from its result or error callback. await polls until one of the two is set, and
 * the checks then read the Outcome together with the server's request log and LoginData. The cases
 * are the token header, the server's error text, what a 401 or a 403 does to the session, and how
 * paged command queries come back.
 */
package com.veltedex.dxl.shstar.net

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.action.MyPageAction
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The HTTP layer as the actions use it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HttpManagerTest {
    /**
     * Rebuilt in startServer for every test, so store contents and the request log never carry
     * over between tests.
     */
    private lateinit var server: BackendStandIn

    /**
     * Holds whichever callback fired; both fields stay null until then, and await waits on exactly
     * that.
     */
    private class Outcome {
        var result: JsonObject? = null
        var error: String? = null
    }

    @Before
    fun startServer() {
        server = AppTestSupport.startBackend()
        // The account that login() signs in with; the trailing 2 is passed to addAccount as it
        // stands.
        server.store.addAccount("13800000001", "secret1", 2)
    }

    @After
    fun stopServer() {
        AppTestSupport.stopBackend(server)
    }

    /**
     * Plain interface listener: it copies the payload or the message straight into the Outcome.
     */
    private fun listener(o: Outcome) = object : HttpResponseListener<JsonObject> {
        override fun onResult(responseData: ResponseData<JsonObject>) {
            o.result = responseData.getmObject()
        }

        override fun onError(msg: String) {
            o.error = msg
        }
    }

    /**
     * Listener built on HttpResponseListenerImpl with null as its argument; the tests hook its
     * doOnResult and doOnError. The 403 case shows that a call made through it also ends the
     * session.
     */
    private fun screenListener(o: Outcome) = object : HttpResponseListenerImpl<JsonObject>(null) {
        override fun doOnResult(responseData: ResponseData<JsonObject>) {
            o.result = responseData.getmObject()
        }

        override fun doOnError(msg: String) {
            o.error = msg
        }
    }

    /** Waits until the answer, posted to the main looper from OkHttp's thread, has arrived. */
    private fun await(o: Outcome): Outcome {
        AppTestSupport.waitUntil("the answer") { o.result != null || o.error != null }
        return o
    }

    /**
     * Signs in with the account added in startServer and returns the token that a successful
     * answer leaves in LoginData; an error answer fails the test here.
     */
    private fun login(): String {
        val o = await(Outcome().also { UserModelRepository.login("13800000001", "secret1", listener(it)) })
        assertNull(o.error)
        return LoginData.token!!
    }

    /**
     * Body for MyPageAction.workModel: a deviceIds array holding one id, the given workModel and
     * nightModel 0.
     */
    private fun command(deviceId: String, workModel: String) = JsonObject().apply {
        add("deviceIds", JsonArray().apply { add(deviceId) })
        addProperty("workModel", workModel)
        addProperty("nightModel", 0)
    }

    @Test
    fun tokenHeaderAsTheAppSendsIt() {
        val token = login()
        val info = await(Outcome().also { UserModelRepository.getCurrentConsumerUserInfo(listener(it)) })
        // The answer is read as data.phoneNumber, which must be the account that just logged in.
        assertEquals("13800000001", info.result!!["data"].asJsonObject["phoneNumber"].asString)
        // create_token goes without Authorization; later calls carry the raw token
        assertEquals(
            listOf("/create_token" to null, "/get_current_consumer_user_info" to token),
            server.requests().map { it[0] to it[1] }
        )
    }

    @Test
    fun serverMessageReachesOnError() {
        val o = await(Outcome().also { UserModelRepository.login("13800000001", "wrong", listener(it)) })
        // onError receives the server's own message, not a generic one, and no result is set.
        assertEquals("账号或密码错误", o.error)
        assertNull(o.result)
    }

    @Test
    fun lostTokenEndsTheSession() {
        val app = RuntimeEnvironment.getApplication()
        // "Token is invalid or expired" (401)
        LoginData.setKeyToken("stale-token", null)
        val stale = await(Outcome().also { UserModelRepository.getCurrentConsumerUserInfo(listener(it)) })
        assertEquals("会话失效，请重新登录", stale.error)
        // After the 401 the token is cleared and the login screen is started with NEW_TASK and
        // CLEAR_TASK, which drops the back stack.
        assertNull(LoginData.token)
        val toLogin = shadowOf(app).nextStartedActivity
        assertEquals("com.veltedex.dxl.shstar.page.login.LoginPageActivity", toLogin.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toLogin.flags)
        // 403: another parent's watch
        login()
        val other = server.store.addAccount("13800000002", "secret2", 2)
        val watch = server.store.addDevice("860000000000002", other.userId)
        // The watch belongs to the second account, so the command is refused for the signed-in
        // one.
        val denied = await(Outcome().also { MyPageAction.workModel(command(watch.id, "1"), screenListener(it)) })
        assertEquals("无权操作该设备", denied.error)
        // A 403 also ends the session: the token is cleared and the same login screen is started
        // again.
        assertNull(LoginData.token)
        assertEquals(toLogin.component, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun pagedCommandsReadAsTheScreensReadThem() {
        login()
        // The account made in startServer; its userId becomes the owner of the watch added next.
        val me = server.store.accountsByName["13800000001"]!!
        val watch = server.store.addDevice("860000000000001", me.userId)
        // A first command with work model 3, so two commands exist and the paged query has to
        // return the newer one.
        await(Outcome().also { MyPageAction.workModel(command(watch.id, "3"), screenListener(it)) })
        val sent = await(Outcome().also { MyPageAction.workModel(command(watch.id, "1"), screenListener(it)) })
        // Id of the second command, taken from the first element of the answer's data array.
        val commandId = sent.result!!.getAsJsonArray("data")[0].asJsonObject["id"].asString
        // the last delivered "工作模式" command, page 0 of size 1, as SetWorkModeActivity asks
        val query = JsonObject().apply {
            addProperty("page", 0)
            addProperty("pageSize", 1)
            addProperty("commandName", "工作模式")
            add("commandStatus", JsonArray().apply { add(3) })
            addProperty("deviceId", watch.id)
        }
        val o = await(Outcome().also { UserModelRepository.pagingQueryDeviceCmds(query, listener(it)) })
        val data = o.result!!.getAsJsonObject("data")
        val first = data.getAsJsonArray("content")[0].asJsonObject
        assertEquals(commandId, first["id"].asString)
        assertEquals("1", first.getAsJsonObject("commandData")["workModel"].asString)
        // totalElements counts both commands even though the page holds only one, and paging.page
        // echoes the 0 that was asked for.
        assertEquals(2, data["totalElements"].asInt)
        assertEquals(0, data.getAsJsonObject("paging")["page"].asInt)
    }
}
