package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add

import android.text.style.ClickableSpan
import android.view.View

class RelationShipTipsSecondClickableSpan(
    private val model: NewAddLinkedMemberViewModel
) : ClickableSpan() {

    /**
     * Opens the same agreement page as the first span and keeps the loading indicator visible.
     */
    override fun onClick(widget: View) {
        model.emitNewAddLinkedMemberUiState(
            isHideLoading = false,
            webViewUrl = "https://m.insurer.example/views/xieyi/ylswSign.jsp",
        )
    }

}
