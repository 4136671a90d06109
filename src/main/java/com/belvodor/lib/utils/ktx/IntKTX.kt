/*
 * Extension functions on Int that resolve the receiver as an Android resource id through the given
 * Context, or convert it from sp or dp to pixels using that Context's display metrics.
 */
package com.belvodor.lib.utils.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** res */
fun @receiver:StringRes Int.stringRes(context: Context): String {
  return context.resources.getString(this)
}

/** res */
fun @receiver:StringRes Int.stringRes(context: Context, vararg formatArgs: String): String {
  // Only String format arguments are accepted; they are spread into the resource's format
  // placeholders in order.
  return context.resources.getString(this, *formatArgs)
}

/** res */
fun @receiver:DrawableRes Int.drawableRes(context: Context): Drawable? {
  // May return null, so callers must handle a missing drawable.
  return ContextCompat.getDrawable(context, this)
}

/** res */
fun @receiver:ColorRes Int.colorRes(context: Context): Int {
  return ContextCompat.getColor(context, this)
}

/**
 * SP units also follow the user's font scale, not only the screen density.
 */
fun Int.sp(context: Context): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, this.toFloat(), context.resources.displayMetrics
  )
}

// dp
fun Int.dp(context: Context): Int {
  // The pixel value is truncated: 3 dp at density 1.5 gives 4.5, which becomes 4.
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
  ).toInt()
}

// dp
fun Int.dpF(context: Context): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
  )
}
