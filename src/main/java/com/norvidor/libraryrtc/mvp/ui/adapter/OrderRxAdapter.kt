/*
 * Binds prescription orders into rows that show the patient name and the formatted prescribe time,
 * and hides the divider under the last row.
 */
package com.norvidor.libraryrtc.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.base_ui.widgets.formatTimeHms
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.data.entity.OrderRx

/**
 * @Description 订单处方
 */

class OrderRxAdapter(data: MutableList<OrderRx>?) :
    BaseQuickAdapter<OrderRx, BaseViewHolder>(R.layout.item_order_rx, data) {
    init {
        // Registering these ids lets the item-child listener set by the popup fire for taps on
        // them.
        addChildClickViewIds(R.id.iv_icon, R.id.tv_buy)
    }

    override fun convert(holder: BaseViewHolder, item: OrderRx) {
        holder.setText(R.id.tv_name, "${item.patientName}")
        holder.setText(R.id.tv_dept, formatTimeHms(item.prescribeTime))
        // With three items, rows 0 and 1 show the line, while row 2 equals lastIndex and hides it.
        holder.setVisible(R.id.view_line, holder.layoutPosition != data.lastIndex)
    }
}
