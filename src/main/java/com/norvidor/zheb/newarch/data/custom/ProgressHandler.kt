package com.norvidor.zheb.newarch.data.custom

/**
 * Reports progress of an upload or download as a byte count against the total size.
 */
interface ProgressHandler {
    /**
     * 上传或下载进度回调
     *
     * @param bytesWritten 已上传或下载的字节数
     * @param totalSize 总字节数
     */
    fun onProgress(bytesWritten: Long, totalSize: Long)
}
