/*
 * List row for a claim form: constant title, entered value and edit settings, plus display flags
 * outside equality.
 */
package com.norvidor.zheb.newarch.data.entity

import android.text.SpannableStringBuilder

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.zheb.newarch.data.PhotoClaimConstant

data class PhotoClaimItem(
    var title: PhotoClaimConstant,
    var value: String?,
    var editMode: Int = 0,
    var required: Boolean = false
) : MultiItemEntity {
    var hint: String = ""
    var isLast: Boolean = false
    var customIcon: Int? = null
    var isBank: Boolean = false
    var isID: Boolean = false
    var textType: Int = 0
    var tip: SpannableStringBuilder? = null
    var newGroup: Boolean = false

    /**
     * Every instance reports item type 18 regardless of its fields.
     */
    override val itemType: Int get() {
        return 18
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoClaimItem) return false

        // title is compared by reference and value, editMode, required by value; hint, tip and
        // other body properties are ignored.
        if (title !== other.title) return false
        if (value != other.value) return false
        if (editMode != other.editMode) return false
        if (required != other.required) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the 31 multiplier, keeping equal items' hashes
     * equal.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + editMode
        result = 31 * result + (if (required) 1 else 0)
        return result
    }
}
