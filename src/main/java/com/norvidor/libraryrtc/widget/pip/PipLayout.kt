/*
 * A floating call window added straight to the WindowManager as an overlay. The added flag makes
 * adding and removing the window repeatable without error. All touches are intercepted: a move
 * beyond the touch slop drags the window by rewriting its layout x and y, and a release without a
 * drag counts as a click. The small video is layered over the big one and sized as a third of the
 * window.
 */
package com.norvidor.libraryrtc.widget.pip

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import com.norvidor.libraryrtc.RtcEngine
import org.webrtc.sdk.SophonSurfaceView
import kotlin.math.abs

/**
 * The floating picture-in-picture window of a call: the big video fills it, the small one sits in
 * its top-end corner. It floats over other apps (at float_width x float_height dp, setMargin px from
 * the top-end corner below the status bar), can be dragged, and a tap runs its click listener.
 */
class PipLayout(context: Context) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var marginX = 0
    private var marginY = 0
    private var added = false

    private val params = WindowManager.LayoutParams().apply {
        // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 on; older releases use
        // TYPE_PHONE.
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE lets key input go to the window behind. LAYOUT_NO_LIMITS lets the window
        // be dragged partly off screen.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        // With TOP|END gravity, x is the distance from the right edge and y the distance from the
        // top.
        gravity = Gravity.TOP or Gravity.END
    }

    /**
     * The result is truncated; for example, 120 dp at density 3 gives 360 px.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    fun setMargin(x: Int, y: Int) {
        marginX = x
        marginY = y
    }

    /** the big view fills the window, the small one takes the top-end quarter above it */
    fun addSurfaceView(small: SophonSurfaceView?, big: SophonSurfaceView?) {
        // Clearing first lets the same two views be re-added with their roles swapped.
        removeAllViews()
        big?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        small?.let {
            // Each SurfaceView draws in its own layer, so the small one must be raised as a media
            // overlay to show above the big one.
            it.setZOrderMediaOverlay(true)
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.TOP or Gravity.END
            })
            // Example: a 120x160 dp window at density 2 is 240x320 px, so the small view is 80x106
            // px.
            it.layoutParams = (it.layoutParams as LayoutParams).apply {
                width = dp(RtcEngine.instance.float_width) / 3
                height = dp(RtcEngine.instance.float_height) / 3
            }
        }
    }

    fun isAddedToWindow(): Boolean = added

    fun addToWindow() {
        if (added) return
        params.width = dp(RtcEngine.instance.float_width)
        params.height = dp(RtcEngine.instance.float_height)
        params.x = marginX
        // Adding the status bar height makes the vertical margin count from below the status bar.
        params.y = marginY + RtcEngine.statusBarHeight
        windowManager.addView(this, params)
        added = true
    }

    fun removeFromWindow() {
        if (!added) return
        windowManager.removeViewImmediate(this)
        added = false
    }

    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var dragging = false

    /**
     * Returning true routes every gesture to onTouchEvent, even when it starts over a video.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Positions are taken from raw screen coordinates and the window's position at
                // press, because view-local coordinates shift as the window moves.
                downX = params.x
                downY = params.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once past the slop, the gesture stays a drag even if the finger comes back.
                // Example: from x=30, a move of 50 px to the right gives x=-20, which moves the
                // window 50 px right.
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    // gravity END: x grows leftwards
                    params.x = (downX - dx).toInt()
                    params.y = (downY + dy).toInt()
                    // The window is only updated while it is attached to the WindowManager.
                    if (added) windowManager.updateViewLayout(this, params)
                }
            }
            // Only a release with no drag counts as a tap.
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
