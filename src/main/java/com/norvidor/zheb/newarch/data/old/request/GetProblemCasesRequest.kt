/*
 * Data class sending a required, read-only cardId under the EbGetCaseImageError key to
 * HttpPostRequest.HTTP_JBT_USER_SERVER_NEW.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.protocal.base.HttpPostRequest
import com.norvidor.zheb.newarch.data.old.BaseRequest

data class GetProblemCasesRequest(val cardId: String) : BaseRequest() {
    override val requestUrl: String
        get() = HttpPostRequest.HTTP_JBT_USER_SERVER_NEW

    override val requestKey: String
        get() = "EbGetCaseImageError"

}
