/*
 * Reads the photo claim signature setting from CustomerConfig again on every call.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.norvidor.base_utils.customized.CustomerConfig

internal object SignTypeProvider : () -> Int {
    override fun invoke(): Int = CustomerConfig.getPhotoClaimSignature()
}
