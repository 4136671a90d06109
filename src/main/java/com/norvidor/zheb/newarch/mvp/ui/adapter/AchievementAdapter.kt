/*
 * Shows a list of MedalAchievement entries as icons. update swaps in a mutable copy of the given
 * list, and convert loads each item's icon_src into the row's image view through the shared Glide
 * request manager.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.newarch.data.entity.MedalAchievement

class AchievementAdapter(requestManager: RequestManager)
    : YiBaoBaseQuickAdapter<MedalAchievement, BaseViewHolder>(R.layout.item_my_achievement, requestManager) {
    fun update(list: List<MedalAchievement>) {
        // The list is copied so later changes to the caller's list do not reach the adapter's
        // data.
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: MedalAchievement) {
        ImageLoader.loadImageGlide(mRequestManager, holder.getView(R.id.iv_my_medal), item.icon_src)
    }
}
