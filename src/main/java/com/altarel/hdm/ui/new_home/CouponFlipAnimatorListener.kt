/*
 * An animator listener that swaps two coupon images during a flip: the incoming image appears when
 * the animation starts, and the outgoing one hides when it ends.
 */
package com.altarel.hdm.ui.new_home

import android.animation.Animator
import android.view.View
import android.widget.ImageView

class CouponFlipAnimatorListener(
    private val hidingView: ImageView,
    private val showingView: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        showingView.visibility = View.VISIBLE
        // The incoming image is made visible at zero alpha, so it shows only as its alpha rises.
        showingView.alpha = 0f
    }

    override fun onAnimationEnd(animator: Animator) {
        hidingView.visibility = View.INVISIBLE
        // Alpha is reset to 1 so the hidden image is opaque the next time it is shown.
        hidingView.alpha = 1f
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
