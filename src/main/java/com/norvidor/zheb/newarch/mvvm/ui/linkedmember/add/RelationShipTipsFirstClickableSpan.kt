package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.style.ClickableSpan
import android.view.View

class RelationShipTipsFirstClickableSpan(
    private val model: NewAddLinkedMemberViewModel
) : ClickableSpan() {

    /**
     * Asks the UI state to open the agreement page in a web view, with the loading indicator
     * hidden.
     */
    override fun onClick(widget: View) {
        model.emitNewAddLinkedMemberUiState(
            showLoading = false,
            gotoWeb = "https://m.insurer.example/views/xieyi/ylswSign.jsp",
        )
    }

}
