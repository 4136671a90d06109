/*
 * Signs a request by turning the subclass instance into JSON and joining it with a fresh nonce, a
 * seconds timestamp and a salt into a key-sorted string that is MD5-hashed. It then copies the
 * shared HeaderCreator headers and adds the user, token, nonce, signature and timestamp.
 * Subclasses change only the salt, by overriding getSalt.
 */
package com.norvidor.zheb.newarch.data.request.base

import com.norvidor.base_utils.data.HeaderCreator
import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.UserStateHelper
import java.util.TreeMap
import java.util.UUID

open class BaseRequestWithHeader {

    private val nonce: String
        private get() {
            val nonce = UUID.randomUUID().toString()
            return MD5.md5(nonce)
        }

    fun generateSignHeader(): MutableMap<String, String> {
        val json = GsonHelper.beanToString(this)
        val paramMap = TreeMap<String, String>() // 根据参数名自动排序
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Read once, because the getter makes a new value on every access, and the signature and
        // the header must carry the same nonce.
        val nonce = nonce
        paramMap["nonce"] = nonce
        paramMap["requestJson"] = json
        paramMap["salt"] = getSalt()
        paramMap["timestamp"] = timestamp
        val sb = StringBuilder()
        for ((key, value) in paramMap) {
            sb.append(key)
            sb.append("=").append(value)
            sb.append("&")
        }
        // Drops the trailing '&', so the hashed text looks like
        // nonce=a&requestJson={}&salt=s&timestamp=1.
        val sign = MD5.md5(sb.substring(0, sb.length - 1))
        val headersMap: MutableMap<String, String> = LinkedHashMap()
        // When leakKeyInfo() returns true, HeaderCreator rebuilds its headers before they are
        // read.
        if (HeaderCreator.getInstance().leakKeyInfo()) {
            HeaderCreator.getInstance().initHeadersMap()
        }
        val headers = HeaderCreator.getInstance().headers
        for (i in 0 until headers.size) {
            headersMap[headers.name(i)] = headers.value(i)
        }
        // These puts come after the copy loop, so they replace any shared header with the same
        // name.
        headersMap["user_id"] = UserStateHelper.getInstance().userId.toString()
        headersMap["token_id"] = UserStateHelper.getInstance().tokenId
        headersMap["nonce"] = nonce
        headersMap["signature"] = sign
        // The same hash is sent under both header names.
        headersMap["sign"] = sign
        headersMap["timestamp"] = timestamp
        headersMap["zheb"] = "1"
        return headersMap
    }

    open fun getSalt(): String {
        return "SIGN_SALT_PLACEHOLDER"
    }
}
