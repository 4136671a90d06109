/*
 * Builds a new PhotoClaimRequest on every call, with applyTime set to today's date as formatted by
 * TimeUtil.getDateYmd.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest
import java.util.Date

internal object PhotoClaimRequestFactory : () -> PhotoClaimRequest {
    override fun invoke(): PhotoClaimRequest = PhotoClaimRequest().apply {
        applyTime = TimeUtil.getDateYmd(Date())
    }
}
