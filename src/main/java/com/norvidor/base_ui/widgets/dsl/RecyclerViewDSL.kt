/*
 * Adds item clicks to RecyclerView by attaching a touch listener that feeds each intercepted event
 * to a GestureDetector, which reports single taps through ItemClickGestureListener.
 */
package com.norvidor.base_ui.widgets.dsl

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

var RecyclerView.onItemClick: (View, Int) -> Unit
    get() = { _, _ -> }
    set(value) {
        // Each assignment adds one more touch listener instead of replacing one, so after two
        // assignments both callbacks fire.
        setOnItemClickListener(value)
    }

fun RecyclerView.setOnItemClickListener(listener: (View, Int) -> Unit) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

        val gestureDetector = GestureDetector(
            context,
            ItemClickGestureListener(this@setOnItemClickListener, listener)
        )

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            // Returning false lets the touch go on to the children and to scrolling, so the
            // detector only observes it.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

    })
}
