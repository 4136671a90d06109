/*
 * Wraps the recommended items of a response, whose list may be null.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.norvidor.protocal.model.JsRecommendItemExt

data class RecommendItemListResponse(
    var list: List<JsRecommendItemExt>?
) {
    /**
     * False for both a null and an empty list.
     */
    fun isNotEmpty(): Boolean = !list.isNullOrEmpty()
}
