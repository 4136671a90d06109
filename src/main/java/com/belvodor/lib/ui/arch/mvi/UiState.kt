/*
 * Empty marker interface that types used as UI states implement.
 */
package com.belvodor.lib.ui.arch.mvi

interface UiState {

}
