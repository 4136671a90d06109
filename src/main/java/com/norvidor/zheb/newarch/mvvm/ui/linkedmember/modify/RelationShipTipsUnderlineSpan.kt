/*
 * An underline span that switches underlining off while drawing, so the text it covers is not
 * underlined.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.text.TextPaint
import android.text.style.UnderlineSpan

class RelationShipTipsUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
