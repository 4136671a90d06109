/*
 * Gathers static file helpers in the companion object: size formatting, creating directories and
 * files, writing text or streamed bytes, deleting, measuring sizes recursively, building
 * timestamped names and reading free space on external storage. Both write2File overloads open
 * their target through the private createFile(String?, String?), which makes missing directories
 * and keeps an existing file, so isAppend decides between appending and overwriting. The public
 * createFile(File, String?) deletes any existing file instead and returns a new empty one.
 * IOExceptions while writing, creating and deleting are caught and printed, not rethrown.
 */
package com.belvodor.lib.utils

import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale

class FileUtil {

    /* Checks if external storage is available to at least read */
    val isExternalStorageReadable: Boolean
        get() {
            // Readable when mounted either read-write or read-only; the writable check below
            // accepts only MEDIA_MOUNTED.
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
        }

    /* Checks if external storage is available for read and write */
    val isExternalStorageWritable: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    companion object {
        private val TAG = FileUtil::class.java.simpleName

        fun convertFileSize(size: kotlin.Long): kotlin.String {
            val kb:Long = 1024
            val mb = kb * 1024
            // kb times mb, so 1073741824 bytes.
            val gb = kb * mb
            // Picks the largest unit the size reaches: 1536 gives 1.5 KB, 153600 gives 150 KB
            // because values above 100 drop the decimal, and 1000 stays 1000 B.
            return if (size >= gb) {
                kotlin.String.format(Locale.US, "%.1f GB", size.toFloat() / gb)
            } else if (size >= mb) {
                val f = size.toFloat() / mb
                kotlin.String.format(if (f > 100) "%.0f MB" else "%.1f MB", f)
            } else if (size >= kb) {
                val f = size.toFloat() / kb
                kotlin.String.format(if (f > 100) "%.0f KB" else "%.1f KB", f)
            } else
                kotlin.String.format(Locale.US, "%d B", size)
        }

        /**
         * @param isAppend 是否追加内容到文件
         */
        fun write2File(dir: String?, filename: String?, content: String, isAppend: Boolean) {
            var fos: OutputStream? = null
            try {
                // createFile keeps an existing file, so isAppend alone decides whether the content
                // is appended or replaces what is there.
                fos = FileOutputStream(createFile(dir, filename), isAppend)
                // Kotlin's toByteArray encodes the text as UTF-8.
                fos.write(content.toByteArray())
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }

        fun deleteFile(dir: String?, filename: String?): Boolean {
            // True only when both names are non-empty, the file exists and delete succeeds; every
            // other case, including a thrown exception, returns false.
            if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(filename)) {
                try {
                    val file = File(dir, filename!!)
                    if (file.exists()) {
                        return file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return false
        }

        /**
         * 创建文件夹和文件名称
         *
         * @param dir  文件夹名称路径
         * @param filename 文件名称
         * @return 文件
         */
        private fun createFile(dir: String?, filename: String?): File? {
            if (dir == null || filename == null) {
                return null
            }

            try {
                val file = File(dir)
                // mkdirs runs only when the directory is missing; a false from it or from
                // createNewFile falls through to the null at the end.
                if (file.exists() || file.mkdirs()) {
                    val file1 = File(dir, filename)
                    if (file1.exists() || file1.createNewFile()) {
                        return file1
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null
        }

        fun getFileExtensionName(path: String?): String {
            var extension = ""
            if (path != null && path.isNotEmpty()) {
                // Uses the last dot and keeps it, so a/b.tar.gz gives .gz and a path with no dot
                // gives an empty string.
                val lastDot = path.lastIndexOf('.')
                if (lastDot != -1) {
                    extension = path.substring(lastDot)
                }
            }
            return extension
        }

        fun createFile(dirFile: File, filename: String?): File? {
            if (filename == null) {
                return null
            }
            try {
                if (dirFile.exists() || dirFile.mkdirs()) {
                    val file = File(dirFile, filename)
                    // An existing file is deleted first, so the returned file is newly created and
                    // empty; if deletion or creation fails the result is null.
                    if ((!file.exists() || file.delete()) && file.createNewFile()) {
                        return file
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * 获取文件大小
         */
        fun getFileSize(file: File?): kotlin.Long {
            var size: kotlin.Long = 0
            if (file == null) return size
            if (file.exists()) {
                if (file.isDirectory) {
                    // listFiles returns null when the directory cannot be listed, and then it adds
                    // nothing; subdirectories are summed by recursion.
                    val flist = file.listFiles()
                    flist?.forEach {
                        size = size + if (it.isDirectory) {
                            getFileSize(it)
                        } else {
                            it.length()
                        }
                    }
                    return size
                } else {
                    size = file.length()
                }
            }
            return size
        }

        fun generateFilePath(prefix: String): String {
            val mCal = Calendar.getInstance()
            val millis = System.currentTimeMillis()
            mCal.timeInMillis = millis
            var result = ""
            val year = mCal.get(Calendar.YEAR)
            val month = mCal.get(Calendar.MONTH) + 1 // 获取到的月份是从0开始计数
            val day = mCal.get(Calendar.DAY_OF_MONTH)

            // Month and day are not zero-padded and millis separates names made on the same day,
            // giving prefix_year_month_day_millis, or the same without the prefix when it is
            // empty.
            result = if(TextUtils.isEmpty(prefix)) {
                year.toString() + "_" + month + "_" + day + "_" + millis
            }else {
                prefix + "_" + year + "_" + month + "_" + day + "_" + millis
            }
            return result

        }

        val sDCardFreeSize: kotlin.Long
            get() {
                val sf = StatFs(Environment.getExternalStorageDirectory().path)
                val blockSize = sf.blockSizeLong
                // Bytes available to the app are the block size times the count of available
                // blocks.
                return blockSize * sf.availableBlocksLong
            }

        fun writeSDFileThread(writeStr: String) {
            object : Thread() {
                override fun run() {
                    var fos: FileOutputStream? = null
                    try {
                        val dir = "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}medica${File.separator}finderror"
                        val file = File(dir)
                        if (file.exists() || file.mkdirs()) {
                            val isSuccess = file.isDirectory
                            if (isSuccess) {
                                // The file is named by the current millis; if that name already
                                // exists the thread returns without writing.
                                val filePath = "$dir/${System.currentTimeMillis()}.txt"
                                val file1 = File(filePath)
                                if (file1.exists()) {
                                    return
                                }
                                val isCreateCuccess = file1.createNewFile()
                                if (isCreateCuccess) {
                                    // The stream is closed right after writing on success, and in
                                    // the catch block when an exception is thrown.
                                    fos = FileOutputStream(file1)
                                    fos.write(writeStr.toByteArray())
                                    fos.close()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            fos?.close()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                }
            }.start()
        }

        fun write2File(dir: String?, filename: String?, inputStream: InputStream, isAppend: Boolean) {
            var fos: FileOutputStream? = null
            try {
                // Copies in 10240-byte chunks until read returns -1, writing only the readBuf
                // bytes filled in each pass; the input stream is left open for the caller to
                // close.
                val buf = ByteArray(1024 * 10)
                var readBuf: Int
                fos = FileOutputStream(createFile(dir, filename), isAppend)
                while (true) {
                    readBuf = inputStream.read(buf)
                    if (readBuf != -1) {
                        fos.write(buf, 0, readBuf)
                    } else {
                        break
                    }
                }
                fos.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
    }


}
