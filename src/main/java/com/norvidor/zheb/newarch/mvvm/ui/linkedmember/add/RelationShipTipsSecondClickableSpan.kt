package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.style.ClickableSpan
import android.view.View

class RelationShipTipsSecondClickableSpan(
    private val model: NewAddLinkedMemberViewModel
) : ClickableSpan() {

    /**
     * Opens the same agreement page as the first span, with the loading indicator hidden.
     */
    override fun onClick(widget: View) {
        model.emitNewAddLinkedMemberUiState(
            showLoading = false,
            gotoWeb = "https://m.insurer.example/views/xieyi/ylswSign.jsp",
        )
    }

}
