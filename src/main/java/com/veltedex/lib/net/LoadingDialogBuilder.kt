/*
 * Builds a non-cancelable loading dialog with a spinning image and an optional tappable tip, and
 * needs an Activity context. Call title() before build(). Setup runs inside runOnUiThread, so the
 * Dialog is returned at once. If build() is called off the main thread, its content is set only
 * later, when the posted block runs.
 */
package com.veltedex.lib.net

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

class LoadingDialogBuilder(private val context: Context?):Any() {

    private var title = ""

    fun title(title:String):LoadingDialogBuilder{
        this.title = title
        return this
    }
    fun build():Dialog?{
        // A null context returns null. A context that is not an Activity fails at the cast below.
        context?:return null
        var dialog = Dialog(context!!, R.style.dialog)
        (context as Activity).runOnUiThread {
            dialog.setCancelable(false) //是否可取消展示
            var view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
            // Turns once around the image's center every 2000 ms, and repeatCount -1 makes it
            // repeat forever.
            val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.interpolator = LinearInterpolator() //匀速
            animation.duration = 2000 //设置动画持续周期
            animation.repeatCount = -1 //设置重复次数 Animation.INFINITE无限重复
            animation.startOffset = 10 //动画间隔
            view.findViewById<ImageView>(R.id.ivJiazai_2)?.startAnimation(animation)
            val tip  = view.findViewById<TextView>(R.id.tvDialog)
            val tvTip  = view.findViewById<TextView>(R.id.tvTip)
            // A non-empty title shows the tip view. The exact title "取消" leaves tvTip's inflated
            // text unchanged. An empty title clears tvTip and hides the tip.
            if(title.isNotEmpty()){
                if (title!="取消") {
                    tvTip.text = title
                }
                tip.visibility = View.VISIBLE
            }else{
                tvTip.setText("")
                tip.visibility = View.GONE
            }
            // The listener is read at tap time, so one set after build() still receives clicks.
            tip.setOnClickListener {
                mListener?.onClick()
            }

            dialog.setContentView(view)
            val window = dialog.window!!
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val lp = window.attributes
            lp.dimAmount = 0.4f
        }

        return dialog
    }

    interface Listener {
        fun onClick()
    }

    var mListener : Listener? = null
}
