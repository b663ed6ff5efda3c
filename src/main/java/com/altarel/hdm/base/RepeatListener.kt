package com.altarel.hdm.base

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for a button held down: the click runs at once on press, again after
 * initialInterval ms, then every normalInterval ms until the finger is lifted or the gesture is
 * cancelled.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: View.OnClickListener
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var touchedView: View? = null

    private val handlerRunnable: Runnable = object : Runnable {
        override fun run() {
            val view = touchedView ?: return
            if (view.isEnabled) {
                handler.postDelayed(this, normalInterval.toLong())
                clickListener.onClick(view)
            } else {
                // A view disabled while held stops repeating.
                stop()
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(handlerRunnable)
                handler.postDelayed(handlerRunnable, initialInterval.toLong())
                touchedView = view
                view.isPressed = true
                clickListener.onClick(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stop()
                return true
            }
        }
        return false
    }

    private fun stop() {
        handler.removeCallbacks(handlerRunnable)
        touchedView?.isPressed = false
        touchedView = null
    }
}
