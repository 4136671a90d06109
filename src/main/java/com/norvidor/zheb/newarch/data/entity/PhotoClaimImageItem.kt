/*
 * Describes a slot of up to two images with titles, placeholders and tips, keyed by mainTitle for
 * equality and hashing.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper

class PhotoClaimImageItem {
    var firstImage: PhotoVo? = null
    var firstTitle: String? = ""
    var secondImage: PhotoVo? = null
    var secondTitle: String? = ""
    private var tips: String? = ""
    var sampleText: String? = ""
    var mainTitle: PhotoClaimImageHelper.PhotoClaimIdImageType? = null
    var firstImageDefault: Int? = null
    var secondImageDefault: Int? = null
    var hideSecond: Boolean = false

    /**
     * Needs a non-null, matching mainTitle; an item with null mainTitle is not equal even to
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        return other?.let {
            if (it !is PhotoClaimImageItem) return false
            return it.mainTitle?.equals(mainTitle) ?: false
        } ?: false
    }

    override fun hashCode(): Int {
        return mainTitle?.hashCode() ?: 0
    }

    fun getTips() = tips
    fun setTips(tips: String?) {
        this.tips = tips
    }

    /**
     * Uses default for a null or empty tip, e.g. setTips("", "x") stores "x".
     */
    fun setTips(tip: String?, default: String) {
        tips = if (tip == null) default else {
            if (tip.isEmpty()) default else tip
        }
    }
}
