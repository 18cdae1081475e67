/*
 * Lists the cards held in `HomePageTabAction.list` and lets the user copy a card's `iccid` to the
 * clipboard. The adapter is given that list directly, and its nav-click callback calls `copy`.
 */
package com.veltedex.dxl.shstar.page.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.action.HomePageTabAction
import com.veltedex.dxl.shstar.base.BaseActivity
import com.veltedex.dxl.shstar.databinding.ActivityCardRechargeBinding
import com.veltedex.dxl.shstar.page.home.adapter.CardRechargeAdapter
import com.veltedex.dxl.shstar.utils.ToastUtils

class CardRechargeActivity : BaseActivity<ActivityCardRechargeBinding>() {
    private lateinit var adapter: CardRechargeAdapter

    override fun getContentLayoutId() = R.layout.activity_card_recharge

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val b = binding ?: return
        b.header.navTitleTv.setText("卡充值")
        b.header.navBackBtn.setOnClickListener { finish() }
        // The adapter receives the shared list itself, so it reflects whatever that list holds
        // when it binds rows.
        adapter = CardRechargeAdapter(this, HomePageTabAction.list).apply {
            mListener = object : CardRechargeAdapter.Listener {
                // A tap on the row itself does nothing; only the nav control copies.
                override fun onItemClick(model: JsonObject, position: Int) {
                }

                override fun onNavClick(model: JsonObject, position: Int) {
                    // A card without an `iccid` copies an empty string.
                    copy(model.get("iccid")?.asString ?: "")
                }

            }
        }
        // The view named `swiperefreshlayout` is used as the RecyclerView here.
        b.swiperefreshlayout.layoutManager = LinearLayoutManager(this)
        b.swiperefreshlayout.adapter = adapter
        // The empty-state view is hidden whatever the list size.
        b.noData.setVisibility(View.GONE)
    }

    private fun copy(data: String) {
        val cmb: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the clipboard as plain text under the label "copy", replacing the
        // current clip.
        val mClipData = ClipData.newPlainText("copy", data)
        cmb.setPrimaryClip(mClipData)
        ToastUtils.showShort(getString(R.string.already_copy))
    }
}
