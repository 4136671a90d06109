/*
 * A clickable span for the relation-proof tips text. A tap asks the view model to emit a UI state
 * that hides loading and opens a fixed web page.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify

import android.text.style.ClickableSpan
import android.view.View

class RelationShipTipsClickableSpan(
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
