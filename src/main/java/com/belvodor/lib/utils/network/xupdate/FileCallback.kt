/*
 * Streams an OkHttp response body into a file named destFileName under destFileDir, then hands the
 * file to the overridable onComplete. onResponse turns away cancelled calls and non-success status
 * codes before calling saveFile. Any exception thrown while saving is rewrapped and passed to
 * onFailure, which does nothing unless a subclass overrides it. The body is closed both inside
 * saveFile and again in onResponse's finally block.
 */
package com.belvodor.lib.utils.network.xupdate

import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

open class FileCallback(private val destFileDir: String, private val destFileName: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            if (call.isCanceled()) {
                onFailure(call, IOException("Canceled!"))
                return
            }

            if (!response.isSuccessful) {
                onFailure(call, IOException("HTTP " + response.code))
                return
            }

            this.saveFile(response)
        } catch (e: Exception) {
            // Only the message is carried over, so the original exception type and its stack trace
            // are not kept in the IOException passed on.
            onFailure(call, IOException(e.message))
        } finally {
            response.body?.close()
        }
    }

    @Throws(IOException::class)
    fun saveFile(response: Response) {
        val buf = ByteArray(2048)
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            response.body?.let { body ->
                inputStream = body.byteStream()
                val dir = File(destFileDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                val file = File(dir, destFileName)
                fos = FileOutputStream(file)
                while (true) {
                    // The Elvis break only fires when inputStream is null; a normal end of stream
                    // shows up as read returning -1 below.
                    val read = inputStream?.read(buf) ?: break
                    if (read == -1) {
                        break
                    }

                    fos?.write(buf, 0, read)
                }
                fos?.flush()
                // A length of -1 means the length is unknown, so the check is skipped. Otherwise
                // onComplete runs only when the file size equals the declared length, e.g. 2048
                // declared and 2048 on disk. A mismatch is only logged and does not call
                // onFailure.
                if (body.contentLength() == -1L || file.length() == body.contentLength()) {
                    onComplete(file)
                } else {
                    Logger.e("File size mismatch")
                }
            }
        } finally {
            try {
                response.body?.close()
                inputStream?.close()
            } catch (e: IOException) {
            }

            try {
                fos?.close()
            } catch (e: IOException) {
            }

        }
    }

    open fun onComplete(file: File) {}
}
