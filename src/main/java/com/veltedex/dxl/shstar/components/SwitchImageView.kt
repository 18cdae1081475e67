/*
 * Image view whose on or off look comes only from the background drawable a caller sets through
 * setSwitchBackgroundResource; it keeps no switch state of its own.
 */
package com.veltedex.dxl.shstar.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 开关状态图：背景图表示开或关（由调用者传入开/关两张图之一）。
 */
class SwitchImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setSwitchBackgroundResource(resId: Int) {
        setBackgroundResource(resId)
    }
}
