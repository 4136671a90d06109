/*
 * Implements the remote data source by forwarding each suspend call to the API service inside
 * executeHttp, which returns the result wrapped in a ResponseStatus. Some calls pass their
 * arguments straight through, while others build a request object that supplies a signed header or
 * its own URL and body. A companion object hands out one shared instance, built from the first
 * service it receives.
 */
package com.norvidor.zheb.newarch.data.source.remote

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.wrapper.base.BaseCoroutineRemoteWrapper
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.old.request.GetProblemCasesRequest
import com.norvidor.zheb.newarch.data.old.request.UpdateUserInfoRequest
import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.old.respone.UpdateUserInfoResponse
import com.norvidor.zheb.newarch.data.request.GetCardListRequest
import com.norvidor.zheb.newarch.data.request.JianboRecommendListRequest
import com.norvidor.zheb.newarch.data.response.CardListResponse
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.data.source.services.ZhebApiService

class ZhebRemoteSourceImpl( private val service: ZhebApiService) : BaseCoroutineRemoteWrapper(),
    IZhebRemoteDataSource {
    /*** ----------------------------------------------------------------------------------------------------------------------------
    ☆            相关接口
    ---------------------------------------------------------------------------------------------------------------------------- */

    override suspend fun getUnSignedProtocol(): ResponseStatus<UnSignedProtocolEntity> {
        return executeHttp { service.queryUnSignedProtocol() }
    }

    override suspend fun checkCard(cardNo: String): ResponseStatus<CheckCardResponse> {
        return executeHttp { service.checkCard(cardNo) }
    }

    override suspend fun getCardList(): ResponseStatus<CardListResponse> {
        // A fresh request object is created on each call, and run makes it the receiver so that
        // one instance both generates the signed header and is sent as the body.
        return executeHttp { GetCardListRequest().run { service.getCardList(generateSignHeader(), this) } }
    }

    override suspend fun getCaseCount(
        cardId: String,
        canPhotoClaim: Int
    ): ResponseStatus<CaseCountListResponse> {
        return executeHttp { service.getCaseCountList(cardId, canPhotoClaim) }
    }

    override suspend fun getProblemCases(cardId: String): ResponseStatus<GetProblemCasesResponse> {
        // The endpoint address comes from the request object's requestUrl rather than from the
        // service, and the body is built by the same object.
        return executeHttp { GetProblemCasesRequest(cardId).run { service.getProblemCases(requestUrl, createRequestBody()) } }
    }

    override suspend fun updateUserInfo(request: UpdateUserInfoRequest): ResponseStatus<UpdateUserInfoResponse> {
        // The signed header is generated from the same request instance that is sent as the body,
        // so both describe one request.
        return executeHttp { service.modifyUser(request.generateSignHeader(), request) }
    }

    override suspend fun getRecommendList(request: JianboRecommendListRequest): ResponseStatus<RecommendItemListResponse> {
        return executeHttp { service.getRecommendItemListSuspend(request.generateSignHeader(), request) }
    }

    companion object {
        /**
         * Holds the instance created by the first getInstance call and reused afterwards.
         */
        private var INSTANCE: IZhebRemoteDataSource? = null

        @JvmStatic
        fun getInstance(service: ZhebApiService): IZhebRemoteDataSource {
            // Only the first caller's service is used; later calls with a different service still
            // get the instance built from the first one.
            if (INSTANCE == null) {
                INSTANCE = ZhebRemoteSourceImpl(service)
            }
            return INSTANCE!!
        }
    }
}
