/*
 * Gives the animation API the listener object it takes; all three callbacks return at once.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.animation.Animation

/**
 * Listener of the blink a new marker gets (addMarker with isAnimation). The blink leaves the
 * marker as it was, so none of its steps needs anything done.
 */
class MarkerAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart() {}

    override fun onAnimationEnd() {}

    override fun onAnimationRepeat() {}
}
