package com.veltedex.dxl.shstar.page.sound

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.AppTestSupport
import com.veltedex.dxl.shstar.AppTestSupport.lastToast
import com.veltedex.dxl.shstar.AppTestSupport.waitUntil
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.stub.backend.BackendStandIn
import com.veltedex.stub.backend.Store
import com.veltedex.stub.backend.VoiceEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Remote sound recording, opened from the home grid's F026 item. */
@RunWith(RobolectricTestRunner::class)
class SoundRecordingTest {
    private lateinit var server: BackendStandIn
    private lateinit var watch: Store.Device

    @Before
    fun start() {
        server = AppTestSupport.startBackend()
        watch = AppTestSupport.signIn(server, "860000000000001")[0]
        // Sets the device model directly, without loading the watch list.
        HomePageTabAction.devModel = watch.toJson()
    }

    @After
    fun stop() {
        // Resets the shared voice data so that one test's recordings do not show in the next.
        com.veltedex.dxl.shstar.action.SoundRecordingRepository.voiceData = com.google.gson.JsonObject()
        HomePageTabAction.clearData()
        AppTestSupport.stopBackend(server)
    }

    private fun open(): SoundRecordingActivity =
        Robolectric.buildActivity(SoundRecordingActivity::class.java, Intent().putExtra("title", "远程录音")).setup().get()

    private fun SoundRecordingActivity.rows() = findViewById<RecyclerView>(R.id.id_listview)

    /**
     * Clicks the action sheet entry whose text matches exactly. first throws if no entry matches.
     */
    private fun sheetItem(text: String) {
        val items = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.lLayout_content)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == text }.performClick()
    }

    @Test
    fun recordingsAreListedPlayedAndMarkedHeardAndRecordingStartsAndEnds() {
        // The recording is 8000 ms long, and its row is expected to show 8 seconds.
        val voice = VoiceEndpoints.addRecording(server, watch, ByteArray(64), 8000)
        // Registers the recording's URL with Robolectric's media player shadow as 8000 ms long
        // with no preparation delay, so that playback can proceed in the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice["voiceUrl"].asString), ShadowMediaPlayer.MediaInfo(8000, 0))
        val screen = open()
        waitUntil("the recording") { screen.rows().childCount == 1 }
        val row = screen.rows().getChildAt(0)
        assertEquals("8\"", row.findViewById<TextView>(R.id.id_recoder_time).text.toString())
        // The status marker is visible while the recording is unheard.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.status).visibility)

        row.findViewById<View>(R.id.id_recoder_lenght).performClick()
        waitUntil("heard at the server") { voice["status"].asInt == 1 }
        waitUntil("the row shown heard") { screen.rows().getChildAt(0).findViewById<View>(R.id.status).visibility == View.GONE }

        screen.findViewById<View>(R.id.soundRecordingBut).performClick()
        sheetItem("录音1分钟")
        // Uses ?. because voiceStatus is absent until recording starts. The one-minute entry sets
        // it to 2, and ending recording sets it back to 0.
        waitUntil("the watch recording") { watch.detail["voiceStatus"]?.asInt == 2 }
        // the list's own refresh brings the start event in
        waitUntil("the start in the list") {
            (0 until screen.rows().childCount).any {
                screen.rows().getChildAt(it).findViewById<TextView>(R.id.contentTypeName).text == "开始手动录音(1分钟)"
            }
        }
        screen.findViewById<View>(R.id.soundRecordingBut).performClick()
        sheetItem("结束录音")
        waitUntil("the recording ended") { watch.detail["voiceStatus"].asInt == 0 }
        // ending again: the watch records nothing, the server says so
        screen.findViewById<View>(R.id.soundRecordingBut).performClick()
        sheetItem("结束录音")
        waitUntil("the server's message") { lastToast() == "设备当前未在录音" }
    }

    @Test
    fun aRecordingIsTranscribedByTheSpeechServiceAndKept() {
        val speech = com.veltedex.stub.backend.SpeechStandIn()
        // The speech address is passed in this system property, so it is set before the screen
        // opens and cleared in finally, even when an assertion fails.
        System.setProperty("shstar.speech.url", speech.url())
        try {
            val voice = VoiceEndpoints.addRecording(server, watch, ByteArray(64), 3000)
            speech.transcript(voice["voiceUrl"].asString, "妈妈我到学校了")
            val silent = VoiceEndpoints.addRecording(server, watch, ByteArray(64), 2000)
            val screen = open()
            waitUntil("the recordings") { screen.rows().childCount == 2 }
            // Rows are located by recording id rather than by position, since the adapter decides
            // the order.
            val index = screen.mAdapter!!.mDatas.indexOfFirst { it.id == voice["id"].asString }
            screen.rows().getChildAt(index).findViewById<View>(R.id.ivParaphrase).performClick()
            waitUntil("the transcript") {
                screen.rows().getChildAt(index).findViewById<TextView>(R.id.tv_5).text.toString() == "妈妈我到学校了"
            }
            // The transcript is also kept locally under the recording id.
            assertEquals("妈妈我到学校了", com.veltedex.dxl.shstar.data.LoginData.getAudio(voice["id"].asString))
            // audio the service can't make out: the app reports the failure
            val other = screen.mAdapter!!.mDatas.indexOfFirst { it.id == silent["id"].asString }
            screen.rows().getChildAt(other).findViewById<View>(R.id.ivParaphrase).performClick()
            // The failure toast is expected to carry status -1.
            waitUntil("the failure") { lastToast() == "转写失败status：-1" }
        } finally {
            System.clearProperty("shstar.speech.url")
            speech.stop()
        }
    }

    @Test
    fun theListenScreenSendsTheParentOfARecordingWatchToTheRecordings() {
        watch.detail.addProperty("voiceStatus", 2)
        // the home screen's status query, as HomeFragment makes it for the selected watch
        var answered = false
        com.veltedex.dxl.shstar.action.SoundRecordingRepository.getVoiceStatus(
            com.google.gson.JsonObject().apply { addProperty("deviceId", watch.id) },
            object : com.veltedex.lib.net.HttpResponseListener<com.google.gson.JsonObject> {
                override fun onResult(responseData: com.veltedex.lib.net.ResponseData<com.google.gson.JsonObject>) { answered = true }
                override fun onError(msg: String) {}
            })
        // The listen screen is opened only after this answer has arrived, so the recording status
        // is known when ll_send_instruct is tapped.
        waitUntil("the voice status") { answered }
        val listen = Robolectric.buildActivity(com.veltedex.dxl.shstar.page.home.DevGunardianListenActivity::class.java,
            Intent().putExtra("title", "远程聆听")).setup().get()
        listen.findViewById<View>(R.id.ll_send_instruct).performClick()
        // While the watch records, sending the listen instruction opens this dialog instead.
        // Cancelling it starts the recording screen, which follow asserts.
        assertEquals("设备处于录音模式中，请先关闭 远程录音后再来使用聆听功能",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        com.veltedex.dxl.shstar.AppTestSupport.follow(listen, SoundRecordingActivity::class.java)
    }

    @Test
    fun selectedRecordingsAreDeletedAndClearingEmptiesTheList() {
        VoiceEndpoints.addRecording(server, watch, ByteArray(64), 5000)
        VoiceEndpoints.addRecording(server, watch, ByteArray(64), 6000)
        val screen = open()
        waitUntil("the recordings") { screen.rows().childCount == 2 }
        // Remembers the first row's id so the test can check that exactly this recording is the
        // one removed.
        val chosen = screen.mAdapter!!.mDatas[0].id
        // A long click enters selection mode and shows each row's check box.
        screen.rows().getChildAt(0).findViewById<View>(R.id.layout1).performLongClick()
        waitUntil("the check boxes") { screen.rows().getChildAt(0).findViewById<View>(R.id.checkBox).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.llDel).performClick()
        // Deleting with nothing selected only toasts and removes nothing.
        assertEquals("请选择要删除的录音", lastToast())
        screen.rows().getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        screen.findViewById<View>(R.id.llDel).performClick()
        waitUntil("one deleted") { server.store.voices.size == 1 }
        assertEquals(false, server.store.voices.any { it["id"].asString == chosen })
        waitUntil("one row left") { screen.rows().childCount == 1 }

        // tvRight opens a confirm dialog, and confirming removes every recording from the server
        // and from the list.
        screen.findViewById<View>(R.id.tvRight).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil("the list emptied") { server.store.voices.isEmpty() && screen.rows().childCount == 0 }
    }
}
