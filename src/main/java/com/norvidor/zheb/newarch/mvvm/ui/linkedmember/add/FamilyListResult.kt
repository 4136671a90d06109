/*
 * Fetches families from the helper singleton, clears each one's checked flag, and returns them as
 * a new mutable list, so callers start with nothing selected.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import com.norvidor.protocal.model.family.FamilyC
import com.norvidor.zheb.data.FcFamilyListHelper

internal fun loadFamilyListResult(): MutableList<FamilyC> {
    val familyHelper = FcFamilyListHelper.getInstance()
    val result = familyHelper.getFamilies()
        .toMutableList()
        .map { familyC ->
            familyC.setChecked(false)
            familyC
        }
    return result.toMutableList()
}
