/*
 * A single-layout quick adapter that also holds a Glide RequestManager for its subclasses' image
 * loading.
 */
package com.norvidor.zheb.activity.family.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class YiBaoBaseQuickAdapter<T, K : BaseViewHolder>(
    layoutResId: Int,
    data: MutableList<T>?,
    requestManager: RequestManager
) :
    BaseQuickAdapter<T, K>(layoutResId, data) {

    /**
     * Starts with no data. Items come later, for example through setNewInstance as
     * NewRecommendAdapter does.
     */
    constructor(layoutResId: Int, requestManager: RequestManager) : this(layoutResId, null, requestManager)

    var mRequestManager: RequestManager = requestManager
}
