/*
 * Shows message templates handed over in intent extras and lets the user pick one to create a
 * reminder. onCreate calls initView, which sets up the adapter, fills it from the "messages" JSON
 * array and wires the item clicks. A click checks the member gate and the nine-item limit, finds a
 * free seq number and launches ScheduleReminderAddActivity. When that screen returns RESULT_OK,
 * this activity finishes too. queryMessageTemplate can reload the same adapter from the repository
 * and toggles the empty-data view.
 */
package com.veltedex.dxl.shstar.page.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.DevModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.data.MyAlert
import com.veltedex.dxl.shstar.databinding.ActivityTemplateMessageBinding
import com.veltedex.dxl.shstar.page.home.adapter.MessageTemplateAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class MessageTemplateActivity : BaseActivity<ActivityTemplateMessageBinding>() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_template_message
    }

    /**
     * Assigned in initView, so the click listener and queryMessageTemplate must only run after
     * initView has completed.
     */
    private lateinit var adapter: MessageTemplateAdapter

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; a RESULT_OK from the add screen closes this picker as well.
     */
    private val registerForActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        // With no binding nothing is set up and the adapter stays unassigned.
        val b = binding ?: return
        b.header?.navTitleTv?.text = "留言模板"
        adapter = MessageTemplateAdapter(this, JsonArray())
        b.header?.navBackBtn?.setOnClickListener { finish() }
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
        b.swiperefreshlayout.adapter = adapter
        b.refreshLayout.setRefreshHeader(ClassicsHeader(this))


        // 获取传递的消息数组 JSON 字符串
        val messagesJson = intent.getStringExtra("messages")
        // The list shows this parsed array as is, with no network request during setup.
        val messagesArray = GsonUtils.fromJson(messagesJson, JsonArray::class.java)

        // 设置标题
        val title = intent.getStringExtra("title")
        b.tvTitle.text = title

        // 设置数据到适配器
        adapter.data = messagesArray
        adapter.notifyDataSetChanged()

        // 隐藏无数据提示
        b.noData.visibility = View.GONE
        // 设置点击事件
        adapter.mListener = object : MessageTemplateAdapter.Listener {
            override fun onItemClick(model: String, position: Int) {
                // 更新选中状态
                adapter.mPosition = position
                adapter.notifyDataSetChanged()

                val isVip = intent.getBooleanExtra("isVip", false)
                val json = intent.getStringExtra("list")
                val array = GsonUtils.fromJson(json, JsonArray::class.java)
                // Only when "isVip" is set is the member-level check run, and the click stops if
                // it returns true.
                if (isVip) {
                    // 检查会员等级
                    if (MyAlert.showMemberLevelIdentifier(this@MessageTemplateActivity)) {
                        return
                    }
                }

                // "list" holds the existing reminders, and nine or more of them block adding
                // another.
                if (array.size() >= 9) {
                    ToastUtils.showShort("最多可添加9个提醒")
                    return
                }

                // Picks the lowest number from 1 to 9 whose "seq":n, text is absent from the
                // serialized array. For example, entries with seq 1 and 3 leave 2 as the first
                // gap, so seq = 2.
                var seq = -1
                for (i in 1..9) {
                    val array1 = GsonUtils.toJson(array)
                    if (array1.indexOf("\"seq\":" + i + ",") == -1) {
                        seq = i
                        break
                    }
                }


                val intent = Intent(this@MessageTemplateActivity, ScheduleReminderAddActivity::class.java)
                intent.putExtra("seq", seq)
                intent.putExtra("message", model)
                // The result comes back to the launcher field above.
                registerForActivityResult.launch(intent)

            }
        }

        b.backToTheBottom?.setBackgroundResource(R.drawable.play_anim1) //设置动画背景
        // play_anim1 must be an animation-list drawable, or this cast throws.
        val animationDrawable: AnimationDrawable = b.backToTheBottom?.getBackground() as AnimationDrawable //开始播放动画
        animationDrawable.start()

        // The button is hidden whenever the list cannot scroll further down, including a list too
        // short to scroll at all.
        b.swiperefreshlayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 滑动过程中调用这个方法
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 判断是否滑到底部
                if (!recyclerView.canScrollVertically(1)) {
                    // 滑到底部隐藏按钮
                    b.backToTheBottom.setVisibility(View.GONE);
                } else {
                    // 未滑到底部显示按钮
                    b.backToTheBottom.setVisibility(View.VISIBLE);
                }
            }


        })
        b.llLayout1.setOnClickListener(View.OnClickListener
        {
            // Each tap moves the list down by 100 pixels rather than jumping to the end.
            b.swiperefreshlayout.scrollBy(0, 100);

        })

    }

    @SuppressLint("NotifyDataSetChanged")
    fun queryMessageTemplate() {
        val b = binding ?: return
        // The request carries an empty JsonObject, and the listener is bound to this activity's
        // lifecycle.
        DevModelRepository.queryMessageTemplate(JsonObject(),
            object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                override fun doOnError(msg: String) {
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)
                }

                override fun doOnResult(responseData: ResponseData<JsonObject>) {
                    // A missing "data" array becomes empty, which shows the noData view.
                    val array = responseData.getmObject().getAsJsonArray("data") ?: JsonArray()
                    adapter.data = array
                    adapter.notifyDataSetChanged()
                    if (adapter.data.size() == 0) {
                        b.noData.visibility = View.VISIBLE
                    } else {
                        b.noData.visibility = View.GONE
                    }
                    // The refresh and load-more indicators are stopped on both the error and the
                    // result path so the header does not keep spinning.
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)
                }
            }.onStartLoad(this, true))
    }


}
