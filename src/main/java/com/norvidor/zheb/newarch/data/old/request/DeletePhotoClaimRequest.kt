/*
 * Sends one caseNo under the EbDeleteCase key to HttpPostRequest.HTTP_JBT_USER_SERVER_NEW.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.protocal.base.HttpPostRequest
import com.norvidor.zheb.newarch.data.old.BaseRequest

class DeletePhotoClaimRequest : BaseRequest() {

    var caseNo: String? = null

    override val requestUrl: String
        get() = HttpPostRequest.HTTP_JBT_USER_SERVER_NEW

    /**
     * DeleteProblemCaseRequest uses the same key and adds needPhotoClaim.
     */
    override val requestKey: String
        get() = "EbDeleteCase"

}
