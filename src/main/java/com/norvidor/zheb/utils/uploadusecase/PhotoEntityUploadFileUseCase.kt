/*
 * Turns a list of photos into a list whose imgSrc is a remote URL, uploading each local file
 * through the upload processor and reporting progress after every item. Photos that already have a
 * URL, or have no local path, pass through without an upload. The first upload exception stops the
 * run through onError, so onSuccess is not called. Results keep the input order.
 */
package com.norvidor.zheb.utils.uploadusecase

import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.zheb.newarch.data.entity.PhotoVo

/**
 * If null is passed as the processor, no upload happens and uploaded photos get a null imgSrc.
 */
class PhotoEntityUploadFileUseCase @JvmOverloads constructor(private val uploadFileProcessor: IUploadFileProcessor? = AliUploadFileProcessor()) :
    UseCase<PhotoEntityUploadFileUseCase.RequestValues,
            PhotoEntityUploadFileUseCase.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {
        //需要返回的图片列表(url 或 本地)
        val newPicUrl = ArrayList<PhotoVo>()
        val max = requestValues.photoList.size
        for ((index, photoVo) in requestValues.photoList.withIndex()) {
            val originalIsUrl = photoVo.originalPath?.isUrl() == true
            // already a url or no local file: keep as is without uploading
            val skipUpload =
                originalIsUrl || photoVo.imgSrc?.isUrl() == true || photoVo.originalPath.isNullOrBlank()
            // The uploaded copy keeps only path, type, classification and the new URL; it drops
            // bucket and remove mode, which the skip branch keeps.
            val newPhotoVo = if (!skipUpload) {
                val photo = try {
                    uploadFileProcessor?.uploadFile(
                        photoVo.originalPath,
                        photoVo.bucket,
                        requestValues.needToken
                    )
                } catch (e: Exception) {
                    useCaseCallback.onError(e.message)
                    // Returning here skips onSuccess and discards the items already processed.
                    return
                }
                PhotoVo().also {
                    it.originalPath = photoVo.originalPath
                    it.imageType = photoVo.imageType
                    it.imageClassification = photoVo.imageClassification
                    it.imgSrc = photo?.url
                }
            } else {
                PhotoVo().also {
                    it.originalPath = photoVo.originalPath
                    it.imageType = photoVo.imageType
                    it.imageClassification = photoVo.imageClassification
                    // A URL in originalPath wins over imgSrc, so a photo with a remote
                    // originalPath and a local imgSrc ends up with the remote one.
                    it.imgSrc = if (originalIsUrl) photoVo.originalPath else photoVo.imgSrc
                    it.bucket = photoVo.bucket
                    if (photoVo.isAutoRemoveMode) {
                        it.setAutoRemoveMode()
                    } else if (photoVo.isManualRemoveMode) {
                        it.setManualRemoveMode()
                    }
                }
            }
            newPicUrl.add(newPhotoVo)
            // Progress is 1-based: the third of five photos reports (3, 5).
            useCaseCallback.onProgress(index + 1, max)
        }
        val responseValue = ResponseValue(newPicUrl)
        useCaseCallback.onSuccess(responseValue)
    }

    class RequestValues : UseCase.RequestValues {

        var photoList: MutableList<PhotoVo> = ArrayList()
        var needToken = true

        constructor()

        constructor(list: List<PhotoVo>) : this(list, true)

        constructor(list: List<PhotoVo>, needToken: Boolean) {
            // The elements are copied, so later changes to the caller's list do not reach
            // photoList.
            photoList.addAll(list)
            this.needToken = needToken
        }
    }

    class ResponseValue : UseCase.ResponseValue {
        var uploadList: MutableList<PhotoVo> = ArrayList()

        constructor()

        constructor(list: List<PhotoVo>) {
            uploadList.addAll(list)
        }
    }
}
