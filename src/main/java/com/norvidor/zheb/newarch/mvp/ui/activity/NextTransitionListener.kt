/*
 * Guards the next-step button of PhotoClaimActivity during a transition by disabling it at start
 * and enabling it at end. Cancel, pause and resume callbacks leave the button untouched.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import androidx.transition.Transition

internal class NextTransitionListener(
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
