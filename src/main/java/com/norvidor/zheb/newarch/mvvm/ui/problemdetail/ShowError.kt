/*
 * Reports a caller-supplied error message through the view model's UI state and turns the loading
 * indicator off.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

internal class ShowError(
    private val viewModel: ProblemCaseDetailViewModel,
    private val error: String
) {
    suspend operator fun invoke() {
        viewModel.emitProblemCasesUiState(
            showLoading = false,
            showError = error)
    }
}
