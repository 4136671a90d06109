/*
 * Extends MedicalBaseBean with an image URL and a corner-mark flag, and always reports item type
 * 2.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities

class InquiryBean : MedicalBaseBean() {
    var image_url: String? = null
    var isHas_corner_mark = false
    @Transient
    val tag_sort = "2"

    override val itemType: Int get() = 2

}
