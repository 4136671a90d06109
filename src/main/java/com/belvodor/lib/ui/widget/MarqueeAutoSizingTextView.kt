/*
 * A single-line, centered, selectable marquee text view that shrinks its font as the text grows.
 * It uses AutoSizingTextWatcher with a threshold and sp limits read from XML, defaulting to 10
 * characters and 16 to 20sp. The watcher is created in init, cleared and dropped on detach, and
 * rebuilt on attach, so its weak reference never points at a detached view.
 */
package com.belvodor.lib.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.belvodor.lib.ui.R

class MarqueeAutoSizingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var thresholdsLength = 10
    private var minFontSize = 16F
    private var maxFontSize = 20F
    private var autoSizingTextWatcher: AutoSizingTextWatcher? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MarqueeAutoSizingTextView)
        thresholdsLength = typedArray.getInteger(R.styleable.MarqueeAutoSizingTextView_thresholds_length, 10)
        minFontSize = typedArray.getFloat(R.styleable.MarqueeAutoSizingTextView_minFontSize, 16F)
        maxFontSize = typedArray.getFloat(R.styleable.MarqueeAutoSizingTextView_maxFontSize, 20F)
        autoSizingTextWatcher = AutoSizingTextWatcher(this, maxFontSize, minFontSize, thresholdsLength)
        typedArray.recycle()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat indefinitely.
        marqueeRepeatLimit = -1
        isFocusableInTouchMode = true
        // A TextView scrolls marquee text only while focused or selected; the watcher marks the
        // view selected once the text passes the threshold.
        isFocusable = true
        setSingleLine()
        gravity = Gravity.CENTER
        setTextIsSelectable(true)
        if (autoSizingTextWatcher == null) {
            autoSizingTextWatcher =
                AutoSizingTextWatcher(this, maxFontSize, minFontSize, thresholdsLength)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On re-attach the previous watcher has been cleared, so a new one is built.
        if (autoSizingTextWatcher == null) {
            autoSizingTextWatcher =
                AutoSizingTextWatcher(this, maxFontSize, minFontSize, thresholdsLength)
        }
        autoSizingTextWatcher?.let { addTextChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the weak reference first makes any callback that is still delivered return
        // early.
        autoSizingTextWatcher?.apply {
            this.clear()
            removeTextChangedListener(this)
        }
        autoSizingTextWatcher = null
    }
}
