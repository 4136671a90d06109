/*
 * Holds the values WaterMarkView draws with. Builder can only be obtained through create. It
 * starts from defaults, and each setter returns the builder for chaining. generate copies the
 * current values into a new instance, so one builder can produce several infos.
 */
package com.belvodor.lib.watermark

import android.graphics.Color
import android.graphics.Paint

/**
 * Look of the watermark: text rotation, size, colour, weight, line width, spacing between repeats
 * and alignment. Built with [create] ... [Builder.generate].
 */
class WaterMarkInfo private constructor(
    var degrees: Int,
    var textSize: Float,
    var textColor: Int,
    var textBold: Boolean,
    var textMaxWidth: Float,
    var dx: Int,
    var dy: Int,
    var align: Paint.Align
) {

    class Builder internal constructor() {
        /**
         * Defaults: rotated by -30 degrees, which Canvas.rotate turns counter-clockwise, and 36px
         * text. The colour is black with alpha 0x33, about 20% opacity. Lines wrap at 400px,
         * copies are 100px apart across and 240px apart down, and the text is centred.
         */
        private var degrees = -30
        private var textSize = 36f
        private var textColor = Color.parseColor("#33000000")
        private var textBold = false
        private var textMaxWidth = 400f
        private var dx = 100
        private var dy = 240
        private var align = Paint.Align.CENTER

        fun setDegrees(degrees: Int) = apply { this.degrees = degrees }
        fun setTextSize(textSize: Float) = apply { this.textSize = textSize }
        fun setTextColor(textColor: Int) = apply { this.textColor = textColor }
        fun setTextBold(textBold: Boolean) = apply { this.textBold = textBold }
        fun setTextMaxWidth(textMaxWidth: Float) = apply { this.textMaxWidth = textMaxWidth }
        fun setDx(dx: Int) = apply { this.dx = dx }
        fun setDy(dy: Int) = apply { this.dy = dy }
        fun setAlign(align: Paint.Align) = apply { this.align = align }

        fun generate(): WaterMarkInfo =
            WaterMarkInfo(degrees, textSize, textColor, textBold, textMaxWidth, dx, dy, align)
    }

    companion object {
        @JvmStatic
        fun create(): Builder = Builder()
    }
}
