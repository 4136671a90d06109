/*
 * Handles the photo upload use case's result. On success it fills the view model's add-family
 * request with image addresses and then submits it. Each selected photo keeps its path if that
 * path is already remote. Otherwise it takes imgSrc from the upload entry whose originalPath
 * equals the photo's availablePath. Errors become a UI state carrying a message, and progress is
 * ignored.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.TextUtils
import com.norvidor.base_ui.widgets.isUrl
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.zheb.newarch.data.old.request.AddCardFamilyRequest
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import com.luck.picture.lib.config.PictureMimeType

class UploadPhotoCallback(private val viewModel: NewAddLinkedMemberViewModel) :
    UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
    override fun onError(errorMsg: String?) {
        // Only this exact message also sets needLogin; any other error shows its own text, or the
        // fallback text when it is null.
        if (TextUtils.equals("登录信息过期，请重新登录", errorMsg))
            viewModel.emitNewAddLinkedMemberUiState(
                false,
                showError = "登录信息过期，请重新登录",
                needLogin = true
            )
        else {
            viewModel.emitNewAddLinkedMemberUiState(
                false,
                showError = errorMsg ?: "上传失败，请检查网络，或稍后再试"
            )
        }
    }

    override fun onProgress(current: Int, total: Int) {
    }

    override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
        // A null response or uploadList means nothing is written, submitted or emitted.
        val addCardFamilyRequest: AddCardFamilyRequest? = viewModel.addFamilyRequest.value
        //datas为接口回调的图片的地址
        response?.uploadList?.let { datas ->
            //本人证明照片
            if (viewModel.needCertificationPhoto) {
                // A local photo with no matching upload entry maps to null, so that slot is set to
                // null.
                viewModel.certificationSelectedPhoto.value?.map {
                    if (PictureMimeType.isHasHttp(it.getRealPath())) {
                        it.getRealPath()
                    } else {
                        //判断是要本地上传的
                        //availablePath对应服务器返回的originalPath
                        datas.find { data -> data.originalPath == it.availablePath }?.imgSrc
                    }
                }?.let { list ->
                    list.forEachIndexed { index, img ->
                        if (index == 0) {
                            addCardFamilyRequest?.img_src1 = img
                        }
                        if (index == 1) {
                            addCardFamilyRequest?.img_src2 = img
                        }
                    }
                }
            }
            if (viewModel.needRelationShipPhoto) {
                addCardFamilyRequest?.relationImgSrcs = viewModel.relationShipSelectedPhoto.value?.mapNotNull {
                    // An unmatched photo becomes an empty string, not null, so the list keeps one
                    // entry per selected photo.
                    if (it.realPath.isUrl()) it.realPath else datas.find { data -> data.originalPath == it.availablePath }?.imgSrc ?: ""
                }
            }
            viewModel.addFamilyRequest.value = addCardFamilyRequest
            viewModel.submitAddFamily()
        }
    }
}
