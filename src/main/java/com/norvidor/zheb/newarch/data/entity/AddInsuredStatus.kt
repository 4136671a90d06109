package com.norvidor.zheb.newarch.data.entity

/**
 * Whether one more insured person can be added under a policy: the name to add, and isSelf == 1
 * when that person is the card holder, otherwise constantNameVal names the relation.
 */
data class AddInsuredStatus(
    val canAddInsured: Boolean,
    val addUserName: String,
    val isSelf: Int,
    val constantNameVal: String
)
