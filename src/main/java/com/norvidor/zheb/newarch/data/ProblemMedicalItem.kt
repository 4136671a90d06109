/*
 * Describes one problem row in a multi-item list with item type 17, the same as
 * PhotoClaimMedicalItem. Only the three constructor strings take part in equals, hashCode and
 * copy. The @Transient body fields are skipped by Gson and Java serialization and go back to their
 * defaults on copy.
 */
package com.norvidor.zheb.newarch.data

import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ProblemMedicalItem(
    var titleName: String? = "",
    var errorName: String? = "",
    var typeName: String? = "",
) : MultiItemEntity {

    @Transient
    var size = 0
    @Transient
    var actionName: String? = null
    @Transient
    var error_count = 0
    @Transient
    var supportGiveUp = false

    @Transient
    var onActionClickCallBack: OnActionClickCallBack? = null

    @Transient
    var dontCheckEmpty = false//是 true 就是不检查

    @Transient
    var isPhoto = true
    @Transient
    var refund_type = ""
    override val itemType: Int get() {
        return 17
    }

    interface OnActionClickCallBack {
        fun onClick(context: Context, item: ProblemMedicalItem)
    }

}
