/*
 * Header-bearing request whose single image_type field is a nullable Int.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetUserImagesRequest : BaseRequestWithHeader() {
    var image_type: Int? = null
}
