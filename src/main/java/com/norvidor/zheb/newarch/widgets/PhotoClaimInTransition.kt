package com.norvidor.zheb.newarch.widgets

import android.view.Gravity
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionSet

/**
 * Slide-in from the end, bound changes and slide-out toward the start all start at once.
 */
class PhotoClaimInTransition : TransitionSet() {
    init {
        // These run together rather than one after another.
        ordering = ORDERING_TOGETHER// 同时开始
        val slideIn = Slide(Gravity.END)
        val changeBounds = ChangeBounds()
        val slideOut = Slide(Gravity.START)
        addTransition(slideIn)
            .addTransition(changeBounds)
            .addTransition(slideOut)
    }
}
