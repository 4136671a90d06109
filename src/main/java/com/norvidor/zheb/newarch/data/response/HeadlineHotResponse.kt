package com.norvidor.zheb.newarch.data.response

import com.norvidor.zheb.newarch.data.entity.HeadLineEntity

/**
 * One page of the hot health headlines.
 */
class HeadlineHotResponse {
    /**
     * Stays null when the JSON has no items key; callers must null-check.
     */
    var items: List<HeadLineEntity>? = null
}
