/*
 * Holds the details of a family member for a card-family change: relationship, name, identity
 * document, birthday, gender, image sources and relation image list, on top of the header base
 * request.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class ModifyCardFamilyRequest : BaseRequestWithHeader() {
    var smemberId: String? = null
    var relationship: Int? = null
    var memberId: Int = 0
    var memberName: String? = null
    var idType: Int? = null
    var identityNo: String? = null
    var birthday: String? = null
    var img_src1: String? = null
    var img_src2: String? = null
    var mcNO: String? = null
    var gender: Int? = null
    var relationImgSrcs: List<String>? = null
    /**
     * True only when idType is 1 or 100; a null idType compares unequal to both and gives false.
     */
    val isIdentityCard: Boolean
        get() = (idType == 1) or (idType == 100)
}
