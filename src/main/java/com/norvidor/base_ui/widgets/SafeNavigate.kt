/*
 * Two NavController extensions that call navigate only when the current destination fits: one
 * checks that the destination owns the action, the other that its id matches. Both do nothing when
 * there is no current destination.
 */
package com.norvidor.base_ui.widgets

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination has the direction's action.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

/**
 * Only the current destination's id is checked; the target id and args pass straight to navigate.
 */
fun NavController.safeNavigate(@IdRes currentDestinationId:Int, @IdRes id: Int, args: Bundle? = null) {
    currentDestination?.run {
        if (currentDestinationId == this.id) navigate(id, args)
    }
}
