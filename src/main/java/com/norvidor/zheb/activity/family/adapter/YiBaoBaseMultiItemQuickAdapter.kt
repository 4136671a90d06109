/*
 * A multi-view-type quick adapter that also keeps a Glide RequestManager, so subclasses can load
 * images through that one manager.
 */
package com.norvidor.zheb.activity.family.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class YiBaoBaseMultiItemQuickAdapter<T : MultiItemEntity, K : BaseViewHolder>(
    data: MutableList<T>?,
    requestManager: RequestManager
) :
    BaseMultiItemQuickAdapter<T, K>(data) {

    /**
     * It is a var, so the manager can be swapped after construction.
     */
    var mRequestManager: RequestManager = requestManager

}
