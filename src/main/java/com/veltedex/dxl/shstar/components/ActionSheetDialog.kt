/*
 * Builds a bottom sheet dialog from a layout, keeps the added choices until show() turns them into
 * rows, and dismisses itself on any choice or on cancel. builder() must come before every other
 * call.
 */
package com.veltedex.dxl.shstar.components

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.veltedex.dxl.shstar.R

/**
 * Bottom sheet with a list of choices and a cancel row. builder() makes the dialog, the setters
 * and addSheetItem chain, and show() lays the items out; a click on an item dismisses the sheet
 * and passes the item's index (from 0, in the order added) to its listener.
 */
class ActionSheetDialog(private val context: Context) {
    /**
     * Set in builder(); any setter, show() or dismiss() before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    private lateinit var txtTitle: TextView
    private lateinit var lLayoutContent: LinearLayout
    /**
     * Text, optional colour and optional listener per choice, kept in the order added.
     */
    private val sheetItems = ArrayList<Triple<String, SheetItemColor?, OnSheetItemClickListener?>>()

    fun builder(): ActionSheetDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pro_actionsheet, null)
        // Minimum width is the screen width so the sheet spans the display.
        view.minimumWidth = context.resources.displayMetrics.widthPixels
        txtTitle = view.findViewById(R.id.txt_title)
        lLayoutContent = view.findViewById(R.id.lLayout_content)
        // Cancel only dismisses; no item listener is called.
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { dialog.dismiss() }
        dialog = Dialog(context, R.style.ActionSheetDialogStyle)
        dialog.setContentView(view)
        dialog.window?.apply {
            setGravity(Gravity.LEFT or Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return this
    }

    fun setTitle(title: String): ActionSheetDialog {
        txtTitle.text = title
        txtTitle.visibility = View.VISIBLE
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(strItem: String, color: SheetItemColor?, listener: OnSheetItemClickListener?): ActionSheetDialog {
        sheetItems.add(Triple(strItem, color, listener))
        return this
    }

    fun show() {
        // Clears earlier rows, so calling show() again does not duplicate them.
        lLayoutContent.removeAllViews()
        // 48 dp per row; at density 2.75 that is 132 px.
        val height = (48 * context.resources.displayMetrics.density).toInt()
        sheetItems.forEachIndexed { index, (text, color, listener) ->
            val item = TextView(context)
            item.text = text
            item.textSize = 17f
            item.gravity = Gravity.CENTER
            // A null colour falls back to Blue; each colour is a hex text parsed here.
            item.setTextColor(Color.parseColor((color ?: SheetItemColor.Blue).color))
            item.setBackgroundColor(Color.WHITE)
            item.setOnClickListener {
                // The listener runs before the dismiss, with the index captured when the row was
                // made.
                listener?.onClick(index)
                dialog.dismiss()
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // Every row after the first is pushed down by 1 px, leaving a thin gap between rows.
            params.topMargin = if (index == 0) 0 else 1
            lLayoutContent.addView(item, params)
        }
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    enum class SheetItemColor(val color: String) {
        Blue("#037BFF"), Red("#FD4A2E")
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }
}
