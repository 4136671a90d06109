/*
 * Serializes a CardHoldersFamily to JSON text with GsonHelper; JsonToTransferMan parses that text
 * back.
 */
package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.lib.utils.GsonHelper
import com.norvidor.protocal.model.CardHoldersFamily

internal object TransferManToJson : (CardHoldersFamily) -> String {
    override fun invoke(holder: CardHoldersFamily): String = GsonHelper.beanToString(holder)
}
