/*
 * Builds the detail screen for one linked family member. getBasicInfo turns the member held in
 * cardOwnerFamily into labelled rows for basicInfo. When the selected card allows it,
 * requestFamilyBalance then fetches that member's policy balances from the repository. Both
 * methods report progress through the one uiState stream, and each emission is a complete
 * NewLinkedMemberDetailUiState. cardOwnerFamily and selectCard must be filled before getBasicInfo
 * runs, because both are read there.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail

import android.graphics.Color

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvidor.base_ui.ModuleUiAppInit
import com.norvidor.base_ui.R
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.base_ui.widgets.colorRes
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.base_utils.utils.CommAppUtils
import com.belvodor.lib.utils.SpannableStringUtils
import com.norvidor.base_utils.utils.TimeUtil
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.entity.CardOwnerFamily
import com.norvidor.zheb.newarch.data.entity.InsurancePolicy
import com.norvidor.zheb.newarch.data.old.request.GetFamilyAmountRequest
import com.norvidor.zheb.newarch.data.old.respone.GetFamilyAmountResponse
import com.norvidor.zheb.newarch.mvvm.adapter.ItemInfo
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.LinkedMemberRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewLinkedMemberDetailViewModel(var repository: LinkedMemberRepository) : BaseViewModel() {
    /**
     * Supplies both the info rows and the member id used for the balance request.
     */
    var cardOwnerFamily = MutableLiveData<CardOwnerFamily>()
    val selectCard = MutableLiveData<MCard>()
    /**
     * Lazy, so the card is read only on first access; changing selectCard afterwards does not
     * change whether balances are shown.
     */
    val showBalance by lazy {
        CustomerConfig.showFamilyBalance(selectCard.value)
    }
    //基础信息
    val basicInfo = MutableLiveData<List<ItemInfo>>(mutableListOf())

    private val _uiState = MutableLiveData<NewLinkedMemberDetailUiState>()
    val uiState: LiveData<NewLinkedMemberDetailUiState> get() = _uiState

    /**
     * Every call builds a fresh state, so any argument left out falls back to its default; an
     * error emission, for example, sets balanceList back to null.
     */
    private fun emitNewLinkedMemberDetailUiState(
        showLoading: Boolean = false,
        balanceList: List<InsurancePolicy>? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null
    ) {
        val state = NewLinkedMemberDetailUiState(
            showLoading = showLoading,
            balanceList = balanceList,
            showError = showError,
            showMessage = showMessage,
            needLogin = needLogin
        )
        _uiState.value = state
    }

    private fun requestFamilyBalance() {
        launchOnUI {
            // When the member has no smemberId, result is null and the null branch ends the
            // loading state from getBasicInfo.
            val result = cardOwnerFamily.value?.smemberId?.let { smemberId->
                val request = GetFamilyAmountRequest().also {
                    it.mcId = smemberId
                }

                repository.getFamilyAmount(request)
            }

            when(result){
                is MvResult.Success<*> ->{
                    // The Success payload is untyped, so it is cast to the response type this
                    // request returns.
                    val response = result.data as GetFamilyAmountResponse
                    // Resolved once before the loop and reused for every policy.
                    val colorRes = R.color.gray_797878.colorRes(ModuleUiAppInit.mApplication!!)

                    // Each policy gets two styled strings, a label followed by its number or
                    // balance, which the list can display directly.
                    response.cr?.forEach {
                        it.policyNoStr = SpannableStringUtils.getBuilder("保单号：")
                            .setForegroundColor(Color.BLACK)
                            .append(it.insNo.toString())
                            .setForegroundColor(colorRes)
                            .create()

                        it.policyBalanceStr = SpannableStringUtils.getBuilder("可用余额：")
                            .setForegroundColor(Color.BLACK)
                            .append(it.balance.toString())
                            .setForegroundColor(colorRes)
                            .create()
                    }

                    emitNewLinkedMemberDetailUiState(showLoading = false, balanceList = response.cr)
                }
                is MvResult.Error ->{
                    // An expired login is recognised only by this exact message text; it sets
                    // needLogin so the screen can send the user to log in rather than showing a
                    // plain failure.
                    if(result.exception.message == "登录信息过期，请重新登录"){
                        emitNewLinkedMemberDetailUiState(needLogin = true, showError = "登录信息过期，请重新登录")
                    }else{
                        emitNewLinkedMemberDetailUiState(showLoading = false, showError = "获取额度失败：${result.exception.message}")
                    }
                }
                null -> emitNewLinkedMemberDetailUiState(showLoading = false)
                else->{}
            }
        }
    }


    fun getBasicInfo() {
        launchOnUI {
            // The rows are built on the IO dispatcher. A member with a memberNo gets seven rows
            // with the ID first; any other member gets six.
            val list = withContext(Dispatchers.IO) {
                cardOwnerFamily.value?.let { item ->
                    val result = mutableListOf(
                        ItemInfo("姓名", item.memberName),
                        ItemInfo("关系(是您的)", item.relationShipString),
                        ItemInfo("性别", item.getGenderStr()),
                        ItemInfo("出生年月", TimeUtil.getDateYmd(item.birthday)),
                        ItemInfo("证件类型", item.getIdTypeStr()),
                        ItemInfo("证件号", CommAppUtils.idNoShow(item.identityNo))
                    )
                    if (!item.memberNo.isNullOrEmpty()) result.add(0, ItemInfo("亲属 ID", item.memberNo))
                    result
                }
            }
            // postValue hands the list to the main thread asynchronously.
            basicInfo.postValue(list!!)
            if (showBalance) {
                // Loading is shown first; the balance request's own emission then replaces this
                // state.
                emitNewLinkedMemberDetailUiState(showLoading = true, showError = null)
                requestFamilyBalance()
            } else {
                emitNewLinkedMemberDetailUiState(showLoading = false, showError = null)
            }
        }
    }


    /**
     * One snapshot of the screen; a null field means there is nothing of that kind to show.
     */
    data class NewLinkedMemberDetailUiState(
        val showLoading: Boolean,
        val balanceList: List<InsurancePolicy>? = null,
        val showError: String? = null,
        val showMessage: String? = null,
        val needLogin: Boolean? = null
    )
}
