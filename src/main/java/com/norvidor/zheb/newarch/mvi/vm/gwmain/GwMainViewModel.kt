package com.norvidor.zheb.newarch.mvi.vm.gwmain

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.source.base.IZhebRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.CardListStateManager
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMainContract
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * View model of the main screen: follows the default card (tab names, error-case reminders),
 * checks whether the card needs completing, opens problem cases from pushed links and fetches the
 * recommendation slots the screen shows. The collectors, state reducers and effects of this
 * package do the single steps.
 */
class GwMainViewModel(
    private val savedStateHandle: SavedStateHandle,
    val repository: IZhebRepository,
    val dispatcher: CoroutineContext = Dispatchers.IO
) : BaseMVIViewModel<GwMainContract.Event, GwMainContract.State, GwMainContract.Effect>() {

    /** 当前默认卡（内部可变） */
    internal val _defaultCard = MutableStateFlow(CardListStateManager.defaultCard.value)

    /** 当前默认卡（对外只读） */
    val defaultCard = _defaultCard.asStateFlow()

    init {
        viewModelScope.launch {
            CardListStateManager.defaultCard.collect(DefaultCardCollector(this@GwMainViewModel))
        }
    }

    override fun createInitialState(): GwMainContract.State = GwMainContract.State()

    override fun handleEvent(event: GwMainContract.Event) {
        when (event) {
            GwMainContract.Event.OnShowHomeSwitch -> showHomeSwitch()
            GwMainContract.Event.OnRefreshCardList -> refreshCardList()
            GwMainContract.Event.OnFetchUnSignedProtocol -> fetchUnsignedProtocol()
            is GwMainContract.Event.OnFetchRecommendList -> fetchRecommendList(event.code)
            is GwMainContract.Event.OnHandleUri -> handleUri(event.uri)
            GwMainContract.Event.OnCheckCard -> checkCard()
            GwMainContract.Event.OnInitInternetHospitalPage -> setEffect(InitInternetHospitalPageEffect)
            GwMainContract.Event.OnRequestNotificationPermission -> setEffect(RequestNotificationPermissionEffect)
        }
    }

    /** The tab names of the default card's customer, and the water mark text of its photos. */
    fun refreshUIbyCard() {
        val card = _defaultCard.value
        CustomerConfig.getCustomerTabName(card)?.let { setState(SetCustomTabState(it)) }
        viewModelScope.launch {
            repository.getWaterMarkString(card).flowOn(dispatcher).collect(WaterMarkTextCollector)
        }
    }

    /** Counts the card's error cases, for the reminder dialog and the launcher badge. */
    private fun checkErrorCasesOf(card: MCard) {
        viewModelScope.launch {
            loadErrorCases(card, card)
        }
    }

    fun checkErrorCases(card: MCard?) {
        card?.let { checkErrorCasesOf(it) }
    }

    /** Opens the problem case list of the card when the case caseNo is among its problem cases. */
    fun getProblemCases(card: MCard, caseNo: String) {
        viewModelScope.launch {
            repository.getProblemCases(card.mcId)
                .flowOn(dispatcher)
                .catch { setState(ResetLoadingState) }
                .collect(ProblemCaseListCollector(this@GwMainViewModel, caseNo, card))
            setState(SetIdleState)
        }
    }

    private fun showHomeSwitch() {
        val card = _defaultCard.value
        val showMedical = !CustomerConfig.isHideHomeSwitch(card)
        val showYuanFu = card != null && !CustomerConfig.isHideYuanFu(card)
        setEffect(ShowHomeSwitchButtonEffect(showMedical, showYuanFu))
    }

    /** Reloads the cards; a card that isn't activated yet leads to its activation. */
    private fun refreshCardList() {
        viewModelScope.launch {
            repository.getCardList().flowOn(dispatcher).collect(GetCardListCollector(this@GwMainViewModel))
        }
    }

    private fun fetchUnsignedProtocol() {
        viewModelScope.launch {
            repository.getUnSignedProtocol()
                .flowOn(dispatcher)
                .collect(FetchUnsignedProtocolCollector(this@GwMainViewModel))
        }
    }

    private fun fetchRecommendList(code: String) {
        viewModelScope.launch {
            repository.getRecommendList(code)
                .flowOn(dispatcher)
                .collect(FetchRecommendListCollector(code, this@GwMainViewModel))
        }
    }

    /** A pushed link to a problem case: finds its card among the user's cards, then the case. */
    private fun handleUri(uri: Uri) {
        viewModelScope.launch(ProblemUriExceptionHandler(CoroutineExceptionHandler)) {
            repository.getCardList()
                .onStart { emitLoading() }
                .flowOn(dispatcher)
                .collect(ProblemUriCollector(uri, this@GwMainViewModel))
        }
    }

    /** Asks whether the default card's papers are complete and still valid. */
    private fun checkCard() {
        val card = _defaultCard.value ?: return
        viewModelScope.launch {
            repository.checkCard(card.mcNO).flowOn(dispatcher).collect(CheckCardCollector(this@GwMainViewModel, card))
        }
    }
}
