package com.norvidor.zheb.activity.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.zheb.R
import com.norvidor.zheb.data.entity.AccountTypeEntity
import com.norvidor.zheb.newarch.data.entity.BankCardEntity

/**
 * The account types a claim can be paid to, with the codes and names BankCardEntity uses
 * (0 debit card, 1 passbook); each row is the type's name.
 */
class AccountTypeAdapter : BaseQuickAdapter<AccountTypeEntity, BaseViewHolder>(
    R.layout.item_bank_type,
    mutableListOf(
        AccountTypeEntity(BankCardEntity().apply { accountType = 0 }.getAccountTypeString(), 0),
        AccountTypeEntity(BankCardEntity().apply { accountType = 1 }.getAccountTypeString(), 1)
    )
) {

    override fun convert(holder: BaseViewHolder, item: AccountTypeEntity) {
        (holder.itemView as TextView).text = item.name
    }
}
