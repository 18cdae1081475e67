/*
 * Covers the article list that is started with a title and a type extra. Articles of that type for
 * the signed-in watch are listed and one is opened in the detail screen. Articles are seeded in
 * the store as JsonObject records tied to the watch id, and `loadWatches` runs before each test so
 * the app knows which watch to ask about.
 */
package com.veltedex.dxl.shstar.page.msg

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.follow
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The articles of one kind for the watch (a screen nothing starts) and one opened. */
@RunWith(RobolectricTestRunner::class)
class MsgListActivityTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        AppTestSupport.loadWatches()
    }

    @After
    fun stop() = AppTestSupport.stopBackend(server)

    /**
     * Adds one article record for the watch, with the given type, title and content.
     */
    private fun article(type: String, title: String, content: String) =
        server.store.addRecord(server.store.articles, watch.id, JsonObject().apply {
            addProperty("type", type); addProperty("title", title); addProperty("content", content)
            addProperty("creatorName", "学校"); addProperty("createTime", System.currentTimeMillis())
        })

    @Test
    fun theArticlesOfAKindAndOneOpened() {
        article("1", "秋季开学通知", "九月一日开学。")
        article("2", "体检安排", "下周体检。")
        article("1", "运动会", "周五举行运动会。")
        // The type extra "1" has to filter out the type-2 article.
        val articles = Robolectric.buildActivity(MsgListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MsgListActivity::class.java).putExtra("title", "学校通知").putExtra("type", "1"))
            .setup().get()
        val list = articles.findViewById<RecyclerView>(R.id.swiperefreshlayout)
        waitUntil("the articles") { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out by hand so that view holders exist for each position.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Only the two type-1 articles appear, the later-added one first.
        assertEquals(listOf("运动会", "秋季开学通知"), (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
        })

        // Position 1 is the older article, so the detail screen must show its own text.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = follow(articles, MsgListDetailsActivity::class.java)
        assertEquals("秋季开学通知", details.findViewById<TextView>(R.id.title).text)
        assertEquals("九月一日开学。", details.findViewById<TextView>(R.id.content2).text)
        assertEquals("消息详情", details.findViewById<TextView>(R.id.nav_title_tv).text)
    }
}
