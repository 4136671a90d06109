/*
 * Holds the fields for adding a family member to a card, on top of the header-bearing base
 * request, with one id-type check.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class AddCardFamilyRequest : BaseRequestWithHeader() {

    var birthday: String? = null
    var idType: Int? = null
    var gender: Int? = null
    var identityNo: String? = null
    var img_src1: String? = null
    var img_src2: String? = null
    var mcNO: String? = null
    var memberName: String? = null
    var relationImgSrcs: List<String>? = null
    var relationship: Int? = null

    /**
     * True only when idType is 1 or 100; null gives false, and 2 gives false.
     */
    fun isIdentityCard(): Boolean {
        return idType != null && (idType == 1) or (idType == 100)
    }
}
