/*
 * Binding adapters for RecyclerView. One sets the adapter from the layout, and the other adds a
 * SpaceItemDecoration built from the padding and divider attributes.
 */
package com.norvidor.base_ui.base.arch.mvvm.binding

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.base_ui.widgets.SpaceItemDecoration

@BindingAdapter("adapter")
fun RecyclerView.adapter(adapter: RecyclerView.Adapter<*>) {
    setAdapter(adapter)
}

/**
 * With requireAll = false, a layout may set any subset of the six attributes. Data binding passes
 * 0 or null for the ones left unset.
 */
@BindingAdapter(
    value = ["itemTopPadding", "itemLeftPadding", "itemBottomPadding", "itemRightPadding", "verticalDivider", "horizontalDivider"],
    requireAll = false
)
fun RecyclerView.addItemPadding(
    top: Int = 0,
    left: Int = 0,
    bottom: Int = 0,
    right: Int = 0,
    verticalDivider: Drawable? = null,
    horizontalDivider: Drawable? = null
) {
    this.addItemDecoration(SpaceItemDecoration(top, left, bottom, right, verticalDivider, horizontalDivider))
}
