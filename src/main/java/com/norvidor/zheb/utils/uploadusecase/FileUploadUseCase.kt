/*
 * Uploads a list of images in order, passing remote URLs through unchanged and sending local paths
 * to an IUploadFileProcessor, which is AliUploadFileProcessor by default. Progress is reported
 * after each item, and onSuccess fires once at the end only if no item raised an exception.
 */
package com.norvidor.zheb.utils.uploadusecase

import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.zheb.newarch.data.entity.FileUpload

class FileUploadUseCase @JvmOverloads constructor(private val uploadFileProcessor: IUploadFileProcessor? = AliUploadFileProcessor()) : UseCase<FileUploadUseCase.RequestValues, FileUploadUseCase.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {
        val dataList: MutableList<FileUpload> = mutableListOf()
        val size = requestValues.photoList.size
        var hasException = false
        // Each item is handled on its own, so a failed upload calls onError and the loop goes on.
        // With three items where the second fails, onProgress gets 1/3, 2/3 and 3/3, onError runs
        // once and onSuccess never runs. An empty list reports no progress and succeeds with an
        // empty list.
        requestValues.photoList.forEachIndexed { index, fileUpload ->
            if (isUrl(fileUpload.path)) {
                fileUpload.url = fileUpload.path
                dataList.add(fileUpload)
            } else {
                try {
                    // The returned record gets the local path as originalPath; a null processor or
                    // a null result adds nothing to dataList.
                    uploadFileProcessor?.uploadFile(fileUpload.path, fileUpload.bucket, requestValues.needToken)?.run {
                        originalPath = fileUpload.path
                        dataList.add(this)
                    }
                } catch (e: Exception) {
                    useCaseCallback.onError(e.message)
                    hasException = true
                }
            }
            useCaseCallback.onProgress(index + 1, size)
        }

        if (!hasException) {
            useCaseCallback.onSuccess(ResponseValue(dataList))
        }
    }

    class RequestValues : UseCase.RequestValues {

        var photoList: MutableList<FileUpload> = mutableListOf()
        /**
         * Passed to the processor as authentication, so the default true selects the authenticated
         * endpoint.
         */
        var needToken: Boolean = true

        constructor()

        @JvmOverloads
        constructor(list: List<FileUpload>, needToken: Boolean = true) {
            photoList.addAll(list)
            this.needToken = needToken
        }

        @JvmOverloads
        constructor(path: String, bucket: Bucket, needToken: Boolean = true) {
            photoList.add(FileUpload(bucket = bucket, path = path))
            this.needToken = needToken
        }

        /**
         * Each path becomes its own FileUpload, and all of them share the one bucket.
         */
        @JvmOverloads
        constructor(paths: List<String>, bucket: Bucket, needToken: Boolean = true) {
            paths.forEach {
                photoList.add(FileUpload(bucket = bucket, path = it))
            }
            this.needToken = needToken
        }
    }

    class ResponseValue : UseCase.ResponseValue {
        var uploadList: MutableList<FileUpload> = mutableListOf()

        constructor()

        constructor(list: List<FileUpload>) {
            uploadList.addAll(list)
        }
    }
}
