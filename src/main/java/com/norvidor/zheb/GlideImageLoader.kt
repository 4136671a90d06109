package com.norvidor.zheb

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * Image loader handed to the customer-service chat: loads pictures through Glide with the
 * application context.
 */
class GlideImageLoader(context: Context) : UnicornImageLoader {

    private val context: Context = context.applicationContext

    /** The picture at uri, scaled to fit width x height (0 keeps the original size); blocks. */
    fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? {
        return try {
            Glide.with(context).asBitmap().load(uri)
                .submit(if (width > 0) width else Int.MIN_VALUE, if (height > 0) height else Int.MIN_VALUE)
                .get()
        } catch (e: Exception) {
            null
        }
    }
}
