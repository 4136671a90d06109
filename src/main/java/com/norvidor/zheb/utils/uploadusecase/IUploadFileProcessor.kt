/*
 * Contract for uploading one file to a bucket, plus the shared multipart/form-data media type,
 * which is parsed once on first use.
 */
package com.norvidor.zheb.utils.uploadusecase

import com.norvidor.zheb.newarch.data.entity.FileUpload
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

interface IUploadFileProcessor {
    fun uploadFile(path: String?, bucket: Bucket, authentication: Boolean): FileUpload?

    companion object {
        @JvmStatic
        val MULTIPART_FORM_DATA: MediaType? by lazy { "multipart/form-data".toMediaTypeOrNull() }
    }
}
