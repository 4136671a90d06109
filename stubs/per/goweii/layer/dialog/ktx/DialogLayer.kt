/*
 * Stand-in for per.goweii.layer:layer-dialog (ktx): Kotlin shorthands over DialogLayer's setters,
 * written from the app's callers. Each returns the layer for chaining.
 */
package per.goweii.layer.dialog.ktx

import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.LayoutRes
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimStyle
import per.goweii.layer.dialog.DialogLayer

fun <T : DialogLayer> T.contentView(@LayoutRes layoutId: Int): T = apply {
    setContentView(layoutId)
}

fun <T : DialogLayer> T.contentView(view: View): T = apply {
    setContentView(view)
}

fun <T : DialogLayer> T.gravity(gravity: Int): T = apply {
    setGravity(gravity)
}

fun <T : DialogLayer> T.backgroundDimDefault(): T = apply {
    setBackgroundDimDefault()
}

fun <T : DialogLayer> T.backgroundDimAmount(@FloatRange(from = 0.0, to = 1.0) amount: Float): T = apply {
    setBackgroundDimAmount(amount)
}

fun <T : DialogLayer> T.cancelableOnTouchOutside(enable: Boolean): T = apply {
    setCancelableOnTouchOutside(enable)
}

fun <T : DialogLayer> T.outsideInterceptTouchEvent(enable: Boolean): T = apply {
    setOutsideInterceptTouchEvent(enable)
}

fun <T : DialogLayer> T.contentAnimator(creator: Layer.AnimatorCreator?): T = apply {
    setContentAnimator(creator)
}

fun <T : DialogLayer> T.animStyle(style: AnimStyle?): T = apply {
    setAnimStyle(style)
}
