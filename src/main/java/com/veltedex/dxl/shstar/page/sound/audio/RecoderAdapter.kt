/*
 * Binds a list of Recorder entries into RecyclerView rows, showing either a playable clip row or a
 * text-only event row depending on each item's contentType. On every bind, all view texts,
 * visibilities and backgrounds are reset from the item, and the click handlers are attached again.
 * Each handler reads the holder's current adapter position and forwards to the optional Listener.
 * The selected state is stored in each Recorder's checkBox field, and the clip that is playing is
 * tracked by recoderId, so both survive view recycling. Caller-supplied text in paraphraseIds is
 * shown under matching rows, and tapping it copies it to the clipboard.
 */
package com.veltedex.dxl.shstar.page.sound.audio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.utils.DensityUtils
import com.veltedex.dxl.shstar.utils.TimeUtil
import com.veltedex.dxl.shstar.utils.ToastUtils
import java.util.ArrayList

/**
 * 录音Adapter
 */
class RecoderAdapter : RecyclerView.Adapter<RecoderAdapter.Holder> {
    /**
     * Used for inflating rows, converting dp to pixels and reaching the clipboard service.
     */
    lateinit var mContext: Context
    /**
     * Shared with the caller: the checkbox handler writes into its items, and every position
     * handed to the Listener indexes into this list.
     */
    lateinit var mDatas: ArrayList<Recorder>
    var mListener: Listener? = null
    /**
     * When true, every bound row shows its checkbox; a change reaches visible rows only as they
     * are bound again.
     */
    var itemlongBool: Boolean = false

    // 字幕
    var paraphraseIds: JsonObject = JsonObject()

    /**
     * Set when a clip area is tapped and compared with each item's id during bind to decide which
     * row animates.
     */
    var recoderId = ""

    constructor(mContext: Context, mDatas: ArrayList<Recorder>) {
        this.mContext = mContext
        this.mDatas = mDatas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoderAdapter.Holder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_youth_recoder, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(vh: RecoderAdapter.Holder, pos: Int) {
        val getItem = mDatas[pos]
        // duration is in milliseconds and is rounded to whole seconds; 9500 gives 10 and an 80dp
        // label, while 4400 gives 4 and a 40dp label.
        val seconds = Math.round(getItem.duration.toDouble() / 1000)
        if (seconds > 0) {
            if (seconds >= 10) {
                vh.seconds.text = "$seconds\""
                vh.seconds.width = DensityUtils.dp2px(mContext, 80)
            } else {
                vh.seconds.text = "$seconds\""
                vh.seconds.width = DensityUtils.dp2px(mContext, 40)
            }
        } else {
            // A rounded value of zero or less, for example from 400 ms, is shown as one second.
            vh.seconds.text = "1\""
        }

        // Reset before branching because holders are reused; only a contentType 1 item with status
        // 0 turns the icon on again.
        vh.status.visibility = View.GONE
        // contentType 1 uses the clip layout; every other type uses the event layout with a fixed
        // label chosen below.
        if (getItem.contentType == 1) {
            if (getItem.status == 0) {
                vh.status.visibility = View.VISIBLE
            } else {
                vh.status.visibility = View.GONE
            }
            vh.layout1.visibility = View.VISIBLE
            vh.layout2.visibility = View.GONE
            vh.createTime1.text = TimeUtil.getTimeString(getItem.createTime)
            vh.createTime2.text = ""
        } else {
            vh.createTime1.text = ""
            vh.createTime2.text = TimeUtil.getTimeString(getItem.createTime)
            vh.layout1.visibility = View.GONE
            vh.layout2.visibility = View.VISIBLE
            when {
                // A duration of -1 selects its own label; otherwise milliseconds are rounded to
                // minutes, so 1800000 gives 30.
                getItem.contentType == 0 -> vh.contentTypeName.text = if (getItem.duration == -1) "开启持续录音" else "开始手动录音(" + Math.round(getItem.duration.toDouble() / (1 * 1 * 60 * 1000)) + "分钟)"
                getItem.contentType == 2 -> vh.contentTypeName.text = "结束手动录音"
                getItem.contentType == 3 -> vh.contentTypeName.text = "手动录音失败"
                getItem.contentType == 4 -> vh.contentTypeName.text = "手动录音超时"
                getItem.contentType == 5 -> vh.contentTypeName.text = "开始声控录音"
                getItem.contentType == 6 -> vh.contentTypeName.text = "声控录音失败"
                getItem.contentType == 7 -> vh.contentTypeName.text = "声控录音超时"
                getItem.contentType == 8 -> vh.contentTypeName.text = "结束声控录音"
            }
        }
        // A null checkBox value reads as unchecked.
        vh.checkBox.isChecked = getItem.checkBox ?: false
        if (itemlongBool) {
            vh.checkBox.visibility = View.VISIBLE
        } else {
            vh.checkBox.visibility = View.GONE
        }
        // Depends on status having been set above: share is offered only while the status icon is
        // hidden.
        if (vh.status.visibility == View.GONE) {
            vh.share.visibility = View.VISIBLE
        } else {
            vh.share.visibility = View.GONE
            vh.downLoadMp3.visibility = View.GONE
        }
        // Only the item matching recoderId gets the animated background and starts it; every other
        // row gets a static image, which also replaces an animation left on a reused holder.
        if (recoderId == getItem.id) {
            vh.id_recoder_anim.setBackgroundResource(R.drawable.play_anim)
            val animation = vh.id_recoder_anim.background as AnimationDrawable
            animation.start()
        } else {
            vh.id_recoder_anim.setBackgroundResource(R.mipmap.qc_ly_sy3)
        }

        // Looked up by item id; a missing key yields an empty string, which clears and hides the
        // text view.
        val paraphrase = paraphraseIds.get(getItem.id)?.asString ?: ""
        if (paraphrase.isNotEmpty()) {
            vh.tv5.text = paraphrase
            vh.tv5.visibility = View.VISIBLE
        } else {
            vh.tv5.text = ""
            vh.tv5.visibility = View.GONE
        }

        // Attached on every bind, so each handler replaces the one the recycled holder carried.
        initListener(vh)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun initListener(vh: Holder) {
        // Handlers below read the holder's current position when they run. They are attached again on
        // every bind.
        vh.layout1.setOnLongClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            // Returns false after notifying, so the long press is not reported as consumed.
            mListener?.onItemLongPlayClick(vh, position)
            false
        }
        vh.layout2.setOnLongClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            mListener?.onItemLongPlayClick(vh, position)
            false
        }
        vh.idRecoderLenght1.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val getItem = mDatas[position]
            // Stored before the listener runs; changing the field does not redraw by itself, and
            // the animation appears when this row is next bound.
            recoderId = getItem.id
            if (mListener != null) {
                mListener!!.onItemPlayClick(vh, position)
            }
        }
        vh.ivParaphrase.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val recorder = mDatas[position]
            mListener?.onItemParaphraseClick(vh, position)
        }
        vh.tv5.setOnClickListener {
            // Copies whatever text the view currently shows, so no position lookup is needed.
            copy(vh.tv5.text.toString())
        }
        vh.checkBox.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (vh.checkBox.isChecked) {
                // Written back to the item so the bind step restores the same state when this view
                // is recycled.
                mDatas[position].checkBox = true
            } else {
                mDatas[position].checkBox = false
            }
            // Rebinds the row so it is redrawn from the stored value.
            notifyItemChanged(position)
        }
        vh.share.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onItemShareClick(vh, position)
        }

        vh.downLoadMp3.setOnClickListener {
            val position = vh.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mListener?.onItemDownLoadMp3Click(vh, position)
        }
    }

    private fun copy(data: String) { //获取剪贴板管理器：
        // Fetched on each copy from the context the adapter was built with.
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("copy", data)
        // 将ClipData内容放到系统剪贴板里
        cm.setPrimaryClip(mClipData)
        // Confirms the copy to the user after the clip has been set.
        ToastUtils.showShort("已复制")
    }

    /**
     * Each callback gets the holder and its position at the time of the click.
     */
    interface Listener {
        /**
         * For taps on the clip area, this runs after recoderId has already been set to the tapped
         * item's id.
         */
        fun onItemPlayClick(convertView: Holder?, position: Int)
        fun onItemLongPlayClick(convertView: Holder?, position: Int)
        fun onItemShareClick(convertView: Holder?, position: Int)
        fun onItemDownLoadMp3Click(convertView: Holder?, position: Int)
        fun onItemParaphraseClick(convertView: Holder?, position: Int)
    }

    inner class Holder : RecyclerView.ViewHolder {
        var seconds: TextView
        var createTime1: TextView
        var createTime2: TextView
        var contentTypeName: TextView
        var checkBox: CheckBox
        var share: ImageView
        var downLoadMp3: ImageView
        var status: ImageView
        var layout: LinearLayout
        var layout1: LinearLayout
        var layout2: LinearLayout
        var idRecoderLenght1: LinearLayout
        var id_recoder_anim: View
        var ivParaphrase: ImageView
        var tv5: TextView

        /**
         * Each view is looked up once per inflated row, so binding reads these fields instead of
         * searching the view tree.
         */
        constructor(v: View) : super(v) {
            seconds = itemView.findViewById(R.id.id_recoder_time)
            createTime1 = itemView.findViewById(R.id.createTime1)
            createTime2 = itemView.findViewById(R.id.createTime2)
            contentTypeName = itemView.findViewById(R.id.contentTypeName)
            checkBox = itemView.findViewById(R.id.checkBox)
            share = itemView.findViewById(R.id.share)
            downLoadMp3 = itemView.findViewById(R.id.downLoadMp3)
            status = itemView.findViewById(R.id.status)
            layout = itemView.findViewById(R.id.layout)
            layout1 = itemView.findViewById(R.id.layout1)
            layout2 = itemView.findViewById(R.id.layout2)
            idRecoderLenght1 = itemView.findViewById(R.id.id_recoder_lenght)
            id_recoder_anim = itemView.findViewById(R.id.id_recoder_anim)
            ivParaphrase = itemView.findViewById(R.id.ivParaphrase)
            tv5 = itemView.findViewById(R.id.tv_5)
        }
    }

}
