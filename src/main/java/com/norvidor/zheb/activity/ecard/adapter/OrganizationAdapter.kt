/*
 * Shows each OrganizationEntity's orgName in the bank row layout, using its tv_bank_name view.
 * update replaces the adapter data with a new mutable copy of the given list.
 */
package com.norvidor.zheb.activity.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity

class OrganizationAdapter : BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_opening_bank) {

    fun update(list: List<OrganizationEntity>) {
        setNewInstance(list.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        holder.setText(R.id.tv_bank_name, item.orgName)
    }
}
