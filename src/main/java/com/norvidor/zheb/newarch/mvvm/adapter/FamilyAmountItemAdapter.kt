/*
 * Binds InsurancePolicy items to the family policy balance item layout, passing each item and the
 * shared Glide RequestManager to the row's data-binding variables.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.zheb.BR
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.InsurancePolicy

class FamilyAmountItemAdapter (
    requestManager: RequestManager
) : BaseBindAdapter<InsurancePolicy>(
    R.layout.item_family_policy_balance,BR.insurancePolicy
    ,BR.requestManager,requestManager){
}
