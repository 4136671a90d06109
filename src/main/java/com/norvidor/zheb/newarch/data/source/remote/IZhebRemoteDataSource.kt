/*
 * Declares the suspending remote calls for cards, claim case counts, recommendations, problem
 * cases, user info updates and unsigned protocols, each reply wrapped in ResponseStatus.
 */
package com.norvidor.zheb.newarch.data.source.remote

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.old.request.UpdateUserInfoRequest
import com.norvidor.zheb.newarch.data.old.respone.GetProblemCasesResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.old.respone.UpdateUserInfoResponse
import com.norvidor.zheb.newarch.data.request.JianboRecommendListRequest
import com.norvidor.zheb.newarch.data.response.CardListResponse
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse

/**
 * Every call returns a ResponseStatus; callers read its success flag and data.
 */
interface IZhebRemoteDataSource {

    /**
     * Takes no arguments, while getCaseCount below takes a cardId and a canPhotoClaim flag passed
     * as an Int, not a Boolean.
     */
    suspend fun getCardList(): ResponseStatus<CardListResponse>

    /**
     *获取当前理赔案件数量
     * @param cardId  卡id
     * @param canPhotoClaim 是否需要只查可拍照理赔的卡
     */
    suspend fun getCaseCount(cardId: String, canPhotoClaim: Int): ResponseStatus<CaseCountListResponse>

    /**
     * Takes a card number string, not the cardId used by getCaseCount and getProblemCases.
     */
    suspend fun checkCard(cardNo: String): ResponseStatus<CheckCardResponse>

    /**
     * 获取推荐列表
     */
    suspend fun getRecommendList(request: JianboRecommendListRequest): ResponseStatus<RecommendItemListResponse>

    /**
     * 获取当前存在问题的案例
     */
    suspend fun getProblemCases(cardId: String): ResponseStatus<GetProblemCasesResponse>

    /**
     * Request and reply types come from the data.old packages.
     */
    suspend fun updateUserInfo(request: UpdateUserInfoRequest): ResponseStatus<UpdateUserInfoResponse>

    /**
     * Takes no parameters and returns an entity class rather than a response class.
     */
    suspend fun getUnSignedProtocol(): ResponseStatus<UnSignedProtocolEntity>
}
