package com.norvidor.base_ui.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belvodor.lib.utils.ktx.colorRes as ktxColorRes
import com.belvodor.lib.utils.ktx.drawableRes as ktxDrawableRes
import com.belvodor.lib.utils.ktx.getFilePath as ktxGetFilePath
import com.belvodor.lib.utils.ktx.isGif as ktxIsGif
import com.belvodor.lib.utils.ktx.isUrl as ktxIsUrl
import com.belvodor.lib.utils.ktx.parseFile as ktxParseFile
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Helpers of the widgets: dp from the system density, resources through the application (or a given
// context), the idle-time runner and the string/uri checks of com.belvodor.lib.utils.ktx under the
// forms the callers of this package use.

private fun dpToPx(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/** dp to px, as `10.dp` */
val Int.dp: Int
    get() = dpToPx(this.toFloat()).toInt()

/** dp to px, as `10.dp()` (and `ExtensionKt.dp(10)` from Java) */
fun Int.dp(): Int = dpToPx(this.toFloat()).toInt()

/** dp to px, as `dp(10)` */
@JvmName("dpOf")
fun dp(value: Int): Int = value.dp()

fun Int.dpF(): Float = dpToPx(this.toFloat())

@JvmName("colorResOf")
fun colorRes(@ColorRes id: Int, context: Context): Int = id.ktxColorRes(context)

fun @receiver:ColorRes Int.colorRes(context: Context): Int = ContextCompat.getColor(context, this)

/** a string of the application, as `stringRes(R.string.x)` (and `ExtensionKt.stringRes(id)` from Java) */
fun stringRes(@StringRes id: Int): String = Utils.getApp().getString(id)

/** a string of the application, as `R.string.x.stringRes()` */
@JvmName("stringResOf")
fun @receiver:StringRes Int.stringRes(): String = stringRes(this)

/** a string of the application, as `R.string.x.stringRes` */
val @receiver:StringRes Int.stringRes: String
    get() = stringRes(this)

@JvmName("drawableResOf")
fun drawableRes(@DrawableRes id: Int, context: Context): Drawable? = id.ktxDrawableRes(context)

fun @receiver:DrawableRes Int.drawableRes(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun String.isUrl(): Boolean = ktxIsUrl()

@JvmName("isUrlOf")
fun isUrl(value: String): Boolean = value.ktxIsUrl()

fun String.isGif(): Boolean = ktxIsGif()

fun Uri.getFilePath(): String? = ktxGetFilePath()

fun Uri.parseFile(context: Context): File? = ktxParseFile(context)

/**
 * Runs action when the main thread's queue is idle (after timeout ms if given).
 */
@JvmOverloads
fun doOnMainThreadIdle(action: () -> Unit, timeout: Long? = null) =
    com.belvodor.lib.utils.ktx.doOnMainThreadIdle(action, timeout)

/**
 * A time in epoch milliseconds as HH:mm:ss; null gives "".
 */
fun formatTimeHms(time: Long?): String =
    if (time == null) "" else SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(Date(time))
