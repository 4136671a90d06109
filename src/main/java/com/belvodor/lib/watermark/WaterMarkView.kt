/*
 * Draws the watermark text as one StaticLayout, tiled over a grid that is rotated around the view
 * centre. Setters that change how the text is laid out (text, size, colour, bold, alignment) drop
 * the cached layout. Setters for degrees and gaps only redraw. layoutOf rebuilds the layout on the
 * next draw and reuses it until it is dropped again.
 */
package com.belvodor.lib.watermark

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

/**
 * Full-size overlay that repeats the watermark text over its whole area, rotated by the set
 * degrees. It starts from [WaterMarkManager]'s current info and text; the sync* / sign* properties
 * let the manager push later changes. Touches pass through to the views below.
 */
class WaterMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A null value means the layout must be rebuilt. It stays null while the text is empty, and
     * then nothing is drawn.
     */
    private var textLayout: StaticLayout? = null

    var syncText: String = WaterMarkManager.contents
        set(value) { field = value; invalidateText() }

    var syncDegrees: Int = WaterMarkManager.waterMarkInfo.degrees
        set(value) { field = value; invalidate() }

    var syncTextSize: Float = WaterMarkManager.waterMarkInfo.textSize
        set(value) { field = value; invalidateText() }

    var syncTextColor: Int = WaterMarkManager.waterMarkInfo.textColor
        set(value) { field = value; invalidateText() }

    var syncTextBold: Boolean = WaterMarkManager.waterMarkInfo.textBold
        set(value) { field = value; invalidateText() }

    var syncDx: Int = WaterMarkManager.waterMarkInfo.dx
        set(value) { field = value; invalidate() }

    var signDy: Int = WaterMarkManager.waterMarkInfo.dy
        set(value) { field = value; invalidate() }

    var signAlign: Paint.Align = WaterMarkManager.waterMarkInfo.align
        set(value) { field = value; invalidateText() }

    /**
     * This value is read once at construction, and no property here updates it later.
     */
    private val textMaxWidth: Float = WaterMarkManager.waterMarkInfo.textMaxWidth

    init {
        isClickable = false
        isFocusable = false
    }

    fun setText(content: String) {
        syncText = content
    }

    private fun invalidateText() {
        textLayout = null
        invalidate()
    }

    private fun layoutOf(): StaticLayout? {
        textLayout?.let { return it }
        if (syncText.isEmpty()) return null
        textPaint.textSize = syncTextSize
        textPaint.color = syncTextColor
        textPaint.typeface = if (syncTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The width is at least 1px, because StaticLayout needs a positive width. Longer text
        // wraps onto more lines.
        val width = textMaxWidth.toInt().coerceAtLeast(1)
        val alignment = when (signAlign) {
            Paint.Align.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Paint.Align.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        return StaticLayout.Builder.obtain(syncText, 0, syncText.length, textPaint, width)
            .setAlignment(alignment)
            .build()
            .also { textLayout = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = layoutOf() ?: return
        // Example: a layout 400px wide and 120px tall, with gaps of 100 and 240, repeats every
        // 500px across and every 360px down. Negative gaps count as 0.
        val stepX = layout.width + syncDx.coerceAtLeast(0)
        val stepY = layout.height + signDy.coerceAtLeast(0)
        if (stepX <= 0 || stepY <= 0) return
        // Rotated around the centre, so the tiled area is grown to the diagonal to stay covered.
        val diagonal = Math.hypot(width.toDouble(), height.toDouble()).toInt()
        canvas.save()
        canvas.rotate(syncDegrees.toFloat(), width / 2f, height / 2f)
        // Example: a 1080x1920 view has a diagonal of 2202. Rows then start at y from -141 up to
        // 2061, and columns at x from -561 up to 1641.
        var y = (height - diagonal) / 2
        while (y < (height + diagonal) / 2) {
            var x = (width - diagonal) / 2
            while (x < (width + diagonal) / 2) {
                canvas.save()
                // Each copy has its own save and restore, so the translations do not add up. The
                // outer restore then undoes the rotation.
                canvas.translate(x.toFloat(), y.toFloat())
                layout.draw(canvas)
                canvas.restore()
                x += stepX
            }
            y += stepY
        }
        canvas.restore()
    }
}
