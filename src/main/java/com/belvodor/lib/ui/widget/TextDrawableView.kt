/*
 * Text view that resizes its compound drawables from per-side width and height attributes read in
 * init. Every setter that places compound drawables, absolute or relative, goes through sized,
 * which sets each drawable's bounds before handing it to the platform. Array index 0 to 3 stands
 * for left or start, top, right or end, and bottom. The intrinsic-bounds setters are redirected to
 * the plain ones, so intrinsic bounds never replace the configured sizes.
 */
package com.belvodor.lib.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belvodor.lib.ui.R

/**
 * Text view whose compound drawables take the sizes given by the drawable*Width / drawable*Height
 * attributes; a side without a size keeps the drawable's intrinsic size.
 */
class TextDrawableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sizes in px for left, top, right, bottom; 0 means intrinsic. Null while the super
     * constructor applies the XML drawables, which are sized again at the end of init.
     */
    private var widths: IntArray? = null
    private var heights: IntArray? = null

    init {
        // The sizes are filled into locals and assigned to the fields only after all eight have
        // been read.
        val widths = IntArray(4)
        val heights = IntArray(4)
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.TextDrawableView)
            widths[0] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableLeftWidth, 0)
            heights[0] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableLeftHeight, 0)
            widths[1] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableTopWidth, 0)
            heights[1] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableTopHeight, 0)
            widths[2] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableRightWidth, 0)
            heights[2] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableRightHeight, 0)
            widths[3] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableBottomWidth, 0)
            heights[3] = a.getDimensionPixelSize(R.styleable.TextDrawableView_drawableBottomHeight, 0)
            a.recycle()
        }
        this.widths = widths
        this.heights = heights
        // This re-applies the drawables the super constructor already set from XML, now that the
        // sizes are known. Relative drawables are used when a start or end drawable exists.
        // Otherwise the absolute ones are set again, and nothing is set when there are none.
        val d = compoundDrawablesRelative
        if (d[0] != null || d[2] != null) {
            setCompoundDrawablesRelative(d[0], d[1], d[2], d[3])
        } else {
            val c = compoundDrawables
            if (c.any { it != null }) {
                setCompoundDrawables(c[0], c[1], c[2], c[3])
            }
        }
    }

    private fun sized(drawable: Drawable?, index: Int): Drawable? {
        drawable ?: return null
        val widths = widths ?: return drawable
        val heights = heights ?: return drawable
        // Example: a width attribute of 24px on a 48x48 drawable gives bounds 0,0,24,48, because
        // only the width was configured. A drawable without an intrinsic size reports -1, which
        // coerceAtLeast turns into 0.
        val w = if (widths[index] > 0) widths[index] else drawable.intrinsicWidth
        val h = if (heights[index] > 0) heights[index] else drawable.intrinsicHeight
        drawable.setBounds(0, 0, w.coerceAtLeast(0), h.coerceAtLeast(0))
        return drawable
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(sized(left, 0), sized(top, 1), sized(right, 2), sized(bottom, 3))
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(sized(start, 0), sized(top, 1), sized(end, 2), sized(bottom, 3))
    }

    /**
     * This calls the overridden setCompoundDrawables rather than super, so sized sets the bounds
     * and the attribute sizes win over intrinsic ones.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        setCompoundDrawables(left, top, right, bottom)
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        setCompoundDrawablesRelative(start, top, end, bottom)
    }
}
