/*
 * Turns single taps on a RecyclerView into item-click callbacks. On tap-up it finds the child view
 * under the touch point and passes that view and its adapter position to the listener. Events
 * reach it through the GestureDetector built in setOnItemClickListener, and every other gesture
 * callback does nothing.
 */
package com.norvidor.base_ui.widgets.dsl

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemClickGestureListener(
    private val recyclerView: RecyclerView,
    private val listener: (View, Int) -> Unit
) : GestureDetector.OnGestureListener {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // A tap on empty space finds no child, so the listener is not called.
        recyclerView.findChildViewUnder(e.x, e.y)?.also {
            // The position may be RecyclerView.NO_POSITION (-1) when the child's adapter position
            // is not known.
            listener(it, recyclerView.getChildAdapterPosition(it))
        }
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

}
