/*
 * Serializes a PhotoClaimCacheEntity to a JSON string with GsonHelper; its input type matches
 * PhotoClaimCacheBuilder's output.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.lib.utils.GsonHelper
import com.norvidor.zheb.newarch.data.PhotoClaimCacheEntity

/**
 * 转换json字符串
 *
 */
object PhotoClaimCacheJsonConverter : (PhotoClaimCacheEntity) -> String {
    override fun invoke(entity: PhotoClaimCacheEntity): String {
        return GsonHelper.beanToString(entity)
    }

}
