/*
 * Gson-mapped response carrying card configuration, a virtual mobile tip text and two integer
 * flags; a transient cacheKey, which Gson skips, records which cached entry supplied this result.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.data.entity.InActivateCard

data class GetCardConfigInfoResponse(
    @SerializedName("card")
    val cardConfigInfo: InActivateCard? = null,

    @SerializedName("virtual_mobile_tips")
    val virtualMobileTips: String? = null,

    @SerializedName("needUserImages")
    val needUserImagesByMobile: Int? = 0,

    @SerializedName("needFaceCheck")
    val needFaceCheckByMobile: Int? = 0,
) {

    /**
     * 标识是从哪一条数据使用的缓存结果
     */
    @Transient
    var cacheKey: String? = null

    /**
     * 传进来的key是否命中了缓存中存储的key，命中返回true，否则返回false
     */
    fun isHitCache(key: String) = (cacheKey == key)

    /**
     * Falls back to false when the card is absent, so callers always get a plain Boolean.
     */
    fun isIdCard(): Boolean {
        return cardConfigInfo?.isIdCard ?: false
    }
}
