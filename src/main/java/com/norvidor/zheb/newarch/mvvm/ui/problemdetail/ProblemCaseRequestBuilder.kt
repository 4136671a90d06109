/*
 * Completes the photo-claim request already held by the detail view model and returns that same
 * object, or null when the model holds none, in which case nothing is changed or logged. It stamps
 * the fund flag, card, case and bucket, and the signature URL when one is needed. It then replaces
 * the photo list with correction photos followed by the new photos, fills the transfer identity
 * under certain conditions, and logs the result as JSON.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import com.belvodor.lib.utils.GsonHelper
import com.norvidor.zheb.newarch.data.entity.PhotoBo
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.utils.TempDataStore
import com.orhanobut.logger.Logger

internal class ProblemCaseRequestBuilder(
    private val model: ProblemCaseDetailViewModel,
    private val isFund: Int,
    private val needSignature: Boolean,
    private val list: List<PhotoVo>
) {
    fun build(): PhotoClaimRequest? {
        val request = model.photoClaimRequest.get()
        if (request != null) {
            request.isFund = isFund
            request.cardId = model.card.get()?.mcId
            // If the problem case is missing, Kotlin's toString on null gives the text "null"
            // here, not a null value.
            request.caseId = model.problemCaseEntity.get()?.divisionalCaseId.toString()
            request.bucketType = model.problemCaseEntity.get()?.bucketType
            // When no signature is needed, any signImageUrl already on the request is left
            // unchanged.
            if (needSignature) request.signImageUrl = TempDataStore.photoClaimSignatureUrl.value
            // 合并补充影像和新增影像为一个列表的对象
            val list = mutableListOf<PhotoVo>()
            val beans = mutableListOf<PhotoBo>()
            val correctList = model.correctList.get()
            correctList?.let { list.addAll(it) }
            list.addAll(this.list)
            list.forEach {
                beans.add(it.convertToPhotoBo())
            }

            request.photoList = beans
            // 银行卡转账身份信息
            if (model.hasBasic.get() != null && (model.isTransformEditable == 2 || model.isPhotoClaimBank18)) {
                val mCardTransferFamily = model.mCardTransferFamily.get()
                mCardTransferFamily?.let {
                    request.transferIDNo = it.identityNo
                    request.transferIDType = it.idType
                }
                // 未选择转账家属时，使用问题件中的证件信息
                if (mCardTransferFamily == null) {
                    val problemCaseEntity = model.problemCaseEntity.get()
                    problemCaseEntity?.let {
                        request.transferIDNo = it.transferIDNo
                        request.transferIDType = it.transferIDType
                    }
                }
            }
            Logger.json(GsonHelper.beanToString(request))
        }
        return request
    }
}
