/*
 * Lists label and value pairs, one row each. first is the title and second is the figure shown.
 * update swaps in a copy of the list and redraws.
 */
package com.norvidor.zheb.newarch.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R

class SportIndexAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_daily_sport_detail) {
    fun update(list: List<Pair<String, String>>) {
        setNewInstance(list.toMutableList())
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_digit, item.second)
        holder.setText(R.id.tv_desc_title, item.first)
    }
}
