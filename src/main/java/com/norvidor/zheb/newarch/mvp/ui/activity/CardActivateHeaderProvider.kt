/*
 * Supplies FaceCheck with request headers by returning the header map of
 * HeaderCreator.getInstance() on each call.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.facecheck.utils.FaceCheck
import com.norvidor.base_utils.data.HeaderCreator

class CardActivateHeaderProvider: FaceCheck.HeaderProvider {

    override fun onRequiredHeader(): Map<String, String> {
        return HeaderCreator.getInstance().headerMap
    }
}
