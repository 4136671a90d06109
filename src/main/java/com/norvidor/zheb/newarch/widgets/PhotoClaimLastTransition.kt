/*
 * Fades views over 200 ms, set on the whole set; the listener passed at construction is attached
 * once, before use.
 */
package com.norvidor.zheb.newarch.widgets

import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet

class PhotoClaimLastTransition @JvmOverloads constructor(var listener: Transition.TransitionListener?= null) : TransitionSet() {

    init {

        addTransition(Fade())
            .setDuration(200)
        listener?.let {
            addListener(it)
        }
    }
}
