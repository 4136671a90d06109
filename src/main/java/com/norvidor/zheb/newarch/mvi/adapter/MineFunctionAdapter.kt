/*
 * Binds each MenuItem to a row of item_gw_mine_function, showing only the display name and an
 * icon, with no description text.
 */
package com.norvidor.zheb.newarch.mvi.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter

class MineFunctionAdapter(requestManager: RequestManager) : YiBaoBaseQuickAdapter<MenuItem, BaseViewHolder>(
    R.layout.item_gw_mine_function,requestManager=requestManager
) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tv_function_title,item.displayName)
        // The icon goes into iv_mine_function through the base adapter's mRequestManager, which is
        // set up from the RequestManager given to the constructor.
        ImageLoader.loadImageGlide(
            mRequestManager,
            holder.getView(R.id.iv_mine_function),
            item.icon
        )
    }
}
