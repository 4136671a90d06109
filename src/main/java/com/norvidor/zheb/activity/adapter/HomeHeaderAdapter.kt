package com.norvidor.zheb.activity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter
import com.norvidor.zheb.activity.home.logic.HomeMenu
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu

/**
 * The home page's header menu row: each entry's icon and name, with the red mark while the entry
 * is still new.
 */
class HomeHeaderAdapter(requestManager: RequestManager) :
    YiBaoBaseQuickAdapter<HomeMenu, BaseViewHolder>(R.layout.item_home_header_menu, requestManager) {

    override fun convert(holder: BaseViewHolder, item: HomeMenu) {
        bindMenuIcon(mRequestManager, holder.getView(R.id.iv_home_header), item)
        holder.setText(R.id.tv_home_header, item.displayName)
        holder.getView<View>(R.id.iv_menu_icon_red).visibility =
            if (NewHomePageMenu.isNewStateItem(context, item.displayName)) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * An entry with an image address shows that image (its icon while loading), else its icon.
         */
        @JvmStatic
        fun bindMenuIcon(requestManager: RequestManager, imageView: ImageView, item: HomeMenu) {
            if (!TextUtils.isEmpty(item.url) && item.url.startsWith("http")) {
                ImageLoader.loadImageGlide(requestManager, imageView, item.url, item.icon)
            } else {
                imageView.setImageResource(item.icon)
            }
        }
    }
}
