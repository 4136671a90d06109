/*
 * Loads the problem-case list for a card through the repository and publishes each stage as a
 * whole UI state on LiveData. getProblemCases first emits a loading state, then awaits the
 * repository result and replaces the state with either the list or an error text. An error whose
 * message exactly matches one fixed text also flags that the user must log in again. Fields left
 * unset in an emission revert to their defaults.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemcases

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvidor.base_ui.base.arch.mvvm.BaseViewModel
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import com.norvidor.zheb.newarch.mvvm.model.repository.ProblemCaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProblemCasesViewModel(private val repository: ProblemCaseRepository) :
	BaseViewModel() {

	data class ProblemCasesUiState(
		val showLoading: Boolean,
		val showSuccess: List<ProblemCaseEntity>? = null,
		val showError: String? = null,
		val needLogin: Boolean? = null
	)

	private val _uiState = MutableLiveData<ProblemCasesUiState>()

	val uiState: LiveData<ProblemCasesUiState> get() = _uiState

	private fun emitProblemCasesUiState(
		showLoading: Boolean = false, showSuccess: List<ProblemCaseEntity>? = null,
		showError: String? = null, needLogin: Boolean? = null
	) {
		val uiModel = ProblemCasesUiState(showLoading, showSuccess, showError, needLogin)
		// Setting value directly needs the main thread, which the Dispatchers.Main launch gives.
		_uiState.value = uiModel
	}

	fun getProblemCases(cardId: String) {
		viewModelScope.launch(Dispatchers.Main) {
			emitProblemCasesUiState(showLoading = true)
			val result = repository.getProblemCases(cardId)
			if (result is MvResult.Success) {
				emitProblemCasesUiState(showLoading = false, showSuccess = result.data as List<ProblemCaseEntity>)
			} else if (result is MvResult.Error) {
				// Exact text match: any other message falls through to the generic failure text.
				if(result.exception.message == "登录信息过期，请重新登录") {
					emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
					return@launch
				}
				emitProblemCasesUiState(showError = "获取问题案件列表失败：${result.exception.message}")
			}
		}
	}
}
