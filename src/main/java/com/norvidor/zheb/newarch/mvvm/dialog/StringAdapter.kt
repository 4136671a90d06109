package com.norvidor.zheb.newarch.mvvm.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R

/**
 * One item_string row (a single text view) per string of the list it wraps; the list is used in
 * place, so changes to it show after notifyDataSetChanged.
 */
class StringAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
