/*
 * Gson-mapped reply listing a card owner's family members, split into existing members and members
 * newly eligible to be added, each list with its own count.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily

/**
 * Both lists are nullable, and the counts are sent as separate fields rather than taken from the
 * list sizes.
 */
data class CardFamilyListNewResponse(
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("family_list")
    val familyList: List<CardOwnerFamily>?,
    @SerializedName("new_total_count")
    val newTotalCount: Int,
    @SerializedName("new_family_list")
    val newFamilyList: List<CardOwnerFamily>?,
    val selfCanContinuityPhotoClaim: Boolean = true,
    val canAddFamily:Boolean = false
)
