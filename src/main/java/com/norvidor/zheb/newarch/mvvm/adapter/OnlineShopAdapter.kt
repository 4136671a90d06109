/*
 * Load-more list adapter that shows OralEntity items in item_online_shop rows through data
 * binding.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.zheb.BR
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.OralEntity

/**
 * Hands the base adapter BR.oral and BR.requestManager as binding ids, plus the caller's Glide
 * manager.
 */
class OnlineShopAdapter(requestManager: RequestManager) : BaseBindAdapter<OralEntity>(
    R.layout.item_online_shop, BR.oral, BR.requestManager, requestManager
), LoadMoreModule
