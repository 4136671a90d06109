/*
 * Declares the suspend Retrofit calls for cards, recommendations, user edits, problem cases,
 * protocols and case counts. The POST calls take a caller header map, except getProblemCases. They
 * return BaseResponse and select a domain with a fixed Domain-Name header. The GET calls take no
 * header map, carry no Domain-Name header, and return BaseResult instead.
 */
package com.norvidor.zheb.newarch.data.source.services

import com.belvodor.lib.utils.network.entity.base.BaseResponse
import com.belvodor.lib.utils.network.entity.base.BaseResult
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.old.BaseRequestParams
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Results are non-null; a failure code is read from the result inside the wrapper.
 */
interface ZhebApiService {

    /**
     * 获取卡数列表
     * @param headerMap	Map<String,String>	头部信息
     * @param body GetCardListRequest	body请求参数
     * @return BaseResponse<CardListResponse>
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetMcartInfo")
    suspend fun getCardList(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: GetCardListRequest
    ): BaseResponse<CardListResponse>

    /**
     * This is the only call here that uses domain_nbs; the other header-tagged calls use
     * domain_nus.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetRecommendItemList")
    suspend fun getRecommendItemListSuspend(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: JianboRecommendListRequest
    ): BaseResponse<RecommendItemListResponse>


    //修改用户信息
    @Headers("Domain-Name: domain_nus")
    @POST("JbuModifyUser")
    suspend fun modifyUser(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: UpdateUserInfoRequest
    ): BaseResponse<UpdateUserInfoResponse>

    @POST
    suspend fun getProblemCases(
        @Url url: String,
        @Body body: BaseRequestParams<GetProblemCasesRequest>
    ): BaseResponse<GetProblemCasesResponse>


    /**
     * Retrofit substitutes cardNo into {card_no} and URL-encodes it by default, so "12 3" becomes
     * 12%203 in the path.
     */
    @GET("facade/jbt-api/cards/{card_no}/check")
    suspend fun checkCard(@Path("card_no") cardNo: String): BaseResult<CheckCardResponse>

    /**
     * The query string is fixed in the annotation, so every call sends is_need_sub_protocols=1 and
     * takes no arguments.
     */
    @GET("facade/jbt-api/user_protocols/unsigned?is_need_sub_protocols=1")
    suspend fun queryUnSignedProtocol(): BaseResult<UnSignedProtocolEntity>

    /**
     * Both values are appended as query parameters; cardId "A1" and canPhotoClaim 1 give
     * ?cardId=A1&canPhotoClaim=1.
     */
    @GET("jbt-api-tpa/api/new/caseCountList")
    suspend fun getCaseCountList(@Query("cardId") cardId: String, @Query("canPhotoClaim") canPhotoClaim: Int): BaseResult<CaseCountListResponse>
}
