/*
 * Ties the next-step button of PhotoClaimActivity to a transition's lifetime: the button is turned
 * off when the transition starts and back on when it ends, so taps wait for the scene change.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import androidx.transition.Transition

internal class LastTransitionListener(
    private val activity: PhotoClaimActivity
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        activity.mBtnNextStep.isEnabled = false
    }

    override fun onTransitionEnd(transition: Transition) {
        activity.mBtnNextStep.isEnabled = true
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }
}
