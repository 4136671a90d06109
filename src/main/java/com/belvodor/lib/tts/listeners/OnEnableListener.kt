/*
 * Callback that receives a changed enabled state as a boolean.
 */
package com.belvodor.lib.tts.listeners

interface OnEnableListener {

    fun onEnableChanged(enable: Boolean)
}
