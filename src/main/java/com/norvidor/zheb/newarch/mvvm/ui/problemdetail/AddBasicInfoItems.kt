/*
 * Appends five label/value rows taken from the case entity to the caller's list, in a fixed order
 * that sets their display order; the label strings are fixed and only the values come from the
 * entity.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo

internal class AddBasicInfoItems(
    private val list: MutableList<ItemInfo>,
    private val entity: ProblemCaseEntity
) {
    operator fun invoke(): Boolean {
        list.add(ItemInfo("\u7406\u8d54\u6848\u4ef6\u53f7", entity.divisionalCaseNo))  //案件号
        list.add(ItemInfo("\u88ab\u4fdd\u9669\u4eba", entity.applicantName))
        list.add(ItemInfo("\u7533\u8bf7\u65e5\u671f", entity.applyTime))
        list.add(ItemInfo("\u539f\u56e0", entity.deductionMemo))
        // The returned Boolean is the result of this final add alone.
        return list.add(ItemInfo("\u6848\u4ef6\u72b6\u6001", entity.getBackPendingImgReason_2()))
    }
}
