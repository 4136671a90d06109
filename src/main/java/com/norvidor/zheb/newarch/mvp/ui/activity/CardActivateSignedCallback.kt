/*
 * Sets the activity's signature label when a photo string arrives, but only for cards that need a
 * signature. A null or empty string shows one fixed text, and anything else shows the other.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import android.text.TextUtils
import com.norvidor.zheb.data.entity.InActivateCard

internal class CardActivateSignedCallback(private val card: InActivateCard, private val activity: CardActivateActivity) : (String?) -> Unit {

    override operator fun invoke(photo: String?) {
        if (card.isNeedSign) {
            if (TextUtils.isEmpty(photo)) {
                activity.mTvSigned.text = "未签名"
            }
            else {
                activity.mTvSigned.text = "已签名"
            }
        }
    }

}
