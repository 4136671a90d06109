/*
 * Stand-in for me.shouheng.compress:compressor (Compress and the concrete strategy), of which the
 * served 1.3.9 has another API. Own code written from the app's callers: reads the image the Uri
 * names, scales it down to fit the concrete strategy's bounds, and writes it at the set quality to
 * the named file in the target folder, on a background thread; the listener hears the result on
 * the main thread.
 */
package me.shouheng.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import me.shouheng.compress.listener.CompressListener
import me.shouheng.compress.naming.CacheNameFactory
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

class Compress private constructor(internal val context: Context, internal val uri: Uri) {

    internal var quality: Int = 75
    internal var targetDir: String? = null
    internal var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    internal var cacheNameFactory: CacheNameFactory? = null
    internal var listener: CompressListener? = null

    fun setQuality(quality: Int): Compress = apply { this.quality = quality.coerceIn(0, 100) }

    fun setTargetDir(targetDir: String): Compress = apply { this.targetDir = targetDir }

    fun setFormat(format: Bitmap.CompressFormat): Compress = apply { this.format = format }

    fun setCacheNameFactory(factory: CacheNameFactory?): Compress = apply { cacheNameFactory = factory }

    fun setCompressListener(listener: CompressListener?): Compress = apply { this.listener = listener }

    companion object {
        @JvmStatic
        fun with(context: Context, uri: Uri): Compress = Compress(context.applicationContext, uri)
    }
}

/** Scales the image down so that it fits the maximum width and height, keeping its proportions. */
class Concrete internal constructor(private val compress: Compress) {

    private var maxWidth: Float = 0f
    private var maxHeight: Float = 0f
    private var scaleMode: Int = SCALE_LARGER

    fun withMaxWidth(maxWidth: Float): Concrete = apply { this.maxWidth = maxWidth }

    fun withMaxHeight(maxHeight: Float): Concrete = apply { this.maxHeight = maxHeight }

    /** SCALE_LARGER: both sides fit the bounds; SCALE_SMALLER: the shorter side fits its bound; SCALE_WIDTH / SCALE_HEIGHT: that side alone. */
    fun withScaleMode(scaleMode: Int): Concrete = apply { this.scaleMode = scaleMode }

    /** Compresses on a background thread. */
    fun launch() {
        val listener = compress.listener
        main.post { listener?.onStart() }
        executor.execute {
            try {
                val file = compressNow()
                main.post { listener?.onSuccess(file) }
            } catch (e: Throwable) {
                main.post { listener?.onError(e) }
            }
        }
    }

    /** Compresses on the calling thread and returns the written file. */
    fun get(): File = compressNow()

    private fun compressNow(): File {
        val resolver = compress.context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(compress.uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        val srcW = bounds.outWidth
        val srcH = bounds.outHeight
        require(srcW > 0 && srcH > 0) { "Not an image: ${compress.uri}" }
        val scale = scaleFor(srcW.toFloat(), srcH.toFloat())
        var sample = 1
        while (srcW / (sample * 2) >= srcW * scale && srcH / (sample * 2) >= srcH * scale) sample *= 2
        val decoded = resolver.openInputStream(compress.uri).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("Cannot decode ${compress.uri}")
        val outW = (srcW * scale).toInt().coerceAtLeast(1)
        val outH = (srcH * scale).toInt().coerceAtLeast(1)
        val bitmap = if (decoded.width != outW || decoded.height != outH) {
            Bitmap.createScaledBitmap(decoded, outW, outH, true).also { if (it !== decoded) decoded.recycle() }
        } else decoded
        val dir = File(compress.targetDir ?: compress.context.cacheDir.absolutePath)
        dir.mkdirs()
        val name = compress.cacheNameFactory?.getFileName(compress.format)
            ?: "${System.currentTimeMillis()}.${extension(compress.format)}"
        val out = File(dir, name)
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(compress.format, compress.quality, it) }
        bitmap.recycle()
        return out
    }

    /** The factor (at most 1) the image is scaled by. */
    private fun scaleFor(w: Float, h: Float): Float {
        val sw = if (maxWidth > 0) maxWidth / w else Float.MAX_VALUE
        val sh = if (maxHeight > 0) maxHeight / h else Float.MAX_VALUE
        val s = when (scaleMode) {
            SCALE_SMALLER -> if (w < h) sw else sh
            SCALE_WIDTH -> sw
            SCALE_HEIGHT -> sh
            else -> minOf(sw, sh)
        }
        return if (s == Float.MAX_VALUE) 1f else s.coerceAtMost(1f)
    }

    private fun extension(format: Bitmap.CompressFormat): String = when (format) {
        Bitmap.CompressFormat.PNG -> "png"
        Bitmap.CompressFormat.JPEG -> "jpeg"
        else -> "webp"
    }

    companion object {
        const val SCALE_SMALLER = 0
        const val SCALE_LARGER = 1
        const val SCALE_WIDTH = 2
        const val SCALE_HEIGHT = 3

        private val main = Handler(Looper.getMainLooper())
        private val executor = Executors.newCachedThreadPool()
    }
}

/** Chooses the concrete strategy (bounds and scale mode) for this compression. */
fun Compress.concrete(block: Concrete.() -> Unit = {}): Concrete = Concrete(this).apply(block)
