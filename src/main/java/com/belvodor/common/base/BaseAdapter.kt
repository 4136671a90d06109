/*
 * Abstract quick-adapter base that holds a Glide RequestManager for subclasses. One constructor
 * takes an initial data list and the other takes only the layout.
 */
package com.belvodor.common.base

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAdapter<T, K : BaseViewHolder> : BaseQuickAdapter<T, K> {
    /**
     * Has no initialiser but both constructors assign it, so it is set before any subclass code
     * runs.
     */
    var requestManager: RequestManager

    constructor(layoutResId: Int, data: MutableList<T>, requestManager: RequestManager) : super(layoutResId, data) {
        this.requestManager = requestManager
    }

    constructor(layoutResId: Int, requestManager: RequestManager) : super(layoutResId) {
        this.requestManager = requestManager
    }
}
