/*
 * Data-binding adapters that let layouts attach a web-link click and Glide image loading to an
 * ImageView. Each image variant requires both the requestManager attribute and its url attribute.
 * Each does nothing when the url is null.
 */
package com.norvidor.zheb.newarch.mvvm.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.widgets.dsl.loadCircleImage
import com.norvidor.base_ui.widgets.dsl.loadImage
import com.norvidor.base_ui.widgets.dsl.loadImageCenterInside
import com.norvidor.zheb.R
import com.norvidor.zheb.utils.ActivityUtils

@BindingAdapter("clickUrl")
fun ImageView.clickUrl(url: String?) {
    // Only urls that start with "http" get a listener, so https urls get one too. A null url or
    // any other value leaves the view's click handling untouched.
    url?.run {
        if (startsWith("http")) {
            setOnClickListener {
                ActivityUtils.goToWebpage(it.context, url)
            }
        }
    }
}

@BindingAdapter(requireAll = true, value = ["requestManager", "imageCircle"])
fun ImageView.loadImageCircle(requestManager: RequestManager, url: String?) {
    url?.run {
        // The login_default drawable is passed to loadCircleImage along with the url.
        loadCircleImage(requestManager, url, R.drawable.login_default)
    }
}

@BindingAdapter(requireAll = true, value = ["requestManager", "imageSrc"])
fun ImageView.loadImageCrop(requestManager: RequestManager, url: String?) {
    url?.run {
        loadImage(requestManager, url)
    }
}

@BindingAdapter(requireAll = true, value = ["requestManager", "imageSrc", "defaultDrawable"])
fun ImageView.loadImageCropDefault(requestManager: RequestManager, url: String?, defaultRes: Int) {
    url?.run {
        // defaultRes comes from the layout's defaultDrawable attribute and is passed through
        // unchanged.
        loadImage(requestManager, url, defaultRes)
    }
}


@BindingAdapter(requireAll = true, value = ["requestManager", "imageSrcCenter"])
fun ImageView.loadImageInside(requestManager: RequestManager, url: String?) {
    url?.run {
        loadImageCenterInside(requestManager, url)
    }
}
