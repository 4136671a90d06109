/*
 * Sets the activity's registration-form label when a RegForm result arrives, but only for cards
 * that need a form. A null form shows one fixed text and any non-null form shows the other.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.protocal.model.entity.RegForm
import com.norvidor.zheb.data.entity.InActivateCard

internal class CardActivateRegFormCallback(private val card: InActivateCard, private val activity : CardActivateActivity) : (RegForm?) -> Unit {

    override operator fun invoke(regForm: RegForm?) {
        if (card.isNeedRegForm) {
            if (regForm == null) {
                activity.mTvReged.text = "未补充"
            }
            else {
                activity.mTvReged.text = "已补充"
            }
        }
    }

}
