/*
 * Lists the problem cases for the MCard passed in the launch intent. loadData asks
 * ProblemCasesViewModel for cases by the card's mcId on start, on pull-to-refresh, and when a
 * detail screen returns RESULT_OK. startObserve turns each uiState into adapter data, sets or
 * clears the launcher badge, logs out when a login is needed, and shows errors as toasts. Tapping
 * a case opens ProblemCaseDetailActivity for a result under REQUEST_REFRESH, so the list reloads
 * when that screen reports success.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemcases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.databinding.DataBindingUtil

import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_utils.customized.CustomerConfig
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.ActivityProblemCaseListBinding
import com.norvidor.zheb.newarch.data.entity.ProblemCaseEntity
import com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.norvidor.zheb.view.EmptyAutoSizeView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 问题案件列表
 * @see [ProblemCasesAdapter]
 *
 */
class ProblemCaseListActivity : BaseVMActivity() {

    private val problemCasesViewModel by viewModel<ProblemCasesViewModel>()

    /**
     * The layout is inflated on first access to binding. The lifecycle owner is set so that
     * LiveData bound in the layout updates the views.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProblemCaseListBinding>(
            this, R.layout.activity_problem_case_list
        ).apply {
            lifecycleOwner = this@ProblemCaseListActivity
        }
    }

    /**
     * The activity must be started with the EXTRA_M_CARD extra, as getLaunch does. The cast fails
     * if the extra is absent.
     */
    private val mCard by lazy {
        intent.getSerializableExtra(EXTRA_M_CARD) as MCard
    }

    /**
     * Worked out once per activity from the card, and then reused on every list update.
     */
    private val isNeedShowBadge by lazy {
        CustomerConfig.isNeedBadge(mCard)
    }

    private val mCasesAdapter by lazy {
        ProblemCasesAdapter(
            mRequestManager
        )
    }


    private fun initRecyclerView() {
        mCasesAdapter.apply {
            setOnItemClickListener { adapter, view, position ->

                val problemCase = adapter.getItem(position)
                (problemCase as? ProblemCaseEntity)?.let {
                    // Taps do nothing on items that are not ProblemCaseEntity or that have no
                    // divisionalCaseNo.
                    it.divisionalCaseNo?.let { caseNo ->
                        startActivityForResult(
                            ProblemCaseDetailActivity.getLaunch(
                                this@ProblemCaseListActivity,
                                caseNo,
                                mCard
                            ), REQUEST_REFRESH
                        )
                    }
                }

            }
        }
        binding.rvProblemCases.run {
            adapter = mCasesAdapter
        }
        // The adapter shows this view whenever its data is empty, for example when the view model
        // returns an empty list.
        mCasesAdapter.setEmptyView(
            EmptyAutoSizeView(this@ProblemCaseListActivity).apply {
                setText("您还没有需要处理的问题案件")
            }
        )
    }

    private fun loadData() {
        problemCasesViewModel.getProblemCases(mCard.mcId)
    }


    override fun getTitleString(): String {
        return "待您处理案件"
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        binding.apply {
            viewModel = problemCasesViewModel

            adapter = mCasesAdapter

            tlProblemList.apply {
                setNavigationIcon(R.drawable.common_back_black)
                setNavigationOnClickListener { finish() }
                setBackgroundColor(tintStatusColor())
            }

            srlProblemcases.run {
                setOnRefreshListener { loadData() }
                setEnableLoadMore(false)
            }
            // Runs inside binding.apply after the binding's adapter is set, so the RecyclerView
            // and the layout use the same adapter instance.
            initRecyclerView()
        }

    }

    /**
     * The list reloads only when the detail screen finishes with RESULT_OK. A cancelled or
     * back-pressed detail screen leaves the list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REFRESH) {
            //刷新一次数据
            loadData()
        }
    }

    override fun startObserve() {
        problemCasesViewModel.uiState.observe(this) { uiState ->
            uiState.showSuccess?.let {
                //刷新数据
                mCasesAdapter.replaceData(it)
                // With badges enabled, three cases set the badge to 3. An empty list, or badges
                // disabled for this card, removes the badge.
                if (isNeedShowBadge) {
                    if (it.isNotEmpty()) ShortcutBadger.applyCount(
                        this@ProblemCaseListActivity,
                        it.size
                    )
                    else {
                        ShortcutBadger.removeCount(this@ProblemCaseListActivity)
                    }
                } else {
                    ShortcutBadger.removeCount(this@ProblemCaseListActivity)
                }

            }
            // The app logs out only when needLogin is true. A false or null value does nothing.
            uiState.needLogin?.let {
                if (it) {
                    Toaster.show("登录信息过期，请重新登录")
                    ActivityUtils.logout(this@ProblemCaseListActivity)
                }
            }
            // Each field of uiState is checked on its own, so a single state can both update the
            // list and show an error.
            uiState.showError?.let { Toaster.show(it) }
        }
    }


    override fun tintStatus(): Boolean {
        return true
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    companion object {
        const val REQUEST_REFRESH = 0x01
        const val EXTRA_M_CARD = "mcard"

        /**
         * Builds the only intent shape this activity accepts: the MCard is stored under
         * EXTRA_M_CARD and is later read back with getSerializableExtra.
         */
        @JvmStatic
        fun getLaunch(context: Context, card: MCard): Intent {
            return Intent(context, ProblemCaseListActivity::class.java).apply {
                putExtra(EXTRA_M_CARD, card)
            }
        }
    }
}
