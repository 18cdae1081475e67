/*
 * Merges one page of recorder items from the server into the adapter's list without adding
 * duplicates. An incoming item whose id is already in the list is swapped in place and keeps the
 * old item's checkBox; the other items are appended. Mode -1 appends and then scrolls smoothly to
 * the end. Other modes jump to the end only when the last row was already visible. After
 * appending, the whole list goes to activity.collections and the adapter is notified. Every
 * successful result ends the load-more state.
 */
package com.veltedex.dxl.shstar.page.sound

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.databinding.ActivityYouthSoundRecordingBinding
import com.veltedex.dxl.shstar.page.sound.audio.Recorder
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class RefreshCallback(
    private val binding: ActivityYouthSoundRecordingBinding,
    private val activity: SoundRecordingActivity,
    private val mode: Int,
    lifecycle: Lifecycle) :
    HttpResponseListenerImpl<JsonObject>(lifecycle) {
    /**
     * These empty overrides do not call super, so this callback does no start or finish work of
     * its own.
     */
    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
    }

    override fun doOnFinishLoad() {
    }

    /**
     * A failure leaves the list untouched, ends load-more with false and shows the message.
     */
    override fun doOnError(msg: String) {
        binding.refreshLayout.finishLoadMore(false)
        ToastUtils.showShort(msg)
    }

    override fun doOnResult(responseData: ResponseData<JsonObject>) {
        binding.tip.visibility = View.GONE
        // If "data" is missing, the fallback empty object makes getAsJsonArray("content") return
        // null. Gson then yields null, which the loop treats as an empty list.
        var jsonObject: JsonObject? = responseData.getmObject()?.getAsJsonObject("data")
        if (jsonObject == null) {
            jsonObject = JsonObject()
        }
        val gson = Gson()
        val contents = gson.fromJson<List<Recorder>>(
            jsonObject!!.getAsJsonArray("content"),
            RefreshRecorderListTypeToken().type
        )

        var mDatas: ArrayList<Recorder>? = null
        var strDatas = ""
        var mDatasNew = ArrayList<Recorder>()


        // 记录已存在、需要更新的数据
        val mapRecorders = HashMap<String, Recorder>()
        if (activity.mAdapter != null) {
            mDatas = activity.mAdapter!!.mDatas
        }
        // With no adapter, this empty fallback list makes every incoming item count as new.
        if (mDatas == null) {
            mDatas = ArrayList()
        }
        // The current list is serialized once; each incoming id is checked against the ids in
        // the list.
        strDatas = GsonUtils.toJson(mDatas)

        //数据去重复处理
        for (data in contents ?: emptyList<Recorder>()) {
            // Ids not found in the list are treated as new and appended. Found ones are kept for
            // in-place replacement.
            if (mDatas!!.none { it.id == data.id }) {
                //不存在的情况
                mDatasNew.add(data)
            } else {
                //更新已存在的数据内容
                mapRecorders[data.id] = data
            }
        }

        //从后往前查找已存在的历史记录并更新
        var i = mDatas!!.size
        var count = 0
        // Walks back from the end of the list for at most mapRecorders.size slots and swaps in the
        // fresh copy wherever the ids match.
        while (i > 0 && count < mapRecorders.size) {
            val mDatasOld = mDatas!![i - 1]
            val mDatasNew1 = mapRecorders[mDatasOld.id]
            if (mDatasNew1 != null) {
                // The checkbox state is copied across so the user's selection survives the
                // replacement.
                mDatasNew1.checkBox = mDatasOld.checkBox
                mDatas!![i - 1] = mDatasNew1
            }
            count++
            i--
        }

        // Mode -1 always appends, passes the list to collections and glides to the last item, if any.
        if (mode == -1) {
            if (mDatasNew.size > 0) {
                if (activity.mAdapter != null) {
                    activity.mAdapter!!.mDatas?.addAll(mDatasNew)
                }
            }

            activity.collections(activity.mAdapter?.mDatas ?: ArrayList<Recorder>())

            if (activity.mAdapter != null) {
                activity.mAdapter!!.notifyDataSetChanged()
            }

            // An empty list has no last item, and a smooth scroll to -1 throws.
            if ((activity.mAdapter?.mDatas?.size ?: 0) > 0) {
                binding.idListview.smoothScrollToPosition((activity.mAdapter?.mDatas?.size ?: 0) - 1)
            }
        } else {
            //判断之前是否已经滚到底部
            var isTop = false
            if (activity.linearLayoutManager != null) {
                // The check is true when the last visible row is the final item. For example, with
                // 10 items the last visible position must be 9. With no list, the target position
                // is 0.
                isTop = activity.linearLayoutManager!!.findLastVisibleItemPosition() == (activity.mAdapter?.mDatas?.size ?: 1) - 1
            }

            if (isTop) {
                if (mDatasNew.size > 0) {
                    if (activity.mAdapter != null) {
                        activity.mAdapter!!.mDatas?.addAll(mDatasNew)
                    }

                    activity.collections(activity.mAdapter?.mDatas ?: ArrayList<Recorder>())

                    if (activity.mAdapter != null) {
                        activity.mAdapter!!.notifyDataSetChanged()
                    }

                    // Jumps without animation. The position falls back to 0 when the adapter or
                    // its list is missing.
                    binding.idListview.scrollToPosition(if (activity.mAdapter == null || activity.mAdapter!!.mDatas == null) 0 else activity.mAdapter!!.mDatas!!.size - 1)
                }
            } else {
                // When the user has scrolled up, items are appended without scrolling, so the
                // current view stays where it is.
                if (mDatasNew.size > 0) {
                    if (activity.mAdapter != null) {
                        activity.mAdapter!!.mDatas?.addAll(mDatasNew)
                    }

                    activity.collections(activity.mAdapter?.mDatas ?: ArrayList<Recorder>())

                    if (activity.mAdapter != null) {
                        activity.mAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.refreshLayout.finishLoadMore(500)

    }
}
