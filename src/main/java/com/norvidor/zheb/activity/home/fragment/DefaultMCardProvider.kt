/*
 * Returns the e-card list helper's current default card, which may be null.
 */
package com.norvidor.zheb.activity.home.fragment

import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard

/**
 * 获取默认卡
 *
 */
object DefaultMCardProvider : () -> MCard? {
    override fun invoke(): MCard? = EcardListHelper.getInstance().defaultCard
}
