package com.norvidor.zheb

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.UnicornGifImageLoader

/**
 * GIF loader handed to the customer-service chat: plays animated pictures through Glide.
 */
class GlideGifImagerLoader(context: Context) : UnicornGifImageLoader {

    private val context: Context = context.applicationContext

    /** Shows the animated picture at url in imageView. */
    fun loadGifImage(url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }
}
