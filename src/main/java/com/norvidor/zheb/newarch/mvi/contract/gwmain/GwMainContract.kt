/*
 * Defines the MVI contract for a main screen: the State it renders, the Events the view sends in,
 * and the one-off Effects it receives. Every State field has a default, so State() is a valid
 * starting value: idle, with no unsigned protocol and no tab name.
 */
package com.norvidor.zheb.newarch.mvi.contract.gwmain

import android.net.Uri
import com.belvodor.lib.ui.arch.mvi.UiEffect
import com.belvodor.lib.ui.arch.mvi.UiEvent
import com.belvodor.lib.ui.arch.mvi.UiState
import com.norvidor.base_utils.customized.CustomerTabName
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.UnSignedProtocolEntity

class GwMainContract {
    data class State(
        val loadingState: LoadingState = LoadingState.Idle,
        val unSignedProtocol: UnSignedProtocolEntity? = null,
        val customerTabName: CustomerTabName? = null,
    ) : UiState

    /**
     * Idle is a single shared object, while Loading is a data class, so two Loading values with
     * the same message compare equal.
     */
    sealed class LoadingState {
        object Idle : LoadingState()
        data class Loading(
            val message: String = "",
        ) : LoadingState()
    }

    /**
     * Events without parameters are objects, so each is one shared instance; only
     * OnFetchRecommendList and OnHandleUri carry data.
     */
    sealed class Event : UiEvent {
        object OnShowHomeSwitch : Event()
        object OnRefreshCardList : Event()
        object OnFetchUnSignedProtocol : Event()
        data class OnFetchRecommendList(val code: String) : Event()
        data class OnHandleUri(val uri: Uri) : Event()
        object OnCheckCard : Event()
        object OnInitInternetHospitalPage : Event()
        object OnRequestNotificationPermission : Event()
    }

    sealed class Effect : UiEffect {
        data class NavigationToCardActivation(
            val card: MCard,
        ) : Effect()

        data class NavigationToProblemCaseList(
            val card: MCard,
        ) : Effect()

        /**
         * The dialog effect below shares this effect's signature and identity-registration flags,
         * adds a title and canIgnore, and drops needIdentityImage.
         */
        data class NavigationToCardComplete(
            val card: MCard,
            val needIdentityImage: Boolean,
            val needSignature: Boolean,
            val needIdentityReg: Boolean,
        ) : Effect()

        data class ShowCardCompleteDialog(
            val card: MCard,
            val title: String,
            val canIgnore: Boolean,
            val needSignature: Boolean,
            val needIdentityReg: Boolean,
        ) : Effect()

        object InitInternetHospitalPage : Effect()

        object RequestNotificationPermission : Effect()

        object TokenTired : Effect()

        data class ShowErrorCaseDialog(
            val showDialog: Boolean,
            val showBadger: Boolean,
            val caseCount: Int,
        ) : Effect()

        data class ShowHomeSwitchButton(
            val showMedical: Boolean,
            val showYuanFu: Boolean,
        ) : Effect()

        data class ShowToast(
            val message: String,
        ) : Effect()

        /**
         * Unlike ShowCardCompleteDialog, this effect has no canIgnore flag.
         */
        data class ShowCardCompleteAlert(
            val card: MCard,
            val title: String,
            val needSignature: Boolean,
            val needIdentityReg: Boolean,
        ) : Effect()

        data class ShowStepAd(
            val item: JsRecommendItemExt,
        ) : Effect()

        /**
         * Carries a whole list, while ShowStepAd carries one item of the same type.
         */
        data class ShowNotification(
            val list: List<JsRecommendItemExt>,
        ) : Effect()
    }
}
