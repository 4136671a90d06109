/*
 * Validates a photo-claim problem case built from the adapter's items, and if every check passes
 * it uploads the case's photos and submits the case. A validation block runs on the IO dispatcher.
 * It returns true as soon as one check fails, after reporting an error through the view model or a
 * toast, and the function then stops. The checks run in this order: transfer holder, account
 * number and bank (only when hasBasic is true), then required image groups, then a signature when
 * the case needs one. After that it shows loading, gathers the real photos, may fill delImages on
 * the shared request, and hands the photos to the upload use case, whose success callback calls
 * submitProblemCase.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.Toaster
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.PhotoMedicalConstant
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.utils.TempDataStore
import com.norvidor.zheb.utils.uploadusecase.PhotoEntityUploadFileUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProblemCaseDetailViewModel.checkAndSubmitPhotoClaimProblemCase(
    adapterList: List<MultiItemEntity>
) {
    // Copies the adapter list so the checks and the photo collection work on a snapshot instead of
    // the adapter's own list.
    val checkedList = mutableListOf<MultiItemEntity>().apply {
        addAll(adapterList)
    }
    // The lambda's Boolean means "stop": true means an error was already reported, and false lets
    // submission go on.
    if(withContext(Dispatchers.IO) {
        // 如果是转账也要检测必填信息
            if (hasBasic.get() == true) {
                val basicRequest = photoClaimRequest.get() as? PhotoClaimRequest
                basicRequest?.apply {
                    // The list must hold an item with this title, because first throws when
                    // nothing matches. Its value goes straight into the shared request, so fields
                    // assigned here stay set even if a later check fails.
                    val manmType = checkedList.first {
                        when {
                            it is PhotoClaimItem -> it.title == PhotoClaimConstant.TRANSFER_MAN_NAME
                            else -> false
                        }
                    } as? PhotoClaimItem
                    accountName = manmType?.value
                    if (accountName.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            // The error reporter is invoked on the main dispatcher, and then the
                            // block returns true.
                            EmptyTransferHolderError(this@checkAndSubmitPhotoClaimProblemCase)()
                        }
                        return@withContext true
                    }
                    val manmTypeNo = checkedList.first {
                        when {
                            it is PhotoClaimItem -> it.title == PhotoClaimConstant.TRANSFER_ACCOUNT_NO
                            else -> false
                        }
                    } as? PhotoClaimItem
                    accountNo = manmTypeNo?.value
                    if (accountNo.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            EmptyTransferAccountError(this@checkAndSubmitPhotoClaimProblemCase)()
                        }
                        return@withContext true
                    }
                    val manmTypeBank = checkedList.first {
                        when {
                            it is PhotoClaimItem -> it.title == PhotoClaimConstant.TRANSFER_BANK
                            else -> false
                        }
                    } as? PhotoClaimItem
                    accountBank = manmTypeBank?.value
                    if (accountBank.isNullOrEmpty()) {
                        emitProblemCasesUiState(
                            showLoading = false,
                            showError = "转账开户行不能为空!"
                        )
                        return@withContext true
                    }
                }
            }

            // Finds the first image group that lacks photos. Groups flagged dontCheckEmpty are
            // skipped, the ID group needs at least error_count photos, and any other photo group
            // needs at least one. For example, an ID group with size 1 and error_count 2 matches.
            checkedList.find {
                when {
                    it is ProblemMedicalItem -> when {
                        it.dontCheckEmpty -> false
                        it.typeName == PhotoMedicalConstant.ID_RELATED_IMAGES.get() && it.size < it.error_count -> true
                        it.typeName == (PhotoMedicalConstant.ID_RELATED_IMAGES).get() && it.size < it.error_count -> true
                        it.isPhoto && it.size < 1 -> true
                        else -> false
                    }
                    else -> false
                }
            }?.let {
                // The message is chosen by the failing group's typeName, with the medical-voucher
                // message as the fallback.
                val content = when ((it as ProblemMedicalItem).typeName) {
                    PhotoMedicalConstant.ID_RELATED_IMAGES.get() -> "请根据提示上传清晰正确的证件影像!"

                    (PhotoMedicalConstant.BANK_RELATED_IMAGES).get() -> "请上传清晰正确的银行卡影像!"
                    else -> "请根据提示上传清晰正确的医疗凭证、票据等影像!"
                }
                withContext(Dispatchers.Main) {
                    ShowError(this@checkAndSubmitPhotoClaimProblemCase, content)()
                }
                return@withContext true
            }
            // This is checked only when the case requires a signature; a blank stored signature
            // URL shows a toast and stops.
            if (problemCaseEntity.get()?.isNeedSignature() == true) {
                TempDataStore.photoClaimSignatureUrl.value.also {
                    if (it.isNullOrBlank()) {
                        Toaster.show("请阅读《委托授权协议》并签名授权！")
                        return@withContext true
                    }
                }
            }
            return@withContext false
        }) {
        return
    }
    // Validation has passed at this point; loading stays shown until the upload callback emits a
    // new state.
    emitProblemCasesUiState(showLoading = true)
    // Keeps only PhotoVo entries that are neither the add placeholder nor empty, so only real
    // images are uploaded.
    val photoList =
        checkedList.mapNotNull { if (it is PhotoVo && !it.isAdd && !it.isEmpty) it else null }
            .map { it as PhotoVo }

    if (problemCaseEntity.get()?.isSupportGiveUpToPay() == true) {
        // 如果支持放弃赔付功能，那么把删除（放弃赔付）的凭证压入delImages字段传给后台
        val delImages = photoList.mapNotNull {
            if (it.refundType == "003") it.imgNo else null
        }.toMutableList()
        (photoClaimRequest.get() as? PhotoClaimRequest)?.delImages = delImages.toTypedArray()
    }
    UseCaseHandler.getInstance().execute(
        photoEntityUploadFileUseCase,
        PhotoEntityUploadFileUseCase.RequestValues(photoList), object :
            UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
            // The session-expired message is matched exactly to set needLogin. Any other failure
            // shows msg, or a generic network message when msg is null.
            override fun onError(msg: String?) {
                if (TextUtils.equals(
                        "登录信息过期，请重新登录",
                        msg
                    )
                ) {
                    emitProblemCasesUiState(
                        showLoading = false,
                        showError = "登录信息过期，请重新登录",
                        needLogin = true
                    )
                } else {
                    emitProblemCasesUiState(
                        showLoading = false,
                        showError = msg ?: "上传失败，请检查网络，或稍后再试"
                    )
                }
            }

            override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
                // A null response or a null upload list ends the callback without emitting a new
                // UI state.
                response ?: return
                val uploadList = response.uploadList ?: return
                // Items in auto-remove mode are filtered out before the uploaded list is
                // submitted.
                submitProblemCase(
                    uploadList.filter { !it.isAutoRemoveMode })
            }
        })
}
