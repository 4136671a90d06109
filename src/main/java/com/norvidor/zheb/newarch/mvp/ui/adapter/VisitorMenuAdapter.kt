/*
 * Shows the visitor home menu as a single grid with two row types: top-menu entries and function
 * entries. A span-size lookup lets both kinds share one grid yet lay out different counts per row.
 * convert casts each item to the class matching its view type, then sets its icon and label.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseMultiItemQuickAdapter
import com.norvidor.zheb.activity.home.logic.FunctionItem
import com.norvidor.zheb.activity.home.logic.TopMenuItem

/**
 * 游客数据列表适配器
 */
class VisitorMenuAdapter(requestManager: RequestManager ) :
    YiBaoBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf(),
        requestManager) {

    companion object {
        const val TYPE_TOP_MENU: Int = 1
        const val TYPE_FUNCTION_MENU: Int = 2
        /**
         * 20 divides evenly by both 4 and 5, so both row widths fit one grid. The lookup assumes a
         * GridLayoutManager with this many spans.
         */
        const val SPAN_COUNT: Int = 20
    }

    init {
        addItemType(TYPE_TOP_MENU, R.layout.item_visitor_top_menu)
        addItemType(TYPE_FUNCTION_MENU, R.layout.item_visitor_function)
        setGridSpanSizeLookup(
            GridSpanSizeLookup { gridLayoutManager, viewType, position ->
                val spanCount = when (getItem(position).itemType) {
                    2 -> SPAN_COUNT / 5
                    else -> SPAN_COUNT / 4
                }
                spanCount
            })
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        when (holder.itemViewType) {
            TYPE_TOP_MENU -> {
                // An item whose type is TYPE_TOP_MENU must be a TopMenuItem, and a
                // TYPE_FUNCTION_MENU item must be a FunctionItem, or these casts throw.
                val topMenuItem = item as TopMenuItem
                holder.setImageResource(R.id.iv_home_header, topMenuItem.mainIcon)
                holder.setText(R.id.tv_home_header, topMenuItem.menuName)
            }
            TYPE_FUNCTION_MENU -> {
                val functionItem = item as FunctionItem
                holder.setImageResource(R.id.home_gridview_image, functionItem.resId)
                holder.setText(R.id.home_gridview_text, functionItem.text)
            }
        }
    }
}
