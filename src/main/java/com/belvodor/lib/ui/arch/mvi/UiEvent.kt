/*
 * Empty marker interface that types used as UI events implement.
 */
package com.belvodor.lib.ui.arch.mvi

interface UiEvent {

}
