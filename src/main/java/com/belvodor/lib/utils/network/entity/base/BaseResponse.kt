/*
 * Reads a header-plus-body envelope through MetaResult. Code and message come from
 * header.ret_result, falling back to -1 and "" when missing; the token comes from header.token_id
 * and the data from body.
 */
package com.belvodor.lib.utils.network.entity.base

import com.google.gson.annotations.SerializedName

class BaseResponse<T> : MetaResult<T>() {
    var body: T? = null
    var header: HeaderBean? = null

    var key: String? = null

    /**
     * 响应码Code
     */
    override val code: Int
        get() {
            return header?.result?.code ?: -1
        }

    /**
     * 响应码Message
     */
    override val message: String
        get() {
            return header?.result?.message ?: ""
        }

    override fun getData(): T? = body

    override fun setData(body: T) {
        this.body = body
    }

    override val tokenId: String?
        get() = header?.tokenId

    override fun isSuccessful(): Boolean {
        // A missing header gives null, which is not 0, so the result fails even though code reads
        // -1.
        return header?.result?.code == 0
    }

    class HeaderBean {
        @SerializedName("ret_result")
        var result: RetResultBean? = null

        @SerializedName("token_id")
        var tokenId: String? = null
    }

    class RetResultBean {
        @SerializedName("ret_code")
        var code = 0

        @SerializedName("ret_msg")
        var message: String? = null
    }
}
