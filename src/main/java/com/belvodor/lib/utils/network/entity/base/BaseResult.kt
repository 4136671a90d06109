/*
 * Reads envelopes that carry either rc/msg or code/message/data, with -60000 meaning a code field
 * was not set.
 */
package com.belvodor.lib.utils.network.entity.base

import com.google.gson.annotations.SerializedName

/**
 * 通用返回，一般用户和中台交互
 */
class BaseResult<T> : MetaResult<T>(){

    var rc: Int = -60000 // for RS，可用户生成model
    var msg: String? = null // for RS，可用户生成model

    @SerializedName(value = "code")
    var resultCode: Int = -60000

    @SerializedName(value = "message")
    var resultMessage: String = ""

    @SerializedName(value = "data")
    var resultData: T? = null

    override val code: Int
        get() = if (rc == -60000) resultCode else rc

    override val message: String
        get() {
            if (resultMessage.isBlank()) {
                return msg.orEmpty()
            }
            return resultMessage
        }

    override fun isSuccessful(): Boolean {
        // Either field being 0 succeeds: rc 5 with resultCode 0 is successful, yet code reads 5.
        return rc == 0 || resultCode == 0
    }

    override fun getData(): T? = resultData

    override fun setData(body: T) {
        this.resultData = body
    }
}
