/*
 * Request for a recommendation list, filtered by channel code, city and user platform.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class JianboRecommendListRequest : BaseRequestWithHeader(){
    var rpCode: String? = null // 渠道
    var areaId: Int? = 0 //城市
    var usePlat: Int = 2  //用户平台
}
