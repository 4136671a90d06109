/*
 * Declares the MVP contract for a problem claim case. The Presenter can load a division's detail,
 * build an error list from a ProblemClaimDetail, add images and submit, submit without images,
 * delete, send a divisional case back, add a photo claim and load the return address. Each action
 * reports success through its own View callback, and messages go through showMessage. Optional
 * return codes default to null through default arguments on the interface.
 */
package com.norvidor.zheb.newarch.mvp.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.base_ui.base.arch.mvp.BasePresenter
import com.norvidor.base_ui.base.arch.mvp.BaseView
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity
import com.norvidor.zheb.newarch.data.entity.PhotoVo
import com.norvidor.zheb.newarch.data.entity.ProblemClaimDetail
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse

interface ProblemPhotoUploadContract {
    interface Presenter : BasePresenter {

        /**
         * The return method is optional and defaults to null.
         */
        fun addImagesAndSubmit(
            caseInfo: ProblemClaimDetail,
            list: List<PhotoVo>,
            imageMap: Map<String, String>,
            fundClaimFlag: Int,
            @SubmitProblemRequest.ReturnMethod returnType: Int?=null
        )

        /**
         * Both return codes are nullable and default to null, so a caller may submit with neither.
         */
        fun submitCase(
            caseInfo: ProblemClaimDetail,
            @SubmitProblemRequest.ReturnMethod returnType: Int?=null,
            @SubmitProblemRequest.CaseReturnType caseReturnType: Int?=null
        )

        fun getDivisionDetail(divisionNo: String)

        fun deleteCase(caseNo: String)

        /**
         * needPhotoClaim is an Int, not a Boolean, so the caller passes a numeric code.
         */
        fun divisionalCaseBack(divisionNo: String, needPhotoClaim: Int)

        /**
         * caseInfo may be null here, unlike in the other submit methods, so a photo claim can be
         * added without a loaded case.
         */
        fun addPhotoClaim(
            request: PhotoClaimRequest,
            caseInfo: ProblemClaimDetail?,
            list: List<PhotoVo>
        )

        /**
         * The result is shown through showErrorList.
         */
        fun generateErrorList(caseInfo: ProblemClaimDetail)
        /**
         * Same shape as ClaimReturnAddressContract, and the result comes back through
         * showClaimReturnAddress on this View.
         */
        fun getClaimReturnAddress(mcId: String)
    }

    interface View : BaseView {

        fun addImagesAndSubmitSuccess()

        fun getDivisionDetailSuccess(detail: ProblemClaimDetail)
        fun showMessage(message: String)

        fun deleteSuccess()

        fun divisionalCaseBackSuccess()

        fun addPhotoClaimSuccess(photoClaimResponse: PhotoClaimResponse)

        /**
         * The list holds MultiItemEntity, so the View can mix several row types in one adapter.
         */
        fun showErrorList(list: List<MultiItemEntity>)

        fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity)
    }
}
