/*
 * Glide CustomTarget for any View, held through a WeakReference so a pending load does not keep it
 * alive. Placeholder, error and loaded drawables are all set as the view's background, and every
 * callback skips once the view is gone.
 */
package com.norvidor.base_utils.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class ViewTarget(view: View) : CustomTarget<Drawable>() {
    private var reference: WeakReference<View>? = null
    init {
        reference = WeakReference(view)
    }
    override fun onDestroy() {
        // Afterwards callbacks do nothing and context throws.
        reference!!.clear()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val view = reference!!.get()
        if (view != null) {
            view.background = errorDrawable
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Replaces the loaded background with the placeholder, possibly null, so a drawable Glide
        // releases is no longer drawn.
        reference!!.get()?.background = placeholder
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        val view = reference!!.get()
        if (view != null) {
            view.background = placeholder
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val view = reference!!.get()
        if (view != null) {
            // As a background the drawable fills the view's bounds rather than being scaled as an
            // ImageView image.
            view.background = resource
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    val context: Context
        get() {
        val view = reference!!.get()
        // Throws once the view is collected or the reference cleared.
        return view!!.context
    }
}
