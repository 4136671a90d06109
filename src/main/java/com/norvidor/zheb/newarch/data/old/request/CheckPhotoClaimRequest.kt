/*
 * Sends the accident person's name and id number, a declared amount and a card id under the
 * EbCheckPhotoClaim key.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.protocal.base.HttpPostRequest
import com.norvidor.zheb.newarch.data.old.BaseRequest

class CheckPhotoClaimRequest : BaseRequest() {

    var accidentIdentityNo: String? = null
    var accidentName: String? = null
    /**
     * Non-null, so it holds 0.0 until a caller sets it.
     */
    var declaredAmount: Double = 0.0
    var cardId: String? = null

    override val requestUrl: String
        get() = HttpPostRequest.HTTP_JBT_USER_SERVER_NEW

    override val requestKey: String
        get() = "EbCheckPhotoClaim"

}
