/*
 * Request body carrying a user kind and user name, plus base header fields.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetPublicKeyRequest : BaseRequestWithHeader() {
    var user_kind: Int = 0
    var user_name: String? = null
}
