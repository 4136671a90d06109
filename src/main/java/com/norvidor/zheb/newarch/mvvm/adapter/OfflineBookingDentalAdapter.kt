/*
 * Load-more list adapter that shows Team items in item_offline_dental_booking rows through data
 * binding.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.protocal.model.Team
import com.norvidor.zheb.BR
import com.norvidor.zheb.R

/**
 * Hands the base adapter BR.team and BR.requestManager as binding ids, plus the caller's Glide
 * manager.
 */
class OfflineBookingDentalAdapter(requestManager: RequestManager) : BaseBindAdapter<Team>(
    R.layout.item_offline_dental_booking, BR.team, BR.requestManager, requestManager
), LoadMoreModule
