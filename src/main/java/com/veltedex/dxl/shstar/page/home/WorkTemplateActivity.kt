/*
 * Shows a list of text templates loaded from the server and returns the one the user taps. The
 * tapped text goes back in the "text" extra with RESULT_OK, and the screen closes. The list starts
 * empty and is filled by querySchoolAssignmentRemindTemplate, which also shows or hides the
 * no-data view. A looping animated hint at the bottom disappears when the list can no longer
 * scroll down. Tapping llLayout1 scrolls the list down by 100 px.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityWorkMessageBinding
import com.veltedex.dxl.shstar.page.home.adapter.MessageTemplateAdapter
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 学校到家作业提醒模板
 * */
class WorkTemplateActivity : BaseActivity<ActivityWorkMessageBinding>() {

    /**
     * Assigned in initView before the query runs, so the response callbacks can use it.
     */
    lateinit var adapter:MessageTemplateAdapter


    override fun getContentLayoutId(): Int {
        return R.layout.activity_work_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val binding = binding ?: return

        binding.header.navTitleTv.setText("到家作业提醒")

        binding.header.navBackBtn.setOnClickListener { finish() }

        // An empty array means the list draws nothing until the response arrives.
        adapter =
            MessageTemplateAdapter(this, JsonArray())

        binding.swiperefreshlayout.setLayoutManager(LinearLayoutManager(this))
        binding.swiperefreshlayout.setAdapter(adapter)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))

        adapter.mListener = object : MessageTemplateAdapter.Listener {

          override fun onItemClick(model: String, position: Int) {
              // The highlight is set and redrawn, but the activity finishes right after, so the
              // result is what matters.
              adapter.mPosition = position
              adapter.notifyDataSetChanged()

              val intent: Intent = Intent()

              intent.putExtra("text", model)
              setResult(RESULT_OK, intent)

              finish()

            }

        }


        // The cast below works only if this resource is an animation drawable; any other drawable
        // type throws a ClassCastException.
        binding.backToTheBottom.setBackgroundResource(R.drawable.play_anim1)
        // 通过AnimationDrawable获取到动画并播放
        val animation: AnimationDrawable =
            binding.backToTheBottom.getBackground() as AnimationDrawable
        animation.start()

        querySchoolAssignmentRemindTemplate()

        binding.llLayout1.setOnClickListener {
            binding.swiperefreshlayout.scrollBy(0, 100)
        }

        binding.swiperefreshlayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false when the list is at its bottom, so the hint
                // hides there. The check runs only on scroll events, so before the first scroll
                // the hint keeps its layout visibility.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.backToTheBottom.setVisibility(View.GONE)

                } else {
                    binding.backToTheBottom.setVisibility(View.VISIBLE)
                }
            }
        })
    }


    /**
     * 学校作业模板查询
     * */
    fun querySchoolAssignmentRemindTemplate() {
        val binding = binding ?: return
        // The request is sent with an empty JSON body.
        val json = JsonObject()
        val listener = object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
            override fun doOnError(msg: String) {

                // On error only the indicators are closed; the list and the no-data view keep
                // their previous state.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(500)


            }

            override fun doOnResult(req: ResponseData<JsonObject>) {
                // Gson returns null for absent members, so a missing "data" or "messages" falls
                // back to an empty array and shows the no-data view.
                val datas = req.getmObject().getAsJsonObject("data") ?: JsonObject()
                val messages = datas.getAsJsonArray("messages") ?: JsonArray()
                adapter.data = messages
                adapter.notifyDataSetChanged()

                if (adapter.data.size() == 0) {
                    binding.noData.visibility = View.VISIBLE
                } else {
                    binding.noData.visibility = View.GONE
                }

                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(500)

            }
        }.onStartLoad(this, true)
        DevModelRepository.querySchoolAssignmentRemindTemplate(json, listener)
    }

}
