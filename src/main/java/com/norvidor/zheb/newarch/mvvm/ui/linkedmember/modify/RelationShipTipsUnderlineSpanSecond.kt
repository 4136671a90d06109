/*
 * A second underline span with the same drawing rule, so the text it covers is not underlined.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.text.TextPaint
import android.text.style.UnderlineSpan

class RelationShipTipsUnderlineSpanSecond : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
