/*
 * Compresses each picked image URI into the app's external Pictures directory and reports each
 * source path paired with its compressed path, or with null on failure. onStartCompress launches
 * one independent compression per URI, scaled to at most 1280 px per side. Each output name joins
 * a generated prefix path, an MD5 of the source path and an extension matching the output format.
 * Each URI reports back through onSuccess or onError, so results reach the caller one at a time
 * and in no fixed order.
 */
package com.belvodor.common.pictureSeletor.engine

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.belvodor.lib.utils.FileUtil
import com.belvodor.lib.utils.MD5
import com.belvodor.lib.utils.ktx.getFilePath
import com.belvodor.lib.utils.ktx.parseFile
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.orhanobut.logger.Logger
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete
import me.shouheng.compress.listener.CompressListener
import me.shouheng.compress.naming.CacheNameFactory
import java.io.File
import java.util.ArrayList

/**
 * @description: 图片压缩引擎
 */
class ImageFileCompressEngine constructor(private val compressNamePrefix: String = "photo", private val compressQuality: Int = 75) : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // When the external directory is null, the orEmpty call makes the target an empty string
        // instead of throwing.
        val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath.orEmpty()
        for (uri in source) {
            val file = uri.parseFile(context)
            // Converts bytes to megabytes by dividing by 1024 twice, so 2,097,152 bytes gives 2.0.
            // The value is used only in the success log.
            val sourceFileSize = FileUtil.getFileSize(file) / 1024f / 1024f
            // This path is the key passed back to the callback, so the caller can match each
            // compressed result to its source.
            val filePath = uri.getFilePath()
            Compress.with(context, uri)
                    .setQuality(compressQuality)
                    .setTargetDir(targetDir)
                    .setCacheNameFactory(object : CacheNameFactory {
                        override fun getFileName(format: Bitmap.CompressFormat): String {
                            // The name is built as generated prefix path + "_" + 32-character MD5
                            // of the source path + extension. Any format other than PNG, JPEG or
                            // WEBP falls back to .jpeg.
                            return "${FileUtil.generateFilePath(compressNamePrefix)}${filePath?.let { "_" + MD5.md5_32(it) }}${when (format) {
                                Bitmap.CompressFormat.PNG -> ".png"
                                Bitmap.CompressFormat.JPEG -> ".jpeg"
                                Bitmap.CompressFormat.WEBP -> ".webp"
                                else -> ".jpeg"
                            }}"
                        }
                    }).setCompressListener(object : CompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(result: File) {
                            val resultSize = FileUtil.getFileSize(result) / 1024f / 1024f
                            Logger.d("源文件路径:${file?.absolutePath}, 压缩后文件路径:${result.absolutePath}" +
                                    ", 压缩前大小：$sourceFileSize MB，压缩后大小：$resultSize MB")
                            // Passes the source path with the compressed path. The size log above
                            // does not change the result.
                            call.onCallback(filePath, result.absolutePath)
                        }

                        override fun onError(e: Throwable) {
                            // A failure still produces a callback, with a null result, so every
                            // source gets one.
                            call.onCallback(filePath, null)
                        }
                    }).concrete {
                        withMaxWidth(1280f)//限制最大宽度，单位 px
                        withMaxHeight(1280f)//限制最大高度，单位 px
                        withScaleMode(1)//缩放模式
                    }.launch()
        }
    }
}
