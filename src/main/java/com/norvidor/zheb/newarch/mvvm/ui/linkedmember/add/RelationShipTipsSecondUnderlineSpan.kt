/*
 * Its draw-state update only turns underlining off, so text under this span is drawn plain.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.TextPaint
import android.text.style.UnderlineSpan

class RelationShipTipsSecondUnderlineSpan : UnderlineSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.setUnderlineText(false)
    }

}
