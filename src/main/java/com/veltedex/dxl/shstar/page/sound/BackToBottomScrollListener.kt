/*
 * Shows the back-to-bottom button while the list can still scroll down, and hides it once the list
 * reaches the bottom.
 */
package com.veltedex.dxl.shstar.page.sound

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.shstar.databinding.ActivityYouthSoundRecordingBinding

class BackToBottomScrollListener(private val binding: ActivityYouthSoundRecordingBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // canScrollVertically(1) returns false when the list cannot move further toward the end.
        if(!recyclerView.canScrollVertically(1)){
            binding.backToTheBottom.visibility=View.GONE
        }else{
            binding.backToTheBottom.visibility=View.VISIBLE
        }
    }

}
