/*
 * Header-bearing request that carries an mcId and two member ids, memberId as Int and smemberId as
 * String.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class DeleteCardFamilyRequest: BaseRequestWithHeader() {

    var mcId: String? = null
    var memberId: Int? = null
    var smemberId: String? = null
}
