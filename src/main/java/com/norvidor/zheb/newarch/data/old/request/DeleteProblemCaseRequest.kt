/*
 * Sends a caseNo and a nullable needPhotoClaim Int under the EbDeleteCase key.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.protocal.base.HttpPostRequest
import com.norvidor.zheb.newarch.data.old.BaseRequest

class DeleteProblemCaseRequest : BaseRequest() {
    var caseNo: String? = null
    var needPhotoClaim: Int? = null

    override val requestUrl: String
        get() = HttpPostRequest.HTTP_JBT_USER_SERVER_NEW

    /**
     * DeletePhotoClaimRequest shares this key; only needPhotoClaim sets the two apart.
     */
    override val requestKey: String
        get() = "EbDeleteCase"
}
