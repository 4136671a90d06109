/*
 * Turns the loading indicator off and shows a fixed error message through the view model's UI
 * state.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

internal class EmptyTransferAccountError(
    private val viewModel: ProblemCaseDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.emitProblemCasesUiState(
            showLoading = false,
            showError = "\u8f6c\u8d26\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a!")
    }
}
