/*
 * Write-only scrollbar-fading switch; reading always returns false.
 */
package com.norvidor.base_ui.widgets.dsl

import androidx.core.widget.NestedScrollView

var NestedScrollView.fadeScrollBar: Boolean
    get() = false
    set(value) {
        isScrollbarFadingEnabled = value
    }
