/*
 * Signs a request whose own fields take part in the signature. The instance goes to JSON and back
 * into a TreeMap, timestamp, nonce and salt are added, keys named by skipField are left out, and
 * the rest, in key order, is MD5-hashed. The returned headers merge the shared HeaderCreator
 * headers with platform, sign, nonce, timestamp and a user and token pair. That pair comes from
 * the OTP overrides or from UserStateHelper. Subclasses change the result only through the open
 * members.
 */
package com.norvidor.zheb.newarch.data.request.base

import com.norvidor.base_utils.data.HeaderCreator
import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.MD5
import com.norvidor.base_utils.utils.UserStateHelper
import okhttp3.Headers
import java.util.TreeMap
import java.util.UUID

open class BaseSignParamMapRequest {

    private fun getNonce(): String {
        val nonce = UUID.randomUUID().toString()
        return MD5.md5(nonce)
    }

    fun generateSignHeader(): Map<String, String> {
        // The JSON round-trip turns the fields into string entries sorted by name. A field named
        // timestamp, nonce or salt is overwritten by the puts below. The !! throws if parsing
        // yields null.
        val paramMap =
            GsonHelper.stringToTreeMap<TreeMap<String, String>>(GsonHelper.beanToString(this))!!  // 根据参数名自动排序
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = getNonce()
        paramMap["timestamp"] = timestamp
        paramMap["nonce"] = nonce
        paramMap["salt"] = salt
        val sb = StringBuilder()
        for ((key, value) in paramMap) {
            // A skipped key is left out of the signed text only. If skipField() returns ["salt"],
            // the salt is not hashed.
            if (!skipField().contains(key)) {
                sb.append(key)
                sb.append("=").append(value)
                sb.append("&")
            }
        }
        val sign: String = MD5.md5(sb.substring(0, sb.length - 1))
        val headersMap: MutableMap<String, String> = LinkedHashMap()
        val headers: Headers = HeaderCreator.getInstance().headers
        for (i in 0 until headers.size) {
            headersMap[headers.name(i)] = headers.value(i)
        }
        headersMap["dev_plat"]=devField
        headersMap["sign"] = sign
        headersMap["nonce"] = nonce
        headersMap["timestamp"] = timestamp
        // When true, the subclass's OTP values replace the logged-in user's id and token.
        if(otpAuth()){
            headersMap["user_id"] = otpUserId
            headersMap["token_id"] = otpTokenId
        }else{
            headersMap["user_id"] = UserStateHelper.getInstance().userId.toString()
            headersMap["token_id"] = UserStateHelper.getInstance().tokenId
        }
        return headersMap
    }

    open val salt: String
        get() = "PARAM_SIGN_SALT_PLACEHOLDER"

    open fun skipField(): List<String> {
        return ArrayList<String>()
    }

    /**
     * Sent as the dev_plat header.
     */
    open val devField: String
        get() = "ANDROID"

    open val otpUserId: String
        get() = ""

    open val otpTokenId: String
        get() = ""

    open fun otpAuth() :Boolean{
        return false
    }
}
