/*
 * Declares the MVI contract for one screen. State is the immutable snapshot the UI renders. Event
 * holds the inputs the UI sends. Effect holds the one-shot outputs sent back. Both are sealed, so
 * a `when` over them can be exhaustive. OpenPhotoPicker and SwitchCard appear as both an Event and
 * an Effect with the same name.
 */
package com.norvidor.zheb.newarch.mvi.contract.gwmain

import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState
import com.norvidor.base_utils.data.entity.MenuItem
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.User
import com.norvidor.zheb.newarch.data.entity.MyIntegral

class GwMineFragContract {

    /**
     * loadingState and myIntegral have no defaults, so every State must supply them. The other
     * fields default to null or an empty menu list, exposed read-only as List.
     */
    data class State(
        val loadingState: LoadingState,
        val user:User? = null,
        val menuList:List<MenuItem> = mutableListOf(),
        val bigAd:JsRecommendItemExt? = null,
        val myIntegral: MyIntegral
        ): UiState

    /**
     * Only Idle and Loading exist, both singletons, so compare them with `is` or identity.
     */
    sealed class LoadingState {
        object Idle : LoadingState()
        object Loading : LoadingState()
    }

    sealed class Event:UiEvent {
        object OnFetchUserInfo : Event()
        data class OnUpdateAvatar(val url: String?) : Event()
        object OnSettingButtonClicked : Event()
        data class OnUploadFile(val filePath:String): Event()
        data class OnFetchBannerAd(val code:String): Event()
        object OpenPhotoPicker : Event()
        object SwitchCard : Event()
        object OnFetchFunctionMenu : Event()
        /**
         * Has the same two fields as Effect.NavigationToActivityByTitle.
         */
        data class OnFunctionItemClick(val title:String, val displayName:String) : Event()
    }

    sealed class Effect : UiEffect {
        object NavigationToSetting : Effect()
        object TokenTired : Effect()
        object OpenPhotoPicker : Effect()
        object SwitchCard : Effect()
        data class ShowToast(val message:String): Effect()
        data class NavigationToActivityByTitle(val title:String, val displayName:String): Effect()
    }
}
