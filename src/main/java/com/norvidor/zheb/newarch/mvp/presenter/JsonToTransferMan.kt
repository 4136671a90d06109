/*
 * Parses JSON text into a CardHoldersFamily with GsonHelper; it is the reverse of
 * TransferManToJson, and the result can be null.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.lib.utils.GsonHelper
import com.norvidor.protocal.model.CardHoldersFamily

internal object JsonToTransferMan : (String) -> CardHoldersFamily? {
    override fun invoke(json: String): CardHoldersFamily? = GsonHelper.stringToBean(json, CardHoldersFamily::class.java)
}
