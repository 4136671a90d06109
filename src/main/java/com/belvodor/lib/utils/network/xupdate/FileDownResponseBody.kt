/*
 * Wraps a ResponseBody so that every read from its source reports download progress to an update
 * DownloadCallback. Content length and content type are passed straight through from the wrapped
 * body.
 */
package com.belvodor.lib.utils.network.xupdate

import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class FileDownResponseBody(private val body: ResponseBody, private val callback: IUpdateHttpService.DownloadCallback)
    :ResponseBody(){
    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun source(): BufferedSource {
        return object : ForwardingSource(body.source()) {
            private var bytesRead: Float = 0.toFloat()
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // The end-of-stream read returns -1 and adds nothing, so the running total stays
                // equal to the bytes actually delivered.
                bytesRead += (if (read == -1L) {
                    0L
                } else {
                    read
                }).toFloat()
                // Progress is the fraction of the declared length, e.g. 512 of 2048 bytes gives
                // 0.25. It is reported after every read, including the final -1 read.
                callback.onProgress(bytesRead * 1.0f / contentLength(), contentLength())
                return read
            }
        }.buffer()
    }
}
