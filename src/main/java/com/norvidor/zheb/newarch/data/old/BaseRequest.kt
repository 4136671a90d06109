/*
 * Subclasses supply a key and URL; createRequestBody wraps the request itself, with that key and a
 * new header, into a BaseRequestParams.
 */
package com.norvidor.zheb.newarch.data.old

import com.norvidor.base_utils.data.HeaderCreator

/**
 * 业务接口数据信息
 */
abstract class BaseRequest {
    abstract val requestKey: String
    /**
     * 获取业务接口链接
     */
    abstract val requestUrl: String
    fun <T : BaseRequest> createRequestBody(): BaseRequestParams<T> {
        val requestBody = BaseRequestParams<T>()
        requestBody.setKey(requestKey)
        // Unchecked cast: T must match this subclass.
        requestBody.setBody(this as T)
        requestBody.setHeader(
            HeaderCreator.getInstance().createHeader()
        )
        return requestBody
    }
}
