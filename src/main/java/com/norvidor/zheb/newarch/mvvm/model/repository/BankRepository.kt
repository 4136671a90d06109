/*
 * Wraps two bank endpoints of the shared API service as suspend calls returning MvResult. Each
 * public method passes a lambda for its private request function to safeApiCall along with a fixed
 * failure message, and each private function hands the raw response to executeResponse.
 */
package com.norvidor.zheb.newarch.mvvm.model.repository

import com.norvidor.zheb.newarch.data.ApiService
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.BankEntity
import com.norvidor.zheb.newarch.mvvm.model.api.BaseRepository
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult

/**
 * 银行相关
 */
class BankRepository : BaseRepository() {

    /**
     * Taken once per repository instance from the RetrofitManager singleton and used by both
     * request functions.
     */
    private val mApiService: ApiService = RetrofitManager.getInstance().getApiService()

    private suspend fun requestGetBankDeductionRule(cardNo: String): MvResult<String> {
        val result = mApiService.getBankDeductionRuleSuspend(cardNo)
        return executeResponse(result)
    }

    /**
     * provinceName and cityName default to null, so a search may give only ruleId and query; all
     * four go to searchOpeningBankSuspend unchanged.
     */
    private suspend fun requestSearchBank(
        ruleId: String?,
        query: String?,
        provinceName: String? = null,
        cityName: String? = null
    ): MvResult<List<BankEntity>> {
        val result = mApiService.searchOpeningBankSuspend(ruleId, query, provinceName, cityName)
        return executeResponse(result)
    }

    /**
     * 获取银行id
     */
    suspend fun getBankDeductionRule(cardNo: String): MvResult<String> {
        // The request is passed as a lambda rather than called here, so it runs inside
        // safeApiCall.
        return safeApiCall({ requestGetBankDeductionRule(cardNo) }, "获取银行库id失败")
    }

    /**
     * 搜索银行
     */
    suspend fun searchBank(
        ruleId: String?,
        query: String?,
        provinceName: String? = null,
        cityName: String? = null
    ): MvResult<List<BankEntity>> {
        return safeApiCall(
            { requestSearchBank(ruleId, query, provinceName, cityName) },
            "搜索银行失败"
        )
    }

}
