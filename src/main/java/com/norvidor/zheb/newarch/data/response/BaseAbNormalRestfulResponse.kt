/*
 * Gives response classes a code and message that they can extend.
 */
package com.norvidor.zheb.newarch.data.response

open class BaseAbNormalRestfulResponse {
    var code: String? = null
    var message: String? = null

    /**
     * Success means the code is null, empty or whitespace only; any other code, such as "0",
     * counts as failure.
     */
    fun isSuccess(): Boolean = code.isNullOrBlank()
}
