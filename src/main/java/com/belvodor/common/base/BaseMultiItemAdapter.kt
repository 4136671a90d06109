/*
 * Abstract multi-item adapter base that passes the initial list to the library's multi-type
 * adapter and keeps a Glide RequestManager for subclasses.
 */
package com.belvodor.common.base

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemAdapter<T : MultiItemEntity, K : BaseViewHolder> constructor(
        data: MutableList<T>,
requestManager: RequestManager
                ) : BaseMultiItemQuickAdapter<T, K>(data) {
    var requestManager: RequestManager

    /**
     * Copies the constructor parameter into the mutable property, so subclasses can replace it
     * later.
     */
    init {
        this.requestManager = requestManager
    }
}
