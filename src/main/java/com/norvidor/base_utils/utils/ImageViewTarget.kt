/*
 * Glide CustomTarget that puts a loaded Drawable into an ImageView held only through a
 * WeakReference, so a pending load does not keep the view alive. Placeholder and error drawables
 * go to the view's background, the result to its image drawable. Each callback does nothing once
 * the view is gone.
 */
package com.norvidor.base_utils.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class ImageViewTarget(imageView: ImageView) : CustomTarget<Drawable>() {
    private var reference: WeakReference<ImageView>? = null
    init {
        reference = WeakReference(imageView)
    }
    override fun onDestroy() {
        // After this every callback finds null and skips, while context throws.
        reference!!.clear()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val imageView = reference!!.get()
        if (imageView != null) {
            imageView.background = errorDrawable
        }
    }

    /**
     * Nothing is reset, so the last image and background stay on the view after Glide clears the
     * request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        val imageView = reference!!.get()
        if (imageView != null) {
            imageView.background = placeholder
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val imageView = reference!!.get()
        if (imageView != null) {
            imageView.setImageDrawable(resource)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    val context: Context
        get() {
        val imageView = reference!!.get()
        // Throws if the view was collected or the reference cleared by onDestroy.
        return imageView!!.context
    }
}
