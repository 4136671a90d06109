/*
 * Builds a shared OkHttp setup once, on first access. A base builder gets a 10 MiB disk cache in
 * the app cache directory, 60-second timeouts and connection retry, and a copy of it is wrapped by
 * RetrofitUrlManager to build the client. In debug builds that client also gets a network
 * interceptor that logs full bodies through HttpLogger. HttpLogger gathers each thread's lines
 * into one buffer and prints it through Logger when the response ends.
 */
package com.belvodor.lib.utils.network

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonParser
import com.hjq.gson.factory.GsonFactory
import com.orhanobut.logger.Logger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkhttpManager {
  private const val CONNECT_TIME_OUT = 60L
  private const val WRITE_TIME_OUT = 60L
  private const val READ_TIME_OUT = 60L
  private const val CACHE_NAME = "HttpCache"

  private val pureOkHttpClientBuilder: OkHttpClient.Builder

  /**
   * Exposes the plain builder, without URL management or logging; changes made through it affect
   * every later use of this shared builder.
   */
  val pureOkhttpBuilder: OkHttpClient.Builder get() = pureOkHttpClientBuilder

  val okHttpClient: OkHttpClient

  init {
    pureOkHttpClientBuilder = OkHttpClient.Builder().apply {
      cache(
        Cache(
          File(Utils.getApp().cacheDir, CACHE_NAME), 10L * 1024 * 1024
        )
      ).apply {
        connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
        writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
        readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
      }

      retryOnConnectionFailure(true)
    }

    // build().newBuilder() makes a copy, so the logging interceptor added below never reaches the
    // plain builder.
    val httpInterceptor = RetrofitUrlManager.getInstance().with(pureOkHttpClientBuilder.build().newBuilder())
    if (AppUtils.isAppDebug()) {
      httpInterceptor.addNetworkInterceptor(
        HttpLoggingInterceptor(HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY)
      )
    }

    okHttpClient = httpInterceptor.build()
  }

  /**
   * The default maxLength is 50 × 1024 = 51200 characters per message.
   */
  class HttpLogger(private val maxLength: Long = 50L * 1024) : HttpLoggingInterceptor.Logger {
    /**
     * Buffers are keyed by thread id so that lines logged from different threads are not mixed
     * into one buffer.
     */
    private val logMessageMap: ConcurrentHashMap<Long, StringBuilder> = ConcurrentHashMap()
    private val gson = GsonFactory.newGsonBuilder().setPrettyPrinting().create()

    private fun format(jsonString: String): String {
      val je = JsonParser.parseString(jsonString)
      return gson.toJson(je)
    }

    override fun log(message: String) {
      // Only the message line that contains this text is skipped.
      if (message.contains("multipart/form-data")) return
      val threadId = Thread.currentThread().id
      var threadMessage = message
      logMessageMap.putIfAbsent(threadId, StringBuilder())
      val buffer = logMessageMap[threadId]
      if (buffer != null) {
        // An oversized message is replaced by a marker and not logged itself.
        if (threadMessage.length > maxLength) {
          buffer.append("**this content is too large to hard to show**\n\n")
          return
        }
        // && binds tighter than ||, so both brace pairs and both bracket pairs are checked as
        // whole pairs.
        if (threadMessage.startsWith("{") && threadMessage.endsWith("}") || threadMessage.startsWith(
            "["
          ) && threadMessage.endsWith("]")
        ) {
          threadMessage = format(threadMessage)
        }
        buffer.append("$threadMessage\n")
        // The end line flushes the whole buffer as one log entry and drops it, so the thread's
        // next request starts with an empty buffer.
        if (threadMessage.startsWith("<-- END HTTP")) {
          Logger.d(buffer.toString())
          logMessageMap.remove(threadId)
        }
      }
    }
  }
}
