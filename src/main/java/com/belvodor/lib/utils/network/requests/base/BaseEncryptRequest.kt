/*
 * Builds signed request headers: the subclass instance is turned into JSON and combined with a
 * random nonce, the salt and a timestamp in seconds. These are joined as key=value pairs and
 * hashed with MD5. The caller gets the subclass headers plus user, token, nonce, signature and
 * timestamp entries. The same nonce and timestamp are used in the signature and in the headers.
 */
package com.belvodor.lib.utils.network.requests.base

import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.MD5
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.UUID

/**
 * 描述 签名请求头
 */
abstract class BaseEncryptRequest {

    abstract val salt: String
    abstract val headers: Map<String, String>
    abstract val userId: String
    abstract val tokenId: String

    private fun getNonce(): String {
        return MD5.md5(UUID.randomUUID().toString())
    }

    /**
     * 生成签名请求头
     * */
    fun generateSignHeader(): Map<String, String> {
        val json = GsonHelper.beanToString(this)
        // TreeMap sorts keys, so the signed string is always nonce, requestJson, salt, timestamp
        // in that order, e.g. "nonce=..&requestJson=..&salt=..&timestamp=..".
        val treeMap = TreeMap<String, String>()
        // The value is in seconds, not milliseconds: for example, 1234567 ms becomes "1234".
        val timestamp = "${System.currentTimeMillis() / 1000}"
        val nonce = getNonce()
        treeMap["nonce"] = nonce
        treeMap["requestJson"] = json
        treeMap["salt"] = salt
        treeMap["timestamp"] = timestamp

        val stringBuilder = StringBuilder()
        treeMap.forEach { (key, value) ->
            if (!skipFieldList().contains(key)) {
                stringBuilder.append(key)
                stringBuilder.append("=")
                stringBuilder.append(value)
                stringBuilder.append("&")
            }
        }
        // This drops the trailing '&' that the loop leaves after the last pair.
        val sig = MD5.md5(stringBuilder.substring(0, stringBuilder.length - 1))

        val map = LinkedHashMap<String, String>()
        headers.forEach { (key, value) ->
            map[key] = value
        }
        // The fixed keys are written after the subclass headers, so they replace any header with
        // the same name.
        map["user_id"] = userId
        map["token_id"] = tokenId
        map["nonce"] = nonce
        map["signature"] = sig
        map["timestamp"] = timestamp
        return map
    }

    /**
     * 签名时忽略的字段
     * */
    fun skipFieldList(): List<String> {
        // The list is empty and the method is final, so every key in the map is signed.
        return emptyList()
    }

}
