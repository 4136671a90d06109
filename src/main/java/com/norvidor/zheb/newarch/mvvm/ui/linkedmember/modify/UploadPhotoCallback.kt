/*
 * Fills the pending family-member modify request with image addresses after a photo upload, then
 * submits it. For each selected photo, an address that already starts with http is kept as is.
 * Otherwise the address comes from the imgSrc of the uploaded entry whose originalPath matches the
 * photo's availablePath. Upload errors are passed to the view model's UI state.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.text.TextUtils
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.luck.picture.lib.config.PictureMimeType

//照片上传回调
class UploadPhotoCallback(private val viewModel: NewModifyLinkedMemberViewModel) :
    UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {

    /**
     * If the response or its upload list is null, nothing happens and the request is not
     * submitted.
     */
    override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
        //图片上传成功后,获取上传成功的地址
        val requestModifyCardMember = viewModel.modifyFamilylRequest.value
        val uploadList: List<PhotoVo>? = response?.uploadList
        if (uploadList != null) {
            if (viewModel.needCertificationPhoto) {
                val certificationSelectedPhotoList = viewModel.certificationSelectedPhoto.value
                if (certificationSelectedPhotoList != null) {
                    val imgSrcs = certificationSelectedPhotoList.map {
                        if (PictureMimeType.isHasHttp(it.realPath)) {
                            it.realPath
                        } else {
                            // A local photo with no matching upload maps to null, so an image slot
                            // can be set to null.
                            uploadList.find { it1 -> it1.originalPath == it.availablePath }?.imgSrc
                        }
                    }

                    // Only the first two addresses are used: index 0 fills img_src1 and index 1
                    // fills img_src2, and any later ones are skipped.
                    var index = 0
                    imgSrcs.forEach {
                        if (index == 0) {
                            requestModifyCardMember?.img_src1 = it
                        }
                        if (index == 1) {
                            requestModifyCardMember?.img_src2 = it
                        }
                        index++
                    }
                }
            }

            if (viewModel.needRelationShipPhoto) {
                val relationShipSelectedPhotoList = viewModel.relationShipSelectedPhoto.value
                val imgSrcRelationShips = relationShipSelectedPhotoList?.map {
                    if (PictureMimeType.isHasHttp(it.realPath)) {
                        it.realPath
                    } else {
                        uploadList.find { it1 -> it1.originalPath == it.availablePath }?.imgSrc
                    }
                }?.filterNotNull()
                requestModifyCardMember?.relationImgSrcs = imgSrcRelationShips
            }

            // This runs only after both photo fields are filled, so the submitted request carries
            // the addresses.
            viewModel.submitModifyCardFamily()
        }
    }

    override fun onError(errorMsg: String?) {
        // Only this exact message text sets needLogin.
        if (TextUtils.equals("登录信息过期，请重新登录", errorMsg)) {
            viewModel.emitNewModifyLinkedMemberUiState(
                false,
                showError = "登录信息过期，请重新登录",
                needLogin = true
            )
        } else {
            // A null message falls back to a general upload-failed text.
            viewModel.emitNewModifyLinkedMemberUiState(false, showError = errorMsg ?: "上传失败，请检查网络，或稍后再试")
        }
    }

    override fun onProgress(current: Int, max: Int) {

    }
}
