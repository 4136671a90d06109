/*
 * Data-bound adapter for ProblemCaseEntity rows in item_new_problem_case, without the load-more
 * module that the other list adapters add.
 */
package com.norvidor.zheb.newarch.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.base.arch.mvvm.binding.BaseBindAdapter
import com.norvidor.zheb.BR
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity

/**
 * The binding ids are BR.problemcase and BR.requestManager.
 */
class ProblemCasesAdapter(requestManager: RequestManager) : BaseBindAdapter<ProblemCaseEntity>(
    R.layout.item_new_problem_case, BR.problemcase, BR.requestManager, requestManager
)
