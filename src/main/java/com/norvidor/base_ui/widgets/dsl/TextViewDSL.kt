/*
 * Write-only TextView properties for builder blocks. Each setter converts its value, such as a
 * color string, a font resource, a color resource or a style flag, and applies it. The getters
 * return fixed placeholders, not the view's current state.
 */
package com.norvidor.base_ui.widgets.dsl

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

var TextView.textColor: String
    get() = ""
    set(value) {
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        setTextColor(Color.parseColor(value))
    }

var TextView.fontFamily: Int
    get() = 0
    set(value) {
        val typeface = ResourcesCompat.getFont(context, value)
        setTypeface(typeface)
    }

var TextView.gravity: Int
    get() = android.view.Gravity.NO_GRAVITY
    set(value) {
        setGravity(value)
    }

val gravity_left = android.view.Gravity.LEFT
val gravity_right = android.view.Gravity.RIGHT
val gravity_center_vertical = android.view.Gravity.CENTER_VERTICAL

var TextView.textColorInt: Int
    get() = 0
    set(value) {
        setTextColor(value)
    }

var TextView.textColorRes: Int
    get() = 0
    set(@ColorRes value) {
        setTextColor(ContextCompat.getColor(context, value))
    }

var TextView.textStyle: Int
    get() = -1
    set(value) {
        // Passes the current typeface with the style, so a font set earlier through fontFamily is
        // kept.
        setTypeface(typeface, value)
    }
