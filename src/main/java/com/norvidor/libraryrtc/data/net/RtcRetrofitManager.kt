/*
 * Provides one shared RtcApiService built on Constant.BASE_URL, with an OkHttp client that adds
 * RtcHeaderInterceptor to every request. The private constructor plus the nested Singleton object
 * keep a single instance. The service proxy is created lazily on the first getApiService call.
 */
package com.norvidor.libraryrtc.data.net

import com.belvodor.lib.utils.network.base.BaseRetrofitClient
import com.norvidor.libraryrtc.data.Constant
import okhttp3.OkHttpClient

class RtcRetrofitManager private constructor () : BaseRetrofitClient() {
    override fun baseUrl(): String = Constant.BASE_URL

    override fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient =
        okHttpClient.addInterceptor(RtcHeaderInterceptor()).build()

    private val mRtcApiService: RtcApiService by lazy {
         retrofit.create(RtcApiService::class.java)
    }

    fun getApiService():RtcApiService{
        return mRtcApiService
    }

    object Singleton{
        private val instance = RtcRetrofitManager()

        fun getInstance():RtcRetrofitManager{
            return  instance
        }
    }
    companion object{
        @JvmStatic
        fun getInstance() = Singleton.getInstance()
    }
}
