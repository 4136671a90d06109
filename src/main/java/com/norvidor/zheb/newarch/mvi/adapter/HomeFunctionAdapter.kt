/*
 * Binds each HomeMenu to a row of item_gw_home_function, showing its display name, its description
 * and its icon.
 */
package com.norvidor.zheb.newarch.mvi.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.activity.home.logic.HomeMenu

class HomeFunctionAdapter(requestManager: RequestManager) :
    YiBaoBaseQuickAdapter<HomeMenu, BaseViewHolder>(
        R.layout.item_gw_home_function,
        requestManager = requestManager
    ) {
    override fun convert(holder: BaseViewHolder, item: HomeMenu) {
        holder.setText(R.id.tv_function_title, item.displayName)
        holder.setText(R.id.tv_function_desc, item.desc)

        // The constructor's RequestManager is handed to the base adapter, and this icon load uses
        // the base adapter's mRequestManager field rather than the parameter.
        ImageLoader.loadImageGlide(
            mRequestManager,
            holder.getView(R.id.iv_gw_home_icon),
            item.icon
        )
    }
}
