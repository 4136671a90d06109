/*
 * Gson-mapped reply holding a guardian's family members as mutable properties, split into earlier
 * members and members who may apply online.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.CardHoldersFamily

/**
 * 监护人家庭成员列表（含可被申请成为线上家庭成员的家庭成员）
 */
class CardFamilyListResponse {
    /**
     * 该区域此前已是成员的家庭成员
     */
    @SerializedName("family_list")
    var familyList: List<CardHoldersFamily>? = null

    /**
     * 可被申请成为线上家庭成员的家庭成员
     */
    @SerializedName("new_family_list")
    var newFamilyList: List<CardHoldersFamily>? = null

    var new_total_count = 0
    var total_count = 0

    /**
     * 添加家庭成员时，是否能选择添加本人的证件号码
     */
    var selfCanContinuityPhotoClaim = true
}
