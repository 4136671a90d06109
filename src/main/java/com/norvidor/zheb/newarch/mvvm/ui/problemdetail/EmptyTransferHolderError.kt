/*
 * Emits a UI state through the view model that hides loading and reports a fixed error text.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemdetail

internal class EmptyTransferHolderError(
    private val viewModel: ProblemCaseDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel.emitProblemCasesUiState(
            showLoading = false,
            showError = "\u8f6c\u8d26\u5f00\u6237\u4eba\u4e0d\u80fd\u4e3a\u7a7a!")
    }
}
