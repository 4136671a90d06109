/*
 * Binding adapters that set a view's visibility from a boolean. isVisible hides the view with
 * INVISIBLE and keeps its space, while isGONE uses GONE and frees it.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
fun View.isVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isGONE")
fun View.isGONE(isGONE: Boolean) {
    visibility = if (isGONE) View.GONE else View.VISIBLE
}
