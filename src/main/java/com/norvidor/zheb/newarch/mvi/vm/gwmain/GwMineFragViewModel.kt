/*
 * Backs a "mine" screen that shows a points balance, a function menu, user info, a banner ad and
 * an editable avatar. UI events enter through handleEvent, which either starts a repository load
 * or emits a one-shot effect. Each repository flow runs on dispatcher, and its Success result is
 * merged into state with setState and copy. The shared default card is mirrored into defaultCard,
 * and the points figures are recomputed on every card change. Changing the avatar takes two steps:
 * uploadFile sends the image, and its success callback passes the returned url to
 * updateUserAvatar, which saves it on the cached user.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.usecase.UseCase
import com.norvidor.base_utils.usecase.UseCaseHandler
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.MyIntegral
import com.norvidor.zheb.newarch.data.source.base.IZhebRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.CardListStateManager
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwMineFragContract
import com.norvidor.zheb.utils.uploadusecase.Bucket
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Every repository flow is moved onto dispatcher with flowOn, and dispatcher defaults to
 * Dispatchers.IO; results are still collected and applied on viewModelScope.
 */
class GwMineFragViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IZhebRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : BaseMVIViewModel<GwMineFragContract.Event, GwMineFragContract.State, GwMineFragContract.Effect>() {
    private val card: StateFlow<MCard> = CardListStateManager.defaultCard
    /**
     * Seeded with the card's current value, so defaultCard already holds a card before the init
     * collector's first emission is handled.
     */
    private val _defaultCard = MutableStateFlow<MCard?>(card.value)
    val defaultCard = _defaultCard.asStateFlow()

    private val fileUploadUseCase = FileUploadUseCase()

    init {
        viewModelScope.launch {
            // A StateFlow delivers its current value first, so the points figures are computed
            // once at startup and again after each distinct card change, until viewModelScope is
            // cancelled.
            card.collect { card ->
                _defaultCard.value = card
                handleMyIntegral(card)
            }
        }
    }

    /**
     * On Error a toast shows the exception message or a fixed fallback text. On Success the first
     * item becomes bigAd, and an empty list keeps the previous ad. TokenIsTired raises TokenTired,
     * and other resource kinds are ignored.
     */
    private fun getBigAd(event: GwMineFragContract.Event.OnFetchBannerAd) {
        viewModelScope.launch {
            repository.getRecommendList(
                code = event.code
            ).flowOn(dispatcher)
                .collect { item ->
                    if (item is Resource.Error) {
                        setEffect {
                            GwMineFragContract.Effect.ShowToast(
                                item.exception.message ?: "未知错误"
                            )
                        }
                    } else if (item is Resource.Success) {
                        setState {
                            copy(
                                bigAd = item.data.firstOrNull() ?: bigAd
                            )
                        }
                    } else if (item == Resource.TokenIsTired) {
                        setEffect { GwMineFragContract.Effect.TokenTired }
                    }
                }
        }
    }

    private fun getFunctionMenu() {
        viewModelScope.launch {
            // With no default card the menu is not fetched, and the card collector in init does
            // not retry it, so a later OnFetchFunctionMenu event is needed.
            val card = defaultCard.value ?: return@launch
            repository.getGwMineFunctionList(
                card = card
            ).flowOn(dispatcher)
                .collect { item ->
                    if (item is Resource.Success) {
                        setState {
                            copy(
                                menuList = item.data
                            )
                        }
                    }
                }
        }
    }

    private fun getUserInfo() {
        viewModelScope.launch {
            repository.getUserInfo()
                .flowOn(dispatcher)
                .collect { item ->
                    if (item is Resource.Success) {
                        setState {
                            copy(user = item.data)
                        }
                    }
                }
        }
    }

    /**
     * A null card leaves the current points state untouched.
     */
    private fun handleMyIntegral(card: MCard?) {
        viewModelScope.launch {
            if (card != null) {
                val title = CustomerConfig.getInsuranceMoneyBalance(card)
                val attr = CustomerConfig.getHideAttribute(card)
                val supportMode = EcardListHelper.getSupportMode(card)
                // The amount is read from the card only when it supports normal-claim or TPA
                // no-risk mode and its available money is not hidden. For example, normal-claim
                // true with hideAvailableMoney false reads the amount, while both modes false
                // yields "0" whatever the card holds.
                val integral = if (
                    (supportMode.mNormalClaimMode || supportMode.mTpaNoRiskMode)
                    && attr.hideAvailableMoney().not()
                ) {
                    card.getCustomerAmount(
                        CustomerConfig.getInsuranceMoneyKey(
                            card, "insurance_money_key_balance",
                            "usbAmount"
                        )
                    )
                } else "0"
                // myIntegral.copy is positional, so the title and amount fill MyIntegral's first
                // two constructor properties and any others keep their values.
                setState {
                    copy(
                        myIntegral = myIntegral.copy(title, integral)
                    )
                }
            }
        }
    }

    private fun updateUserAvatar(url: String?) {
        viewModelScope.launch {
            // Nothing happens until a user has been loaded into state, for example by a successful
            // OnFetchUserInfo.
            val user = currentState.user ?: return@launch
            // This changes the user object held in state in place, so on Success setting user =
            // currentState.user hands back that same, already changed object.
            user.setHead_thumb(url)
            repository.updateUserInfo(
                user
            ).flowOn(dispatcher)
                .onStart { emit(Resource.Loading) }
                .collect { item ->
                    if (item is Resource.Success) {
                        setState {
                            copy(
                                loadingState = GwMineFragContract.LoadingState.Idle,
                                user = currentState.user
                            )
                        }
                        setEffect { GwMineFragContract.Effect.ShowToast("头像更新成功") }
                    } else if (item == Resource.Empty) {
                        setState { copy(loadingState = GwMineFragContract.LoadingState.Idle) }
                    } else if (item is Resource.Error) {
                        setState { copy(loadingState = GwMineFragContract.LoadingState.Idle) }
                        setEffect {
                            GwMineFragContract.Effect.ShowToast(
                                item.exception.message ?: "更新用户头像失败"
                            )
                        }
                    } else if (item == Resource.Loading) {
                        setState { copy(loadingState = GwMineFragContract.LoadingState.Loading) }
                    } else if (item == Resource.TokenIsTired) {
                        setState { copy(loadingState = GwMineFragContract.LoadingState.Idle) }
                        setEffect { GwMineFragContract.Effect.TokenTired }
                    }
                }
        }
    }

    /**
     * The Loading state is set in its own coroutine, while the upload runs through UseCaseHandler
     * outside coroutines. Its callbacks launch on viewModelScope again before they touch state or
     * effects.
     */
    private fun uploadFile(filePath: String) {
        viewModelScope.launch {
            setState { copy(loadingState = GwMineFragContract.LoadingState.Loading) }
        }
        UseCaseHandler.getInstance()
            .execute(
                fileUploadUseCase,
                FileUploadUseCase.RequestValues(filePath, Bucket.ZHEB, true),
                object : UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue> {
                    override fun onError(errorMsg: String?) {
                        viewModelScope.launch {
                            setState {
                                copy(loadingState = GwMineFragContract.LoadingState.Idle)
                            }
                            setEffect {
                                GwMineFragContract.Effect.ShowToast(
                                    errorMsg ?: "上传图片失败"
                                )
                            }
                        }
                    }

                    override fun onSuccess(response: FileUploadUseCase.ResponseValue?) {
                        // Only the first uploaded entry's url is used; a null response or a null
                        // list passes null to updateUserAvatar.
                        val serverPath = response?.uploadList?.get(0)?.url
                        // The Loading state from uploadFile stays on here, and updateUserAvatar's
                        // own branches return it to Idle.
                        updateUserAvatar(serverPath)
                    }

                    // Upload progress is not shown; only the final error or success affects state.
                    override fun onProgress(current: Int, total: Int) {
                    }
                }
            )
    }

    /**
     * The points entry starts with a fixed title and a "0" amount, and handleMyIntegral replaces
     * both once a card arrives.
     */
    override fun createInitialState(): GwMineFragContract.State {
        return GwMineFragContract.State(
            loadingState = GwMineFragContract.LoadingState.Idle,
            myIntegral = MyIntegral("我的积分", "0")
        )
    }

    /**
     * Load events start their repository work, and click-style events map straight to one-shot
     * effects. OnUploadFile and OnUpdateAvatar both end in the same avatar-saving path.
     */
    override fun handleEvent(event: GwMineFragContract.Event) {
        when (event) {
            is GwMineFragContract.Event.OnFetchFunctionMenu -> {
                getFunctionMenu()
            }

            GwMineFragContract.Event.OnSettingButtonClicked -> {
                setEffect { GwMineFragContract.Effect.NavigationToSetting }
            }

            GwMineFragContract.Event.OnFetchUserInfo -> {
                getUserInfo()
            }

            is GwMineFragContract.Event.OnFetchBannerAd -> {
                getBigAd(event)
            }

            is GwMineFragContract.Event.OnFunctionItemClick -> {
                viewModelScope.launch {
                    setEffect {
                        GwMineFragContract.Effect.NavigationToActivityByTitle(
                            event.title,
                            event.displayName
                        )
                    }
                }
            }

            GwMineFragContract.Event.SwitchCard -> {
                viewModelScope.launch {
                    setEffect { GwMineFragContract.Effect.SwitchCard }
                }
            }

            GwMineFragContract.Event.OpenPhotoPicker -> {
                viewModelScope.launch {
                    setEffect { GwMineFragContract.Effect.OpenPhotoPicker }
                }
            }

            is GwMineFragContract.Event.OnUploadFile -> uploadFile(event.filePath)
            is GwMineFragContract.Event.OnUpdateAvatar -> updateUserAvatar(event.url)
        }
    }
}
