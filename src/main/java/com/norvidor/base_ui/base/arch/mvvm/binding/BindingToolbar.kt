/*
 * Binding adapter that sets a Toolbar's title, navigation icon and navigation click handler from
 * layout attributes in one call.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["title", "icon", "navigationClick"], requireAll = false)
fun Toolbar.init(titleResId: Int, iconResId: Int, action: (() -> Unit)?) {
    setTitle(titleResId)
    setNavigationIcon(iconResId)
    // action is null when navigationClick is not set; the listener is still installed and then
    // does nothing.
    setNavigationOnClickListener { action?.invoke() }
}
