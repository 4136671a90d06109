/*
 * Builds Android views in code from inside a Fragment. Each builder constructs a widget with the
 * fragment's context, runs the caller's init block with the widget as receiver, and returns it, so
 * a block can set properties such as onClick here and the extensions in the sibling files. The
 * ConstraintLayout, FrameLayout, NestedScrollView and plain View builders return null when the
 * fragment has no context, so their callers get a nullable result. The Button, ImageView,
 * LinearLayout and TextView builders pass the context straight to the constructor without that
 * check.
 */
package com.norvidor.base_ui.widgets.dsl

import androidx.fragment.app.Fragment

fun Fragment.Button(init: android.widget.Button.() -> Unit): android.widget.Button {
    val view = android.widget.Button(context)
    view.init()
    return view
}

fun Fragment.ConstraintLayout(init: androidx.constraintlayout.widget.ConstraintLayout.() -> Unit): androidx.constraintlayout.widget.ConstraintLayout? {
    // The elvis return leaves before construction, so init never runs when there is no context.
    val view = androidx.constraintlayout.widget.ConstraintLayout(context ?: return null)
    view.init()
    return view
}

fun Fragment.FrameLayout(init: android.widget.FrameLayout.() -> Unit): android.widget.FrameLayout? {
    val view = android.widget.FrameLayout(context ?: return null)
    view.init()
    return view
}

fun Fragment.ImageView(init: android.widget.ImageView.() -> Unit): android.widget.ImageView {
    val view = android.widget.ImageView(context)
    view.init()
    return view
}

fun Fragment.LinearLayout(init: android.widget.LinearLayout.() -> Unit): android.widget.LinearLayout {
    val view = android.widget.LinearLayout(context)
    view.init()
    return view
}

fun Fragment.NestedScrollView(init: androidx.core.widget.NestedScrollView.() -> Unit): androidx.core.widget.NestedScrollView? {
    val view = androidx.core.widget.NestedScrollView(context ?: return null)
    view.init()
    return view
}

fun Fragment.TextView(init: android.widget.TextView.() -> Unit): android.widget.TextView {
    val view = android.widget.TextView(context)
    view.init()
    return view
}

fun Fragment.View(init: android.view.View.() -> Unit): android.view.View? {
    val view = android.view.View(context ?: return null)
    view.init()
    return view
}

// Meant to be assigned; the getter only returns a no-op listener.
var android.view.View.onClick: (android.view.View) -> Unit
    get() = {}
    set(value) {
        // Each assignment replaces the view's single click listener, and the lambda receives the
        // clicked view.
        this.setOnClickListener { v -> value(v) }
    }
