/*
 * Builds Android view trees in code: each ViewGroup builder creates a view with the parent's
 * context, runs the configuration block on it, adds it to the parent and returns it. Because the
 * blocks nest, the code mirrors a layout hierarchy. A second group converts layout params into
 * ConstraintLayout.LayoutParams or edits them, and the last helpers switch visibility and attach
 * one click listener to several views.
 */
package com.norvidor.base_ui.widgets.dsl

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.norvidor.base_ui.widgets.ImageViewWithDelLayout
import com.norvidor.base_ui.widgets.SpreadTextView

//region --- 常用布局dsl
inline fun ViewGroup.LinearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    // apply runs init before addView, so properties and layoutParams set in the block are already
    // in place when the parent receives the child; if the block sets no layoutParams, addView asks
    // the parent for its default params. Inside the block, nested builder calls resolve to the
    // innermost receiver, so a TextView { } written here is added to this LinearLayout and not to
    // the outer group.
    return LinearLayout(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.RelativeLayout(init: RelativeLayout.() -> Unit): RelativeLayout {
    return RelativeLayout(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.NestedScrollView(init: NestedScrollView.() -> Unit): NestedScrollView {
    return NestedScrollView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.RecyclerView(init: RecyclerView.() -> Unit): RecyclerView {
    return RecyclerView(context).apply(init).also { addView(it) }
}
//endregion

//region --- 常用view dsl
inline fun ViewGroup.View(init: View.() -> Unit): View {
    // Follows the same create, configure, add and return steps as the layout builders above; the
    // returned view can be kept in a variable for later updates.
    return View(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.TextView(init: TextView.() -> Unit): TextView {
    return TextView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.SpreadTextView(init: SpreadTextView.() -> Unit): SpreadTextView {
    return SpreadTextView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.ImageView(init: ImageView.() -> Unit): ImageView {
    return ImageView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.ImageViewWithDelLayout(init: ImageViewWithDelLayout.() -> Unit): ImageViewWithDelLayout {
    return ImageViewWithDelLayout(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.Button(init: Button.() -> Unit): Button {
    return Button(context).apply(init).also { addView(it) }
}
//endregion

//region --- support 包代替控件
inline fun ViewGroup.AppCompatButton(init: AppCompatButton.() -> Unit): AppCompatButton {
    return AppCompatButton(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.AppCompatCheckBox(init: AppCompatCheckBox.() -> Unit): AppCompatCheckBox {
    return AppCompatCheckBox(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.AppCompatEditText(init: AppCompatEditText.() -> Unit): AppCompatEditText {
    return AppCompatEditText(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.AppCompatImageButton(init: AppCompatImageButton.() -> Unit): AppCompatImageButton {
    return AppCompatImageButton(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.AppCompatImageView(init: AppCompatImageView.() -> Unit): AppCompatImageView {
    return AppCompatImageView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.AppCompatTextView(init: AppCompatTextView.() -> Unit): AppCompatTextView {
    return AppCompatTextView(context).apply(init).also { addView(it) }
}

inline fun ViewGroup.Barrier(init: androidx.constraintlayout.widget.Barrier.() -> Unit): Barrier {
    return Barrier(context).apply(init).also { addView(it) }
}
//endregion

//region --- 修改view的布局参数
/**
 * 修改view的constraintLayout布局参数，如设置位置等
 * 布局参数需要限定为ConstraintLayout.LayoutParams
 * 为ConstraintLayout.LayoutParams时函数设置会影响this本身，否则作用于转换后的新参数
 * @param set ConstraintLayout.LayoutParams.() -> Unit
 * @return ConstraintLayout.LayoutParams?
 */
inline fun ViewGroup.LayoutParams.append(set: ConstraintLayout.LayoutParams.() -> Unit):ConstraintLayout.LayoutParams? {
    // Branch order matters: ConstraintLayout.LayoutParams is itself a MarginLayoutParams, so
    // testing it first lets set edit the receiver in place rather than a copy. In the second
    // branch the receiver stays unchanged, so the caller must assign the returned params to the
    // view. Example: a LinearLayout.LayoutParams with topMargin 8 yields new params with topMargin
    // 8 plus whatever set adds.
    return when (this){
        is ConstraintLayout.LayoutParams -> this.apply {set.invoke(this)}
        is ViewGroup.MarginLayoutParams -> this.toConstraintLayoutParam().apply {set.invoke(this)}
        else ->{
            // Params without margins cannot be converted, so set never runs and the caller gets
            // null.
            null
        }
    }
}

/**
 * 将ViewGroup.MarginLayoutParams转为ConstraintLayout.LayoutParams
 * @receiver ViewGroup.MarginLayoutParams
 * @return ConstraintLayout.LayoutParams
 */
inline fun ViewGroup.MarginLayoutParams.toConstraintLayoutParam(): ConstraintLayout.LayoutParams {
    // Only the size and the four margins below are carried over; gravity, weight or other fields
    // of the source subclass are dropped.
    return ConstraintLayout.LayoutParams(this.width, this.height).also {
        it.topMargin = this.topMargin
        it.bottomMargin = this.bottomMargin
        it.marginStart = this.marginStart
        it.marginEnd = this.marginEnd
    }
}
//endregion

/** Hides the view without keeping its space (GONE) when [gone] is true, else shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** Shows the view when [visible] is true, else hides it keeping its space (INVISIBLE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Sets [listener] as the click listener of every view; null clears them. */
fun setOnClickListeners(listener: View.OnClickListener?, vararg views: View) {
    // With no views nothing happens; all views share the one listener instance, so it must tell
    // them apart by the View passed to onClick.
    views.forEach { it.setOnClickListener(listener) }
}
