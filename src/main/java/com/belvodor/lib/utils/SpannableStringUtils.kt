package com.belvodor.lib.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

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

        /** Scales the text size of the last piece, e.g. 0.5f for half size. */
        fun setProportion(proportion: Float): Builder = span(RelativeSizeSpan(proportion))

        fun create(): SpannableStringBuilder = builder
    }
}
