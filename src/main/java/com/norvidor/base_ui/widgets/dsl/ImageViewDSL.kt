/*
 * Lets an ImageView load pictures through a caller-supplied Glide RequestManager. Each extension
 * only forwards its arguments, plus the view itself, to one ImageLoader method, so cropping,
 * corner rounding and placeholder handling are decided there. Two loadImage overloads exist, and
 * they differ only in the defaultResId argument. loadImagePlaceHolder makes the same call as the
 * three-argument loadImage.
 */
package com.norvidor.base_ui.widgets.dsl

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.norvidor.base_utils.utils.ImageLoader

fun ImageView.loadCircleImage(
    requestManager: RequestManager,
    url: String,
    defaultResId: Int
) {
    ImageLoader.loadCircleImage(requestManager, this, url, defaultResId)
}

fun ImageView.loadImage(
    requestManager: RequestManager,
    url: String
) {
    ImageLoader.loadImageGlide(requestManager, this, url)
}

fun ImageView.loadImageCenterInside(
    requestManager: RequestManager,
    url: String
) {
    ImageLoader.loadImageGlideCenterInside(requestManager, this, url)
}

fun ImageView.loadImagePlaceHolder(
    requestManager: RequestManager,
    url: String,
    defaultResId: Int
) {
    ImageLoader.loadImageGlide(requestManager, this, url, defaultResId)
}

fun ImageView.loadRadiusImage(
    requestManager: RequestManager,
    url: String,
    radius: Int,
    defaultResId: Int
) {
    // Goes to the center-crop method that takes a default resource, which is a different
    // ImageLoader method from the one used by loadRadiusImageCenterCrop below.
    ImageLoader.loadImageGlideRadiusCenterCropDefault(requestManager, this, url, radius, defaultResId)
}

fun ImageView.loadRadiusImageCenterCrop(
    requestManager: RequestManager,
    url: String,
    radius: Int,
    @DrawableRes drawableRes: Int
) {
    ImageLoader.loadImageGlideRadiusCenterCrop(requestManager, this, url, radius, drawableRes)
}

fun ImageView.loadRadiusImageCenterInside(
    requestManager: RequestManager,
    url: String,
    radius: Int,
    defaultResId: Int
) {
    ImageLoader.loadImageGlideRadiusCenterInside(requestManager, this, url, radius, defaultResId)
}

/**
 * Write-only: assigning a drawable resource id calls setImageResource, while reading always yields
 * -1 rather than the shown image.
 */
var ImageView.src: Int
    get() = -1
    set(value) {
        setImageResource(value)
    }

fun ImageView.loadImage(
    requestManager: RequestManager,
    url: String,
    defaultResId: Int
) {
    ImageLoader.loadImageGlide(requestManager, this, url, defaultResId)
}
