/*
 * Shows earned medals, one per row. Each row loads the medal's icon_src through Glide and shows
 * its content text as the description. update replaces the data with a copy of the given list.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.newarch.data.entity.MedalAchievement

class GotMedalAdapter(requestManager: RequestManager)
    : YiBaoBaseQuickAdapter<MedalAchievement, BaseViewHolder>(R.layout.item_sport_medal, requestManager) {
    fun update(list: List<MedalAchievement>) {
        // The list is copied into a new mutable list, so later changes to the caller's list do not
        // reach the adapter.
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: MedalAchievement) {
        ImageLoader.loadImageGlide(mRequestManager, holder.getView(R.id.iv_medal_icon), item.icon_src)
        holder.setText(R.id.tv_medal_desc, item.content)
    }
}
