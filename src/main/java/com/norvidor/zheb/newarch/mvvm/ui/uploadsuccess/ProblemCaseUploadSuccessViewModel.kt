/*
 * Backs the upload-success screen: it copies a case number to the clipboard and loads the first
 * recommended item from the repository. Each outcome is published as one immutable UI state
 * through LiveData. Unset fields are false or null, so a new state replaces the previous one
 * rather than merging with it. A clipboard manager must be put into its observable field before
 * copying has any effect.
 */
package com.norvidor.zheb.newarch.mvvm.ui.uploadsuccess

import android.content.ClipData
import android.content.ClipboardManager
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.protocal.model.JsRecommendItemExt
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemCaseUploadSuccessViewModel(private val commonRepository: CommonRepository) : BaseViewModel(){
    //剪贴板
    val mClipboardManager: ObservableField<ClipboardManager> = ObservableField()
    val card: ObservableField<MCard> = ObservableField<MCard>()
    private val _uiState = MutableLiveData<ProblemUploadSuccessUiState>()
    val uiState: LiveData<ProblemUploadSuccessUiState>
        get() = _uiState

    data class ProblemUploadSuccessUiState(
        val showLoading: Boolean,
        val showSuccess: JsRecommendItemExt?,
        val showError: String?,
        val showMessage: String?,
        val showUrl: String?,
        val needLogin: Boolean?
    )

    /**
     * Every parameter defaults to false or null, so a call that names one field clears all the
     * others. For example, emitting showMessage after an item has loaded drops showSuccess.
     */
    private fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showSuccess: JsRecommendItemExt? = null,
        showError: String? = null,
        showMessage: String? = null,
        showUrl: String? = null,
        needLogin: Boolean? = null
    ) {
        val uiState = ProblemUploadSuccessUiState(
            showLoading,
            showSuccess,
            showError,
            showMessage,
            showUrl,
            needLogin
        )
        /**
         * Assigning value directly must happen on the main thread, which is why getTurnTable
         * launches on Dispatchers.Main.
         */
        _uiState.value = uiState
    }



    /**
     * 复制案件号
     */
    fun copyCaseNo(caseNO: String) {
        // If no clipboard manager has been set, both the copy and the confirmation message are
        // skipped without any signal.
        mClipboardManager.get()?.let {
            it.setPrimaryClip(
                ClipData.newPlainText(
                    "理赔案件号", caseNO
                )
            )
            emitProblemCasesUiState(
                showMessage = "理赔案件号已复制",
            )
        }
    }

    /**
     * 获取推荐项列表，取第一项
     */
    fun getTurnTable() {
        viewModelScope.launch(Dispatchers.Main) {
            // The loading state is never cleared on its own; the success or error state emitted
            // next overwrites it.
            emitProblemCasesUiState(showLoading = true)
            when (val result =  commonRepository
                .getRecommendItemList("A-53")) {
                is MvResult.Success -> {
                    (result.data as RecommendItemListResponse).list?.let {
                        // A null or empty list emits a state with no success item, which clears
                        // the loading value emitted above.
                        if (it.isNotEmpty()) {
                            emitProblemCasesUiState(showSuccess = it[0])
                        } else {
                            emitProblemCasesUiState()
                        }
                    } ?: emitProblemCasesUiState()
                }

                is MvResult.Error -> {
                    // An expired login is detected only by exact equality with the exception
                    // message. Any other message, including null, takes the generic branch, where
                    // a null message is interpolated as "null".
                    if(result.exception.message == "登录信息过期，请重新登录"){
                        emitProblemCasesUiState(
                            showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    }else{
                        emitProblemCasesUiState(showError = "获取问题案件详情失败：${result.exception.message}")
                    }
                }
            }


        }
    }




}
