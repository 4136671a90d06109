package com.norvidor.base_ui.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list: top/left/bottom/right are kept around every item; horizontalDivider is
 * drawn in the space below each item but the last, verticalDivider in the space right of each item
 * that is not the last of its row.
 */
class SpaceItemDecoration(
    private val top: Int = 0,
    private val left: Int = 0,
    private val bottom: Int = 0,
    private val right: Int = 0,
    private val verticalDivider: Drawable? = null,
    private val horizontalDivider: Drawable? = null
) : RecyclerView.ItemDecoration() {

    /** space between consecutive items, filled with divider */
    constructor(space: Int, divider: Drawable?) : this(0, 0, space, 0, null, divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (horizontalDivider != null && bottom == 0 && position in 0 until count - 1 && !isHorizontal(parent)) {
            outRect.bottom = horizontalDivider.intrinsicHeight.coerceAtLeast(0)
        }
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (verticalDivider != null && right == 0 && spanCount > 1 && (position + 1) % spanCount != 0) {
            outRect.right = verticalDivider.intrinsicWidth.coerceAtLeast(1)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            horizontalDivider?.let { d ->
                if (position < count - 1) {
                    val dTop = child.bottom + lp.bottomMargin
                    val height = if (bottom > 0) bottom else d.intrinsicHeight.coerceAtLeast(1)
                    d.setBounds(child.left - left, dTop, child.right + right, dTop + height)
                    d.draw(c)
                }
            }
            verticalDivider?.let { d ->
                if (spanCount > 1 && (position + 1) % spanCount != 0) {
                    val dLeft = child.right + lp.rightMargin
                    val width = if (right > 0) right else d.intrinsicWidth.coerceAtLeast(1)
                    d.setBounds(dLeft, child.top - top, dLeft + width, child.bottom + bottom)
                    d.draw(c)
                }
            }
        }
    }

    private fun isHorizontal(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
}
