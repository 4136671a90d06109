/*
 * Runs a card check by card number and fetches a recommended-item list by rpCode, each through
 * safeApiCall with an empty string. The card check calls apiService and unwraps the result with
 * executeResponse. The recommendation call comes from RetrofitManager directly and is unwrapped
 * with executeResponseOld.
 */
package com.norvidor.zheb.newarch.mvvm.model.repository

import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.mvvm.model.api.BaseRepository
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult

class CommonRepository : BaseRepository() {

    private suspend fun requestCheckCard(cardNo: String): MvResult<CheckCardResponse> {
        val service = RetrofitManager.getInstance().apiService
        return executeResponse(service.checkCardSuspend(cardNo))
    }

    private suspend fun requestRecommendItemList(rpCode: String): MvResult<RecommendItemListResponse> {
        val response = RetrofitManager.getInstance().getRecommendItemListSuspend(rpCode)
        return executeResponseOld(response)
    }

    suspend fun checkCard(cardNo: String): MvResult<CheckCardResponse> {
        return safeApiCall({ requestCheckCard(cardNo) }, "")
    }
    suspend fun getRecommendItemList(rpCode: String): MvResult<RecommendItemListResponse> {
        return safeApiCall({ requestRecommendItemList(rpCode) }, "")
    }

}
