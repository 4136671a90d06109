/*
 * Turns colors and views gray. One function returns a fixed gray color; the other two put a
 * zero-saturation color filter on a view through a hardware layer, and switch it on only when a
 * DressColor is present.
 */
package com.norvidor.zheb.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.lenebf.android.app_dress.DressColor
import com.orhanobut.logger.Logger

/**
 * All three HSL components are overwritten after conversion, so any input (for example 0xFFFF0000)
 * gives the same gray with lightness 0.4.
 */
fun grayedColor(@ColorInt color: Int): Int {
    val outHsl = FloatArray(3)
    ColorUtils.colorToHSL(color, outHsl)
    outHsl[0] = 0f
    outHsl[1] = 0f
    outHsl[2] = 0.4f
    Logger.d("outHsl[0] = ${outHsl[0]}, outHsl[1] = ${outHsl[1]}, outHsl[2] = ${outHsl[2]}")
    return ColorUtils.HSLToColor(outHsl)
}

/**
 * Does nothing when the fragment is detached or has no view yet; otherwise it acts like tintView
 * on the fragment's root view.
 */
fun tintFragment(fragment: Fragment, dressColor: DressColor?) {
    if (!fragment.isDetached) {
        fragment.view?.run {
            if (dressColor != null) {
                val paint = Paint()
                val colorMatrix = ColorMatrix()
                // Saturation 0 maps each pixel to its luminance, so the whole layer is drawn in
                // grayscale.
                colorMatrix.setSaturation(0F)
                paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
                setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            } else {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }
    }
}

/**
 * Only whether dressColor is null matters; its contents are never read.
 */
fun tintView(view: View, dressColor: DressColor?) {
    if (dressColor != null) {
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0F)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    } else {
        // A null paint keeps the hardware layer but drops the gray filter, which restores normal
        // colors.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
}
