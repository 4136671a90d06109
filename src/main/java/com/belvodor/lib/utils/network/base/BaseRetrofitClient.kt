/*
 * Builds one Retrofit instance per client subclass, lazily on first use of retrofit or getService.
 * It starts from the shared OkhttpManager client's builder and passes it through
 * handleOkHttpClient. It adds an RxJava2 call adapter and a Gson converter made by handleGson,
 * then sets baseUrl(). handleRetrofit gets the last word on the builder before it is built.
 */
package com.belvodor.lib.utils.network.base

import com.belvodor.lib.utils.network.OkhttpManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hjq.gson.factory.GsonFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    protected companion object {
        //配置Gson的日期格式
        val gson: GsonBuilder = GsonFactory.newGsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    abstract fun baseUrl(): String

    /**
     * 可自由扩展重写该方法，配置Retrofit Builder
     */
    open fun handleRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        return builder
    }

    open fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient =
        okHttpClient.build()

    /**
     * 可自由扩展重写该方法，配置Gson
     */
    open fun handleGson(builder: GsonBuilder): Gson = builder.create()

    /**
     * Lazy, so baseUrl and all three hooks run only once, on first access.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(
                handleOkHttpClient(
                    OkhttpManager.okHttpClient.newBuilder()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(handleGson(gson)))
            .baseUrl(baseUrl())
            .let { handleRetrofit(it) }
            .build()
    }

    open fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
