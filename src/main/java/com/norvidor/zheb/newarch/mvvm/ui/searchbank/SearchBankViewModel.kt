/*
 * Backs a bank search screen with two requests: looking up a deduction rule id for a card number,
 * and searching banks by keyword with an optional province and city. Each request runs in
 * viewModelScope on the main dispatcher. It posts a loading state, calls BankRepository, then
 * posts success with a body or an error message to a one-shot UnPeekLiveData state. The plain
 * LiveData fields hold the latest rule id, results and names. An error whose message exactly
 * equals the expired-login text also sets shouldNeedLogin. Province and city are stored through
 * the update methods, but searchBankByName uses only the values passed to it.
 */
package com.norvidor.zheb.newarch.mvvm.ui.searchbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.BankEntity
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.BankRepository
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchBankViewModel(private val bankRepository: BankRepository) : BaseViewModel() {
    val card: UnPeekLiveData<MCard> = UnPeekLiveData()
    /**
     * Carries loading, body and error for the rule lookup; UnPeekLiveData delivers each state as
     * an event, not as a sticky value.
     */
    val ruleIdState = UnPeekLiveData<BaseUiModel<String>>()
    val bankListState = UnPeekLiveData<BaseUiModel<List<BankEntity>>>()

    /**
     * Starts as an empty list, so observers get a non-null list before any search.
     */
    private val _bankList = MutableLiveData<List<BankEntity>>(emptyList())
    val bankList: LiveData<List<BankEntity>> = _bankList

    private val _ruleId = MutableLiveData<String>()
    val ruleId: LiveData<String> = _ruleId

    private val _provinceName = MutableLiveData("")
    val provinceName: LiveData<String> = _provinceName


    private val _cityName = MutableLiveData("")
    val cityName: LiveData<String> = _cityName

    /**
     * Exposed as mutable, so views can write the bank name directly.
     */
    val bankName: MutableLiveData<String> = MutableLiveData()

    /**
     * 展示地址
     */
    val showAddress = UnPeekLiveData<Boolean>()

    fun getBankRuleId(cardNo: String) {
        viewModelScope.launch(Dispatchers.Main) {
            ruleIdState.postValue(
                BaseUiModel(
                    shouldShowLoading = true,
                )
            )
            val result = bankRepository.getBankDeductionRule(cardNo)
            if (result is MvResult.Success<*>) {
                // If the success data is not a String, the body is null and _ruleId is set to an
                // empty string.
                val ruleId = result.data as? String
                ruleIdState.postValue(
                    BaseUiModel(
                        shouldShowLoading = false,
                        body = ruleId
                    )
                )
                _ruleId.postValue(ruleId ?: "")
            } else if (result is MvResult.Error) {
                // The match is an exact string comparison, so any other wording takes the generic
                // error branch.
                if (result.exception.message == "登录信息过期，请重新登录") {
                    ruleIdState.postValue(BaseUiModel(shouldNeedLogin = true, errorMsg = "登录信息过期，请重新登录", shouldShowLoading = false))
                } else {
                    ruleIdState.postValue(
                        BaseUiModel(
                            shouldShowLoading = false,
                            errorMsg = result.exception.message,
                        )
                    )
                }
            }
        }
    }

    fun searchBankByName(
        ruleId: String?,
        keyword: String?,
        provinceName: String? = null,
        cityName: String? = null
    ) {
        // Results are cleared before the keyword is checked, so a blank or null keyword leaves an
        // empty list and posts no loading state.
        _bankList.postValue(emptyList())
        if (keyword.isNullOrBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            bankListState.postValue(
                BaseUiModel(
                    shouldShowLoading = true,
                )
            )
            // For the nationwide province value, both province and city are sent as null, so any
            // city passed in is ignored.
            val result = if ("全国" == provinceName) {
                bankRepository.searchBank(ruleId, keyword, null, null)
            } else {
                bankRepository.searchBank(ruleId, keyword, provinceName, cityName)
            }
            if (result is MvResult.Success<*>) {
                // If the data is not a list, null is posted, and it replaces the initial empty
                // list.
                val badList = result.data as? List<BankEntity>
                _bankList.postValue(badList)
                bankListState.postValue(
                    BaseUiModel(
                        shouldShowLoading = false,
                        body = badList
                    )
                )
            } else if (result is MvResult.Error) {
                if (result.exception.message == "登录信息过期，请重新登录") {
                    bankListState.postValue(BaseUiModel(shouldNeedLogin = true, errorMsg = "登录信息过期，请重新登录", shouldShowLoading = false))
                } else {
                    bankListState.postValue(
                        BaseUiModel(
                            shouldShowLoading = false,
                            errorMsg = result.exception.message,
                        )
                    )
                }
            }
        }
    }

    /**
     * A null name is ignored, keeping the previous city; postValue applies the change
     * asynchronously on the main thread.
     */
    fun updateCityName(name: String?) {
        if (name != null) _cityName.postValue(name)
    }

    /**
     * Same rule as updateCityName: null keeps the current province.
     */
    fun updateProvinceName(name: String?) {
        if (name != null) _provinceName.postValue(name)
    }

}
