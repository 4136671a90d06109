/*
 * A second clickable span that behaves like the first: a tap emits a UI state with loading off and
 * the same fixed web page as its target.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.text.style.ClickableSpan
import android.view.View

class RelationShipTipsClickableSpanSecond(
    private val model: NewModifyLinkedMemberViewModel
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // 跳转webview
        model.emitNewModifyLinkedMemberUiState(
            showLoading = false,
            gotoWeb = "https://m.memberportal.example/views/xieyi/ylswSign.jsp",
        )
    }
}
