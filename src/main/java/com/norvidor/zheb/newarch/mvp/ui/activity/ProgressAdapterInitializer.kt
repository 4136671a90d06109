/*
 * Acts as a no-argument factory that builds a new ProgressPhotoClaimAdapter on each invocation.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.zheb.newarch.mvp.ui.adapter.ProgressPhotoClaimAdapter

internal object ProgressAdapterInitializer : () -> ProgressPhotoClaimAdapter{
    override fun invoke(): ProgressPhotoClaimAdapter {
        return ProgressPhotoClaimAdapter()
    }
}
