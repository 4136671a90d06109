package com.norvidor.zheb.newarch.data

import com.belvodor.lib.utils.network.OkhttpManager
import com.hjq.gson.factory.GsonFactory
import com.norvidor.base_utils.data.BearerInterceptor
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.data.HeaderInterceptor
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.zheb.newarch.data.old.BaseResponse
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.data.request.GetCardListRequest
import com.norvidor.zheb.newarch.data.request.JianboRecommendListRequest
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse
import com.norvidor.zheb.newarch.data.response.CardListResponse
import com.norvidor.zheb.newarch.data.response.NewRecommendItem
import io.reactivex.Single
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's Retrofit client. Requests go through the shared OkHttp client (RetrofitUrlManager
 * moves each one to the base URL of its "Domain-Name" header), get the common headers and the
 * bearer token, and may answer with an empty body.
 */
class RetrofitManager private constructor() {

    val retrofit: Retrofit by lazy {
        val client = OkhttpManager.okHttpClient.newBuilder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(BearerInterceptor())
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(RetrofitUrlManager.getInstance().globalDomain ?: DEFAULT_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Must come before the Gson converter: it hands only non-empty bodies on to it.
            .addConverterFactory(NullOrEmptyConverterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonFactory.newGsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                )
            )
            .build()
    }

    private val mApiService: ApiService by lazy { retrofit.create(ApiService::class.java) }

    fun getApiService(): ApiService = mApiService

    /** The same service as getApiService(), for property access. */
    val apiService: ApiService
        @JvmName("apiServiceProperty") get() = mApiService

    fun <T> getService(service: Class<T>): T = retrofit.create(service)

    /** The user's cards; the request signs its own headers. */
    fun getCardList(request: GetCardListRequest): Single<BaseResponse<CardListResponse>> =
        mApiService.getCardList(request.generateSignHeader().toMutableMap(), request)

    fun getCardFamilyList(request: GetCardFamilyListRequest): Single<BaseResponse<CardFamilyListResponse>> =
        mApiService.getCardFamilyList(request.generateSignHeader(), request)

    /** The recommendation list of a channel code such as "A-53". */
    fun getRecommendList(rpCode: String?): Single<BaseResponse<RecommendItemListResponse>> {
        val request = JianboRecommendListRequest().apply { this.rpCode = rpCode }
        return mApiService.getRecommendItemList(request.generateSignHeader().toMutableMap(), request)
    }

    suspend fun getRecommendItemListSuspend(rpCode: String?): BaseResponse<RecommendItemListResponse> {
        val request = JianboRecommendListRequest().apply { this.rpCode = rpCode }
        return mApiService.getRecommendItemListSuspend(request.generateSignHeader().toMutableMap(), request)
    }

    /** The cached product recommendations of one recommend id. */
    fun getRecommendProductList(id: Int): Single<BaseResult<MutableList<NewRecommendItem>>> {
        val header: MutableMap<String, String?> = HashMap(HeaderCreator.getInstance().headerMap)
        return mApiService.getRecommendList(header, id)
    }

    fun downloadFile(url: String): Single<ResponseBody> = mApiService.downloadFile(url)

    companion object {
        /** Used only until the global domain is put into RetrofitUrlManager, which then rewrites it. */
        private const val DEFAULT_BASE_URL = "https://api-gateway.example/"

        private val INSTANCE: RetrofitManager by lazy { RetrofitManager() }

        @JvmStatic
        fun getInstance(): RetrofitManager = INSTANCE

        val instance: RetrofitManager
            @JvmName("instanceProperty") get() = INSTANCE
    }
}
