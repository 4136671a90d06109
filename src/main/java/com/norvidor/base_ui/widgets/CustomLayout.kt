package com.norvidor.base_ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Base of the hand-laid-out views: children carry margin layout params; subclasses measure them
 * with autoMeasure() and place them with layout(x, y[, fromRight]) in onMeasure/onLayout.
 */
abstract class CustomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height)

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        when (p) {
            is MarginLayoutParams -> MarginLayoutParams(p)
            null -> generateDefaultLayoutParams()
            else -> MarginLayoutParams(p)
        }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    private val View.margins: MarginLayoutParams?
        get() = layoutParams as? MarginLayoutParams

    /** measured width plus start and end margins */
    protected val View.measureWidthWithMargins: Int
        get() = measuredWidth + (margins?.leftMargin ?: 0) + (margins?.rightMargin ?: 0)

    /** measured height plus top and bottom margins */
    protected val View.measureHeightWithMargins: Int
        get() = measuredHeight + (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)

    protected fun Int.toExactlyMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

    protected fun Int.toAtMostMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.AT_MOST)

    /** the spec of the view's layout width against the parent's measured width */
    protected fun View.defaultWidthMeasureSpec(parentView: ViewGroup): Int =
        when (val w = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams.MATCH_PARENT -> parentView.measuredWidth.toExactlyMeasureSpec()
            ViewGroup.LayoutParams.WRAP_CONTENT -> parentView.measuredWidth.toAtMostMeasureSpec()
            else -> w.toExactlyMeasureSpec()
        }

    /** the spec of the view's layout height against the parent's measured height */
    protected fun View.defaultHeightMeasureSpec(parentView: ViewGroup): Int =
        when (val h = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams.MATCH_PARENT -> parentView.measuredHeight.toExactlyMeasureSpec()
            ViewGroup.LayoutParams.WRAP_CONTENT -> parentView.measuredHeight.toAtMostMeasureSpec()
            else -> h.toExactlyMeasureSpec()
        }

    /** measures the view by its layout params within this layout's measured size */
    protected fun View.autoMeasure() {
        measure(defaultWidthMeasureSpec(this@CustomLayout), defaultHeightMeasureSpec(this@CustomLayout))
    }

    @JvmName("autoMeasureView")
    protected fun autoMeasure(view: View) = view.autoMeasure()

    /**
     * Places the view at its measured size with its top at y; x is its left edge, or with fromRight
     * its distance from this layout's right edge.
     */
    protected fun View.layout(x: Int, y: Int, fromRight: Boolean = false) {
        val left = if (fromRight) this@CustomLayout.measuredWidth - x - measuredWidth else x
        layout(left, y, left + measuredWidth, y + measuredHeight)
    }

    @JvmName("layoutView")
    protected fun layout(view: View, x: Int, y: Int, fromRight: Boolean = false) = view.layout(x, y, fromRight)
}
