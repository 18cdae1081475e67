package com.veltedex.dxl.shstar.page.sound

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.scwang.smart.refresh.header.ClassicsHeader
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.action.SoundRecordingRepository
import com.veltedex.dxl.shstar.action.VoiceAndWrittenWordsAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.components.ActionSheetDialog
import com.veltedex.dxl.shstar.components.MyAlertDialog
import com.veltedex.dxl.shstar.data.LoginData
import com.veltedex.dxl.shstar.databinding.ActivityYouthSoundRecordingBinding
import com.veltedex.dxl.shstar.page.sound.audio.RecoderAdapter
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * 远程录音：设备录音记录列表（播放、转文字、分享、删除、清空），以及开始/结束录音
 */
class SoundRecordingActivity : BaseActivity<ActivityYouthSoundRecordingBinding>(), RecoderAdapter.Listener {

    var mAdapter: RecoderAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Page of the oldest records loaded so far; a pull-down fetches the next older page.
     */
    var page = 0
    private val pageSize = 20
    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    // 定时获取新的录音记录
    private val refreshTask = object : Runnable {
        override fun run() {
            refresh(0)
            handler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_youth_sound_recording
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        refresh(-1)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(refreshTask, REFRESH_INTERVAL)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(refreshTask)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlaying()
    }

    private fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = intent.getStringExtra("title") ?: "远程录音"
        b.header.navBackBtn.setOnClickListener {
            if (mAdapter?.itemlongBool == true) setSelecting(false) else finish()
        }
        b.header.tvRight.visibility = View.VISIBLE
        b.header.tvRight.text = "清空"
        b.header.tvRight.setOnClickListener { clearRecords() }

        linearLayoutManager = LinearLayoutManager(this)
        b.idListview.layoutManager = linearLayoutManager
        mAdapter = RecoderAdapter(this, ArrayList())
        mAdapter!!.mListener = this
        b.idListview.adapter = mAdapter
        b.idListview.addOnScrollListener(BackToBottomScrollListener(b))
        b.backToTheBottom.setOnClickListener {
            b.idListview.scrollToPosition((mAdapter?.mDatas?.size ?: 0) - 1)
        }

        b.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        // 下拉加载更早的录音，上拉获取最新的录音
        b.refreshLayout.setOnRefreshListener { requestData() }
        b.refreshLayout.setOnLoadMoreListener { refresh(0) }

        b.soundRecordingBut.setOnClickListener { showRecordSheet() }
        b.llDel.setOnClickListener { deleteRecords() }
    }

    private fun deviceId(): String = HomePageTabAction.devModel()["id"]?.asString ?: ""

    /**
     * Fetches the newest page; RefreshCallback merges it into the list (mode -1: first load).
     */
    fun refresh(mode: Int) {
        val b = binding ?: return
        val data = JsonObject()
        data.addProperty("deviceId", deviceId())
        data.addProperty("page", 0)
        data.addProperty("pageSize", pageSize)
        SoundRecordingRepository.pageVoice(data, RefreshCallback(b, this, mode, lifecycle).onStartLoad(this, false))
    }

    /**
     * Fetches the next older page; RequestDataCallback puts it at the head of the list.
     */
    fun requestData() {
        val b = binding ?: return
        page++
        val data = JsonObject()
        data.addProperty("deviceId", deviceId())
        data.addProperty("page", page)
        data.addProperty("pageSize", pageSize)
        SoundRecordingRepository.pageVoice(data, RequestDataCallback(b, this, lifecycle).onStartLoad(this, false))
    }

    /**
     * 按录音时间排序，最新的在最后
     */
    fun collections(list: ArrayList<Recorder>) {
        Collections.sort(list) { o1, o2 -> o1.createTime.compareTo(o2.createTime) }
    }

    private fun showRecordSheet() {
        ActionSheetDialog(this).builder()
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem("录音1分钟", ActionSheetDialog.SheetItemColor.Blue) { startRecording(60 * 1000) }
            .addSheetItem("录音5分钟", ActionSheetDialog.SheetItemColor.Blue) { startRecording(5 * 60 * 1000) }
            .addSheetItem("持续录音", ActionSheetDialog.SheetItemColor.Blue) { startRecording(-1) }
            .addSheetItem("结束录音", ActionSheetDialog.SheetItemColor.Red) { stopRecording() }
            .show()
    }

    /**
     * duration in milliseconds, -1 for continuous recording (as the list shows them).
     */
    private fun startRecording(duration: Int) {
        val data = JsonObject()
        data.addProperty("deviceId", deviceId())
        data.addProperty("duration", duration)
        SoundRecordingRepository.createVoice(data, StartLoadCallback(lifecycle).onStartLoad(this, false))
    }

    private fun stopRecording() {
        val data = JsonObject()
        data.addProperty("deviceId", deviceId())
        SoundRecordingRepository.stopVoice(data, StopCallback(lifecycle).onStartLoad(this, true))
    }

    private fun clearRecords() {
        val alert = MyAlertDialog(this)
        alert.mListener = object : MyAlertDialog.Listener() {
            override fun onConfirm() {
                val data = JsonObject()
                data.addProperty("deviceId", deviceId())
                SoundRecordingRepository.emptyVoice(
                    data,
                    ClearRecordsCallback(this@SoundRecordingActivity, lifecycle).onStartLoad(this@SoundRecordingActivity, true)
                )
            }
        }
        alert.show("提示", "确定清空全部录音吗？", "清空", "取消")
    }

    /**
     * Long press shows the check boxes and the delete button in place of the record button.
     */
    private fun setSelecting(selecting: Boolean) {
        val b = binding ?: return
        val adapter = mAdapter ?: return
        adapter.itemlongBool = selecting
        if (!selecting) adapter.mDatas.forEach { it.checkBox = false }
        b.llDel.visibility = if (selecting) View.VISIBLE else View.GONE
        b.soundRecordingBut.visibility = if (selecting) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun deleteRecords() {
        val adapter = mAdapter ?: return
        val ids = JsonArray()
        val rest = Ref.ObjectRef<ArrayList<Recorder>>()
        rest.element = ArrayList()
        for (recorder in adapter.mDatas) {
            if (recorder.checkBox == true) ids.add(recorder.id) else rest.element.add(recorder)
        }
        if (ids.size() == 0) {
            ToastUtils.showShort("请选择要删除的录音")
            return
        }
        setSelecting(false)
        val data = JsonObject()
        data.addProperty("deviceId", deviceId())
        data.add("voiceIds", ids)
        // 删除成功后用剩下的记录替换列表
        SoundRecordingRepository.deleteVoice(data, AppendRecordsCallback(this, rest, lifecycle).onStartLoad(this, true))
    }

    override fun onItemPlayClick(convertView: RecoderAdapter.Holder?, position: Int) {
        val adapter = mAdapter ?: return
        val recorder = adapter.mDatas.getOrNull(position) ?: return
        play(recorder)
        adapter.notifyDataSetChanged()
        if (recorder.status == 0) {
            // 标记为已听
            val data = JsonObject()
            data.addProperty("voiceId", recorder.id)
            SoundRecordingRepository.readVoice(data, ReadVoiceCallback(recorder, this, lifecycle).onStartLoad(this, false))
        }
    }

    override fun onItemLongPlayClick(convertView: RecoderAdapter.Holder?, position: Int) {
        setSelecting(true)
    }

    override fun onItemShareClick(convertView: RecoderAdapter.Holder?, position: Int) {
        val recorder = mAdapter?.mDatas?.getOrNull(position) ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, recorder.voiceUrl ?: "")
        startActivity(Intent.createChooser(intent, "分享"))
    }

    override fun onItemDownLoadMp3Click(convertView: RecoderAdapter.Holder?, position: Int) {
        val recorder = mAdapter?.mDatas?.getOrNull(position) ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(recorder.voiceUrl ?: "")))
        } catch (e: Exception) {
            ToastUtils.showShort("无法下载该录音")
        }
    }

    /**
     * 转文字：已转过的从本地取，否则上传识别
     */
    override fun onItemParaphraseClick(convertView: RecoderAdapter.Holder?, position: Int) {
        val adapter = mAdapter ?: return
        val recorder = adapter.mDatas.getOrNull(position) ?: return
        val saved = LoginData.getAudio(recorder.id)
        if (saved.isNotEmpty()) {
            adapter.paraphraseIds.addProperty(recorder.id, saved)
            adapter.notifyDataSetChanged()
            return
        }
        val ref = Ref.ObjectRef<Recorder>()
        ref.element = recorder
        VoiceAndWrittenWordsAction.getNetworkFileSize(
            recorder, this, ParaphraseClickCallback(this, ref, lifecycle).onStartLoad(this, true)
        )
    }

    private fun play(recorder: Recorder) {
        stopPlaying()
        val url = recorder.voiceUrl
        if (url.isNullOrEmpty()) {
            mAdapter?.recoderId = ""
            ToastUtils.showShort("录音文件不存在")
            return
        }
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(url)
            player.setOnPreparedListener { it.start() }
            player.setOnCompletionListener { playEnded() }
            player.setOnErrorListener { _, _, _ ->
                ToastUtils.showShort("播放失败")
                playEnded()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            ToastUtils.showShort("播放失败")
            playEnded()
        }
    }

    private fun playEnded() {
        stopPlaying()
        mAdapter?.recoderId = ""
        mAdapter?.notifyDataSetChanged()
    }

    private fun stopPlaying() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private const val REFRESH_INTERVAL = 10_000L
    }
}
