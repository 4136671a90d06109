/*
 * Same setup as PhotoClaimLastTransition: a 200 ms fade, plus the optional listener given at
 * construction.
 */
package com.norvidor.zheb.newarch.widgets

import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet

class PhotoClaimNextTransition @JvmOverloads constructor(var listener:Transition.TransitionListener? =null) : TransitionSet() {

    init {
        addTransition(Fade())
            .setDuration(200)
        listener?.let {
            addListener(it)
        }
    }
}
