/*
 * Builds the label and value rows for a linked member's basic info from the view model's
 * cardOwnerFamily value, with the birthday formatted by TimeUtil.getDateYmd and the ID number
 * passed through CommAppUtils.idNoShow.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo

internal fun buildBasicInfoList(model: NewModifyLinkedMemberViewModel): MutableList<ItemInfo>? {
    // No loaded member gives null rather than an empty list, so callers must handle null.
    val member = model.cardOwnerFamily.value ?: return null

    val list = arrayListOf(
        ItemInfo("姓名", member.memberName),
        ItemInfo("关系(是您的)", member.relationShipString),
        ItemInfo("性别", member.getGenderStr()),
        ItemInfo(
            "出生年月", TimeUtil.getDateYmd(
                member.birthday
            )
        ),
        ItemInfo("证件类型", member.getIdTypeStr()),
        ItemInfo(
            "证件号", CommAppUtils.idNoShow(
                member.identityNo
            )
        )
    )
    // 有会员编号时置顶显示
    if (!member.memberNo.isNullOrEmpty()) {
        // Inserting at index 0 puts this row first, so six rows become seven with it on top. A
        // null or empty member number adds nothing.
        list.add(0, ItemInfo("亲属 ID", member.memberNo))
    }
    return list
}
