/*
 * Home-screen view model that turns screen events into state changes and one-shot effects. It
 * copies the shared default card from CardListStateManager into its own read-only flow. Each time
 * that card changes, it works out the points block again. Repository flows run on `dispatcher`
 * through flowOn and are collected in viewModelScope, and results go to the UI through setState or
 * setEffect. City handling also reads and writes several preference keys, and those preferences
 * are shared with other code.
 */
package com.norvidor.zheb.newarch.mvi.vm.gwmain

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belvodor.lib.ui.arch.mvi.BaseMVIViewModel
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu
import com.norvidor.zheb.newarch.data.entity.MyIntegral
import com.norvidor.zheb.newarch.data.source.base.IZhebRepository
import com.norvidor.zheb.newarch.data.source.base.Resource
import com.norvidor.zheb.newarch.mvi.CardListStateManager
import com.norvidor.zheb.newarch.mvi.contract.gwmain.GwHomeFragContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * `dispatcher` is applied only to repository flows. CustomerConfig lookups, preference reads and
 * preference writes run in viewModelScope's own context.
 */
class GwHomeFragViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: IZhebRepository,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : BaseMVIViewModel<GwHomeFragContract.Event, GwHomeFragContract.State, GwHomeFragContract.Effect>() {

    /** 当前默认卡 */
    private val card = CardListStateManager.defaultCard

    /** 当前默认卡（内部可变） */
    private val _defaultCard = MutableStateFlow(card.value)

    /** 当前默认卡（对外只读） */
    val defaultCard = _defaultCard.asStateFlow()

    /**
     * The collector lives as long as viewModelScope. Each card it receives is first published to
     * defaultCard and then used to refresh the points. A null card still updates defaultCard, but
     * myIntegral keeps its previous values because handleMyIntegral ignores null.
     */
    init {
        // 监听默认卡变化
        viewModelScope.launch {
            card.collect { mCard ->
                _defaultCard.value = mCard
                handleMyIntegral(mCard)
            }
        }
    }

    /**
     * 广告位
     */
    private fun fetchBannerList(code: String) {
        viewModelScope.launch {
            // Each call starts a new collection, so fetching again does not cancel one still
            // running. Errors show a toast with the exception message, or a fallback text when the
            // message is null. Success replaces bannerList completely. Any other Resource case
            // falls to the empty branch and changes nothing.
            repository.getRecommendList(code).flowOn(dispatcher).collect { result ->
                when (result) {
                    is Resource.Error -> {
                        setEffect { GwHomeFragContract.Effect.ShowToast(result.exception.message ?: "未知错误") }
                    }

                    is Resource.Success -> {
                        setState {
                            copy(bannerList = result.data)
                        }
                    }

                    // An expired token only emits TokenTired, and the banner list is left as it
                    // was.
                    Resource.TokenIsTired -> {
                        setEffect { GwHomeFragContract.Effect.TokenTired }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 刷新我的积分
     */
    private fun handleMyIntegral(c: MCard?) {
        viewModelScope.launch {
            c?.let {
                // Title, hide rules and support mode are all derived from the same card, so they
                // change together when the card switches.
                val integralTitle = CustomerConfig.getInsuranceMoneyBalance(it)
                val custHide = CustomerConfig.getHideAttribute(it)
                val supportMode = EcardListHelper.getSupportMode(it)
                // 积分余额处理
                val balanceAmount =
                    if (supportMode.mNormalClaimMode || supportMode.mTpaNoRiskMode) {
                        // The balance is read from the card only when it supports normal-claim or
                        // TPA no-risk mode and available money is not hidden. The amount key comes
                        // from CustomerConfig, with "usbAmount" as the default name. Example:
                        // normal-claim mode with hideAvailableMoney() true gives "0", and neither
                        // mode gives "0" as well.
                        if (custHide.hideAvailableMoney()) "0" else
                            it.getCustomerAmount(
                                CustomerConfig.getInsuranceMoneyKey(
                                    it,
                                    "insurance_money_key_balance",
                                    "usbAmount"
                                )
                            )
                    } else "0"
                // Only title and balanceValue are replaced, and any other MyIntegral fields are
                // kept by the nested copy.
                setState { copy(myIntegral = myIntegral.copy(title = integralTitle, balanceValue = balanceAmount)) }
            }
        }
    }

    /**
     * Until the first card arrives, the screen shows an idle state, empty lists and a blank city
     * name. The service-record entry is shown with the ZFLPJL function name, and the points block
     * shows a zero balance.
     */
    override fun createInitialState(): GwHomeFragContract.State {
        return GwHomeFragContract.State(
            state = GwHomeFragContract.LoadingState.Idle,
            menuList = mutableListOf(),
            bannerList = mutableListOf(),
            cityName = "",
            serviceApply = GwHomeFragContract.ServiceApply(
                displayName = "服务记录",
                actionName = ZhebFunctionKeyValue.ZFLPJL.functionName,
                isShow = true
            ),
            myIntegral = MyIntegral(
                title = "我的积分",
                balanceValue = "0"
            )
        )
    }

    /**
     * Each event either starts a coroutine that updates state, or emits an effect directly without
     * changing state.
     */
    override fun handleEvent(event: GwHomeFragContract.Event) {
        when (event) {
            is GwHomeFragContract.Event.OnFetchBannerList -> {
                fetchBannerList(event.code)
            }

            GwHomeFragContract.Event.OnFetchFunctionMenu -> {
                viewModelScope.launch {
                    // The menu list is rebuilt from NewHomePageMenu on every fetch and replaces
                    // the previous list.
                    setState { copy(menuList = NewHomePageMenu.getHomeMenu()) }
                }
            }

            is GwHomeFragContract.Event.OnFetchCurrentCity -> {
                viewModelScope.launch {
                    // Only Success updates cityName. Errors and token expiry are ignored here,
                    // unlike in the banner fetch.
                    repository.getCurrentCity(event.locationPermissionGranted).flowOn(dispatcher).collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                setState { copy(cityName = result.data) }
                            }

                            else -> {

                            }
                        }
                    }
                }
            }

            GwHomeFragContract.Event.OnCityNameClicked -> {
                setEffect { GwHomeFragContract.Effect.NavigationToCitySelect }
            }

            is GwHomeFragContract.Event.OnFunctionItemClick -> {
                setEffect {
                    GwHomeFragContract.Effect.NavigationToActivityByTitle(
                        event.title,
                        event.displayName
                    )
                }
            }

            GwHomeFragContract.Event.OnFetchServiceApply -> {
                viewModelScope.launch {
                    // This reads card.value when the event arrives, so title and visibility match
                    // that card. They are not refreshed later when the card changes unless the
                    // event is sent again.
                    val title = CustomerConfig.getZflpH5Title(card.value)
                    val functionName = ZhebFunctionKeyValue.ZFLPJL.functionName
                    val visible =
                        !CustomerConfig.needHideAppFunction(card.value, ZhebFunctionKeyValue.ZFLPJL.pinyin)
                    setState {
                        copy(
                            serviceApply = GwHomeFragContract.ServiceApply(
                                displayName = title,
                                actionName = functionName,
                                isShow = visible
                            )
                        )
                    }
                }
            }

            // Compares the stored selected city with the located city. A mismatch counts only when
            // both ids are non-blank and differ.
            GwHomeFragContract.Event.OnBLSLocationUpdate -> {
                viewModelScope.launch {
                    val context = ModuleZhebAppInit.getContext()
                    val selectCityId = PreferenceUtils.getString(context, "select_cityid", "")
                    val localCityId = PreferenceUtils.getString(context, "loction_cityid", "")
                    val localLocationCityName = PreferenceUtils.getString(context, "loction_city_name", "")
                    // 城市不一致的场景
                    if (
                        selectCityId != null && selectCityId.isNotBlank() &&
                        localCityId != null && localCityId.isNotBlank() &&
                        !selectCityId.equals(localCityId)
                    ) {
                        // Example: selected "A", located "B" and "select_ignore" false gives
                        // ShowLocationDialog carrying both ids and the located name. With the flag
                        // true, nothing happens.
                        val ignoreDialog = PreferenceUtils.getBoolean(context, "select_ignore", false)
                        if (!ignoreDialog) {
                            setEffect {
                                GwHomeFragContract.Effect.ShowLocationDialog(
                                    selectCityId,
                                    localCityId,
                                    localLocationCityName
                                )
                            }
                        }
                    } else {
                        // 定位城市为O2O而选择城市不是时，补上选择城市的O2O标记
                        val localCityIsO2O = PreferenceUtils.getBoolean(context, "local_city_is_o2o", false)
                        // This runs when either id is blank or both ids match. It can only set the
                        // selected city's O2O flag to true, and never clears it.
                        val selectCityIsO2O = PreferenceUtils.getBoolean(context, "select_city_is_o2o", false)
                        if (localCityIsO2O && !selectCityIsO2O) {
                            PreferenceUtils.putBoolean(context, "select_city_is_o2o", true)
                        }
                    }
                }
            }

            is GwHomeFragContract.Event.OnUpdateSelectCityInfo -> {
                viewModelScope.launch {
                    val context = ModuleZhebAppInit.getContext()
                    // The located city becomes the selected city, and its O2O flag is copied as
                    // is. Unlike the branch above, this can set the flag back to false.
                    PreferenceUtils.putString(context, "select_cityid", event.locationCityId)
                    PreferenceUtils.putString(context, "select_city_name", event.locationCityName)
                    val localCityIsO2O = PreferenceUtils.getBoolean(context, "local_city_is_o2o", false)
                    PreferenceUtils.putBoolean(context, "select_city_is_o2o", localCityIsO2O)
                    // The displayed city name is updated only after the preferences are written.
                    setState { copy(cityName = event.locationCityName) }
                }
            }

            // This only asks the UI to switch cards. The new card comes back through the collector
            // in init.
            GwHomeFragContract.Event.SwitchCard -> {
                setEffect { GwHomeFragContract.Effect.SwitchCard }
            }
        }
    }
}
