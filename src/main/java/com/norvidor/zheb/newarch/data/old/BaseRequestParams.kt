package com.norvidor.zheb.newarch.data.old

import com.norvidor.base_utils.data.NewRequestHeader

/**
 * Envelope of the older header/body protocol: the business key, the common request header and the
 * request itself, serialized by Gson field by field.
 */
class BaseRequestParams<T> {
    private var key: String? = null
    private var header: NewRequestHeader? = null
    private var body: T? = null

    fun setKey(key: String?) {
        this.key = key
    }

    fun setHeader(header: NewRequestHeader?) {
        this.header = header
    }

    fun setBody(body: T?) {
        this.body = body
    }
}
