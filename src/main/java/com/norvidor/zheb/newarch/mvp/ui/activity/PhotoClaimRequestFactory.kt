/*
 * Singleton no-argument function that builds a new empty request object on each call.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.zheb.newarch.data.old.request.PhotoClaimRequest

object PhotoClaimRequestFactory : () -> PhotoClaimRequest {
    override fun invoke(): PhotoClaimRequest {
        return PhotoClaimRequest()
    }

}
