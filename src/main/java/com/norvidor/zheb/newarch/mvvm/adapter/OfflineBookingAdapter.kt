/*
 * Load-more list adapter that shows ExaminationGroup.ExaminationHospital items in
 * item_offline_booking rows through data binding.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.zheb.BR
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.adapter.ExaminationGroup

/**
 * Hands the base adapter BR.hospital and BR.requestManager as binding ids, plus the Glide manager
 * given by the caller.
 */
class OfflineBookingAdapter(requestManager: RequestManager) : BaseBindAdapter<ExaminationGroup.ExaminationHospital>(
    R.layout.item_offline_booking, BR.hospital, BR.requestManager, requestManager
), LoadMoreModule
