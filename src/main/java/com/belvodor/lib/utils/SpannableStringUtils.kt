package com.belvodor.lib.utils

import android.text.SpannableStringBuilder
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Builds styled text piece by piece: each style set on the builder applies to the piece added
 * last (by getBuilder or append).
 */
object SpannableStringUtils {

    @JvmStatic
    fun getBuilder(text: CharSequence?): Builder = Builder(text)

    class Builder internal constructor(text: CharSequence?) {
        private val builder = SpannableStringBuilder()
        private var start = 0

        init {
            append(text)
        }

        /** Starts a new piece; a null text adds nothing but still starts a piece. */
        fun append(text: CharSequence?): Builder {
            start = builder.length
            if (text != null) builder.append(text)
            return this
        }

        private fun span(what: Any): Builder {
            if (builder.length > start) {
                builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        /** Makes the last piece clickable; the TextView needs a LinkMovementMethod. */
        fun setClickSpan(clickSpan: ClickableSpan): Builder = span(clickSpan)

        fun setForegroundColor(color: Int): Builder = span(ForegroundColorSpan(color))

        fun setBackgroundColor(color: Int): Builder = span(BackgroundColorSpan(color))

        /** Scales the text size of the last piece, e.g. 0.5f for half size. */
        fun setProportion(proportion: Float): Builder = span(RelativeSizeSpan(proportion))

        fun setBold(): Builder = span(StyleSpan(Typeface.BOLD))

        /** Underlines the last piece with the given span, which may draw the underline its own way. */
        fun setUnderline(underlineSpan: UnderlineSpan): Builder = span(underlineSpan)

        /** Draws the last piece as the given image span, e.g. a tag drawn over placeholder text. */
        fun setImageSpan(imageSpan: ImageSpan): Builder = span(imageSpan)

        fun create(): SpannableStringBuilder = builder
    }
}
