/*
 * Binds each BankEntity to an item_opening_bank row, showing only bank_name. update swaps in a new
 * mutable copy, so later changes to the caller's list are not seen.
 */
package com.norvidor.zheb.activity.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.BankEntity

class OpeningBankAdapter : BaseQuickAdapter<BankEntity, BaseViewHolder>(R.layout.item_opening_bank) {
    fun update(list: List<BankEntity>) {
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: BankEntity) {
        holder.setText(R.id.tv_bank_name, item.bank_name)
    }
}
