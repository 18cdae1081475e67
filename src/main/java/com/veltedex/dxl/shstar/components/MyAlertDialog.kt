/*
 * Shows modal AlertDialogs built from inflated layouts, one per method call. Every method follows
 * the same order: create the dialog, inflate its layout through the Activity's inflater, set the
 * background and view, make it non-cancelable, show it, fill its text, wire its buttons, and
 * finally set the window width from a dp value. Each button calls the shared mListener (onConfirm
 * or onClose) and then dismisses the dialog. The four-argument show is gated by the instance
 * isShow flag, so only one dialog from that overload is open per instance until one of its buttons
 * clears the gate.
 */
package com.veltedex.dxl.shstar.components

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.page.recharge.VipRechargeServiceActvity
import com.veltedex.dxl.shstar.utils.DensityUtils

/**
 * Holds no reference to any dialog it creates, so an open dialog cannot be closed from here; it
 * closes only through its own buttons. The context is read on every call, so reassigning it
 * changes the window that later dialogs attach to, not ones already shown.
 */
class MyAlertDialog(var context: Context) {
    /**
     * Read when a button is tapped, not when the dialog is shown. A listener assigned after show()
     * is therefore still used by the open dialog. When it is null, buttons only dismiss.
     */
    var mListener: Listener? = null
    /**
     * The four-argument show sets this to false when it opens a dialog, and either of that
     * dialog's buttons sets it back to true. While it is false, further calls to that overload
     * return without showing anything.
     */
    var isShow = true

    /**
     * Delegates to the three-argument overload with a fixed confirm label, using layout
     * dialog_tips.
     */
    fun show(title: String, msg: String) {
        show(title, msg, "知道了")
    }

    /**
     * Single-button dialog whose title, message and confirm label are always overwritten, even
     * with empty strings. It is not gated by isShow, so repeated calls stack one dialog on top of
     * another.
     */
    fun show(title: String, msg: String, confirm: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        // The cast throws ClassCastException if the context is not an Activity, for example an
        // application context. The same cast appears in every method.
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        // With cancel disabled, the back key and outside taps do not close the dialog. Every close
        // therefore goes through a button and reaches mListener; this is also why isShow can only
        // be reset by a button.
        dialog.setCancelable(false)
        dialog.show()

        // The views are looked up on the inflated view rather than on the dialog, so the lookups
        // work independently of the dialog's own layout pass.
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = confirm
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.text = msg
        // The listener runs before dismiss, so the callback fires while the dialog is still on
        // screen.
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        // Width is applied after show(), on the window's current attributes; height keeps whatever
        // value the window already has.
        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        // Assigning the attributes back is what makes the window apply the new width; changing the
        // fetched object alone is not enough.
        dialog.window?.attributes = params
    }

    /**
     * Uses layout dialog_tips3. An empty confirm or cancel string keeps the label defined in the
     * layout. For example, show("T", "M", "", "No") keeps the layout's confirm text and sets the
     * cancel label to "No".
     */
    fun show(title: String, msg: String, confirm: String, cancel: String) {
        // If a dialog from this overload is still open, isShow is false and the call does nothing;
        // the arguments are not queued.
        if (isShow) {
            isShow = false
            val builder = AlertDialog.Builder(context)
            val dialog = builder.create()
            val layoutInflater = (context as Activity).layoutInflater
            var params: WindowManager.LayoutParams? = null;
            val view = layoutInflater.inflate(R.layout.dialog_tips3, null)
            dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
            dialog.setView(view)
            dialog.setCancelable(false)
            dialog.show()

            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title
            val tvContent = view.findViewById<TextView>(R.id.tvContent)
            tvContent.text = msg
            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            if (confirm.isNotEmpty()) {
                tvConfirm.text = confirm
            }
            view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                // The gate is reopened before the callback, so onConfirm can itself call this
                // overload and have a new dialog appear.
                isShow = true
                mListener?.onConfirm()
                dialog.dismiss()
            }
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            if (cancel.isNotEmpty()) {
                tvCancel.text = cancel
            }
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                // The cancel path also reopens the gate first, for the same reason, before calling
                // onClose.
                isShow = true
                mListener?.onClose()
                dialog.dismiss()
            }

            params = dialog.window?.attributes
            params?.width = DensityUtils.dp2px(context, 320)
            dialog.window?.attributes = params
        }
    }

    /**
     * Two-button dialog on layout dialog_tips9. Both labels are always overwritten, even with
     * empty strings, and the width is 350 dp instead of the usual 320. It is not gated by isShow.
     */
    fun showDel(title: String, msg: String, confirm: String, cancel: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips9, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.text = msg
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = confirm
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvCancel.text = cancel
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 350)
        dialog.window?.attributes = params
    }

    /**
     * Uses the fixed-content layout dialog_timing_switch, whose only wired control is the confirm
     * button.
     */
    fun showTimingSwitch() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_timing_switch, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips11. Its close control is an image (ivCancel) that reports onClose, while
     * the text button reports onConfirm.
     */
    fun showExchange1() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips11, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Same wiring as showExchange1, but with layout dialog_tips13.
     */
    fun showExchange2() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips13, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips14 has two separate content slots. Each one is always overwritten with
     * msg1 and msg2, with an image close button and a text confirm button.
     */
    fun showExchange3(msg1: String, msg2: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips14, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
        val tvContent1 = view.findViewById<TextView>(R.id.tvContent1)
        tvContent1.text = msg1
        val tvContent2 = view.findViewById<TextView>(R.id.tvContent2)
        tvContent2.text = msg2
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips8. The title and tip are always set, but the message is set only when it
     * is non-empty, so passing "" keeps the layout's built-in content text.
     */
    fun showTip(title: String, msg: String, tip: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips8, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        // The tip view is a separate slot from the content; it is filled unconditionally.
        val tvTip = view.findViewById<TextView>(R.id.tvTip)
        tvTip.text = tip
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        if (msg.isNotEmpty()) {
            tvContent.text = msg
        }
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }
    /**
     * Shares layout dialog_tips9 with showDel but uses a 320 dp width. The listeners are attached
     * to the references already found rather than found again.
     */
    fun showTip(title: String, msg: String,confirm: String, cancel: String) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips9, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = title
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.text = msg
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.text = confirm
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        tvCancel.text = cancel
        // The cancel button reports onClose and the confirm button reports onConfirm, matching the
        // other two-button dialogs.
        tvCancel.setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }
        tvConfirm.setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    //学校省电模式教程
    fun showDialogSchoolPowerSavingMode() {
        // Fixed-content layout dialog_tips12 with only a confirm button wired, at 320 dp wide.
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips12, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    //礼品是否兑换白金会员弹窗
    fun showDialogGiftPlatinumMembership(){
        // Layout dialog_gift_platinum_membership with cancel mapped to onClose and confirm to
        // onConfirm; none of its text is set from code.
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_gift_platinum_membership, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }
    /**
     * Layout dialog_tips4, with two fixed-text buttons wired to onClose and onConfirm.
     */
    fun antiLostSettingShow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips4, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips1, with only a confirm button, at 340 dp wide like the other short-number
     * dialogs.
     */
    fun shortNumbersShow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips1, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 340)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips5. This method never sets isShow to false itself, yet both of its buttons
     * set it to true. Tapping either one therefore reopens the four-argument show even while a
     * dialog from that overload is still on screen.
     */
    fun shortNumberSaveShow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips5, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            isShow = true
            mListener?.onConfirm()
            dialog.dismiss()
        }

        val view2 = view.findViewById<TextView>(R.id.tvCancel)
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            isShow = true
            mListener?.onClose()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 340)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips6, with only a confirm button, at 340 dp wide.
     */
    fun shortNumberTipShow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips6, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 340)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips10, with two buttons wired to onConfirm and onClose, at 340 dp wide.
     */
    fun shortNumberNoteTipShow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips10, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 340)
        dialog.window?.attributes = params
    }

    /**
     * Layout dialog_tips7 uses image views for both controls, so the lookups are typed as
     * ImageView; the layout must use compatible views for these ids.
     */
    fun showPlatinumPopUpWindow() {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        val layoutInflater = (context as Activity).layoutInflater
        var params: WindowManager.LayoutParams? = null;
        val view = layoutInflater.inflate(R.layout.dialog_tips7, null)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_bg)
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            mListener?.onClose()
            dialog.dismiss()
        }
        // The order of steps is: call the listener, dismiss, then open VipRechargeServiceActvity
        // with the integer extra "index" set to 1. Because the context is an Activity,
        // startActivity needs no new-task flag.
        view.findViewById<ImageView>(R.id.ivConfirm).setOnClickListener {
            mListener?.onConfirm()
            dialog.dismiss()
            val intent = Intent(context, VipRechargeServiceActvity::class.java)
            intent.putExtra("index",1)
            context.startActivity(intent)
        }

        params = dialog.window?.attributes
        params?.width = DensityUtils.dp2px(context, 320)
        dialog.window?.attributes = params
    }

    /**
     * Inside the instance methods, an unqualified isShow resolves to the instance property, which
     * shadows this one. No method in this class reads or writes this shared flag.
     */
    companion object {
        var isShow = true
    }

    /**
     * An abstract class with empty open methods, so callers override only the callbacks they need.
     * Within this class, onConfirm(String) is never called; every confirm button calls the
     * no-argument version.
     */
    abstract class Listener {
        open fun onConfirm() {

        }

        open fun onConfirm(data: String) {

        }

        open fun onClose() {

        }
    }
}
