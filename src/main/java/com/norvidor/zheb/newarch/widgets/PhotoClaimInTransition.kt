/*
 * Runs three transitions together: entering views slide in from the end edge, leaving views slide
 * out toward the start edge, and views that stay animate their bounds change.
 */
package com.norvidor.zheb.newarch.widgets

import android.view.Gravity
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionSet
import androidx.transition.Visibility

class PhotoClaimInTransition : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER// 同时开始
        val slideIn = Slide(Gravity.END).apply { mode = Visibility.MODE_IN }
        val changeBounds = ChangeBounds()
        val slideOut = Slide(Gravity.START).apply { mode = Visibility.MODE_OUT }
        addTransition(slideIn)
            .addTransition(changeBounds)
            .addTransition(slideOut)
    }
}
