/*
 * Declares the HTTP API the app talks to, as a Retrofit interface: each method describes one
 * request (verb, path, queries, headers and body), and Retrofit builds the implementation at
 * runtime. The return type picks how a call runs: RxJava Single or Observable, a Kotlin suspend
 * function, a raw Call, or a raw Response. Several endpoints are declared twice, once per style,
 * on the same path. Many methods carry a static Domain-Name header that tags their backend group.
 * Those tagged domain_nus or domain_nbs take a caller-built header map and return BaseResponse,
 * while most others return BaseResult, and a few take the whole address from the caller through
 * @Url. The interface keeps no state of its own.
 */
package com.norvidor.zheb.newarch.data

import com.norvidor.base_utils.customized.MainConfig
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.doctor.mvp.data.request.SubmitProblemRequest
import com.norvidor.protocal.base.restful.entity.MedalBean
import com.norvidor.protocal.model.Area
import com.norvidor.protocal.model.BloodSugar
import com.norvidor.protocal.model.CardHoldersFamily
import com.norvidor.protocal.model.FindMainCardResponse
import com.norvidor.protocal.model.Retailshop
import com.norvidor.protocal.model.UricAcid
import com.norvidor.protocal.model.User
import com.norvidor.zheb.data.entity.Prescription
import com.norvidor.zheb.newarch.data.entity.AddInsuredStatus
import com.norvidor.zheb.newarch.data.entity.BankCardEntity
import com.norvidor.zheb.newarch.data.entity.BankEntity
import com.norvidor.zheb.newarch.data.entity.CardExtEntity
import com.norvidor.zheb.newarch.data.entity.Cholesterol
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity
import com.norvidor.zheb.newarch.data.entity.CouponBean
import com.norvidor.zheb.newarch.data.entity.DailySportInfo
import com.norvidor.zheb.newarch.data.entity.DailyStatus
import com.norvidor.zheb.newarch.data.entity.FileUpload
import com.norvidor.zheb.newarch.data.entity.MedalPrices
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.newarch.data.entity.PhotoClaimUserImage
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.data.entity.ProblemClaimDetail
import com.norvidor.zheb.newarch.data.entity.SignStateEntity
import com.norvidor.zheb.newarch.data.entity.SportInfo
import com.norvidor.zheb.newarch.data.entity.SportMedalLevel
import com.norvidor.zheb.newarch.data.entity.SportRecord
import com.norvidor.zheb.newarch.data.entity.SportType
import com.norvidor.zheb.newarch.data.entity.SurveyInfo
import com.norvidor.zheb.newarch.data.entity.TimesAndFreeState
import com.norvidor.zheb.newarch.data.entity.TimesAndUsingState
import com.norvidor.zheb.newarch.data.entity.TodayInfo
import com.norvidor.zheb.newarch.data.entity.TotalIntegralEntity
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity
import com.norvidor.zheb.newarch.data.entity.UploadStateEntity
import com.norvidor.zheb.newarch.data.entity.UserGradeEntity
import com.norvidor.zheb.newarch.data.entity.VideoEntity
import com.norvidor.zheb.newarch.data.entity.medicalentities.MedicalTagsEntity
import com.norvidor.zheb.newarch.data.old.BaseRequestParams
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.AddCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.CheckPhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.request.DeleteCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.DeletePhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.request.DeleteProblemCaseRequest
import com.norvidor.zheb.newarch.data.old.request.GetCardConfigInfoRequest
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest
import com.norvidor.zheb.newarch.data.old.request.GetExaminationListRequest
import com.norvidor.zheb.newarch.data.old.request.GetFamilyAmountRequest
import com.norvidor.zheb.newarch.data.old.request.GetUserImagesRequest
import com.norvidor.zheb.newarch.data.old.request.LastBloodSugarRequest
import com.norvidor.zheb.newarch.data.old.request.LastUricAcidRequest
import com.norvidor.zheb.newarch.data.old.request.LatestBloodSugarByDateRequest
import com.norvidor.zheb.newarch.data.old.request.LatestUricAcidByDateRequest
import com.norvidor.zheb.newarch.data.old.request.ModifyAdditionalCardInfo
import com.norvidor.zheb.newarch.data.old.request.ModifyCardFamilyRequest
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import com.norvidor.zheb.newarch.data.old.request.SendMessageVerifyCodeRequest
import com.norvidor.zheb.newarch.data.old.respone.GetCardConfigInfoResponse
import com.norvidor.zheb.newarch.data.old.respone.GetExaminationListResponse
import com.norvidor.zheb.newarch.data.old.respone.GetFamilyAmountResponse
import com.norvidor.zheb.newarch.data.old.respone.GetPublicKeyResponse
import com.norvidor.zheb.newarch.data.old.respone.LatestBloodSugarsResponse
import com.norvidor.zheb.newarch.data.old.respone.LatestUricAcidsResponse
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.old.respone.SliderImageResponse
import com.norvidor.zheb.newarch.data.request.ActivateCardRequest
import com.norvidor.zheb.newarch.data.request.AddCholesterolRequest
import com.norvidor.zheb.newarch.data.request.AddSportInfoRequest
import com.norvidor.zheb.newarch.data.request.BankCardOcrRequest
import com.norvidor.zheb.newarch.data.request.CheckAccountBankRequest
import com.norvidor.zheb.newarch.data.request.CheckIdentityRequest
import com.norvidor.zheb.newarch.data.request.CompleteCardRequest
import com.norvidor.zheb.newarch.data.request.ConsumeOrderRequest
import com.norvidor.zheb.newarch.data.request.GetCardListRequest
import com.norvidor.zheb.newarch.data.request.GetHospitalListRequest
import com.norvidor.zheb.newarch.data.request.GetNearbyRetailShopListRequest
import com.norvidor.zheb.newarch.data.request.GetPublicKeyRequest
import com.norvidor.zheb.newarch.data.request.GetRetailShopDetailRequest
import com.norvidor.zheb.newarch.data.request.GetRetailShopListRequest
import com.norvidor.zheb.newarch.data.request.GetSliderImageRequest
import com.norvidor.zheb.newarch.data.request.JianboRecommendListRequest
import com.norvidor.zheb.newarch.data.request.QuickLoginRequest
import com.norvidor.zheb.newarch.data.request.SaveClaimReturnMessageRequest
import com.norvidor.zheb.newarch.data.request.SendMessageCodeNoAuthRequest
import com.norvidor.zheb.newarch.data.request.SetLoginPasswordRequest
import com.norvidor.zheb.newarch.data.request.SignProtocolRequest
import com.norvidor.zheb.newarch.data.request.UploadPushIdRequest
import com.norvidor.zheb.newarch.data.request.VerifyImageLoginRequest
import com.norvidor.zheb.newarch.data.response.ActivateCardResponse
import com.norvidor.zheb.newarch.data.response.BankCardOcrResponse
import com.norvidor.zheb.newarch.data.response.CardFamilyListNewResponse
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse
import com.norvidor.zheb.newarch.data.response.CardListResponse
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse
import com.norvidor.zheb.newarch.data.response.CheckCardResponse
import com.norvidor.zheb.newarch.data.response.CheckIdentityResponse
import com.norvidor.zheb.newarch.data.response.GetOralListResponse
import com.norvidor.zheb.newarch.data.response.HeadlineAppInfoNoAuth
import com.norvidor.zheb.newarch.data.response.HeadlineAppInfoResponse
import com.norvidor.zheb.newarch.data.response.HeadlineHotResponse
import com.norvidor.zheb.newarch.data.response.HomeHeadLineHotResponse
import com.norvidor.zheb.newarch.data.response.HospitalListResponse
import com.norvidor.zheb.newarch.data.response.NearbyRetailShopListResponse
import com.norvidor.zheb.newarch.data.response.NewRecommendItem
import com.norvidor.zheb.newarch.data.response.OriginImage
import com.norvidor.zheb.newarch.data.response.QuickLoginResponse
import com.norvidor.zheb.newarch.data.response.RetailShopListResponse
import com.norvidor.zheb.newarch.data.response.UsbAmountResponse

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {
    /**
     * Takes no parameters, so the request depends only on the Domain-Name header declared here and
     * on whatever the client adds.
     */
    @GET("facade/jbt-api/tpa/area")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun getArea(): Single<BaseResult<List<Area>>>

    @GET("facade/jbt-api/cards/{card_no}/check")
    fun checkCard(@Path("card_no") card_no: String): Single<BaseResult<CheckCardResponse>>

    /**
     * Suspend form of checkCard. It returns the unwrapped BaseResult and throws, with
     * HttpException for a non-2xx status, where the Rx form would emit an error, so callers need
     * try/catch or runCatching.
     */
    @GET("facade/jbt-api/cards/{card_no}/check")
    suspend fun checkCardSuspend(@Path("card_no") card_no: String): BaseResult<CheckCardResponse>

    /**
     * Relative path with no facade/jbt-api prefix, tagged domain_recognition. For example,
     * protocol_name=x produces protocols?protocol_name=x, and the payload is a plain String.
     */
    @GET("protocols")
    @Headers("Domain-Name: domain_recognition")
    fun getProtocols(@Query("protocol_name") protocol_name: String): Single<BaseResult<String>>
    /**
     * 查询主卡
     */
    @GET("facade/jbt-api/main_card")
    fun findMainCard(@Query("card_id") card_id: String): Single<BaseResult<FindMainCardResponse>>

    /**
     * 验证银行卡号
     *
     * @param bankCardNo
     * @param bankName
     */
    @POST("facade/jbt-api/checkBankCard")
    fun checkBankCard(
        @Query("bankCardNo") bankCardNo: String,
        @Query("bankName") bankName: String
    ): Single<BaseResult<Boolean>>

    /**
     * 获得资讯列表
     */
    @GET("facade/jbt-api/headline_hot")
    fun getHeadline(@Query("page") page: Int,@Query("per") per: Int): Single<BaseResult<HomeHeadLineHotResponse>>


    /**
     * Same page/per queries and response type as getHeadline, but sent to the bare headline_hot
     * path under the domain_recognition tag. For example, page=2, per=10 yields
     * headline_hot?page=2&per=10.
     */
    @GET("headline_hot")
    @Headers("Domain-Name: domain_recognition")
    fun getHeadlineNoAuth(@Query("page") page: Int, @Query("per") per: Int): Single<BaseResult<HomeHeadLineHotResponse>>

    /**
     * Paged like getHeadline but decoded into HeadlineHotResponse rather than
     * HomeHeadLineHotResponse, so the two results are not interchangeable.
     */
    @GET("facade/jbt-api/headlines/type")
    fun getHealthHeadLine(@Query("page") page: Int, @Query("per") per: Int): Single<BaseResult<HeadlineHotResponse>>

    /**
     * The fixed page=1&per=15 stays in the URL, and video_type is appended after it, giving
     * videos/app?page=1&per=15&video_type=<type>. Only that first page of 15 can be requested
     * through this method.
     */
    @GET("videos/app?page=1&per=15")
    @Headers("Domain-Name: domain_recognition")
    fun getVideoList(@Query("video_type") type: String): Single<BaseResult<VideoEntity>>

    /**
     * Shares the user_service resource and the service_code query with getTimesAndUsingState, but
     * decodes into TimesAndFreeState instead.
     */
    @GET("facade/jbt-api/user_service/valid_times_and_free")
    fun getValidTimes(@Query("service_code") serviceCode: String): Single<BaseResult<TimesAndFreeState>>

    /**
     * 自然天数和服务天数
     */
    @GET("facade/jbt-api/user_service/times_and_using_state")
    fun getTimesAndUsingState(@Query("service_code") serviceCode: String): Single<BaseResult<TimesAndUsingState>>

    /**
     * 验证卡是否是集团的会员卡
     */
    @GET("facade/jbt-api/hgy/ebao/user_card")
    fun checkUserCard(): Single<BaseResult<Boolean>>

    @POST("facade/jbt-api/timeout")
    fun timeout(): Single<BaseResult<Boolean>>

    /**
     * 查询未签署的协议
     */
    @GET("facade/jbt-api/user_protocols/unsigned?is_need_sub_protocols=1")
    fun queryUnSignedProtocol(): Single<BaseResult<UnSignedProtocolEntity>>

    /**
     * 签约
     */
    @POST("facade/jbt-api/user_protocols/sign")
    fun signProtocol(@Body req: SignProtocolRequest): Single<BaseResult<Any>>

    /**
     * Parameterless GET. The count arrives wrapped in CouponBean, not as a bare number like
     * getTaskOfNotRead's Int.
     */
    @GET("facade/jbt-api/other_shops/coupons/count")
    fun getCouponsCount(): Single<BaseResult<CouponBean>>

    /**
     * 查询签约状态
     */
    @GET("facade/jbt-api/sign/state")
    fun sign(): Single<BaseResult<SignStateEntity>>

    /**
     * 获得总积分
     */
    @GET("facade/jbt-api/wealth/total?wealth_type=3")
    fun queryTotalIntegral(): Single<BaseResult<TotalIntegralEntity>>

    /**
     * 分享成功
     */
    @POST("facade/jbt-api/share/success")
    fun doShareSuccess(@Query("event_name") event: String): Observable<BaseResult<String?>>

    /**
     * 查询最新获取的勋章
     */
    @GET("facade/jbt-api/user_medals/show/multiple")
    fun fetchNewMedal(): Observable<BaseResult<List<MedalBean>>>

    /**
     * 查询最新获取的勋章
     */
    @GET("facade/jbt-api/user_medals/show/prize")
    fun fetchNewMedals(): Observable<BaseResult<MedalPrices>>

    /**
     * 获取运动每日总数
     */
    @GET("facade/jbt-api/sport_records/daily/sum")
    fun getDailySportInfo(@Query("date") date: String): Observable<BaseResult<DailySportInfo>>

    /**
     * 获取运动类型
     */
    @GET("facade/jbt-api/sport_types")
    fun getSportType(): Observable<BaseResult<List<SportType>>>

    /**
     * 查询运动周期
     */
    @GET("facade/jbt-api/sport_records/calendar/period")
    fun getSportPeriod(@Query("query_date") month: String, @Query("period_type") period: String): Observable<BaseResult<List<DailyStatus>>>

    /**
     * 新增一条运动
     */
    @POST("facade/jbt-api/sport_records")
    fun addSportRecord(@Body requestRequest: AddSportInfoRequest): Observable<BaseResult<SportInfo>>

    /**
     * 获取配置
     */
    @GET("facade/jbt-api/app/urls")
    fun getAppUrls(): Single<BaseResult<HashMap<String, String>>>

    /**
     * The token arrives as a bare String in BaseResult. Nothing here keeps it, so every
     * subscription fetches a fresh one.
     */
    @GET("facade/jbt-api/getNlsToken")
    fun getAliToken(): Single<BaseResult<String>>

    /**
     * 获取运动日历
     */
    @GET("facade/jbt-api/sport_records/calendar")
    fun getSportCalendar(@Query("start_date") start: String, @Query("end_date") end: String): Observable<BaseResult<List<String>>>

    /**
     * 获取运动勋章等级
     */
    @GET("facade/jbt-api/user_medals/sport_grades")
    fun getSportMedalLevel(): Observable<BaseResult<SportMedalLevel?>>

    /**
     * 获取某一条运动详情
     */
    @GET("facade/jbt-api/sport_records/{id}")
    fun getSportRecord(@Path("id") id: String): Observable<BaseResult<SportRecord>>

    /**
     * 获取运动记录
     */
    @GET("facade/jbt-api/sport_records")
    fun getSportRecords(
        @Query("sport_type_id") type: String?, @Query("start_time") startTime: String?,
        @Query("end_date") endDate: String?, @Query("page") page: Int, @Query("per") per: Int
    ): Observable<BaseResult<List<SportRecord>>>

    /**
     * 查询口腔服务列表
     */
    @GET("facade/jbt-api/healthMall/list")
    suspend fun getOralList(
        @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("type") type: Int = 0,
        @Query("city_name") cityName: String
    ): BaseResult<GetOralListResponse>

    /**
     * Lazy Single: nothing is sent until subscribed, and each subscriber triggers its own request.
     */
    @GET("facade/jbt-api/user_grade")
    fun queryUserGrade(): Single<BaseResult<UserGradeEntity>>

    /**
     * Returns one MedalBean, whereas fetchNewMedal and showAccumulation return lists of MedalBean.
     */
    @GET("facade/jbt-api/user_medals/show")
    fun queryUserMedals(): Single<BaseResult<MedalBean>>

    /**
     * Both queries are required Strings, so accumulation travels as text even when it holds a
     * number. For example, event_name=e with accumulation=3 gives ...?event_name=e&accumulation=3.
     */
    @GET("facade/jbt-api/medal_accumulation/show")
    fun showAccumulation(
        @Query("event_name") event_name: String,
        @Query("accumulation") accumulation: String
    ): Single<BaseResult<List<MedalBean>>>

    /**
     * The path starts with health/api rather than facade/jbt-api, and there is no Domain-Name
     * header. The parameter named type is the value placed into {user_id}.
     */
    @GET("health/api/user_surveys/surveys/{user_id}")
    fun querySurveys(@Path("user_id") type: String): Single<BaseResult<List<SurveyInfo>>>

    /**
     * 获取相关配置
     */
    @GET("facade/jbt-api/menu")
    fun getFunctionClodConfig(): Single<BaseResult<Map<String, MainConfig>>>


    /**
     * 查询调理处方
     *
     */
    @GET("prescription/consult/{id}")
    @Headers("Domain-Name: domain_facade_hcp")
    fun getConsultPrescriptionData(@HeaderMap header: MutableMap<String, String?>, @Path("id") id: String): Observable<BaseResult<MutableList<Prescription>>>

    /**
     * 获取今日步数
     */
    @GET("my/running/todayInfo")
    @Headers("Domain-Name: domain_step")
    fun getTodayStep(): Observable<TodayInfo>

    /**
     * 查询图文咨询未读消息
     */
    @GET("facade/jbt-api/consult/user/unReadCount")
    fun getUserUnReadConsultCount(): Single<BaseResult<Int?>>

    /**
     * The cholesterol/{id} path also serves getCholesterolData (GET) and updateCholesterolRemark
     * (PUT), so the HTTP verb alone chooses between read, update and delete.
     */
    @DELETE("facade/jbt-api/cholesterol/{id}")
    fun deleteCholesterolData(@Path("id") id: String): Single<BaseResult<Boolean>>

    /**
     * 获取胆固醇数据
     */
    @GET("facade/jbt-api/cholesterol/{id}")
    fun getCholesterolData(@Path("id") id: String): Single<BaseResult<Cholesterol>>

    /**
     * 获取最新胆固醇数据
     */
    @GET("facade/jbt-api/cholesterol/{user_id}/last")
    fun getLastCholesterol(@Path("user_id") userId: String): Single<BaseResult<Cholesterol>>

    /**
     * 获取胆固醇列表
     */
    @GET("facade/jbt-api/cholesterol/list/{user_id}")
    fun getCholesterolByPage(
        @Path("user_id") user_id: String, @Query("start_date") start_date: String?,
        @Query("end_date") end_date: String?, @Query("page") page: Int,
        @Query("per") per: Int,
        @Query("location_source_list") locationSourceList: List<String>?
    ): Single<BaseResult<List<Cholesterol>>>

    /**
     * 获取某一天的胆固醇列表
     */
    @GET("facade/jbt-api/cholesterol/{user_id}/date/all")
    fun getCholesterolByDate(
        @Path("user_id") userId: String,
        @Query("get_date") getDate: String
    ): Single<BaseResult<List<Cholesterol>>>

    /**
     * Latest cholesterol data by date point
     */
    @GET("facade/jbt-api/cholesterol/datePoint/{user_id}")
    fun getLatestCholesterolByDatePoint(
        @Path("user_id") userId: String,
        @Query("date_type") type: String,
        @Query("get_date") date: String
    ): Single<BaseResult<List<Cholesterol>>>

    /**
     * 新增胆固醇数据
     */
    @POST("facade/jbt-api/cholesterol")
    fun addCholesterol(@Body addCholesterolRequest: AddCholesterolRequest): Single<BaseResult<Cholesterol>>


    /**
     * 修改胆固醇备注
     */
    @PUT("facade/jbt-api/cholesterol/{id}")
    fun updateCholesterolRemark(@Path("id") id: String, @Body addCholesterolRequest: AddCholesterolRequest): Single<BaseResult<Boolean>>


    /**
     * The Kotlin parameter divisionalCaseNo is sent under the query name mcId. year is an Int and
     * is sent as its decimal text, so 7 becomes year=7.
     */
    @GET("facade/jbt-api/getUploadState")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun getUploadState(
        @Query("year") year: Int,
        @Query("mcId") divisionalCaseNo: String
    ): Single<BaseResult<UploadStateEntity>>


    /**
     * Uses a jbt-api-tpa path with no Domain-Name header. All three queries are non-null Strings,
     * so each one always appears in the URL, even when blank.
     */
    @GET("jbt-api-tpa/api/photoBill/organization/list")
    fun getOrgCodeList(
        @Query("orgType") orgType: String,
        @Query("parentOrgCode") parentOrgCode: String,
        @Query("query") query: String
    ): Single<BaseResult<MutableList<OrganizationEntity>>>


    /**
     * The card number goes into {cardNO}, and CompleteCardRequest is serialized as the body by the
     * client's converter. The outcome is the Boolean in BaseResult.
     */
    @PUT("facade/jbt-api/cards/{cardNO}/card_ext")
    fun completeCard(
        @Path("cardNO") cardNO: String, @Body completeCardRequest: CompleteCardRequest
    ): Single<BaseResult<Boolean>>

    /**
     * Reads card_ext/{card_no}, while completeCard writes through cards/{cardNO}/card_ext, so
     * reads and writes use differently shaped paths.
     */
    @GET("facade/jbt-api/card_ext/{card_no}")
    fun findCardExtByCardNo(@Path("card_no") card_no: String): Single<BaseResult<CardExtEntity>>

    /**
     * Read side of the return-address pair. saveClaimReturnAddress writes under the same
     * domain_tpa tag and api/ prefix, but keys by the request body instead of the mcId query.
     */
    @GET("api/getReturnMsg")
    @Headers("Domain-Name: domain_tpa")
    fun getClaimReturnAddress(@Query("mcId") mcId: String): Single<BaseResult<ClaimReturnAddressEntity>>


    /**
     * The payload is typed Any, so callers can rely only on the BaseResult envelope, not on typed
     * data.
     */
    @POST("api/saveReturnMessage")
    @Headers("Domain-Name: domain_tpa")
    fun saveClaimReturnAddress(@Body request: SaveClaimReturnMessageRequest): Single<BaseResult<Any>>

    /**
     * A non-2xx status is thrown as HttpException and a network failure as IOException, both at
     * the suspend call site.
     */
    @POST("facade/jbt-api/ocr/bank")
    suspend fun bankCardOcr(@Body request: BankCardOcrRequest): BaseResult<BankCardOcrResponse>

    /**
     * Rx form of the bank search. keyword is sent as the query named query, and both arguments are
     * non-null.
     */
    @GET("facade/jbt-api/bank/rule/{rule_id}")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun searchOpeningBank(
        @Path("rule_id") ruleId: String,
        @Query("query") keyword: String,
    ): Single<BaseResult<List<BankEntity>>>

    @GET("facade/jbt-api/bank/rule/{rule_id}")
    @Headers("Domain-Name: domain_jambo_gateway")
    suspend fun searchOpeningBankSuspend(
        @Path("rule_id") ruleId: String?,
        @Query("query") keyword: String?,
        @Query("provinceName") provinceName: String? = null,
        @Query("cityName") cityName: String? = null
    ): BaseResult<List<BankEntity>>

    /**
     * No Domain-Name header and a jbdoctor path prefix. The version query is required and sent as
     * given.
     */
    @GET("jbdoctor/facade-user/api/hospital/home_page")
    fun getMedicalHomePage(@Query("version") version: String): Single<BaseResult<MedicalTagsEntity>>

    /**
     * 分割赔案回退
     */
    @POST("facade/jbt-api/divisionalCaseBack")
    fun divisionalCaseBack(@Query("divisional_case_no") divisionalCaseNo: String, @Query("needPhotoClaim") needPhotoClaimValue: Int? = 0): Single<BaseResult<Any>>


    /**
     * 添加病例图片
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @POST("facade/jbt-api/addImagesAndSubmit")
    fun addImagesAndSubmit(@Body submitProblemRequest: SubmitProblemRequest): Single<BaseResult<Any>>

    /**
     * 获取问题赔案列表
     */
    @GET("facade/jbt-api/new/case_image_error_info")
    @Headers("Domain-Name: domain_jambo_gateway")
    suspend fun getNewProblemCases(
        @Query("cardId") cardId: String,
    ): BaseResult<List<ProblemCaseEntity>>

    /**
     * A false result arrives as a normal successful emission carrying false, not as an Rx error.
     */
    @POST("facade/jbt-api/setConsumeOrder")
    fun setConsumeOrder(@Body consume: ConsumeOrderRequest): Single<BaseResult<Boolean>>

    /**
     * The payload is a String, not a Boolean. A refusal the server reports inside a 2xx response
     * still reaches subscribers as a normal value.
     */
    @POST("facade/jbt-api/checkAccountBank")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun checkAccountBank(@Body request: CheckAccountBankRequest): Single<BaseResult<String>>


    /**
     * Rx twin of getBankDeductionRuleSuspend, with the same path, header and payload type.
     */
    @GET("facade/jbt-api/bankDeductionRule/{card_no}")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun getBankDeductionRule(@Path("card_no") cardNo: String): Single<BaseResult<String>>

    /**
     * Coroutine form of getBankDeductionRule. A change to the path or header must be made in both
     * declarations to keep them on the same endpoint.
     */
    @GET("facade/jbt-api/bankDeductionRule/{card_no}")
    @Headers("Domain-Name: domain_jambo_gateway")
    suspend fun getBankDeductionRuleSuspend(@Path("card_no") cardNo: String): BaseResult<String>

    /**
     * Parameterless GET. The unread total is the Int inside BaseResult.
     */
    @GET("facade/jbt-api/calendar/task_of_all/not/read")
    fun getTaskOfNotRead(): Single<BaseResult<Int>>

    /**
     * Suspend twin of getRecommendItemList with the same tag, endpoint and body type. Here the
     * header map's values are typed non-null.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST(value = "JbGetRecommendItemList")
    suspend fun getRecommendItemListSuspend(
        @HeaderMap header: MutableMap<String, String>,
        @Body request: JianboRecommendListRequest
    ): BaseResponse<RecommendItemListResponse>

    /**
     * As with the other domain_nus and domain_nbs calls, each entry of the caller's header map
     * becomes a request header alongside the static Domain-Name one, and the result uses the
     * BaseResponse envelope.
     */
    @Headers("Domain-Name: domain_nus")
    @POST(value = "EbGetHospitalList")
    fun getHospitalList(
        @HeaderMap map: MutableMap<String, String>,
        @Body request: GetHospitalListRequest
    ): Single<BaseResponse<HospitalListResponse>>

    /**
     * Retrofit adds both static headers. The second is parsed as the name isNeedEncrypt with the
     * value 1.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST(value = "EbActiveCard")
    fun activateCard(@HeaderMap map: MutableMap<String, String>, @Body requestBody: ActivateCardRequest): Single<BaseResponse<ActivateCardResponse>>

    /**
     * Login request that returns the User inside BaseResponse, sent with the same isNeedEncrypt
     * header as activateCard.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST(value = "JbuVerifyImageLogin")
    fun verifyLogin(
        @HeaderMap headerMap: MutableMap<String, String>,
        @Body request: VerifyImageLoginRequest
    ): Single<BaseResponse<User>>

    /**
     * Returns the key in GetPublicKeyResponse and, unlike the isNeedEncrypt-tagged calls, is sent
     * without that header.
     */
    @Headers("Domain-Name: domain_nus")
    @POST(value = "JbuGetPublicKey")
    fun getPublicKey(@HeaderMap map: MutableMap<String, String>, @Body request: GetPublicKeyRequest): Single<BaseResponse<GetPublicKeyResponse>>


    /**
     * The leading slash makes Retrofit resolve from the host root, discarding any path in the base
     * URL, so a base of host/api/ yields host/verify_code/send_no_auth. Because the return type is
     * Response<Unit>, a non-2xx status arrives as a value rather than an error, and callers must
     * check isSuccessful.
     */
    @Headers("Domain-Name: jbt_core")
    @POST(value = "/verify_code/send_no_auth")
    fun sendMessageCodeNoAuth(@HeaderMap map: MutableMap<String, String>, @Body request: SendMessageCodeNoAuthRequest): Single<Response<Unit>>

    /**
     * Root-relative like the other jbt_core calls. With Response<Unit> the body is ignored, and
     * success shows only in the status code.
     */
    @Headers("Domain-Name: jbt_core")
    @POST(value = "/user_setting/modify_password")
    fun setLoginPassword(@HeaderMap map: MutableMap<String, String>, @Body request: SetLoginPasswordRequest): Single<Response<Unit>>

    /**
     * Response<QuickLoginResponse> exposes the status and headers. body() is null whenever the
     * status is not 2xx.
     */
    @Headers("Domain-Name: jbt_core")
    @POST(value = "/login_quick")
    fun quickLogin(@HeaderMap map: MutableMap<String, String>, @Body request: QuickLoginRequest): Single<Response<QuickLoginResponse>>

    /**
     * The header map allows null values, but Retrofit rejects a null header value, so every entry
     * must be set before the call. The Int id is written into the path as its decimal text.
     */
    @Headers("Domain-Name: domain_buoudd")
    @GET("recommendCache/{id}")
    fun getRecommendList(
        @HeaderMap header: MutableMap<String, String?>,
        @Path("id") id: Int
    ): Single<BaseResult<MutableList<NewRecommendItem>>>

    /**
     * Parameterless facade call. getHeadlineAppInfoNoAuth reads a similar resource from another
     * path into a different type.
     */
    @GET("facade/jbt-api/headlines/appInfo")
    fun getHeadlineAppInfo(): Single<BaseResult<HeadlineAppInfoResponse>>

    /**
     * Shares the domain_buoudd tag with getRecommendList and decodes into HeadlineAppInfoNoAuth.
     */
    @GET("headline/article/appInfo")
    @Headers("Domain-Name: domain_buoudd")
    fun getHeadlineAppInfoNoAuth(): Single<BaseResult<HeadlineAppInfoNoAuth>>

    /**
     * Delete, add and modify of family members share the domain_nus tag and a header map. Add and
     * modify return a CardHoldersFamily, while delete returns an untyped payload.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbDeleteFamily")
    suspend fun deleteCardFamily(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: DeleteCardFamilyRequest
    ): BaseResponse<Any>

    @Headers("Domain-Name: domain_nus")
    @POST("EbAddFamily")
    suspend fun addCardFamily(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: AddCardFamilyRequest
    ): BaseResponse<CardHoldersFamily>

    @Headers("Domain-Name: domain_nus")
    @POST("EbModifyFamily")
    suspend fun modifyCardFamily(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: ModifyCardFamilyRequest
    ): BaseResponse<CardHoldersFamily>

    /**
     * Same endpoint and body as getCardFamilyListSuspend, but decoded into CardFamilyListResponse,
     * while the suspend form uses CardFamilyListNewResponse, so one response is read through two
     * models. It takes a read-only Map.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetFamilyList")
    fun getCardFamilyList(
        @HeaderMap map: Map<String, String>,
        @Body requestBody: GetCardFamilyListRequest
    ): Single<BaseResponse<CardFamilyListResponse>>

    /**
     * Coroutine twin of getCardFamilyList. Any change to the request contract has to reach both
     * declarations.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetFamilyList")
    suspend fun getCardFamilyListSuspend(
        @HeaderMap map: Map<String, String>,
        @Body requestBody: GetCardFamilyListRequest
    ): BaseResponse<CardFamilyListNewResponse>

    /**
     * The payload is typed Any, so only the BaseResponse envelope reports the outcome.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbModifyAdditionalCardInfo")
    fun modifyAdditionalCardState(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: ModifyAdditionalCardInfo
    ): Single<BaseResponse<Any>>

    /**
     * Posts GetCardConfigInfoRequest to EbGetCardConfigInfo with the isNeedEncrypt header and
     * returns GetCardConfigInfoResponse.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetCardConfigInfo")
    fun checkMobileNo(@HeaderMap header: MutableMap<String, String>, @Body requestBody: GetCardConfigInfoRequest): Single<BaseResponse<GetCardConfigInfoResponse>>

    /**
     * The untyped payload leaves the outcome to the envelope. sendMessageCodeNoAuth instead uses
     * the jbt_core tag and a raw Response.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("JbcSendVerifyCode")
    fun sendMessageVerifyCode(@HeaderMap header: MutableMap<String, String>, @Body requestBody: SendMessageVerifyCodeRequest): Single<BaseResponse<Any>>

    /**
     * Posts a GetExaminationListRequest to EbGetTeamList and decodes into
     * GetExaminationListResponse.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbGetTeamList")
    suspend fun getTeamListSuspend(
        @HeaderMap header: MutableMap<String, String>,
        @Body requestBody: GetExaminationListRequest
    ): BaseResponse<GetExaminationListResponse>

    @Headers("Domain-Name: domain_nus")
    @POST("JbuGetSlider")
    fun getSliderImage(@HeaderMap header: MutableMap<String, String>, @Body requestBody: GetSliderImageRequest): Single<BaseResponse<SliderImageResponse>>

    /**
     * The header is written "isNeedEncrypt: 1" with a space. Retrofit trims it, so the value is 1,
     * the same as the declarations without the space.
     */
    @POST("new/check_identity")
    @Headers("Domain-Name: domain_recognition", "isNeedEncrypt: 1")
    fun checkIdentity(@Body checkIdentityRequest: CheckIdentityRequest): Single<BaseResult<CheckIdentityResponse>>

    /**
     * canPhotoClaim is an Int sent as its number, so 1 gives canPhotoClaim=1. The path uses the
     * jbt-api-tpa prefix with no Domain-Name header.
     */
    @GET("jbt-api-tpa/api/new/caseCountList")
    fun getCaseCountList(@Query("cardId") cardId: String, @Query("canPhotoClaim") canPhotoClaim: Int): Single<BaseResult<CaseCountListResponse>>

    @POST
    fun addPhotoClaim(@Url url:String,@Body requestBody: BaseRequestParams<PhotoClaimRequest>): Single<BaseResponse<PhotoClaimResponse>>

    /**
     * Suspend form with the same body and response types as addPhotoClaim. The caller supplies the
     * address on every call.
     */
    @POST
    suspend fun submitPhotoClaim(@Url url: String, @Body requestBody: BaseRequestParams<PhotoClaimRequest>): BaseResponse<PhotoClaimResponse>

    /**
     * 图文咨询关闭订单
     */
    @PUT("consultation_orders/{id}/user_close")
    @Headers("Domain-Name: domain_facade_hcp")
    fun closeOrder(@HeaderMap header: MutableMap<String, String>, @Path("id") id: String): Observable<BaseResult<Boolean>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Single<ResponseBody>

    /**
     * 咨询医生交易完成
     */
    @PUT("consultation_orders/{id}/state/complete")
    @Headers("Domain-Name: domain_facade_hcp")
    fun updateOrdersStateComplete(@HeaderMap header: MutableMap<String, String>, @Path("id") id: String): Observable<BaseResult<Boolean>>

    /**
     * 咨询医生开始交易
     */
    @FormUrlEncoded
    @PUT("consultation_orders/{id}/state/accept")
    @Headers("Domain-Name: domain_facade_hcp")
    fun updateOrdersStateAccept(
        @HeaderMap header: MutableMap<String, String>,
        @Path("id") id: String,
        @Field("doctor_name") doctorName: String?,
        @Field("doctor_head_image") doctorHeadImage: String?
    ): Observable<BaseResult<Boolean>>

    /**
     * A null mcId is left out of the URL, while divisionalCaseNo is required. Returns one
     * ProblemCaseEntity, whereas getNewProblemCases returns a list.
     */
    @Headers("Domain-Name: domain_jambo_gateway")
    @GET("facade/jbt-api/new/case_image_error_detail")
    suspend fun getNewProblemDetail(@Query("mcId") mcId: String?, @Query("divisionalCaseNo") divisionalCaseNo: String): BaseResult<ProblemCaseEntity>

    /**
     * Card list request carrying the isNeedEncrypt header, with CardListResponse in BaseResponse.
     */
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    @POST("EbGetMcartInfo")
    fun getCardList(@HeaderMap header: MutableMap<String, String>, @Body request: GetCardListRequest): Single<BaseResponse<CardListResponse>>

    /**
     * Follows the same request/response pattern as getLatestUricAcidByDatePoint, with blood-sugar
     * types.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLatestBloodSugarByDatePoint")
    fun getLatestBloodSugarByDatePoint(@HeaderMap map: MutableMap<String, String>, @Body requestBody: LatestBloodSugarByDateRequest): Single<BaseResponse<LatestBloodSugarsResponse>>

    /**
     * The endpoint name here follows the same "JbGet..." form as the neighbouring
     * "domain_nbs" calls.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLatestUricAcidByDatePoint")
    fun getLatestUricAcidByDatePoint(@HeaderMap header: MutableMap<String, String>, @Body requestBody: LatestUricAcidByDateRequest): Single<BaseResponse<LatestUricAcidsResponse>>

    /**
     * List, nearby list and detail of retail shops share the domain_nus tag. Only this one takes a
     * read-only Map.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbGetRetailShopList")
    fun getRetailShopList(
        @HeaderMap map: Map<String, String>,
        @Body request: GetRetailShopListRequest
    ): Single<BaseResponse<RetailShopListResponse>>

    /**
     * Same shape as getRetailShopList, but the request carries GetNearbyRetailShopListRequest and
     * the result is NearbyRetailShopListResponse.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbGetNearbyRetailShopList")
    fun getNearbyRetailShopList(
        @HeaderMap map: MutableMap<String, String>,
        @Body request: GetNearbyRetailShopListRequest
    ): Single<BaseResponse<NearbyRetailShopListResponse>>

    /**
     * Returns a single Retailshop directly inside BaseResponse, with no list wrapper.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("EbGetRetailShopDetail")
    fun getRetailShopDetail(
        @HeaderMap map: MutableMap<String, String>,
        @Body request: GetRetailShopDetailRequest
    ): Single<BaseResponse<Retailshop>>

    /**
     * Images for photo claims, decoded as PhotoClaimUserImage.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuGetUserImages")
    fun getUserImage(@HeaderMap header: MutableMap<String, String>, @Body requestBody: GetUserImagesRequest): Single<BaseResponse<PhotoClaimUserImage>>

    @Headers("Domain-Name: domain_nus")
    @POST("/JbuUserLogout")
    fun logout(@HeaderMap map: MutableMap<String, String>): Single<BaseResponse<Any>>

    /**
     * The payload is typed Unit, so only the BaseResponse envelope carries information.
     */
    @Headers("Domain-Name: domain_nus")
    @POST("JbuUploadPushId")
    fun uploadPushId(@HeaderMap header: MutableMap<String, String>, @Body request: UploadPushIdRequest): Single<BaseResponse<Unit>>

    /**
     * Both queries are nullable and dropped when null, so passing only cardId "c" gives
     * ...?cardId=c.
     */
    @GET("jbt-api-tpa/api/getHistoryAccountInfo")
    fun getHistoryBankCardList(
        @Query("accountName") accountName: String?,
        @Query("cardId") cardId: String?
    ): Single<BaseResult<List<BankCardEntity>>>

    @POST
    suspend fun deletePhotoClaim(@Url url:String,@Body requestBody: BaseRequestParams<DeletePhotoClaimRequest>): BaseResponse<Any>

    @Headers("isNeedEncrypt:1")
    @POST
    fun checkPhotoClaimBasic(@Url url:String,@Body requestBody: BaseRequestParams<CheckPhotoClaimRequest>): Single<BaseResponse<Any>>

    /**
     * Rx call to a caller-given address with a BaseRequestParams body and an untyped payload, in
     * contrast to the suspend deletePhotoClaim.
     */
    @POST
    fun deleteProblemCase(@Url url:String,@Body requestBody: BaseRequestParams<DeleteProblemCaseRequest>): Single<BaseResponse<Any>>

    /**
     * Returns one UricAcid reading directly in BaseResponse, unlike the list wrapper used by
     * getLatestUricAcidByDatePoint.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLastUricAcid")
    fun getLastUricAcid(@HeaderMap map: MutableMap<String, String>, @Body requestBody: LastUricAcidRequest): Single<BaseResponse<UricAcid>>

    /**
     * Returns one BloodSugar reading directly in BaseResponse, mirroring getLastUricAcid.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetLastBloodSugar")
    fun getLastBloodSugar(@HeaderMap map: MutableMap<String, String>, @Body requestBody: LastBloodSugarRequest): Single<BaseResponse<BloodSugar>>

    @Headers("Domain-Name: domain_nus")
    @POST("EbGetFamilyAmount")
    suspend fun getFamilyAmount(@HeaderMap header:MutableMap<String, String>, @Body requestBody:GetFamilyAmountRequest): BaseResponse<GetFamilyAmountResponse>

    /**
     * Rx form of getRecommendItemListSuspend. Its header map is typed to allow null values, yet
     * Retrofit rejects a null header value, so every entry must be filled.
     */
    @Headers("Domain-Name: domain_nbs")
    @POST("JbGetRecommendItemList")
    fun getRecommendItemList(
        @HeaderMap header: MutableMap<String, String?>,
        @Body request: JianboRecommendListRequest
    ): Single<BaseResponse<RecommendItemListResponse>>

    /**
     * All three queries are nullable and dropped when null, so passing only caseId "x" gives
     * images/original?caseId=x.
     */
    @GET("jbt-api-tpa/api/images/original")
    fun getCaseOriginalImages(
        @Query("cardId") cardId: String?,
        @Query("caseId") caseId: String?,
        @Query("divisionalCaseNo") divisionalCaseNo: String?
    ): Single<BaseResult<List<OriginImage>>>

    @Headers("Domain-Name: domain_jambo_gateway")
    @POST("facade/jbt-api/files")
    @Multipart
    fun uploadFile(
        @Part file: MultipartBody.Part, @Query("bucket_code") key: String,
        @Query("path") path: String
    ): Call<BaseResult<FileUpload>>

    /**
     * The payload type is a nullable ProblemClaimDetail, so a successful response may still carry
     * null data.
     */
    @GET("facade/jbt-api/getMessage")
    @Headers("Domain-Name: domain_jambo_gateway")
    fun getDivisionDetail(@Query("divisional_case_no") divisionId: String): Single<BaseResult<ProblemClaimDetail?>>

    /**
     * The Kotlin parameter smemberId is sent under the query name mcId.
     */
    @GET("facade/jbt-api/getUsbAmount")
    suspend fun getUsbAmountSuspend(@Query("mcId") smemberId: String): BaseResult<UsbAmountResponse>

    /**
     * Returns a list of AddInsuredStatus for the given policyNo.
     */
    @GET("facade/jbt-api/getAddInsuredStatus")
    suspend fun getAddInsuredStatus(@Query("policyNo") policyNo: String): BaseResult<List<AddInsuredStatus>>



    /**
     * Multipart upload to new_files under the domain_recognition tag. Like uploadFile it returns a
     * Call, and bucket_code and path are required.
     */
    @Multipart
    @POST("new_files")
    @Headers("Domain-Name: domain_recognition")
    fun uploadFileNew(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucket_code: String,
        @Query("path") path: String
    ): Call<BaseResult<FileUpload>>

    /**
     * A positional three-argument call resolves to the earlier uploadFile, which sends no
     * expiresMills. This overload is chosen when expire is passed, or when bucket_code is named,
     * since the other overload calls that parameter key. With the default, the URL gains
     * expiresMills=600.
     */
    @POST("facade/jbt-api/files")
    @Multipart
    @Headers("Domain-Name: domain_jambo_gateway")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucket_code: String,
        @Query("path") path: String,
        @Query("expiresMills") expire: Int = 600
    ): Call<BaseResult<FileUpload>>


    /**
     * Same request as the three-argument uploadFile, but as a lazy Single: the upload starts on
     * subscription, and a non-2xx status becomes an error.
     */
    @POST("facade/jbt-api/files")
    @Multipart
    @Headers("Domain-Name: domain_jambo_gateway")
    fun uploadFileRx(
        @Part file: MultipartBody.Part,
        @Query("bucket_code") bucket_code: String,
        @Query("path") path: String
    ): Single<BaseResult<FileUpload>>
}
