/*
 * Fetches, submits and deletes problem cases through the shared Retrofit API service, returning
 * each outcome as an MvResult. Each public suspend method hands a private request function to
 * safeApiCall as a lambda, so the network call runs only inside that wrapper. List and detail
 * queries use typed service methods and executeResponse. Submit and delete build a URL and body
 * from an old-style request object and use executeResponseOld. The repository keeps no state
 * between calls.
 */
package com.norvidor.zheb.newarch.mvvm.model.repository

import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.data.old.request.DeletePhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.mvvm.model.api.BaseRepository
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult

/**
 * 问题件仓库
 */
class ProblemCaseRepository : BaseRepository() {

    /**
     * 获取问题件列表
     */
    suspend fun getProblemCases(cardId: String): MvResult<List<ProblemCaseEntity>> {
        return safeApiCall({ requestProblemCases(cardId) }, "")
    }

    private suspend fun requestProblemCases(cardId: String): MvResult<List<ProblemCaseEntity>> {
        val apiService = RetrofitManager.getInstance().apiService
        // The card id goes straight to the service with no check here for an empty value.
        val response = apiService.getNewProblemCases(cardId)
        return executeResponse(response)
    }

    /**
     * 根据案件号获取问题件详情
     */
    suspend fun getProblemDetailByCaseNo(mcId: String?, caseNo: String): MvResult<ProblemCaseEntity> {
        return safeApiCall({ requestProblemDetail(mcId, caseNo) }, "")
    }

    private suspend fun requestProblemDetail(mcId: String?, caseNo: String): MvResult<ProblemCaseEntity> {
        val apiService = RetrofitManager.getInstance().apiService
        // mcId may be null and is passed on as is.
        val response = apiService.getNewProblemDetail(mcId, caseNo)
        return executeResponse(response)
    }

    /**
     * 提交问题件
     */
    suspend fun submitProblemCase(request: PhotoClaimRequest): MvResult<PhotoClaimResponse> {
        return safeApiCall({ requestSubmitProblemCase(request) }, "")
    }

    private suspend fun requestSubmitProblemCase(request: PhotoClaimRequest): MvResult<PhotoClaimResponse> {
        val apiService = RetrofitManager.getInstance().apiService
        val url = request.requestUrl
        // The URL and body both come from the request object, so the caller must fill it in before
        // calling submitProblemCase.
        val params = request.createRequestBody<PhotoClaimRequest>()
        val response = apiService.submitPhotoClaim(url, params)
        // The old-style request and response types are read with executeResponseOld, unlike the
        // list and detail calls.
        return executeResponseOld(response)
    }

    /**
     * 删除问题件
     */
    suspend fun deleteProblemCase(caseNo: String): MvResult<Any?> {
        // The request object is built before safeApiCall, so only the network step runs inside the
        // wrapper.
        val request = DeletePhotoClaimRequest().apply { this.caseNo = caseNo }
        return safeApiCall({ requestDeleteProblemCase(request) }, "")
    }

    private suspend fun requestDeleteProblemCase(request: DeletePhotoClaimRequest): MvResult<Any?> {
        val apiService = RetrofitManager.getInstance().apiService
        val url = request.requestUrl
        val params = request.createRequestBody<DeletePhotoClaimRequest>()
        val response = apiService.deletePhotoClaim(url, params)
        return executeResponseOld(response)
    }
}
