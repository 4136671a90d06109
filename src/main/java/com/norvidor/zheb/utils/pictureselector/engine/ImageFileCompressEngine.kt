/*
 * Compresses each picked image URI into the app's external Pictures directory, at quality 75 and
 * at most 1280 pixels per side, and reports each result to the picker callback. Every URI starts
 * its own compression job. The callback gets the source file path as the key, with the output path
 * as the value, or null when compression fails.
 */
package com.norvidor.zheb.utils.pictureselector.engine

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.norvidor.base_ui.widgets.getFilePath
import com.norvidor.base_ui.widgets.parseFile
import com.belvodor.lib.utils.FileUtil
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.orhanobut.logger.Logger
import java.io.File
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete
import me.shouheng.compress.listener.CompressListener

/**
 * 图片压缩引擎
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // If external storage is unavailable, the target directory falls back to an empty path.
        val targetDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
        for (sourceUri in source) {
            Logger.d("Uri 路径:$sourceUri")
            // 压缩前大小（MB）
            val sourceSize = FileUtil.getFileSize(sourceUri.parseFile(context)) / 1024f / 1024f
            // This key is taken per loop iteration, so each listener reports against its own
            // source.
            val keyValue = sourceUri.getFilePath()
            Compress.with(context, sourceUri)
                .setQuality(75)
                .setTargetDir(targetDir)
                .setCompressListener(object : CompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(result: File) {
                        // 压缩后大小（MB）
                        val targetSize = FileUtil.getFileSize(result) / 1024f / 1024f
                        Logger.d("文件路径:${result.absolutePath}, 压缩前大小：$sourceSize MB，压缩后大小：$targetSize MB")
                        call.onCallback(keyValue, result.absolutePath)
                    }

                    override fun onError(throwable: Throwable) {
                        // A null value marks failure for this source, and the throwable itself is
                        // discarded.
                        call.onCallback(keyValue, null)
                    }
                })
                .concrete {
                    // Limits both the output width and the output height to 1280 pixels.
                    withMaxWidth(1280f)
                    withMaxHeight(1280f)
                    withScaleMode(1)
                }
                .launch()
        }
    }
}
