package com.norvidor.zheb.activity.adapter

import android.view.View
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.activity.home.logic.HomeMenu
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu

/**
 * The home page's shortcut grid: the same menu entries as the header row, icon only, with the red
 * mark while an entry is still new.
 */
class HomeShortcutAdapter(requestManager: RequestManager) :
    YiBaoBaseQuickAdapter<HomeMenu, BaseViewHolder>(R.layout.item_home_shortcut_menu, requestManager) {

    override fun convert(holder: BaseViewHolder, item: HomeMenu) {
        HomeHeaderAdapter.bindMenuIcon(mRequestManager, holder.getView(R.id.iv_menu_icon), item)
        holder.getView<View>(R.id.iv_menu_icon_red).visibility =
            if (NewHomePageMenu.isNewStateItem(context, item.displayName)) View.VISIBLE else View.GONE
    }
}
