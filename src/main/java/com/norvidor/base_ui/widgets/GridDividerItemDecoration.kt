package com.norvidor.base_ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider of a grid: the drawable's width is kept right of every item that is not last in its row and
 * its height below every item that is not in the last row, and the drawable is drawn there.
 */
class GridDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var mDivider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastColumn(position: Int, spanCount: Int) = (position + 1) % spanCount == 0

    private fun isLastRow(position: Int, spanCount: Int, count: Int): Boolean {
        val rows = (count + spanCount - 1) / spanCount
        return position / spanCount == rows - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return outRect.set(0, 0, 0, 0)
        val span = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(
            0, 0,
            if (isLastColumn(position, span)) 0 else divider.intrinsicWidth.coerceAtLeast(0),
            if (isLastRow(position, span, count)) 0 else divider.intrinsicHeight.coerceAtLeast(0)
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val span = spanCount(parent)
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (!isLastColumn(position, span)) {
                divider.setBounds(child.right, child.top, child.right + divider.intrinsicWidth, child.bottom)
                divider.draw(c)
            }
            if (!isLastRow(position, span, count)) {
                divider.setBounds(child.left, child.bottom, child.right, child.bottom + divider.intrinsicHeight)
                divider.draw(c)
            }
        }
    }
}
