/*
 * Counts of unused coupons by kind, with totals.
 */
package com.norvidor.zheb.newarch.data.entity

data class CouponBean(
    //待使用的药品代金券张数
    val drug_count: Int?,
    //待使用的积分抵现券张数
    val jf_count: Int?,
    //待使用的线下咨询券张数
    val offline_count: Int?
) {

    //获取总卷张数
    fun getTotalCount(): Int? {
        // Null if drug_count is null; other null counts add 0, so 2, null, 3 gives 5.
        return drug_count?.plus(jf_count ?: 0)?.plus(offline_count ?: 0)
    }


    //获取非药品待使用卷张数
    fun getNotDrugCount(): Int? {
        return jf_count?.plus(offline_count ?: 0)
    }

}
