/*
 * Shows an overlay image in a dialog pinned to the top of the screen, only when
 * LoginData.getMaskName returns true for the given mask name. Tapping the image and cancelling
 * both dismiss it and call LoginData.setMaskName with the same name.
 */
package com.veltedex.dxl.shstar.components

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.veltedex.dxl.shstar.R
import com.veltedex.dxl.shstar.data.LoginData

class AlertMaskDialog {
    @SuppressLint("ResourceAsColor")
    fun show(maskName: String, context: Context, topPadding: Int) {
        val iShow = LoginData.getMaskName(maskName)
        if (iShow) {
            val dialog = Dialog(context, R.style.dialog)
            // Cancelable, so pressing back runs the cancel listener below.
            dialog.setCancelable(true)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.dialog_mask, null)
            dialog.setContentView(view)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)

            ivImage.setOnClickListener {
                dialog.dismiss()
                LoginData.setMaskName(maskName)
            }
            dialog.setOnCancelListener {
                dialog.dismiss()
                LoginData.setMaskName(maskName)
            }
            //获取屏幕尺寸
            val mWm = (context as Activity).windowManager
            val d = mWm.defaultDisplay

            //对话框window属性
            val window = dialog.window!!
            //设置背景变暗
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // With Gravity.TOP, y is a pixel offset down from the top edge, so a topPadding of 100
            // places the dialog 100 px below it; the width spans the full default display.
            val lp = window.attributes
            lp.y = topPadding // 新位置Y坐标
            //设置背景变暗程度
            lp.dimAmount = 0.25f
            //设置宽度
            lp.width = d.width // 宽度
            lp.gravity = Gravity.TOP //设置提示框的位置
            dialog.show()
        }
    }
}
