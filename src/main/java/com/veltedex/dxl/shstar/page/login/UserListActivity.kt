/*
 * Shows a paged, searchable list of user accounts and lets the operator log in as one of them.
 * initView wires the header, the list, pull-to-refresh, load-more and search, and each of these
 * sets page before calling requestData. requestData posts the username filter, page and a page
 * size of 20, then replaces or extends the adapter's JSON array. The fields page and total are
 * shared between those triggers and the response handlers. Tapping a row opens a confirmation
 * dialog whose confirm button requests a login for that user's id and then opens
 * MainTabBarActivity.
 */
package com.veltedex.dxl.shstar.page.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.UserModelRepository
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.base.BaseApplication
import com.veltedex.dxl.shstar.databinding.ActivityUserListBinding
import com.veltedex.dxl.shstar.login.adapter.UserAdapter
import com.veltedex.dxl.shstar.page.home.MainTabBarActivity
import com.veltedex.dxl.shstar.utils.ToastUtils
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.scwang.smart.refresh.header.ClassicsHeader

class UserListActivity : BaseActivity<ActivityUserListBinding>() {
    private lateinit var adapter: UserAdapter
    override fun getContentLayoutId(): Int {
        return R.layout.activity_user_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = BaseApplication.instance()
        application!!.setForeground(false)
        initView()
    }

    /**
     * page is the page index sent to the server, with 0 as the first page; total holds the
     * server's totalElements and is used only to stop load-more.
     */
    private var page = 0
    private var total = 0
    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.text = "用户账号列表"
        b.header.tvLeft.text = "退出"
        b.header.ivLeft.visibility = View.GONE
        // The left header button acts as an exit: it hands control to the application's login flow
        // and closes this screen.
        b.header.navBackBtn.setOnClickListener {
            val application = BaseApplication.instance()
            application?.toLogin()
            finish()
        }
        adapter = UserAdapter(
            this, JsonArray()
        )
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
        b.swiperefreshlayout.adapter = adapter
        b.refreshLayout.autoRefresh()
        b.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        // Refresh resets to page 0, so the response replaces the list instead of appending to it.
        b.refreshLayout.setOnRefreshListener {
            page = 0
            requestData()
        }
        b.refreshLayout.setOnLoadMoreListener {
            // Load-more advances page before the request, and onError rolls it back.
            page++
            requestData()
        }

        adapter.setMListener(object : UserAdapter.Listener {
            override fun onNavClick(model: JsonObject, position: Int) {

            }

            override fun onItemClick(model: JsonObject, position: Int) {
                alertDialog(model)
            }
        })
        // The search key restarts from page 0 with the current text as the filter. Because the
        // lambda returns true, every editor action is consumed, not only search.
        b.etUsername.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 0
                requestData()
            }
            return@OnEditorActionListener true
        })
    }

    fun requestData() {
        val b = binding ?: return
        // Load-more stops without a request once the adapter holds total rows. For example, with
        // total 45, three pages give 20+20+5 = 45 rows, so a fourth load-more only ends the
        // spinner.
        if (page != 0) {
            if (adapter.data.size() >= total) {
                b.refreshLayout.finishLoadMore(500)
                return
            }
        }

        val json = JsonObject()
        json.addProperty("username", b.etUsername.text.toString())
        json.addProperty("page", page)
        json.addProperty("pageSize", 20)

        UserModelRepository.pagingQueryConsumerUsers(
            json,
            object : HttpResponseListener<JsonObject> {
                override fun onResult(responseData: ResponseData<JsonObject>) {
                    val obj = responseData.getmObject()
                    val jsonObj = obj?.getAsJsonObject("data") ?: JsonObject()
                    // page is overwritten with the page the server echoes back. If paging is
                    // missing, page becomes 0 and the branch below replaces the list.
                    page = jsonObj.get("paging")?.asJsonObject?.get("page")?.asInt ?: 0
                    total = jsonObj.get("totalElements")?.asInt ?: 0
                    val array = jsonObj.getAsJsonArray("content") ?: JsonArray()
                    // Pages after the first are appended to the list. Page 0 replaces the whole
                    // array, so a refresh or a search drops the rows loaded before.
                    if (page > 0) {
                        adapter.data.addAll(array)
                    } else {
                        adapter.setData(array)
                    }
                    if (adapter.data.size() == 0) {
                        b.noData.visibility = View.VISIBLE
                    } else {
                        b.noData.visibility = View.GONE
                    }

                    adapter.notifyDataSetChanged()
                    // Both finish calls run because this handler serves refresh as well as
                    // load-more.
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)
                }

                override fun onError(msg: String) {
                    // This undoes the load-more increment, so the next attempt asks for the same
                    // page. Page 0 is left unchanged.
                    if (page > 0) {
                        page--
                    }
                    ToastUtils.showShort(msg)
                    b.refreshLayout.finishRefresh()
                    b.refreshLayout.finishLoadMore(500)
                }
            }
        )
    }

    fun alertDialog(model: JsonObject) {
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        val view: View = layoutInflater.inflate(R.layout.dialog_confirmation_prompt, null)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        alertDialog.setView(view)
        // The dialog cannot be cancelled, so only the confirm and cancel buttons close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
        val params = alertDialog.window?.attributes
        alertDialog.window?.attributes = params
        // A missing or JSON-null username shows as an empty name.
        view.findViewById<TextView>(R.id.tvContent).text =
            "确定登录${model.get("username")?.takeUnless { it.isJsonNull }?.asString ?: ""}吗？"

        val json = JsonObject()
        // The request body is built once, when the dialog opens. A missing id is sent as an empty
        // string.
        json.addProperty("userId", model.get("id")?.asString ?: "")
        view.findViewById<TextView>(R.id.confirm).setOnClickListener {
            // The dialog closes before the login request starts, so a failure shows only as a
            // toast.
            alertDialog.dismiss()
            UserModelRepository.getLoginCus(
                json, object : HttpResponseListenerImpl<JsonObject>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg)
                    }

                    override fun doOnResult(responseData: ResponseData<JsonObject>) {
                        val intent = Intent(this@UserListActivity, MainTabBarActivity::class.java)
                        // The username is passed on as the title. This activity is not finished,
                        // so it stays on the back stack.
                        intent.putExtra("title", model.get("username")?.takeUnless { it.isJsonNull }?.asString ?: "")
                        startActivity(intent)
                    }
                }.onStartLoad(this, true)
            )
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
