package com.belvodor.lib.ui.arch.mvi

/**
 * Marker for one-off effects (toasts, navigation) in the MVI layer; it declares no members.
 */
interface UiEffect {

}
